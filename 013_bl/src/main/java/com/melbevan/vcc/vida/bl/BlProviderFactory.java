package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.file.VidaConfig;

/**
 * The Class BlProviderFactory.
 * 
 * <p>
 * 
 * BlProviderFactory help to deliver the BlProvider which in turn will provide the business logic
 * handlers. The actual returned implementation of the BlProvider interface is determined by the
 * application server type configured in the VIDA configuration.
 * 
 * <p>
 * 
 * @see com.melbevan.vcc.vida.data.file.VidaConfig#isJBOSSApplicationServer()
 * 
 */
public class BlProviderFactory {

    /**
     * Stays at -1 until the first getBlProvider call, then holds JBOSS or WAS; it is re-read from
     * configuration on every call.
     */
    private static int applicationServer = -1;

    private static final int JBOSS = 1;
    private static final int WAS = 2;


    /**
     * Gets the business logic provider implementation that will match the application server type
     * configured in the VIDA configuration.
     * 
     * @return the BlProvider
     */
    public static BlProvider getBlProvider() {
        // Runs on every call, so a change in VidaConfig takes effect for the next provider
        // returned.
        setApplicationServer();
        BlProvider blProvider = null;
        if (applicationServer == JBOSS) {
            blProvider = new BlProviderJboss();
        } else if (applicationServer == WAS) {
            blProvider = new BlProviderWas();
        }

        // A new provider is built on each call; since setApplicationServer always picks JBOSS or
        // WAS, the result is not null.
        return blProvider;
    }

    /**
     * Sets the application server type based on the configuration: JBOSS if configured,
     * otherwise WAS.
     */
    private static void setApplicationServer() {

        // Any configuration other than JBoss falls through to WAS, so WAS is the default.
        if (VidaConfig.isJBOSSApplicationServer()) {
            applicationServer = JBOSS;
        } else {
            applicationServer = WAS;
        }

    }
}
