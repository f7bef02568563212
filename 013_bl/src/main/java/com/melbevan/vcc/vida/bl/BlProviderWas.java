package com.melbevan.vcc.vida.bl;

/**
 * The Class BlProviderWas.
 * 
 * <p>
 * 
 * BlProviderWas provides the business logic handlers 
 * when running in a WAS server.
 * 
 * <p>
 * 
 * @see BlProvider
 * @see BlProviderHelper
 * 
 */
public class BlProviderWas extends BlProviderHelper implements BlProvider {

    /** The Constant PREFIX. */
    private static String PREFIX = "local:ejb/vida.";

    /**
     * Instantiates a new BlProviderWas.
     */
    protected BlProviderWas() {
        // Gives names such as "local:ejb/vida.CountryHandlerLocal"; this also overwrites the
        // shared static prefix.
        super(PREFIX);
    }
    
}
