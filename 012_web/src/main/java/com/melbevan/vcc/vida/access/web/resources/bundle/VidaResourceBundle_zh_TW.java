package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_zh_TW
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * The same file as the plain zh bundle, ApplicationTexts.zh-TW.resx.
     */
    protected static final String languageName = ".zh-TW";

    // Constructor > none
    // Methods
    protected Object handleGetObject(String key) {
        String answer = null;

        // Uses this class's own static cache, which is separate from the zh bundle's even though
        // both read the same file.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
