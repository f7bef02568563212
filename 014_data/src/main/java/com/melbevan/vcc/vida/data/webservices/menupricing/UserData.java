/*
 * Holds string values (names, language, company, market factor, Dms fields, subscriptions,
 * ExclVAT) and four lists as one XML-bound object. JAXB reads and writes the fields directly
 * because of field access, so the getters and setters serve only Java callers. Elements go on the
 * wire in propOrder sequence. The four list fields have no setters: callers fill them by adding to
 * the live list each getter returns, which is created empty on first call.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each entry in propOrder must name a bound field exactly. Adding a field without listing it here,
 * or listing a name that has no field, makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserData", propOrder = {"id", "firstName", "lastName", "languageCode", "salesCompany",
		"companyName", "marketFactor", "labourRates", "lubricants", "dmsUrl", "dmsUser", "dmsPassword", "dmsName",
		"customerId", "vstSubscription", "gpssSubscription", "priceSubscription", "properties", "exclVAT",
		"cscCodes" })
public class UserData {

	@XmlElement(name = "Id", required = true)
	protected String id;
	// No element name is given, so it is written as firstName, lower case unlike most siblings.
	// Because it is nillable, a null value is marshalled as an element marked xsi:nil rather than
	// left out.
	@XmlElement(required = true, nillable = true)
	protected String firstName;
	// The element name comes from the field, so renaming the field renames lastName on the wire.
	// Without nillable, a null value is simply omitted on marshal.
	@XmlElement(required = true)
	protected String lastName;
	@XmlElement(name = "LanguageCode", required = true)
	protected String languageCode;
	@XmlElement(name = "SalesCompany", required = true)
	protected String salesCompany;
	@XmlElement(name = "CompanyName", required = true)
	protected String companyName;
	@XmlElement(name = "MarketFactor", required = true)
	protected String marketFactor;
	// This is a repeated element with no wrapper: each Property becomes its own LabourRates
	// element. For example, two rates give two sibling LabourRates elements, and an empty list
	// writes none.
	@XmlElement(name = "LabourRates", required = true)
	protected List<Property> labourRates;
	@XmlElement(name = "Lubricants", required = true)
	protected List<Lubricant> lubricants;
	@XmlElement(name = "DmsUrl", required = true)
	protected String dmsUrl;
	@XmlElement(name = "DmsUser", required = true)
	protected String dmsUser;
	@XmlElement(name = "DmsPassword", required = true)
	protected String dmsPassword;
	@XmlElement(name = "DmsName", required = true)
	protected String dmsName;
	@XmlElement(name = "CustomerId", required = true)
	protected String customerId;
	@XmlElement(name = "VstSubscription", required = true)
	protected String vstSubscription;
	@XmlElement(name = "GpssSubscription", required = true)
	protected String gpssSubscription;
	@XmlElement(name = "PriceSubscription", required = true)
	protected String priceSubscription;
	// Properties follows the same repeated-element rule as LabourRates, reusing the Property type.
	@XmlElement(name = "Properties", required = true)
	protected List<Property> properties;
	// Optional in the schema, unlike every field above it.
	@XmlElement(name = "ExclVAT")
	protected String exclVAT;
	// An optional repeated element. JAXB fills this field directly on unmarshal, so the
	// differently named getter getCSCCodes has no effect on the XML.
	@XmlElement(name = "CSCCodes")
	protected List<CSCCode> cscCodes;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String value) {
		this.firstName = value;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String value) {
		this.lastName = value;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String value) {
		this.languageCode = value;
	}

	public String getSalesCompany() {
		return salesCompany;
	}

	public void setSalesCompany(String value) {
		this.salesCompany = value;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String value) {
		this.companyName = value;
	}

	public String getMarketFactor() {
		return marketFactor;
	}

	public void setMarketFactor(String value) {
		this.marketFactor = value;
	}
	
	// Creates the list on the first call and returns that same live instance afterwards. Since
	// there is no setter, callers add entries to it directly.
	public List<Property> getLabourRates() {
		if (labourRates == null) {
			labourRates = new ArrayList<Property>();
		}
		return this.labourRates;
	}

	// Same lazy creation as getLabourRates; changes to the returned list change what is
	// marshalled.
	public List<Lubricant> getLubricants() {
		if (lubricants == null) {
			lubricants = new ArrayList<Lubricant>();
		}
		return this.lubricants;
	}

	public String getDmsUrl() {
		return dmsUrl;
	}

	public void setDmsUrl(String value) {
		this.dmsUrl = value;
	}

	public String getDmsUser() {
		return dmsUser;
	}

	public void setDmsUser(String value) {
		this.dmsUser = value;
	}

	public String getDmsPassword() {
		return dmsPassword;
	}

	public void setDmsPassword(String value) {
		this.dmsPassword = value;
	}

	public String getDmsName() {
		return dmsName;
	}

	public void setDmsName(String value) {
		this.dmsName = value;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String value) {
		this.customerId = value;
	}

	public String getVstSubscription() {
		return vstSubscription;
	}

	public void setVstSubscription(String value) {
		this.vstSubscription = value;
	}

	public String getGpssSubscription() {
		return gpssSubscription;
	}

	public void setGpssSubscription(String value) {
		this.gpssSubscription = value;
	}

	public String getPriceSubscription() {
		return priceSubscription;
	}

	public void setPriceSubscription(String value) {
		this.priceSubscription = value;
	}

	public List<Property> getProperties() {
		if (properties == null) {
			properties = new ArrayList<Property>();
		}
		return this.properties;
	}

	public String getExclVAT() {
		return exclVAT;
	}

	public void setExclVAT(String value) {
		this.exclVAT = value;
	}

	// Never returns null, even when no CSCCodes elements were present on unmarshal.
	public List<CSCCode> getCSCCodes() {
		if (cscCodes == null) {
			cscCodes = new ArrayList<CSCCode>();
		}
		return this.cscCodes;
	}

}
