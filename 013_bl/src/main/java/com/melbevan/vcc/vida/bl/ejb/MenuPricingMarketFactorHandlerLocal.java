/*
 * Local view that joins EJBLocalObject with the market-factor handler's business methods.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IMenuPricingMarketFactorHandler;

import javax.ejb.EJBLocalObject;

public interface MenuPricingMarketFactorHandlerLocal extends EJBLocalObject, IMenuPricingMarketFactorHandler {

}
