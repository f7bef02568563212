/*
 * Local view that joins EJBLocalObject with the VSTG operation price handler methods.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IMenuPricingVSTGOperationPriceHandler;

import javax.ejb.EJBLocalObject;

public interface MenuPricingVSTGOperationPriceHandlerLocal extends EJBLocalObject, IMenuPricingVSTGOperationPriceHandler {

}
