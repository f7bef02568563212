/*
 * Local home whose create() returns the local view of the publication handler bean.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Session Bean Home interface.
 */
public interface PublicationHandlerLocalHome extends EJBLocalHome  
{
	PublicationHandlerLocal create() 
    throws CreateException;
}
