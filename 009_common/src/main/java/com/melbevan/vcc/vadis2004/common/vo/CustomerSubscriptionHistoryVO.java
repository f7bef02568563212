/*
 * Captures a CustomerSubscriptionVO as a flat, serializable history record. The two-argument
 * constructor copies the subscription's scalar fields, turns a few customer-org and AS-config
 * values into strings, and converts each child collection of the subscription into a list of
 * per-child history objects. The default constructor leaves all five history lists and the
 * customer org null, so a record built that way must be filled through the setters. The getters
 * and setters only store and return values, except getCustomerOrgVO, which adds lazy creation.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class CustomerSubscriptionHistoryVO extends HistoryVO implements Serializable {
	private String name = "";
	private Date startDate = null;
	private Date endDate = null;
	private int noOfLicences = 0;
	private boolean continuoues = false;
	private boolean isInvoiceSent = false;
	private boolean isSuspended = false;
	private boolean isActivated = false;
	private boolean allowDraftModels = false;
	private String storeFrontSystem = "";
	private String transactionId = "";
	private String transactionOrderLineId = "";
	private String transactionCost = "";
	private String transactionPaidPrice = "";
	private String currency = "";//not taken from customerSubscriptionVO
	private Date transactionDate = null;
	private String length = "";
	private String asConfig = "";
	private String partnerId = "";
	private String customerType = "";
	private String country = "";
	
	/**
	 * Holds the customer org taken from the subscription. It is null until set, and
	 * getCustomerOrgVO replaces null with an empty org.
	 */
	private CustomerOrgVO customerOrgVO = null;

	/**
	 * Each of these lists holds history objects built from the matching child list of the
	 * subscription, one per element and in source order. All of them stay null after the default
	 * constructor.
	 */
	private List allHistoryUsers = null;
	private List allHistoryASInstances = null;
	private List allHistoryExcludedModelGroups = null;
	private List allHistorySubscriptionPackages = null;
	private List allHistoryLanguages = null;
public CustomerSubscriptionHistoryVO() {
	super();
}
/**
 * Constructor to map the values from a given vo to localHistoryVo
 * @param vo
 * @param timePeriodName
 */
public CustomerSubscriptionHistoryVO(CustomerSubscriptionVO vo, String timePeriodName) {
	super();
	
	// The recorded action is the subscription's mod action. The AS-instance history objects built
	// below take their action from the same vo, so the parent record and those children carry the
	// same action.
	this.setAction(vo.getModAction());
	this.setId(vo.getId());
	this.setName(vo.getName());
	this.setStartDate(vo.getStartDate());
	this.setEndDate(vo.getEndDate());
	this.setNoOfLicences(vo.getNoOfLicences());
	this.setContinuoues(vo.getContinoues());
	this.setInvoiceSent(vo.getInvoiceSent());
	this.setSuspended(vo.getSuspended());
	this.setActivated(vo.getActivated());
	this.setAllowDraftModels(vo.getAllowDraftModels());
	this.setStoreFrontSystem(vo.getStoreFrontSystem());
	this.setTransactionId(vo.getTransactionId());
	this.setTransactionOrderLineId(vo.getTransactionOrderLineId());
	this.setTransactionCost(vo.getTransactionCost());
	this.setTransactionPaidPrice(vo.getTransactionPaidPrice());
	this.setCurrency("");
	this.setTransactionDate(vo.getTransactionDate());
	// The length comes from the caller's timePeriodName argument and not from vo, so the caller
	// must resolve the period name before constructing.
	this.setLength(timePeriodName);
	// These four values are read through vo's AS config and customer org and stored as plain
	// strings. Every object along each getter chain must be non-null, or the constructor throws
	// NullPointerException.
	this.setAsConfig(vo.getASConfig().getAsConfigType());
	this.setPartnerId(vo.getCustomerOrg().getPartnerId());
	this.setCustomerType(vo.getCustomerOrg().getCustomerType().getType());
	this.setCountry(vo.getCustomerOrg().getCountry().getCountryCode());
	this.setCustomerOrgVO(vo.getCustomerOrg());
	// The converters read only vo and not this object's fields, so they can run in any order. Each
	// one returns a fresh Vector, and an empty child list gives an empty list rather than null.
	this.setAllHistoryASInstances(convertToHistoryASInstances(vo));
	this.setAllHistoryExcludedModelGroups(convertToHistoryExcludedModelGroups(vo));
	// Languages receive a new empty list instead of null, so callers can iterate it like the other
	// history lists.
	this.setAllHistoryLanguages(convertAllHistoryLanguages());
	this.setAllHistorySubscriptionPackages(convertToHistorySubscriptionPackages(vo));
	this.setAllHistoryUsers(convertToHistoryUsers(vo));
	
	
}
/*
 * Returns an empty list, as subscription languages are not converted
 */
private List convertAllHistoryLanguages() {
	List allHistorySubscriptionLanguages = new Vector();
	
	return allHistorySubscriptionLanguages;
}
/**
 * Converts the AS instances of the given subscription to history objects.
 * @param vo the subscription to convert
 * @return the list of history objects
 */
private List convertToHistoryASInstances(CustomerSubscriptionVO vo) {
	// Each element is cast to ASInstanceVO, so a list holding another type throws
	// ClassCastException. For example, two AS instances give a two-element list, and each entry
	// carries its instance's id and computer name together with vo's id.
	ListIterator iter = vo.getAllASInstances().listIterator();
	List allHistory = new Vector();
	while(iter.hasNext()) {
		ASInstanceVO asInstanceVO = (ASInstanceVO)iter.next();
		
		CustomerSubscriptionASInstanceHistoryVO history = new CustomerSubscriptionASInstanceHistoryVO(asInstanceVO, vo);
		allHistory.add(history);
	}
	return allHistory;
}
/**
 * Converts the excluded model groups of the given subscription to history objects.
 * @param vo the subscription to convert
 * @return the list of history objects
 */
private List convertToHistoryExcludedModelGroups(CustomerSubscriptionVO vo) {
	// Follows the same walk as the AS-instance conversion. Here the elements must be ModelGroupVO.
	ListIterator iter = vo.getExcludedModelGroups().listIterator();
	List allHistory = new Vector();
	while(iter.hasNext()) {
		ModelGroupVO modelGroupVO = (ModelGroupVO)iter.next();
		
		CustomerSubscriptionExcludedModelGroupHistoryVO history = new CustomerSubscriptionExcludedModelGroupHistoryVO(modelGroupVO, vo);
		allHistory.add(history);
	}
	return allHistory;
}
/**
 * Converts the subscription packages of the given subscription to history objects.
 * @param vo the subscription to convert
 * @return the list of history objects
 */
private List convertToHistorySubscriptionPackages(CustomerSubscriptionVO vo) {
	// Follows the same walk again. Here the elements must be SubscriptionPackageVO.
	ListIterator iter = vo.getAllSubscriptionPackages().listIterator();
	List allHistory = new Vector();
	while(iter.hasNext()) {
		SubscriptionPackageVO subscriptionPackageVO = (SubscriptionPackageVO)iter.next();
		
		CustomerSubscriptionPackageHistoryVO history = new CustomerSubscriptionPackageHistoryVO(subscriptionPackageVO, vo);
		allHistory.add(history);
	}
	return allHistory;
}
/**
 * Converts the users of the given subscription to history objects.
 * @param vo the subscription to convert
 * @return the list of history objects
 */
private List convertToHistoryUsers(CustomerSubscriptionVO vo) {
	// Follows the same walk again. Here the elements must be the access-package UserVO.
	ListIterator iter = vo.getAllUsers().listIterator();
	List allHistory = new Vector();
	while(iter.hasNext()) {
		UserVO userVO = (UserVO)iter.next();
		
		CustomerSubscriptionUserHistoryVO history = new CustomerSubscriptionUserHistoryVO(userVO, vo);
		allHistory.add(history);
	}
	return allHistory;
}
/**
 * Returns the stored list itself, so changes made by a caller show up in this record. Returns null
 * if the list was never set.
 */
public List getAllHistoryASInstances() {
	return allHistoryASInstances;
}
public List getAllHistoryExcludedModelGroups() {
	return allHistoryExcludedModelGroups;
}
public List getAllHistoryLanguages() {
	return allHistoryLanguages;
}
public List getAllHistorySubscriptionPackages() {
	return allHistorySubscriptionPackages;
}
public List getAllHistoryUsers() {
	return allHistoryUsers;
}
public String getAsConfig() {
	return asConfig;
}
public String getCountry() {
	return country;
}
public String getCurrency() {
	return currency;
}
/**
 * Returns the customerOrgVO.
 */
public CustomerOrgVO getCustomerOrgVO() {
	// Creates an empty org on first access, so callers never get null. After
	// setCustomerOrgVO(null), the next call again creates a fresh empty org.
	if(this.customerOrgVO == null){
		this.customerOrgVO = new CustomerOrgVO();
	}
	return customerOrgVO;
}
public String getCustomerType() {
	return customerType;
}
public Date getEndDate() {
	return endDate;
}
public String getLength() {
	return length;
}
/**
 * Returns the name.
 * @return String
 */
public String getName() {
	return name;
}
public int getNoOfLicences() {
	return noOfLicences;
}
public String getPartnerId() {
	return partnerId;
}
public Date getStartDate() {
	return startDate;
}
public String getStoreFrontSystem() {
	return storeFrontSystem;
}
public String getTransactionCost() {
	return transactionCost;
}
public Date getTransactionDate() {
	return transactionDate;
}
public String getTransactionId() {
	return transactionId;
}
public String getTransactionOrderLineId() {
	return transactionOrderLineId;
}
public String getTransactionPaidPrice() {
	return transactionPaidPrice;
}
public boolean isActivated() {
	return isActivated;
}
public boolean isAllowDraftModels() {
	return allowDraftModels;
}
public boolean isContinuoues() {
	return continuoues;
}
public boolean isInvoiceSent() {
	return isInvoiceSent;
}
public boolean isSuspended() {
	return isSuspended;
}
public void setActivated(boolean b) {
	isActivated = b;
}
public void setAllHistoryASInstances(List list) {
	allHistoryASInstances = list;
}
public void setAllHistoryExcludedModelGroups(List list) {
	allHistoryExcludedModelGroups = list;
}
public void setAllHistoryLanguages(List list) {
	allHistoryLanguages = list;
}
public void setAllHistorySubscriptionPackages(List list) {
	allHistorySubscriptionPackages = list;
}
public void setAllHistoryUsers(List list) {
	allHistoryUsers = list;
}
public void setAllowDraftModels(boolean b) {
	allowDraftModels = b;
}
public void setAsConfig(String string) {
	asConfig = string;
}
public void setContinuoues(boolean b) {
	continuoues = b;
}
public void setCountry(String string) {
	country = string;
}
public void setCurrency(String string) {
	currency = string;
}
/**
 * Sets the customerOrgVO.
 * @param customerOrgVO The customerOrgVO to set
 */
public void setCustomerOrgVO(CustomerOrgVO customerOrgVO) {
	this.customerOrgVO = customerOrgVO;
}
public void setCustomerType(String string) {
	customerType = string;
}
public void setEndDate(Date date) {
	endDate = date;
}
public void setInvoiceSent(boolean b) {
	isInvoiceSent = b;
}
public void setLength(String string) {
	length = string;
}
/**
 * Sets the name.
 * @param name The name to set
 */
public void setName(String name) {
	this.name = name;
}
public void setNoOfLicences(int i) {
	noOfLicences = i;
}
public void setPartnerId(String string) {
	partnerId = string;
}
public void setStartDate(Date date) {
	startDate = date;
}
public void setStoreFrontSystem(String string) {
	storeFrontSystem = string;
}
public void setSuspended(boolean b) {
	isSuspended = b;
}
public void setTransactionCost(String string) {
	transactionCost = string;
}
public void setTransactionDate(Date date) {
	transactionDate = date;
}
public void setTransactionId(String string) {
	transactionId = string;
}
public void setTransactionOrderLineId(String string) {
	transactionOrderLineId = string;
}
public void setTransactionPaidPrice(String string) {
	transactionPaidPrice = string;
}
}
