package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The TIE service's answer to sendDataToTie: whether the transaction went through
 * (IS_OK / IS_WARNING / IS_FATAL_ERROR) and the error text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isTransactionOk",
    "errorCode",
    "errorMessage"
})
@XmlRootElement(name = "TieResponse")
public class TieResponse {

    // The status is wrapped in IsTransactionOk rather than held as a plain String. Read it through
    // getValue or toString.
    @XmlElement(name = "IsTransactionOk", required = true)
    protected IsTransactionOk isTransactionOk;
    // ErrorCode and ErrorMessage are optional and stay null when the service leaves them out.
    @XmlElement(name = "ErrorCode")
    protected String errorCode;
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;

    public IsTransactionOk getIsTransactionOk() {
        return isTransactionOk;
    }

    public void setIsTransactionOk(IsTransactionOk value) {
        this.isTransactionOk = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /** The transaction status text. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class IsTransactionOk {

        @XmlValue
        protected String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the bare status text, so concatenation shows for example IS_OK. It is null until
         * a value is set.
         */
        public String toString() {
            return value;
        }
    }
}
