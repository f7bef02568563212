/*
 * Dispatches a conversion to the converter registered under the exact runtime class name of the
 * input object, using a map supplied through setConverterMap before use. Unlike the encoder
 * facade, the null and unregistered cases throw ObjectGraphConversionException straight to the
 * caller. The delegate's result or exception passes through unchanged.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;

import java.util.Map;

/**
 * 
 * This class acts as a facade for converting from one type to another.
 */
public class MultiObjectGraphConverter implements ObjectGraphConverter {

    //Property name constants
    private static final String ERROR_CODE_OBJECT_NULL = "object.null";
    private static final String ERROR_CODE_NO_OGC_REGISTERED = "no.objectgraphconverter.registered";

    // Map registered converters
    private Map<String, ObjectGraphConverter> converterMap;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter#convert(java.lang
     * .Object)
     */
    @Override
    public Object convert(final Object object)
            throws ObjectGraphConversionException {
        if (object == null) {
            throw new ObjectGraphConversionException(
                    "Object cannot be null!!", this, ERROR_CODE_OBJECT_NULL);
        }
        // Nested classes appear here in binary form such as Outer$Inner, so map keys must use that
        // same form.
        String className = object.getClass().getName();
        ObjectGraphConverter objectGraphConverter = converterMap
                .get(className);
        if (objectGraphConverter == null) {
            throw new ObjectGraphConversionException(
                    "No ObjectGraphConverter registered for object of type '"
                            + className + "'", this, ERROR_CODE_NO_OGC_REGISTERED);
        }
        // Whatever the delegate returns is handed back as is; this facade adds no check on its
        // type.
        return objectGraphConverter.convert(object);
    }

    /**
     * setter for configuration of map.
     * 
     * @param converterMap
     *            the converterMap to set
     */
    public void setConverterMap(
            final Map<String, ObjectGraphConverter> converterMap) {
        this.converterMap = converterMap;
    }

}
