package com.melbevan.vcc.vida.bl.ejb;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBLocalObject;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The deployment descriptor the container starts the beans from: each local home creates the
 * local interface named with it, and each bean class serves every method of its local interface
 * (a container refuses to deploy a bean that does not).
 */
public class EjbJarTest {

    @Test
    public void everyBeanServesItsLocalInterface() throws Exception {
        Document ejbJar = LocalEjbHomes.parse("ejb-jar.xml");
        NodeList sessions = ejbJar.getElementsByTagName("session");
        List<String> missing = new ArrayList<String>();
        for (int i = 0; i < sessions.getLength(); i++) {
            Element s = (Element) sessions.item(i);
            // The same rule bindAll uses, so this test checks exactly the beans the tests bind.
            if (s.getElementsByTagName("local-home").getLength() == 0) {
                continue; // the framework's beans with remote homes
            }
            Class<?> home = Class.forName(text(s, "local-home"));
            // The home's create() must return the class named in local; a failure names the home.
            assertEquals(home.getName(), text(s, "local"), home.getMethod("create").getReturnType().getName());
            Class<?> local = Class.forName(text(s, "local"));
            Class<?> bean = Class.forName(text(s, "ejb-class"));
            for (Method m : local.getMethods()) {
                // These methods are answered by the container's local object, not by the bean.
                if (m.getDeclaringClass() == EJBLocalObject.class) {
                    continue;
                }
                try {
                    // getMethod finds public methods, inherited ones too, and needs the parameter
                    // types to match exactly.
                    bean.getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    missing.add(bean.getSimpleName() + "." + m.getName());
                }
            }
        }
        // Misses are collected and compared as a whole, so one failure lists every one of them.
        assertEquals("bean methods missing", new ArrayList<String>(), missing);
    }

    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
