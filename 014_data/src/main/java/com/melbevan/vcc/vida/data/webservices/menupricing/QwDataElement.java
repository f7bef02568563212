/*
 * Holds nine string values, such as color, VIN and chassis code, for XML binding, written in the
 * fixed order given by propOrder. Every element is both required and nillable, so each one always
 * appears in the output whether or not its field has been set.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qwDataElement", propOrder = {
    "color",
    "upholstery",
    "marketingCode",
    "salesVersion",
    "vin",
    "licencePlate",
    "speedoUnit",
    "chassisCode",
    "validUpholsteryCodes"
})
public class QwDataElement {

    // Required together with nillable means a null field is still written, as an empty element
    // marked xsi:nil="true", rather than omitted; every field here follows the same rule.
    @XmlElement(required = true, nillable = true)
    protected String color;
    @XmlElement(required = true, nillable = true)
    protected String upholstery;
    @XmlElement(required = true, nillable = true)
    protected String marketingCode;
    @XmlElement(required = true, nillable = true)
    protected String salesVersion;
    @XmlElement(required = true, nillable = true)
    protected String vin;
    @XmlElement(required = true, nillable = true)
    protected String licencePlate;
    @XmlElement(required = true, nillable = true)
    protected String speedoUnit;
    @XmlElement(required = true, nillable = true)
    protected String chassisCode;
    // Holds all valid upholstery codes as one string; this class defines no separator or format
    // for the codes within it.
    @XmlElement(required = true, nillable = true)
    protected String validUpholsteryCodes;

    public String getColor() {
        return color;
    }

    public void setColor(String value) {
        this.color = value;
    }

    public String getUpholstery() {
        return upholstery;
    }

    public void setUpholstery(String value) {
        this.upholstery = value;
    }

    public String getMarketingCode() {
        return marketingCode;
    }

    public void setMarketingCode(String value) {
        this.marketingCode = value;
    }

    public String getSalesVersion() {
        return salesVersion;
    }

    public void setSalesVersion(String value) {
        this.salesVersion = value;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String value) {
        this.vin = value;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public void setLicencePlate(String value) {
        this.licencePlate = value;
    }

    public String getSpeedoUnit() {
        return speedoUnit;
    }

    public void setSpeedoUnit(String value) {
        this.speedoUnit = value;
    }

    public String getChassisCode() {
        return chassisCode;
    }

    public void setChassisCode(String value) {
        this.chassisCode = value;
    }

    public String getValidUpholsteryCodes() {
        return validUpholsteryCodes;
    }

    // Setting null here, as in every setter, keeps the element in the output as nil, so a receiver
    // can tell a null value from an empty string.
    public void setValidUpholsteryCodes(String value) {
        this.validUpholsteryCodes = value;
    }

}
