package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object containing all the relevant CustomerType attributes.
 */
public class CustomerTypeVO extends LexiconEntityVO implements IPromptable, Cloneable, Comparable {

    private String type = "";
    private int partnerPfx = 0;

    //XML
    public static final String NODE_NAME = "CustomerType";

    //CUSTOMERTYPE
    public static final String CUSTOMERTYPE_VCC = "VCC";
    public static final String CUSTOMERTYPE_VCC_INTERNAL = "VCC INTERNAL";
    public static final String CUSTOMERTYPE_SALESCOMPANY = "SC";
    public static final String CUSTOMERTYPE_SALESCOMPANY_INTERNAL = "SC INTERNAL";
    public static final String CUSTOMERTYPE_AUTHORIZED_DEALER = "AUTH. DEALER";
    public static final String CUSTOMERTYPE_INDEPENDENT = "INDEPENDENT";
    public static final String CUSTOMERTYPE_DEALER_HUB = "DEALER HUB";

    /**
     * Constructor for CustomerTypeVO.
     */
    public CustomerTypeVO() {
        super();
    }

    /**
     * Constructor for CustomerTypeVO.
     * @param allDescriptions
     */
    public CustomerTypeVO(List allDescriptions) {
        super(allDescriptions);
    }

    /**
     * Create instance based on Node and it's descendents.
     * @param xmlNode Nodewith descendents
     * @throws VidaException Something has gone wrong (wrapping original exception)
     */
    public CustomerTypeVO(Node xmlNode) throws VidaException {
        // The node must carry "type" and "partnerPfx" attributes. If one is missing, getNamedItem
        // returns null and this throws NullPointerException. If partnerPfx is not an integer, this
        // throws NumberFormatException. Neither is wrapped in VidaException.
        super(xmlNode);

        NamedNodeMap attributes = xmlNode.getAttributes();

        setType(attributes.getNamedItem("type").getNodeValue());
        setPartnerPfx(Integer.parseInt(attributes.getNamedItem("partnerPfx").getNodeValue()));
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone() already copies both fields. The setters repeat that copy, and the String
        // is immutable, so sharing it is harmless.
        CustomerTypeVO clonedObject = (CustomerTypeVO) super.clone();

        clonedObject.setType(getType());
        clonedObject.setPartnerPfx(getPartnerPfx());

        return clonedObject;
    }

    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof CustomerTypeVO)) {
            throw new ClassCastException();
        }
        CustomerTypeVO vo = (CustomerTypeVO) obj;

        // Case-sensitive ordering by type. A null type throws NullPointerException.
        return getType().compareTo(vo.getType());
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Consistent with compareTo, and hashCode below is based on the same type, so hash-based
        // collections treat equal types as the same.
        if ((obj != null) && (obj instanceof CustomerTypeVO)) {
            CustomerTypeVO vo = (CustomerTypeVO) obj;

            return getType().equals(vo.getType());

        } else return false;
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return (getType() == null) ? 0 : getType().hashCode();
    }

    /**
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return getType();
    }

    /**
     * Returns the partnerPfx.
     * @return int
     */
    public int getPartnerPfx() {
        return partnerPfx;
    }

    /**
     * Returns the type.
     * @return String
     */
    public String getType() {
        return type;
    }

    /**
    * Checks if customer-type is Authorized-dealer.
    * @return True if this is a authorized dealer organisation otherwise false.
    */
    public boolean isAuthorizedDealerType() {
        // The constant is on the left so a null type gives false instead of throwing. These checks
        // match exactly, including case and the embedded space and dot.
        return (CUSTOMERTYPE_AUTHORIZED_DEALER.equals(getType()));
    }

    /**
     * Checks if customer-type is Dealer-hub.
     * @return True if this is a dealer-hub organisation otherwise false.
     */
    public boolean isDealerHubType() {
        return (CUSTOMERTYPE_DEALER_HUB.equals(getType()));
    }

    /**
     * Checks if customer-type is Independent.
     * @return True if this is a independent organisation otherwise false.
     */
    public boolean isIndependentType() {
        return (CUSTOMERTYPE_INDEPENDENT.equals(getType()));
    }

    /**
     * Checks if customer-type is Sales-company internal.
     * @return True if this is a sales-company internal otherwise false.
     */
    public boolean isSalesCompanyInternalType() {
        return (CUSTOMERTYPE_SALESCOMPANY_INTERNAL.equals(getType()));
    }

    /**
     * Checks if customer-type is Sales-company.
     * @return True if this is a sales-company otherwise false.
     */
    public boolean isSalesCompanyType() {
        return (CUSTOMERTYPE_SALESCOMPANY.equals(getType()));
    }

    /**
     * Checks if customer-type is VCC internal.
     * @return True if this is a VCC internal organisation otherwise false.
     */
    public boolean isVCCInternalType() {
        return (CUSTOMERTYPE_VCC_INTERNAL.equals(getType()));
    }

    /**
     * Checks if customer-type is VCC.
     * @return True if this is a VCC organisation otherwise false.
     */
    public boolean isVCCType() {
        return (CUSTOMERTYPE_VCC.equals(getType()));
    }

    /**
     * Sets the partnerPfx.
     * @param partnerPfx The partnerPfx to set
     */
    public void setPartnerPfx(int partnerPfx) {
        this.partnerPfx = partnerPfx;
    }

    /**
     * Sets the type.
     * @param type The type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Appends a CustomerType element for this object to the given element.
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        // The superclass writes its part onto the new child element, and then the attributes below
        // are added to it. The constructor that takes a Node reads those same attribute names
        // back.
        super.toXML(xmlDoc, xmlThis);

        xmlThis.setAttribute("type", type);
        xmlThis.setAttribute("partnerPfx", String.valueOf(partnerPfx));

        xmlElement.appendChild(xmlThis);

        // Returns the parent element passed in, not the new CustomerType child.
        return xmlElement;
    }
}
