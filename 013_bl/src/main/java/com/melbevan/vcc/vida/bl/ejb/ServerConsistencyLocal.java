/*
 * Local view that joins EJBLocalObject with the server consistency handler methods.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IServerConsistencyHandler;

import javax.ejb.EJBLocalObject;

public interface ServerConsistencyLocal 
extends EJBLocalObject, IServerConsistencyHandler {

}
