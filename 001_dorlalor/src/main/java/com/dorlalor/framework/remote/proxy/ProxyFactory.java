package com.dorlalor.framework.remote.proxy;

import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;

import java.util.HashMap;
import java.util.Iterator;

/**
 * ProxyFactory creates proxy objects for a given Object and general information
 * (signature of proxy) is stored for future uses.
 *
 */
public class ProxyFactory implements IConfigurable {

    public static final String UID = "ProxyFactory";

    public static final String EJB = "EJB";

    public static final String STATELESS_EJB = "StatelessEJB";

    public static final String STATEFUL_EJB = "StatefulEJB";

    public static final String LOCAL = "Local";

    public static final String WEB_SERVICE = "WebService";

    public static final String REMOTE_COMPONENT_NAME = "RemoteComponentName";

    public static final String TYPE_ATTRIBUTE = "Type";

    static final String PROXY_ELEMENT = "Proxy";

    static final String CLASS_ATTRIBUTE = "Class";

    /**
     * Maps a fully qualified class name to its creation properties; every entry holds the proxy
     * type under TYPE_ATTRIBUTE.
     */
    private HashMap m_class2Properties = new HashMap();

    /**
     * Maps a proxy type name to its creator. EJB, StatelessEJB and StatefulEJB share one creator
     * instance. Only the four types registered in configure have creators, so any other Type,
     * WebService included, is rejected.
     */
    private HashMap m_type2HandlerMap = new HashMap();

    /**
     * Used by the enigma manages to configure the component. The manager gives
     * you the whole configuration of the component and you can pass it on to
     * its members (identifiable parts in the configuration).
     *
     * @param a_configuration
     *            configuration
     * @throws ConfigurationException
     *             configuration exception
     */
    public void configure(IConfiguration a_configuration) throws ConfigurationException {
        // With no configuration both maps stay empty, and createProxy then returns every object
        // unchanged.
        if (a_configuration == null) {
            return;
        }
        // Creators must be registered before the Proxy elements are read, because each element's
        // Type is looked up here.
        IProxyCreator ejbProxyCreator = new EJBProxyCreator();
        IProxyCreator localProxyCreator = new LocalProxyCreator();
        m_type2HandlerMap.put(EJB, ejbProxyCreator);
        m_type2HandlerMap.put(STATELESS_EJB, ejbProxyCreator);
        m_type2HandlerMap.put(STATEFUL_EJB, ejbProxyCreator);
        m_type2HandlerMap.put(LOCAL, localProxyCreator);
        // iterate over proxy elements
        IConfiguration proxy;
        Iterator proxies = a_configuration.getChildren(PROXY_ELEMENT);
        while (proxies.hasNext()) {
            proxy = (IConfiguration)proxies.next();
            String sClass = proxy.getAttribute(CLASS_ATTRIBUTE);
            String sType = proxy.getAttribute(TYPE_ATTRIBUTE);
            // A missing or unknown Type fails the whole configuration. Entries already stored for
            // earlier elements are kept.
            IProxyCreator creator = (IProxyCreator)m_type2HandlerMap.get(sType);
            if (creator == null) {
                throw new ConfigurationException(
                        "proxy factory can work only with predefined proxy type");
            }
            HashMap classProperties = null;
            try {
                classProperties = creator.getCreationProperties(proxy);
            } catch (ConfigurationException ce) {
                // A ConfigurationException is passed on as is and any other failure is wrapped, so
                // callers only ever see ConfigurationException.
                throw ce;
            } catch (Exception e) {
                throw new ConfigurationException(e);
            }
            // type added to creation properties
            classProperties.put(TYPE_ATTRIBUTE, sType);
            // Storing the type lets createProxy find the creator from the class name alone. When
            // two elements name the same Class, the later one replaces the earlier.
            m_class2Properties.put(sClass, classProperties);
        }
    }

    /**
     * Creates remote proxy object if it is necessary.
     *
     * @param a_Object
     *            object to proxy
     * @param a_additionalParameter
     *            information for proxy creation
     * @return created or existing proxy object
     */
    public Object createProxy(Object a_Object, HashMap a_additionalParameter) {

        Object resultObject = null;
        String sObjectClass = null;

        // A null object gives a null result.
        if (a_Object != null) {
            try {
                sObjectClass = a_Object.getClass().getName();

                // Lookup uses the exact runtime class name, so subclasses of a configured class do
                // not match.
                HashMap creationProperties = (HashMap)m_class2Properties
                        .get(sObjectClass);
                if (creationProperties != null) {
                    // get how to create proxy for given class
                    String sType = (String)creationProperties
                            .get(TYPE_ATTRIBUTE);
                    // get proxy creator
                    IProxyCreator creator = (IProxyCreator)m_type2HandlerMap
                            .get(sType);
                    if (creator != null) {
                        // create proxy
                        resultObject = creator.createProxy(a_Object,
                                creationProperties, a_additionalParameter);
                    }
                } else {
                    // Classes with no entry are returned as they are, not proxied.
                    resultObject = a_Object;
                }
            } catch (Exception e) {
                // Any failure is logged twice, to both loggers, and then rethrown unchecked with
                // the class name.
                Logger.log(
                        this,
                        Logger.ERROR_PRIORITY,
                        "framework.error",
                        new StringBuffer().append(
                                "Can't create proxy for ").append(sObjectClass)
                                .append(" ").append(e.getMessage()).toString());
                Logger.log("exceptions.framework", "proxy.factory.exception", e
                        .toString(), e);
                throw new RuntimeException("Can't create proxy for "
                        + sObjectClass, e);
            }
        }
        return resultObject;
    }

    /**
     * Registers the creation properties of the license manager proxy,
     * depending on the configured application server.
     */
    private void configureLicenseManager() {
        // If enigma.appServer is "none", a Local proxy is used. Any other value gives an EJB proxy
        // looked up by JNDI name. If the property is unset, nothing is registered.
        HashMap licenseManagerProperties = new HashMap();
        String sAppServer = Context.getProperty("enigma.appServer");
        if (sAppServer != null) {
            if (sAppServer.equals("none")) {
                licenseManagerProperties.put(ProxyFactory.TYPE_ATTRIBUTE,
                        ProxyFactory.LOCAL);
                m_class2Properties.put(
                    "com.dorlalor.framework.license.LicenseManagerProxy",
                    licenseManagerProperties);
            } else {
                licenseManagerProperties.put("JndiName",
                        "titan.LicenseManagerHome");
                licenseManagerProperties.put(ProxyFactory.TYPE_ATTRIBUTE,
                        ProxyFactory.EJB);
                m_class2Properties.put(
                    "com.dorlalor.framework.license.LicenseManagerProxy",
                    licenseManagerProperties);
            }
        }
    }
}
