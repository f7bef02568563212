/*
 * Local home whose create() returns the publication language handler's local view.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Session Bean Home interface.
 */
public interface PublicationLanguageHandlerLocalHome extends EJBLocalHome  
{
	PublicationLanguageHandlerLocal create() 
    throws CreateException;
}
