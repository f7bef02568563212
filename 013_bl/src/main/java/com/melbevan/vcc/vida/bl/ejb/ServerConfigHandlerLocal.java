/*
 * Local view that joins the server configuration handler methods with EJBLocalObject.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IServerConfigHandler;

import javax.ejb.EJBLocalObject;

public interface ServerConfigHandlerLocal 
extends IServerConfigHandler, EJBLocalObject
{
}
