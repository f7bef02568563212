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
 *         &lt;element name="updateASInstanceReturn" type="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}ASInstanceSynchronizationResponse" nillable="true"/>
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
    "updateASInstanceReturn"
})
@XmlRootElement(name = "updateASInstanceResponse")
public class UpdateASInstanceResponse {

    // Uses the package default ws/vo namespace, matching the WebResult of updateASInstance; may be
    // nil.
    @XmlElement(required = true, nillable = true)
    protected ASInstanceSynchronizationResponse updateASInstanceReturn;

    /**
     * Gets the value of the updateASInstanceReturn property.
     * 
     * @return
     *     possible object is
     *     {@link ASInstanceSynchronizationResponse }
     *     
     */
    public ASInstanceSynchronizationResponse getUpdateASInstanceReturn() {
        // May return null if the server sent a nil element.
        return updateASInstanceReturn;
    }

    /**
     * Sets the value of the updateASInstanceReturn property.
     * 
     * @param value
     *     allowed object is
     *     {@link ASInstanceSynchronizationResponse }
     *     
     */
    public void setUpdateASInstanceReturn(ASInstanceSynchronizationResponse value) {
        this.updateASInstanceReturn = value;
    }

}
