package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields for the VIN specification, i.e. bodystyle, manufactur year, model etc.
 */
public class VehicleSpecSessionVO {

	/**
	 * The getters read through this object on every call and keep no copy, so they reflect later
	 * changes to the wrapped spec.
	 */
	private VehicleSpecVO original;

	/**
	 * Creates a new instance.
	 * @param newOriginal
	 */
	public VehicleSpecSessionVO(VehicleSpecVO newOriginal) {
		// This is not checked for null; with null, every getter throws NullPointerException.
		this.original = newOriginal;
	}

	public String getBodyStyleDesc() {
		// The getters with this cast require the wrapped spec to be a VehicleVO at runtime;
		// otherwise they throw ClassCastException. The other getters work with any VehicleSpecVO.
		return ((VehicleVO)original).getBodyStyleVO().getDescription();
	}

	public String getChassiNr() {
		return original.getChassiNr();
	}

	public String getDmsLicenseNumber() {
		// This throws NullPointerException when the spec has no DMS object.
		return original.getDmsvo().getLicenseNumber();
	}


	public String getEngineDesc() {
		return ((VehicleVO)original).getEngineVO().getDescription();
	}

	public List getIdList() {
		// This returns a copy, so callers may change the list without touching the spec. A spec
		// whose id list is null gives an empty list.
		return original.getIdList() == null ? new ArrayList() : new ArrayList(original.getIdList());
	}

	public String getModelDesc() {
		return ((VehicleVO)original).getVehicleModelVO().getDescription();
	}

	public String getModelYearDesc() {
		return ((VehicleVO)original).getModelYearVO().getDescription();
	}

	public String getRegistrationNumber() {
		return original.getRegistrationNumber();
	}

	public String getSteeringDesc() {
		return ((VehicleVO)original).getSteeringVO().getDescription();
	}

	public String getTitle() {
		return original.getTitle();
	}

	public String getTransmissionDesc() {
		return ((VehicleVO)original).getTransmissionVO().getDescription();
	}
	
	public String getUpholsteryCodeList() {
		// This throws NullPointerException when the spec has no QW90 object.
		return original.getQw90vo().getValidUpholsteryCodes();
	}
	
	public String getVin() {
		return original.getVin();
	}

	public String getWorkOrderNr() {
		return original.getWorkOrderNr();
	}
}
