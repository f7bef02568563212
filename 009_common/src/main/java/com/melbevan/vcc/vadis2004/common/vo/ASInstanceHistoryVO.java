package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * History snapshot of an AS instance. The AS config and customer org are kept by description and
 * id only, not as full objects.
 */
public class ASInstanceHistoryVO extends HistoryVO implements Serializable {
	private String computerName = null;
	private String syncId = null;

	//Key field to the Entity (GetDescription)
	private String PIEClientId = null;

	//Fk references to more complex objects
	private String asConfig = null;
	private CustomerOrgHistoryVO fkCustomerOrgHistoryVO = null;

public ASInstanceHistoryVO() {
	super();
}
/**
 * Creates a history object from the given ASInstanceVO.
 */
public ASInstanceHistoryVO(ASInstanceVO asInstanceVO) {
	super();
	this.setId(asInstanceVO.getId());
	this.setComputerName(asInstanceVO.getComputerName());
	this.setSyncId(asInstanceVO.getSyncId());
	// A PIEClientId of 0 is taken as "not set" and leaves the field null. Any other value is
	// stored as its decimal text, e.g. 42 becomes "42".
	if(asInstanceVO.getPIEClientId() !=0){
		this.setPIEClientId(Integer.toString(asInstanceVO.getPIEClientId()));
	}
	// This needs a non-null ASConfig on the source. The XML and default constructors of
	// ASInstanceVO always create one, but setASConfig(null) would make this throw.
	this.setASConfig(asInstanceVO.getASConfig().getDescription());
	// getCustomerOrgHistory creates the history object on first use, so setting the id here never
	// hits a null.
	this.getCustomerOrgHistory().setId(asInstanceVO.getCustomerOrg().getId());
	
	this.setAction(asInstanceVO.getModAction());
}
/**
 * Returns the asConfig.
 * @return String
 */
public String getASConfig() {
	return asConfig;
}
/**
 * Returns the computerName.
 * @return String
 */
public String getComputerName() {
	return computerName;
}
/**
 * Returns the fkCustomerOrgHistoryVO.
 */
public CustomerOrgHistoryVO getCustomerOrgHistory() {
	// Lazy creation means callers always get a non-null object, even after the default
	// constructor.
	if(this.fkCustomerOrgHistoryVO == null){
		this.fkCustomerOrgHistoryVO = new CustomerOrgHistoryVO();
	}
	return fkCustomerOrgHistoryVO;
}
/**
 * Returns the PIEClientId.
 * @return String
 */
public String getPIEClientId() {
	return PIEClientId;
}
/**
 * Returns the syncId.
 * @return String
 */
public String getSyncId() {
	return syncId;
}
/**
 * Sets the asConfig.
 * @param asConfig The asConfig to set
 */
public void setASConfig(String asConfig) {
	this.asConfig = asConfig;
}
/**
 * Sets the computerName.
 * @param computerName The computerName to set
 */
public void setComputerName(String computerName) {
	this.computerName = computerName;
}
/**
 * Sets the customerOrgHistory.
 * @param customerOrgHistoryVO The customerOrgHistory to set
 */
public void setCustomerOrgHistory(com.melbevan.vcc.vadis2004.common.vo.CustomerOrgHistoryVO customerOrgHistoryVO) {
	this.fkCustomerOrgHistoryVO = customerOrgHistoryVO;
}
/**
 * Sets the PIEClientId.
 * @param PIEClientId The PIEClientId to set
 */
public void setPIEClientId(String PIEClientId) {
	this.PIEClientId = PIEClientId;
}
/**
 * Sets the syncId.
 * @param syncId The syncId to set
 */
public void setSyncId(String syncId) {
	this.syncId = syncId;
}
}
