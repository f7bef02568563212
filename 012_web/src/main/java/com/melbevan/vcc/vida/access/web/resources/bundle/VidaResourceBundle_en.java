package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_en
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * This selects the file ApplicationTexts.en.resx.
     */
    protected static final String languageName = ".en";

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

        // Uses this class's own static hash, so English texts are cached once for all instances.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
