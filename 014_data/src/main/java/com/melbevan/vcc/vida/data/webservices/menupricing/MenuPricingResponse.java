/*
 * Carries the reply to a menu pricing request as a MenuPricingResponse root element holding a
 * ResultCode and an ErrorMessage, both strings.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resultCode",
    "errorMessage"
})
@XmlRootElement(name = "MenuPricingResponse")
public class MenuPricingResponse {

    // Both elements are marked required and have capitalized XML names; no values are checked or
    // interpreted here.
    @XmlElement(name = "ResultCode", required = true)
    protected String resultCode;
    @XmlElement(name = "ErrorMessage", required = true)
    protected String errorMessage;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String value) {
        this.resultCode = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

}
