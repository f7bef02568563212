package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home used to obtain ShoppingListHandlerLocal instances from the container.
 */
public interface ShoppingListHandlerLocalHome extends EJBLocalHome
{

    /**
      * Creates an EJBLocalObject for ShoppingListHandler
      *
      * @return an EJBLocalObject
      * @throws CreateException if the EJBBean can not be created
      */
    ShoppingListHandlerLocal create() throws CreateException;

}
