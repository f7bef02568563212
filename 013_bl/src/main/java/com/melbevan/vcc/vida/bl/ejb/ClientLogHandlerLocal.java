package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IClientLogHandler;

import javax.ejb.EJBLocalObject;

/** 
 * Local interface of ClientLogHandlerEJB.
 * 
 */
public interface ClientLogHandlerLocal extends EJBLocalObject, IClientLogHandler {
	
}
