/*
 * Bundles one vehicle's strings for an exchange: a work order, Vin, model, chassis and
 * registration numbers, series, door code and model year. It also holds four VehicleCidComponent
 * parts and a QwDataElement. JAXB marshals it by field in propOrder sequence, nesting each
 * component as a child element with its own maskId, Cid and desc. No field gets a default, so a
 * fresh instance carries nulls until the caller sets each one.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleDataElement", propOrder = {"workOrderNo", "vin", "modelDesc", "chassisNo", "registrationNo",
		"series", "subSeries", "doorCode", "modelYear", "engine", "transmisson", "steering", "body", "qwData" })
public class VehicleDataElement {

	// Nillable: a null work order is written as an xsi:nil element instead of being dropped.
	// ChassisNo and RegistrationNo behave the same way, while the other string fields are omitted
	// when null.
	@XmlElement(name = "WorkOrderNo", required = true, nillable = true)
	protected String workOrderNo;
	@XmlElement(name = "Vin", required = true)
	protected String vin;
	@XmlElement(name = "ModelDesc", required = true)
	protected String modelDesc;
	@XmlElement(name = "ChassisNo", required = true, nillable = true)
	protected String chassisNo;
	@XmlElement(name = "RegistrationNo", required = true, nillable = true)
	protected String registrationNo;
	@XmlElement(name = "Series", required = true)
	protected String series;
	@XmlElement(name = "SubSeries", required = true)
	protected String subSeries;
	@XmlElement(name = "DoorCode", required = true)
	protected String doorCode;
	@XmlElement(name = "ModelYear", required = true)
	protected String modelYear;
	@XmlElement(name = "Engine", required = true)
	protected VehicleCidComponent engine;
	// The element, field, getter and propOrder entry all use the spelling Transmisson. They must
	// keep it together to stay bound to the same element.
	@XmlElement(name = "Transmisson", required = true)
	protected VehicleCidComponent transmisson;
	@XmlElement(name = "Steering", required = true)
	protected VehicleCidComponent steering;
	@XmlElement(name = "Body", required = true)
	protected VehicleCidComponent body;
	// The only element here named after its field, so it appears as qwData. It holds a single
	// object, not a list.
	@XmlElement(required = true)
	protected QwDataElement qwData;

	public String getWorkOrderNo() {
		return workOrderNo;
	}

	public void setWorkOrderNo(String value) {
		this.workOrderNo = value;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String value) {
		this.vin = value;
	}

	public String getModelDesc() {
		return modelDesc;
	}

	public void setModelDesc(String value) {
		this.modelDesc = value;
	}

	public String getChassisNo() {
		return chassisNo;
	}

	public void setChassisNo(String value) {
		this.chassisNo = value;
	}

	public String getRegistrationNo() {
		return registrationNo;
	}

	public void setRegistrationNo(String value) {
		this.registrationNo = value;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String value) {
		this.series = value;
	}

	public String getSubSeries() {
		return subSeries;
	}

	public void setSubSeries(String value) {
		this.subSeries = value;
	}

	public String getDoorCode() {
		return doorCode;
	}

	public void setDoorCode(String value) {
		this.doorCode = value;
	}

	public String getModelYear() {
		return modelYear;
	}

	public void setModelYear(String value) {
		this.modelYear = value;
	}

	// Returns null until setEngine is called or unmarshalling fills the field. Unlike the list
	// getters in UserData, there is no lazy creation here or in the other component getters.
	public VehicleCidComponent getEngine() {
		return engine;
	}

	public void setEngine(VehicleCidComponent value) {
		this.engine = value;
	}

	public VehicleCidComponent getTransmisson() {
		return transmisson;
	}

	public void setTransmisson(VehicleCidComponent value) {
		this.transmisson = value;
	}

	public VehicleCidComponent getSteering() {
		return steering;
	}

	public void setSteering(VehicleCidComponent value) {
		this.steering = value;
	}

	public VehicleCidComponent getBody() {
		return body;
	}

	public void setBody(VehicleCidComponent value) {
		this.body = value;
	}

	public QwDataElement getQwData() {
		return qwData;
	}

	public void setQwData(QwDataElement value) {
		this.qwData = value;
	}

}
