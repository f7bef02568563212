/*
 * Local home from which callers obtain AsInstanceHandlerLocal references to the ASINSTANCE session
 * bean.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of AsInstanceHandlerHome.
 */

public interface AsInstanceHandlerLocalHome extends EJBLocalHome {	

	public AsInstanceHandlerLocal create() throws CreateException;

}
