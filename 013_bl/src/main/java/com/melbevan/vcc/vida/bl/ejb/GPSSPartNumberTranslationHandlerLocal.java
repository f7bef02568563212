package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler;

import javax.ejb.EJBLocalObject;

/** 
 * Local interface of GPSSPartNumberTranslationHandlerEJB Session Bean.
 * 
 */
public interface GPSSPartNumberTranslationHandlerLocal extends EJBLocalObject, IGPSSPartNumberTranslationHandler {
	
}
