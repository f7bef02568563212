/*
 * Stand-in for the WebSphere admin API (com.ibm.websphere.management), which is not served.
 * Activates a RuntimeCollaborator as a standard MBean in an MBean server. The management
 * interface is the first interface the collaborator's class implements; the descriptor file
 * name is not read. Each call runs with the context class loader of the thread that activated the
 * MBean (the application's), as a call from another process comes on a JMX thread with none.
 */
package com.ibm.websphere.management;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public class MBeanFactory
{
    private final MBeanServer m_server;

    MBeanFactory(MBeanServer a_server)
    {
        m_server = a_server;
    }

    public ObjectName activateMBean(String a_type, RuntimeCollaborator a_collaborator,
                                    String a_id, String a_descriptor) throws Exception
    {
        Class[] interfaces = a_collaborator.getClass().getInterfaces();
        if (interfaces.length == 0)
        {
            throw new IllegalArgumentException(a_collaborator.getClass().getName()
                                               + " implements no management interface");
        }
        ObjectName name = new ObjectName("WebSphere", "type", a_type);
        name = new ObjectName(name + ",mbeanIdentifier=" + ObjectName.quote(a_id));
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Object inLoader = Proxy.newProxyInstance(interfaces[0].getClassLoader(), new Class[] {interfaces[0]},
                                                 (proxy, method, args) -> {
            Thread thread = Thread.currentThread();
            ClassLoader caller = thread.getContextClassLoader();
            thread.setContextClassLoader(loader);
            try
            {
                return method.invoke(a_collaborator, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
            finally
            {
                thread.setContextClassLoader(caller);
            }
        });
        StandardMBean mbean = new StandardMBean(inLoader, interfaces[0]);
        return m_server.registerMBean(mbean, name).getObjectName();
    }

    public void deactivateMBean(ObjectName a_name) throws Exception
    {
        m_server.unregisterMBean(a_name);
    }
}
