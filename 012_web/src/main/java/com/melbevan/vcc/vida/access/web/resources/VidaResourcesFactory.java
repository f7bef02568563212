package com.melbevan.vcc.vida.access.web.resources;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.PropertyMessageResourcesFactory;

/**
 * Implements the factory class for getting VidaResources.
**/
public class VidaResourcesFactory
    extends PropertyMessageResourcesFactory {

    /* Methods */
    /**
     * Create a MessageResources instance using the custom VidaResources
     * subclass.
    **/
    public MessageResources createResources(String config) {
        // Struts calls this for each configured resource set, and every resulting set uses
        // VidaResources lookups.
        return new VidaResources(this, config);
    }
}
