package com.melbevan.vcc.ng.eie.messaging.xmlbind;

import com.melbevan.vcc.ng.eie.messaging.xmlbind.exception.MessageEncodingException;

/**
 * This interface defines the encoding of a Jaxb (XML decoded)
 * object into a string
 *
 */
public abstract class MessageToStringEncoder
{
    /** The Jaxb Root element type that will be used */
    
    private Class rootElementType;

    /**
     * Encodes a Jaxb POJO into a String
     */
    public abstract String encodeToString(Object message)
                            throws MessageEncodingException;

    /**
     * Returns whatever was last set, or null if nothing was set yet; the subclass derives its JAXB
     * context from this type's package.
     */
    public Class getRootElementType()
    {
        return this.rootElementType;
    }

    public void setRootElementType(Class rootElement)
    {
        this.rootElementType = rootElement;
    }
    
}
