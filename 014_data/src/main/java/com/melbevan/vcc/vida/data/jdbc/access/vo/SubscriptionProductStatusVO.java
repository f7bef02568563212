/*
 * Holds a subscription product status as a status code plus a description, reads both from
 * attributes of a node and writes them back the same way. The three constants are the codes that
 * the isStatus checks test for. getKey and compareTo both use the status code.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SubscriptionProductStatusVO extends EntityVO {
	static final long serialVersionUID = 3184215791357378174L;
	private String status = "";
	private String description = "";
	public static final String NODE_NAME = "SubscriptionProductStatus";

	public static final String STATUS_WORKING_EDITION = "WORKING";
	public static final String STATUS_RELEASED_EDITION = "RELEASED";
	public static final String STATUS_REMOVED_EDITION = "REMOVED";

	public SubscriptionProductStatusVO(){
	}

	public SubscriptionProductStatusVO(Node xmlNode)
		throws VidaException {
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();
		// Both the status and description attributes must be present: getNamedItem returns null
		// for a missing attribute, and calling getNodeValue on that null throws
		// NullPointerException.
		setStatus(attributes.getNamedItem("status").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getKey() {
		return getStatus();
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isStatusWorkingEdition() {
		// Calling equals on the constant returns false, rather than throwing, when status is null.
		return STATUS_WORKING_EDITION.equals(getStatus());
	}

	public boolean isStatusReleasedEdition() {
		return STATUS_RELEASED_EDITION.equals(getStatus());
	}

	public boolean isStatusRemovedEdition() {
		return STATUS_REMOVED_EDITION.equals(getStatus());
	}

	/**
	 * Orders alphabetically by status code, e.g. "REMOVED" before "WORKING"; any other entity type
	 * raises ClassCastException.
	 */
	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof SubscriptionProductStatusVO)){
			throw new ClassCastException();
		}
		SubscriptionProductStatusVO vo = (SubscriptionProductStatusVO) obj;
		return this.getStatus().compareTo( vo.getStatus() );
	}
	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML( xmlDoc, xmlElement, false);
	}
	/**
	 * Attaches a new child element to xmlElement and returns xmlElement. Status and description
	 * are always written, as empty strings when they were never set.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		/*
		 * Add id/createdate/user/status_fk attributes
		 */
		super.toXML(xmlThis, lightXml);
		xmlThis.setAttribute("status", status);
		xmlThis.setAttribute("description", description);
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
