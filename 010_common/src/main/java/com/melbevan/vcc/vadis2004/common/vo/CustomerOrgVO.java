package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import com.melbevan.vcc.vadis2004.common.Adress;
import com.melbevan.vcc.vadis2004.common.IPromptable;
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
 * Value object for a customer organisation that is read from and written to a "CustomerOrg" XML
 * element. Linked lookup objects are created on demand by their getters, so those getters never
 * return null.
 */
public class CustomerOrgVO extends EntityVO implements IPromptable, Cloneable {
    /** The contact name. */
    private String m_contactName = "";

    /** The contact email. */
    private String m_contactEmail = "";

    /** The DMS url. */
    private String m_dmsUrl = "";
    
    /** The DMS url for CAS customers */
    private String m_dmsUrlCAS = "";
    
    /** Indicates if customer is supported by DMS serving CAS customers */
    private boolean m_isDMSavailableOnCAS = false; 
    
    /** Indicates if Proxy is used for DMS on AIOC */
    private boolean m_useProxyForDMSOnAIOC = false; 

    /** The TIE url. */
    private String m_tieUrl = "";

    /** The QW90 id. */
    private String m_QW90Id = "";

    /** The ParmaID id. */
    private String m_ParmaId = "";
    
    /** The WSL site id. */
    private String m_WSLSiteId = "";

    /** The partner id. */
    private String m_partnerId = "";
    
    /** The district. */
    private String m_district = "";
    
    /** The customer. */
    private String m_customer = "";

    /** The created. */
    private Date m_created = null;

    /** The isSuspended. */
    private boolean m_isSuspended = false;

    /**
     * Kept beside m_isSuspended so the suspended state as first loaded can be compared with the
     * current one. Neither the XML constructor nor clone sets it.
     */
    private boolean m_originalIsSuspended = false;

    /** MainAdress. */
    private Adress m_mainAdress = null;

    /** The partner group. */
    private PartnerGroupVO fkPartnerGroup = null;

    /** The DeliveryType. */
    private DeliveryTypeVO fkDeliveryType = null;

    /** The DistributionType. */
    private DistributionTypeVO fkDistributionTypeVO = null;

    /** The language. */
    private LanguageVO fkLanguage = null;

    /** The country. */
    private CountryVO fkCountry = null;

    /** The customer type. */
    private CustomerTypeVO fkCustomerType = null;

    /** The parent org. */
    private CustomerOrgVO fkOrgParent = null;

    /**
     * Filled only from the "users" child element; clone gives the copy a new empty list rather
     * than sharing this one.
     */
    private List m_allUsers = null;
    /**
     * Filled only from the "dvdLanguages" child element; clone gives the copy a new empty list as
     * well.
     */
    private List m_allDVDLanguages = null;

    /**
     * Set through setOrgParentDirty and read through isOrgParentCustomerDirty; it is neither
     * serialised nor copied by clone.
     */
    private boolean m_isParentCustomerOrgDirty = false;

    /**
     * Not read from or written to XML, and not copied by clone.
     */
    private boolean m_isNotAllowedToBuySubscriptions = false;

    /** Indicates whether prices and banded prices are fetched from MP or not.*/
    private boolean m_fetchPriceFromMP = false;
    
    /**
     * Defaults to true. It is written to XML but not read back, so an object built from XML always
     * keeps true.
     */
    private boolean m_showIndependentOrderButton = true;
    
    /**
     * Element name written by toXML. A nested element with this same name is parsed as the parent
     * organisation.
     */
    public static final String NODE_NAME = "CustomerOrg";

    /**
     * Instantiates a new customer org vo.
     */
    public CustomerOrgVO() {
    }

    /**
     * Instantiates a new customer org vo.
     *
     * @param xmlNode the xml node
     * @throws VidaException the vadis exception
     */
    public CustomerOrgVO(Node xmlNode) throws VidaException {
        // The base constructor runs first, so the base fields are set before any of the attributes
        // below are read.
        super(xmlNode);

        // Empty lookup objects are put in place first, so each link is non-null even when its
        // child element is absent. A matching child element replaces the placeholder.
        this.fkDeliveryType = new DeliveryTypeVO();
        this.fkDistributionTypeVO = new DistributionTypeVO();
        this.fkPartnerGroup = new PartnerGroupVO();
        this.fkLanguage = new LanguageVO();
        this.fkCountry = new CountryVO();
        this.fkCustomerType = new CustomerTypeVO();

        // The collections start empty here, so a node without "users" or "dvdLanguages" still
        // gives empty lists, not null.
        this.m_allUsers = new Vector();
        this.m_allDVDLanguages = new Vector();

        NamedNodeMap attributes = xmlNode.getAttributes();

        // contactName, dmsUrl, tieUrl, QW90Id, ParmaId, WSLSiteId, PartnerId, District and
        // Customer are read without a null check, so a missing attribute throws
        // NullPointerException. Only contactEmail and dmsUrlCAS are optional.
        this.setContactName(attributes.getNamedItem("contactName").getNodeValue());
        if(attributes.getNamedItem("contactEmail") != null) {
        	this.setContactEmail(attributes.getNamedItem("contactEmail").getNodeValue());
        }
        this.setDMSUrl(attributes.getNamedItem("dmsUrl").getNodeValue());
        if(attributes.getNamedItem("dmsUrlCAS") != null) {
        	this.setDMSUrlCAS(attributes.getNamedItem("dmsUrlCAS").getNodeValue());
        }
        this.setTIEUrl(attributes.getNamedItem("tieUrl").getNodeValue());
        this.setQW90Id(attributes.getNamedItem("QW90Id").getNodeValue());
        this.setParmaId(attributes.getNamedItem("ParmaId").getNodeValue());
        this.setWSLSiteId(attributes.getNamedItem("WSLSiteId").getNodeValue());
        this.setPartnerId(attributes.getNamedItem("PartnerId").getNodeValue());
        this.setDistrict(attributes.getNamedItem("District").getNodeValue());
        this.setCustomer(attributes.getNamedItem("Customer").getNodeValue());
        
        // When the attribute is absent the field keeps false. Any value other than "true",
        // ignoring case, also gives false.
        if(attributes.getNamedItem("isDMSAvailableOnCAS") != null) {
        	String isDMSAvailableOnCASString = attributes.getNamedItem("isDMSAvailableOnCAS").getNodeValue();
        	if(	"true".equalsIgnoreCase(isDMSAvailableOnCASString)){
        		this.setIsDMSAvailableOnCAS(true);
        	} else {
        		this.setIsDMSAvailableOnCAS(false);
        	}
        }

        // Same rule as isDMSAvailableOnCAS: absent keeps false, and only a case-insensitive "true"
        // turns it on.
        if(attributes.getNamedItem("useProxyForDMSOnAIOC") != null) {
        	String useProxyForDMSOnAIOCString = attributes.getNamedItem("useProxyForDMSOnAIOC").getNodeValue();
        	if(	"true".equalsIgnoreCase(useProxyForDMSOnAIOCString)){
        		this.setUseProxyForDMSOnAIOC(true);
        	} else {
        		this.setUseProxyForDMSOnAIOC(false);
        	}
        }
        
        // "Suspended" is required. Boolean.parseBoolean returns true only for a case-insensitive
        // "true", so "yes" or "1" give false.
        this.setSuspended(Boolean.parseBoolean(attributes.getNamedItem("Suspended").getNodeValue()));
        if(attributes.getNamedItem("fetchPriceFromMP") != null) {
        	this.setFetchPriceFromMP(Boolean.parseBoolean(attributes.getNamedItem("fetchPriceFromMP").getNodeValue()));
        }
        // "created" is optional. Any failure while parsing it, including a runtime exception, is
        // reported as a VidaException with this message key, and the cause is dropped.
        try {
            Node attribute = attributes.getNamedItem("created");
            if (attribute != null) {
                this.setCreated(DateHelper.parseDateAndTime(attribute.getNodeValue()));
            }
        } catch (Exception ex) {
            throw new VidaException("error.xmlparsing.dateformat");
        }

        // The child elements may appear in any order. A name that occurs twice makes the later one
        // win for single links; list items build up instead.
        NodeList childNodes = xmlNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node listNode = childNodes.item(i);

            if (listNode.getNodeName().equals("mainAdress")) {
                // The address is built from the first child of "mainAdress", not from that element
                // itself. That first child could be a whitespace text node if the XML is indented.
                this.m_mainAdress = new Adress(listNode.getFirstChild());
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
            if (listNode.getNodeName().equals("CustomerOrg")) {
                // This recurses, so a nested "CustomerOrg" becomes the parent and can in turn hold
                // its own parent.
                this.setOrgParent(new CustomerOrgVO(listNode));
            }

            if(listNode.getNodeName().equals("users")) {
                NodeList userNodes = listNode.getChildNodes();
                // Only "User" children are kept. Text nodes and other elements under "users" are
                // skipped.
                for(int j=0; j<userNodes.getLength(); j++) {
                    Node userNode = userNodes.item(j);
                    if(userNode.getNodeName().equals("User")) {
                        this.m_allUsers.add(new UserVO(userNode));
                    }
                }
            }

            if(listNode.getNodeName().equals("dvdLanguages")) {
                NodeList dvdLanguageNodes = listNode.getChildNodes();
                // Only "DVDLanguage" children are kept; everything else under "dvdLanguages" is
                // skipped.
                for(int j=0; j<dvdLanguageNodes.getLength(); j++) {
                    Node dvdLanguageNode = dvdLanguageNodes.item(j);
                    if(dvdLanguageNode.getNodeName().equals("DVDLanguage")) {
                        this.m_allDVDLanguages.add(new DVDLanguageVO(dvdLanguageNode));
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone makes a shallow copy first. The lines below then re-set the fields or
        // replace them with copies.
        CustomerOrgVO clonedObject = (CustomerOrgVO) super.clone();

        // contactEmail, dmsUrlCAS, District, Customer and the DMS flags are not set again here.
        // They are still shared or copied by the shallow super.clone, so they keep the source's
        // values.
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
        if (this.getCreated() != null) {
            clonedObject.setCreated((Date) this.getCreated().clone());
        }

        if(this.getMainAdress() != null) {
            clonedObject.setMainAdress((Adress)this.getMainAdress().clone());
        }

        // The customer type is deep-cloned. getCustomerType never returns null, so this cannot
        // fail on a missing type.
        clonedObject.setCustomerType((CustomerTypeVO) this.getCustomerType().clone());

        // we only do references on the other value objects
        clonedObject.setDeliveryType(new DeliveryTypeVO());
        clonedObject.setDistributionType(new DistributionTypeVO());
        clonedObject.setPartnerGroup(new PartnerGroupVO());
        clonedObject.setLanguage(new LanguageVO());
        clonedObject.setCountry(new CountryVO());
        clonedObject.setOrgParent(new CustomerOrgVO());

        //we only reference the id
        clonedObject.getDeliveryType().setId(this.getDeliveryType().getId());

        clonedObject.getDistributionType().setId(this.getDistributionType().getId());

        clonedObject.getPartnerGroup().setId(this.getPartnerGroup().getId());

        clonedObject.getLanguage().setId(this.getLanguage().getId());

        clonedObject.getCountry().setId(this.getCountry().getId());

        // getOrgParent creates an empty parent on the source when none is set. After cloning,
        // both the source and the copy hold a non-null parent.
        clonedObject.getOrgParent().setId(this.getOrgParent().getId());

        // The copy gets new empty lists, so changing the copy's users or DVD languages never
        // touches the source. The copy does not carry over the entries.
        clonedObject.setAllUsers(new Vector());
        clonedObject.setAllDVDLanguages(new Vector());

        return clonedObject;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof CustomerOrgVO))
            throw new ClassCastException();

        CustomerOrgVO org = (CustomerOrgVO) obj;
        // Orders organisations by the company name of their main address, comparing
        // case-sensitively. A null company name would throw NullPointerException.
        return getMainAdress().getCompanyName().compareTo(org.getMainAdress().getCompanyName());

    }

    /**
     * Gets the all dvd languages.
     *
     * @return Returns the allDVDLanguages.
     */
    public List getAllDVDLanguages() {
        // Created lazily, so after setAllDVDLanguages(null) callers still get an empty list.
        if(this.m_allDVDLanguages == null) this.m_allDVDLanguages = new Vector();
        return this.m_allDVDLanguages;
    }

    /**
     * Gets the all users.
     *
     * @return Returns the allUsers.
     */
    public List getAllUsers() {
        // Created lazily, so after setAllUsers(null) callers still get an empty list.
        if(this.m_allUsers == null) this.m_allUsers = new Vector();
        return this.m_allUsers;
    }

    /**
     * Gets the contact email.
     *
     * @return Returns the contactEmail.
     */
    public String getContactEmail() {
        return this.m_contactEmail;
    }

    /**
     * Gets the contact name.
     *
     * @return Returns the contactName.
     */
    public String getContactName() {
        return this.m_contactName;
    }

    /**
     * Gets the country.
     *
     * @return Returns the country.
     */
    public CountryVO getCountry() {
        if (this.fkCountry == null) {
            this.fkCountry = new CountryVO();
        }
        return this.fkCountry;
    }

    /**
     * Gets the created.
     *
     * @return Returns the created.
     */
    public Date getCreated() {
        return this.m_created;
    }

    /**
     * Gets the customer.
     * 
     * @return Returns the customer. 
     */
    public String getCustomer() {
        return m_customer;
    }

    /**
     * Gets the customer type.
     *
     * @return Returns the customerType.
     */
    public CustomerTypeVO getCustomerType() {
        if (this.fkCustomerType == null) {
            this.fkCustomerType = new CustomerTypeVO();
        }
        return this.fkCustomerType;
    }

    /**
     * Gets the DMS url.
     *
     * @return Returns the DMSUrl.
     */
    public String getDMSUrl() {
        return this.m_dmsUrl;
    }

    /**
     * Gets the DMS url for CAS customers.
     *
     * @return Returns the DMSUrlCAS.
     */
    public String getDMSUrlCAS() {
        return this.m_dmsUrlCAS;
    }

    
    
    /**
     * Gets the delivery type.
     *
     * @return Returns the deliveryType.
     */
    public DeliveryTypeVO getDeliveryType() {
        if (this.fkDeliveryType == null) {
            this.fkDeliveryType = new DeliveryTypeVO();
        }
        return this.fkDeliveryType;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
     */
    public String getDescription() {
        // Returns "" when there is no company name, without adding the partner id or country.
        // Example: "Acme", "P1" and "SE" give "Acme, P1, SE", and without a country code it gives
        // "Acme, P1".
        if(this.getMainAdress().getCompanyName().equals("")) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(this.getMainAdress().getCompanyName());
        sb.append(", ").append(this.getPartnerId());
        if(!this.getCountry().getCountryCode().equals("")) {
            sb.append(", ").append(this.getCountry().getCountryCode());
        }

        return sb.toString();
    }

    /**
     * Gets the distribution type.
     *
     * @return Returns the DistributionType.
     */
    public DistributionTypeVO getDistributionType() {
        if (this.fkDistributionTypeVO == null) {
            this.fkDistributionTypeVO = new DistributionTypeVO();
        }
        return this.fkDistributionTypeVO;
    }

    /**
     * Gets the district.
     * 
     * @return Returns the district. 
     */
    public String getDistrict() {
        return m_district;
    }

    /**
     * Gets the fetch price from mp.
     *
     * @return Returns the fetchPriceFromMP.
     */
    public boolean getFetchPriceFromMP() {
        return this.m_fetchPriceFromMP;
    }

    
    /**
     * Gets the isDMSAvailableOnCAS
     *
     * @return Returns the isDMSAvailableOnCAS.
     */
    public boolean getIsDMSAvailableOnCAS() {
        return this.m_isDMSavailableOnCAS;
    }

    /**
     * Gets the is not allowed to buy subscriptions.
     *
     * @return Returns the isNotAllowedToBuySubscriptions.
     */
    public boolean getIsNotAllowedToBuySubscriptions() {
        return this.m_isNotAllowedToBuySubscriptions;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        // The partner id is used as the prompt key, so it should be unique among the organisations
        // offered together.
        return this.getPartnerId();
    }

    /**
     * Gets the language.
     *
     * @return Returns the language.
     */
    public LanguageVO getLanguage() {
        if (this.fkLanguage == null) {
            this.fkLanguage = new LanguageVO();
        }
        return this.fkLanguage;
    }

    /**
     * Gets the main adress.
     *
     * @return Returns the mainAdress.
     */
    public Adress getMainAdress() {
        if (this.m_mainAdress == null) {
            this.m_mainAdress = new Adress();
        }
        return this.m_mainAdress;
    }

    /**
     * Gets the org parent.
     *
     * @return Returns the orgParent.
     */
    public CustomerOrgVO getOrgParent() {
        // Creates an empty parent on first access. Because of this, toXML checks the field
        // directly instead of calling this getter.
        if (this.fkOrgParent == null) {
            this.fkOrgParent = new CustomerOrgVO();
        }
        return this.fkOrgParent;
    }

    /**
     * Gets the original is suspended.
     *
     * @return Returns the originalIsSuspended.
     */
    public boolean getOriginalIsSuspended() {
        return this.m_originalIsSuspended;
    }

    /**
     * Gets the parma id
     *
     * @return Returns the ParmaId.
     */
    public String getParmaId() {
        return this.m_ParmaId;
    }

    /**
     * Gets the partner group.
     *
     * @return Returns the partnerGroup.
     */
    public PartnerGroupVO getPartnerGroup() {
        if (this.fkPartnerGroup == null) {
            this.fkPartnerGroup = new PartnerGroupVO();
        }
        return this.fkPartnerGroup;
    }

    /**
     * Gets the partner id.
     *
     * @return Returns the partnerId.
     */
    public String getPartnerId() {
        return this.m_partnerId;
    }

    /**
     * Gets the qW90 id.
     *
     * @return Returns the QW90Id.
     */
    public String getQW90Id() {
        return this.m_QW90Id;
    }

    /**
     * Gets the show independent order button.
     *
     * @return Returns the showIndependentOrderButton.
     */
    public boolean getShowIndependentOrderButton() {
        return this.m_showIndependentOrderButton;
    }

    /**
     * Gets the TIE url.
     *
     * @return Returns the TIEUrl.
     */
    public String getTIEUrl() {
        return this.m_tieUrl;
    }
    
    
    
    /**
     * Gets the use proxy for dms on aioc
     *
     * @return Returns the use proxy for dms on aioc.
     */
    public boolean getUseProxyForDMSOnAIOC() {
        return this.m_useProxyForDMSOnAIOC;
    }
    
    
    /**
     * Gets the WSL site id.
     *
     * @return Returns the WSLSiteId.
     */
    public String getWSLSiteId() {
        return this.m_WSLSiteId;
    }

    /**
     * Checks if is org parent customer dirty.
     *
     * @return true, if is org parent customer dirty
     */
    public boolean isOrgParentCustomerDirty() {
        return this.m_isParentCustomerOrgDirty;
    }

    /**
     * Checks if is suspended.
     *
     * @return Returns the isSuspended.
     */
    public boolean isSuspended() {
        return this.m_isSuspended;
    }

    /**
     * Sets the all dvd languages.
     *
     * @param allDVDLanguages The allDVDLanguages to set.
     */
    public void setAllDVDLanguages(List allDVDLanguages) {
        this.m_allDVDLanguages = allDVDLanguages;
    }

    /**
     * Sets the all users.
     *
     * @param allUsers The allUsers to set.
     */
    public void setAllUsers(List allUsers) {
        this.m_allUsers = allUsers;
    }

    /**
     * Sets the contact email.
     *
     * @param contactEmail The contactEmail to set.
     */
    public void setContactEmail(String contactEmail) {
        this.m_contactEmail = contactEmail;
    }

    /**
     * Sets the contact name.
     *
     * @param contactName The contactName to set.
     */
    public void setContactName(String contactName) {
        this.m_contactName = contactName;
    }

    /**
     * Sets the country.
     *
     * @param country The country to set.
     */
    public void setCountry(CountryVO country) {
        this.fkCountry = country;
    }

    /**
     * Sets the created.
     *
     * @param created The created to set.
     */
    public void setCreated(Date created) {
        this.m_created = created;
    }

    /**
     * Sets the customer.
     * 
     * @param customer The customer to set. 
     */
    public void setCustomer(String customer) {
        m_customer = customer;
    }
    
    /**
     * Sets the customer type.
     *
     * @param customerType The customerType to set.
     */
    public void setCustomerType(CustomerTypeVO customerType) {
        this.fkCustomerType = customerType;
    }
    
    
    /**
     * Sets the DMS url.
     *
     * @param url The url to set.
     */
    public void setDMSUrl(String url) {
        this.m_dmsUrl = url;
    }

    /**
     * Sets the DMS url to CAS customers.
     *
     * @param url The url to set.
     */
    public void setDMSUrlCAS(final String url) {
        this.m_dmsUrlCAS = url;
    }

    /**
     * Sets the delivery type.
     *
     * @param deliveryType The deliveryType to set.
     */
    public void setDeliveryType(DeliveryTypeVO deliveryType) {
        this.fkDeliveryType = deliveryType;
    }

    /**
     * Sets the distribution type.
     *
     * @param DistributionType The DistributionType to set.
     */
    public void setDistributionType(DistributionTypeVO DistributionType) {
        this.fkDistributionTypeVO = DistributionType;
    }
    
    /**
     * Sets the district.
     * 
     * @param district the district to set.
     */
    public void setDistrict(final String district) {
        this.m_district = district;
    }

    /**
     * Sets the fetch price from mp.
     *
     * @param fetchPriceFromMP The fetchPriceFromMP to set.
     */
    public void setFetchPriceFromMP(boolean fetchPriceFromMP) {
        this.m_fetchPriceFromMP = fetchPriceFromMP;
    }
    
    
    /**
     * Sets the IsDMSAvailableOnCAS.
     *
     * @param value The value to set.
     */
    public void setIsDMSAvailableOnCAS(final boolean value) {
        this.m_isDMSavailableOnCAS = value;
    }
    
    
    
    /**
     * Sets the is not allowed to buy subscriptions.
     *
     * @param isNotAllowedToBuySubscriptions The isNotAllowedToBuySubscriptions to set.
     */
    public void setIsNotAllowedToBuySubscriptions(
            boolean isNotAllowedToBuySubscriptions) {
        this.m_isNotAllowedToBuySubscriptions = isNotAllowedToBuySubscriptions;
    }

    /**
     * Sets the language.
     *
     * @param language The language to set.
     */
    public void setLanguage(LanguageVO language) {
        this.fkLanguage = language;
    }

    /**
     * Sets the main adress.
     *
     * @param mainAdress The mainAdress to set.
     */
    public void setMainAdress(Adress mainAdress) {
        this.m_mainAdress = mainAdress;
    }

    /**
     * Sets the org parent.
     *
     * @param orgParent The orgParent to set.
     */
    public void setOrgParent(CustomerOrgVO orgParent) {
        this.fkOrgParent = orgParent;
    }

    /**
     * Sets the org parent dirty.
     *
     * @param isParentCustomerDirty the new org parent dirty
     */
    public void setOrgParentDirty(boolean isParentCustomerDirty) {
        this.m_isParentCustomerOrgDirty = isParentCustomerDirty;
    }

    /**
     * Sets the original is suspended.
     *
     * @param originalIsSuspended The originalIsSuspended to set.
     */
    public void setOriginalIsSuspended(boolean originalIsSuspended) {
        this.m_originalIsSuspended = originalIsSuspended;
    }

    /**
     * Sets the parma id.
     *
     * @param ParmaId The ParmaId to set.
     */
    public void setParmaId(String ParmaId) {
        this.m_ParmaId = ParmaId;
    }

    /**
     * Sets the partner group.
     *
     * @param partnerGroup The partnerGroup to set.
     */
    public void setPartnerGroup(PartnerGroupVO partnerGroup) {
        this.fkPartnerGroup = partnerGroup;
    }

    /**
     * Sets the partner id.
     *
     * @param partnerId The partnerId to set.
     */
    public void setPartnerId(String partnerId) {
        this.m_partnerId = partnerId;
    }

    /**
     * Sets the qW90 id.
     *
     * @param QW90Id The QW90Id to set.
     */
    public void setQW90Id(String QW90Id) {
        this.m_QW90Id = QW90Id;
    }

    /**
     * Sets the show independent order button.
     *
     * @param showIndependentOrderButton The showIndependentOrderButton to set.
     */
    public void setShowIndependentOrderButton(boolean showIndependentOrderButton) {
        this.m_showIndependentOrderButton = showIndependentOrderButton;
    }

    /**
     * Sets the suspended.
     *
     * @param isSuspended The isSuspended to set.
     */
    public void setSuspended(boolean isSuspended) {
        this.m_isSuspended = isSuspended;
    }

    /**
     * Sets the TIE url.
     *
     * @param tieUrl The tieUrl to set.
     */
    public void setTIEUrl(String tieUrl) {
        this.m_tieUrl = tieUrl;
    }
    
    /**
     * Sets the use proxy for dms on aioc.
     *
     * @param useProxyForDMSOnAIOC The useProxyForDMSOnAIOC to set.
     */
    public void setUseProxyForDMSOnAIOC(boolean useProxyForDMSOnAIOC) {
        this.m_useProxyForDMSOnAIOC = useProxyForDMSOnAIOC;
    }    
    
    /**
     * Sets the WSL site id
     *
     * @param WSLSiteId The WSLSiteId to set.
     */
    public void setWSLSiteId(String WSLSiteId) {
        this.m_WSLSiteId = WSLSiteId;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document, org.w3c.dom.Element)
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {

        // Builds this element, appends it to xmlElement and returns xmlElement, not the new
        // element.
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        super.toXML(xmlThis);
        xmlThis.setAttribute("contactName", this.m_contactName);
        xmlThis.setAttribute("contactEmail", this.m_contactEmail);
        xmlThis.setAttribute("dmsUrl", this.m_dmsUrl);
        xmlThis.setAttribute("dmsUrlCAS", this.m_dmsUrlCAS);
        xmlThis.setAttribute("tieUrl", this.m_tieUrl);
        xmlThis.setAttribute("QW90Id", this.m_QW90Id);
        xmlThis.setAttribute("ParmaId", this.m_ParmaId);
        xmlThis.setAttribute("WSLSiteId", this.m_WSLSiteId);
        xmlThis.setAttribute("PartnerId", this.m_partnerId);
        
        xmlThis.setAttribute("District", this.getDistrict());
        xmlThis.setAttribute("Customer", this.getCustomer());
        xmlThis.setAttribute("isDMSAvailableOnCAS", String.valueOf(this.getIsDMSAvailableOnCAS()));
        xmlThis.setAttribute("useProxyForDMSOnAIOC", String.valueOf(this.getUseProxyForDMSOnAIOC()));
        
        xmlThis.setAttribute("Suspended", String.valueOf(this.m_isSuspended));
        xmlThis.setAttribute("fetchPriceFromMP", String.valueOf(this.getFetchPriceFromMP()));
        xmlThis.setAttribute("showIndependentOrderButton", String.valueOf(this.getShowIndependentOrderButton()));
        // Written as the language id even when it is empty. The full Language element below is
        // written only when the id is non-empty.
        xmlThis.setAttribute("fkLanguage", this.getLanguage().getId());

        if (this.m_created != null) {
            xmlThis.setAttribute("created", DateHelper.formatDateAndTime(this.m_created));
        }
        Element mainAdressNode = xmlDoc.createElement("mainAdress");
        // Uses getMainAdress, so an object with no address, such as one made by the default
        // constructor, writes an empty address.
        this.getMainAdress().toXML(xmlDoc, mainAdressNode);
        xmlThis.appendChild(mainAdressNode);

        //Child Tables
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

        // The field is checked directly so that writing XML does not create an empty parent
        // through getOrgParent.
        if (this.fkOrgParent != null && this.fkOrgParent.getId() != null && !this.fkOrgParent.getId().equals("")) {
            this.getOrgParent().toXML(xmlDoc, xmlThis);
        }

        // The "users" and "dvdLanguages" wrappers are always written, even when empty, which
        // matches what the constructor parses.
        Element usersXML = xmlDoc.createElement("users");
        xmlThis.appendChild(usersXML);

        Iterator itr = getAllUsers().iterator();
        while(itr.hasNext()) {
            UserVO user = (UserVO)itr.next();
            user.toXML(xmlDoc, usersXML);
        }

        Element dvdLanguagesXML = xmlDoc.createElement("dvdLanguages");
        xmlThis.appendChild(dvdLanguagesXML);

        Iterator itrDVDs = getAllDVDLanguages().iterator();
        while(itrDVDs.hasNext()) {
            DVDLanguageVO dvdLanguage = (DVDLanguageVO)itrDVDs.next();
            dvdLanguage.toXML(xmlDoc, dvdLanguagesXML);
        }

        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

}
