/*
 * Holds a subscription product's status code and description and converts them to and from a DOM
 * element named by NODE_NAME, the name the package's XML constructor matches. The three STATUS
 * constants are the values the predicate methods compare with; setStatus accepts any string.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SubscriptionProductStatusVO extends EntityVO implements
		IPromptable {
	private String status = "";

	private String description = "";

	public static final String NODE_NAME = "SubscriptionProductStatus";

	public static final String STATUS_WORKING_EDITION = "WORKING";
	public static final String STATUS_RELEASED_EDITION = "RELEASED";
	public static final String STATUS_REMOVED_EDITION = "REMOVED";

	public SubscriptionProductStatusVO() {
		super();
	}

	public SubscriptionProductStatusVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		// The element must carry both status and description attributes; getNamedItem returns null
		// for a missing one, and the call on it then fails.
		this.setStatus(attributes.getNamedItem("status").getNodeValue());
		this.setDescription(attributes.getNamedItem("description")
				.getNodeValue());
	}

	/**
	 * Orders by the raw status string, so the three constants sort as RELEASED, REMOVED, WORKING.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof SubscriptionProductStatusVO))
			throw new ClassCastException();

		SubscriptionProductStatusVO vo = (SubscriptionProductStatusVO) obj;
		return this.getStatus().compareTo(vo.getStatus());
	}

	/**
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	public String getKey() {
		return this.getStatus();
	}

	/**
	 * @return String
	 */
	public String getStatus() {
		return status;
	}

	// Are the status values: WORKING, RELEASED, and REMOVED

	public boolean isStatusReleasedEdition() {
		// The constant is the receiver, so a null status gives false here instead of an exception.
		return SubscriptionProductStatusVO.STATUS_RELEASED_EDITION
				.equals(getStatus());
	}
	public boolean isStatusRemovedEdition() {
		return SubscriptionProductStatusVO.STATUS_REMOVED_EDITION
				.equals(getStatus());
	}

	public boolean isStatusWorkingEdition() {
		return SubscriptionProductStatusVO.STATUS_WORKING_EDITION
				.equals(getStatus());
	}

	/**
	 * Sets the description.
	 * @param description
	 *            The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the status.
	 * @param status
	 *            The status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML(xmlDoc, xmlElement, false);
	}

	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		// Uses NODE_NAME, so the element written here is the one the SubscriptionPackageVO XML
		// constructor recognises.
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, lightXml);

		xmlThis.setAttribute("status", this.status);
		xmlThis.setAttribute("description", this.description);

		xmlElement.appendChild(xmlThis);

		return xmlElement;
	}

}
