package com.dorlalor.framework.remote.proxy.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Generic proxy Home interface (needed by generic proxy EJB).
 *
 */
public interface GenericProxyHome extends EJBHome {

    /**
     * Create generic Proxy
     *
     * @return generic Proxy object
     * @exception RemoteException
     * @exception CreateException
     */
    GenericProxyRemote create() throws CreateException, RemoteException;

}
