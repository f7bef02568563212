package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.rmi.RemoteException;

/**
 * Remote access to components of a context
 *
 */
public interface IRemoteComponentManager
{
	/**
	 * Method gets component identified by its id
	 * 
	 * @param a_sComponentId - unique id of registered component
	 * @return registered component; never null
	 * @throws ComponentNotFoundException if specific component has not been registered
	 * @throws ComponentNotAccessibleException if specific component couldn't be used
	 */
	Object getComponent(String a_sComponentId, RequestContext a_rc)
		throws RemoteException, ComponentNotAccessibleException, ComponentNotFoundException;
}
