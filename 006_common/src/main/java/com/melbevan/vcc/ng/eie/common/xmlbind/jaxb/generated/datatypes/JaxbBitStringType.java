package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

/**
 * The bit string value is carried as text next to the shared id. The interface sets no rule on
 * which characters it holds.
 */
public interface JaxbBitStringType {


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
	 * This is the counterpart of getValue and takes the same String form.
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
