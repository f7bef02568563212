/*
 * Holds one user's account data, external system logins, a price setting, linked reference objects
 * and three filter lists, and converts all of it to and from an XML element named User. The Node
 * constructor reads the required attributes, then scans the direct children for reference
 * elements, filter containers and DMS settings. toXML writes the same attribute and element names
 * back, so its output can be read again by that constructor. Reference objects, filter lists and
 * the settings table are created on first get when null, so the getters return live, non-null
 * objects that callers may change in place.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserVO extends EntityVO {

    static final long serialVersionUID = 686478297427382959L;

    /**
     * String fields start empty rather than null, so a newly built user has text in each of them.
     */
    private String userId = "";
    /**
     * Stays null unless set. Neither the XML constructor nor toXML carries it, and toString prints
     * it only when it is non-null.
     */
    private byte[] licenceKey = null;
    private String firstName = "";
    private String lastName = "";
    private String password = "";
    private boolean isActive = false;
    private boolean isSuspended = false;
    private String email = "";
    private String phone = "";
    private String mobilePhone = "";
    private String dmsUserId = "";
    private String dmsPassword = "";
    private String dmsDefaultPrefix = "";
    private String dmsURL = "";
    private String tieUserId = "";
    private String tieURL = "";
    private String tiePassword = "";
    /**
     * Defaults to true. The XML constructor keeps this default when the priceWithVAT attribute is
     * absent.
     */
    private boolean isPriceWithVAT = true;
    private AdminRuleVO fkAdminRule = null;
    private UserRoleVO fkUserRole = null;
    private LanguageVO fkLanguage = null;
    private CustomerOrgVO fkCustomerOrg = null;
    private PartnerGroupVO fkPartnerGroup = null;
    /**
     * The filter lists start null, and each matching getter puts in an empty Vector on first use.
     * toXML casts their entries to FunctionalityVO, QualInfoTypeVO and ModelVO respectively, so
     * any other entry type throws ClassCastException there.
     */
    private List<LexiconEntityVO> functionalityFilter = null; // Functionality VO (lexicon)
    private List<LexiconEntityVO> qualInfoTypeFilter = null; // Qual Information Type
    // VO (lexicon)
    private List<EntityVO> modelFilter = null; // Model VO
    /**
     * Per-user DMS settings, mapped from key to value. As a Hashtable it rejects null keys and
     * values with a NullPointerException, and a repeated key keeps only the last value put.
     */
    private Hashtable<String, String> dmsUserSettings = null;

    /**
     * Matches the element name that toXML creates.
     */
    public static final String NODE_NAME = "User";

    public UserVO() {
        super();
    }

    public UserVO(Node xmlNode) throws VidaException {
        // Every attribute read below except tieURL and priceWithVAT must be present. getNamedItem
        // returns null for a missing one, so the getNodeValue call fails with a NullPointerException.
        super(xmlNode);
        // All reference objects and collections are made before parsing. Any child element that is
        // missing then leaves an empty default instead of null, and the later adds and puts have a
        // target.
        this.fkAdminRule = new AdminRuleVO();
        this.fkUserRole = new UserRoleVO();
        this.fkLanguage = new LanguageVO();
        this.fkCustomerOrg = new CustomerOrgVO();
        this.fkPartnerGroup = new PartnerGroupVO();
        this.dmsUserSettings = new Hashtable<String, String>();
        this.functionalityFilter = new Vector<LexiconEntityVO>();
        this.modelFilter = new Vector<EntityVO>();
        this.qualInfoTypeFilter = new Vector<LexiconEntityVO>();

        Node listNode = null;
        NamedNodeMap attributes = xmlNode.getAttributes();

        this.setUserId(attributes.getNamedItem("userId").getNodeValue());
        this.setFirstName(attributes.getNamedItem("firstName").getNodeValue());
        this.setLastName(attributes.getNamedItem("lastName").getNodeValue());
        this.setPassword(attributes.getNamedItem("password").getNodeValue());
        // Boolean.valueOf yields true only for "true" in any letter case. Any other text, such as
        // "1" or "yes", gives false.
        this.setIsActive(Boolean.valueOf(attributes.getNamedItem("isActive").getNodeValue()));
        this.setIsSuspended(Boolean.valueOf(attributes.getNamedItem("isSuspended").getNodeValue()));
        this.setEmail(attributes.getNamedItem("email").getNodeValue());
        this.setPhone(attributes.getNamedItem("phone").getNodeValue());
        this.setMobilePhone(attributes.getNamedItem("mobilePhone").getNodeValue());
        this.setDMSUserId(attributes.getNamedItem("dmsUserId").getNodeValue());
        this.setDMSPassword(attributes.getNamedItem("dmsPassword").getNodeValue());
        this.setDMSDefaultPrefix(attributes.getNamedItem("dmsDefaultPrefix").getNodeValue());
        this.setDMSURL(attributes.getNamedItem("dmsURL").getNodeValue());
        this.setTIEUserId(attributes.getNamedItem("tieUserId").getNodeValue());
        this.setTIEPassword(attributes.getNamedItem("tiePassword").getNodeValue());
        // the tieURL attribute is optional; the default stays when it is missing
        if (attributes.getNamedItem("tieURL") != null) {
            this.setTIEURL(attributes.getNamedItem("tieURL").getNodeValue());
        }
        // the priceWithVAT attribute is optional; the default stays when it is missing
        if (attributes.getNamedItem("priceWithVAT") != null) {
            String isPriceWithVATString = attributes.getNamedItem("priceWithVAT").getNodeValue();
            // A present value turns the flag on only when it is "true" in any case. For example,
            // "TRUE" gives true and "no" gives false.
            if ("true".equalsIgnoreCase(isPriceWithVATString)) {
                this.setPriceWithVAT(true);
            } else {
                this.setPriceWithVAT(false);
            }
        }
        // Only the ids of the customer organisation and the language come from attributes; both
        // objects stay otherwise empty.
        this.getCustomerOrg().setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());
        this.getLanguage().setId(attributes.getNamedItem("fkLanguage").getNodeValue());

        NodeList functionalityNodes = null;
        NodeList modelNodes = null;
        NodeList informationTypeNodes = null;
        NodeList dmsUserSettingsNodes = null;

        NodeList childNodes = xmlNode.getChildNodes();
        // Only direct children are examined, each matched by its exact name, and nodes with no
        // matching name are skipped. A repeated PartnerGroup, AdminRule or UserRole element
        // replaces the earlier one, while repeated list containers add to the same list.
        for (int i = 0; i < childNodes.getLength(); i++) {

            listNode = childNodes.item(i);
            if (listNode.getNodeName().equals("PartnerGroup")) {
                this.setPartnerGroup(new PartnerGroupVO(listNode));
            }
            if (listNode.getNodeName().equals("AdminRule")) {
                this.setAdminRule(new AdminRuleVO(listNode));
            }
            if (listNode.getNodeName().equals("UserRole")) {
                this.setUserRole(new UserRoleVO(listNode));
            }
            if (listNode.getNodeName().equals("functionalities")) {
                // Within a container, only children with the exact singular element name are
                // taken, in document order; all others are ignored.
                functionalityNodes = listNode.getChildNodes();
                for (int j = 0; j < functionalityNodes.getLength(); j++) {
                    Node functionalityNode = functionalityNodes.item(j);
                    if (functionalityNode.getNodeName().equals("Functionality")) {
                        functionalityFilter.add(new FunctionalityVO(functionalityNode));
                    }
                }
            }
            if (listNode.getNodeName().equals("models")) {
                modelNodes = listNode.getChildNodes();
                for (int j = 0; j < modelNodes.getLength(); j++) {
                    Node modelNode = modelNodes.item(j);
                    if (modelNode.getNodeName().equals("Model")) {
                        modelFilter.add(new ModelVO(modelNode));
                    }
                }
            }
            if (listNode.getNodeName().equals("qualInfoTypes")) {
                informationTypeNodes = listNode.getChildNodes();
                for (int j = 0; j < informationTypeNodes.getLength(); j++) {
                    Node qualInfoTypeNode = informationTypeNodes.item(j);
                    if (qualInfoTypeNode.getNodeName().equals("QualInfoType")) {
                        qualInfoTypeFilter.add(new QualInfoTypeVO(qualInfoTypeNode));
                    }
                }
            }
            if (listNode.getNodeName().equals("DMSUserSettings")) {
                dmsUserSettingsNodes = listNode.getChildNodes();
                for (int j = 0; j < dmsUserSettingsNodes.getLength(); j++) {
                    Node userSettingNode = dmsUserSettingsNodes.item(j);
                    if ("DMSUserSetting".equals(userSettingNode.getNodeName())) {
                        // A DMSUserSetting without a key or value attribute fails with a
                        // NullPointerException. A key that appears twice keeps the later value.
                        String key = userSettingNode.getAttributes().getNamedItem("key").getNodeValue();
                        String value = userSettingNode.getAttributes().getNamedItem("value").getNodeValue();
                        this.setDMSUserSettings(key, value);
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, creating an empty one when the field is null, so adding to the result
     * changes this user. The other lazy getters below work the same way.
     */
    public List<LexiconEntityVO> getQualInfoTypeFilter() {
        if (qualInfoTypeFilter == null) {
            qualInfoTypeFilter = new Vector<LexiconEntityVO>();
        }
        return qualInfoTypeFilter;
    }

    /**
     * @param qualInfoTypeFilter
     */
    public void setQualInfoTypeFilter(List<LexiconEntityVO> qualInfoTypeFilter) {
        this.qualInfoTypeFilter = qualInfoTypeFilter;
    }

    public List<EntityVO> getModelFilter() {
        if (modelFilter == null) {
            modelFilter = new Vector<EntityVO>();
        }
        return modelFilter;
    }

    /**
     * @param modelFilter
     */
    public void setModelFilter(List<EntityVO> modelFilter) {
        this.modelFilter = modelFilter;
    }

    public List<LexiconEntityVO> getFunctionalityFilter() {
        if (functionalityFilter == null) {
            functionalityFilter = new Vector<LexiconEntityVO>();
        }
        return functionalityFilter;
    }

    /**
     * @param functionalityFilter
     */
    public void setFunctionalityFilter(List<LexiconEntityVO> functionalityFilter) {
        this.functionalityFilter = functionalityFilter;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show through in this
     * object.
     */
    public byte[] getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(byte[] licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsSuspended() {
        return isSuspended;
    }

    public void setIsSuspended(boolean isSuspended) {
        this.isSuspended = isSuspended;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDMSUserId() {
        return dmsUserId;
    }

    public void setDMSUserId(String dmsUserId) {
        this.dmsUserId = dmsUserId;
    }

    public String getDMSPassword() {
        return dmsPassword;
    }

    public void setDMSPassword(String dmsPassword) {
        this.dmsPassword = dmsPassword;
    }

    public String getDMSDefaultPrefix() {
        return dmsDefaultPrefix;
    }

    public void setDMSDefaultPrefix(String dmsDefaultPrefix) {
        this.dmsDefaultPrefix = dmsDefaultPrefix;
    }

    public String getDMSURL() {
        return dmsURL;
    }

    public void setDMSURL(String dmsURL) {
        this.dmsURL = dmsURL;
    }

    public String getTIEUserId() {
        return tieUserId;
    }

    public void setTIEUserId(String tieUserId) {
        this.tieUserId = tieUserId;
    }

    public String getTIEURL() {
        return tieURL;
    }

    public void setTIEURL(String tieURL) {
        this.tieURL = tieURL;
    }

    public String getTIEPassword() {
        return tiePassword;
    }

    public void setTIEPassword(String tiePassword) {
        this.tiePassword = tiePassword;
    }

    /**
     * Creates an empty AdminRuleVO on first call, so the id check in toXML always has an object to
     * ask.
     */
    public AdminRuleVO getAdminRule() {
        if (fkAdminRule == null) {
            fkAdminRule = new AdminRuleVO();
        }
        return fkAdminRule;
    }

    public void setAdminRule(AdminRuleVO fkAdminRule) {
        this.fkAdminRule = fkAdminRule;
    }

    public UserRoleVO getUserRole() {
        if (fkUserRole == null) {
            fkUserRole = new UserRoleVO();
        }
        return fkUserRole;
    }

    public void setUserRole(UserRoleVO fkUserRole) {
        this.fkUserRole = fkUserRole;
    }

    public LanguageVO getLanguage() {
        if (fkLanguage == null) {
            fkLanguage = new LanguageVO();
        }
        return fkLanguage;
    }

    public void setLanguage(LanguageVO fkLanguage) {
        this.fkLanguage = fkLanguage;
    }

    public CustomerOrgVO getCustomerOrg() {
        if (fkCustomerOrg == null) {
            fkCustomerOrg = new CustomerOrgVO();
        }
        return fkCustomerOrg;
    }

    public void setCustomerOrg(CustomerOrgVO fkCustomerOrg) {
        this.fkCustomerOrg = fkCustomerOrg;
    }

    public PartnerGroupVO getPartnerGroup() {
        if (fkPartnerGroup == null) {
            fkPartnerGroup = new PartnerGroupVO();
        }
        return fkPartnerGroup;
    }

    public void setPartnerGroup(PartnerGroupVO fkPartnerGroup) {
        this.fkPartnerGroup = fkPartnerGroup;
    }

    // The partner group the user works in for this session, by id and by code.
    private String currentPartnerGroupId;
    private String currentPartnerGroupCode;

    public String getCurrentPartnerGroupId() {
        return currentPartnerGroupId;
    }

    /**
     * The only setter for both fields; it sets them together so the id and the code stay in step.
     */
    public void setCurrentPartnerGroupIdAndCode(String id, String code) {
        this.currentPartnerGroupId = id;
        this.currentPartnerGroupCode = code;
    }

    // The permission and the history action that the vadis2004.common user DAO and user history read.
    private com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO fkUserPermission = null;
    private com.melbevan.vcc.vadis2004.common.vo.ActionVO modAction = null;

    /**
     * Created empty on first call, like the other lazy getters, so callers can fill it in without
     * a null check.
     */
    public com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO getUserPermission() {
        if (fkUserPermission == null) {
            fkUserPermission = new com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO();
        }
        return fkUserPermission;
    }

    public com.melbevan.vcc.vadis2004.common.vo.ActionVO getModAction() {
        if (modAction == null) {
            modAction = new com.melbevan.vcc.vadis2004.common.vo.ActionVO();
        }
        return modAction;
    }

    /**
     * Uses userId as the entity key, the same value that compareTo orders by.
     */
    public String getKey() {
        return this.getUserId();
    }

    /**
     * Joins the first and last name with one space; for example, "A" and "B" give "A B", and two
     * empty names give a single space.
     */
    public String getDescription() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getFirstName());
        sb.append(" ");
        sb.append(this.getLastName());
        return sb.toString();
    }

    /**
     * Creates the table on first use. The key-based get and set overloads both go through here, so
     * they never see a null table.
     */
    public Hashtable<String, String> getDMSUserSettings() {
        if (this.dmsUserSettings == null) {
            this.dmsUserSettings = new Hashtable<String, String>();
        }
        return dmsUserSettings;
    }

    /**
     * @param dmsUserSettings
     */
    public void setDMSUserSettings(Hashtable<String, String> dmsUserSettings) {
        this.dmsUserSettings = dmsUserSettings;
    }

    /**
     * @param key
     * @param value
     */
    public void setDMSUserSettings(String key, String value) {
        this.getDMSUserSettings().put(key, value);
    }

    /**
     * @param key
     */
    public String getDMSUserSettings(String key) {
        return this.getDMSUserSettings().get(key);
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if (!(obj instanceof UserVO)) {
            throw new ClassCastException();
        }
        UserVO vo = (UserVO) obj;
        return this.getUserId().compareTo(vo.getUserId());
    }

    /**
     * Used to generate XML structure
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        // Builds a User element, lets the superclass add its own content, then writes the
        // attributes that the Node constructor reads, under the same names.
        Element xmlThis = xmlDoc.createElement("User");
        super.toXML(xmlThis);
        xmlThis.setAttribute("userId", this.userId);
        xmlThis.setAttribute("firstName", this.firstName);
        xmlThis.setAttribute("lastName", this.lastName);
        xmlThis.setAttribute("password", this.password);
        xmlThis.setAttribute("isActive", String.valueOf(this.isActive));
        xmlThis.setAttribute("isSuspended", String.valueOf(this.isSuspended));
        xmlThis.setAttribute("email", this.email);
        xmlThis.setAttribute("phone", this.phone);
        xmlThis.setAttribute("mobilePhone", this.mobilePhone);
        xmlThis.setAttribute("dmsUserId", this.dmsUserId);
        xmlThis.setAttribute("dmsPassword", this.dmsPassword);
        xmlThis.setAttribute("dmsDefaultPrefix", this.dmsDefaultPrefix);
        xmlThis.setAttribute("dmsURL", this.dmsURL);
        xmlThis.setAttribute("tieUserId", this.tieUserId);
        xmlThis.setAttribute("tiePassword", this.tiePassword);
        xmlThis.setAttribute("tieURL", this.tieURL);
        xmlThis.setAttribute("priceWithVAT", String.valueOf(this.isPriceWithVAT));
        xmlThis.setAttribute("fkCustomerOrg", this.getCustomerOrg().getId());
        xmlThis.setAttribute("fkLanguage", this.getLanguage().getId());

        // A reference child is written only when its object has a non-null, non-empty id. On
        // read-back, any reference that was left out keeps the constructor's empty default.
        if (this.getPartnerGroup().getId() != null && !this.getPartnerGroup().getId().equals("")) {
            this.getPartnerGroup().toXML(xmlDoc, xmlThis);
        }

        if (this.getAdminRule().getId() != null && !this.getAdminRule().getId().equals("")) {
            this.getAdminRule().toXML(xmlDoc, xmlThis);
        }

        if (this.getUserRole().getId() != null && !this.getUserRole().getId().equals("")) {
            this.getUserRole().toXML(xmlDoc, xmlThis);
        }

        // Loop through Functionality Filters
        Element functionaltiesXML = xmlDoc.createElement("functionalities");
        xmlThis.appendChild(functionaltiesXML);
        Iterator<LexiconEntityVO> itrFunctionality = this.getFunctionalityFilter().iterator();
        while (itrFunctionality.hasNext()) {
            FunctionalityVO functionality = (FunctionalityVO) itrFunctionality.next();
            functionality.toXML(xmlDoc, functionaltiesXML);
        }
        // Loop through Qualifying Information Filters
        Element qualInfoTypesXML = xmlDoc.createElement("qualInfoTypes");
        xmlThis.appendChild(qualInfoTypesXML);
        Iterator<LexiconEntityVO> itrQualInfoTypes = this.getQualInfoTypeFilter().iterator();
        while (itrQualInfoTypes.hasNext()) {
            QualInfoTypeVO qualInfoType = (QualInfoTypeVO) itrQualInfoTypes.next();
            qualInfoType.toXML(xmlDoc, qualInfoTypesXML);
        }

        // Loop through Model Filters
        Element modelsXML = xmlDoc.createElement("models");
        xmlThis.appendChild(modelsXML);
        Iterator<EntityVO> itrModel = this.getModelFilter().iterator();
        while (itrModel.hasNext()) {
            ModelVO model = (ModelVO) itrModel.next();
            model.toXML(xmlDoc, modelsXML);
        }

        Element DMSUserSettingsElement = xmlDoc.createElement("DMSUserSettings");
        xmlThis.appendChild(DMSUserSettingsElement);
        // Calling the getter first makes sure the table exists, which is why the next line can
        // read the field directly. Hashtable enumeration does not follow insertion order, so
        // settings may come out in a different order from the one in which they were put.
        Enumeration enumDMSSettingsKeys = this.getDMSUserSettings().keys();
        while (enumDMSSettingsKeys.hasMoreElements()) {
            String key = (String) enumDMSSettingsKeys.nextElement();
            String value = dmsUserSettings.get(key);
            Element settingsElement = xmlDoc.createElement("DMSUserSetting");
            settingsElement.setAttribute("key", key);
            settingsElement.setAttribute("value", value);
            DMSUserSettingsElement.appendChild(settingsElement);
        }
        // Appends the new User element to the given parent and returns that parent, not the User
        // element.
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the lazy getters, so a reference that was
        // never created prints as null. The three password fields appear as labels with no value,
        // and the licence key line appears only when a key is set.
        StringBuffer answer = new StringBuffer();

        answer.append("\n userId = " + this.userId);
        if (this.licenceKey != null) {
            answer.append("\n licenceKey = " + this.licenceKey.toString());
        }
        answer.append("\n firstName = " + this.firstName);
        answer.append("\n lastName = " + this.lastName);
        answer.append("\n password = ");
        answer.append("\n isActive = " + this.isActive);
        answer.append("\n isSuspended = " + this.isSuspended);
        answer.append("\n email = " + this.email);
        answer.append("\n phone = " + this.phone);
        answer.append("\n mobilePhone = " + this.mobilePhone);
        answer.append("\n dmsUserId = " + this.dmsUserId);
        answer.append("\n dmsPassword = ");
        answer.append("\n dmsDefaultPrefix = " + this.dmsDefaultPrefix);
        answer.append("\n dmsURL = " + this.dmsURL);
        answer.append("\n tieUserId = " + this.tieUserId);
        answer.append("\n tiePassword = ");
        answer.append("\n isPriceWithVAT = " + this.isPriceWithVAT);
        answer.append("\n fkAdminRule = " + fkAdminRule);
        answer.append("\n fkUserRole = " + fkUserRole);
        answer.append("\n fkCustomerOrg = " + fkCustomerOrg);
        answer.append("\n fkPartnerGroup = " + fkPartnerGroup);
        answer.append("\n fkLanguage =" + fkLanguage);
        answer.append("\n");

        return answer.toString();
    }

    /**
     * @return the isPriceWithVAT
     */
    public boolean isPriceWithVAT() {
        return isPriceWithVAT;
    }

    /**
     * @param priceWithVAT
     *            the isPriceWithVAT to set
     */
    public void setPriceWithVAT(boolean priceWithVAT) {
        this.isPriceWithVAT = priceWithVAT;
    }

}
