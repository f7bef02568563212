/*
 * Value object for a partner group that extends the lexicon entity with one partner group code.
 * That code is its key, its ascending sort field and its only XML attribute. It is rebuilt from a
 * DOM node and written back as a PartnerGroup child element.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a partner group
 */
public class PartnerGroupVO extends LexiconEntityVO 
{
	static final long serialVersionUID = -699176563451721186L;
	
	private String partnerGroupCode = "";
	
	public static final String NODE_NAME = "PartnerGroup";
	
	public PartnerGroupVO() {
		super();
	}
	
	public PartnerGroupVO(Node xmlNode)
	throws VidaException
	{
		super(xmlNode);

	        NamedNodeMap attributes = xmlNode.getAttributes();
		// Any failure while reading the attribute falls back to an empty code instead of aborting
		// construction. For example, a missing partnerGroupCode gives a null node and a
		// NullPointerException.
		try {    
        		setPartnerGroupCode(attributes.getNamedItem("partnerGroupCode").getNodeValue());
		} catch(Exception e) { 
			setPartnerGroupCode("");
		}
	}
	
	
	/**
	 * Returns the partnerGroupCode.
	 * @return String
	 */
	public String getPartnerGroupCode() {
		return partnerGroupCode;
	}
	
	/**
	 * Sets the partnerGroupCode.
	 * @param partnerGroupCode The partnerGroupCode to set
	 */
	public void setPartnerGroupCode(String partnerGroupCode) {
		this.partnerGroupCode = partnerGroupCode;
	}
	
	public String getKey()
	{
		return getPartnerGroupCode();
	}

	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlDoc, xmlThis);
		// String.valueOf writes a null code as the text "null" rather than passing null to
		// setAttribute.
		xmlThis.setAttribute("partnerGroupCode", String.valueOf(partnerGroupCode));
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
	
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// perform the ClassCastException check required by the Comparable interface
		if (!(obj instanceof PartnerGroupVO))
			throw new ClassCastException();
		PartnerGroupVO vo = (PartnerGroupVO) obj;
		return getPartnerGroupCode().compareTo(vo.getPartnerGroupCode());
	}

}
