/*
 * Holds three strings (maskId, Cid and desc) that VehicleDataElement uses for its Engine,
 * Transmisson, Steering and Body children. The fields are bound directly and written in the listed
 * order.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleCidComponent", propOrder = {
    "maskId",
    "cid",
    "desc"
})
public class VehicleCidComponent {

    // maskId and desc take their element names from the field names, so only Cid is capitalised on
    // the wire.
    @XmlElement(required = true)
    protected String maskId;
    @XmlElement(name = "Cid", required = true)
    protected String cid;
    @XmlElement(required = true)
    protected String desc;

    public String getMaskId() {
        return maskId;
    }

    public void setMaskId(String value) {
        this.maskId = value;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String value) {
        this.cid = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

}
