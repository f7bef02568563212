/*
 * Local home from which callers obtain CustomerTypeHandlerLocal references for the CUSTOMERTYPE
 * table operations.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of CustomerTypeHandlerHome.
 * 
 */

public interface CustomerTypeHandlerLocalHome extends EJBLocalHome {	

	public CustomerTypeHandlerLocal create() throws CreateException;

}
