/*
 * Dynamic-proxy handler that runs each call on a local implementation object. Each call runs under
 * a request context built from the context ID captured at construction, and the previous request
 * context is restored afterwards. Results that are not Serializable are turned into proxies
 * through the ProxyFactory component.
 */
package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.ContextNotFoundException;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class LocalProxy implements InvocationHandler
{
  private String m_sContextId = null;
  private Object m_implObject = null;

  public LocalProxy(Object a_implObject)
  {
    m_sContextId = Context.getProperty("ID");
    m_implObject = a_implObject;
  }

  public Object invoke(Object a_proxy, Method a_method, Object[] a_args) throws Throwable
  {
    Object resultObject = null;
    RequestContext prevContext = null;

    try {
      // If the switch itself throws, prevContext is still null, and the finally block switches to
      // null.
      prevContext = ContextManager.switchRequestContext(new RequestContext(m_sContextId));

      resultObject = a_method.invoke(m_implObject, a_args);

      // A null result also takes this branch, since null is never an instance of Serializable.
      if(!(resultObject instanceof Serializable)) {
        ProxyFactory proxyFactory = (ProxyFactory)Context.getComponent("ProxyFactory");
        resultObject = proxyFactory.createProxy(resultObject, new HashMap());
      }
    } catch (InvocationTargetException e) {
        throw e.getTargetException();
    } catch (ContextNotFoundException notFoundEx) {
      throw notFoundEx;
    } catch (Exception e) {
      throw new RuntimeException("unexpected invocation exception: " + e.getMessage());
    } finally {
      ContextManager.switchRequestContext(prevContext);
    }
    
    return resultObject;
  }
}
