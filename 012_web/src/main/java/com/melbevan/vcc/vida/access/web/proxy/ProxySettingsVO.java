package com.melbevan.vcc.vida.access.web.proxy;

import java.io.Serializable;

/**
 * This is a simple VO class to store Proxy settings
 */
public class ProxySettingsVO implements Serializable  {
    /*
     * User ID for the proxy to be used
     */
    private String proxyUserId = "";
    /*
     * User Password for the proxy to be used
     */
    private String proxyUserPassword = "";
    /*
     * Proxy host to be used
     */
    private String proxyHost = "";
    /*
     * default domain passed in for use cases when the Proxy server can resolve
     * a host in differnet domains. Generally used with NTLM authentication
     */
    private String proxyDomain = "";
    /*
     * Port to be used with the proxy host
     */
    private int proxyPort = -1;
    /*
     * Proxy type, which denotes whether the URL is DIRECT, PROXY or SOCKS
     */
    private String proxyType = "";

    /*
     * Denotes wheter proxyServer has been enabled. Is regarded as enabled if
     * ProxySettings has been updated
     */
    private boolean proxyEnabled = false;
    /*
     * Denotes if the proxyServer needs authentication. Is regarded as enabled
     * if proxy user id was populated
     */
    private boolean proxyAuthenticationEnabled = false;

    /*
     * Public static field that contains that defines the type of proxy server
     * where the url can be resolved using PROXY is the proxyProtocol
     */
    public static final String PROXY = "PROXY";

    /*
     * Public static field that contains that defines the type of proxy server
     * where the url can be resolved using SOCKS as the proxyProtocol
     */
    public static final String SOCKS = "SOCKS";

    /*
     * Public static field that sets that returns the default value for the
     * proxy protocol, i.e., resolving using directly.
     */
    public static final String DIRECT = "DIRECT";

    /**
     * Default constructor. Could be used as a Java Bean.
     */
    public ProxySettingsVO() {
        // Fields keep their initial values: empty strings, port -1 and both flags false, which
        // callers treat as "no proxy".
        super();
    } // End default constructor
    /**
     * Additional constructor for this class. Used with "known proxyHost"
     */
    public ProxySettingsVO(String proxyType, String proxyHost, int proxyPort) {
        super();
        // Goes through the setters, so overriding them in a subclass also changes construction.
        this.setProxyType(proxyType);
        this.setProxyHost(proxyHost);
        this.setProxyPort(proxyPort);
    } // End additional constructor
    /**
     * Returns the proxyDomain.
     */
    public String getProxyDomain() {
        return proxyDomain;
    }
    /**
     * get the proxy host to be used.
     */
    public String getProxyHost() {
        return proxyHost;
    } // End getProxyHost ()
    /**
     * get the port to be used.
     */
    public int getProxyPort() {
        return proxyPort;
    }// End getProxyPort ()
	/**
	 * get the Proxy protocol to be used.
	 */
	public String getProxyType() {
		return proxyType;
	}
    /**
     * Gets the userId.
     */
    public String getProxyUserId() {
        return proxyUserId;
    }
    /**
     * Gets the userPassword.
     */
    public String getProxyUserPassword() {
        return proxyUserPassword;
    }
    /**
     * Returns whether proxy authentication is enabled
     */
    public boolean isProxyAuthenticationEnabled() {
        return proxyAuthenticationEnabled;
    }// End isProxyAuthenticationEnabled ()

    /**
     * Returns information if the proxy settings has been updated or not
     */
    public boolean isProxyEnabled() {
		// True once a host has been set by the factory; the VO itself does not link this flag to
		// proxyHost.
		return proxyEnabled;
    }// End isProxyEnabled ()
    /**
     * Sets the flag whether proxy authentication is enabled
     */
    public void setProxyAuthenticationEnabled(boolean b) {
        this.proxyAuthenticationEnabled = b;
    }
    /**
     * Sets the proxyDomain.
     */
    public void setProxyDomain(java.lang.String newProxyDomain) {
        proxyDomain = newProxyDomain;
    }
    /**
     * Sets an indicator whether the ProxySettingsVO has been updated fro
     * the environment
     */
    public void setProxyEnabled( boolean newProxyEnabled) {
        // Set by the factory only when a non-empty host is present; callers use it to decide
        // whether to go through the proxy.
        proxyEnabled = newProxyEnabled;
    }// End setProxyEnabled ( boolean )
    /**
     * Sets the proxyHost.
     */
    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }// End setProxyHost ( String )
    /**
     * Sets the proxyPort.
     */
    public void setProxyPort(int proxyPort) {
        // -1 means no port was configured; no range check is made here.
        this.proxyPort = proxyPort;
    }// End setProxyPort ( int )
	/**
	 * Sets the proxyProtocol.
	 */
	public void setProxyType(String proxyType) {
		// Expected to be one of PROXY, SOCKS or DIRECT; the factory caches only the first two.
		this.proxyType = proxyType;
	}
    /**
     * Sets the userId.
     */
    public void setProxyUserId(java.lang.String newProxyUserId) {
        proxyUserId = newProxyUserId;
    }// End setProxyUserId ( String )
    /**
     * Sets the userPassword.
     */
    public void setProxyUserPassword(
            java.lang.String newProxyUserPassword) {
        proxyUserPassword = newProxyUserPassword;
    }// End setProxyUserPassword ( String )
    /**
     * Returns a String version of the ProxySettingsVO
     */
    public String toString () {
        // The password is left out so that the debug log in the factory does not print it.
        StringBuffer s = new StringBuffer();
        s.append("ProxySettings[");
        s.append("userId: ");
        s.append(getProxyUserId());
        s.append(", host: ");
        s.append(getProxyHost());
        s.append(", port: ");
        s.append(getProxyPort());
        s.append(", domain: ");
        s.append(getProxyDomain());
        s.append(", proxyType: ");
        s.append(getProxyType());
        s.append(", isProxyEnabled: ");
        s.append(isProxyEnabled());
        s.append(", isProxyAuthenticationEnabled: ");
        s.append(isProxyAuthenticationEnabled());
        s.append("]");
        return s.toString();
    }

} // End ProxySettingsVO()
