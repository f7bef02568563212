/*
 * Stand-in for the WebSphere admin API (com.ibm.websphere.management), which is not served.
 * Hands out the one MBeanFactory of this JVM, which works on the platform MBean server.
 */
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;

public class AdminServiceFactory
{
    private static MBeanFactory s_mbeanFactory;

    public static synchronized MBeanFactory getMBeanFactory()
    {
        if (s_mbeanFactory == null)
        {
            s_mbeanFactory = new MBeanFactory(ManagementFactory.getPlatformMBeanServer());
        }
        return s_mbeanFactory;
    }
}
