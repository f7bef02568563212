/*
 * Holds one vehicle's identification and specification values as plain strings: identifiers, codes
 * and their matching descriptions. Every field starts as an empty string, and callers fill it
 * through setters. Three part-number setters turn an incoming "0" into an empty string. isEmpty
 * and toString both read the fields back through the getters, so a part number stored as "0"
 * counts as absent in the check and prints as blank in the dump. Instances are serializable under
 * a fixed version id.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so a serialized instance carries nothing but strings.
 */
public class Qw90VO implements Serializable{

	/**
	 * Fixed serialization id: keeping it unchanged lets previously serialized instances load after
	 * compatible edits, while changing it makes reading them fail with InvalidClassException.
	 */
	static final long serialVersionUID = -1605135610416269138L;
	/**
	 * All fields default to the empty string rather than null, so a freshly built object passes
	 * isEmpty and toString prints blank values instead of the word null. Setters may still store
	 * null, which isEmpty also treats as absent.
	 */
	private String fyon = "";
	private String vin = "";
	private String licensePlate = "";
	private String chassisNo = "";
	private String type = "";
	private String speedoUnit = "";
	private String engineNo = "";
	private String salesVersion = "";
	private String bodyStyleCode = ""; 
	private String gearboxNo = "";
	private String specialVehicleCode = "";
	private String marketCode = "";
	private String vehicleColorCode = "";
	private String upholsteryInteriorCode = "";
	private String factoryCode = "";
	private String steeringGearProdNo = "";
	private String enginePartNo = "";
	private String engineSerialNo = "";
	private String gearboxPartNo = "";
	private String gearboxSerialNo = "";
	private String upholsteryInteriorDescription = "";
	private String vehicleColorDescription = "";
	private String bodyStyleDescription = "";
	private String specialVehicleDescription = "";	
	private String salesVersionDescription = "";
	private String marketDescription = "";
	private String warranty = "";
	private String chassisCode = "";
	/**
	 * validUpholsteryCodes and steeringCode are left out of both isEmpty and toString, so an
	 * object with only these two set still reports isEmpty as true and prints neither.
	 */
	private String validUpholsteryCodes = "";
	private String steeringCode = "";
	
	public void setValidUpholsteryCodes(String validUpholsteryCodes) {
		this.validUpholsteryCodes = validUpholsteryCodes;
	}

	public String getValidUpholsteryCodes(){
		return this.validUpholsteryCodes;
	}
	
	public String getSteeringCode() {
		return steeringCode;
	}

	public void setSteeringCode(String steeringCode) {
		this.steeringCode = steeringCode;
	}
	
	public String getBodyStyleCode() {
		return bodyStyleCode;
	}

	public void setBodyStyleCode(String bodyStyleCode) {
		this.bodyStyleCode = bodyStyleCode;
	}

	public String getBodyStyleDescription() {
		return bodyStyleDescription;
	}

	public void setBodyStyleDescription(String bodyStyleDescription) {
		this.bodyStyleDescription = bodyStyleDescription;
	}

	public String getChassisCode() {
		return chassisCode;
	}

	public void setChassisCode(String chassisCode) {
		this.chassisCode = chassisCode;
	}

	public String getChassisNo() {
		return chassisNo;
	}

	public void setChassisNo(String chassisNo) {
		this.chassisNo = chassisNo;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getEnginePartNo() {
		return enginePartNo;
	}

	/**
	 * A value of exactly "0" is stored as the empty string, so that placeholder reads back as no
	 * part number. For example, setEnginePartNo("0") leaves getEnginePartNo() returning "" and
	 * isEmpty unaffected, while "00" or " 0" are kept as given. The argument must not be null,
	 * because equals is called on it.
	 */
	public void setEnginePartNo(String enginePartNo) {
		if (enginePartNo.equals("0")) {
			enginePartNo = "";
		}
		this.enginePartNo = enginePartNo;
	}

	public String getEngineSerialNo() {
		return engineSerialNo;
	}

	public void setEngineSerialNo(String engineSerialNo) {
		this.engineSerialNo = engineSerialNo;
	}

	public String getFactoryCode() {
		return factoryCode;
	}

	public void setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
	}

	public String getFyon() {
		return fyon;
	}

	public void setFyon(String fyon) {
		this.fyon = fyon;
	}

	public String getGearboxNo() {
		return gearboxNo;
	}

	public void setGearboxNo(String gearboxNo) {
		this.gearboxNo = gearboxNo;
	}

	public String getGearboxPartNo() {
		return gearboxPartNo;
	}

	public void setGearboxPartNo(String gearboxPartNo) {
		// Same rule as setEnginePartNo: an exact "0" becomes "", anything else is stored
		// unchanged, and a null argument cannot be passed because equals is called on it.
		if (gearboxPartNo.equals("0")) {
			gearboxPartNo = "";
		}
		this.gearboxPartNo = gearboxPartNo;
	}

	public String getGearboxSerialNo() {
		return gearboxSerialNo;
	}

	public void setGearboxSerialNo(String gearboxSerialNo) {
		this.gearboxSerialNo = gearboxSerialNo;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getMarketDescription() {
		return marketDescription;
	}

	public void setMarketDescription(String marketDescription) {
		this.marketDescription = marketDescription;
	}

	public String getSalesVersion() {
		return salesVersion;
	}

	public void setSalesVersion(String salesVersion) {
		this.salesVersion = salesVersion;
	}

	public String getSalesVersionDescription() {
		return salesVersionDescription;
	}

	public void setSalesVersionDescription(String salesVersionDescription) {
		this.salesVersionDescription = salesVersionDescription;
	}

	public String getSpecialVehicleCode() {
		return specialVehicleCode;
	}

	public void setSpecialVehicleCode(String specialVehicleCode) {
		this.specialVehicleCode = specialVehicleCode;
	}

	public String getSpecialVehicleDescription() {
		return specialVehicleDescription;
	}

	public void setSpecialVehicleDescription(String specialVehicleDescription) {
		this.specialVehicleDescription = specialVehicleDescription;
	}

	public String getSpeedoUnit() {
		return speedoUnit;
	}

	public void setSpeedoUnit(String speedoUnit) {
		this.speedoUnit = speedoUnit;
	}

	public String getSteeringGearProdNo() {
		return steeringGearProdNo;
	}

	public void setSteeringGearProdNo(String steeringGearProdNo) {
		// Same "0" to empty-string rule as the other two part-number setters, with the same need
		// for a non-null argument.
		if (steeringGearProdNo.equals("0")) {
			steeringGearProdNo = "";
		}
		this.steeringGearProdNo = steeringGearProdNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUpholsteryInteriorCode() {
		return upholsteryInteriorCode;
	}

	public void setUpholsteryInteriorCode(String upholsteryInteriorCode) {
		this.upholsteryInteriorCode = upholsteryInteriorCode;
	}

	public String getUpholsteryInteriorDescription() {
		return upholsteryInteriorDescription;
	}

	public void setUpholsteryInteriorDescription(
			String upholsteryInteriorDescription) {
		this.upholsteryInteriorDescription = upholsteryInteriorDescription;
	}

	public String getWarranty() {
		return warranty;
	}

	public void setWarranty(String warranty) {
		this.warranty = warranty;
	}

	public String getVehicleColorCode() {
		return vehicleColorCode;
	}

	public void setVehicleColorCode(String vehicleColorCode) {
		this.vehicleColorCode = vehicleColorCode;
	}

	public String getVehicleColorDescription() {
		return vehicleColorDescription;
	}

	public void setVehicleColorDescription(String vehicleColorDescription) {
		this.vehicleColorDescription = vehicleColorDescription;
	}
	
	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * Builds a multi-line dump: a banner framed by rows of asterisks, then one ":Name: \t value"
	 * line for each of the 28 fields that isEmpty also checks, in declaration order and read
	 * through the getters. A null field appears as the text null, since StringBuffer.append writes
	 * that for a null String.
	 */
	public String toString()
    {
        // The banner begins with a newline, so the dump always starts on its own line.
        StringBuffer sb = new StringBuffer("\n****************************************************");
        sb.append("\nQW90VO: ");
        sb.append("\n****************************************************");
        sb.append("\n:Fyon: \t");
        sb.append(getFyon());
        sb.append("\n:Vin: \t");
        sb.append(getVin());
        sb.append("\n:LicensePlate: \t");
        sb.append(getLicensePlate());
        sb.append("\n:ChassisNo: \t");
        sb.append(getChassisNo());
        sb.append("\n:Type: \t");
        sb.append(getType());
        sb.append("\n:SpeedoUnit: \t");
        sb.append(getSpeedoUnit());
        sb.append("\n:EngineNo: \t");
        sb.append(getEngineNo());
        sb.append("\n:SalesVersion: \t");
        sb.append(getSalesVersion());
        sb.append("\n:BodyStyleCode: \t");
        sb.append(getBodyStyleCode());
        sb.append("\n:GearboxNo: \t");
        sb.append(getGearboxNo());
        sb.append("\n:SpecialVehicleCode: \t");
        sb.append(getSpecialVehicleCode());
        sb.append("\n:MarketCode: \t");
        sb.append(getMarketCode());
        sb.append("\n:VehicleColorCode: \t");
        sb.append(getVehicleColorCode());
        sb.append("\n:UpholsteryInteriorCode: \t");
        sb.append(getUpholsteryInteriorCode());
        sb.append("\n:FactoryCode: \t");
        sb.append(getFactoryCode());
        sb.append("\n:SteeringGearProdNo: \t");
        sb.append(getSteeringGearProdNo());
        sb.append("\n:EnginePartNo: \t");
        sb.append(getEnginePartNo());
        sb.append("\n:EngineSerialNo: \t");
        sb.append(getEngineSerialNo());
        sb.append("\n:GearboxPartNo: \t");
        sb.append(getGearboxPartNo());
        sb.append("\n:GearboxSerialNo: \t");
        sb.append(getGearboxSerialNo());
        sb.append("\n:UpholsteryInteriorDescription: \t");
        sb.append(getUpholsteryInteriorDescription());
        sb.append("\n:VehicleColorDescription: \t");
        sb.append(getVehicleColorDescription());
        sb.append("\n:BodyStyleDescription: \t");
        sb.append(getBodyStyleDescription());
        sb.append("\n:SpecialVehicleDescription: \t");
        sb.append(getSpecialVehicleDescription());
        sb.append("\n:SalesVersionDescription: \t");
        sb.append(getSalesVersionDescription());
        sb.append("\n:MarketDescription: \t");
        sb.append(getMarketDescription());
        sb.append("\n:Warranty: \t");
        sb.append(getWarranty());
        sb.append("\n:ChassisCode: \t");
        // The chassis code is the last value appended, so the result ends with it and has no
        // trailing newline.
        sb.append(getChassisCode());
        

        
        return sb.toString();
    }

	/**
	 * Returns false as soon as any of the 28 checked fields holds a non-null, non-empty string,
	 * and true only when every one of them is null or empty. Whitespace counts as content: a
	 * licence plate of " " makes the object non-empty.
	 */
	public boolean isEmpty() {		
		// Each check tests for null first and then compares with "" from the literal side, so a
		// null field neither throws nor counts as content.
		if(getFyon() != null && !"".equals(getFyon())) {
			return false;
		}
		if(getVin() != null && !"".equals(getVin())) {
			return false;
		}
		if(getLicensePlate() != null && !"".equals(getLicensePlate())) {
			return false;
		}
		if(getChassisNo() != null && !"".equals(getChassisNo())) {
			return false;
		}
		if(getType() != null && !"".equals(getType())) {
			return false;
		}
		if(getSpeedoUnit() != null && !"".equals(getSpeedoUnit())) {
			return false;
		}
		if(getEngineNo() != null && !"".equals(getEngineNo())) {
			return false;
		}
		if(getSalesVersion() != null && !"".equals(getSalesVersion())) {
			return false;
		}
		if(getBodyStyleCode() != null && !"".equals(getBodyStyleCode())) {
			return false;
		}
		if(getGearboxNo() != null && !"".equals(getGearboxNo())) {
			return false;
		}
		if(getSpecialVehicleCode() != null && !"".equals(getSpecialVehicleCode())) {
			return false;
		}
		if(getMarketCode() != null && !"".equals(getMarketCode())) {
			return false;
		}
		if(getVehicleColorCode() != null && !"".equals(getVehicleColorCode())) {
			return false;
		}
		if(getUpholsteryInteriorCode() != null && !"".equals(getUpholsteryInteriorCode())) {
			return false;
		}
		if(getFactoryCode() != null && !"".equals(getFactoryCode())) {
			return false;
		}
		if(getSteeringGearProdNo() != null && !"".equals(getSteeringGearProdNo())) {
			return false;
		}
		// A part number passed to its setter as "0" was already stored as "", so it counts as
		// empty here.
		if(getEnginePartNo() != null && !"".equals(getEnginePartNo())) {
			return false;
		}
		if(getEngineSerialNo() != null && !"".equals(getEngineSerialNo())) {
			return false;
		}
		if(getGearboxPartNo() != null && !"".equals(getGearboxPartNo())) {
			return false;
		}
		if(getGearboxSerialNo() != null && !"".equals(getGearboxSerialNo())) {
			return false;
		}
		if(getUpholsteryInteriorDescription() != null && !"".equals(getUpholsteryInteriorDescription())) {
			return false;
		}
		if(getVehicleColorDescription() != null && !"".equals(getVehicleColorDescription())) {
			return false;
		}
		if(getBodyStyleDescription() != null && !"".equals(getBodyStyleDescription())) {
			return false;
		}
		if(getSpecialVehicleDescription() != null && !"".equals(getSpecialVehicleDescription())) {
			return false;
		}
		if(getSalesVersionDescription() != null && !"".equals(getSalesVersionDescription())) {
			return false;
		}
		if(getMarketDescription() != null && !"".equals(getMarketDescription())) {
			return false;
		}
		if(getWarranty() != null && !"".equals(getWarranty())) {
			return false;
		}
		if(getChassisCode() != null && !"".equals(getChassisCode())) {
			return false;
		}				
	// Reached only when no checked field had content, which includes a fresh instance whose fields
	// still hold their empty-string defaults.
	return true;
	}
}
