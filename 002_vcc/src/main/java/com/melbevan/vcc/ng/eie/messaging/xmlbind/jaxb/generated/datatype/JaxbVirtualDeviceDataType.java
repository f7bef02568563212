package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;

public interface JaxbVirtualDeviceDataType {


    /**
     * Gets the value of the content property.
     *
     * @return
     *         possible object is
     *         {@link JaxbSupportedDataType }
     *
     */
    JaxbSupportedDataType getContent();

    /**
     * Sets the value of the content property.
     *
     * @param value
     *        allowed object is
     *        {@link JaxbSupportedDataType }
     *
     */
    void setContent(JaxbSupportedDataType value);

}
