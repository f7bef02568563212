package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;
import com.melbevan.vcc.vida.dms.client.impl.IWorkOrderInfo;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps the total spec of the current vehicle
 * (subset of which is in VehicleVo)
 * modelYear is in vehicleVo
 */
public class VehicleSpecVO extends VehicleVO implements Serializable {

	static final long serialVersionUID = 5762281631048128517L;
	
	private String brakeSystem = "";
	private String chassiNr;
	private String diagnosticSerialNumber = "";
	private Collection<String> idList = null;
	private String partnerGroup = "";
	private String suspension = "";
	private String vin;
	private String registrationNumber = "";
	private String workOrderNr = "";
	private String customerNr = "";	
	private int workOrderIndex = 0;
	private String cscOption;
	private DmsVO dmsvo;
	private Qw90VO qw90vo;
	private boolean vinOverridden = false;
	private boolean manuallyAltered = false;
	private static final String DELIMETER = ", ";

	private IWorkOrderInfo[] workOrderInfo;

	private String commTool;
	private String commToolStatus;
	private boolean commToolSWDL = false;

	public String getCommTool() {
		return commTool;
	}

	public void setCommTool(String commTool) {
		this.commTool = commTool;
	}

	public String getCommToolStatus() {
		return commToolStatus;
	}

	public void setCommToolStatus(String commToolStatus) {
		this.commToolStatus = commToolStatus;
	}

	public boolean isCommToolSWDL() {
		return commToolSWDL;
	}

	public void setCommToolSWDL(boolean commToolSWDL) {
		this.commToolSWDL = commToolSWDL;
	}
	
	private HashMap<String, RecentSymptomVO> symptomMap; 
	
	/**
	 * Returns the title
	 * @return String
	 */
	public String getTitle() {
		StringBuffer buffer = new StringBuffer();
		// Returns null rather than a partial title when model or model year is missing.
		if(getVehicleModelVO() == null || getModelYearVO() == null) {
			return null;
		}
		buffer.append(getVehicleModelVO().getDescription());
		buffer.append(DELIMETER);
		buffer.append(getModelYearVO().getDescription());
		if(getEngineVO() != null && !getEngineVO().isEmpty()) {
			buffer.append(DELIMETER);
			buffer.append(getEngineVO().getDescription());
		}
		if(getTransmissionVO() != null && !getTransmissionVO().isEmpty()) {
			buffer.append(DELIMETER);
			buffer.append(getTransmissionVO().getDescription());
		}
		if(getSteeringVO() != null && !getSteeringVO().isEmpty()) {
			buffer.append(DELIMETER);
			buffer.append(getSteeringVO().getDescription());
		}
		if(getSpecialVehicleVO() != null && !getSpecialVehicleVO().isEmpty()) {
			buffer.append(DELIMETER);
			buffer.append(getSpecialVehicleVO().getDescription());
		}
		// The VIN and chassis number are both appended; setVin derives the chassis number from a
		// 17-character VIN, so the title can contain those six characters twice.
		if (getVin() != null && getVin().length()> 0) {
			buffer.append(DELIMETER);
			buffer.append(getVin());
		}
		if (getChassiNr() != null && getChassiNr().length()> 0) {
			buffer.append(DELIMETER);
			buffer.append(getChassiNr());
		}
	return buffer.toString();
	}

	/**
	 * The vehicleProfileId cascades to the idList as default if vehicleProfileId = null
	 * Overrides the vehicleProfileId in the vehicleVO 
	 * @return vehicleProfileId else the only profileId of idList
	 */
	public String getVehicleProfileId() {
		// With no profile id of its own, the single entry of idList is used; with zero or several
		// ids null is returned.
		if(super.getVehicleProfileId() == null && idList != null && idList.size() == 1) {
			return idList.iterator().next(); 
		}
		return super.getVehicleProfileId();
	}

	/**
	 * clears the vehicle part of VehicleSpecvo
	 */
	public void clearVehicle() {
		super.clear();
	}
	
	/***
	 * Checks if at least the model has been specified
	 * @return - yes    boolean
	 */
	public boolean isVehicleSpecified() {
		// Assumes a model VO is set; a null model throws here.
		return this.getVehicleModelVO().getId() != 0;
	}

	/**
	 * Returns the vinOverridden.
	 * @return boolean
	 */
	public boolean isVinOverridden() {
		return vinOverridden;
	}
	
	/**
	 * Sets the vinOverridden.
	 * @param value The vinOverridden to set
	 */
	public void setVinOverridden(boolean value) {
		this.vinOverridden = value;
	}

	/**
	 * Returns the brakeSystem.
	 * @return String
	 */
	public String getBrakeSystem() {
		return brakeSystem;
	}

	/**
	 * Returns the chassiNr.
	 * @return String
	 */
	public String getChassiNr() {
		return chassiNr;
	}

	/**
	 * Returns the diagnosticSerialNumber.
	 * @return String
	 */
	public String getDiagnosticSerialNumber() {
		return diagnosticSerialNumber;
	}
	

	/**
	 * @return DMS valueobject.
	 */
	public DmsVO getDmsvo() {
		// Created lazily, so this getter never returns null.
		if (dmsvo == null) {
			dmsvo = new DmsVO();
		}
		return dmsvo;
	}
		
	/**
	 * Returns the idList.
	 * @return Collection<String>
	 */
	public Collection<String> getIdList() {
		return idList;
	}

	/**
	 * Returns the partnerGroup.
	 * @return String
	 */
	public String getPartnerGroup() {
		return partnerGroup;
	}

	public Qw90VO getQw90vo() {
		if (qw90vo == null) {
			qw90vo = new Qw90VO();
		}
		return qw90vo;
	}
	
	/**
	 * Returns the suspension.
	 * @return String
	 */
	public String getSuspension() {
		return suspension;
	}

	/**
	 * Returns the vin.
	 * @return String
	 */
	public String getVin() {
		return vin;
	}

	/**
	 * Sets the brakeSystem.
	 * @param string The brakeSystem to set
	 */
	public void setBrakeSystem(String string) {
		brakeSystem = string;
	}

	/**
	 * Sets the chassiNr.
	 * @param string The chassiNr to set
	 */
	public void setChassiNr(String string) {
		chassiNr = string;
	}

	/**
	 * Sets the diagnosticSerialNumber.
	 * @param string The diagnosticSerialNumber to set
	 */
	public void setDiagnosticSerialNumber(String string) {
		diagnosticSerialNumber = string;
	}
	
	/**
	 * Sets the idList.
	 * @param list The idList to set
	 */
	public void setIdList(Collection<String> list) {
		idList = list;
	}

	/**
	 * Sets the partnerGroup.
	 * @param string The partnerGroup to set
	 */
	public void setPartnerGroup(String string) {
		partnerGroup = string;
	}

	public void setQw90vo(Qw90VO qw90vo) {
		this.qw90vo = qw90vo;
	}

	/**
	 * Sets the suspension.
	 * @param string The suspension to set
	 */
	public void setSuspension(String string) {
		suspension = string;
	}

	/**
	 * Sets the vin.
	 * @param string The vin to set
	 */
	public void setVin(String string) {
		vin = string;
		
		// Take out the chassis number if the vin is long enough
		if (vin != null && vin.length() == 17) {
			vin = vin.toUpperCase();
			String chassiNr = vin.substring(11, 17);
			setChassiNr(chassiNr);				
		}
	}

	/**
	 * Returns the registration number.
	 * @return String
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	/**
	 * Sets the registration number
	 * @param string The registration number
	 */
	public void setRegistrationNumber(String string) {
		registrationNumber = string;
	}

	/**
	 * Returns the workOrderNr.
	 * @return String
	 */
	public String getWorkOrderNr() {
		return workOrderNr;
	}

	/**
	 * Sets the workOrderNr.
	 * @param string The workOrderNr to set
	 */
	public void setWorkOrderNr(String string) {
		workOrderNr = string;
	}

	/**
	 * Returns the customerNr.
	 * @return String
	 */
	public String getCustomerNr() {
		return customerNr;
	}

	/**
	 * Sets the customerNr.
	 * @param string The customerNr to set
	 */
	public void setCustomerNr(String string) {
		customerNr = string;
	}	

	/**
	 * Creates a VehicleSpecVO with only minimum information set from a VehicleVO
	 * @param vehicleVO
	 * @return VehicleSpecVo
	 */
	static public VehicleSpecVO valueOf(VehicleVO vehicleVO) {
		VehicleSpecVO answer = new VehicleSpecVO();
		answer.setBodyStyleVO(vehicleVO.getBodyStyleVO());
		answer.setEngineVO(vehicleVO.getEngineVO());
		answer.setModelYearVO(vehicleVO.getModelYearVO());
		answer.setSteeringVO(vehicleVO.getSteeringVO());
		answer.setTransmissionVO(vehicleVO.getTransmissionVO());
		answer.setVehicleModelVO(vehicleVO.getVehicleModelVO());
		answer.setVehicleProfileId(vehicleVO.getVehicleProfileId());
		answer.setTitle(vehicleVO.getTitle());
		return answer;
	}

	/**
	 * 
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("\n****************************************************");
		buffer.append("\nVehicleSpecVO: ");
		buffer.append("\n****************************************************");
		buffer.append("\nTitle: \t\t");
		buffer.append(getTitle());		
		buffer.append("\nVehicleModel: \t\t");
		buffer.append(getVehicleModelVO() != null ? getVehicleModelVO().getDescription() : null);
		buffer.append("\nBodyStyle: \t\t");
		buffer.append(getBodyStyleVO() != null ? getBodyStyleVO().getDescription() : null);			
		buffer.append("\nSteering: \t\t");
		buffer.append(getSteeringVO() != null ? getSteeringVO().getDescription() : null);	
		buffer.append("\nTransmission: \t\t");
		buffer.append(getTransmissionVO() != null ? getTransmissionVO().getDescription() : null);
		buffer.append("\nSuspension: \t\t");
		buffer.append(getSuspension());
		buffer.append("\nEngine: \t\t");
		buffer.append(getEngineVO() != null ? getEngineVO().getDescription() : null);
		buffer.append("\nBrakeSystem: \t\t");
		buffer.append(getBrakeSystem());					
		buffer.append("\nPartnerGroup: \t\t");
		buffer.append(getPartnerGroup());
		buffer.append("\nModelYear: \t\t");
		buffer.append(getModelYearVO() != null ? getModelYearVO().getDescription() : null);
		buffer.append("\nDiagnosticSerialNumber: ");
		buffer.append(getDiagnosticSerialNumber());
		buffer.append("\nVIN: \t\t\t");
		buffer.append(getVin());
		buffer.append("\nChassiNr: \t\t");
		buffer.append(getChassiNr());
		buffer.append("\nRegistrationNumber: \t");
		buffer.append(getRegistrationNumber());
		buffer.append("\nOverrideVin: \t");
		buffer.append(isVinOverridden());
	if (idList != null) {
		buffer.append("\nIdList: \t\t" + idList.size());			
		Iterator idIt = idList.iterator();
		while (idIt.hasNext()) {
			buffer.append("\nId: \t\t\t");
			buffer.append(idIt.next());
		}
	}
	else {
		buffer.append("\nIdList: \t\t");
		buffer.append("null");		
	}
		buffer.append(super.toString());
		// getQw90vo and getDmsvo create the objects when absent, so these sections are always
		// printed and calling toString has that side effect.
		if (getQw90vo()!= null) {
			buffer.append(getQw90vo() != null ? getQw90vo().toString() : null);
		}
		if (getDmsvo()!= null) {
			buffer.append(getDmsvo() != null ? getDmsvo().toString() : null);
		}
		buffer.append("\n****************************************************");
		return buffer.toString();
	}
	/**
	 * 
	 * @param vo
	 * @return boolean
	 */
	public boolean equals(VehicleSpecVO vo) {
		boolean result = false;
		// Both VINs must be non-null, or the comparison falls through to the component check,
		// which throws if this object's model, year, engine or transmission is null.
		if (getVin() != null && vo.getVin() != null && getVin().equals(vo.getVin())) {
			result = true;
		}
		else if (getVehicleModelVO().equals(vo.getVehicleModelVO()) &&
				getModelYearVO().equals(vo.getModelYearVO()) &&
				getEngineVO().equals(vo.getEngineVO()) &&
				getTransmissionVO().equals(vo.getTransmissionVO())) {
			result = true;
		}
		return result;		
	}

	public Collection<RecentSymptomVO> getSymptomColl() {
		Collection<RecentSymptomVO> answer = null;
		if (symptomMap != null) {
			// Returns a live view of the map's values, or null if no symptom was ever added.
			answer = symptomMap.values();
		}
		return answer;
	}

	/**
	 * @param collection
	 */
	public void setSymptomColl(Collection collection) {

		if (collection != null) {
			for (Iterator it=collection.iterator(); it.hasNext();) {
				addSymptom((RecentSymptomVO)it.next());
			}
		}
	}

	/**
	 * @param recentSymptomVO
	 */
	public void addSymptom(RecentSymptomVO recentSymptomVO) {
		String key = recentSymptomVO.getSymptomId();
		if (symptomMap == null) {
			symptomMap = new HashMap<String, RecentSymptomVO>();
		}			
		// Symptoms are keyed by symptom id, so adding one with an existing id replaces the earlier
		// entry.
		symptomMap.put(key, recentSymptomVO);
	}
	
	/**
	 * @param recentSymptomVO
	 */
	public void removeSymptom(RecentSymptomVO recentSymptomVO) {

		String key = recentSymptomVO.getSymptomId();
		// The map is created only by addSymptom, so calling this, removeAllSymptoms or getSymptom
		// before any symptom was added throws NullPointerException.
		symptomMap.remove(key);
	}
	
	public void removeAllSymptoms() {
		symptomMap.clear();
	}
	/**
	 * @param id
	 * @return the symptom with the given id, or null
	 */
	public RecentSymptomVO getSymptom(String id) {
		RecentSymptomVO answer = null;
		Object o = symptomMap.get(id);
		if (o != null) {
			answer = (RecentSymptomVO)o;
		}
		return answer;
	}

	public IWorkOrderInfo[] getWorkOrderInfo() {
		return workOrderInfo;
	}

	/**
	 * @param infos
	 */
	public void setWorkOrderInfo(IWorkOrderInfo[] infos) {
		workOrderInfo = infos;
	}

	public String getCscOption() {
		return cscOption;
	}

	public int getWorkOrderIndex() {
		return workOrderIndex;
	}

	/**
	 * @param string
	 */
	public void setCscOption(String string) {
		cscOption = string;
	}

	/**
	 * @param i
	 */
	public void setWorkOrderIndex(int i) {
		workOrderIndex = i;
	}

	/**
	 * @param dmsvo
	 */
	public void setDmsvo(DmsVO dmsvo) {
		this.dmsvo = dmsvo;
	}

	/**
	 * @return the manuallyAltered
	 */
	public boolean isManuallyAltered() {
		return manuallyAltered;
	}

	/**
	 * @param manuallyAltered the manuallyAltered to set
	 */
	public void setManuallyAltered(boolean manuallyAltered) {
		this.manuallyAltered = manuallyAltered;
	}
	
	
}
