package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_en_US
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * This selects the file ApplicationTexts.en-US.resx.
     */
    protected static final String languageName = ".en-US";

    // Constructor > none
    // Methods
    protected Object handleGetObject(String key) {
        String answer = null;

        // Uses this class's own static cache, which is separate from the other English bundles.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
