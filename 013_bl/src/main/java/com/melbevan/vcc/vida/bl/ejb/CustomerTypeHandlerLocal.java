package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ICustomerTypeHandler;

import javax.ejb.EJBLocalObject;

/**
* 
* Local interface of CustomerTypeHandler Session Bean.
* 
* 
* 
*/
public interface CustomerTypeHandlerLocal extends EJBLocalObject, ICustomerTypeHandler {
	
}
