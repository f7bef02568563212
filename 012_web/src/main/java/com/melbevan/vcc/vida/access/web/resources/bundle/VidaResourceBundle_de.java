package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_de
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * This selects the file ApplicationTexts.de-DE.resx.
     */
    protected static final String languageName = ".de-DE";

    // Constructor > none
    // Methods

    /**
     * Gets the object associated with the passed in key.
     *
     * @param key
     *      The Key for which to return a value.
     *
     * @return
     *      The value associated with the key, null if not found
     */
    protected Object handleGetObject(String key) {
        String answer = null;

        // This reads the private static hash of this class, so the German texts are cached apart
        // from the base bundle and the other languages.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
