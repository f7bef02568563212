package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;

import java.util.List;

/**
 * Content of an event notification: data, header, a data point ID and wildcard content. The
 * unmarshaller reads dataPointID as an attribute with no namespace.
 */
public interface JaxbEventNotificationType {


    /** 
     * Gets the value of the data property.
     * 
     * @return 
     *     possible object is
     *     {@link JaxbSupportedDataType }
     *     
     */
    public JaxbSupportedDataType getData();

    /** 
     * Sets the value of the data property.
     * 
     * @param value 
     *     allowed object is
     *     {@link JaxbSupportedDataType }
     *     
     */
    public void setData(JaxbSupportedDataType value);

    /** 
     * Gets the value of the header property.
     * 
     * @return 
     *     possible object is
     *     {@link JaxbHeaderType }
     *     
     */
    public JaxbHeaderType getHeader();

    /** 
     * Sets the value of the header property.
     * 
     * @param value 
     *     allowed object is
     *     {@link JaxbHeaderType }
     *     
     */
    public void setHeader(JaxbHeaderType value);

    /** 
     * Gets the value of the dataPointID property.
     * 
     * @return 
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataPointID();

    /** 
     * Sets the value of the dataPointID property.
     * 
     * @param value 
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataPointID(String value);

    /**
     * Raw List, so the type of each wildcard item is not checked at compile time.
     */
    public List getAny();


}
