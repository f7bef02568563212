/*
 * Maps a lubricant record of three required strings to XML, using the element names FictitiousId,
 * ActualId and Text, which start with capitals unlike the fields.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lubricant", propOrder = {
    "fictitiousId",
    "actualId",
    "text"
})
public class Lubricant {

    // The setters accept any value, null included, without checks.
    @XmlElement(name = "FictitiousId", required = true)
    protected String fictitiousId;
    @XmlElement(name = "ActualId", required = true)
    protected String actualId;
    @XmlElement(name = "Text", required = true)
    protected String text;

    public String getFictitiousId() {
        return fictitiousId;
    }

    public void setFictitiousId(String value) {
        this.fictitiousId = value;
    }

    public String getActualId() {
        return actualId;
    }

    public void setActualId(String value) {
        this.actualId = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

}
