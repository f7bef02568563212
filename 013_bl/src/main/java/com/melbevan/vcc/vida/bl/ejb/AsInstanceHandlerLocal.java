package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IASInstanceHandler;

import javax.ejb.EJBLocalObject;

/** 
 * Local interface of ASInstanceHandler Session Bean.
 */
public interface AsInstanceHandlerLocal extends EJBLocalObject, IASInstanceHandler{

}
