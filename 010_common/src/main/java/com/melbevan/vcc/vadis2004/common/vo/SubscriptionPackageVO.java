/*
 * Holds a subscription package and converts it to and from a DOM element named
 * SubscriptionPackage. The XML constructor reads the shortDescription and
 * requiredSubscriptionPackageTypeDef attributes and the names, SubscriptionPackageTypeDef,
 * SubscriptionProductStatus, softwareProductTypes and functionalities children, and toXML writes
 * the same pieces back in that shape. The display name has no field of its own: getName, setName,
 * getKey and compareTo all go through the first entry of allNames, so sorting or replacing that
 * list changes the name. The list getters return, and the setters store, the list objects
 * themselves, so callers share them with this object.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Definition of a SubscriptionPackage.
 */
public class SubscriptionPackageVO extends LexiconEntityVO implements
		IPromptable {
	public static final String NODE_NAME = "SubscriptionPackage";

	/**
	 * Entry 0 of this list supplies getName, so its order matters.
	 */
	private List allNames; // <LexiconDescriptionVO>, includes all languages

	private String nameLexiconId = "";

	private String shortDescription = "";

	private SubscriptionPackageTypeDefVO subscriptionContentPackageTypeDef;

	/**
	 * Only its id is filled, from the requiredSubscriptionPackageTypeDef attribute; toXML writes
	 * it back as that attribute, not as a child element.
	 */
	private SubscriptionPackageTypeDefVO requriedSubscriptionPackageTypeDef;

	private SubscriptionProductStatusVO subscriptionProductStatus;

	private List functionalityFilter;

	private List softwareProductTypeFilter;

	/**
	 * These allowed lists are set and read only through their accessors; neither the XML
	 * constructor nor toXML touches them.
	 */
	private List allowedCountries;

	private List allowedCustomerTypes;

	private List allowedASConfigs;

	/**
	 * Every list and nested object starts non-null, so getName, addNames and toXML can call into
	 * them without null checks.
	 */
	public SubscriptionPackageVO() {
		super();
		allNames = new Vector();
		functionalityFilter = new Vector();
		softwareProductTypeFilter = new Vector();
		allowedCountries = new Vector();
		allowedCustomerTypes = new Vector();
		allowedASConfigs = new Vector();
		subscriptionContentPackageTypeDef = new SubscriptionPackageTypeDefVO();
		requriedSubscriptionPackageTypeDef = new SubscriptionPackageTypeDefVO();
		subscriptionProductStatus = new SubscriptionProductStatusVO();
	}

	public SubscriptionPackageVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		allNames = new Vector();
		functionalityFilter = new Vector();
		softwareProductTypeFilter = new Vector();
		allowedCountries = new Vector();
		allowedCustomerTypes = new Vector();
		allowedASConfigs = new Vector();

		Node attrib = attributes.getNamedItem("shortDescription");

		if (attrib != null)
			this.setShortDescription(attrib.getNodeValue());

		// These objects must exist before the attribute below is applied, because it writes into
		// the required type def's id.
		subscriptionContentPackageTypeDef = new SubscriptionPackageTypeDefVO();
		requriedSubscriptionPackageTypeDef = new SubscriptionPackageTypeDefVO();
		subscriptionProductStatus = new SubscriptionProductStatusVO();

		attrib = attributes.getNamedItem("requiredSubscriptionPackageTypeDef");
		if (attrib != null)
			this.getRequiredSubscriptionPackageTypeDef().setId(attrib.getNodeValue());

		NodeList childNodes = xmlNode.getChildNodes();
		Node listNode;

		// Children with any other name, whitespace text nodes included, are skipped. A second
		// names, softwareProductTypes or functionalities child appends to the same list, while a
		// repeated type def or status child replaces the earlier one.
		for (int i = 0; i < childNodes.getLength(); i++) {
			listNode = childNodes.item(i);
			if (listNode.getNodeName().equals("names")) {
				// interate over all children
				NodeList descriptionNodes = listNode.getChildNodes();
				Node descriptionNode;

				for (int j = 0; j < descriptionNodes.getLength(); j++) {
					descriptionNode = descriptionNodes.item(j);

					// Only Description elements become names; other nodes inside names are
					// skipped.
					if (descriptionNode.getNodeName().equals(
							"Description")) {
						this.allNames.add(new LexiconDescriptionVO(descriptionNode));
					}
				}
			} else if (listNode.getNodeName().equals(
					"SubscriptionPackageTypeDef")) {
				this.setSubscriptionPackageTypeDef(new SubscriptionPackageTypeDefVO(
						listNode));
			} else if (listNode.getNodeName().equals(
					SubscriptionProductStatusVO.NODE_NAME)) {
				this.setSubscriptionProductStatus(new SubscriptionProductStatusVO(
						listNode));
			} else if (listNode.getNodeName().equals("softwareProductTypes")) {
				// interate over all children
				NodeList softwareProductTypeNodes = listNode.getChildNodes();
				Node softwareNode;

				for (int j = 0; j < softwareProductTypeNodes.getLength(); j++) {
					softwareNode = softwareProductTypeNodes.item(j);

					if (softwareNode.getNodeName().equals(
							"SoftwareProductType")) {
						this.softwareProductTypeFilter.add(new SoftwareProductTypeVO(
								softwareNode));
					}
				}
			} else if (listNode.getNodeName().equals("functionalities")) {
				// interate over all children

				NodeList functionalityNodes = listNode.getChildNodes();
				Node functionalityNode;

				for (int j = 0; j < functionalityNodes.getLength(); j++) {
					functionalityNode = functionalityNodes.item(j);

					if (functionalityNode.getNodeName().equals(
							"Functionality")) {
						this.functionalityFilter.add(new FunctionalityVO(functionalityNode));
					}
				}
			}
		}
	}

	/**
	 * Adds copies of the names not yet in allNames, carrying this id, and
	 * sorts allNames if any were added.
	 */
	public boolean addNames(Collection names) throws CloneNotSupportedException {
		// Example: with allNames empty and two incoming descriptions, both are cloned, given this
		// id and added, the list is sorted and true is returned; an empty collection returns false
		// and the list is not sorted.
		boolean addedAny = false;

		Iterator itr = names.iterator();
		LexiconDescriptionVO descr = null;

		while (itr.hasNext()) {
			descr = (LexiconDescriptionVO) itr.next();

			// Membership is judged by LexiconDescriptionVO's equals, so an equal entry already in
			// the list is not added again.
			if (!this.allNames.contains(descr)) {
				// The clone takes this package's id, so the caller's object keeps its own id.
				descr = (LexiconDescriptionVO) descr.clone();
				descr.setId(getId());
				this.allNames.add(descr);
				addedAny = true;
			}
		}

		// Sorting uses the descriptions' natural ordering and can move another entry to index 0,
		// which changes what getName returns.
		if (addedAny)
			Collections.sort(this.allNames);

		return addedAny;
	}

	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof SubscriptionPackageVO))
			throw new ClassCastException();

		SubscriptionPackageVO vo = (SubscriptionPackageVO) obj;
		// Packages are ordered by display name; a package with no names sorts as the empty string.
		return this.getName().compareTo(vo.getName());
	}

	public List getAllNames() {
		return allNames;
	}

	public List getAllowedASConfigs() {
		return allowedASConfigs;
	}

	public List getAllowedCountries() {
		return allowedCountries;
	}

	public List getAllowedCustomerTypes() {
		return allowedCustomerTypes;
	}

	public List getFunctionalityFilter() {
		return functionalityFilter;
	}

	public String getKey() {
		return this.getName();
	}

	/**
	 * Returns the text of the first description, or "" when there are none, regardless of its
	 * language.
	 */
	public String getName() {
		if (this.allNames.size() == 0)
			return "";
		return ((LexiconDescriptionVO) this.allNames.get(0)).getDescription();
	}

	public String getNameLexiconId() {
		return nameLexiconId;
	}

	public SubscriptionPackageTypeDefVO getRequiredSubscriptionPackageTypeDef() {
		return requriedSubscriptionPackageTypeDef;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public List getSoftwareProductTypeFilter() {
		return softwareProductTypeFilter;
	}

	public SubscriptionPackageTypeDefVO getSubscriptionPackageTypeDef() {
		return subscriptionContentPackageTypeDef;
	}

	public SubscriptionProductStatusVO getSubscriptionProductStatus() {
		return subscriptionProductStatus;
	}

	public void setAllNames(List allNames) {
		this.allNames = allNames;
	}

	public void setAllowedASConfigs(List allowedASConfigs) {
		this.allowedASConfigs = allowedASConfigs;
	}

	public void setAllowedCountries(List allowedCountries) {
		this.allowedCountries = allowedCountries;
	}

	public void setAllowedCustomerTypes(List allowedCustomerTypes) {
		this.allowedCustomerTypes = allowedCustomerTypes;
	}

	public void setFunctionalityFilter(List functionalityFilter) {
		this.functionalityFilter = functionalityFilter;
	}

	/**
	 * Sets name of first description in allNames
	 */
	public void setName(String name) {
		this.setName(name, "");
	}
	/**
     * Sets name of first description in allNames
     */
	public void setName(String name, String languageId) {
		// With no names, this creates one description using the given language and the id current
		// at call time. Otherwise it only changes the text of entry 0, and languageId is ignored.
		// Example: setName("Basic") on an empty list adds a single entry whose language is "".
		if (this.allNames.size() == 0) {
			LexiconDescriptionVO descr = new LexiconDescriptionVO();
			descr.setDescription(name);
			descr.setFkLanguage(languageId);
			descr.setId(this.getId());
			this.allNames.add(descr);

		} else {
			((LexiconDescriptionVO) this.allNames.get(0)).setDescription(name);
		}
	}

	public void setNameLexiconId(String nameLexiconId) {
		this.nameLexiconId = nameLexiconId;
	}

	public void setRequiredSubscriptionPackageTypeDef(
			SubscriptionPackageTypeDefVO requriedSubscriptionPackageTypeDef) {
		this.requriedSubscriptionPackageTypeDef = requriedSubscriptionPackageTypeDef;
	}

	public void setShortDescription(String description) {
		this.shortDescription = description;
	}

	public void setSoftwareProductTypeFilter(List softwareProductTypeFilter) {
		this.softwareProductTypeFilter = softwareProductTypeFilter;
	}

	public void setSubscriptionPackageTypeDef(
			SubscriptionPackageTypeDefVO subscriptionContentPackageTypeDef) {
		this.subscriptionContentPackageTypeDef = subscriptionContentPackageTypeDef;
	}

	public void setSubscriptionProductStatus(
			SubscriptionProductStatusVO subscriptionProductStatus) {
		this.subscriptionProductStatus = subscriptionProductStatus;
	}

	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML(xmlDoc, xmlElement, false);
	}

	/**
	 * If lightXml is true, the name is written as an attribute instead of
	 * the list of all names.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		// The new element is built in full and attached to xmlElement only at the end.
		Element xmlThis = xmlDoc.createElement("SubscriptionPackage");

		// The superclass writes its inherited content onto the new element before this class adds
		// its own.
		super.toXML(xmlDoc, xmlThis, lightXml);

		if (!lightXml) {
			Element fkDescriptionsXML = xmlDoc.createElement("names");
			xmlThis.appendChild(fkDescriptionsXML);

			Iterator itr = this.allNames.iterator();

			while (itr.hasNext()) {
				LexiconDescriptionVO description = (LexiconDescriptionVO) itr
						.next();
				description.toXML(xmlDoc, fkDescriptionsXML);
			}

		} else {
			// The XML constructor reads names only from the names child, so an element written
			// this way gives an object with no names.
			xmlThis.setAttribute("name", getName());
		}

		xmlThis.setAttribute("shortDescription", this.getShortDescription());

		// The attribute is written only when the required type def has a non-empty id, matching
		// the attribute the XML constructor looks for.
		if (this.getRequiredSubscriptionPackageTypeDef() != null
				&& !this.getRequiredSubscriptionPackageTypeDef().getId().equals(""))
			xmlThis.setAttribute("requiredSubscriptionPackageTypeDef",
					this.getRequiredSubscriptionPackageTypeDef().getId());

		// The type def and status children are written only when their id is non-null and
		// non-empty, so the unfilled defaults from the constructors produce no child.
		if (this.getSubscriptionPackageTypeDef().getId() != null
				&& !this.getSubscriptionPackageTypeDef().getId().equals(""))
			this.getSubscriptionPackageTypeDef().toXML(xmlDoc, xmlThis,
					lightXml);

		if (this.getSubscriptionProductStatus().getId() != null
				&& !this.getSubscriptionProductStatus().getId().equals(""))
			this.getSubscriptionProductStatus().toXML(xmlDoc, xmlThis,
					lightXml);

		// add in list items

		// Filter
		Element softwareProductTypesXML = xmlDoc.createElement("softwareProductTypes");
		// Both filter containers are always appended, even when empty, so reading the element back
		// gives empty lists, not missing ones.
		xmlThis.appendChild(softwareProductTypesXML);

		Iterator itrSoftwareProductTypes = this.softwareProductTypeFilter
				.iterator();
		SoftwareProductTypeVO softwareProductType;

		while (itrSoftwareProductTypes.hasNext()) {
			softwareProductType = (SoftwareProductTypeVO) itrSoftwareProductTypes
					.next();
			softwareProductType.toXML(xmlDoc, softwareProductTypesXML, lightXml);
		}

		// Filter
		Element functionalitiesXML = xmlDoc.createElement("functionalities");
		xmlThis.appendChild(functionalitiesXML);

		Iterator itrFunctionalities = this.functionalityFilter.iterator();
		FunctionalityVO functionality;

		while (itrFunctionalities.hasNext()) {
			functionality = (FunctionalityVO) itrFunctionalities.next();
			functionality.toXML(xmlDoc, functionalitiesXML, lightXml);
		}

		xmlElement.appendChild(xmlThis);
		// Returns the parent element passed in, not the SubscriptionPackage element just created.
		return xmlElement;
	}
}
