/*
 * Request body for GetPartsLists. It carries only a user name and a title name, written as
 * userName then titleName under the root GetPartsListsRequest.
 */
package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "titleName"
})
@XmlRootElement(name = "GetPartsListsRequest")
public class GetPartsListsRequest {

    // Both fields are required in the schema and take their element names from the field names.
    @XmlElement(required = true)
    protected String userName;
    @XmlElement(required = true)
    protected String titleName;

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

}
