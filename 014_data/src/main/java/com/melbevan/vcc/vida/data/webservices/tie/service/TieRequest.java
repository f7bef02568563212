/*
 * Binds the TieRequest XML element to a plain bean holding two strings, the user name and then the
 * data. Callers fill it through the setters before sending and read it back through the getters.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tieUserName",
    "data"
})
@XmlRootElement(name = "TieRequest")
public class TieRequest {

    // Field access makes JAXB read and write these fields directly. Required marks both elements
    // as mandatory in the generated schema.
    @XmlElement(name = "TieUserName", required = true)
    protected String tieUserName;
    @XmlElement(name = "Data", required = true)
    protected String data;

    
    public String getTieUserName() {
        return tieUserName;
    }

    
    public void setTieUserName(String value) {
        this.tieUserName = value;
    }

    
    public String getData() {
        return data;
    }

    
    public void setData(String value) {
        this.data = value;
    }

}
