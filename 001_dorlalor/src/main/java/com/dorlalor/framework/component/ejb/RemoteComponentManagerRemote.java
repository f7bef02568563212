package com.dorlalor.framework.component.ejb;

import com.dorlalor.framework.component.IRemoteComponentManager;

import javax.ejb.EJBObject;

/**
 * Remote interface for RemoteComponentManager.
 * 
 */
public interface RemoteComponentManagerRemote extends EJBObject, IRemoteComponentManager
{
	// UID of the remote ComponentManager.
    public final static String UID = "RemoteComponentManager";
}
