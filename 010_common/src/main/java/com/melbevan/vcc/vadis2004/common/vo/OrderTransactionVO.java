/*
 * Carries the data of one order transaction line as a plain bean with a getter and setter per
 * field. The data runs from ids and partner and customer details to cost, paid price and start and
 * end dates. Nothing here reads or writes XML or validates values. Instances compare by the id
 * inherited from EntityVO.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderTransactionVO 
    extends EntityVO 
    implements Serializable {

    /**
     * Text fields start as empty strings, so unset ones read back as "" rather than null.
     */
    private String transactionId = "";
    private String transactionOrderLineId = "";
    /**
     * Dates have no default and stay null until set.
     */
    private java.util.Date transactionDate = null;
    private String storeFrontSystem = "";
    private String partnerId = "";
    private String country = "";
    private String customerType = "";
    private String companyName = "";
    /**
     * Cost and paid price are BigDecimal, so they keep exact decimal values. Both stay null until
     * set, so check for null before doing arithmetic on them.
     */
    private BigDecimal transactionCost = null;
    private BigDecimal transactionPaidPrice = null;
    private String name = "";
    private String asConfig = "";
    private java.util.Date startDate = null;
    private java.util.Date endDate = null;
    /**
     * Accessed through getIsContinuous and setIsContinuous, so JavaBeans introspection names the
     * property isContinuous. It defaults to false.
     */
    private boolean isContinuous = false;
    private String customerOrgId = "";
    private String customerSubscriptionId = "";
    private String siteLicenceId = "";    
    
    /**
     * Only delegates to the EntityVO constructor, so every field keeps its declared default.
     */
    public OrderTransactionVO() {
        super();
    }
    
    /**
     * Orders by the inherited id through that id's own compareTo, so two transactions compare
     * equal when their ids do. Any other type throws ClassCastException.
     */
    public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof OrderTransactionVO))
        	throw new ClassCastException();

		OrderTransactionVO otVO = (OrderTransactionVO)obj;
		return this.getId().compareTo(otVO.getId());
	}
    
    
    public String getAsConfig() {
        return this.asConfig;
    }
    public String getCompanyName() {
        return this.companyName;
    }
    public String getCountry() {
        return this.country;
    }
    public String getCustomerOrgId() {
        return this.customerOrgId;
    }
    public String getCustomerSubscriptionId() {
        return this.customerSubscriptionId;
    }
    public String getCustomerType() {
        return this.customerType;
    }
    /**
     * Returns the stored Date itself, not a copy.
     */
    public java.util.Date getEndDate() {
        return this.endDate;
    }
    public boolean getIsContinuous() {
        return this.isContinuous;
    }
    public String getName() {
        return this.name;
    }
    public String getPartnerId() {
        return this.partnerId;
    }
    public String getSiteLicenceId() {
        return this.siteLicenceId;
    }
    
    public java.util.Date getStartDate() {
        return this.startDate;
    }
    public String getStoreFrontSystem() {
        return this.storeFrontSystem;
    }
    public BigDecimal getTransactionCost() {
        return this.transactionCost;
    }
    public java.util.Date getTransactionDate() {
        return this.transactionDate;
    }
    public String getTransactionId() {
        return this.transactionId;
    }
    public String getTransactionOrderLineId() {
        return this.transactionOrderLineId;
    }
    public BigDecimal getTransactionPaidPrice() {
        return this.transactionPaidPrice;
    }
    
    public void setAsConfig(String asConfig) {
        this.asConfig = asConfig;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setCustomerOrgId(String customerOrgId) {
        this.customerOrgId = customerOrgId;
    }
    public void setCustomerSubscriptionId(String customerSubscriptionId) {
        this.customerSubscriptionId = customerSubscriptionId;
    }
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
    /**
     * Stores the Date reference as given, so a caller that changes the Date afterwards changes
     * this object too.
     */
    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }
    public void setIsContinuous(boolean isContinuous) {
        this.isContinuous = isContinuous;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
    public void setSiteLicenceId(String siteLicenceId) {
        this.siteLicenceId = siteLicenceId;
    }
    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }
    public void setStoreFrontSystem(String storeFrontSystem) {
        this.storeFrontSystem = storeFrontSystem;
    }
    /**
     * No scale or sign check is made, and the value is stored as given.
     */
    public void setTransactionCost(BigDecimal transactionCost) {
        this.transactionCost = transactionCost;
    }
    public void setTransactionDate(java.util.Date transactionDate) {
        this.transactionDate = transactionDate;
    }
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
    public void setTransactionOrderLineId(String transactionOrderLineId) {
        this.transactionOrderLineId = transactionOrderLineId;
    }
    public void setTransactionPaidPrice(BigDecimal transactionPaidPrice) {
        this.transactionPaidPrice = transactionPaidPrice;
    }

}
