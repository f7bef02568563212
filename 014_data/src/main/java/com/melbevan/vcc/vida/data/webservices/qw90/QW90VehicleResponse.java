package com.melbevan.vcc.vida.data.webservices.qw90;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on the wire: ResultCode, ErrorMessage, then zero or more QW90VehicleVO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resultCode",
    "errorMessage",
    "qw90VehicleVO"
})
@XmlRootElement(name = "QW90VehicleResponse")
public class QW90VehicleResponse {

    // Required in the schema, but may be null after unmarshalling an incomplete reply.
    @XmlElement(name = "ResultCode", required = true)
    protected String resultCode;
    // Also required, so a success reply is still expected to carry an ErrorMessage element,
    // possibly empty.
    @XmlElement(name = "ErrorMessage", required = true)
    protected String errorMessage;
    // Repeated element with no wrapper; the list may hold several vehicles for one request.
    @XmlElement(name = "QW90VehicleVO")
    protected List<QW90VehicleVO> qw90VehicleVO;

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
     * Gets the value of the qw90VehicleVO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the qw90VehicleVO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQW90VehicleVO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QW90VehicleVO }
     * 
     * 
     */
    public List<QW90VehicleVO> getQW90VehicleVO() {
        // Lazy creation guarantees a non-null list; no matching vehicles gives an empty list, not
        // null.
        if (qw90VehicleVO == null) {
            qw90VehicleVO = new ArrayList<QW90VehicleVO>();
        }
        // Live list; changes made by the caller appear in the marshalled response.
        return this.qw90VehicleVO;
    }

}
