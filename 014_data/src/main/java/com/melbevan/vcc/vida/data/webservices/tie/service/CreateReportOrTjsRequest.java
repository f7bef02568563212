package com.melbevan.vcc.vida.data.webservices.tie.service;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="requestType" type="{http://new.webservice.namespace/}RequestType"/>
 *         &lt;element name="tieUserId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="concernArea" type="{http://new.webservice.namespace/}ConcernArea" minOccurs="0"/>
 *         &lt;element name="vehicleInformation" type="{http://new.webservice.namespace/}VehicleInformation"/>
 *         &lt;element name="systemInfo" type="{http://new.webservice.namespace/}SystemInfo"/>
 *         &lt;element name="attachments" type="{http://new.webservice.namespace/}Attachment" maxOccurs="unbounded" minOccurs="0"/>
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
    "requestType",
    "tieUserId",
    "concernArea",
    "vehicleInformation",
    "systemInfo",
    "attachments"
})
@XmlRootElement(name = "createReportOrTjsRequest")
public class CreateReportOrTjsRequest {

    // requestType, tieUserId, vehicleInformation and systemInfo are required by the schema; the
    // binding itself does not stop them from being null.
    @XmlElement(required = true)
    protected RequestType requestType;
    @XmlElement(required = true)
    protected String tieUserId;
    // Optional: when null the concernArea element is left out of the message.
    protected ConcernArea concernArea;
    @XmlElement(required = true)
    protected VehicleInformation vehicleInformation;
    @XmlElement(required = true)
    protected SystemInfo systemInfo;
    // Repeats as one attachments element per entry; left null until getAttachments is first
    // called.
    protected List<Attachment> attachments;

    /**
     * Gets the value of the requestType property.
     * 
     * @return
     *     possible object is
     *     {@link RequestType }
     *     
     */
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Sets the value of the requestType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RequestType }
     *     
     */
    public void setRequestType(RequestType value) {
        this.requestType = value;
    }

    /**
     * Gets the value of the tieUserId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTieUserId() {
        return tieUserId;
    }

    /**
     * Sets the value of the tieUserId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTieUserId(String value) {
        this.tieUserId = value;
    }

    /**
     * Gets the value of the concernArea property.
     * 
     * @return
     *     possible object is
     *     {@link ConcernArea }
     *     
     */
    public ConcernArea getConcernArea() {
        return concernArea;
    }

    /**
     * Sets the value of the concernArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConcernArea }
     *     
     */
    public void setConcernArea(ConcernArea value) {
        this.concernArea = value;
    }

    /**
     * Gets the value of the vehicleInformation property.
     * 
     * @return
     *     possible object is
     *     {@link VehicleInformation }
     *     
     */
    public VehicleInformation getVehicleInformation() {
        return vehicleInformation;
    }

    /**
     * Sets the value of the vehicleInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link VehicleInformation }
     *     
     */
    public void setVehicleInformation(VehicleInformation value) {
        this.vehicleInformation = value;
    }

    /**
     * Gets the value of the systemInfo property.
     * 
     * @return
     *     possible object is
     *     {@link SystemInfo }
     *     
     */
    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    /**
     * Sets the value of the systemInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemInfo }
     *     
     */
    public void setSystemInfo(SystemInfo value) {
        this.systemInfo = value;
    }

    /**
     * Gets the value of the attachments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attachments property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttachments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Attachment }
     * 
     * 
     */
    public List<Attachment> getAttachments() {
        // Created lazily so callers can always add through the returned list; with no entries, no
        // attachments element is written.
        if (attachments == null) {
            attachments = new ArrayList<Attachment>();
        }
        return this.attachments;
    }

}
