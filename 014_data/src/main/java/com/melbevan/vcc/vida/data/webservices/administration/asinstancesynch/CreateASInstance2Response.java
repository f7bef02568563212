package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="createASInstance2Return" type="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}ASInstanceSynchronizationResponse" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "createASInstance2Return"
})
@XmlRootElement(name = "createASInstance2Response")
public class CreateASInstance2Response {

    // No namespace attribute, so this element takes the package default ws/vo namespace, matching
    // the WebResult namespace of createASInstance2.
    @XmlElement(required = true, nillable = true)
    protected ASInstanceSynchronizationResponse createASInstance2Return;

    /**
     * Gets the value of the createASInstance2Return property.
     * 
     * @return
     *     possible object is
     *     {@link ASInstanceSynchronizationResponse }
     *     
     */
    public ASInstanceSynchronizationResponse getCreateASInstance2Return() {
        // May be null when the server sends a nil return element.
        return createASInstance2Return;
    }

    /**
     * Sets the value of the createASInstance2Return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ASInstanceSynchronizationResponse }
     *     
     */
    public void setCreateASInstance2Return(ASInstanceSynchronizationResponse value) {
        this.createASInstance2Return = value;
    }

}
