/*
 * Builds dynamic proxies that route calls to a local object through an invocation handler,
 * LocalProxy unless configuration names another class. getCreationProperties stores only the
 * handler class. createProxy gathers the interfaces of the object's class chain, caches that array
 * per class, and returns the proxy itself.
 */
package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

class LocalProxyCreator implements IProxyCreator
{
  private static final String CLASS = "Class";

  private String m_javaObjectClassName = (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass).getName();
  private HashMap m_class2InterfacesMap = new HashMap();
  private Class m_defaultProxyClass = ( localProxyClass == null ? ( localProxyClass = classForName("com.dorlalor.framework.remote.proxy.LocalProxy") ) : localProxyClass );

  public HashMap getCreationProperties(IConfiguration a_configuration) throws Exception
  {
    HashMap creationProperties = new HashMap();

    if(a_configuration != null) {
      // A null configuration skips this block and yields an empty map, which makes createProxy
      // throw.
      Class handlerClass = m_defaultProxyClass;

      IConfiguration classConf = a_configuration.getChild(CLASS);
      if(classConf != null) {
        String sClass = classConf.getValue();
        try {
            // Load failures are dropped, which leaves LocalProxy as the handler.
            handlerClass = Class.forName(sClass);
        } catch(Exception ex) {}
      }

      creationProperties.put(CLASS, handlerClass);
    }

    return creationProperties;
  }

  public Object createProxy(Object a_ImplObject, HashMap a_creationProperties, HashMap a_additionalParams) throws Exception
  {
    Class handlerClass = (Class)a_creationProperties.get(CLASS);
    if(handlerClass != null) {
      // Unlike EJBProxyCreator, no interfaces are added here; an interface already collected
      // from a subclass is not added again, since Proxy.newProxyInstance rejects repeated
      // interfaces with IllegalArgumentException.
      Class[] interfaces = new Class[]{};

      Class objClass = a_ImplObject.getClass();
      if(!m_class2InterfacesMap.containsKey(objClass)) {
        ArrayList interfacesArr = new ArrayList();

        Class currentClass = objClass;
        // Stops at Object by name. If no class in the chain declares an interface, the array stays
        // empty and the proxy exposes only Object's methods.
        while(!currentClass.getName().equals(m_javaObjectClassName)) {
          Class[] currentInterfaces = currentClass.getInterfaces();
          for(int i = 0; i < currentInterfaces.length; i++) {
            if(!interfacesArr.contains(currentInterfaces[i])) {
              interfacesArr.add(currentInterfaces[i]);
            }
          }
          currentClass = currentClass.getSuperclass();
        }

        interfaces = (Class[])interfacesArr.toArray(interfaces);

        // Cached per implementation class, so later proxies of that class reuse the array without
        // walking the hierarchy again.
        m_class2InterfacesMap.put(objClass, interfaces);
      } else {
        interfaces = (Class[])m_class2InterfacesMap.get(objClass);
      }

      // The handler class must have a public constructor taking a single Object, as LocalProxy
      // does.
      Constructor handlerConstructor = handlerClass.getConstructor(new Class[]{ (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass) });
      InvocationHandler handler = (InvocationHandler)handlerConstructor.newInstance(new Object[] { a_ImplObject });
      // Returned bare, unlike EJBProxyCreator's ProxyWrapper; the interfaces must be visible from
      // the implementation's class loader.
      return Proxy.newProxyInstance(a_ImplObject.getClass().getClassLoader(), interfaces, handler);
    } else {
      throw new Exception("Can't create local proxy without handler class");
    }
  }

  /**
   * Same lazy class lookup as in EJBProxyCreator, turning a missing class into
   * NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  static Class objectClass;
  static Class localProxyClass;

}
