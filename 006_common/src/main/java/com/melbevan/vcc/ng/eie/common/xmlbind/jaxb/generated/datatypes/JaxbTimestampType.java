package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

/**
 * The timestamp is held as a String, with no format or parsing applied here. No struct, array or
 * supported-data slot refers to this type.
 */
public interface JaxbTimestampType {


    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getValue();

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setValue(String value);


    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getId();

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setId(String value);


}
