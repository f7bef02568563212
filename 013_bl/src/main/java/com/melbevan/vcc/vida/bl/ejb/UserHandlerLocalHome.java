package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home used to obtain UserHandlerLocal instances from the container.
 */
public interface UserHandlerLocalHome extends EJBLocalHome
{
  /**
   * Creates an EJBLocalObject for UserHandler
   *
   * @return an EJBLocalObject
   * @throws CreateException if the EJBBean can not be created
   */
  UserHandlerLocal create()
      throws CreateException;
}
