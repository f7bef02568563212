package com.melbevan.vcc.vida.access.web.proxy;

import ca.beq.util.win32.registry.RegistryException;
import ca.beq.util.win32.registry.RegistryKey;
import ca.beq.util.win32.registry.RegistryValue;
import ca.beq.util.win32.registry.RootKey;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.Base64Coder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.log4j.Logger;

/**
 * This class is used to retrieve the correct proxy settings for a URL.
 * 
 */
public class ProxySettingsFactory {
    /**
     * Lazily created by singleton() with an unsynchronized null check, so two threads calling it
     * at the same time can each build an instance.
     */
    private static ProxySettingsFactory instance = null ;
    /*  used to store the properties file. */
    private Properties proxyProperties;
    
    /**
     * These three strings are kept non-null; empty means "not configured" or "not loaded yet", and
     * every check in getProxySettings compares against "".
     */
    private String configScriptUrl = "";
    private String autoConfigJSURL = "";
    private String autoConfigJSScript = "";
    
    /**
     * Maps a proxy host to its ProxySettingsVO; the same object is handed to callers, so changes
     * made through addUserInformationToProxyHostCache are seen by every later lookup.
     */
    private Hashtable proxySettingsHashtable = null;
    /**
     * Maps an exact destination URL string to the proxy host the script chose for it; two
     * spellings of the same URL are cached separately.
     */
    private Hashtable urlToProxyHashtable = null;
    // Logger
    private static Logger log = Logger.getLogger( com.melbevan.vcc.vida.access.web.proxy.ProxySettingsFactory.class ) ;
    /**
     * System property that points to the proxy settings file 
     */
    public static String SYSTEMPROPERTY_PROXYSETTINGS = "app.proxy.properties";
    /*
     * Property names for configuration properties of the Proxy module
     */
    private static String AUTOCONFIGJS_URL = "AutoConfigJSURL";
    public static String CONFIGSCRIPT_URL = "configScriptURL";

    /*
     * private Constructor for the class so that it is possible to obtain a
     * reference of the object only through the factory method
     */
    private ProxySettingsFactory() {
        // An unset property yields "", so the check below treats missing and empty alike.
        String fileName = System.getProperty(SYSTEMPROPERTY_PROXYSETTINGS, "");

        if (log.isDebugEnabled()) {
            log.debug("Proxy System Property: " + SYSTEMPROPERTY_PROXYSETTINGS);
        }

        if (log.isInfoEnabled()) {
            log.info("Proxy Properties: " + fileName);
        }

        // When no file is given, proxyProperties stays null, and getProxySettings then cannot fall
        // back to file settings and returns an empty ProxySettingsVO.
        if ((fileName != null) && (!fileName.equals(""))) {
            try {
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader(fileName));
                String oneLine = null;
                //Loading the file into a properties collection
                proxyProperties = new Properties();
                // Lines are split by hand on the first '=' instead of using Properties.load, so
                // '#' comments, ':' separators and escapes get no special handling; a line like
                // "a=b=c" gives key "a" and value "b=c". Keys are not trimmed, only values.
                for (oneLine = bufferedReader.readLine(); oneLine != null; oneLine = bufferedReader
                        .readLine()) {
                    //Separating key and value and add the entries
                    // onto the hash-table
                    // Ending individual key
                    int equalPos = oneLine.indexOf("=");
                    // Lines without a key/value pair are skipped
                    if (equalPos < 0) {
                        continue;
                    }
                    String property = oneLine.substring(0, equalPos);
                    // Starting at the position after = to the end
                    String value = oneLine.substring(equalPos + 1);
                    // A repeated key keeps its last value.
                    proxyProperties.put(property, value.trim());
                    if (log.isDebugEnabled()) {
                        log.debug("Loading Proxy properties " + property + "="
                                + ("userPassword".equals(property) ? "****" : value));
                    }
                }
                // Not reached if readLine throws, so the reader is then left open.
                bufferedReader.close();
                log.debug("Proxy properties were successfully loaded");
            } catch (IOException e) {
                /*
                 * File missing - Log message
                 */
                log.error("Proxy Properties file, " + fileName
                        + ", was not found. Proxy not set");
            }
        } else {
            /*
             * Environment setting not set
             */
            log.error("The environment setting, "
                            + SYSTEMPROPERTY_PROXYSETTINGS
                            + ", was not found or set. Proxy not set");
        } // End else
        /*
         * Create a Hashtable to store translations between
         * destinationURL and proxyHost
         */
        urlToProxyHashtable = new Hashtable();
        /*
         * Create a Hashtable to store proxySettings with
         * the proxyHost as the key.
         */
        proxySettingsHashtable= new Hashtable();
        
        // Intialize the ProxyConfigScriptURL
        RegistryKey regKey = new RegistryKey(RootKey.HKEY_CURRENT_USER,
				"Software\\Microsoft\\Windows\\CurrentVersion\\Internet Settings");
	    // The registry value takes precedence: configScriptURL from the file is read only when the
	    // registry gives no AutoConfigURL.
	    if (regKey.exists())
	    {
		    try {
			    RegistryValue regValue;
			    regValue = regKey.getValue( "AutoConfigURL" ); //$NON-NLS-1$
		        // A missing value raises RegistryException, which only logs, so configScriptUrl
		        // stays "".
		        String temp = (String)regValue.getData();
		        setConfigScriptUrl( temp ) ;
		    } catch (RegistryException re) {
		        log.debug("Unable to read Windows registry key AutoConfigURL: " + re.getMessage());
		    }
	    }
	    if ( getConfigScriptUrl().equals( "" ) && proxyProperties != null ) {
	        // Initialize the ProxyConfigScriptURL
	        setConfigScriptUrl( proxyProperties.getProperty ( CONFIGSCRIPT_URL , "" ) ) ;
	    }
	    if (log.isDebugEnabled()) {
            log.debug("ProxyConfigScriptURL Property: " + CONFIGSCRIPT_URL);
        }
        if (log.isInfoEnabled()) {
            log.info("ProxyConfigScriptURL: " + getConfigScriptUrl() ) ;
            }
        // Order matters: an .ins file is read first to find the script URL; any other URL is
        // used as the script URL directly; the script is then fetched from whatever URL resulted,
        // which may be "".
        try {
	        // Get the Address to AutoConfigJSScript
	        if ( getConfigScriptUrl().endsWith( ".ins" ) ) {
	            loadAutoConfigJSURL( getConfigScriptUrl() ) ;
	        }
	        // Verify if the ConfigScriptURL is a AutoConfigJSScript
	        else {
		        // Use as AutoConfigJSURL
	            log.debug("Using ProxyConfigScriptURL as AutoConfigJSURL, removing ProxyConfigScriptURL");
	            setAutoConfigJSURL( getConfigScriptUrl() );
	        }
	        // Load the AutoConfigJSScript using AutoConfigJSURL
	        loadAutoConfigJSScript( getAutoConfigJSURL() ) ;
	        
        } catch ( Exception e ) {
            // A failure here leaves the factory usable; getProxySettings retries both loads while
            // the URL or script is still empty.
            log.error( "Error initializing: ", e ) ;
        }

    } //End default constructor ()
    /**
     *  This method adds user information to the ProxySettings already
     * in the ProxySettingsHashtable. The proxyHost is used to locate
     * the correct entry in the hashtable
     */
    public boolean addUserInformationToProxyHostCache(String proxyHost,
            String proxyUserId, String proxyUserPassword) {
        //The proxyHost must exist!
        ProxySettingsVO proxySettingsVO = (ProxySettingsVO) proxySettingsHashtable
                .get(proxyHost);
        // Returns false without adding anything when the host has not been cached by an earlier
        // PROXY or SOCKS lookup.
        if (proxySettingsVO != null) {
            //Job. Updating ProxySettings for proxyHost
            proxySettingsVO.setProxyUserId(proxyUserId);
            proxySettingsVO.setProxyUserPassword(proxyUserPassword);
            // Authentication is switched on even when the user ID passed in is empty.
            proxySettingsVO.setProxyAuthenticationEnabled(true);
            //Updated
            return true;
        } //Job done
        // proxyHost not in the cache
        return false;
    } //End addUserInformationToProxyHost (String, String, String)
    /**
     * Creates a new instance of the proxyUtilities. 
     * Implemented as a singleton. 
     */
    public static ProxySettingsFactory singleton() {
        // Not thread-safe; see the instance field.
        if ( instance == null ) {
            instance = new ProxySettingsFactory() ;
        }
        return instance ;
    } // End singleton()
    /**
     * Returns the autoConfigJsScript
     * @return String
     */
    public String getAutoConfigJSScript() {
        return autoConfigJSScript;
    }

    /**
     * Returns the autoConfigJsURL
     * @return String
     */
    public String getAutoConfigJSURL() {
        return autoConfigJSURL;
    }

    /**
     * Returns the configScriptUrl
     * @return String
     */
    public String getConfigScriptUrl() {
        return configScriptUrl;
    }

    /**
     *  Method that returns the proxySettings for a specific destination URL.
     * Throws an exception if the proxyScript file is missing
     * @return ProxySettingsVO      Value Object with proxySettings
     */
    public ProxySettingsVO getProxySettings(String destinationURL)
            throws VidaException {
        // destinationURL must not be null!!
        if ((destinationURL == null) || destinationURL.equals("")) {
            //NULL as argument - return empty settings
            return new ProxySettingsVO();
        } //Job done
        // Get the AutoConfigJSURL if necessary
        if ( !getConfigScriptUrl().equals ( "" ) &&
        	 getAutoConfigJSURL().equals( "" ) ) {
        		// Lazy retry for a start-up load that failed; a failure now is rethrown to the
        		// caller as VidaException, unlike in the constructor.
        		try {
					loadAutoConfigJSURL( getConfigScriptUrl() );
        		} catch ( Exception e ) {
        			// Could not load the AutoConfigJSURL
					throw new VidaException ( e.getMessage() );
			    }
        }
        // Get the AutoConfigJS Script if necessary
        if ( !getAutoConfigJSURL().equals( "" ) &&
        	 getAutoConfigJSScript().equals( "" ) ) {
        		try {
					loadAutoConfigJSScript( getAutoConfigJSURL() );
        		} catch ( Exception e ) {
        			// Could not load the AutoConfigJS Script
					throw new VidaException ( e.getMessage() );
			    }
        }
        
        // Taking a quick look in the cache
        if (log.isDebugEnabled())
			log.debug("Getting ProxySettings for destinationURL: "
					+ destinationURL.toString() + ", host: " + destinationURL);
        
        // Stays null on a cache miss, which selects the script-evaluation branch below.
        ProxySettingsVO proxySettingsVO = null;
        // Find proxyHost
        String proxyHost = (String) urlToProxyHashtable.get(destinationURL);
        // Find proxySettings for proxyHost
        if (proxyHost != null) {
            proxySettingsVO = (ProxySettingsVO)proxySettingsHashtable.get(proxyHost);
        } // End if (proxyHost != null)
        try {
            // A script is evaluated only when both the config script URL and the script text are
            // set. If the script was fetched from a file-configured URL while configScriptUrl is
            // "", this branch is skipped and the file settings are used.
            if ((proxySettingsVO == null) &&
                 !getConfigScriptUrl().equals ( "" ) && 
                 !getAutoConfigJSScript().equals ( "" )) {
                //URL was not in the cache so will update the cache
                // and get new settings
                log.debug("URL was not found in proxyCache");
                
                // The false flag tells commons-httpclient the string is not already escaped.
                URI uri = new URI( destinationURL, false ) ;
                // Getting proxySettings for the destinationURL
                ProxySettingsVO [] proxyArray = 
                    AutoProxy.getProxies ( uri, getAutoConfigJSScript());
                if ((proxyArray != null) && (proxyArray.length != 0)) {
                    //Found at least one
                    log.debug("Found " + proxyArray.length + " proxies");
                    
                    // Only the first proxy the script returns is used; any others are ignored.
                    proxySettingsVO = proxyArray[0];
                    if (proxySettingsVO.getProxyType().equals(ProxySettingsVO.PROXY) ||
                            proxySettingsVO.getProxyType().equals(ProxySettingsVO.SOCKS)) {
                        //Added to "cache"
                        urlToProxyHashtable.put ( destinationURL ,
                                proxyArray [ 0 ].getProxyHost () ) ;
                        // Another URL may already have cached this host; that earlier object is
                        // returned so all URLs that share a host share one settings object.
                        proxySettingsVO = ( ProxySettingsVO ) proxySettingsHashtable.get (
                                proxyArray [ 0 ].getProxyHost () ) ;
                        // Was added already. Returning values
                        if ( proxySettingsVO != null ) {
							return proxySettingsVO ;
                        } // Now will have to add 
                        proxySettingsVO = proxyArray[0];
                        // Proxy Host not mepty
                        if ( proxySettingsVO.getProxyHost() != null && 
                      		   !proxySettingsVO.getProxyHost().equals( "" ) )  {
							// The proxy is marked enabled only when a host is present; the VO is
							// cached under its host even when that host is "".
							proxySettingsVO.setProxyEnabled( true ) ;
						}
						proxySettingsHashtable.put( proxySettingsVO.getProxyHost(), proxySettingsVO ) ;
					} // End if PROXY or SOCKS
                    else {
                        //Do not add to hashtable, will return back to caller
                        return proxySettingsVO;
                    }
                    // Reached after a new PROXY or SOCKS entry has been cached; DIRECT and any
                    // other type return earlier without being cached.
                    return  proxySettingsVO;
                }
                // Falls through to the properties-file settings below.
                log.debug("No Proxy was found for url in proxyScript");
            }
            else {
                if(proxySettingsVO != null) {
                    //Ta-dah.. It was found.
                    log.debug("URL was found in proxyCache");
                    return  proxySettingsVO;
                } // End if(proxySettingsVO != null)
                // Reached on a cache miss when no script is available, so in fact the URL was not
                // found in the cache here.
                log.debug("URL was found in proxyCache");
            }
        } catch ( Exception e ) {
            // Errors from URI parsing or script evaluation are only logged; the file-based
            // settings below are still returned.
            log.error( e ) ;
        } // End try/catch
       
        // A new object is built on every call, so file-based settings are never cached and updates
        // from addUserInformationToProxyHostCache do not apply to them.
        if (proxyProperties != null) {
            /*
             *  Used to read the property file
             */
            proxySettingsVO = new ProxySettingsVO();
            proxySettingsVO.setProxyUserId(proxyProperties.getProperty("userId",
                    ""));
            try {
                // Decoding passcode
                String userPassword = proxyProperties.getProperty(
                        "userPassword", "");
                // The stored password is Base64 encoded; a decode failure leaves it as "" and does
                // not stop the lookup.
                if(!(userPassword.equals(""))) {
                    proxySettingsVO.setProxyUserPassword(Base64Coder
                            .decode(userPassword));
                }
            } catch (Exception e) {
                // Set to empty string if not set
                proxySettingsVO.setProxyUserPassword("");
            }
            proxySettingsVO.setProxyHost(proxyProperties.getProperty("server",
                    ""));
            String port = proxyProperties.getProperty("port", "-1");
            // getProperty returns "" for a key written with an empty value, and parseInt("") would
            // throw, so that case is mapped to -1.
            if (port == null || "".equals(port)) {
                port = "-1";
            } // End if (port == null || "".equals(port))
            proxySettingsVO.setProxyDomain(proxyProperties.getProperty(
                    "domain", ""));
            // A non-numeric port value throws NumberFormatException out of this method.
            proxySettingsVO.setProxyPort(Integer.parseInt(port));
            proxySettingsVO.setProxyType("PROXY");
            
            //Default. Once we have a value, this will be enabled
            if (proxySettingsVO.getProxyHost() != null
                    && !proxySettingsVO.getProxyHost().equals("")) {
                // Authentication is enabled only together with a host, and only when a user ID is
                // set; a password alone does not enable it.
                proxySettingsVO.setProxyEnabled(true);
                //if a userId is specified, then consider proxy authentication enabled
                if (proxySettingsVO.getProxyUserId() != null && 
                    !proxySettingsVO.getProxyUserId().equals("")) {
                        proxySettingsVO.setProxyAuthenticationEnabled(true);
                    } //End if proxySettingsVO.getProxyUserId() != null && !proxySettingsVO.getProxyUserId().equals("")
            } //Job for environment Done.
            if (log.isDebugEnabled()) {
                log.debug("ProxySettings: " + proxySettingsVO.toString());
            }
            
            return proxySettingsVO;
        }
        //Job not finished
        // Error - no properties file/could not find url
        log.error("Properties file is missing. Returning empty settings");
        
        // Reached when no properties file was loaded and no script gave a proxy; the defaults mean
        // no proxy.
        return new ProxySettingsVO();
    } // End getProxySettings( String )
    /**
     *  Loads the autoConfigJsScript given by the URL in the argument.
     * Exception is thrown if it cannot find URL and stores the script in
     * property autoConfigJSScript
     * @param anyAutoConfigJSURL    URL for the JsScript
     * @throws Exception
     */
    private void loadAutoConfigJSScript(String anyAutoConfigJSURL)
            throws Exception {
        // Clear JSScript if the url is missing.
        if ( (anyAutoConfigJSURL == null) || (anyAutoConfigJSURL.equals("")) ) {
            //Not loading using null or empty as argument
            autoConfigJSScript = "";
            // Clearing the script here also stops getProxySettings from evaluating an older
            // script.
            log.debug("AutoConfigJSURL missing, not loading JSScript");
            return;
        } //Job done (empty string returned)
        //Loading url using HTTP
        HttpClient client = new HttpClient();
        HttpMethod getAutoconfigMethod = new GetMethod(anyAutoConfigJSURL);
        // Loading JSScript using the usrl in the argument
        try {
            // The HTTP status is not checked, so an error page body would be stored as the script.
            client.executeMethod(getAutoconfigMethod);
            autoConfigJSScript = getAutoconfigMethod.getResponseBodyAsString();
            // Skipped when executeMethod or reading the body throws, so the connection is then not
            // released.
            getAutoconfigMethod.releaseConnection();
            // Log message
            log.debug("AutoConfigJSScript is loaded");
        } catch (Exception e) {
            log.error("Could not find AutoConfigJSScript using url "
                            + anyAutoConfigJSURL, e);
            throw e;
        } // End catch

    } // End loadAutoConfig ( String )
    /**
     * retrieves autoconfig url property from the ins file specified by anyConfigScriptUrl
     * Exception is thrown if it can not find url and sets the property to ""
     * @param anyConfigScriptUrl - the url of the ins file
     */
    private void loadAutoConfigJSURL(String anyConfigScriptUrl) throws Exception {
        if ( (anyConfigScriptUrl == null) || (anyConfigScriptUrl.equals("")) )  {
            //not loading using null or empty as argument
            autoConfigJSURL = "";
            // Clears only the script URL; configScriptUrl and the already loaded script are left
            // as they are.
            return;
        }
        //Loading url using HTTP 
        HttpClient client = new HttpClient();
        HttpMethod getInsMethod = new GetMethod(anyConfigScriptUrl);
        //Loading AutoConfigJSURL from url
        try {
            client.executeMethod(getInsMethod);
            Properties configProps = new Properties();
            // The .ins body is parsed as Java properties, so only a key spelled exactly
            // AutoConfigJSURL is found; "" results if it is absent.
            configProps.load(getInsMethod.getResponseBodyAsStream());
            getInsMethod.releaseConnection();
            autoConfigJSURL = configProps.getProperty(AUTOCONFIGJS_URL, "");
            if (log.isDebugEnabled()) {
                log.debug("AutoConfigJSURL Property: " + AUTOCONFIGJS_URL);
            }
            if (log.isInfoEnabled()) {
                log.info("AutoConfigJSURL: " + getAutoConfigJSURL());
            }
        } catch ( UnknownHostException uhe ) {
            log.error( "UnknownHostException caught: ", uhe );
            log.info( "Clearing config script settings" );
            // An unknown host clears all three values and is not rethrown, so the later lazy
            // checks in getProxySettings no longer retry and lookups use the properties file.
            autoConfigJSScript = "";
            autoConfigJSURL = "";
            configScriptUrl = "";
        } catch (Exception e) {
            //could not find url
            log.error("Could not find property: " + AUTOCONFIGJS_URL 
             		+ " using url: " + anyConfigScriptUrl, e);
             		//Cleaning and rethrowing
			autoConfigJSURL = "";
			// Other failures leave configScriptUrl set, so the next getProxySettings call retries
			// this load.
			throw e;
        } 
    } //End loadAutoConfigJSURL( String ) 
    /**
     * Sets the autoConfigJSURL
     * @param autoConfigJSURL The autoConfigJSURL to set
     */
    public void setAutoConfigJSURL(String autoConfigJSURL) {
        this.autoConfigJSURL = autoConfigJSURL;
    }

    /**
     * Sets the configScriptUrl
     * @param configScriptUrl The configScriptUrl to set
     */
    public void setConfigScriptUrl(String configScriptUrl) {
    	this.configScriptUrl = configScriptUrl;
    }
} // End ProxySettingsFactory ();
