/*
 * Wraps one VehicleSpecVO and exposes read-only values from it, mostly descriptions pulled from
 * its nested objects. Each getter reads the wrapped object at call time, so later changes to it
 * show up here.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VehicleSpecSessionVO {

	private VehicleSpecVO original;

	/**
	 * The argument is not checked: if it is null, the first getter call fails, and each nested
	 * getter needs its sub-object to be non-null.
	 */
	public VehicleSpecSessionVO(VehicleSpecVO newOriginal) {
		this.original = newOriginal;
	}

	public String getUpholsteryCodeList() {
		return this.original.getQw90vo().getValidUpholsteryCodes();
	}

	/**
	 * Returns a new list on every call, empty when the source collection is null, so callers may
	 * change it without touching the wrapped object's ids.
	 */
	public List<String> getIdList() {
		Collection<String> ids = this.original.getIdList();
		return ids == null ? new ArrayList<String>() : new ArrayList<String>(ids);
	}

	public String getModelDesc() {
		return original.getVehicleModelVO().getDescription();
	}

	public String getModelYearDesc() {
		return original.getModelYearVO().getDescription();
	}

	public String getEngineDesc() {
		return original.getEngineVO().getDescription();
	}

	public String getSteeringDesc() {
		return original.getSteeringVO().getDescription();
	}

	public String getTransmissionDesc() {
		return original.getTransmissionVO().getDescription();
	}

	public String getBodyStyleDesc() {
		return original.getBodyStyleVO().getDescription();
	}

	public String getVin() {
		return this.original.getVin();
	}

	public String getChassiNr() {
		return this.original.getChassiNr();
	}
	
	public String getWorkOrderNr() {
		return this.original.getWorkOrderNr();
	}
	
	public String getRegistrationNumber() {
		return this.original.getRegistrationNumber();
	}
	
	public String getDmsLicenseNumber() {
		return this.original.getDmsvo().getLicenseNumber();
	}
	
	public String getTitle() {
		return this.original.getTitle();
	}

}
