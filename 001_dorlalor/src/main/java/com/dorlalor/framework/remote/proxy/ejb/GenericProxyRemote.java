package com.dorlalor.framework.remote.proxy.ejb;

import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;

/**
 * Generic proxy Remote interface (needed by generic proxy EJB).
 *
 */
public interface GenericProxyRemote extends EJBObject
{
    /**
     * Invoke allow to launch a method on a component.
     */
    Serializable invoke(RequestContext a_requestContext, HashMap a_additionalParameter,
                                 String a_componentName, String a_methodName, Object[] a_methodArgs, Object[] a_methodParams) throws RemoteException, Exception;
}
