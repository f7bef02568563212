package com.melbevan.vcc.vida.access.web.resources.bundle;

import java.util.HashMap;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_zh_CN
    extends VidaResourceBundle {
    // Attributes
    private static HashMap hash = null;
    /**
     * This selects the file ApplicationTexts.zh-CN.resx.
     */
    protected static final String languageName = ".zh-CN";

    // Constructor > none
    // Methods
    protected Object handleGetObject(String key) {
        String answer = null;

        // Uses this class's own static cache; it stays null and is retried if loading failed.
        if (this.hash == null) {
            this.hash = this.loadHash(this.languageName);
        }

        answer = (String) handleGetObject(key, hash);

        return answer;
    }
}
