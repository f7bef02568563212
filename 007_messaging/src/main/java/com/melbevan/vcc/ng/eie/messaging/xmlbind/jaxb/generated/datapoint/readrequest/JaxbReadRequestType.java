package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest;

import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import java.util.List;

public interface JaxbReadRequestType
{


    /**
     * Gets the value of the header property.
     * 
     * @return
     *         possible object is
     *         {@link JaxbHeaderType }
     *         
     */
    JaxbHeaderType getHeader();

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbHeaderType }
     *     
     */
    void setHeader(JaxbHeaderType value);

    /**
     * Gets the value of the dataPointID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getDataPointID();

    /**
     * Sets the value of the dataPointID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setDataPointID(String value);

	List getAny();
}
