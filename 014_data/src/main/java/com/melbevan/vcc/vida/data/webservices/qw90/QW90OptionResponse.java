package com.melbevan.vcc.vida.data.webservices.qw90;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on the wire: ResultCode, ErrorMessage, then zero or more
 * QW90OptionVO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resultCode",
    "errorMessage",
    "qw90OptionVO"
})
@XmlRootElement(name = "QW90OptionResponse")
public class QW90OptionResponse {

    // Declared required, but may still be null if the peer omits it, because unmarshalling does
    // not validate by default.
    @XmlElement(name = "ResultCode", required = true)
    protected String resultCode;
    @XmlElement(name = "ErrorMessage", required = true)
    protected String errorMessage;
    // Repeated element with no wrapper; it stays null until unmarshalling fills it or the getter
    // creates it.
    @XmlElement(name = "QW90OptionVO")
    protected List<QW90OptionVO> qw90OptionVO;

    /**
     * Gets the value of the resultCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Sets the value of the resultCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultCode(String value) {
        this.resultCode = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the qw90OptionVO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the qw90OptionVO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQW90OptionVO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QW90OptionVO }
     * 
     * 
     */
    public List<QW90OptionVO> getQW90OptionVO() {
        // Lazy creation means callers never see null: an empty response and one with no options
        // both yield an empty list.
        if (qw90OptionVO == null) {
            qw90OptionVO = new ArrayList<QW90OptionVO>();
        }
        // Returns the live list, not a copy, so adding to it changes what is marshalled.
        return this.qw90OptionVO;
    }

}
