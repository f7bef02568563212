/*
 * Session bean that runs a named method on a component looked up through Context, under a request
 * context supplied by the caller. invoke saves the thread's current request context and switches
 * to the given one. It then finds the component, turns the parameter type descriptors into Class
 * objects and locates the public method by reflection. It calls the method, passes the result
 * through the ProxyFactory component and returns it as Serializable. A finally block restores the
 * saved context whether the call succeeds or fails. The lifecycle callbacks are empty, and the
 * only shared state is the static cache of primitive array classes.
 */
package com.dorlalor.framework.remote.proxy.ejb;

import com.dorlalor.framework.remote.proxy.ProxyFactory;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Generic proxy to proxied objects.
 *
 */
public class GenericProxyEJB implements SessionBean {

    public GenericProxyEJB() {
    }

    public void ejbCreate () throws CreateException {}

    public void setSessionContext (SessionContext ctx) {}
    public void ejbRemove () {}
    public void ejbActivate () {}
    public void ejbPassivate () {}

    /**
     *  Allow to invoke the method 'methodName' with the arguments 'methodArgs'
     *  and the parameter types 'methodParams' on the object referenced by 'componentName'.
     *
     * @param a_requestContext    The thread context used to load the component.
     * @param a_additionalParameter  Additional parameter.
     * @param a_componentName    Name of the component to be used.
     * @param a_methodName    Name of the method to be called.
     * @param a_methodArgs      Argument of the method to be called (Objects)
     * @param a_methodParams    Parameters type of the method to be called. Contain Class (invocation from Java) or String (invocation from C++) objects.
     * @return    The result of the call.
     */
    public Serializable invoke (RequestContext a_requestContext, HashMap a_additionalParameter,
                                String a_componentName, String a_methodName, Object[] a_methodArgs, Object[] a_methodParams) throws Exception {

        Object resultObject;
        Serializable result;
        Object component;
        // The thread's current context is kept so that the finally block can switch back to it.
        // Otherwise the thread would keep the caller's context after this call returns.
        RequestContext requestContext = ContextManager.getRequestContext();

        try {
            Logger.log(this, Logger.DEBUG_PRIORITY, "trace", "try to get component: " + a_componentName);
            ContextManager.switchRequestContext(a_requestContext);
            component = Context.getComponent(a_componentName);

            Logger.log(this, Logger.DEBUG_PRIORITY, "trace", "got component: " + a_componentName);

            // Each descriptor must be either a Class, used as is, or a String. Primitive names and
            // primitive array names map to their classes, and any other string is loaded by
            // Class.forName. For example, {"int", "java.lang.String"} becomes {Integer.TYPE,
            // String.class}, and "char[]" resolves through the descriptor "[C".
            Class params[] = new Class[a_methodParams.length];
            for (int i=0; i<params.length; i++)
                if (a_methodParams[i] instanceof java.lang.Class)
                    params[i] = (Class)a_methodParams[i];
                else if (((String)a_methodParams[i]).equals("boolean"))
                    params[i] = Boolean.TYPE;
                else if (((String)a_methodParams[i]).equals("int"))
                    params[i] = Integer.TYPE;
                else if (((String)a_methodParams[i]).equals("short"))
                    params[i] = Short.TYPE;
                else if (((String)a_methodParams[i]).equals("byte"))
                    params[i] = Byte.TYPE;
                else if (((String)a_methodParams[i]).equals("long"))
                    params[i] = Long.TYPE;
                else if (((String)a_methodParams[i]).equals("float"))
                    params[i] = Float.TYPE;
                else if (((String)a_methodParams[i]).equals("double"))
                    params[i] = Double.TYPE;
                else if (((String)a_methodParams[i]).equals("char"))
                    params[i] = Character.TYPE;
                else if (((String)a_methodParams[i]).equals("char[]"))
                    params[i] = charArrayClass == null ? (charArrayClass = loadClass("[C")) : charArrayClass;
                else if (((String)a_methodParams[i]).equals("byte[]"))
                    params[i] = byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass;
                else if (((String)a_methodParams[i]).equals("short[]"))
                    params[i] = shortArrayClass == null ? (shortArrayClass = loadClass("[S")) : shortArrayClass;
                else if (((String)a_methodParams[i]).equals("int[]"))
                    params[i] = intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass;
                else if (((String)a_methodParams[i]).equals("long[]"))
                    params[i] = longArrayClass == null ? (longArrayClass = loadClass("[J")) : longArrayClass;
                else if (((String)a_methodParams[i]).equals("float[]"))
                    params[i] = floatArrayClass == null ? (floatArrayClass = loadClass("[F")) : floatArrayClass;
                else if (((String)a_methodParams[i]).equals("double[]"))
                    params[i] = doubleArrayClass == null ? (doubleArrayClass = loadClass("[D")) : doubleArrayClass;
                else if (((String)a_methodParams[i]).equals("boolean[]"))
                    params[i] = booleanArrayClass == null ? (booleanArrayClass = loadClass("[Z")) : booleanArrayClass;
                else
                    params[i] = Class.forName((String)a_methodParams[i]);

            StringBuffer param;
            // The signature text is built only when debug logging is enabled for this package. For
            // parameters (int, String) it reads "(int,java.lang.String)".
            if (Logger.isDebugEnabled("com.dorlalor.framework.remote.proxy.ejb")) {
                param  = new StringBuffer().append("(");
                for (int i=0; i<params.length; i++) {
                    if (i > 0)
                        param.append(",");
                    param.append(params[i].getName());
                }
                param.append(")");
                Logger.trace(this, "looking for method: " + a_methodName + " with arguments: " + param.toString());
            }
            // getMethod matches only public methods, inherited ones included, and needs the exact
            // parameter types. A missing method throws NoSuchMethodException, which the general
            // catch logs and rethrows.
            Method m = component.getClass().getMethod(a_methodName, params);

            Logger.trace(this, "got method: " + a_methodName);

            // a_methodArgs must match params in count and order, otherwise reflection rejects the
            // call.
            resultObject = m.invoke(component, a_methodArgs);


            // createProxy returns the result unchanged when its class is not configured in
            // ProxyFactory, returns null for null, and otherwise returns a proxy built by the
            // configured creator.
            ProxyFactory proxyFactory = (ProxyFactory)Context.getComponent("ProxyFactory");
            resultObject = proxyFactory.createProxy(resultObject, new HashMap());

            // A non-null result that is not Serializable throws ClassCastException here, which the
            // general catch logs and rethrows.
            if (resultObject != null)
                result = (Serializable)resultObject;
            else
                result = null;

            return result;

        } catch(InvocationTargetException e) {
            // The reflection wrapper is removed so the caller receives the component's own
            // exception. A thrown Throwable that is not an Exception, such as an Error, is turned
            // into a plain Exception that keeps only its message.
            Throwable e2 = e.getTargetException();
            Logger.log(this, Logger.ERROR_PRIORITY, "generic.ejb.problem", e2.toString());
            if (e2 instanceof Exception)
                throw (Exception)e2;
            else
                throw new Exception(e2.getMessage());
        } catch(Exception e) {
            Logger.log(this, Logger.ERROR_PRIORITY, "generic.ejb.problem", e.toString());
            throw e;
        } finally {
            // This runs on every path, so the thread's original request context is always put
            // back.
            ContextManager.switchRequestContext(requestContext);
        }
    }

    // for load Class :
    static Class charArrayClass, byteArrayClass, shortArrayClass;
    /**
     * These array classes are filled lazily on first use by invoke and then reused.
     */
    static Class intArrayClass, longArrayClass, floatArrayClass;
    static Class doubleArrayClass, booleanArrayClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so invoke does not have to declare
     * the checked exception for the array descriptors.
     */
    static Class loadClass(String className) {

        try {
            return Class.forName(className);
        } catch(ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

}
