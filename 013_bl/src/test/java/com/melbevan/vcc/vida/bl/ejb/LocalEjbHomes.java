package com.melbevan.vcc.vida.bl.ejb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Test stand-in for the EJB container: binds a local home for every session bean of
 * WEB-INF/ejb-jar.xml under its JNDI name in WEB-INF/openejb-jar.xml, so that the code's own
 * BlProviderFactory / ServiceFinder path finds the beans. A home's create() gives a local object
 * that passes each call to a new instance of the bean class (given a SessionContext), as a
 * stateless container does.
 */
public final class LocalEjbHomes {

    /** The beans only mark a failed call for rollback; there is no transaction to roll back. */
    private static final SessionContext SESSION_CONTEXT = (SessionContext) Proxy.newProxyInstance(
            SessionContext.class.getClassLoader(), new Class<?>[] {SessionContext.class}, new InvocationHandler() {
                // Only boolean methods such as getRollbackOnly get a value, false; every other
                // call returns null.
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }
            });

    private LocalEjbHomes() {
    }

    /**
     * rebind replaces an earlier binding, so each test's setUp can call this again on the same
     * context.
     */
    public static void bindAll(Context context) throws Exception {
        Document ejbJar = parse("ejb-jar.xml");
        Document openejbJar = parse("openejb-jar.xml");

        Map<String, String> jndiNames = new HashMap<String, String>();
        NodeList deployments = openejbJar.getElementsByTagName("ejb-deployment");
        for (int i = 0; i < deployments.getLength(); i++) {
            Element d = (Element) deployments.item(i);
            // Only the first jndi element of a deployment is used.
            Element jndi = (Element) d.getElementsByTagName("jndi").item(0);
            jndiNames.put(d.getAttribute("ejb-name"), jndi.getAttribute("name"));
        }

        NodeList sessions = ejbJar.getElementsByTagName("session");
        for (int i = 0; i < sessions.getLength(); i++) {
            Element s = (Element) sessions.item(i);
            if (s.getElementsByTagName("local-home").getLength() == 0) {
                continue; // the framework's beans with remote homes
            }
            Class<?> home = Class.forName(text(s, "local-home"));
            Class<?> local = Class.forName(text(s, "local"));
            Class<?> bean = Class.forName(text(s, "ejb-class"));
            // The JNDI name is looked up by the session's ejb-name in openejb-jar.xml.
            context.rebind(jndiNames.get(text(s, "ejb-name")), newHome(home, local, bean));
        }
    }

    private static Object newHome(final Class<?> home, final Class<?> local, final Class<?> bean) {
        return Proxy.newProxyInstance(home.getClassLoader(), new Class<?>[] {home}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Each create() gives a new local object tied to this home.
                if ("create".equals(method.getName())) {
                    return newLocal(local, bean, (EJBLocalHome) proxy);
                }
                return objectMethod(proxy, method, args);
            }
        });
    }

    private static Object newLocal(final Class<?> local, final Class<?> bean, final EJBLocalHome home) {
        return Proxy.newProxyInstance(local.getClassLoader(), new Class<?>[] {local}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // getEJBLocalHome returns the creating home, isIdentical compares identity, and
                // any other EJBLocalObject method returns null.
                if (method.getDeclaringClass() == EJBLocalObject.class) {
                    if ("getEJBLocalHome".equals(method.getName())) {
                        return home;
                    }
                    if ("isIdentical".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    return null;
                }
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(proxy, method, args);
                }
                // A new instance per call, with its context set before the business method, so no
                // state carries from one call to the next.
                Object instance = bean.getDeclaredConstructor().newInstance();
                bean.getMethod("setSessionContext", SessionContext.class).invoke(instance, SESSION_CONTEXT);
                try {
                    // The bean method is found by the interface method's name and exact parameter
                    // types; EjbJarTest checks that each one exists.
                    return bean.getMethod(method.getName(), method.getParameterTypes()).invoke(instance, args);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause lets callers catch the bean's own exception instead of
                    // the reflection wrapper.
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * equals and hashCode go by identity; toString gives the name of the proxy's first interface.
     */
    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        if ("equals".equals(method.getName())) {
            return proxy == args[0];
        }
        if ("hashCode".equals(method.getName())) {
            return System.identityHashCode(proxy);
        }
        return proxy.getClass().getInterfaces()[0].getName();
    }

    /** The deployment descriptors the host deploys, in the web application's WEB-INF. */
    static Document parse(String descriptor) throws Exception {
        // The path is relative to the working directory, so tests must run from the directory that
        // holds 012_web.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.File("012_web/src/main/webapp/WEB-INF", descriptor));
    }

    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
