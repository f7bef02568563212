package com.dorlalor.framework.remote.proxy;

import java.util.HashMap;

import javax.ejb.EJBObject;

/**
 * EJB Proxy is class that covers EJB for remote method calls.
 *
 */
public class StatefulEJBProxy extends EJBProxy {

    /**
     * EJB Proxy object constructor.
     *
     * @param a_implObject
     *            object to proxy
     * @param a_sJndiName
     *            jndi name which references the object home
     * @param a_creationParams
     *            parameters which are required for creation part to proxying
     *            for given object
     */
    public StatefulEJBProxy(Object a_implObject, String a_sJndiName,
            HashMap a_creationParams) {
        super(a_implObject, a_sJndiName, a_creationParams);
    }

    /**
     * Finalize - used for removing of unused stateful sessions from server.
     */
    protected void finalize() throws Throwable {
        // Nothing is released on the server when no remote object is held or the session is
        // stateless.
        if (m_remoteObject == null || m_isStateless == true) {
            return;
        }
        // Only a stateful EJBObject is removed, and only when this proxy is garbage-collected.
        if (m_remoteObject instanceof EJBObject) {
            ((EJBObject)m_remoteObject).remove();
        }
    }

}
