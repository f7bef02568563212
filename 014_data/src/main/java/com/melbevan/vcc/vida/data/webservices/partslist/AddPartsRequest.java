/*
 * Request body for the AddParts operation: a user name, a title name, a parts list id, a VIN and a
 * list of SwProductInfo entries. As a root element with an anonymous type, it is sent directly as
 * the SOAP body under the port's bare binding. Its child elements follow propOrder.
 */
package com.melbevan.vcc.vida.data.webservices.partslist;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "titleName",
    "partsListId",
    "vin",
    "swProductList"
})
@XmlRootElement(name = "AddPartsRequest")
public class AddPartsRequest {

    @XmlElement(required = true)
    protected String userName;
    @XmlElement(required = true)
    protected String titleName;
    @XmlElement(name = "PartsListId", required = true)
    protected String partsListId;
    // The element is VIN in upper case, and the accessors getVIN and setVIN read and write this
    // field.
    @XmlElement(name = "VIN", required = true)
    protected String vin;
    @XmlElement(name = "SwProductList", required = true)
    protected List<SwProductInfo> swProductList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String value) {
        this.titleName = value;
    }

    public String getPartsListId() {
        return partsListId;
    }

    public void setPartsListId(String value) {
        this.partsListId = value;
    }

    public String getVIN() {
        return vin;
    }

    public void setVIN(String value) {
        this.vin = value;
    }

    // There is no setter, so callers add products to the returned live list, which is created
    // empty on first use. Each entry becomes its own SwProductList element.
    public List<SwProductInfo> getSwProductList() {
        if (swProductList == null) {
            swProductList = new ArrayList<SwProductInfo>();
        }
        return this.swProductList;
    }

}
