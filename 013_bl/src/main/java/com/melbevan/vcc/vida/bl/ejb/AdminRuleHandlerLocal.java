package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IAdminRuleHandler;

import javax.ejb.EJBLocalObject;

/** 
 * Local interface of AdminRuleHandler Session Bean.
 */
public interface AdminRuleHandlerLocal extends EJBLocalObject, IAdminRuleHandler {
	
}
