package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <b>ASConfigVO</b> is the VO object for <b>ASConfig</b> domain entity. This
 * class inherits from <code>LexiconEntityVO</code>
 */
public class ASConfigVO extends LexiconEntityVO implements IPromptable  {
	
	/**
	 * ASConfig type for CAS: Constant variable
	 */
	public static final String CONFIGTYPE_CAS = "CAS";
	/**
	 * ASConfig type for AIOC: Constant variable
	 */
	public static final String CONFIGTYPE_AIOC = "AIOC";
    
	/**
	 * Variable for storing ASConfig type
	 */
	private String asConfigType = "";
    /**
     * Node name in the XML archive
     */
    public static final String NODE_NAME = "ASConfig";

	/**
	 * constructor
	 */
	public ASConfigVO() {
		super();
	}
	/**
	 * constructor
	 * @param descriptionList
	 */
	public ASConfigVO(List descriptionList) {
		super(descriptionList);
	}

    /**
     * constructor
     * @param xmlNode is the XML object node that contains object's data
     * @throws VidaException
     */
	public ASConfigVO(Node xmlNode) throws VidaException {
		super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        // A missing asConfigType attribute makes getNamedItem return null, so parsing fails with a
        // NullPointerException rather than a VidaException.
        setAsConfigType(attributes.getNamedItem("asConfigType").getNodeValue());
    }
    
    /**
     * Method for sorting, to compare by asConfig type
     */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ASConfigVO))
			throw new ClassCastException();
		ASConfigVO vo = (ASConfigVO) obj;
		return getAsConfigType().compareTo(vo.getAsConfigType());
	}
	/**
	 * Gets the ASConfig Type
	 * @return ASConfig Type
	 */
	public String getAsConfigType() {
		return asConfigType;
	}
	/**
	 * returns the AsConfig Type
	 * @return value of AsConfigType
	 */
	public String getKey() {
		return getAsConfigType();
	}

	/**
     * Returns <b>true</b> if the application server configuration is AIOC.
     * 
	 * @return boolean
	 */
	public boolean isAIOC () {
		// The constant is on the left so a null type yields false instead of throwing.
		return CONFIGTYPE_AIOC.equals(getAsConfigType()); 
	}

	/**
     * Returns <b>true</b> if the application server configuration is CAS.
     * 
	 * @return boolean
	 */
	public boolean isCAS() {
		return CONFIGTYPE_CAS.equals(getAsConfigType()); 
	}

	/**
	 * Sets the ASConfigType
	 * @param asConfigType
	 */
	public void setAsConfigType(String asConfigType) {
		// No null check here; a null type later breaks compareTo and the XML attribute write.
		this.asConfigType = asConfigType;
	}

	/**
	 * Converts the object parameters to XML format
     * 
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @return Element XML object element containing object's parameter values
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        // The plain form always writes the full version, never the light one.
        return toXML(xmlDoc, xmlElement, false);
    }
    
    /**
     * Converts the object parameters to XML format, in a full or a light
     * version
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @param lightXML is a boolean flag that indicates wether this is a full or
     * a lite version
     * @return Element XML object element containing object's parameter values
     */
    public Element toXML (Document xmlDoc, Element xmlElement, 
    		boolean lightXML) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // The parent fills the new element before this class adds its own attribute, so the
        // parent's attributes come first.
        super.toXML(xmlDoc, xmlThis, lightXML);

        xmlThis.setAttribute("asConfigType", asConfigType);
        
        xmlElement.appendChild(xmlThis);
        
        // Returns the parent element passed in, not the newly created child, so calls can be
        // chained on the same parent.
        return xmlElement;
    }
}
