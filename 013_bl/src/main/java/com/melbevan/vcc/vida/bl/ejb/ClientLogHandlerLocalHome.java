/*
 * Local home from which callers obtain ClientLogHandlerLocal references to the client log session
 * bean.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of ClientLogHandlerLocalHome.
 * 
 */

public interface ClientLogHandlerLocalHome extends EJBLocalHome {	
	public ClientLogHandlerLocal create() throws CreateException;
}
