package com.melbevan.vcc.jang.messaging;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.pool.BasePoolableObjectFactory;

/**
 * Makes the SAX parsers held in a commons-pool <code>ObjectPool</code>.
 */
public class SaxParserPoolableObjectFactory extends BasePoolableObjectFactory {

    private boolean validating;

    private boolean namespaceAware;

    /**
     * Each parser gets a new SAXParserFactory with the current flags. Set them before the pool
     * makes parsers, since a change reaches only parsers made later.
     */
    public Object makeObject() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(validating);
        factory.setNamespaceAware(namespaceAware);
        return factory.newSAXParser();
    }

    public void passivateObject(Object obj) throws Exception {
        // a parser goes back to the pool in its initial state
        ((SAXParser) obj).reset();
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }
}
