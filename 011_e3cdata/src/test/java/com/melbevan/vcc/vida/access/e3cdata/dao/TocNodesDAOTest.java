package com.melbevan.vcc.vida.access.e3cdata.dao;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.vida.bl.testsupport.MemoryContextFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.ListResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Test;

/**
 * TocNodesDAO through the code's own Database path (bundle, JNDI DataSource); the DataSource hands
 * out a connection that only counts what is closed.
 */
public class TocNodesDAOTest {

    /** The e3cdata bundle: every DAO of the package reads through java:comp/env/jdbc/e3c. */
    public static class Bundle extends ListResourceBundle {
        protected Object[][] getContents() {
            return new Object[][] {
                {"app.use.datasource", "true"},
                {"com.melbevan.vcc.vida.access.e3cdata.dao", "e3c"},
                {"e3c.jndi", "java:comp/env/jdbc/e3c"}};
        }
    }

    private static int closed;

    private static Object proxy(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object self, Method method, Object[] args) {
                String name = method.getName();
                if ("close".equals(name)) {
                    closed++;
                } else if ("getConnection".equals(name)) {
                    return proxy(Connection.class);
                } else if ("prepareStatement".equals(name)) {
                    return proxy(PreparedStatement.class);
                } else if ("getTransactionIsolation".equals(name)) {
                    return Connection.TRANSACTION_READ_COMMITTED;
                }
                return null;
            }
        });
    }

    @Test
    public void anEmptyProfileListClosesTheStatementAndTheConnection() throws Exception {
        System.setProperty("app.database.e3cdata.properties", Bundle.class.getName());
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContextFactory.class.getName());
        new InitialContext().rebind("java:comp/env/jdbc/e3c", proxy(DataSource.class));

        try {
            new TocNodesDAO(new SQLStatement()).checkVehicleProfileOnSS("IE-1%", new ArrayList());
        } catch (RuntimeException noProfileIds) {
        }
        assertEquals("statement and connection closed", 2, closed);
    }
}
