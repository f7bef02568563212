/*
 * Stand-in for the WebSphere admin API (com.ibm.websphere.management), which is not served.
 * Base class of the objects that MBeanFactory exposes as MBeans.
 */
package com.ibm.websphere.management;

public abstract class RuntimeCollaborator
{
}
