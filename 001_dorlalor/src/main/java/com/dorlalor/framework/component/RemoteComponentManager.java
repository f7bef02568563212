/*
 * Serves a component lookup on behalf of a caller's RequestContext. getComponent installs that
 * context, resolves the component through Context, wraps it with the ProxyFactory component when
 * one is declared, and always restores the previous request context afterwards.
 */
package com.dorlalor.framework.component;

import com.dorlalor.framework.remote.proxy.ProxyFactory;
import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import lombok.SneakyThrows;

import java.rmi.RemoteException;
import java.util.HashMap;

public class RemoteComponentManager implements IRemoteComponentManager
{
	/**
	* IRemoteComponentManager methods
	*/
	@SneakyThrows
	public Object getComponent(String a_sComponentId, RequestContext a_requestContext) throws RemoteException, ComponentNotAccessibleException, ComponentNotFoundException
	{
		Object resultObject = null;
		
		RequestContext prevRequestContext = null;
		try
		{
			// switchRequestContext returns the context it replaces, which is kept so it can be
			// restored in finally.
			prevRequestContext = ContextManager.switchRequestContext(a_requestContext);
			resultObject = Context.getComponent(a_sComponentId);
			
			//create proxy if necessary
			try
			{
				ProxyFactory proxyFactory = (ProxyFactory)Context.getComponent("ProxyFactory");
				// If no ProxyFactory component exists, the lookup throws
				// ComponentNotFoundException, which is caught below, and the raw component is
				// returned.
				resultObject = proxyFactory.createProxy(resultObject, new HashMap());
			}
			catch(ComponentNotFoundException cne)
			{
				//In case Proxy factory is not declared return raw object
			}
		}
		finally
		{
			// Runs even when the lookup throws, so the caller's thread never keeps the borrowed
			// request context.
			ContextManager.switchRequestContext(prevRequestContext);
		}
		
		return resultObject;
	}
}
