package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is used for modeling DeliveryTypeVO.
 */
public class DeliveryTypeVO extends LexiconEntityVO
                                    implements Comparable, IPromptable{

    /** Delivery Type: Direct delivery */
    public static final String DELIVERYTYPE_TYPE_DIRECT = "1";
    /** Delivery Type: Delivery through Sales Company */
    public static final String DELIVERYTYPE_TYPE_SALESCOMPANY = "3";

    /**
     * Starts as "" so compareTo, equals and toXML work before a type is set; setType(null) breaks
     * all three.
     */
    private String type = "";

	/** XML tag name for this class */
	public static final String NODE_NAME = "DeliveryType";


	/* ========================= Constructors ============================== */

	/**
	 * This is 0-args constructor. Calls super() as we are extending
	 * <code>LexiconEntityVO</code>
	 */
	public DeliveryTypeVO(){
	    super();
	}

    /**
     * Constructor taking a list of descriptions.
     * 
     * @param languageIdList list passed on to the superclass
     */
    public DeliveryTypeVO(List languageIdList) {
        super(languageIdList);
    }


	/**
	 * This is XML-based constructor
	 * 
	 * @param xmlNode
	 *            xml node to get values from
	 */
	public DeliveryTypeVO(Node xmlNode) throws VidaException {

		super(xmlNode);

        NamedNodeMap attributeNodes = xmlNode.getAttributes();
        // The type attribute is required: if it is missing, getNamedItem returns null and this
        // throws NullPointerException.
        setType(attributeNodes.getNamedItem("type").getNodeValue());
	}


    /* ========================= Interface Implementation ==================== */

    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof DeliveryTypeVO))
            throw new ClassCastException();

        DeliveryTypeVO vo = (DeliveryTypeVO) obj;
        // Compares the codes as strings, so "10" sorts before "3".
        return  getType().compareTo(vo.getType());
    }

    public boolean equals(Object obj) {

        if (obj != null && obj instanceof DeliveryTypeVO) {

            DeliveryTypeVO vo = (DeliveryTypeVO) obj;
            // Equality uses only the type code, matching compareTo, so the descriptions from the
            // superclass are not compared.
            return getType().equals(vo.getType());
        }
        return false;
    }

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() {
            // The key given to IPromptable is the type code, for example "1" for direct delivery.
            return this.getType();
	}

    /* ========================= Methods ==================================== */

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

	/**
	 * Translate this instance into XML
	 * 
	 * @param xmlDoc
	 *            XML DOM Document instance
	 * @param xmlElement
	 *            XML DOM Element instance (to use as a parent element)
	 * @return translated XML Element instance
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
            return toXML(xmlDoc, xmlElement, false);
	}


	/**
	 * Translate this instance into XML
	 * 
	 * @param xmlDoc
	 *            XML DOM Document instance
	 * @param xmlElement
	 *            XML DOM Element instance (to use as a parent element)
	 * @param lightXml
	 *            Boolean indicating whether light xml should be produced.
	 * @return translated XML Element instance
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {

		// Set up delivery type node
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		// Translate parent (LexiconEntityVO)
		super.toXML(xmlDoc, xmlThis, lightXml);

		// Written after the superclass content so that the parsing constructor can read it back as
		// the type attribute.
		xmlThis.setAttribute("type", getType());

		// Add input node to entire xml docs.
		xmlElement.appendChild(xmlThis);

		// Returns the parent element, not the new DeliveryType child.
		return xmlElement;
	}
}
