/*
 * Local home whose create() returns the server configuration local view or throws CreateException.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ServerConfigHandlerLocalHome extends EJBLocalHome 
{
	ServerConfigHandlerLocal create() 
    throws CreateException;

}
