/*
 * Local home whose create() returns a ServerConsistencyLocal for the consistency handler bean.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface.
 */
public interface ServerConsistencyLocalHome extends EJBLocalHome
{
	ServerConsistencyLocal create() 
    throws CreateException;
}
