/*
 * Local home whose create() returns the partner group handler's local view.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PartnerGroupHandlerLocalHome extends EJBLocalHome {
    PartnerGroupHandlerLocal create() throws CreateException;

}
