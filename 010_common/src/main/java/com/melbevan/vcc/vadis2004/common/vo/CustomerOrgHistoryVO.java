/*
 * Copies a customer org value object into a flat record of strings, so that its nested reference
 * objects (main address, partner group, delivery type, distribution type, language, country,
 * customer type) each become one or more plain fields. The parent org is held as another instance
 * of this class, which getOrgParent creates empty on first use, and the copy constructor fills in
 * only its id. The equality check adds a comparison of the parent's history id to the base class
 * comparison. The modification action of the source object is stored through the inherited
 * setAction.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/***
 * This Object handles the transfer of all edited attributes of A customer org
 * entity in the MA System.
 */

public class CustomerOrgHistoryVO extends HistoryVO implements Serializable {

    /**
     * Every string field stays null until set; the copy constructor sets all of them except
     * dmsUrlCAS, partnerGroupName and customerTypeName, which only their setters fill.
     */
    private String contactName = null;
    private String contactEmail = null;
    private String dmsUrl = null;
    private String dmsUrlCAS = null;
    private String QW90Id = null;
    private String partnerId = null;
    private String district = null;
    private String customer = null;
    private String companyName = null;

    private String adress1 = null;
    private String adress2 = null;
    private String adress3 = null;
    private String city = null;
    private String zipCode = null;
    private String phoneNo = null;
    private String faxNo = null;
    private String us_state = null;
    private boolean isSuspended = false;

    private String partnerGroup=null;
    private String partnerGroupName=null;
    private String deliveryType = null;
    private String distributionType=null;
    private  String language = null;
    private  String country = null;
    private String customerType = null;
    private String customerTypeName = null;

    /**
     * Null until getOrgParent or setOrgParent is called; getOrgParent replaces null with a new
     * empty instance, so reads through the getter never see null.
     */
    private CustomerOrgHistoryVO fkOrgParent = null;

    /**
     * Leaves every field at its default; getOrgParent uses it to build the empty parent
     * placeholder.
     */
    public CustomerOrgHistoryVO() {
    }

    /***
     * Constructor that builds the history object from its CustomerOrgVO.
     * @param vo
     */
    public CustomerOrgHistoryVO(CustomerOrgVO vo)
    {
        // Each call into vo is made without a null check, so vo itself and every nested object
        // read below must be non-null, or the chained call throws a NullPointerException.
        setId(vo.getId());
        setContactName(vo.getContactName());
        setContactEmail(vo.getContactEmail());
        setDmsUrl(vo.getDMSUrl());
        setQW90Id(vo.getQW90Id());
        setPartnerId(vo.getPartnerId());
        setDistrict(vo.getDistrict());
        setCustomer(vo.getCustomer());
        // The nine main-address values are copied one by one, so getMainAdress is called nine
        // times on the source.
        setCompanyName(vo.getMainAdress().getCompanyName());
        setAdress1(vo.getMainAdress().getAdress1());
        setAdress2(vo.getMainAdress().getAdress2());
        setAdress3(vo.getMainAdress().getAdress3());
        setCity(vo.getMainAdress().getCity());
        setZipCode(vo.getMainAdress().getZipCode());
        setPhoneNo(vo.getMainAdress().getPhoneNo());
        setFaxNo(vo.getMainAdress().getFaxNo());
        setUs_state(vo.getMainAdress().getUS_State());
        setIsSuspended(vo.isSuspended());
        // Each reference object is reduced to a single string: a code for partner group, language
        // and country, the type for delivery and customer type, but the description for
        // distribution type.
        setPartnerGroup(vo.getPartnerGroup().getPartnerGroupCode());
        setDeliveryType(vo.getDeliveryType().getType());
        setDistributionType(vo.getDistributionType().getDescription());
        setLanguage(vo.getLanguage().getLanguageCode());
        setCountry(vo.getCountry().getCountryCode());
        setCustomerType(vo.getCustomerType().getType());
        // The action comes from the source's modification action, so the history record carries
        // what was done to the org.
        setAction(vo.getModAction());

        //      copy parent org
        getOrgParent().setId(vo.getOrgParent().getId());
    }

    /***
     * Equality check: the base class comparison plus the history id of the
     * parent org.
     * @param vo
     */
    public boolean equals(CustomerOrgHistoryVO vo)
    {
        // The parent check below runs only when the base class comparison already reports
        // equality.
        boolean isEqual = super.equals(vo);

        if (isEqual) {
            // getOrgParent never returns null, so a missing parent on either side is read as an
            // empty parent whose history id is null rather than causing an exception.
            String parentId1 = getOrgParent().getHistoryId();
            String parentId2 = vo.getOrgParent().getHistoryId();

            // Worked cases: "7" vs "7" stays equal; "7" vs null gives false through String.equals;
            // null vs "7" gives false by the reference test below; null vs null leaves the result
            // true.
            if (parentId1 != null) {
                isEqual = parentId1.equals(parentId2);
            }
            else if (parentId1 != parentId2) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public String getAdress1() {
        return adress1;
    }

    public String getAdress2() {
        return adress2;
    }

    public String getAdress3() {
        return adress3;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getDistrict() {
        return district;
    }

    public String getDmsUrl() {
        return dmsUrl;
    }

    public String getDmsUrlCAS() {
        return dmsUrlCAS;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public boolean getIsSuspended() {
        return isSuspended;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Reading the parent has a side effect: the first call stores a new empty instance, so the
     * copy constructor can set the parent id without checking for null.
     */
    public CustomerOrgHistoryVO getOrgParent() {

        if (fkOrgParent == null) {
            fkOrgParent = new CustomerOrgHistoryVO();
        }
        return fkOrgParent;
    }

    public String getPartnerGroup() {
        return partnerGroup;
    }

    public String getPartnerGroupName() {
        return partnerGroupName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getQW90Id() {
        return QW90Id;
    }

    public String getUs_state() {
        return us_state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAdress1(String adress1) {
        this.adress1 = adress1;
    }

    public void setAdress2(String adress2) {
        this.adress2 = adress2;
    }

    public void setAdress3(String adress3) {
        this.adress3 = adress3;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDmsUrl(String dmsUrl) {
        this.dmsUrl = dmsUrl;
    }

    public void setDmsUrlCAS(String dmsUrlCAS) {
        this.dmsUrlCAS = dmsUrlCAS;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setIsSuspended(boolean suspended) {
        isSuspended = suspended;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Passing null is allowed; the next getOrgParent call then creates a fresh empty parent in its
     * place.
     */
    public void setOrgParent(CustomerOrgHistoryVO orgParent) {
        this.fkOrgParent = orgParent;
    }

    public void setPartnerGroup(String partnerGroup) {
        this.partnerGroup = partnerGroup;
    }

    public void setPartnerGroupName(String partnerGroupName) {
        this.partnerGroupName = partnerGroupName;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setQW90Id(String QW90Id) {
        this.QW90Id = QW90Id;
    }

    public void setUs_state(String us_state) {
        this.us_state = us_state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
