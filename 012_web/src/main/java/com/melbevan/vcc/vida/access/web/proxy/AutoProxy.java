package com.melbevan.vcc.vida.access.web.proxy;

import com.melbevan.vcc.vida.access.web.proxy.regex.RegExFactory;
import com.melbevan.vcc.vida.access.web.proxy.regex.RegExProxy;

import org.apache.commons.httpclient.URI;
import org.apache.log4j.Logger;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

/**
 * This class process a proxy config file and determine what proxy if any should
 * be used. A given URL is processed like a web server that understands proxy
 * .pac files.
 */
public class AutoProxy {

    /** Lazily loaded class reference of AutoProxy. */
    static Class autoProxyClass;
    /** Lazily loaded class reference of AutoProxyFunctions. */
    static Class autoProxyFunctionsClass;

    /** Logger used for our logging statements. */
    private static Logger log = Logger.getLogger((autoProxyClass == null) ? (autoProxyClass = classForName("com.melbevan.vcc.vida.access.web.proxy.AutoProxy")) : autoProxyClass);

    /**
     * Disable the ability of someone instantiating this class, it's just a place
     * for static methods, so there is no reason to instantiate one.
     */
    private AutoProxy() {
    }

    /** 
     * Throws NoClassDefFoundError if bad class name was passed. 
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /**
     * Given a destination URL and Auto Proxy Configuration script, determine
     * what proxies if any should be applied to this URL/domain.
     *
     * @param destinationURL
     *            the destination URL/FTP host getting accessed
     * @param proxyScript
     *            text of the PAC file to process with the destination.
     */
    public static ProxySettingsVO[] getProxies(URI destinationURL, String proxyScript) throws Exception {
        // An empty or missing script is rejected before any Rhino Context is entered, so these
        // early exits need no Context.exit().
        if ((proxyScript == null) || proxyScript.equals("")) {
            throw new Exception("ProxyScript is missing or empty.");
        }

        if (destinationURL == null) {
            throw new Exception("Destination URL is missing.");
        }

        try {
            // Creates and enters a Context.
            Context cx = Context.enter();

            // Initialize the standard objects.
            ScriptableObject scope = cx.initStandardObjects(null, false);

            // Add all AutoProxyFunctions
            scope.defineFunctionProperties(new String[]{"shExpMatch", "myIpAddress", "isInNet", "isPlainHostName", "dnsDomainIs", "localHostOrDomainIs", "isResolvable", "dnsResolve", "dnsDomainLevels",
                        "weekdayRange", "dateRange", "timeRange"}, (autoProxyFunctionsClass == null) ? (autoProxyFunctionsClass = classForName("com.melbevan.vcc.vida.access.web.proxy.AutoProxyFunctions"))
                            : autoProxyFunctionsClass, ScriptableObject.READONLY | ScriptableObject.PERMANENT);

            // The PAC helpers are registered before the script runs, so top-level script code may
            // already call them. Evaluating the script is what puts its FindProxyForURL definition
            // into scope.
            cx.evaluateString(scope, proxyScript, "AutoProxy", 1, null);

            // Find a javascript function named FindProxyForURL.
            Object func = scope.get("FindProxyForURL", scope);
            // A script that never defines FindProxyForURL, or defines it as a non-function, yields
            // null here rather than an exception.
            if (!(func instanceof Function)) {
                log.error("FindProxyForURL is undefined.");

                // Exit from the context.
                Context.exit();
                return null;

            } else {
                // Invoke FindProxyForURL.
                Object[] funcArgs = new Object[2];
                // Arguments follow the PAC convention: the full URL first, then the host alone.
                funcArgs[0] = destinationURL.toString();
                funcArgs[1] = destinationURL.getHost();

                // The scope serves as both the call scope and "this".
                Object result = ((Function) func).call(cx, scope, scope, funcArgs);

                // Exit from the context.
                Context.exit();

                // convert result into our VO.
                return getProxyArray(Context.toString(result));
            }
        } catch (Exception e) {
            // Failures are logged here and rethrown unchanged to the caller.
            log.error("getProxies Error", e);
            throw e;
        }
    }

    /**
     * Utility method used to break a String into an array of ProxySettingsVO
     * objects.
     *
     * @param proxy
     *            String that is processed to create an array of
     *            ProxySettingsVO objects.
     * @return array of ProxySettingsVO objects.
     */
    private static ProxySettingsVO[] getProxyArray(String proxy) {
        try {
            RegExProxy rProxy = RegExFactory.getInstance();
            // There is one entry per semicolon-separated item. For example, "PROXY a:80; DIRECT"
            // gives two entries.
            String[] list = rProxy.split(proxy, ";");
            int port = 0;

            // Entries that start with none of DIRECT, PROXY or SOCKS leave a null slot in the
            // returned array.
            ProxySettingsVO[] proxySettingsVo = new ProxySettingsVO[list.length];

            // parse each section of the string finding either DIRECT, SOCKS,
            // or Proxy server handling...
            for (int i = 0; i < list.length; i++) {
                // Leading whitespace is stripped because items after a semicolon usually begin
                // with a space, which would defeat the startsWith checks.
                list[i] = rProxy.replaceFirst(list[i], "^\\s+", "");
                if (list[i].startsWith("DIRECT")) {
                    // DIRECT carries no host, and -1 marks "no port".
                    proxySettingsVo[i] = new ProxySettingsVO("DIRECT", null, -1);
                } else if (list[i].startsWith("PROXY")) {
                    // "PROXY host:8080" splits into ["PROXY host", "8080"]. Later, substring(6)
                    // removes the "PROXY " prefix from the first part.
                    String[] line = rProxy.split(list[i], ":");
                    try {
                        line[1] = line[1].trim();
                        // Anything after the port is cut off at the first space, so "8080 x"
                        // parses as 8080.
                        int indexOfSpace = line[1].indexOf(" ");
                        if (indexOfSpace > 0) {
                            line[1] = line[1].substring(0, indexOfSpace);
                        }
                        port = Integer.parseInt(line[1]);
                    } catch (NumberFormatException nfe) {
                        log.error("Exception in AutoProxy.getProxyArray, can't parse port number", nfe);
                        // One unparsable PROXY port makes the whole result null, not just that
                        // entry.
                        return null;
                    }
                    proxySettingsVo[i] = new ProxySettingsVO("PROXY", line[0].substring(6), port);
                } else if (list[i].startsWith("SOCKS")) {
                    String[] line = rProxy.split(list[i], ":");
                    // As with PROXY, substring(6) removes "SOCKS " to leave the host.
                    proxySettingsVo[i] = new ProxySettingsVO("SOCKS", line[0].substring(6), Integer.parseInt(line[1].trim()));
                }
            }
            return proxySettingsVo;
        } catch (Exception e) {
            log.error("getProxyArray, returning null: ", e);
            return null;
        }
    }
}
