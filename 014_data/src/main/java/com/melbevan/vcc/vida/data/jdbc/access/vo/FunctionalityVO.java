package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object representing the Functionality table in the database
 */
public class FunctionalityVO extends LexiconEntityVO {

    /**
     * Value object keyed by its functionality code; the constants below are the code values in
     * use.
     */
    static final long serialVersionUID = 5893723444935212463L;

    private String functionalityCode = "";

    public static final String NODE_NAME = "Functionality";
    public static final String SET_VEHICLE_PROFILE = "SET_VEHICLE_PROFILE";
    public static final String SEARCH = "SEARCH";
    public static final String INFO_MGR = "INFO_MGR";
    public static final String PARTS_LIST = "PARTS_LIST";
    public static final String DIAG_MGR = "DIAG_MGR";
    public static final String SW_MGR = "SW_MGR";

    public static final String READ_OUT_VEHICLE = "READ_OUT_VEHICLE";
    public static final String SW_ORDER = "SW_ORDER";
    public static final String SW_ADD_TO_PARTS_LIST = "SW_ADD_TO_PARTS_LIST";
    public static final String SW_LOAD = "SW_LOAD";
    public static final String SW_TESTMODE = "SW_TESTMODE";
    public static final String SW_ORDER_TO_MANY_VEHICLES = "SW_ORDER_TO_MANY_VEHICLES";

    public static final String SW_ADD_TO_SW_MGR = "SW_ADD_TO_SW_MGR";
    public static final String SW_PURCHASE ="SW_PURCHASE";
    public static final String SW_PRODUCT_MANUAL_ENTRY = "SW_PRODUCT_MANUAL_ENTRY";

    public static final String ADD_SYMPTOMS = "ADD_SYMPTOMS";

    public static final String REFERENCE_INFORMATION = "REFERENCE_INFORMATION";
    public static final String DTC_INFORMATION = "DTC_INFORMATION";
    public static final String SYMPTOM_FAULT_TRACE = "SYMPTOM_FAULT_TRACE";


    public static final String DMS = "DMS";
    public static final String TIE = "TIE";
    public static final String MP_GPSS = "MP_GPSS";
    public static final String MP_VST = "MP_VST";
    public static final String MP_PRICE = "MP_PRICE";

    /**	Default Constructor. */
    public FunctionalityVO() {
        super();
    }

    /**
     * Constructor. Adds all descriptions for the object to itself.
     *
     * @param allDescriptions the descriptions for the object
     */
    public FunctionalityVO(List<EntityVO> allDescriptions) {
        super(allDescriptions);
    }

    /**
     * Constructor. Adds all properties to the object, from a xml node.
     *
     * @param xmlNode xml node with all information for the object.
     */
    public FunctionalityVO(Node xmlNode) throws VidaException {
        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        // The functionalityCode attribute is required; if it is absent, this throws a
        // NullPointerException.
        setFunctionalityCode(attributes.getNamedItem("functionalityCode").getNodeValue());
    }

    /**
     * Returns the FunctionalityCode.
     *
     * @return The FunctionalityCode
     */
    public String getFunctionalityCode() {
        return functionalityCode;
    }

    /**
     * Sets the FunctionalityCode.
     *
     * @param functionalityCode the FunctionalityCode
     */
    public void setFunctionalityCode(String functionalityCode) {
        this.functionalityCode = functionalityCode;
    }

    /**
     * Retrieves the functionalityCode as primary key value for a Functionality EntityVO.
     *
     * @return The functionalityCode
     */
    public String getKey() {
        // getKey returns the code rather than the id. Equality is still inherited from EntityVO
        // and so remains id-based.
        return getFunctionalityCode();
    }

    /**
     * Dumps all information of the class to an Element in XML format
     *
     * @param xmlDoc the document to write to
     * @param xmlElement the element to write to
     * @return Element object
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        return toXML(xmlDoc, xmlElement, false);
    }

    /**
     * Dumps all information of the class to an Element in XML format
     *
     * @param xmlDoc the document to write to
     * @param xmlElement the element to write to
     * @param lightXml if true, create a light-weight XML (don't include all information
     *  in the document)
     * @return Element object
     */
    public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
        // Appends one Functionality child to xmlElement and returns the parent.
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        super.toXML(xmlDoc, xmlThis, lightXml);
        // If functionalityCode was set to null, setAttribute receives null.
        xmlThis.setAttribute("functionalityCode", functionalityCode);
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }

    /**
     * Implements the compareTo method of the Comparable interface.
     *
     * @param obj an FunctionalityVO to compare this object to
     * @return an int less than or equal to or greater than zero if the object passed
     * 		   in parameter appears before or equal to or after this object
     * @throws ClassCastException if the passed in parameter is not an FunctionalityVO
     */
    public int compareTo(EntityVO obj) throws ClassCastException {
        // Ordering is defined only between FunctionalityVO instances.
        if (!(obj instanceof FunctionalityVO)) {
            throw new ClassCastException();
        } else {
            FunctionalityVO vo = (FunctionalityVO) obj;
            // Plain lexical order on the code. A null code on either side throws.
            return this.getFunctionalityCode().compareTo(vo.getFunctionalityCode());
        }
    }
}
