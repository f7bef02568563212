package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_en_GB
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * This selects the file ApplicationTexts.en-GB.resx.
     */
    protected static final String languageName = ".en-GB";

    // Constructor > none
    // Methods
    /**
     * Retrieves the object associated with the passed in key.  If one is not
     * found null is return instead.
     *
     * @param key
     *      The key to retrieve
     *
     * @return
     *      The value associated with the key if found, null otherwise
     */
    protected Object handleGetObject(String key) {
        String answer = null;

        // Loaded at most once per class while loading succeeds; on failure the field stays null
        // and every lookup tries the file again.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
