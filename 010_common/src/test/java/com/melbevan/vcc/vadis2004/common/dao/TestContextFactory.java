package com.melbevan.vcc.vadis2004.common.dao;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * Test-only JNDI provider: one flat name space kept in memory (lookup, bind, rebind, unbind).
 */
public class TestContextFactory implements InitialContextFactory {

    static final Map<String, Object> BINDINGS = new ConcurrentHashMap<String, Object>();

    public Context getInitialContext(Hashtable<?, ?> environment) {
        InvocationHandler handler = (proxy, method, args) -> {
            String name = (args != null && args.length > 0) ? String.valueOf(args[0]) : null;
            switch (method.getName()) {
                case "lookup":
                    Object value = BINDINGS.get(name);
                    if (value == null) {
                        throw new NameNotFoundException(name);
                    }
                    return value;
                case "bind":
                case "rebind":
                    BINDINGS.put(name, args[1]);
                    return null;
                case "unbind":
                    BINDINGS.remove(name);
                    return null;
                case "close":
                    return null;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        };
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
                new Class<?>[] {Context.class}, handler);
    }
}
