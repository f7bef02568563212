package com.melbevan.vcc.vida.access.web.resources.bundle;

/**
 * Implements a custom Java Resource Bundle for the VIDA application.
**/
public class VidaResourceBundle_bn
    extends VidaResourceBundle
{
    /**
     * Does not look up a text value for the label; the key itself is
     * returned.
     *
     * @param key
     *      The key to search on
     * @return
     *      The key itself.
     */
    protected Object handleGetObject(String key)
    {
        // Every key returns itself, so no bundle above this one is ever consulted.
        return key;
    }
}
