/*
 * Local view that joins EJBLocalObject with the partner group handler methods.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPartnerGroupHandler;

import javax.ejb.EJBLocalObject;

public interface PartnerGroupHandlerLocal extends EJBLocalObject, IPartnerGroupHandler {

}
