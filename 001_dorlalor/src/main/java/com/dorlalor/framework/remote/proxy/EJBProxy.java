/*
 * Dynamic-proxy handler that forwards interface calls to an EJB. Each call is first matched
 * against a public method of the handler itself. Otherwise the EJB is created once through its
 * home, and the call goes either to a same-named method whose signature gains a leading
 * RequestContext and HashMap, or to a generic invoke method. Wrapped proxies in results are
 * unwrapped, and remote-proxy results inherit this handler's service provider name. Reflective and
 * remote exceptions are unwrapped to the underlying exception.
 */
package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.dorlalor.sdk.framework.management.ServiceLocator;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.ServerException;
import java.util.HashMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class EJBProxy implements Serializable, InvocationHandler
{
	private String CREATE_METHOD = "create";
  private String INVOKE_METHOD = "invoke";

	/**
	 * This field holds the caller's own map object, so the constructor's removal of
	 * RemoteComponentName changes that map; the rest is sent to the EJB on every call.
	 */
	protected HashMap m_additionalParameters = null;
  protected String 	m_sContextId = null;
  protected String 	m_sJndiName = null;
  protected String 	m_sServiceProviderName = null;
  /**
   * Sent as the class-name argument of the generic invoke; stays null when the constructor's map
   * had no RemoteComponentName entry.
   */
  protected String 	m_sRemoteComponentName = null;
  /**
   * Created lazily by the first call that the handler does not answer itself, then reused for all
   * later calls.
   */
  protected Object 	m_remoteObject = null;
  protected boolean m_isStateless = false;  

  /**
   * a_AdditionalParameter must be non-null, since containsKey is called on it. The context ID is
   * read now, so every later call carries the ID that was current when the proxy was built.
   */
  public EJBProxy(Object a_implObject, String a_sJndiName, HashMap a_AdditionalParameter)
  {
    m_sJndiName = a_sJndiName;
    m_additionalParameters = a_AdditionalParameter;
    m_sContextId = Context.getProperty("ID");
    if(m_additionalParameters.containsKey("RemoteComponentName")) {
      m_sRemoteComponentName = (String)m_additionalParameters.get("RemoteComponentName");

      // External call.  We don't need this param
      m_additionalParameters.remove("RemoteComponentName");
    }
  }
  
  public Object invoke(Object a_proxy, Method a_method, Object[] a_args) throws Throwable
  {                    
    Object resultObject = null;
    
    RequestContext requestContext = new RequestContext(m_sContextId);
    try { 
        Method internalMethod = null;
        
        // First: try to find method in this class, because probably it from RemoteProxy interface
        String sMethodName = a_method.getName();        
        Class[] initParametersTypes = a_method.getParameterTypes();
        try {
            // Matches this class's public methods with the same name and parameter types, such as
            // setServiceProviderName, and also Object's toString, equals and hashCode, which the
            // proxy therefore answers itself.
            internalMethod = getClass().getMethod(sMethodName, initParametersTypes);
            resultObject =  internalMethod.invoke(this, a_args);

        } catch (NoSuchMethodException ex) {
            // Get ejb object if it necessary
           if(m_remoteObject == null) {
              // m_sServiceProviderName is still null here unless setServiceProviderName was called
              // before the first forwarded call.
              EJBHome home = ServiceLocator.getEJBHome(m_sJndiName, m_sServiceProviderName);
              EJBMetaData metadata = home.getEJBMetaData();
              m_isStateless = metadata.isStatelessSession();

              // A null parameter-type array and a null argument array both mean a no-argument
              // create().
              Method createMethod = home.getClass().getMethod(CREATE_METHOD, null);
              m_remoteObject = createMethod.invoke(home, null);
            } 

            // The generic beans expose no typed business methods, so every forwarded call goes
            // through their invoke method.
            if(m_sJndiName.equals("enigma.GenericStatelessEJB") || m_sJndiName.equals("enigma.GenericStatefulEJB")) {
              resultObject = performGenericCall(sMethodName, a_args, initParametersTypes, requestContext);            
            } else {
                // Internal call mechanism
              // Add new parameters to additional parameters array.
              Class[] ejbParametersTypes = new Class[initParametersTypes.length + 2];
              Object[] ejbParameters = new Object[ejbParametersTypes.length];

              // Example: a call to find(String, int) looks up find(RequestContext, HashMap,
              // String, int) on the EJB object, with the two framework values placed ahead of the
              // caller's arguments.
              ejbParametersTypes[0] = (requestContextClass == null) ? (requestContextClass = classForName("com.dorlalor.sdk.framework.management.RequestContext")) : requestContextClass;
              ejbParametersTypes[1] = (hashMapClass == null) ? (hashMapClass = classForName("java.util.HashMap")) : hashMapClass;

              ejbParameters[0] = requestContext;
              ejbParameters[1] = m_additionalParameters;

              // Proxy passes null a_args for a no-argument method; argsNumber is then zero, so
              // a_args is never read.
              int argsNumber = initParametersTypes.length;
              for (int i = 0; i < argsNumber; i++) {
                ejbParametersTypes[i + 2] = initParametersTypes[i];
                ejbParameters[i + 2] = a_args[i];
              }

              try {
                Method requiredEjbMethod = m_remoteObject.getClass().getMethod(sMethodName, ejbParametersTypes);
                resultObject = requiredEjbMethod.invoke(m_remoteObject, ejbParameters);

              } catch(NoSuchMethodException nmex) {
                  // If the required method is not in the interface, fall back to the generic invoke
                resultObject = performGenericCall(sMethodName, a_args, initParametersTypes, requestContext);
                
              }    
            }
        }
          
        // Remote calls can return a ProxyWrapper, and the caller receives the proxy inside it
        // instead.
        if (resultObject instanceof ProxyWrapper) {
          resultObject = ((ProxyWrapper)resultObject).getProxy();
        }        
        if(resultObject instanceof IRemoteProxy) {
          ((IRemoteProxy)resultObject).setServiceProviderName(m_sServiceProviderName);
        }
                
    } catch (InvocationTargetException e) {
        // Rethrows what the target method threw, so callers see their own declared exceptions
        // rather than the reflection wrapper.
        throw e.getTargetException();
    } catch (ServerException se) {
      // A remote error is unwrapped to its detail when that detail is an Exception; any other
      // detail leaves the ServerException as it is.
      if (se.detail instanceof Exception) {
        throw (Exception)se.detail;
      } else {
        throw se;
      }
    } catch (Exception e) {
      // Any other exception becomes a RuntimeException that keeps only the message text.
      throw new RuntimeException("unexpected invocation exception: " + e.getMessage());
    }
    
    return resultObject;
  }

  public void setServiceProviderName(String a_sServiceProviderName)
  {
    m_sServiceProviderName = a_sServiceProviderName;
  }

  /**
   * Primitive parameter types are sent by name and all others as Class objects, so foo(int,
   * String) yields types {"int", String.class}. The argument array is passed as it is and may be
   * null.
   */
  private Object performGenericCall(String a_methodName, Object[] a_args, Class[] a_initParametersTypes, RequestContext a_requestContext)
          throws Exception {
    Object resultObject = null;
    Object[] types = new Object[a_initParametersTypes.length];
    for (int i = 0; i < a_initParametersTypes.length; i++) {
      if (a_initParametersTypes[i].isPrimitive()) {
        types[i] = a_initParametersTypes[i].getName();
      } else {
        types[i] = a_initParametersTypes[i];
      }
    }

    Class[] ejbParametersTypes = new Class[6];
      // Initialize with generic stateless ejb method
    // Signature:
    // invoke(RequestContext a_requestContext, HashMap a_additionalParameters, String a_sClassName, String a_methodName, Object[] a_args, Object[] a_types)
    ejbParametersTypes[0] = (requestContextClass == null) ? (requestContextClass = classForName("com.dorlalor.sdk.framework.management.RequestContext")) : requestContextClass;
    ejbParametersTypes[1] = (hashMapClass == null) ? (hashMapClass = classForName("java.util.HashMap")) : hashMapClass;
    ejbParametersTypes[2] = (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass;
    ejbParametersTypes[3] = (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass;
    ejbParametersTypes[4] = (objectArrayClass == null) ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass;
    ejbParametersTypes[5] = (objectArrayClass == null) ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass;
    Object[] ejbParameters = new Object[6];
    ejbParameters[0] = a_requestContext;
    ejbParameters[1] = m_additionalParameters;
    ejbParameters[2] = m_sRemoteComponentName;
    ejbParameters[3] = a_methodName;
    ejbParameters[4] = a_args;
    ejbParameters[5] = types;

    Method requiredEjbMethod = m_remoteObject.getClass().getMethod(INVOKE_METHOD, ejbParametersTypes);
    resultObject = requiredEjbMethod.invoke(m_remoteObject, ejbParameters);
    return resultObject;
  }

  /**
   * Loads a class by name for the lazily filled static caches below. A missing class becomes
   * NoClassDefFoundError, so callers need not handle a checked exception.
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
    /**
     * Each is filled on first use by the ternaries in invoke and performGenericCall and reused
     * afterwards.
     */
    static Class requestContextClass;
  static Class hashMapClass;
  static Class stringClass;
  static Class objectArrayClass;
}
