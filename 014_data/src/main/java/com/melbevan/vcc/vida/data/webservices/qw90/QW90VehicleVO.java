package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists all 28 fields in wire order; each new field must be added here, or JAXB rejects
 * the class when building the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fyon",
    "vin",
    "licensePlate",
    "chassisNo",
    "type",
    "speedoUnit",
    "engineNo",
    "salesVersion",
    "bodyStyleCode",
    "gearboxNo",
    "specialVehicleCode",
    "marketCode",
    "vehicleColorCode",
    "upholsteryInteriorCode",
    "factoryCode",
    "steeringGearProdNo",
    "enginePartNo",
    "engineSerialNo",
    "gearboxPartNo",
    "gearboxSerialNo",
    "upholsteryInteriorDescription",
    "vehicleColorDescription",
    "bodyStyleDescription",
    "specialVehicleDescription",
    "salesVersionDescription",
    "marketDescription",
    "warranty",
    "chassisCode"
})
@XmlRootElement(name = "QW90VehicleVO")
public class QW90VehicleVO {

    // Required elements here are Fyon, Vin, LicensePlate, ChassisNo, SpeedoUnit, SalesVersion,
    // MarketCode, VehicleColorCode and UpholsteryInteriorCode; the rest are optional and are
    // simply left out when null.
    @XmlElement(name = "Fyon", required = true)
    protected String fyon;
    // Kept as a string with no length or character check.
    @XmlElement(name = "Vin", required = true)
    protected String vin;
    @XmlElement(name = "LicensePlate", required = true)
    protected String licensePlate;
    // String form keeps any leading zeros the service sends.
    @XmlElement(name = "ChassisNo", required = true)
    protected String chassisNo;
    // Optional; null means the element was absent, which is not the same as an empty string.
    @XmlElement(name = "Type")
    protected String type;
    // Required, but the value is passed through unchanged and no unit set is checked.
    @XmlElement(name = "SpeedoUnit", required = true)
    protected String speedoUnit;
    // Optional engine number; it is separate from EnginePartNo and EngineSerialNo below, and all
    // three may be present.
    @XmlElement(name = "EngineNo")
    protected String engineNo;
    // Required code; its readable text arrives separately in SalesVersionDescription.
    @XmlElement(name = "SalesVersion", required = true)
    protected String salesVersion;
    // Code and description (BodyStyleDescription) are independent fields; either may be null
    // without the other.
    @XmlElement(name = "BodyStyleCode")
    protected String bodyStyleCode;
    // Optional, like GearboxPartNo and GearboxSerialNo; none of the three is derived from another.
    @XmlElement(name = "GearboxNo")
    protected String gearboxNo;
    // Pairs with SpecialVehicleDescription; both are optional.
    @XmlElement(name = "SpecialVehicleCode")
    protected String specialVehicleCode;
    // Required code; MarketDescription holds its text and is optional, so it may be null while
    // this is set.
    @XmlElement(name = "MarketCode", required = true)
    protected String marketCode;
    // Required; VehicleColorDescription is optional.
    @XmlElement(name = "VehicleColorCode", required = true)
    protected String vehicleColorCode;
    // Required; UpholsteryInteriorDescription is optional.
    @XmlElement(name = "UpholsteryInteriorCode", required = true)
    protected String upholsteryInteriorCode;
    // Optional, passed through as received.
    @XmlElement(name = "FactoryCode")
    protected String factoryCode;
    // Optional, string-typed so no numeric format is imposed.
    @XmlElement(name = "SteeringGearProdNo")
    protected String steeringGearProdNo;
    @XmlElement(name = "EnginePartNo")
    protected String enginePartNo;
    @XmlElement(name = "EngineSerialNo")
    protected String engineSerialNo;
    @XmlElement(name = "GearboxPartNo")
    protected String gearboxPartNo;
    @XmlElement(name = "GearboxSerialNo")
    protected String gearboxSerialNo;
    // The description fields sit after all code and part fields in propOrder, not next to their
    // codes, and are marshalled in that order.
    @XmlElement(name = "UpholsteryInteriorDescription")
    protected String upholsteryInteriorDescription;
    @XmlElement(name = "VehicleColorDescription")
    protected String vehicleColorDescription;
    @XmlElement(name = "BodyStyleDescription")
    protected String bodyStyleDescription;
    @XmlElement(name = "SpecialVehicleDescription")
    protected String specialVehicleDescription;
    @XmlElement(name = "SalesVersionDescription")
    protected String salesVersionDescription;
    @XmlElement(name = "MarketDescription")
    protected String marketDescription;
    // Optional free text; no date or boolean parsing is done on it.
    @XmlElement(name = "Warranty")
    protected String warranty;
    // Optional and distinct from ChassisNo; both may be set at once.
    @XmlElement(name = "ChassisCode")
    protected String chassisCode;

    /**
     * Gets the value of the fyon property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFyon() {
        return fyon;
    }

    /**
     * Sets the value of the fyon property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFyon(String value) {
        // Plain setters throughout: no validation, and null clears the element from the output.
        this.fyon = value;
    }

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
        this.vin = value;
    }

    /**
     * Gets the value of the licensePlate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLicensePlate() {
        return licensePlate;
    }

    /**
     * Sets the value of the licensePlate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLicensePlate(String value) {
        this.licensePlate = value;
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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the speedoUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpeedoUnit() {
        return speedoUnit;
    }

    /**
     * Sets the value of the speedoUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpeedoUnit(String value) {
        this.speedoUnit = value;
    }

    /**
     * Gets the value of the engineNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngineNo() {
        return engineNo;
    }

    /**
     * Sets the value of the engineNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngineNo(String value) {
        this.engineNo = value;
    }

    /**
     * Gets the value of the salesVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesVersion() {
        return salesVersion;
    }

    /**
     * Sets the value of the salesVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesVersion(String value) {
        this.salesVersion = value;
    }

    /**
     * Gets the value of the bodyStyleCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBodyStyleCode() {
        return bodyStyleCode;
    }

    /**
     * Sets the value of the bodyStyleCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBodyStyleCode(String value) {
        this.bodyStyleCode = value;
    }

    /**
     * Gets the value of the gearboxNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGearboxNo() {
        return gearboxNo;
    }

    /**
     * Sets the value of the gearboxNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGearboxNo(String value) {
        this.gearboxNo = value;
    }

    /**
     * Gets the value of the specialVehicleCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialVehicleCode() {
        return specialVehicleCode;
    }

    /**
     * Sets the value of the specialVehicleCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialVehicleCode(String value) {
        this.specialVehicleCode = value;
    }

    /**
     * Gets the value of the marketCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarketCode() {
        return marketCode;
    }

    /**
     * Sets the value of the marketCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarketCode(String value) {
        this.marketCode = value;
    }

    /**
     * Gets the value of the vehicleColorCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVehicleColorCode() {
        return vehicleColorCode;
    }

    /**
     * Sets the value of the vehicleColorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVehicleColorCode(String value) {
        this.vehicleColorCode = value;
    }

    /**
     * Gets the value of the upholsteryInteriorCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpholsteryInteriorCode() {
        return upholsteryInteriorCode;
    }

    /**
     * Sets the value of the upholsteryInteriorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpholsteryInteriorCode(String value) {
        this.upholsteryInteriorCode = value;
    }

    /**
     * Gets the value of the factoryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFactoryCode() {
        return factoryCode;
    }

    /**
     * Sets the value of the factoryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFactoryCode(String value) {
        this.factoryCode = value;
    }

    /**
     * Gets the value of the steeringGearProdNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSteeringGearProdNo() {
        return steeringGearProdNo;
    }

    /**
     * Sets the value of the steeringGearProdNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSteeringGearProdNo(String value) {
        this.steeringGearProdNo = value;
    }

    /**
     * Gets the value of the enginePartNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnginePartNo() {
        return enginePartNo;
    }

    /**
     * Sets the value of the enginePartNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnginePartNo(String value) {
        this.enginePartNo = value;
    }

    /**
     * Gets the value of the engineSerialNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngineSerialNo() {
        return engineSerialNo;
    }

    /**
     * Sets the value of the engineSerialNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngineSerialNo(String value) {
        this.engineSerialNo = value;
    }

    /**
     * Gets the value of the gearboxPartNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGearboxPartNo() {
        return gearboxPartNo;
    }

    /**
     * Sets the value of the gearboxPartNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGearboxPartNo(String value) {
        this.gearboxPartNo = value;
    }

    /**
     * Gets the value of the gearboxSerialNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGearboxSerialNo() {
        return gearboxSerialNo;
    }

    /**
     * Sets the value of the gearboxSerialNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGearboxSerialNo(String value) {
        this.gearboxSerialNo = value;
    }

    /**
     * Gets the value of the upholsteryInteriorDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpholsteryInteriorDescription() {
        return upholsteryInteriorDescription;
    }

    /**
     * Sets the value of the upholsteryInteriorDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpholsteryInteriorDescription(String value) {
        this.upholsteryInteriorDescription = value;
    }

    /**
     * Gets the value of the vehicleColorDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVehicleColorDescription() {
        return vehicleColorDescription;
    }

    /**
     * Sets the value of the vehicleColorDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVehicleColorDescription(String value) {
        this.vehicleColorDescription = value;
    }

    /**
     * Gets the value of the bodyStyleDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBodyStyleDescription() {
        return bodyStyleDescription;
    }

    /**
     * Sets the value of the bodyStyleDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBodyStyleDescription(String value) {
        this.bodyStyleDescription = value;
    }

    /**
     * Gets the value of the specialVehicleDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialVehicleDescription() {
        return specialVehicleDescription;
    }

    /**
     * Sets the value of the specialVehicleDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialVehicleDescription(String value) {
        this.specialVehicleDescription = value;
    }

    /**
     * Gets the value of the salesVersionDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesVersionDescription() {
        return salesVersionDescription;
    }

    /**
     * Sets the value of the salesVersionDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesVersionDescription(String value) {
        this.salesVersionDescription = value;
    }

    /**
     * Gets the value of the marketDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarketDescription() {
        return marketDescription;
    }

    /**
     * Sets the value of the marketDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarketDescription(String value) {
        this.marketDescription = value;
    }

    /**
     * Gets the value of the warranty property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWarranty() {
        return warranty;
    }

    /**
     * Sets the value of the warranty property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWarranty(String value) {
        this.warranty = value;
    }

    /**
     * Gets the value of the chassisCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChassisCode() {
        return chassisCode;
    }

    /**
     * Sets the value of the chassisCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChassisCode(String value) {
        this.chassisCode = value;
    }

}
