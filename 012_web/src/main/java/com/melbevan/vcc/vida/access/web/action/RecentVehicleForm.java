package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.struts.action.ActionForm;

/**
 * Form bean describing a recently used vehicle.
 */
public class RecentVehicleForm extends ActionForm {
 
	private String vin;
	private String vehicleModelDesc;
	private String modelYearDesc;
	private String registrationNumber;
	private String vinPartnerGroup;
	private String vinAndPartnerGroupAndOverrideVin;
	private String overrideVin;

 	/**
	 * Access the modelYearDesc property.
	 * @return the modelYearDesc property.
	 */
	public String getModelYearDesc() {
		 return modelYearDesc;
	 }

 	/**
	 * Access the overrideVin property.
	 * @return the overrideVin property.
	 */
	public String getOverrideVin() {
		 return overrideVin;
	 }

 	/**
	 * Access the registrationNumber property.
	 * @return the registrationNumber property.
	 */
	public String getRegistrationNumber() {
		 return registrationNumber;
	 }

 	/**
	 * Access the vehicleModelDesc property.
	 * @return the vehicleModelDesc property.
	 */
	public String getVehicleModelDesc() {
		 return vehicleModelDesc;
	 }

 	/**
	 * Access the vin property.
	 * @return the vin property.
	 */
	public String getVin() {
		 return vin;
	 }

 	/**
	 * Access the vinAndPartnerGroupAndOverrideVin property.
	 * @return the vinAndPartnerGroupAndOverrideVin property.
	 */
	public String getVinAndPartnerGroupAndOverrideVin() {
		 return vinAndPartnerGroupAndOverrideVin;
	 }

 	/**
	 * Access the vinPartnerGroup property.
	 * @return the vinPartnerGroup property.
	 */
	public String getVinPartnerGroup() {
		 return vinPartnerGroup;
	 }

 	/**
	 * Sets the modelYearDesc property.
	 */
	public void setModelYearDesc(String modelYearDesc) {
		 this.modelYearDesc = modelYearDesc;
	 }

 	/**
	 * Sets the overrideVin property.
	 */
	public void setOverrideVin(String overrideVin) {
		 this.overrideVin = overrideVin;
	 }

 	/**
	 * Sets the registrationNumber property.
	 */
	public void setRegistrationNumber(String registrationNumber) {
		 this.registrationNumber = registrationNumber;
	 }

 	/**
	 * Sets the vehicleModelDesc property.
	 */
	public void setVehicleModelDesc(String vehicleModelDesc) {
		 this.vehicleModelDesc = vehicleModelDesc;
	 }

 	/**
	 * Sets the vin property.
	 */
	public void setVin(String vin) {
		 this.vin = vin;
	 }

	 /**
	  * Sets the vinAndPartnerGroupAndOverrideVin property.
	  */
	 public void setVinAndPartnerGroupAndOverrideVin(String vin, String partnerGroup, boolean overrideVin) {
		 // Joins the three values with commas, e.g. vin "ABC", group "G1", override true gives
		 // "ABC,G1,true". A null vin or group becomes "null", and a comma inside either makes the
		 // parts ambiguous.
		 vinAndPartnerGroupAndOverrideVin = new StringBuffer(String.valueOf(vin)).append(",").append(partnerGroup).append(",").append(overrideVin).toString();
	 }

	 /**
	  * Sets the vinPartnerGroup property.
	  */
	 public void setVinPartnerGroup(String vinPartnerGroup) {
		 this.vinPartnerGroup = vinPartnerGroup;
	 }

	/**
	 * Creates a RecentVehicleForm instance based on a given VehicleSpecVO instance.
	 * @param vehicleSpecVO the object to base the return value on.
	 * @return the object based on the vehicleSpecVO instance.
	 */
	private static RecentVehicleForm valueOf(VehicleSpecVO vehicleSpecVO) {
		RecentVehicleForm recentVehicleForm = new RecentVehicleForm();
		recentVehicleForm.setVin(vehicleSpecVO.getVin());
		// Casts assume every VehicleSpecVO handed in is a VehicleVO; any other type fails with
		// ClassCastException.
		recentVehicleForm.setVehicleModelDesc(((AbstractVehicleComponentVO)((VehicleVO)vehicleSpecVO).getVehicleModelVO()).getDescription());
		recentVehicleForm.setModelYearDesc(((AbstractVehicleComponentVO)((VehicleVO)vehicleSpecVO).getModelYearVO()).getDescription());
		recentVehicleForm.setRegistrationNumber(vehicleSpecVO.getRegistrationNumber());
		recentVehicleForm.setVinPartnerGroup(vehicleSpecVO.getPartnerGroup());

		// combine vin, partner group and override flag into a single field
		recentVehicleForm.setVinAndPartnerGroupAndOverrideVin(vehicleSpecVO.getVin(), vehicleSpecVO.getPartnerGroup(), vehicleSpecVO.isVinOverridden());

		// Stored as the text "true" or "false" to match the third part of the combined field.
		recentVehicleForm.setOverrideVin(String.valueOf(vehicleSpecVO.isVinOverridden()));

		return recentVehicleForm;
	}

	/**
	 * Returns a collection of RecentVehicleForm objects based on a collection of VehicleSpec objects.
	 * @param vehicleSpecVOList a collection of VehicleSpec objects.
	 * @return a collection of RecentVehicleForm objects based on a collection of VehicleSpec objects.
	 */
	public static Collection valueOf(Collection vehicleSpecVOList) {
		// Null input gives null, not an empty collection; an empty input gives an empty list.
		// Order follows the input's iterator.
		Collection answer = null;

		if (vehicleSpecVOList != null) {
			answer = new ArrayList();
		} else {
		 	return answer;
		}

		Iterator vehicleSpecVOListIt = vehicleSpecVOList.iterator();
		while (vehicleSpecVOListIt.hasNext()) {
			// Every element must be a VehicleSpecVO; a null element fails when its fields are
			// read.
			answer.add(valueOf((VehicleSpecVO)vehicleSpecVOListIt.next()));
		}
		return answer;
	}

}
