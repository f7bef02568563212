package com.melbevan.vcc.vida.bl;

/**
 * The Class BlProviderJboss.
 * 
 * <p>
 * 
 * BlProviderJboss provides the business logic handlers 
 * when running in a JBoss server.
 * 
 * <p>
 * 
 * @see BlProvider
 * @see BlProviderHelper
 * 
 */

public class BlProviderJboss extends BlProviderHelper implements BlProvider {

    /** The Constant PREFIX. */
    private static String PREFIX = "vida.";

    /**
     * Instantiates a new BlProviderJboss.
     */
    protected BlProviderJboss() {
        // Passing "vida." gives JNDI names such as "vida.CountryHandlerLocal" for every handler.
        super(PREFIX);
    }

}
