/*
 * Local client view exposing the ISessionCacheHandler operations through the container.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ISessionCacheHandler;

import javax.ejb.EJBLocalObject;

public interface SessionCacheHandlerLocal extends EJBLocalObject, ISessionCacheHandler
{
}
