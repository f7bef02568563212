/*
 * Local home from which callers obtain CustomerOrgHandlerLocal references for the CUSTOMERORG
 * table operations.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of CustomerOrgHandlerHome.
 * 
 */

public interface CustomerOrgHandlerLocalHome extends EJBLocalHome {	

	public CustomerOrgHandlerLocal create() throws CreateException;

}
