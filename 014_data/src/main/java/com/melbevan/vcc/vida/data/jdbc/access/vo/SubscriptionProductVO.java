/*
 * Holds a subscription product: article number, name, description, the continoues flag,
 * maxNoOfLicences, its ASConfigVO, its status, and untyped lists of packages, prices and filters.
 * Unlike the package and status classes, it has no XML constructor or toXML, so values arrive only
 * through setters. The no-argument constructor gives every list and nested object an empty
 * instance, so getters return non-null values until a setter stores null. The name serves as both
 * key and sort order.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.util.List;
import java.util.Vector;

public class SubscriptionProductVO extends EntityVO {
	static final long serialVersionUID = -7060605986359841834L;
	private String articleNumber = "";
	private String name = "";
	private String description = "";
	private boolean continoues = false;
	/**
	 * Starts at 0; the setter checks no range.
	 */
	private int maxNoOfLicences = 0;
	private ASConfigVO asConfig = null;
	private SubscriptionProductStatusVO subscriptionProductStatus = null;
	/**
	 * These are raw lists, so element types are not enforced and callers must cast what they read
	 * back.
	 */
	private List subscriptionPackages = null;
	private List subscriptionPrices = null;
	private List countryFilter = null;
	private List languageFilter = null;
	private List subscriptionLengthFilter = null;
	private List modelGroupFilter = null;
	private List customerTypeFilter = null;

	public SubscriptionProductVO(){
		asConfig = new ASConfigVO();
		subscriptionProductStatus = new SubscriptionProductStatusVO();
		subscriptionPackages = new Vector();
		subscriptionPrices = new Vector();
		subscriptionLengthFilter = new Vector();
		countryFilter = new Vector();
		modelGroupFilter = new Vector();
		customerTypeFilter = new Vector();
		languageFilter= new Vector();
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getArticleNumber() {
		return articleNumber;
	}
	public void setArticleNumber(String articleNumber) {
		this.articleNumber = articleNumber;
	}
	/**
	 * Uses the name as key, so two products with equal names share a key.
	 */
	public String getKey() {
		return getName();
	}
	public boolean getContinoues() {
		return continoues;
	}
	public void setContinoues(boolean continoues) {
		this.continoues = continoues;
	}
	public ASConfigVO getASConfig() {
		return asConfig;
	}
	public void setASConfig(ASConfigVO asConfig) {
		this.asConfig = asConfig;
	}
	public int getMaxNoOfLicences() {
		return maxNoOfLicences;
	}
	public void setMaxNoOfLicences(int maxNoOfLicences) {
		this.maxNoOfLicences = maxNoOfLicences;
	}
	public SubscriptionProductStatusVO getSubscriptionProductStatus() {
		return subscriptionProductStatus;
	}
	public void setSubscriptionProductStatus(SubscriptionProductStatusVO subscriptionProductStatus) {
		this.subscriptionProductStatus = subscriptionProductStatus;
	}
	public List getSubscriptionPackages() {
		return subscriptionPackages;
	}
	public void setSubscriptionPackages(List subscriptionPackages) {
		this.subscriptionPackages = subscriptionPackages;
	}
	public List getSubscriptionPrices() {
		return subscriptionPrices;
	}
	public void setSubscriptionPrices(List subscriptionPrices) {
		this.subscriptionPrices = subscriptionPrices;
	}
	public List getSubscriptionLengthFilter() {
		return subscriptionLengthFilter;
	}
	public void setSubscriptionLengthFilter(List subscriptionLengthFilter) {
		this.subscriptionLengthFilter = subscriptionLengthFilter;
	}
	public List getCountryFilter() {
		return countryFilter;
	}
	public void setCountryFilter(List countryFilter) {
		this.countryFilter = countryFilter;
	}
	public List getCustomerTypeFilter() {
		return customerTypeFilter;
	}
	public void setCustomerTypeFilter(List customerTypeFilter) {
		this.customerTypeFilter = customerTypeFilter;
	}
	public List getLanguageFilter() {
		return languageFilter;
	}
	public void setLanguageFilter(List languageFilter) {
		this.languageFilter = languageFilter;
	}
	public List getModelGroupFilter() {
		return modelGroupFilter;
	}
	public void setModelGroupFilter(List modelGroupFilter) {
		this.modelGroupFilter = modelGroupFilter;
	}
	/**
	 * Sorts by name with String.compareTo, which is case-sensitive, e.g. "Zeta" sorts before
	 * "alpha". A null name stored through setName raises NullPointerException here.
	 */
	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof SubscriptionProductVO)){
			throw new ClassCastException();
		}
		SubscriptionProductVO vo = (SubscriptionProductVO) obj;
		return this.getName().compareTo( vo.getName() );
	}

}
