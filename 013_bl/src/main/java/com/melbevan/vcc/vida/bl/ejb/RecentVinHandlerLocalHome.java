/*
 * Local home whose create() returns the recent-VIN local view or throws CreateException.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RecentVinHandlerLocalHome extends EJBLocalHome 
{
	RecentVinHandlerLocal create() 
    throws CreateException;
}
