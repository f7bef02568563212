package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home used to obtain SessionCacheHandlerLocal instances from the container.
 */
public interface SessionCacheHandlerLocalHome extends EJBLocalHome
{

    /**
      * Creates an EJBLocalObject for SessionCacheHandler
      *
      * @return an EJBLocalObject
      * @throws CreateException if the EJBBean can not be created
      */
    SessionCacheHandlerLocal create()
        throws CreateException;
}
