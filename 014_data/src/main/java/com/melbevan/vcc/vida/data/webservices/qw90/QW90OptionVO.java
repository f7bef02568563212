/*
 * JAXB value object holding one option code and its description, bound to the Option and
 * Description child elements in that order.
 */
package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly, so the accessors below play no
 * part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "option",
    "description"
})
@XmlRootElement(name = "QW90OptionVO")
public class QW90OptionVO {

    // required=true only shapes the generated schema; if the element is absent on input, the field
    // is left null.
    @XmlElement(name = "Option", required = true)
    protected String option;
    @XmlElement(name = "Description", required = true)
    protected String description;

    /**
     * Gets the value of the option property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOption() {
        return option;
    }

    public void setOption(String value) {
        this.option = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
