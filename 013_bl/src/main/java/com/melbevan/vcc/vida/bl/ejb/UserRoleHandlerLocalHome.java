package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home used to obtain UserRoleHandlerLocal instances from the container.
 */
public interface UserRoleHandlerLocalHome extends EJBLocalHome
{

    /**
      * Creates an EJBLocalObject for UserRoleHandler
      *
      * @return an EJBLocalObject
      * @throws CreateException if the EJBBean can not be created
      */
    UserRoleHandlerLocal create() throws CreateException;
}
