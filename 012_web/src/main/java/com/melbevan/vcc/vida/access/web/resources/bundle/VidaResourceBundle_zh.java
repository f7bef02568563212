package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_zh
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * The plain zh bundle reads the same file as zh_TW, ApplicationTexts.zh-TW.resx.
     */
    protected static final String languageName = ".zh-TW";

    // Constructor > none
    // Methods
    protected Object handleGetObject(String key) {
        String answer = null;

        // The cache is separate from zh_TW's, so the shared file can be parsed once for each
        // class.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
