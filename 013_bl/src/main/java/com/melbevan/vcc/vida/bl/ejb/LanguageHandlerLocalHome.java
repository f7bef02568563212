/*
 * Local home whose create() returns a new local language handler object.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface.
 */
public interface LanguageHandlerLocalHome extends EJBLocalHome  
{
	LanguageHandlerLocal create() 
    throws CreateException;
}
