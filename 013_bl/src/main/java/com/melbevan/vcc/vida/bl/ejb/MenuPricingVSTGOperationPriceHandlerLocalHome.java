/*
 * Local home whose create() returns the VSTG operation price handler's local view or throws
 * CreateException.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MenuPricingVSTGOperationPriceHandlerLocalHome extends EJBLocalHome {
    MenuPricingVSTGOperationPriceHandlerLocal create() throws CreateException;

}
