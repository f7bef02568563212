/*
 * Local home from which callers obtain CountryHandlerLocal references for the country operations.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface CountryHandlerLocalHome extends EJBLocalHome {
    public CountryHandlerLocal create() throws CreateException;
}
