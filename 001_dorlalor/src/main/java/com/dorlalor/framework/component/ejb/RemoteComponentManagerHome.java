/*
 * Home interface through which clients obtain the remote component manager bean.
 */
package com.dorlalor.framework.component.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for RemoteComponentManager.
 * 
 */
public interface RemoteComponentManagerHome extends EJBHome
{
    /**
     * Returns a new remote reference.
     */
    public RemoteComponentManagerRemote create() throws CreateException, RemoteException;

    
}
