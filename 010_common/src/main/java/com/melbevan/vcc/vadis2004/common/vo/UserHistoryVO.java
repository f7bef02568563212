/*
 * Captures a user as a flat history record: the UserVO constructor copies its plain fields,
 * reduces the linked admin rule, role, language and permission objects to their code or name
 * strings, and keeps only the id of the customer organisation. The organisation sits in a
 * CustomerOrgHistoryVO that getCustomerOrgHistory creates on first access, which lets the
 * constructor set its id without creating one first. The equals overload adds a byte-by-byte
 * licence key check on top of whatever the base class compares.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.io.Serializable;

public class UserHistoryVO extends HistoryVO implements Serializable {
  private String     userId     = null;

  private byte[]     licenceKey = null;

  private String     firstName  = null;

  private String     lastName   = null;

  private boolean    isActive           = false;
  private boolean    isSuspended         = false;
  private String     email      = null;

  private String     phone      = null;

  private String     mobilePhone = null;

  private String     dmsUserId   = null;
  
  /**
   * Unlike the other string fields this starts as an empty string, so a default-constructed record
   * returns "" here and null for the rest.
   */
  private String     dmsDefaultPrefix  = "";
  
  private String     dmsURL  = null;

  private String     TIEUserId   = null;

  private String adminRule = null;

  private String userRole = null;
  
  private String language = null;
  
  private String userPermission = null;


  /**
   * Left null until getCustomerOrgHistory or setCustomerOrgHistory fills it.
   */
  private CustomerOrgHistoryVO fkCustomerOrgHistory = null;

  /**
   * The admin rule, role, language, permission and customer organisation of the source are each
   * dereferenced, so the source must have all five set or a NullPointerException is thrown part
   * way through.
   */
  public UserHistoryVO (UserVO vo) {
    setId(vo.getId());

    setUserId(vo.getUserId());
    // setLicenceKey stores the array reference without copying it.
    setLicenceKey(vo.getLicenceKey());
    setFirstName(vo.getFirstName());
    setLastName(vo.getLastName());
    setIsActive(vo.getIsActive());
    setIsSuspended(vo.getIsSuspended());
    setEmail(vo.getEmail());
    setPhone(vo.getPhone());
    setMobilePhone(vo.getMobilePhone());
    setDMSUserId(vo.getDMSUserId());
    setDMSDefaultPrefix(vo.getDMSDefaultPrefix());
    setDMSURL(vo.getDMSURL());
    setTIEUserId(vo.getTIEUserId());
    setFirstName(vo.getFirstName());
    setAdminRule(vo.getAdminRule().getRuleCode());
    setUserRole((vo.getUserRole().getRole()));
    setLanguage(vo.getLanguage().getLanguageCode());
    setUserPermission(vo.getUserPermission().getName());
    getCustomerOrgHistory().setId(vo.getCustomerOrg().getId());
    setAction(vo.getModAction());

  }

  public UserHistoryVO() {
  }

  /**
   * The parameter type is UserHistoryVO, so this overloads rather than overrides Object.equals and
   * is picked only when the argument's static type is UserHistoryVO. Base-class equality must hold
   * before the keys are compared.
   */
  public boolean equals(UserHistoryVO vo) {
    boolean isEqual = super.equals(vo);
    if (isEqual) {
      byte[] licenceKey1 = getLicenceKey();
      byte[] licenceKey2 = vo.getLicenceKey();
      // A missing key on either side makes the records unequal, even when both keys are null.
      if (licenceKey1 == null || licenceKey2 == null) {
        isEqual = false;
      }
      else if (licenceKey1.length == licenceKey2.length) {
        for (int i = 0; i < licenceKey1.length; i++) {
          if (licenceKey1[i] != licenceKey2[i]) {
            isEqual = false;
            break;
          }
        }
      }
      else {
        isEqual = false;
      }

    }
    return isEqual;
  }

  public String getAdminRule() {
    return adminRule;
  }

  /**
   * Never returns null: after setCustomerOrgHistory(null) the next call creates a fresh empty
   * holder.
   */
  public CustomerOrgHistoryVO getCustomerOrgHistory() {
    if (fkCustomerOrgHistory == null) {
      fkCustomerOrgHistory = new CustomerOrgHistoryVO();
    }
    return fkCustomerOrgHistory;
  }

  public String getDMSDefaultPrefix() {
    return dmsDefaultPrefix;
  }
  
  public String getDMSURL() {
    return dmsURL;
  }

  public String getDMSUserId() {
    return dmsUserId;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public boolean getIsActive() {
    return isActive;
  }

  public boolean getIsSuspended() {
    return isSuspended;
  }

  public String getLanguage() {
    return language;
  }

  public String getLastName() {
    return lastName;
  }

  public byte[] getLicenceKey() {
    return licenceKey;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public String getPhone() {
    return phone;
  }

  public String getTIEUserId() {
    return TIEUserId;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserPermission() {
    return userPermission;
  }

  public String getUserRole() {
    return userRole;
  }

  public void setAdminRule(String adminRule) {
    this.adminRule = adminRule;
  }

  public void setCustomerOrgHistory(CustomerOrgHistoryVO historyVO) {
    fkCustomerOrgHistory = historyVO;
  }

  public void setDMSDefaultPrefix(String dmsDefaultPrefix) {
    this.dmsDefaultPrefix = dmsDefaultPrefix;
  }
  
  public void setDMSURL(String dmsURL) {
    this.dmsURL = dmsURL;
  }

  public void setDMSUserId(String dmsUserId) {
    this.dmsUserId = dmsUserId;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setIsActive(boolean isActive) {
    this.isActive = isActive;
  }
  
  public void setIsSuspended(boolean isSuspended) {
    this.isSuspended = isSuspended;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLicenceKey(byte[] licenceKey) {
    this.licenceKey = licenceKey;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setTIEUserId(String TIEUserId) {
    this.TIEUserId = TIEUserId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserPermission(String userPermission) {
    this.userPermission = userPermission;
  }

  public void setUserRole(String userRole) {
    this.userRole = userRole;
  }

}
