package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resultCode",
    "resultMessage"
})
@XmlRootElement(name = "MailTransmitterResult")
public class MailTransmitterResult {

    // ResultCode is an unbounded XML integer, hence BigInteger. MailTransmitHelper sets 105 itself
    // for oversized attachments, without calling the service.
    @XmlElement(name = "ResultCode", namespace = "", required = true)
    protected BigInteger resultCode;
    // Carries the service reply; for oversized attachments it holds "Too Large:" followed by the
    // size.
    @XmlElement(name = "ResultMessage", namespace = "", required = true)
    protected String resultMessage;

    /**
     * Gets the value of the resultCode property.
     *
     * @return possible object is
     * {@link java.math.BigInteger }
     */
    public BigInteger getResultCode() {
        return resultCode;
    }

    /**
     * Sets the value of the resultCode property.
     *
     * @param value allowed object is
     *              {@link java.math.BigInteger }
     */
    public void setResultCode(BigInteger value) {
        this.resultCode = value;
    }

    /**
     * Gets the value of the resultMessage property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Sets the value of the resultMessage property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResultMessage(String value) {
        this.resultMessage = value;
    }

}
