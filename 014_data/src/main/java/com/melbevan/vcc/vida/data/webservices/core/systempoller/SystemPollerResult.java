package com.melbevan.vcc.vida.data.webservices.core.systempoller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PollTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="SystemStatus" type="{http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface}SystemStatus" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "pollTime",
        "systemStatus"
})
@XmlRootElement(name = "SystemPollerResult")
public class SystemPollerResult {

    // The empty namespace takes PollTime out of the package default, so on the wire it is
    // unqualified while SystemStatus stays qualified; changing either namespace breaks matching
    // against the schema.
    @XmlElement(name = "PollTime", namespace = "", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar pollTime;
    // Marked required, but the field stays null until the getter is first called, so an instance
    // that was never touched marshals with no SystemStatus elements.
    @XmlElement(name = "SystemStatus", required = true)
    protected List<SystemStatus> systemStatus;

    /**
     * Gets the value of the pollTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPollTime() {
        return pollTime;
    }

    /**
     * Sets the value of the pollTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPollTime(XMLGregorianCalendar value) {
        this.pollTime = value;
    }

    /**
     * Gets the value of the systemStatus property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the systemStatus property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSystemStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SystemStatus }
     * 
     * 
     */
    public List<SystemStatus> getSystemStatus() {
        // Lazy creation means this getter never returns null; callers add items through the
        // returned live list, since there is no setter.
        if (systemStatus == null) {
            systemStatus = new ArrayList<SystemStatus>();
        }
        // The same list instance is returned on every call, so changes made by one caller are seen
        // by every other holder of the list.
        return this.systemStatus;
    }

}
