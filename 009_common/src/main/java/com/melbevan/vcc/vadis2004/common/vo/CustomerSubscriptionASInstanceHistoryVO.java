package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * History record that links one AS instance to one customer subscription.
 */
public class CustomerSubscriptionASInstanceHistoryVO extends HistoryVO implements Serializable {
	private String customerSubscriptionId = "";
	private String computerName = "";
	private int pieClientId = 0;
public CustomerSubscriptionASInstanceHistoryVO() {
	super();
}
/**
 * Creates a history object for an AS instance of the given customer subscription.
 */
public CustomerSubscriptionASInstanceHistoryVO(ASInstanceVO asInstanceVO, CustomerSubscriptionVO customerSubscriptionVO) {
	super();
	// The action comes from the subscription's modification action, not from the instance's own.
	this.setAction(customerSubscriptionVO.getModAction());
	this.setId(asInstanceVO.getId());
	this.setCustomerSubscriptionId(customerSubscriptionVO.getId());
	this.setComputerName(asInstanceVO.getComputerName());
	this.setPieClientId(asInstanceVO.getPIEClientId());
}
/**
 * Returns the computerName.
 * @return String
 */
public String getComputerName() {
	return computerName;
}
/**
 * Returns the customerSubscriptionId.
 * @return String
 */
public String getCustomerSubscriptionId() {
	return customerSubscriptionId;
}
/**
 * Returns the pieClientId.
 * @return int
 */
public int getPieClientId() {
	return pieClientId;
}
/**
 * Sets the computerName.
 * @param computerName The computerName to set
 */
public void setComputerName(String computerName) {
	this.computerName = computerName;
}
/**
 * Sets the customerSubscriptionId.
 * @param customerSubscriptionId The customerSubscriptionId to set
 */
public void setCustomerSubscriptionId(String customerSubscriptionId) {
	this.customerSubscriptionId = customerSubscriptionId;
}
/**
 * Sets the pieClientId.
 * @param pieClientId The pieClientId to set
 */
public void setPieClientId(int pieClientId) {
	this.pieClientId = pieClientId;
}
}
