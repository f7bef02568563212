package com.melbevan.vcc.vida.bl.testsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * Test JNDI: one flat in-memory name space shared by every InitialContext of the JVM, in place
 * of the container's. Names are kept whole (e.g. "vida.UserHandlerLocal"); lookup, bind, rebind
 * and unbind are served.
 */
public class MemoryContextFactory implements InitialContextFactory {

    /**
     * Static, so every InitialContext in the JVM sees the same bindings, and they outlive each
     * context until unbound or the JVM ends.
     */
    private static final Map<String, Object> BINDINGS = new ConcurrentHashMap<String, Object>();

    public Context getInitialContext(final Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        String name = method.getName();
                        // The first argument's toString is the key, so a Name and a String with
                        // the same text reach the same entry. A call without arguments gets a null
                        // key.
                        String key = args != null && args.length > 0 && args[0] != null ? args[0].toString() : null;
                        if ("lookup".equals(name)) {
                            // A ConcurrentHashMap holds no null values, so null here always means
                            // the name is unbound.
                            Object bound = BINDINGS.get(key);
                            if (bound == null) {
                                throw new NameNotFoundException(key);
                            }
                            return bound;
                        } else if ("bind".equals(name) || "rebind".equals(name)) {
                            // bind does not reject an existing name; like rebind it overwrites the
                            // old value.
                            BINDINGS.put(key, args[1]);
                        } else if ("unbind".equals(name)) {
                            BINDINGS.remove(key);
                        } else if ("getEnvironment".equals(name)) {
                            // A copy is returned, so callers cannot change the environment the
                            // handler captured.
                            return new Hashtable<Object, Object>(environment == null ? new Hashtable<Object, Object>() : environment);
                        } else if ("close".equals(name)) {
                            return null;
                        } else if ("hashCode".equals(name)) {
                            // hashCode and equals go by proxy identity, so each context is equal
                            // only to itself.
                            return System.identityHashCode(proxy);
                        } else if ("equals".equals(name)) {
                            return proxy == args[0];
                        } else if ("toString".equals(name)) {
                            return "MemoryContext" + BINDINGS.keySet();
                        } else {
                            // Any other Context method fails at once rather than returning null.
                            throw new UnsupportedOperationException(name);
                        }
                        return null;
                    }
                });
    }
}
