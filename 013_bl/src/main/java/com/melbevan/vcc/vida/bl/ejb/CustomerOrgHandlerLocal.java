package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of CustomerOrgHandler Session Bean.
 * 
 * 
 */
public interface CustomerOrgHandlerLocal extends EJBLocalObject, ICustomerOrgHandler {
	
}
