/*
 * Local home whose create() returns the market-factor handler's local view or throws
 * CreateException.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MenuPricingMarketFactorHandlerLocalHome extends EJBLocalHome {
    MenuPricingMarketFactorHandlerLocal create() throws CreateException;

}
