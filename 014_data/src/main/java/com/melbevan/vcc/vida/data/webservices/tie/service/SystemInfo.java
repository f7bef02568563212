package com.melbevan.vcc.vida.data.webservices.tie.service;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SystemInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SystemInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="edition" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="partnerGroup" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="language" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="functionGroup" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="infoTypeQualifierId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="topic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ieNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="subIeNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ieDate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="testgrpId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ctVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="symptomCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemInfo", propOrder = {
    "userId",
    "edition",
    "version",
    "partnerGroup",
    "language",
    "clientId",
    "functionGroup",
    "infoTypeQualifierId",
    "topic",
    "ieNo",
    "subIeNo",
    "ieDate",
    "testgrpId",
    "ctVersion",
    "symptomCodes"
})
public class SystemInfo {

    // With field access every field here is bound directly by JAXB; all are optional, so any of
    // them may be null after unmarshalling.
    protected String userId;
    protected String edition;
    protected String version;
    protected String partnerGroup;
    protected String language;
    protected String clientId;
    // BigInteger because xs:integer is unbounded; converting to int or long can overflow for
    // values the schema allows.
    protected BigInteger functionGroup;
    protected String infoTypeQualifierId;
    protected String topic;
    protected String ieNo;
    protected String subIeNo;
    // Only the date part is marshalled; any time or timezone fields set on the calendar are not
    // part of the xs:date lexical form the schema expects.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar ieDate;
    protected String testgrpId;
    protected String ctVersion;
    // Stays null until first accessed, so an object that never had codes added writes no
    // symptomCodes elements at all.
    protected List<String> symptomCodes;

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Gets the value of the edition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEdition() {
        return edition;
    }

    /**
     * Sets the value of the edition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEdition(String value) {
        this.edition = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the partnerGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartnerGroup() {
        return partnerGroup;
    }

    /**
     * Sets the value of the partnerGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartnerGroup(String value) {
        this.partnerGroup = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the clientId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Sets the value of the clientId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientId(String value) {
        this.clientId = value;
    }

    /**
     * Gets the value of the functionGroup property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFunctionGroup() {
        return functionGroup;
    }

    /**
     * Sets the value of the functionGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFunctionGroup(BigInteger value) {
        this.functionGroup = value;
    }

    /**
     * Gets the value of the infoTypeQualifierId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInfoTypeQualifierId() {
        return infoTypeQualifierId;
    }

    /**
     * Sets the value of the infoTypeQualifierId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInfoTypeQualifierId(String value) {
        this.infoTypeQualifierId = value;
    }

    /**
     * Gets the value of the topic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTopic() {
        return topic;
    }

    /**
     * Sets the value of the topic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTopic(String value) {
        this.topic = value;
    }

    /**
     * Gets the value of the ieNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIeNo() {
        return ieNo;
    }

    /**
     * Sets the value of the ieNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIeNo(String value) {
        this.ieNo = value;
    }

    /**
     * Gets the value of the subIeNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubIeNo() {
        return subIeNo;
    }

    /**
     * Sets the value of the subIeNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubIeNo(String value) {
        this.subIeNo = value;
    }

    /**
     * Gets the value of the ieDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getIeDate() {
        return ieDate;
    }

    /**
     * Sets the value of the ieDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setIeDate(XMLGregorianCalendar value) {
        // Holds the caller's calendar by reference; changing that calendar later also changes what
        // is marshalled.
        this.ieDate = value;
    }

    /**
     * Gets the value of the testgrpId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestgrpId() {
        return testgrpId;
    }

    /**
     * Sets the value of the testgrpId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestgrpId(String value) {
        this.testgrpId = value;
    }

    /**
     * Gets the value of the ctVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCtVersion() {
        return ctVersion;
    }

    /**
     * Sets the value of the ctVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCtVersion(String value) {
        this.ctVersion = value;
    }

    /**
     * Gets the value of the symptomCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the symptomCodes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSymptomCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSymptomCodes() {
        // Lazy creation means this getter never returns null, and the first call allocates a list
        // even for read-only use.
        if (symptomCodes == null) {
            symptomCodes = new ArrayList<String>();
        }
        // Returns the live list; adding to or clearing it changes the marshalled content directly,
        // and the order is the element order in the XML.
        return this.symptomCodes;
    }

}
