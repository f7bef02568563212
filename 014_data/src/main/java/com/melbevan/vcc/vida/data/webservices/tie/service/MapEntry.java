package com.melbevan.vcc.vida.data.webservices.tie.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MapEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MapEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="concernArea" type="{http://new.webservice.namespace/}ConcernArea"/>
 *         &lt;element name="logfileName" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapEntry", propOrder = {
    "concernArea",
    "logfileName"
})
public class MapEntry {

    // Links one concern area to the log file names listed for it.
    @XmlElement(required = true)
    protected ConcernArea concernArea;
    @XmlElement(required = true)
    protected List<String> logfileName;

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
     * Gets the value of the logfileName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logfileName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLogfileName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getLogfileName() {
        // Created on first access so the returned list is never null and can be filled in place.
        if (logfileName == null) {
            logfileName = new ArrayList<String>();
        }
        return this.logfileName;
    }

}
