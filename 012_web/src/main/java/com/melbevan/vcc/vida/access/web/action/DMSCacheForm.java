/*
 * Holds a DMS capability set as a Struts form, with one boolean field per capability plus a system
 * name and an interface version. It is filled either by copying an IInterfaceCapabilities object
 * in the constructor, or field by field through setters that take a boolean or a String. Each flag
 * can be read back as a boolean through an is* getter, or as the text "true" or "false" through a
 * get* getter. String setters store true only when the value equals "true" exactly, so null,
 * "TRUE" or "yes" all store false. Several get* getters combine flags, so they can report "false"
 * while the matching is* getter returns true.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.dms.client.impl.IInterfaceCapabilities;

import org.apache.struts.action.ActionForm;

/**
 * Implements IInterfaceCapabilities itself, so a filled form can be passed wherever a capability
 * set is expected.
 */
public class DMSCacheForm extends ActionForm implements IInterfaceCapabilities {
	/**
	 * The defaults "DMS" and "1.0", with every flag false, are what the no-argument constructor
	 * leaves in place.
	 */
	private String systemName = "DMS";
	private String interfaceVersion = "1.0";
	private boolean canSendCscCodes = false;
	private boolean canFindVehicleDetailsByLicenseNumber = false;
	private boolean canFindVehicleDetailsByVin = false;
	private boolean canFindVehicleDetailsByWorkOrderId = false;
	private boolean canUseWorkOrderJobs = false;
	private boolean canUsePartsPrefix = false;
	private boolean canCreatePartsOrder = false;
	private boolean canCreateWorkOrder = false;
	private boolean canFindCustomerDetailsByCustomerId = false;
	private boolean canFindCustomerDetailsByCustomerName = false;
	private boolean canFindCustomerDetailsByVin = false;
	private boolean canFindVehicleDetailsByPartOrderId = false;
	private boolean canGetPartsDetails = false;
	private boolean canUpdatePartsOrder = false;
	private boolean canUpdateWorkOrder = false;
	/**
	 * Not part of IInterfaceCapabilities. The copying constructor leaves it false, so only
	 * setFromDb changes it.
	 */
	private boolean fromDb = false;
	/**
	 * These strings are both what the get* getters return and what the String setters compare
	 * against. The comparison is case-sensitive.
	 */
	private static String TRUE = "true";
	private static String FALSE = "false";

	/**
	 * Struts creates form beans through a public no-argument constructor. This one keeps the field
	 * defaults.
	 */
	public DMSCacheForm() {
	}

	/**
	 * A form holding the capabilities a DMS reported.
	 */
	public DMSCacheForm(IInterfaceCapabilities capabilities) {
		// Copies each capability once; later changes to the source object are not seen. A null
		// argument throws NullPointerException here. Note that isCanGetPartDetails is stored in
		// canGetPartsDetails.
		systemName = capabilities.getSystemName();
		interfaceVersion = capabilities.getInterfaceVersion();
		canSendCscCodes = capabilities.isCanSendCSCCodes();
		canFindVehicleDetailsByLicenseNumber = capabilities.isCanFindVehicleDetailsByLicenseNumber();
		canFindVehicleDetailsByVin = capabilities.isCanFindVehicleDetailsByVin();
		canFindVehicleDetailsByWorkOrderId = capabilities.isCanFindVehicleDetailsByWorkOrderId();
		canUseWorkOrderJobs = capabilities.isCanUseWorkOrderJobs();
		canUsePartsPrefix = capabilities.isCanUsePartsPrefix();
		canCreatePartsOrder = capabilities.isCanCreatePartsOrder();
		canCreateWorkOrder = capabilities.isCanCreateWorkOrder();
		canFindCustomerDetailsByCustomerId = capabilities.isCanFindCustomerDetailsByCustomerId();
		canFindCustomerDetailsByCustomerName = capabilities.isCanFindCustomerDetailsByCustomerName();
		canFindCustomerDetailsByVin = capabilities.isCanFindCustomerDetailsByVin();
		canFindVehicleDetailsByPartOrderId = capabilities.isCanFindVehicleDetailsByPartOrderId();
		canGetPartsDetails = capabilities.isCanGetPartDetails();
		canUpdatePartsOrder = capabilities.isCanUpdatePartsOrder();
		canUpdateWorkOrder = capabilities.isCanUpdateWorkOrder();
	}

	public String getCanCreatePartsOrder() {
		// Creation counts only when updating is also possible. For example, create true with
		// update false gives "false", although isCanCreatePartsOrder still returns true.
		if (canCreatePartsOrder && canUpdatePartsOrder)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanCreatePartsOrderOrWorkOrder() {
		// True if either pair is fully enabled. For example, parts create=true/update=false and
		// work order create=true/update=true gives "false" OR "true", so "true".
		if ((canCreatePartsOrder && canUpdatePartsOrder) || (canCreateWorkOrder && canUpdateWorkOrder))
			return TRUE;
		else
			return FALSE;

	}

	public String getCanCreateWorkOrder() {
		// Same pairing as for parts orders: canCreateWorkOrder true with canUpdateWorkOrder false
		// reports "false".
		if (canCreateWorkOrder && canUpdateWorkOrder)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindCustomerDetailsByCustomerId() {
		if (canFindCustomerDetailsByCustomerId)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindCustomerDetailsByCustomerName() {
		if (canFindCustomerDetailsByCustomerName)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindCustomerDetailsByVin() {
		if (canFindCustomerDetailsByVin)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindVehicleDetailsByLicenseNumber() {
		if (canFindVehicleDetailsByLicenseNumber)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindVehicleDetailsByPartOrderId() {
		if (canFindVehicleDetailsByPartOrderId)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindVehicleDetailsByVin() {
		if (canFindVehicleDetailsByVin)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanFindVehicleDetailsByWorkOrderId() {
		if (canFindVehicleDetailsByWorkOrderId)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanGetPartDetails() {
		if (canGetPartsDetails)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanSendCSCCodes() {
		if (canSendCscCodes)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanUpdatePartsOrder() {
		if (canUpdatePartsOrder)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanUpdatePartsOrderOrWorkOrder() {
		// Unlike the create check, a single update flag is enough. Parts update true and work
		// order update false gives "true".
		if (canUpdatePartsOrder || canUpdateWorkOrder)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanUpdateWorkOrder() {
		if (canUpdateWorkOrder)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanUsePartsPrefix() {
		if (canUsePartsPrefix)
			return TRUE;
		else
			return FALSE;

	}

	public String getCanUseWorkOrderJobs() {
		if (canUseWorkOrderJobs)
			return TRUE;
		else
			return FALSE;

	}
	
	/**
	 * Lets a view compare a flag's text against the same "false" constant the getters return.
	 */
	public String getFalseString(){
		return FALSE;
	}
	
	/**
	 * The text form of a flag that only setFromDb can make true.
	 */
	public String getFromDb(){
		if(fromDb)
			return TRUE;
		else
			return FALSE;
	}
	
	public String getInterfaceVersion(){
		return interfaceVersion;
	}
	
	public String getShowDmsQueryPart(){
		// True when vehicle lookup by either work order id or licence number is enabled. For
		// example, VIN lookup alone gives "false".
		if(canFindVehicleDetailsByWorkOrderId || canFindVehicleDetailsByLicenseNumber)
			return TRUE;
		else
			return FALSE;
	}

	public String getSystemName() {
		return systemName;
	}
	
	/**
	 * Counterpart of getFalseString for views that test against "true".
	 */
	public String getTrueString(){
		return TRUE;
	}
	
	/**
	 * The is* getters return the raw flags, without the pairing that getCanCreatePartsOrder and
	 * getCanCreateWorkOrder apply.
	 */
	public boolean isCanCreatePartsOrder(){
		return canCreatePartsOrder;
	}
	
	public boolean isCanCreateWorkOrder(){
		return canCreateWorkOrder;
	}
	
	public boolean isCanFindCustomerDetailsByCustomerId(){
		return canFindCustomerDetailsByCustomerId;
	}
	
	public boolean isCanFindCustomerDetailsByCustomerName(){
		return canFindCustomerDetailsByCustomerName;
	}
	
	public boolean isCanFindCustomerDetailsByVin(){
		return canFindCustomerDetailsByVin;
	}
	
	public boolean isCanFindVehicleDetailsByLicenseNumber(){
		return canFindVehicleDetailsByLicenseNumber;
	}
	
	public boolean isCanFindVehicleDetailsByPartOrderId(){
		return canFindVehicleDetailsByPartOrderId;
	}
	
	public boolean isCanFindVehicleDetailsByVin(){
		return canFindVehicleDetailsByVin;
	}
	
	public boolean isCanFindVehicleDetailsByWorkOrderId(){
		return canFindVehicleDetailsByWorkOrderId;
	}
	
	public boolean isCanGetPartDetails(){
		return canGetPartsDetails;
	}
	
	public boolean isCanSendCSCCodes(){
		return canSendCscCodes;
	}
	
	public boolean isCanUpdatePartsOrder(){
		return canUpdatePartsOrder;
	}
	
	public boolean isCanUpdateWorkOrder(){
		return canUpdateWorkOrder;
	}
	
	public boolean isCanUsePartsPrefix(){
		return canUsePartsPrefix;
	}
	
	public boolean isCanUseWorkOrderJobs(){
		return canUseWorkOrderJobs;
	}
	
	public boolean isFromDb(){
		return fromDb;
	}
	
	public void setCanCreatePartsOrder(String canCreatePartsOrder){
		// Any value other than exactly "true", including null, clears the flag rather than leaving
		// it unchanged.
		if(TRUE.equals(canCreatePartsOrder))
			this.canCreatePartsOrder = true;
		else
			this.canCreatePartsOrder = false;
	}
	
	/**
	 * The boolean overload stores the value as given. The String overloads below follow the same
	 * "true"-or-false rule.
	 */
	public void setCanCreatePartsOrder(boolean canCreatePartsOrder){
		this.canCreatePartsOrder = canCreatePartsOrder;
	}
	
	public void setCanCreateWorkOrder(String canCreateWorkOrder){
		if(TRUE.equals(canCreateWorkOrder))
			this.canCreateWorkOrder = true;
		else
			this.canCreateWorkOrder = false;
	}
	
	public void setCanCreateWorkOrder(boolean canCreateWorkOrder){
		this.canCreateWorkOrder = canCreateWorkOrder;
	}
	
	public void setCanFindCustomerDetailsByCustomerId(String canFindCustomerDetailsByCustomerId){
		if(TRUE.equals(canFindCustomerDetailsByCustomerId))
			this.canFindCustomerDetailsByCustomerId = true;
		else
			this.canFindCustomerDetailsByCustomerId = false;
	}
	
	public void setCanFindCustomerDetailsByCustomerId(boolean canFindCustomerDetailsByCustomerId){
		this.canFindCustomerDetailsByCustomerId = canFindCustomerDetailsByCustomerId;
	}
	
	public void setCanFindCustomerDetailsByCustomerName(String canFindCustomerDetailsByCustomerName){
		if(TRUE.equals(canFindCustomerDetailsByCustomerName))
			this.canFindCustomerDetailsByCustomerName = true;
		else
			this.canFindCustomerDetailsByCustomerName = false;
	}
	
	public void setCanFindCustomerDetailsByCustomerName(boolean canFindCustomerDetailsByCustomerName){
		this.canFindCustomerDetailsByCustomerName = canFindCustomerDetailsByCustomerName;
	}
	
	public void setCanFindCustomerDetailsByVin(String canFindCustomerDetailsByVin){
		if(TRUE.equals(canFindCustomerDetailsByVin))
			this.canFindCustomerDetailsByVin = true;
		else
			this.canFindCustomerDetailsByVin = false;		
	}
	
	public void setCanFindCustomerDetailsByVin(boolean canFindCustomerDetailsByVin){
		this.canFindCustomerDetailsByVin = canFindCustomerDetailsByVin;
	}
	
	public void setCanFindVehicleDetailsByLicenseNumber(String canFindVehicleDetailsByLicenseNumber){
		if(TRUE.equals(canFindVehicleDetailsByLicenseNumber))
			this.canFindVehicleDetailsByLicenseNumber = true;
		else
			this.canFindVehicleDetailsByLicenseNumber = false;
	}
	
	public void setCanFindVehicleDetailsByLicenseNumber(boolean canFindVehicleDetailsByLicenseNumber){
		this.canFindVehicleDetailsByLicenseNumber = canFindVehicleDetailsByLicenseNumber;
	}
	
	public void setCanFindVehicleDetailsByPartOrderId(String canFindVehicleDetailsByPartOrderId){
		if(TRUE.equals(canFindVehicleDetailsByPartOrderId))
			this.canFindVehicleDetailsByPartOrderId = true;
		else
			this.canFindVehicleDetailsByPartOrderId = false;
	}
	
	public void setCanFindVehicleDetailsByPartOrderId(boolean canFindVehicleDetailsByPartOrderId){
		this.canFindVehicleDetailsByPartOrderId = canFindVehicleDetailsByPartOrderId;
	}
	
	public void setCanFindVehicleDetailsByVin(String canFindVehicleDetailsByVin){
		if(TRUE.equals(canFindVehicleDetailsByVin))
			this.canFindVehicleDetailsByVin = true;
		else 
			this.canFindVehicleDetailsByVin = false;
	}
	
	public void setCanFindVehicleDetailsByVin(boolean canFindVehicleDetailsByVin){
		this.canFindVehicleDetailsByVin = canFindVehicleDetailsByVin;
	}
	
	public void setCanFindVehicleDetailsByWorkOrderId(String canFindVehicleDetailsByWorkOrderId){
		if(TRUE.equals(canFindVehicleDetailsByWorkOrderId))
			this.canFindVehicleDetailsByWorkOrderId = true;
		else
			this.canFindVehicleDetailsByWorkOrderId = false;
	}
	
	public void setCanFindVehicleDetailsByWorkOrderId(boolean canFindVehicleDetailsByWorkOrderId){
		this.canFindVehicleDetailsByWorkOrderId = canFindVehicleDetailsByWorkOrderId;
	}
	
	public void setCanGetPartDetails(String canGetPartDetails){
		// Writes canGetPartsDetails, the field that both getCanGetPartDetails and
		// isCanGetPartDetails read.
		if(TRUE.equals(canGetPartDetails))
			this.canGetPartsDetails = true;
		else
			this.canGetPartsDetails = false;
	}
	
	public void setCanGetPartDetails(boolean canGetPartDetails){
		this.canGetPartsDetails = canGetPartDetails;
	}
	
	/**
	 * Boolean overload only. Sets the flag read by getCanSendCSCCodes and isCanSendCSCCodes.
	 */
	public void setCanSendCSCCodes(boolean canSendCSCCodes){
		this.canSendCscCodes = canSendCSCCodes;
	}
	
	public void setCanUpdatePartsOrder(String canUpdatePartsOrder){
		if(TRUE.equals(canUpdatePartsOrder))
			this.canUpdatePartsOrder = true;
		else 
			this.canUpdatePartsOrder = false;
	}
	
	public void setCanUpdatePartsOrder(boolean canUpdatePartsOrder){
		this.canUpdatePartsOrder = canUpdatePartsOrder;
	}
	
	public void setCanUpdateWorkOrder(String canUpdateWorkOrder){
		if(TRUE.equals(canUpdateWorkOrder))
			this.canUpdateWorkOrder = true;
		else	
			this.canUpdateWorkOrder = false;
	}
	
	public void setCanUpdateWorkOrder(boolean canUpdateWorkOrder){
		this.canUpdateWorkOrder = canUpdateWorkOrder;
	}
	
	public void setCanUsePartsPrefix(String canUsePartsPrefix){
		if(TRUE.equals(canUsePartsPrefix))
			this.canUsePartsPrefix = true;
		else
			this.canUsePartsPrefix = false;
	}
	
	public void setCanUsePartsPrefix(boolean canUsePartsPrefix){
		this.canUsePartsPrefix = canUsePartsPrefix;
	}
	
	public void setCanUseWorkOrderJobs(String canUseWorkOrderJobs){
		if(TRUE.equals(canUseWorkOrderJobs))
			this.canUseWorkOrderJobs = true;
		else	
			this.canUseWorkOrderJobs = false;
	}
	
	public void setCanUseWorkOrderJobs(boolean canUseWorkOrderJobs){
		this.canUseWorkOrderJobs = canUseWorkOrderJobs;
	}
	
	public void setFromDb(String fromDb){
		// The String form of fromDb: only "true" sets it, anything else resets it to false.
		if(TRUE.equals(fromDb))
			this.fromDb = true;
		else
			this.fromDb = false;
	}
	
	public void setFromDb(boolean fromDb){
		this.fromDb = fromDb;
	}
	
	/**
	 * Stored as given with no check, so null is kept and returned by getInterfaceVersion.
	 */
	public void setInterfaceVersion(String interfaceVersion){
		this.interfaceVersion = interfaceVersion;
	}
	
	/**
	 * Stored as given; null replaces the "DMS" default.
	 */
	public void setSystemName(String systemName){
		this.systemName = systemName;
	}

}
