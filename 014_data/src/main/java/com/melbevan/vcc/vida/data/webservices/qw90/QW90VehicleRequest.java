package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All five elements are marshalled in exactly this order; reordering propOrder changes the XML the
 * service receives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vin",
    "chassisNo",
    "vehicleModel",
    "regNum",
    "modelYear"
})
@XmlRootElement(name = "QW90VehicleRequest")
public class QW90VehicleRequest {

    // Every field is required in the schema, but the setters accept null and JAXB leaves the
    // element out instead of failing.
    @XmlElement(name = "Vin", required = true)
    protected String vin;
    // Chassis number as a string, so leading zeros are kept.
    @XmlElement(name = "ChassisNo", required = true)
    protected String chassisNo;
    @XmlElement(name = "VehicleModel", required = true)
    protected String vehicleModel;
    // Registration number, kept as free text with no format check.
    @XmlElement(name = "RegNum", required = true)
    protected String regNum;
    // Model year is a string, not a number, so no range or numeric parsing is applied.
    @XmlElement(name = "ModelYear", required = true)
    protected String modelYear;

    /**
     * Gets the value of the vin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVin() {
        return vin;
    }

    /**
     * Sets the value of the vin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVin(String value) {
        // Stored unchanged; no trimming, upper-casing or length check.
        this.vin = value;
    }

    /**
     * Gets the value of the chassisNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChassisNo() {
        return chassisNo;
    }

    /**
     * Sets the value of the chassisNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChassisNo(String value) {
        this.chassisNo = value;
    }

    /**
     * Gets the value of the vehicleModel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVehicleModel() {
        return vehicleModel;
    }

    /**
     * Sets the value of the vehicleModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVehicleModel(String value) {
        this.vehicleModel = value;
    }

    /**
     * Gets the value of the regNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegNum() {
        return regNum;
    }

    /**
     * Sets the value of the regNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegNum(String value) {
        this.regNum = value;
    }

    /**
     * Gets the value of the modelYear property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModelYear() {
        return modelYear;
    }

    /**
     * Sets the value of the modelYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModelYear(String value) {
        this.modelYear = value;
    }

}
