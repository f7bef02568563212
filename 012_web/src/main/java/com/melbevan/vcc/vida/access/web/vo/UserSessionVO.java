package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;
import com.melbevan.vcc.vida.access.web.util.DmsUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Session-side view of a user. Collections and the customer org and role are created non-null by
 * the constructor, while the language session, partner group fields and licence key start out null
 * until set.
 */
public class UserSessionVO extends EntityVO implements IPromptable, Serializable {
	
	private static Logger log = Logger.getLogger(UserSessionVO.class);
	private String userId = "";
	private byte[] licenceKey = null;
	private String firstName = "";
	private String lastName = "";
	private String password = "";
	private boolean active = false;
	private boolean isSuspended = false;
	private String email = "";
	private String phone = "";
	private String mobilePhone = "";
	private String dmsUserId = "";
	private String dmsPassword = "";
	private String dmsDefaultPrefix = "";
	private String dmsUrl = "";
	private String tieUserId = "";
	private String tiePassword = "";
	private int objVersion = 0;
	private int maxRecentVINs = 0;
	private String originalPartnerGroup;
	private String currentPartnerGroup;
	private String adminRole = "";
	private static final String ADMIN_ROLE_ADMIN_STRING = "ADMIN";
	private static final String ADMIN_ROLE_USER_STRING = "USER";
	private PartnerGroupBaseDataVO partnerGroupVOBasedata;
	private CustomerOrgSessionVO fkCustomerOrg = null;
	private LanguageSessionVO languageSession = null;
	private List modelFilter = null;
	private List functionalityFilter = null;
	private List qualInfoTypeFilter = null;
	private Hashtable dmsUserSettings = null;

	private UserRoleSessionVO fkUserRole = null;
	public static final String NODE_NAME = "User";

	/**
	 * Default constructor
	 *
	 */
	public UserSessionVO() {
		super();
		// These defaults keep getters and toString from failing on a fresh instance. The setters
		// accept null, though, so a caller can still replace them with null.
		this.fkCustomerOrg = new CustomerOrgSessionVO();
		this.fkUserRole = new UserRoleSessionVO();
		this.functionalityFilter = new Vector();
		this.modelFilter = new Vector();
		this.qualInfoTypeFilter = new Vector();
		// The filters start as Vectors and the settings as a Hashtable, both synchronized. Lists
		// passed in through the setters may be of any type.
		this.dmsUserSettings = new Hashtable();
	}

	/**
	 * Compares the natural ids aka the userIds
	 * @param _o
	 * @return
	 * @throws ClassCastException
	 */
	public int compareTo(EntityVO _o) throws ClassCastException {
		// This only accepts a UserVO, not another UserSessionVO, so comparing two session objects
		// throws ClassCastException. A null argument also fails the instanceof test and throws the
		// same exception.
		if (! (_o instanceof UserVO))
			throw (new ClassCastException());
		else {
			UserVO obj = (UserVO) _o;
			// Ordering is by userId alone, using String order. It throws NullPointerException if
			// either userId is null, which can only happen after setUserId(null).
			return this.getUserId().compareTo(obj.getUserId());
		}
	}

	/**
	 * Gets currentPartnerGroup. This is the partner group the user has chosen to view.
	 * @return String
	 */
	public String getCurrentPartnerGroup() {
		return currentPartnerGroup;
	}

	/**
	 * Returns the customerOrg.
	 * @return CustomerOrgSessionVO
	 */
	public CustomerOrgSessionVO getCustomerOrg() {
		return fkCustomerOrg;
	}

	/**
	 * Returns the DMSDefaultPrefix.
	 * @return String
	 */
	public String getDMSDefaultPrefix() {
		return dmsDefaultPrefix;
	}

	/**
	 * Returns the DMSPassword.
	 * @return String
	 */
	public String getDMSPassword() {
		return dmsPassword;
	}

	/**
	 * Returns the DMSUserId.
	 * @return String
	 */
	public String getDMSUserId() {
		return dmsUserId;
	}

	/**
	 * Returns the first and last name separated by a space.
	 */
	public String getDescription() {
		// A missing name shows up as "null". For example, first "Ann" and last null gives "Ann
		// null". With both names empty the result is a single space.
		StringBuffer sb = new StringBuffer();
		sb.append(this.getFirstName());
		sb.append(" ");
		sb.append(this.getLastName());
		return sb.toString();
	}

	/**
	 * Returns the dmsAndProxyUrl.
	 */
	public String getDmsAndProxyUrl() {
		// This is built on every call from the current dmsUrl, customer org, userId and dmsUserId,
		// so changes to any of them show up immediately.
		return DmsUtils.buildDMSUrl(dmsUrl, fkCustomerOrg, userId, dmsUserId);
	}

	/**
	 * @return the DMS url for the vso
	 */
	public String getDmsUrl() {
		return dmsUrl;
	}

	/**
	 * Returns the dmsUserSettings.
	 */
	public Hashtable getDmsUserSettings() {
		// This returns the live table, not a copy, so changes by the caller alter the session
		// state. The same applies to the filter list getters.
		return dmsUserSettings;
	}

	/**
	 * Returns the email.
	 * @return String
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Returns the firstName.
	 * @return String
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Returns the fkUserRole.
	 */
	public UserRoleSessionVO getFkUserRole() {
		return fkUserRole;
	}

	/**
	 * Returns the functionalityFilter.
	 * @return List
	 */
	public List getFunctionalityFilter() {
		return functionalityFilter;
	}

	/**
	 * Returns the isSuspended.
	 * @return boolean
	 */
	public boolean getIsSuspended() {
		return isSuspended;
	}

	/** delegate method
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() {
		return this.getUserId();
	}

	/**
	 * Returns the LanguageSession object associated with this user.
	 * @return LanguageSessionVO
	 */
	public LanguageSessionVO getLanguageSession() {
		return this.languageSession;
	}

	/**
	 * Returns the lastName.
	 * @return String
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Returns the licenceKey.
	 * @return byte[]
	 */
	public byte[] getLicenceKey() {
		// This returns the stored array itself, so the caller can change its bytes.
		return licenceKey;
	}

	/**
	 * Returns the maxRecentVINs.
	 * @return int
	 */
	public int getMaxRecentVINs() {
		return maxRecentVINs;
	}

	/**
	 * Returns the mobilePhone.
	 * @return String
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * Returns the modelFilter.
	 * @return List
	 */
	public List getModelFilter() {
		return modelFilter;
	}

	/**
	 * Returns the objVersion.
	 * @return int
	 */
	public int getObjVersion() {
		return objVersion;
	}

	/**
	 * Returns the partnerGroupVOBasedata.
	 */
	public PartnerGroupBaseDataVO getPartnerGroupVOBasedata() {
		return partnerGroupVOBasedata;
	}

	/**
	 * Returns the password.
	 * @return String
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Returns the phone.
	 * @return String
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * Returns the qualInfoTypeFilter.
	 * @return List
	 */
	public List getQualInfoTypeFilter() {
		return qualInfoTypeFilter;
	}

	/**
	 * Returns the tiePassword.
	 * @return String
	 */
	public String getTIEPassword() {
		return tiePassword;
	}

	/**
	 * Returns the tieUserId.
	 * @return String
	 */
	public String getTIEUserId() {
		return tieUserId;
	}

	/**
	 * Returns the userId.
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the active.
	 * @return boolean
	 */
	public boolean isActive() {
		return active;
	}

	/** checks if the users adminRole variable is set to the appropriate 
	 * ADMIN_ROLE_ADMIN string 
	 * 
	 */
	public boolean isAdminRoleAdmin() {
		// The comparison is case-sensitive and null-safe: "admin" or a null role gives false.
		return ADMIN_ROLE_ADMIN_STRING.equals(adminRole);
	}

	/** checks if the users adminRole variable is set to the appropriate 
	 * ADMIN_ROLE_USER_STRING string 
	 * 
	 */
	public boolean isAdminRoleUser() {
		return ADMIN_ROLE_USER_STRING.equals(adminRole);
	}

	/**
	 * Sets the active variable to true which means that this user is active
	 *
	 */
	public void setActive() {
		this.active = true;
	}

	/** checks if the adminRole is set to USER or ADMIN
	 *  if this rule is broken then an error is logged; the role is set
	 *  to the given string in any case
	 * 
	 */
	public void setAdminRole(String string) {
		// Values other than "ADMIN" and "USER" are only logged and still stored. Such a role makes
		// both isAdminRoleAdmin and isAdminRoleUser return false.
		if (!ADMIN_ROLE_ADMIN_STRING.equals(string) && !ADMIN_ROLE_USER_STRING.equals(string)) {
			log.error("AdminRule set to neither USER nor ADMIN: " + string);
		}
		this.adminRole = string;
	}

	/**
	 * Sets currentPartnerGroup
	 * @param _currentPartnerGroup The currentPartnerGroup to set
	 */
	public void setCurrentPartnerGroup(String _currentPartnerGroup) {
		this.currentPartnerGroup = _currentPartnerGroup;
	}

	/**
	 * Sets currentPartnerGroup to the id of the partner group base data.
	 */
	public void setCurrentPartnerGroupToOriginal() {
		// This requires setPartnerGroupVOBasedata to have been called first; otherwise it throws
		// NullPointerException. The value comes from the base data id, not from
		// originalPartnerGroup.
		this.currentPartnerGroup = partnerGroupVOBasedata.getId();
	}

	/**
	 * Sets the customerOrg.
	 * @param customerOrg The customerOrg to set
	 */
	public void setCustomerOrg(CustomerOrgSessionVO customerOrg) {
		this.fkCustomerOrg = customerOrg;
	}

	/**
	 * Sets the dmsDefaultPrefix.
	 * @param dmsDefaultPrefix The dmsDefaultPrefix to set
	 */
	public void setDMSDefaultPrefix(String dmsDefaultPrefix) {
		this.dmsDefaultPrefix = dmsDefaultPrefix;
	}

	/**
	 * Sets the dmsPassword.
	 * @param dmsPassword The dmsPassword to set
	 */
	public void setDMSPassword(String dmsPassword) {
		this.dmsPassword = dmsPassword;
	}

	/**
	 * Sets the dmsUserId.
	 * @param dmsUserId The dmsUserId to set
	 */
	public void setDMSUserId(String dmsUserId) {
		this.dmsUserId = dmsUserId;
	}

	/**
	 * @param url
	 */
	public void setDmsUrl(String url) {
		dmsUrl = url;
	}

	/**
	 * Sets the dmsUserSettings.
	 */
	public void setDmsUserSettings(Hashtable _dmsusersettings) {
		dmsUserSettings = _dmsusersettings;
	}

	/**
	 * Sets the email.
	 * @param email The email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Sets the firstName.
	 * @param firstName The firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Sets the fkUserRole.
	 */
	public void setFkUserRole(UserRoleSessionVO fkUserRole) {
		this.fkUserRole = fkUserRole;
	}

	/**
	 * Sets the functionalityFilter.
	 * @param functionalityFilter The functionalityFilter to set
	 */
	public void setFunctionalityFilter(List functionalityFilter) {
		this.functionalityFilter = functionalityFilter;
	}

	/**
	 * Sets the active variable to false which means that this user is not active
	 *
	 */
	public void setInActive() {
		this.active = false;
	}

	/**
	 * Sets the isSuspended.
	 * @param isSuspended The isSuspended to set
	 */
	public void setIsSuspended(boolean isSuspended) {
		this.isSuspended = isSuspended;
	}

	/**
	 * Sets the languageSession.
	 * @param languageSession The languageSession to set
	 */
	public void setLanguageSession(LanguageSessionVO languageSession) {
		this.languageSession = languageSession;
	}

	/**
	 * Sets the lastName.
	 * @param lastName The lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Sets the licenceKey.
	 * @param licenceKey The licenceKey to set
	 */
	public void setLicenceKey(byte[] licenceKey) {
		this.licenceKey = licenceKey;
	}

	/**
	 * Sets the maxRecentVINs.
	 * @param maxRecentVINs The maxRecentVINs to set
	 */
	public void setMaxRecentVINs(int maxRecentVINs) {
		this.maxRecentVINs = maxRecentVINs;
	}

	/**
	 * Sets the mobilePhone.
	 * @param mobilePhone The mobilePhone to set
	 */
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * Sets the modelFilter.
	 * @param modelFilter The modelFilter to set
	 */
	public void setModelFilter(List modelFilter) {
		this.modelFilter = modelFilter;
	}

	/**
	 * Sets the objVersion.
	 * @param objVersion The objVersion to set
	 */
	public void setObjVersion(int objVersion) {
		this.objVersion = objVersion;
	}

	/**
	 * Sets the original partnergroup, unless it has already been set
	 * 
	 * @param _originalPartnerGroup original partnergroup
	 */
	public void setOriginalPartnerGroup(String _originalPartnerGroup) {
		// Write-once: only the first call takes effect, and later calls are silently ignored.
		// Passing null leaves the field unset, so a later call can still set it.
		if (this.originalPartnerGroup == null) {
			this.originalPartnerGroup = _originalPartnerGroup;
		}
	}

	/**
	 * @param _basedatavo The basedatavo to set.
	 */
	public void setPartnerGroupVOBasedata(PartnerGroupBaseDataVO _basedatavo) {
		partnerGroupVOBasedata = _basedatavo;
	}

	/**
	 * Sets the password.
	 * @param password The password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Sets the phone.
	 * @param phone The phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Sets the qualInfoTypeFilter.
	 * @param qualInfoTypeFilter The qualInfoTypeFilter to set
	 */
	public void setQualInfoTypeFilter(List qualInfoTypeFilter) {
		this.qualInfoTypeFilter = qualInfoTypeFilter;
	}

	/**
	 * Sets the tiePassword.
	 * @param tiePassword The tiePassword to set
	 */
	public void setTIEPassword(String tiePassword) {
		this.tiePassword = tiePassword;
	}

	/**
	 * Sets the tieUserId.
	 * @param tieUserId The tieUserId to set
	 */
	public void setTIEUserId(String tieUserId) {
		this.tieUserId = tieUserId;
	}

	/**
	 * Sets the userId.
	 * @param userId The userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toString() toString
	 */
	public String toString() {
		StringBuffer answer = new StringBuffer();

		answer.append("\n userId = " + userId);
		// Arrays do not override toString, so this prints the type and identity hash, not the key
		// bytes.
		if (licenceKey != null) answer.append("\n licenceKey = " + licenceKey.toString());
		else answer.append("\n licenceKey = " + "null");
		answer.append("\n firstName = " + firstName);
		answer.append("\n lastName = " + lastName);
		answer.append("\n password = " + "");
		answer.append("\n active = " + active);
		answer.append("\n isSuspended = " + isSuspended);
		answer.append("\n email = " + email);
		answer.append("\n phone = " + phone);
		answer.append("\n mobilePhone = " + mobilePhone);
		answer.append("\n dmsUserId = " + dmsUserId);
		answer.append("\n dmsPassword = " + "");
		answer.append("\n dmsDefaultPrefix = " + dmsDefaultPrefix);
		answer.append("\n tieUserId = " + tieUserId);
		// The TIE password is always printed as empty, like password and dmsPassword above.
		answer.append("\n tiePassword = " + "");
		answer.append("\n maxRecentVINs = " + maxRecentVINs);
		// This throws NullPointerException if the customer org was set to null.
		answer.append("\n fkCustomerOrg = " + fkCustomerOrg.toString());
		// The language session is null until setLanguageSession is called, and is then printed as
		// "null".
		answer.append("\n languageSession = " + languageSession);
		answer.append("\n adminRole = " + adminRole);
		answer.append("\n");

		return answer.toString();
	}

}
