package com.melbevan.vcc.vida.data.subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A user's subscription as built by UserSubscriptionFactory from the licence key: the valid
 * subscriptions and, once one of them is chosen, what it allows.
 */
public class UserSubscription implements IUserSubscription, Serializable {

	private String userId;
	private String customerType;
	private String partnerGroup;
	private String name;
	private Date expireDate;
	/**
	 * Gates both isFunctionalityAllowed and isInstanceAllowed: while this is false they answer
	 * false whatever the sets hold.
	 */
	private boolean isSubscriptionSet = false;

	/**
	 * This list keeps insertion order and allows repeats. The sets below drop duplicate codes.
	 */
	private final List<ValidSubscriptionBean> validSubscriptions = new ArrayList<ValidSubscriptionBean>();
	private final Set<String> functionalities = new HashSet<String>();
	private final Set<String> softwareProductTypes = new HashSet<String>();
	private final Set<String> qualifiers = new HashSet<String>();
	/**
	 * These sets hold plain objects. isInstanceAllowed looks up a String, so an instance id added
	 * as another type never matches.
	 */
	private final Set<Object> languages = new HashSet<Object>();
	private final Set<Object> asInstances = new HashSet<Object>();
	/**
	 * A list, so model CIDs keep their order and duplicates.
	 */
	private final List<Object> models = new ArrayList<Object>();

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setPartnerGroup(String partnerGroup) {
		this.partnerGroup = partnerGroup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public void setIsSubscriptionSet(boolean isSubscriptionSet) {
		this.isSubscriptionSet = isSubscriptionSet;
	}

	public void addValidSubscription(ValidSubscriptionBean bean) {
		validSubscriptions.add(bean);
	}

	/**
	 * Returns the internal list, not a copy, so a caller that adds to it changes this
	 * subscription.
	 */
	public Collection getValidSubscriptions() {
		return validSubscriptions;
	}

	public void addFunctionality(String functionalityCode) {
		functionalities.add(functionalityCode);
	}

	public void addSoftwareProductType(String pieId) {
		softwareProductTypes.add(pieId);
	}

	public void addQualifier(String qualifierCode) {
		qualifiers.add(qualifierCode);
	}

	/**
	 * A null list throws NullPointerException from addAll.
	 */
	public void addLanguages(List<Object> list) {
		languages.addAll(list);
	}

	public void addASInstances(List<Object> list) {
		asInstances.addAll(list);
	}

	public void addModels(List<Object> list) {
		models.addAll(list);
	}

	/** Nothing is allowed until exactly one valid subscription has been chosen. */
	public boolean isFunctionalityAllowed(String functionalityCode) {
		return isSubscriptionSet && functionalities.contains(functionalityCode);
	}

	public boolean isInstanceAllowed(String asInstanceId) {
		return isSubscriptionSet && asInstances.contains(asInstanceId);
	}

	/**
	 * Hands out the internal model list itself.
	 */
	public Collection getIncludedModelCIDCollection() {
		return models;
	}
}
