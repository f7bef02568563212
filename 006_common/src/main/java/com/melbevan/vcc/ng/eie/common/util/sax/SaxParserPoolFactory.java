/*
 * Pool object factory whose makeObject builds a new SAXParser on each call, configured from the
 * namespaceAware and validating flags. Set both flags before the pool creates parsers, because
 * parsers already made keep the settings they were built with.
 */
package com.melbevan.vcc.ng.eie.common.util.sax;

import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.pool.BasePoolableObjectFactory;

public class SaxParserPoolFactory extends BasePoolableObjectFactory{
    
    private boolean namespaceAware = false;
    private boolean validating = false;

    @Override
    public Object makeObject() throws Exception {
        // A fresh factory per call, so each parser gets exactly the current flag values.
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setNamespaceAware(namespaceAware);
        parserFactory.setValidating(validating);
        // Block external entities; a validating parser may still need the external DTD
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // With validating true, this feature is left at the factory's default.
        if (!validating) {
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        return parserFactory.newSAXParser();
    }

    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public boolean isValidating() {
        return validating;
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }

}
