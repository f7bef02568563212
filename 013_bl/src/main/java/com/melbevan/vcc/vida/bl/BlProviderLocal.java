package com.melbevan.vcc.vida.bl;

/**
 * The Class BlProviderLocal. 
 * 
 * Provides the business logic handlers through the local 
 * EJB JNDI prefix.
 * 
 * <p>
 * 
 * @see BlProvider
 * 
 */

class BlProviderLocal extends BlProviderHelper implements BlProvider {

    /** The Constant PREFIX. */
    private static String PREFIX = "local:ejb/vida.";

    /**
     * Instantiates a new BlProviderLocal.
     */
    protected BlProviderLocal() {
        // Uses the same "local:ejb/vida." prefix as BlProviderWas, so both resolve identical
        // names.
        super(PREFIX);
    }

}
