package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a VADIS partner group
 */
public class PartnerGroupVO
	extends LexiconEntityVO
	implements Comparable, IPromptable {

	private String partnerGroupCode = "";

	public static final String NODE_NAME = "PartnerGroup";


	public PartnerGroupVO() {
	}

	/**
	 * Builds the group from a list of descriptions that is handed on to LexiconEntityVO.
	 */
	public PartnerGroupVO(List allDescriptions) {
		super(allDescriptions);
	}

	/**
	 * A missing partnerGroupCode attribute, or any other failure reading it, quietly sets the code
	 * to "" and does not throw.
	 */
	public PartnerGroupVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		try {
			setPartnerGroupCode(
				attributes.getNamedItem("partnerGroupCode").getNodeValue());
		} catch (Exception e) {
			setPartnerGroupCode("");
		}

	}

	/**
	 * Compares this object with the specified object for order. Returns a
	 * negative integer, zero, or a positive integer as this object is less
	 * than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof PartnerGroupVO))
			throw new ClassCastException();
		PartnerGroupVO astVO = (PartnerGroupVO) obj;
		// Orders by partner group code, which is case-sensitive. A null code set through the
		// setter throws a NullPointerException.
		return this.getPartnerGroupCode().compareTo(astVO.getPartnerGroupCode());
	}
	public String getKey() {
		return getPartnerGroupCode();
	}
	public String getPartnerGroupCode() {
		return partnerGroupCode;
	}
	public void setPartnerGroupCode(String partnerGroupCode) {
		this.partnerGroupCode = partnerGroupCode;
	}
	public Element toXML(Document xmlDoc, Element xmlElement) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlDoc, xmlThis);
		// String.valueOf turns a null code into the text "null", not an empty attribute.
		xmlThis.setAttribute("partnerGroupCode", String.valueOf(this.partnerGroupCode));
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
