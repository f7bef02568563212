package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

/**
 * The getter returns a primitive boolean although the javadoc names Boolean. A caller therefore
 * cannot use null to detect an unset value.
 */
public interface JaxbBooleanType {


    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    boolean isValue();

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    void setValue(boolean value);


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
