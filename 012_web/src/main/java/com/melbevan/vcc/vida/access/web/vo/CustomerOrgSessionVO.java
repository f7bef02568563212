package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vadis2004.common.Adress;
import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Session variant of a customer organisation value object.
 * 
 * @see EntityVO
 */
public class CustomerOrgSessionVO extends EntityVO implements IPromptable,
		Cloneable, Serializable {

	/**
	 * String fields default to "" and not null, so callers such as DmsUtils can compare them to ""
	 * without a prior null check.
	 */
	private String contactName = "";

	private String dmsUrl = "";

	private String tieUrl = "";

	private String QW90Id = "";

	private String ParmaId = "";

	private String WSLSiteId = "";

	private String partnerId = "";

	private String dmsUrlCAS = "";

	private boolean isDMSavailableOnCAS = false;
	
	private boolean useProxyForDMSOnAIOC = false;
	
	private boolean isSuspended = false;

	private Adress mainAdress = null;

	private PartnerGroupVO fkPartnerGroup = null;

	private LanguageVO fkLanguage = null;

	private CountryVO fkCountry = null;

	/**
	 * Customer type and org parent are kept as id strings, not VO objects, and start as null.
	 */
	private String fkCustomerType = null;

	private String fkOrgParent = null;

	private String district = "";

	private String customer = "";

	private List allUsers = null;

	/**
	 * Default ctor
	 */
	public CustomerOrgSessionVO() {
		super();
		// The nested VOs are created eagerly, so clone() and the getters can dereference them
		// without null checks.
		mainAdress = new Adress();
		fkPartnerGroup = new PartnerGroupVO();
		fkLanguage = new LanguageVO();
		fkCountry = new CountryVO();
		fkOrgParent = null;
		allUsers = new Vector();
	}

	/**
	 * Copies this VO; the users list of the copy is left empty.
	 * 
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() shares the nested VO references with the original. The fields reset below
		// keep the two objects apart.
		CustomerOrgSessionVO clonedObject = (CustomerOrgSessionVO) super.clone();
		clonedObject.setContactName(this.getContactName());
		clonedObject.setDMSUrl(this.getDMSUrl());
		clonedObject.setTIEUrl(this.getTIEUrl());
		clonedObject.setQW90Id(this.getQW90Id());
		clonedObject.setParmaId(this.getParmaId());
		clonedObject.setWSLSiteId(this.getWSLSiteId());
		clonedObject.setPartnerId(this.getPartnerId());
		clonedObject.setSuspended(this.isSuspended());
		clonedObject.setUseProxyForDMSOnAIOC(this.isUseProxyForDMSOnAIOC());
		clonedObject.setDmsUrlCAS(this.getDmsUrlCAS());
		clonedObject.setDMSavailableOnCAS(this.isDMSavailableOnCAS());
		clonedObject.setObjVersion(this.getObjVersion());
		if (this.getMainAdress() != null) {
			// The address is copied only when present. Otherwise the copy keeps the reference from
			// super.clone(), which is null.
			clonedObject.setMainAdress((Adress) this.getMainAdress().clone());
		}
		clonedObject.setCustomerType(this.getCustomerType());
		// The copy gets its own partner group, language and country, holding only the ids.
		clonedObject.setPartnerGroup(new PartnerGroupVO());
		clonedObject.setLanguage(new LanguageVO());
		clonedObject.setCountry(new CountryVO());
		clonedObject.getPartnerGroup().setId(this.getPartnerGroup().getId());
		clonedObject.getLanguage().setId(this.getLanguage().getId());
		clonedObject.getCountry().setId(this.getCountry().getId());
		clonedObject.setOrgParent(this.getOrgParent());
		// The users are not copied over from the original.
		clonedObject.setAllUsers(new Vector());

		return clonedObject;
	}

	/**
	 * Calculated attribute implementation from IPromptable.
	 * 
	 * @return the company name of the main address
	 */
	public String getDescription() {
		Adress tmpAdress = getMainAdress();
		// A null main address set through setMainAdress throws NullPointerException here.
		return tmpAdress.getCompanyName();
	}

	/**
	 * Impl of IPromptable.
	 * 
	 * @return this object id
	 */
	public String getKey() {
		return getId();
	}

	/**
	 * Compares by id.
	 * 
	 * @param obj
	 */
	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof CustomerOrgSessionVO)) {
			throw new ClassCastException();
		}
		CustomerOrgSessionVO oe = (CustomerOrgSessionVO) obj;
		// This compares by id only and throws NullPointerException when this id is null. Other
		// types raise ClassCastException.
		return this.getId().compareTo(oe.getId());
	}


	/**
	 * Gets the allUsers
	 * 
	 * @return Returns a List
	 */
	public List getAllUsers() {
		return this.allUsers;
	}

	/**
	 * Gets the contactName.
	 * 
	 * @return Returns a String
	 */
	public String getContactName() {
		return contactName;
	}

	/**
	 * Gets the country
	 * 
	 * @return Returns a CountryVO
	 */
	public CountryVO getCountry() {
		return fkCountry;
	}

	/**
	 * Gets the customer
	 * 
	 * @return Returns a String
	 */
	public String getCustomer() {
		return customer;
	}

	/**
	 * Gets the customerType
	 * 
	 * @return Returns the customer type id
	 */
	public String getCustomerType() {
		return fkCustomerType;
	}

	/**
	 * Gets the DMSUrl
	 * 
	 * @return Returns a String
	 */
	public String getDMSUrl() {
		return dmsUrl;
	}

	/**
	 * Gets the district
	 * 
	 * @return Returns a String
	 */
	public String getDistrict() {
		return district;
	}

	/**
	 * Method getDmsUrlCAS.
	 * 
	 * @return String
	 */
	public String getDmsUrlCAS() {
		return dmsUrlCAS;
	}


	/**
	 * Gets the language
	 * 
	 * @return Returns a LanguageVO
	 */
	public LanguageVO getLanguage() {
		return fkLanguage;
	}

	/**
	 * Gets the mainAdress
	 * 
	 * @return Returns a Adress
	 */
	public Adress getMainAdress() {
		return mainAdress;
	}

	/**
	 * Gets the orgParent.
	 * 
	 * @return Returns an id
	 */
	public String getOrgParent() {
		return fkOrgParent;
	}

	/**
	 * Gets the parmaId
	 * 
	 * @return Returns a String
	 */
	public String getParmaId() {
		return ParmaId;
	}

	/**
	 * Gets the partnerGroup
	 * 
	 * @return Returns a PartnerGroupVO
	 * @see com.melbevan.vcc.vadis2004.common.vo.PartnerGroupVO
	 */
	public PartnerGroupVO getPartnerGroup() {
		return fkPartnerGroup;
	}

	/**
	 * Method getPartnerId.
	 * 
	 * @return String
	 * 
	 */
	public String getPartnerId() {
		return partnerId;
	}

	/**
	 * Gets the QW90Id
	 * 
	 * @return Returns a String
	 */
	public String getQW90Id() {
		return QW90Id;
	}

	/**
	 * Gets the TIEUrl
	 * 
	 * @return Returns a String
	 */
	public String getTIEUrl() {
		return tieUrl;
	}

	/**
	 * Gets the WSLSiteId
	 * 
	 * @return Returns a String
	 */
	public String getWSLSiteId() {
		return WSLSiteId;
	}

	/**
	 * Method isDMSAvailableOnCAS.
	 * 
	 * @return boolean
	 */
	public boolean isDMSavailableOnCAS() {
		return isDMSavailableOnCAS;
	}

	/**
	 * Method isSuspended.
	 * 
	 * @return boolean
	 */
	public boolean isSuspended() {
		return isSuspended;
	}

	/**
	 * @return whether a proxy is used for DMS on AIOC
	 */
	public boolean isUseProxyForDMSOnAIOC() {
		return useProxyForDMSOnAIOC;
	}

	/**
	 * Method setAllUsers.
	 * 
	 * @param allUsers
	 *            The allUsers to set
	 */
	public void setAllUsers(List allUsers) {
		this.allUsers = allUsers;
	}

	/**
	 * The contactName to set
	 * 
	 * @param contactName
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * The country to set
	 * 
	 * @param country
	 */
	public void setCountry(CountryVO country) {
		this.fkCountry = country;
	}

	/**
	 * @param customer
	 */
	public void setCustomer(String customer) {
		this.customer = customer;
	}

	/**
	 * The customerType to set
	 * 
	 * @param customerType
	 */
	public void setCustomerType(String customerType) {
		this.fkCustomerType = customerType;
	}

	/**
	 * The DMSUrl to set
	 * 
	 * @param DMSUrl
	 */
	public void setDMSUrl(String DMSUrl) {
		this.dmsUrl = DMSUrl;
	}

	/**
	 * Method setDMSAvailableOnCAS.
	 * 
	 * @param DMSavailableOnCAS
	 *            The isDMSAvailableOnCAS to set
	 */
	public void setDMSavailableOnCAS(boolean DMSavailableOnCAS) {
		this.isDMSavailableOnCAS = DMSavailableOnCAS;
	}

	/**
	 * The district to set
	 * 
	 * @param district
	 */
	public void setDistrict(String district) {
		this.district = district;
	}
	
	/**
	 * Method setDmsUrlCAS.
	 * 
	 * @param dmsUrlCAS
	 *            The dmsUrlCAS to set
	 */
	public void setDmsUrlCAS(String dmsUrlCAS) {
		this.dmsUrlCAS = dmsUrlCAS;
	}

	/**
	 * The Language to set
	 * 
	 * @param language
	 */
	public void setLanguage(LanguageVO language) {
		this.fkLanguage = language;
	}

	/**
	 * The mainAdress to set
	 * 
	 * @param mainAdress
	 */
	public void setMainAdress(Adress mainAdress) {
		this.mainAdress = mainAdress;
	}

	/**
	 * The orgParent id to set
	 * 
	 * @param orgParent
	 */
	public void setOrgParent(String orgParent) {
		this.fkOrgParent = orgParent;
	}

	/**
	 * The ParmaId to set
	 * 
	 * @param ParmaId
	 */
	public void setParmaId(String ParmaId) {
		this.ParmaId = ParmaId;
	}

	/**
	 * The partnerGroup to set
	 * 
	 * @param partnerGroup
	 */
	public void setPartnerGroup(PartnerGroupVO partnerGroup) {
		this.fkPartnerGroup = partnerGroup;
	}

	/**
	 * Method setPartnerId.
	 * 
	 * @param partnerId
	 *            The partnerId to set
	 * 
	 */
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	/**
	 * The QW90Id to set
	 * 
	 * @param QW90Id
	 */
	public void setQW90Id(String QW90Id) {
		this.QW90Id = QW90Id;
	}

	/**
	 * Method setSuspended.
	 * 
	 * @param suspended
	 *            The isSuspended to set
	 */
	public void setSuspended(boolean suspended) {
		this.isSuspended = suspended;
	}

	/**
	 * The TIEUrl to set
	 * 
	 * @param TIEUrl
	 */
	public void setTIEUrl(String TIEUrl) {
		this.tieUrl = TIEUrl;
	}

	/**
	 * @param useProxyForDMSOnAIOC
	 */
	public void setUseProxyForDMSOnAIOC(boolean useProxyForDMSOnAIOC) {
		this.useProxyForDMSOnAIOC = useProxyForDMSOnAIOC;
	}

	/**
	 * The WSLSiteId to set
	 * 
	 * @param WSLSiteId
	 */
	public void setWSLSiteId(String WSLSiteId) {
		this.WSLSiteId = WSLSiteId;
	}

}
