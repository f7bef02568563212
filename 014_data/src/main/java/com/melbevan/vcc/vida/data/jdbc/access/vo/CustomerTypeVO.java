package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value Object for customer Type. The type attribute is the discriminator in the customer type lexicon.
 */
public class CustomerTypeVO extends LexiconEntityVO {

    /**
     * Generated serial version id.
     */
    static final long serialVersionUID = -7910414894383740085L;

    /**
     * the customer type
     */
    private String type = "";

    /**
     * the partnerprefix associated with this customerType
     */
    private int partnerPfx = 0;

    /**
     * the xml node name for serialization/deserialization operations
     */
    public static final String NODE_NAME = "CustomerType";

    /**
     * known customer type values
     */
    public static final String CUSTOMERTYPE_VCC = "VCC";

    /**
     * Type values are compared with exact, case-sensitive equals. They include spaces and a
     * period, which must match the stored text exactly.
     */
    public static final String CUSTOMERTYPE_VCC_INTERNAL = "VCC INTERNAL";

    public static final String CUSTOMERTYPE_SALESCOMPANY = "SC";

    public static final String CUSTOMERTYPE_SALESCOMPANY_INTERNAL = "SC INTERNAL";

    public static final String CUSTOMERTYPE_AUTHORIZED_DEALER = "AUTH. DEALER";

    public static final String CUSTOMERTYPE_INDEPENDENT = "INDEPENDENT";

    public static final String CUSTOMERTYPE_DEALER_HUB = "DEALER HUB";

    /**
     * the default constructor.
     */
    public CustomerTypeVO() {

    }

    /**
     * a constructor with a list of descriptions.
     * @param allDescriptions
     *            List of descriptions
     */
    public CustomerTypeVO(List<EntityVO> allDescriptions) {
        super(allDescriptions);
    }

    /**
     * a constructor for xml import.
     * @param xmlNode
     *            the customer type xml node
     * @throws VidaException
     */
    public CustomerTypeVO(Node xmlNode) throws VidaException {
        // type and partnerPfx are both required. A missing attribute throws a
        // NullPointerException. A non-integer partnerPfx throws a NumberFormatException, which is
        // not wrapped in a VidaException.
        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        this.setType(attributes.getNamedItem("type").getNodeValue());
        this.setPartnerPfx(Integer.parseInt(attributes.getNamedItem("partnerPfx").getNodeValue()));
    }

    /**
     * returns the customer type.
     * @return the customer type.
     */
    public String getType() {
        return this.type;
    }

    /**
     * sets the customer type.
     * @param type
     *            the new customer type.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * returns the customer partner prefix.
     * @return partner prefix.
     */
    public int getPartnerPfx() {
        return this.partnerPfx;
    }

    /**
     * sets the data partner prefix.
     * @param partnerPfx
     *            the new partner prefix.
     */
    public void setPartnerPfx(int partnerPfx) {
        this.partnerPfx = partnerPfx;
    }
    
    /**
     * for lookups the key is the unique (in entity) identifier.
     * @return the customer type.
     */
    public String getKey() {
        // The type string is the lookup key, so each type value has to be unique among customer
        // types.
        return this.getType();
    }

    /**
     * Is this the given (VCC) Type.
     * @return true or false.
     */
    public boolean isVCCType() {
        // The constant is the receiver of equals, so a null type gives false instead of throwing.
        return CUSTOMERTYPE_VCC.equals(getType());
    }

    /**
     * Is this the given (VCC INTERNAL) Type.
     * @return true or false.
     */
    public boolean isVCCInternalType() {
        return CUSTOMERTYPE_VCC_INTERNAL.equals(getType());
    }

    /**
     * Is this the given (SALESCOMPANY) Type.
     * @return true or false.
     */
    public boolean isSalesCompanyType() {

        return CUSTOMERTYPE_SALESCOMPANY.equals(getType());
    }

    /**
     * Is this the given (SALESCOMPANY INTERNAL) Type.
     * @return true or false.
     */
    public boolean isSalesCompanyInternalType() {

        return CUSTOMERTYPE_SALESCOMPANY_INTERNAL.equals(getType());
    }

    /**
     * Is this the given (AUTH DEALER) Type.
     * @return true or false.
     */
    public boolean isAuthorizedDealerType() {

        return CUSTOMERTYPE_AUTHORIZED_DEALER.equals(getType());
    }

    /**
     * Is this the given (INDEPENDENT) Type.
     * @return true or false.
     */
    public boolean isIndependentType() {

        return CUSTOMERTYPE_INDEPENDENT.equals(getType());
    }

    /**
     * Is this the given (DEALER HUB) Type.
     * @return true or false.
     */
    public boolean isDealerHubType() {

        return CUSTOMERTYPE_DEALER_HUB.equals(getType());
    }

    /**
     * customer types are compared by type.
     * @param obj
     *            the second vo that is compared with this one.
     * @return a negative integer, zero or a positive integer as this type is less than, equal to, or greater than the specified object's.
     * @throws java.lang.ClassCastException
     *             if obj is not a instance of customer typ.
     */
    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        // Any argument that is not a CustomerTypeVO, including null, is rejected with a
        // ClassCastException.
        if (!(obj instanceof CustomerTypeVO)) {
            throw new ClassCastException();
        }
        CustomerTypeVO vo = (CustomerTypeVO) obj;
        // Ordering by type agrees with equals, which also compares only the type. partnerPfx does
        // not take part in either.
        return this.getType().compareTo(vo.getType());
    }

    /**
     * returns a copy of this vo.
     * @return a copy of this vo.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CustomerTypeVO clonedObject = (CustomerTypeVO) super.clone();
        clonedObject.setType(this.getType());
        clonedObject.setPartnerPfx(this.getPartnerPfx());
        return clonedObject;
    }

    /**
     * Returns true if both objects are equal.
     * @param obj
     *            the object that must be compared to this.
     * @return true if both objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality depends on type alone. Two entries with the same type but different ids or
        // prefixes are equal. hashCode is overridden in this class to follow this rule.
        if (obj != null && obj instanceof CustomerTypeVO) {
            CustomerTypeVO vo = (CustomerTypeVO) obj;
            // Throws a NullPointerException when this object's type is null.
            return this.getType().equals(vo.getType());
        }
        return false;
    }

    /**
     * Returns a hash code based on the type, consistent with equals.
     * @return the hash code.
     */
    @Override
    public int hashCode() {
        return this.getType() == null ? 0 : this.getType().hashCode();
    }
    
    /**
     * creates a xml representation of the object.
     * @param xmlDoc
     *            the XML document for which this node is created
     * @param xmlElement
     *            the current XML Element to which this node is added
     * @return a xml representation of the object.
     */
    @Override
    public Element toXML(Document xmlDoc, Element xmlElement) {
        // Returns xmlElement, the parent, with the new CustomerType element appended to it.
        // partnerPfx is written as decimal text, which the XML constructor parses back with
        // Integer.parseInt.
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        super.toXML(xmlDoc, xmlThis);
        xmlThis.setAttribute("type", this.type);
        xmlThis.setAttribute("partnerPfx", String.valueOf(this.partnerPfx));
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }
}
