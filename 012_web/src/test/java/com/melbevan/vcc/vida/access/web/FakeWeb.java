package com.melbevan.vcc.vida.access.web;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A request with a session, enough for the actions, servlets and session helpers: session
 * attributes, request parameters, cookies and the session id; and a response with a body.
 */
public final class FakeWeb {

    /**
     * Static factories only.
     */
    private FakeWeb() {
    }

    public static HttpServletRequest request(final String sessionId, final Map<String, String> parameters) {
        return request(sessionId, parameters, null);
    }

    public static HttpServletRequest request(final String sessionId, final Map<String, String> parameters,
            final Cookie[] cookies) {
        // Each request built here gets its own attribute map, so two requests never share session
        // state, even with the same session id.
        final Map<String, Object> attributes = new HashMap<String, Object>();
        // The proxy answers only the methods listed below; every other method returns null, which
        // throws NullPointerException for methods with a primitive return type.
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(FakeWeb.class.getClassLoader(),
                new Class[] {HttpSession.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        if (name.equals("getAttribute")) {
                            return attributes.get(args[0]);
                        } else if (name.equals("setAttribute")) {
                            // setAttribute and removeAttribute fall through to the final return;
                            // the null is ignored for void methods.
                            attributes.put((String) args[0], args[1]);
                        } else if (name.equals("removeAttribute")) {
                            attributes.remove(args[0]);
                        } else if (name.equals("getId")) {
                            // The id passed to request(), so tests can key per-session state on
                            // it.
                            return sessionId;
                        }
                        return null;
                    }
                });
        return (HttpServletRequest) Proxy.newProxyInstance(FakeWeb.class.getClassLoader(),
                new Class[] {HttpServletRequest.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        // Every getSession overload returns the same session and never null, even
                        // getSession(false).
                        if (name.equals("getSession")) {
                            return session;
                        } else if (name.equals("getParameter")) {
                            // The parameters map must not be null; pass an empty map for none.
                            // getParameterValues and getParameterMap return null.
                            return parameters.get(args[0]);
                        } else if (name.equals("getCookies")) {
                            // Null when built through the two-argument overload, as for a request
                            // without cookies.
                            return cookies;
                        }
                        return null;
                    }
                });
    }

    /** A response whose body is written into the given buffer. */
    public static HttpServletResponse response(final ByteArrayOutputStream body) {
        // Only the single-byte write is overridden; the array writes of OutputStream reach it one
        // byte at a time.
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) {
                body.write(b);
            }

            // isReady and setWriteListener are abstract in ServletOutputStream, so they must be
            // present to compile.
            public boolean isReady() {
                return true;
            }

            public void setWriteListener(WriteListener listener) {
            }
        };
        return (HttpServletResponse) Proxy.newProxyInstance(FakeWeb.class.getClassLoader(),
                new Class[] {HttpServletResponse.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // All other response calls are ignored and getWriter returns null, so the
                        // code under test must write through getOutputStream.
                        return method.getName().equals("getOutputStream") ? out : null;
                    }
                });
    }
}
