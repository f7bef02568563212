/*
 * Local view that exposes the ICountryHandler operations through the EJB container.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ICountryHandler;

import javax.ejb.EJBLocalObject;

public interface CountryHandlerLocal extends EJBLocalObject, ICountryHandler {
}
