/*
 * Response body for GetPartsLists: a root element holding zero or more PartsListInfo entries. Each
 * entry is written as a child element that reuses the name GetPartsListsResponse.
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
    "getPartsListsResponse"
})
@XmlRootElement(name = "GetPartsListsResponse")
public class GetPartsListsResponse {

    @XmlElement(name = "GetPartsListsResponse")
    protected List<PartsListInfo> getPartsListsResponse;
  
    // Returns the live list, creating it empty if unmarshalling found no entries, so callers never
    // see null.
    public List<PartsListInfo> getGetPartsListsResponse() {
        if (getPartsListsResponse == null) {
        	getPartsListsResponse= new ArrayList<PartsListInfo>();
        }
        return this.getPartsListsResponse;
    }

}
