package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vadis2004.common.Adress;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Value Object for customer orgs.
 */
public class CustomerOrgVO extends EntityVO implements Cloneable {

    /**
     * Generated serial version id.
     */
    static final long serialVersionUID = 54316435443033029L;

    /**
     * the contact name
     */
    private String contactName = "";

    /**
     * the customer email address
     */
    private String contactEmail = "";

    /**
     * URL of the DMS server
     */
    private String dmsUrl = "";

    /**
     * URL of the dms server accessed via Capacity Server(CAS)
     */
    private String dmsUrlCAS = "";

    /**
     * URL of the TIE server
     */
    private String tieUrl = "";

    /**
     * the customer's id in QW90
     */
    private String QW90Id = "";

    /**
     * the Parma Id
     */
    private String ParmaId = "";

    /**
     * Id of the WSL site
     */
    private String WSLSiteId = "";

    /**
     * unique Id.
     */
    private String partnerId = "";

    /**
    * the district
    */
    private String district = "";

    /**
     * the customer
     */
    private String customer = "";

    /**
     * register date of the org
     */
    private Date created = null;

    /**
     * the main address of the org
     */
    private Adress mainAdress = null;

    /**
     * the partner group of this customerOrg
     */
    private PartnerGroupVO fkPartnerGroup = null;

    /**
     * the delivery type of this customer org
     */
    private DeliveryTypeVO fkDeliveryType = null;

    /**
     * the distribution type of this customer org
     */
    private DistributionTypeVO fkDistributionTypeVO = null;

    /**
     * the default language for this customerOrg.
     */
    private LanguageVO fkLanguage = null;

    /**
     * the default country for this customerOrg.
     */
    private CountryVO fkCountry = null;

    /**
     * the default Customer type for this customerOrg.
     */
    private CustomerTypeVO fkCustomerType = null;

    /**
     * the parent org for this org
     */
    private CustomerOrgVO fkOrgParent = null;

    /**
     * the list of All Users in this org
     */
    private List<UserVO> allUsers = null;

    /**
     * the list of language in this org owned
     */
    private List allDVDLanguages = null;

    /**
     * is this org suspended?
     */
    private boolean isSuspended = false;

    /**
     * the original suspended state of this org, kept separately from isSuspended
     */
    private boolean originalIsSuspended = false;

    /**
     * is this org uses DMS through CAS server?
     */
    private boolean isDMSavailableOnCAS = false;

    /**
     * is this org uses DMS through proxy server?
     */
    private boolean useProxyForDMSOnAIOC = false;

    /**
     * Dirty flag for the parent org.
     */
    private boolean isParentCustomerOrgDirty = false;

    /**
     * Flag to identify whether customer is restricted to buy any additional subscriptions or extend the active subscriptions
     */
    private boolean isNotAllowedToBuySubscriptions = false;
    
    /**
     * Flag to determine whether prices should be fetched or not from MP
     */
    private boolean fetchPriceFromMP=false;

    /**
    * Flag to determine whether Place independent order button to be displayed or not
    */
    private boolean showIndependentOrderButton=true;

    /**
     * the xml node name for serialization/deserialization operations
     */
    public static final String NODE_NAME = "CustomerOrg";

    /**
     * the default constructor.
     */
    public CustomerOrgVO() {

    }

    /**
     * a constructor for xml import.
     * @param xmlNode
     *            the org xml node
     * @throws VidaException
     */
    public CustomerOrgVO(Node xmlNode) throws VidaException {
        // Reads an org back from the element written by toXML. The lookup children start as fresh
        // empty objects, so each getter returns a non-null value even when its child element is
        // absent. Only a matching child element replaces one of them.
        super(xmlNode);
        this.fkDeliveryType = new DeliveryTypeVO();
        this.fkDistributionTypeVO = new DistributionTypeVO();
        this.fkPartnerGroup = new PartnerGroupVO();
        this.fkLanguage = new LanguageVO();
        this.fkCountry = new CountryVO();
        this.fkCustomerType = new CustomerTypeVO();
        this.allUsers = new Vector<UserVO>();
        this.allDVDLanguages = new Vector<Object>();
        NamedNodeMap attributes = xmlNode.getAttributes();
        // Required attribute. If contactName is missing, getNamedItem returns null and this line
        // throws a NullPointerException. The same applies to dmsUrl, tieUrl, QW90Id, ParmaId,
        // WSLSiteId, PartnerId, District, Customer and Suspended.
        this.setContactName(attributes.getNamedItem("contactName").getNodeValue());
        // contactEmail is optional. When it is absent, the field keeps its default of an empty
        // string.
        if (attributes.getNamedItem("contactEmail") != null) {
            this.setContactEmail(attributes.getNamedItem("contactEmail").getNodeValue());
        }
        this.setDMSUrl(attributes.getNamedItem("dmsUrl").getNodeValue());
        // dmsUrlCAS is optional. When it is absent, the field stays an empty string.
        if (attributes.getNamedItem("dmsUrlCAS") != null) {
            this.setDMSUrlCAS(attributes.getNamedItem("dmsUrlCAS").getNodeValue());
        }
        this.setTIEUrl(attributes.getNamedItem("tieUrl").getNodeValue());
        this.setQW90Id(attributes.getNamedItem("QW90Id").getNodeValue());
        this.setParmaId(attributes.getNamedItem("ParmaId").getNodeValue());
        this.setWSLSiteId(attributes.getNamedItem("WSLSiteId").getNodeValue());
        this.setPartnerId(attributes.getNamedItem("PartnerId").getNodeValue());
        this.setDistrict(attributes.getNamedItem("District").getNodeValue());
        this.setCustomer(attributes.getNamedItem("Customer").getNodeValue());
        // The flag is set only when the attribute is present. Any value other than "true", in any
        // case, gives false. When the attribute is absent, the field keeps its default of false.
        if (attributes.getNamedItem("isDMSAvailableOnCAS") != null) {
            String isDMSAvailableOnCASString = attributes.getNamedItem("isDMSAvailableOnCAS").getNodeValue();
            if ("true".equalsIgnoreCase(isDMSAvailableOnCASString)) {
                this.setIsDMSAvailableOnCAS(true);
            } else {
                this.setIsDMSAvailableOnCAS(false);
            }
        }
        if (attributes.getNamedItem("useProxyForDMSOnAIOC") != null) {
            String useProxyForDMSOnAIOCString = attributes.getNamedItem("useProxyForDMSOnAIOC").getNodeValue();
            if ("true".equalsIgnoreCase(useProxyForDMSOnAIOCString)) {
                this.setUseProxyForDMSOnAIOC(true);
            } else {
                this.setUseProxyForDMSOnAIOC(false);
            }
        }
        // Boolean.parseBoolean returns true only for "true", ignoring case. Any other text, such
        // as "yes" or "1", gives false.
        this.setSuspended(Boolean.parseBoolean(attributes.getNamedItem("Suspended").getNodeValue()));
        if (attributes.getNamedItem("fetchPriceFromMP") != null) {
            this.setFetchPriceFromMP(Boolean.parseBoolean(attributes.getNamedItem("fetchPriceFromMP").getNodeValue()));
        }
        if (attributes.getNamedItem("showIndependentOrderButton") != null) {
            this.setShowIndependentOrderButton(Boolean.parseBoolean(attributes.getNamedItem("showIndependentOrderButton").getNodeValue()));
        }
        // Any failure to parse the created date is reported as one VidaException carrying a
        // message key. The original exception is not kept as its cause.
        try {
            Node attribute = attributes.getNamedItem("created");
            // created is optional. When it is absent, the field stays null, and toXML then writes
            // no created attribute.
            if (attribute != null) {
                this.setCreated(DateHelper.parseDateAndTime(attribute.getNodeValue()));
            }
        } catch (Exception e) {
            throw new VidaException("error.xmlparsing.dateformat");
        }
        // Child elements are matched by name. If a name appears twice, the later element wins,
        // except for users, whose User entries are all added.
        NodeList childNodes = xmlNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node listNode = childNodes.item(i);
            if (listNode.getNodeName().equals("mainAdress")) {
                // The address is built from the first child of mainAdress, not from mainAdress
                // itself. This matches toXML, where the address writes itself into the mainAdress
                // wrapper. A whitespace text node placed before that child would be passed in
                // instead.
                this.mainAdress = new Adress(listNode.getFirstChild());
            }
            if (listNode.getNodeName().equals("DeliveryType")) {
                this.fkDeliveryType = new DeliveryTypeVO(listNode);
            }
            if (listNode.getNodeName().equals("DistributionType")) {
                this.fkDistributionTypeVO = new DistributionTypeVO(listNode);
            }
            if (listNode.getNodeName().equals("PartnerGroup")) {
                this.setPartnerGroup(new PartnerGroupVO(listNode));
            }
            if (listNode.getNodeName().equals("Language")) {
                this.setLanguage(new LanguageVO(listNode));
            }
            if (listNode.getNodeName().equals("Country")) {
                this.setCountry(new CountryVO(listNode));
            }
            if (listNode.getNodeName().equals("CustomerType")) {
                this.setCustomerType(new CustomerTypeVO(listNode));
            }
            // A nested CustomerOrg element is taken as the parent org and parsed recursively. Each
            // level of nesting builds one more parent.
            if (listNode.getNodeName().equals("CustomerOrg")) {
                this.setOrgParent(new CustomerOrgVO(listNode));
            }
            // Only the direct User children of users are read. Other nodes inside it, such as
            // whitespace text, are ignored.
            if (listNode.getNodeName().equals("users")) {
                NodeList userNodes = listNode.getChildNodes();
                for (int j = 0; j < userNodes.getLength(); j++) {
                    Node userNode = userNodes.item(j);
                    if (userNode.getNodeName().equals("User")) {
                        allUsers.add(new UserVO(userNode));
                    }
                }
            }
        }
    }

    /**
     * register date
     * @return register date
     */
    public Date getCreated() {
        return created;
    }

    /**
     * overwrite the register date
     * @param created
     *            register date
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * for lookups the key is the unique (in entity) identifier.
     * @return the partnerId of the customer org.
     */
    public String getKey() {
        return this.getPartnerId();
    }

    /**
     * for lookups the description is a string that unique identifies this entity
     * @return the string that unique identifies this entity (company name, partnerId, country code)
     */
    public String getDescription() {
        // Returns an empty string when there is no company name, even if partnerId is set.
        // Otherwise it returns e.g. "Acme, 123" or "Acme, 123, SE". getMainAdress and getCountry
        // never return null, so this method does not throw a NullPointerException.
        if (getMainAdress().getCompanyName().equals("")) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(getMainAdress().getCompanyName());
        sb.append(", ").append(getPartnerId());
        if (!this.getCountry().getCountryCode().equals("")) {
            sb.append(", ").append(getCountry().getCountryCode());
        }
        return sb.toString();
    }

    /**
     * returns the contactName.
     * @return Returns the contactName.
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * sets the contactName.
     * @param contactName
     *            The contactName to set.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * returns the contactEmail.
     * @return Returns the contactEmail.
     */
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * sets the contactEmail.
     * @param contactEmail
     *            The contactEmail to set.
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    /**
     * returns the dmsUrl.
     * @return Returns the dmsUrl.
     */
    public String getDMSUrl() {
        return dmsUrl;
    }

    /**
     * sets the dmsUrl.
     * @param dmsUrl
     *            The dmsUrl to set.
     */
    public void setDMSUrl(String dmsUrl) {
        this.dmsUrl = dmsUrl;
    }

    /**
     * returns the dmsUrlCAS. This retrieves the DMS url via Capacity Server (CAS).
     * @return Returns the dmsUrlCAS.
     */
    public String getDMSUrlCAS() {
        return dmsUrlCAS;
    }

    /**
     * sets the dmsUrlCAS. This sets the DMS url via Capacity Server (CAS).
     * @param dmsUrlCAS
     *            The dmsUrlCAS to set.
     */
    public void setDMSUrlCAS(String dmsUrlCAS) {
        this.dmsUrlCAS = dmsUrlCAS;
    }

    /**
     * returns the isDMSavailableOnCAS.
     * @return Returns the isDMSavailableOnCAS.
     */
    public boolean getIsDMSAvailableOnCAS() {
        return isDMSavailableOnCAS;
    }

    /**
     * sets the isDMSavailableOnCAS.
     * @param isDMSavailableOnCAS
     *            The isDMSavailableOnCAS to set.
     */

    public void setIsDMSAvailableOnCAS(boolean isDMSavailableOnCAS) {
        this.isDMSavailableOnCAS = isDMSavailableOnCAS;
    }

    /**
     * returns the useProxyForDMSOnAIOC.
     * @return Returns the useProxyForDMSOnAIOC.
     */
    public boolean getUseProxyForDMSOnAIOC() {
        return useProxyForDMSOnAIOC;
    }

    /**
     * sets the useProxyForDMSOnAIOC.
     * @param useProxyForDMSOnAIOC
     *            The useProxyForDMSOnAIOC to set.
     */
    public void setUseProxyForDMSOnAIOC(boolean useProxyForDMSOnAIOC) {
        this.useProxyForDMSOnAIOC = useProxyForDMSOnAIOC;
    }

    /**
     * returns the tieUrl.
     * @return Returns the tieUrl.
     */
    public String getTIEUrl() {
        return tieUrl;
    }

    /**
     * sets the tieUrl.
     * @param tieUrl
     *            The tieUrl to set.
     */
    public void setTIEUrl(String tieUrl) {
        this.tieUrl = tieUrl;
    }

    /**
     * returns the WSLSiteId.
     * @return String
     */
    public String getWSLSiteId() {
        return WSLSiteId;
    }

    /**
     * sets the WSLSiteId.
     * @param WSLSiteId
     *            The WSLSiteId to set.
     */
    public void setWSLSiteId(String WSLSiteId) {
        this.WSLSiteId = WSLSiteId;
    }

    /**
     * return ParmaId.
     * @return String
     */
    public String getParmaId() {
        return ParmaId;
    }

    /**
     * sets the ParmaId.
     * @param ParmaId
     *            The ParmaId to set.
     */
    public void setParmaId(String ParmaId) {
        this.ParmaId = ParmaId;
    }

    /**
     * return QW90Id.
     * @return String
     */
    public String getQW90Id() {
        return QW90Id;
    }

    /**
     * sets the QW90Id.
     * @param QW90Id
     *            The QW90Id to set.
     */
    public void setQW90Id(String QW90Id) {
        this.QW90Id = QW90Id;
    }

    /**
     * return partnerId.
     * @return String
     */
    public String getPartnerId() {
        return partnerId;
    }

    /**
     * sets the partnerId.
     * @param partnerId
     *            The partnerId to set.
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * return district.
     * @return String
     */
    public String getDistrict() {
        return district;
    }

    /**
     * sets the district.
     * @param district
     *            The district to set.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * return customer.
     * @return String
     */
    public String getCustomer() {
        return customer;
    }

    /**
     * sets the customer.
     * @param customer
     *            The customer to set.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * return true if Org is suspended.
     * @return true or false.
     */
    public boolean isSuspended() {
        return this.isSuspended;
    }

    /**
     * sets the isSuspended.
     * @param bool
     *            The isSuspended to set.
     */
    public void setSuspended(boolean bool) {
        this.isSuspended = bool;
    }

    /**
     * return the original suspended state of the org.
     * @return true or false.
     */
    public boolean getOriginalIsSuspended() {
        return this.originalIsSuspended;
    }

    /**
     * sets the originalIsSuspended.
     * @param bool
     *            The originalIsSuspended to set.
     */
    public void setOriginalIsSuspended(boolean bool) {
        this.originalIsSuspended = bool;
    }

    /**
     * returns the mainAdress.
     * @return The mainAdress to get.
     */
    public Adress getMainAdress() {
        // Lazy default. A missing address is created empty on first read, so this getter never
        // returns null. It can still return null later if setMainAdress(null) is called after that
        // read. The same pattern is used by the other lookup getters below.
        if (this.mainAdress == null) {
            this.mainAdress = new Adress();
        }
        return this.mainAdress;
    }

    /**
     * sets the mainAdress.
     * @param mainAdress
     *            The mainAdress to set.
     */
    public void setMainAdress(Adress mainAdress) {
        this.mainAdress = mainAdress;
    }

    /**
     * gets the fkDeliveryType.
     * @return The fkDeliveryType.
     */
    public DeliveryTypeVO getDeliveryType() {
        if (this.fkDeliveryType == null) {
            this.fkDeliveryType = new DeliveryTypeVO();
        }
        return this.fkDeliveryType;
    }

    /**
     * sets the delivery type.
     * @param deliveryType
     *            The delivery type.
     */
    public void setDeliveryType(DeliveryTypeVO deliveryType) {
        this.fkDeliveryType = deliveryType;
    }

    /**
     * gets the fkDistributionTypeVO.
     * @return The fkDistributionTypeVO.
     */
    public DistributionTypeVO getDistributionType() {
        if (this.fkDistributionTypeVO == null) {
            this.fkDistributionTypeVO = new DistributionTypeVO();
        }
        return this.fkDistributionTypeVO;
    }

    /**
     * sets the distribution type.
     * @param distributionTypeVO
     *            The distribution type.
     */
    public void setDistributionType(DistributionTypeVO distributionTypeVO) {
        this.fkDistributionTypeVO = distributionTypeVO;
    }

    /**
     * gets the fkPartnerGroup.
     * @return The fkPartnerGroup.
     */
    public PartnerGroupVO getPartnerGroup() {
        if (this.fkPartnerGroup == null)
        {
            this.fkPartnerGroup = new PartnerGroupVO();
        }
        return this.fkPartnerGroup;
    }

    /**
     * sets the partner group type.
     * @param fkPartnerGroup
     *            The partner group.
     */
    public void setPartnerGroup(PartnerGroupVO fkPartnerGroup) {
        this.fkPartnerGroup = fkPartnerGroup;
    }

    /**
     * gets the default language of the org.
     * @return the default language of this org.
     */
    public LanguageVO getLanguage() {
        if (this.fkLanguage == null)
        {
            this.fkLanguage = new LanguageVO();
        }
        return this.fkLanguage;
    }

    /**
     * overwrites the organization's default language.
     * @param fkLanguage
     *            the new language
     */
    public void setLanguage(LanguageVO fkLanguage) {
        this.fkLanguage = fkLanguage;
    }
    /**
     * gets the default country of the org.
     * @return the default country of this org.
     */
    public CountryVO getCountry() {
        if (this.fkCountry == null)
        {
            this.fkCountry = new CountryVO();
        }
        return this.fkCountry;
    }

    /**
     * overwrites the organization's default country.
     * @param fkCountry
     *            the new country
     */
    public void setCountry(CountryVO fkCountry) {
        this.fkCountry = fkCountry;
    }

    /**
     * gets the default CustomerType of the org.
     * @return the default Type of this org.
     */
    public CustomerTypeVO getCustomerType() {
        if (this.fkCustomerType == null) {
            this.fkCustomerType = new CustomerTypeVO();
        }
        return this.fkCustomerType;

    }

    /**
     * overwrites the organization's default type.
     * @param fkCustomerType
     *            the new type
     */
    public void setCustomerType(CustomerTypeVO fkCustomerType) {
        this.fkCustomerType = fkCustomerType;
    }

    /**
     * returns the list of users to the org.
     * @return this org's users.
     */
    public List<UserVO> getAllUsers() {
        if (allUsers == null) {
            allUsers = new Vector<UserVO>();
        }
        return allUsers;
    }

    /**
     * sets the list of users to the org.
     * @param allUsers
     *            the new list of users.
     */
    public void setAllUsers(List<UserVO> allUsers) {
        this.allUsers = allUsers;
    }

    /**
     * returns the list of languages to the org.
     * @return this org's dvd languages.
     */
    public List getAllDVDLanguages() {
        if (this.allDVDLanguages == null) {
            this.allDVDLanguages = new Vector<Object>();
        }
        return allDVDLanguages;
    }

    /**
     * sets the list of languages to the org.
     * @param allDVDLanguages
     *            the new list of languages.
     */
    public void setAllDVDLanguages(List allDVDLanguages) {
        this.allDVDLanguages = allDVDLanguages;
    }

    /**
     * returns the parent org.
     * @return this org's parent org.
     */
    public CustomerOrgVO getOrgParent() {
        // Reading the parent never returns null. When no parent is set, it creates and stores an
        // empty CustomerOrgVO. Callers therefore cannot test for "no parent" with a null check;
        // they must check the id. toXML reads the field directly for this reason.
        if (this.fkOrgParent == null) {
            this.fkOrgParent = new CustomerOrgVO();
        }
        return fkOrgParent;
    }

    /**
     * sets the parent org.
     * @param fkOrgParent
     *            the parent org.
     */
    public void setOrgParent(CustomerOrgVO fkOrgParent) {
        this.fkOrgParent = fkOrgParent;
    }

    /**
     * make a copy of the object; users and dvd languages are reset to empty lists.
     * @return and object that contains the values of this object.
     * @throws java.lang.CloneNotSupportedException
     *             if the object cannot be cloned
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // After super.clone, the clone shares every reference field with this object. The steps
        // below replace some of them.
        CustomerOrgVO clonedObject = (CustomerOrgVO) super.clone();

        clonedObject.setContactName(this.getContactName());
        clonedObject.setDMSUrl(this.getDMSUrl());
        clonedObject.setTIEUrl(this.getTIEUrl());
        clonedObject.setQW90Id(this.getQW90Id());
        clonedObject.setParmaId(this.getParmaId());
        clonedObject.setWSLSiteId(this.getWSLSiteId());
        clonedObject.setPartnerId(this.getPartnerId());
        clonedObject.setSuspended(this.isSuspended());
        clonedObject.setFetchPriceFromMP(this.getFetchPriceFromMP());
        clonedObject.setShowIndependentOrderButton(this.getShowIndependentOrderButton());
        // Date is mutable, so it is copied. Without the copy, changing the clone's date would also
        // change this object's date.
        if (this.getCreated() != null) {
            clonedObject.setCreated((Date) this.getCreated().clone());
        }
        // getMainAdress never returns null, so this test always passes. The call also creates an
        // empty address on this object when none was set.
        if (this.getMainAdress() != null) {
            clonedObject.setMainAdress((Adress) this.getMainAdress().clone());
        }
        // CustomerType is deep-copied. The other lookups below are new objects on the clone that
        // hold only this org's ids.
        clonedObject.setCustomerType((CustomerTypeVO) this.getCustomerType().clone());
        clonedObject.setDeliveryType(new DeliveryTypeVO());
        clonedObject.setDistributionType(new DistributionTypeVO());
        clonedObject.setPartnerGroup(new PartnerGroupVO());
        clonedObject.setLanguage(new LanguageVO());
        clonedObject.setCountry(new CountryVO());
        clonedObject.setOrgParent(new CustomerOrgVO());
        clonedObject.getDeliveryType().setId((this.getDeliveryType().getId()));
        clonedObject.getDistributionType().setId((this.getDistributionType().getId()));
        clonedObject.getPartnerGroup().setId((this.getPartnerGroup().getId()));
        clonedObject.getLanguage().setId((this.getLanguage().getId()));
        clonedObject.getCountry().setId((this.getCountry().getId()));
        // getOrgParent creates an empty parent on this org when none is set. After cloning,
        // this org's fkOrgParent is therefore no longer null.
        clonedObject.getOrgParent().setId((this.getOrgParent().getId()));
        // The clone starts with new empty user and DVD language lists. Members are not copied.
        clonedObject.setAllUsers(new Vector<UserVO>());
        clonedObject.setAllDVDLanguages(new Vector<Object>());

        return clonedObject;
    }

    /**
     * customer orgs are compared by company name.
     * @param obj
     *            the second vo that's compared with this one
     * @return a negative integer, zero or a positive integer as this company name is less than, equal to, or greater than the specified object's.
     * @throws ClassCastException
     *             if obj is not a instance of CustomerOrgVO
     */
    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        // Any argument that is not a CustomerOrgVO, including null, is rejected with a
        // ClassCastException.
        if (!(obj instanceof CustomerOrgVO)) {
            throw new ClassCastException();
        }
        CustomerOrgVO vo = (CustomerOrgVO) obj;
        // Ordering uses the company name only. Two orgs with the same name compare as 0 even if
        // their partnerIds differ.
        return getMainAdress().getCompanyName().compareTo(vo.getMainAdress().getCompanyName());
    }

    /**
     * creates a xml representation of the object.
     * @param xmlDoc
     *            the XML document for which this node is created for
     * @param xmlElement
     *            the current XML Element to which this node is added
     * @return a xml representation of the object.
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        // Writes one CustomerOrg element and appends it to xmlElement. The method returns
        // xmlElement, the parent, not the new element.
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        super.toXML(xmlThis);
        // setAttribute is given the fields directly. If a setter stored null here, these calls
        // would receive null instead of the default empty string.
        xmlThis.setAttribute("contactName", this.contactName);
        xmlThis.setAttribute("contactEmail", this.contactEmail);
        xmlThis.setAttribute("dmsUrl", this.dmsUrl);
        xmlThis.setAttribute("dmsUrlCAS", this.dmsUrlCAS);
        xmlThis.setAttribute("tieUrl", this.tieUrl);
        xmlThis.setAttribute("QW90Id", this.QW90Id);
        xmlThis.setAttribute("ParmaId", this.ParmaId);
        xmlThis.setAttribute("WSLSiteId", this.WSLSiteId);
        xmlThis.setAttribute("PartnerId", this.partnerId);
        xmlThis.setAttribute("District", this.getDistrict());
        xmlThis.setAttribute("Customer", this.getCustomer());
        xmlThis.setAttribute("isDMSAvailableOnCAS", String.valueOf(this.getIsDMSAvailableOnCAS()));
        xmlThis.setAttribute("useProxyForDMSOnAIOC", String.valueOf(this.getUseProxyForDMSOnAIOC()));
        xmlThis.setAttribute("Suspended", String.valueOf(this.isSuspended));
        // fetchPriceFromMP and showIndependentOrderButton are written here and read back by the
        // XML constructor. When absent, they keep their defaults, false and true.
        xmlThis.setAttribute("fetchPriceFromMP", String.valueOf(this.getFetchPriceFromMP()));
        xmlThis.setAttribute("showIndependentOrderButton", String.valueOf(this.getShowIndependentOrderButton()));
        // Writes the language id as an attribute. The constructor takes the language from the
        // Language child element instead.
        xmlThis.setAttribute("fkLanguage", this.getLanguage().getId());
        if (created != null) {
            xmlThis.setAttribute("created", DateHelper.formatDateAndTime(this.created));
        }
        // The mainAdress wrapper is always written. The constructor reads the address from inside
        // this wrapper.
        Element mainAdressNode = xmlDoc.createElement("mainAdress");
        this.getMainAdress().toXML(xmlDoc, mainAdressNode);
        xmlThis.appendChild(mainAdressNode);

        // A lookup child is written only when its id is non-empty. When it is omitted, the reader
        // falls back to an empty object.
        if (this.getLanguage().getId() != null && !this.getLanguage().getId().equals("")) {
            this.getLanguage().toXML(xmlDoc, xmlThis);
        }
        if (this.getDeliveryType().getId() != null && !this.getDeliveryType().getId().equals("")) {
            this.getDeliveryType().toXML(xmlDoc, xmlThis);
        }
        if (this.getDistributionType().getId() != null && !this.getDistributionType().getId().equals("")) {
            this.getDistributionType().toXML(xmlDoc, xmlThis);
        }
        if (this.getPartnerGroup().getId() != null && !this.getPartnerGroup().getId().equals("")) {
            this.getPartnerGroup().toXML(xmlDoc, xmlThis);
        }
        if (this.getCountry().getId() != null && !this.getCountry().getId().equals("")) {
            this.getCountry().toXML(xmlDoc, xmlThis);
        }
        if (this.getCustomerType().getId() != null && !this.getCustomerType().getId().equals("")) {
            this.getCustomerType().toXML(xmlDoc, xmlThis);
        }
        // Checks the field rather than the getter, so that writing XML does not create an empty
        // parent. The parent is written as a nested CustomerOrg element, with its own users.
        if (this.fkOrgParent != null && this.fkOrgParent.getId() != null && !this.fkOrgParent.getId().equals("")) {
            this.getOrgParent().toXML(xmlDoc, xmlThis);
        }
        // The users element is always written, even when there are no users, and getAllUsers
        // creates an empty list when the field is null.
        Element usersXML = xmlDoc.createElement("users");
        xmlThis.appendChild(usersXML);
        for (Iterator itr = this.getAllUsers().iterator(); itr.hasNext();) {
            UserVO user = (UserVO) itr.next();
            user.toXML(xmlDoc, usersXML);
        }
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

    /**
     * gets the parent customer org dirty flag.
     * @return true or false.
     */
    public boolean isOrgParentCustomerDirty() {
        return isParentCustomerOrgDirty;
    }

    /**
     * sets the parent customer org dirty flag.
     * @param b
     *            the new dirty flag.
     */
    public void setOrgParentDirty(boolean b) {
        this.isParentCustomerOrgDirty = b;
    }

    /**
     * gets the not allowed to buy subscriptions flag.
     * @return true or false.
     */
    public boolean getIsNotAllowedToBuySubscriptions() {
        return isNotAllowedToBuySubscriptions;
    }

    /**
     * sets the not allowed to buy subscriptions flag.
     */
    public void setIsNotAllowedToBuySubscriptions(boolean b) {
        this.isNotAllowedToBuySubscriptions = b;
    }
    /**
    * gets the fetchPriceFromMP flag.
    * @return true or false.
    */
    public boolean getFetchPriceFromMP()
    {
      return fetchPriceFromMP;
    }
    
    /**
    * gets the showIndependentOrderButton flag
    * @return true or false.
    */
    public boolean getShowIndependentOrderButton()
    {
        return showIndependentOrderButton;
    }

    /**
    * sets the fetchPriceFromMP flag.
    * @param b
    *            the new flag.
    */
    public void setFetchPriceFromMP(boolean b)
    {
        this.fetchPriceFromMP = b;
    }
    /**
    * sets the showIndependentOrderButton.
    * @param b
    *            the new flag.
    */

    public void setShowIndependentOrderButton(boolean b)
    {
        this.showIndependentOrderButton = b;
    }
}
