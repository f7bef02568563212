/*
 * Local home from which callers obtain GPSSPartNumberTranslationHandlerLocal references for the
 * part number translation operations through the container.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of GPSSPartNumberTranslationHandlerLocalHome.
 * 
 */
public interface GPSSPartNumberTranslationHandlerLocalHome extends EJBLocalHome {	

	public GPSSPartNumberTranslationHandlerLocal create() throws CreateException;

}
