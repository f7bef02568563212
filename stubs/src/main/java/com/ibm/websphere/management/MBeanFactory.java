/*
 * Stand-in for the WebSphere admin API (com.ibm.websphere.management), which is not served.
 * Activates a RuntimeCollaborator as a standard MBean in an MBean server. The management
 * interface is the first interface the collaborator's class implements; the descriptor file
 * name is not read.
 */
package com.ibm.websphere.management;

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
        StandardMBean mbean = new StandardMBean(a_collaborator, interfaces[0]);
        return m_server.registerMBean(mbean, name).getObjectName();
    }

    public void deactivateMBean(ObjectName a_name) throws Exception
    {
        m_server.unregisterMBean(a_name);
    }
}
