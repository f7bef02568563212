/*
 * Builds EJB-backed dynamic proxies from configuration. getCreationProperties turns a
 * configuration node into a JNDI name and an invocation-handler class. createProxy uses that map
 * to build a proxy over every interface in the implementation's class chain, plus Serializable and
 * IRemoteProxy, and returns it inside a ProxyWrapper. Interface arrays are cached per
 * implementation class, so repeated proxies of one class skip the hierarchy walk.
 */
package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

class EJBProxyCreator implements IProxyCreator
{
  static final String CLASS = "Class";
  static final String JNDI_NAME = "JndiName";

  static final String STATELESS_EJB_JNDI_NAME = "enigma.GenericStatelessEJB";
  static final String STATEFUL_EJB_JNDI_NAME = "enigma.GenericStatefulEJB";

  private String m_javaObjectClassName = (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass).getName();
  /**
   * Maps an implementation Class to the interface array computed for it; no entry is ever removed.
   */
  private HashMap m_class2InterfacesMap = new HashMap();
  private Class m_defaultProxyClass = ( ejbProxyClass == null ? ( ejbProxyClass = classForName("com.dorlalor.framework.remote.proxy.EJBProxy") ) : ejbProxyClass );
  private Class m_defaultStateFullProxyClass = (statefulEjbProxyClass == null ? (statefulEjbProxyClass = classForName("com.dorlalor.framework.remote.proxy.StatefulEJBProxy")) : statefulEjbProxyClass);

  private Class m_serializable = (serializableClass == null ? (serializableClass = classForName("java.io.Serializable")) : serializableClass);
  private Class m_remoteProxy = (remoteProxyClass == null ? (remoteProxyClass = classForName("com.dorlalor.framework.remote.proxy.IRemoteProxy")) : remoteProxyClass);

  public HashMap getCreationProperties(IConfiguration a_configuration) throws Exception
  {
    HashMap creationProperties = new HashMap();

    if(a_configuration != null) {
      String sJndiName = null;
      Class handlerClass = null;

      // If getAttribute returns null, the equals calls below throw NullPointerException.
      String proxyType = a_configuration.getAttribute("Type");
      IConfiguration jndiName = a_configuration.getChild(JNDI_NAME);
      if(jndiName != null) {
        sJndiName = jndiName.getValue();
      }

      // An explicit JndiName child wins, and only a missing one falls back to the generic
      // stateless or stateful bean name. Any other Type leaves handlerClass null unless a Class
      // child sets it.
      if(proxyType.equals("EJB") || proxyType.equals("StatelessEJB")) {
        handlerClass = m_defaultProxyClass;

        if(sJndiName == null) {
          sJndiName = STATELESS_EJB_JNDI_NAME;
        }
      } else if(proxyType.equals("StatefulEJB")) {
        handlerClass = m_defaultStateFullProxyClass;

        if(sJndiName == null) {
          sJndiName = STATEFUL_EJB_JNDI_NAME;
        }
      }

      IConfiguration classConf = a_configuration.getChild(CLASS);
      if(classConf != null) {
        String sClass = classConf.getValue();
        try {
            // A Class child overrides the handler chosen by Type. If loading fails, the exception
            // is dropped and the earlier choice, possibly null, stays.
            handlerClass = Class.forName(sClass);
        } catch(Exception ex) {}
      }

      creationProperties.put(JNDI_NAME, sJndiName);
      creationProperties.put(CLASS, handlerClass);
    }

    return creationProperties;
  }

  public Object createProxy(Object a_ImplObject, HashMap a_creationProperties, HashMap a_additionalParams)  throws Exception
  {
    String sJndiName = (String)a_creationProperties.get(JNDI_NAME);
    Class handlerClass = (Class)a_creationProperties.get(CLASS);

    // A null configuration yields an empty map, so both values are null here and the exception
    // below is thrown.
    if((sJndiName != null) && (handlerClass != null)) {
      Class[] interfaces = new Class[]{};

      Class objClass = a_ImplObject.getClass();
      if(!m_class2InterfacesMap.containsKey(objClass)) {
        Set interfacesSet = new HashSet();

        Class currentClass = objClass;
        // Walks from the concrete class up to Object and collects only directly declared
        // interfaces; the set drops duplicates declared by several classes in the chain.
        while(!currentClass.getName().equals(m_javaObjectClassName)) {
          Class[] currentInterfaces = currentClass.getInterfaces();
          for(int i = 0; i < currentInterfaces.length; i++) {
            interfacesSet.add(currentInterfaces[i]);
          }
          currentClass = currentClass.getSuperclass();
        }
        // Every EJB proxy also implements Serializable and IRemoteProxy, so it can be passed on
        // and can receive a service provider name.
        interfacesSet.add(m_serializable);
        interfacesSet.add(m_remoteProxy);

        interfaces = (Class[])interfacesSet.toArray(interfaces);

        m_class2InterfacesMap.put(objClass, interfaces);
      } else {
        interfaces = (Class[])m_class2InterfacesMap.get(objClass);
      }

      // The handler class must have a public constructor taking (Object, String, HashMap), as
      // EJBProxy does.
      Constructor handlerConstructor = handlerClass.getConstructor(new Class[]{ (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), (hashMapClass == null ? (hashMapClass = classForName("java.util.HashMap")) : hashMapClass) });
      InvocationHandler handler = (InvocationHandler)handlerConstructor.newInstance(new Object[] { a_ImplObject, sJndiName, a_additionalParams });
      // All these interfaces, including IRemoteProxy, must be visible from the implementation's
      // class loader, or Proxy rejects them.
      Proxy proxy = (Proxy)Proxy.newProxyInstance(a_ImplObject.getClass().getClassLoader(), interfaces, handler);
      // Unlike LocalProxyCreator, this returns the proxy inside a ProxyWrapper rather than
      // directly.
      ProxyWrapper wrapper = new ProxyWrapper();
      wrapper.setProxy(proxy);
      return wrapper;
    } else {
      throw new Exception("Can't create ejb proxy without required attributes");
    }
  }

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
  static Class ejbProxyClass;
  static Class statefulEjbProxyClass;
  static Class serializableClass;
  static Class remoteProxyClass;
  static Class stringClass;
  static Class hashMapClass;

}
