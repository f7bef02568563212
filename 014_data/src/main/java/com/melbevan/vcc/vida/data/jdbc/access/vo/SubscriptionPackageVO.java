/*
 * Holds a subscription package as a value object and converts it to and from DOM XML. The XML
 * constructor and toXML use the same element and attribute names (names, softwareProductTypes,
 * functionalities, shortDescription, requiredSubscriptionPackageTypeDef), so a full export can be
 * parsed back into an equivalent object. A light export writes only the first name, as a name
 * attribute, which the constructor does not read. Both constructors give every list and nested
 * object an empty instance, so getters return non-null values unless a setter stores null. The
 * package's name, key and sort order all come from the first entry of allNames, so anything that
 * reorders that list changes them.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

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

public class SubscriptionPackageVO extends LexiconEntityVO {
	static final long serialVersionUID = -2065393696475912541L;
	public static final String NODE_NAME = "SubscriptionPackage";

	/**
	 * Localized names; the first entry supplies getName, getKey and compareTo, and addNames keeps
	 * the list sorted after adding.
	 */
	private List<LexiconDescriptionVO> allNames = null;
	private String nameLexiconId = "";
	private String shortDescription = "";

	private SubscriptionPackageTypeDefVO subscriptionContentPackageTypeDef = null;
	/**
	 * Only its id is read from or written to XML, as the requiredSubscriptionPackageTypeDef
	 * attribute; the object itself is never nested in the output.
	 */
	private SubscriptionPackageTypeDefVO requriedSubscriptionPackageTypeDef = null;
	private SubscriptionProductStatusVO subscriptionProductStatus = null;

	private List<FunctionalityVO> functionalityFilter = null;
	private List<SoftwareProductTypeVO> softwareProductTypeFilter = null;
	/**
	 * These three lists are never filled by the XML constructor nor written by toXML; they change
	 * only through their setters or through the lists the getters return.
	 */
	private List allowedCountries = null;
	private List allowedCustomerTypes = null;
	private List allowedASConfigs = null;

	public SubscriptionPackageVO(){
		allNames = new Vector<LexiconDescriptionVO>();
		functionalityFilter = new Vector<FunctionalityVO>();
		softwareProductTypeFilter = new Vector<SoftwareProductTypeVO>();
		allowedCountries = new Vector();
		allowedCustomerTypes = new Vector();
		allowedASConfigs = new Vector();
		subscriptionContentPackageTypeDef = new SubscriptionPackageTypeDefVO();
		requriedSubscriptionPackageTypeDef = new SubscriptionPackageTypeDefVO();
		subscriptionProductStatus = new SubscriptionProductStatusVO();
	}

	public SubscriptionPackageVO(Node xmlNode)
		throws VidaException {
		// The superclass constructor handles the node first; the steps below read only this
		// class's own attributes and children.
		super(xmlNode);
		Node attrib;
		NamedNodeMap attributes = xmlNode.getAttributes();

		this.allNames = new Vector<LexiconDescriptionVO>();
		this.functionalityFilter = new Vector<FunctionalityVO>();
		this.softwareProductTypeFilter = new Vector<SoftwareProductTypeVO>();
		this.allowedCountries = new Vector();
		this.allowedCustomerTypes = new Vector();
		this.allowedASConfigs = new Vector();

		/*
		 * Description  
		 */
		attrib = attributes.getNamedItem("shortDescription");
		if(attrib != null) {
			setShortDescription(attrib.getNodeValue());
		}

		this.subscriptionContentPackageTypeDef = new SubscriptionPackageTypeDefVO();
		// This object must exist before the attribute below is applied, because the id is set on
		// whatever getRequiredSubscriptionPackageTypeDef() returns; reading the attribute first
		// would fail with a NullPointerException.
		this.requriedSubscriptionPackageTypeDef = new SubscriptionPackageTypeDefVO();
		this.subscriptionProductStatus = new SubscriptionProductStatusVO();

		attrib = attributes.getNamedItem("requiredSubscriptionPackageTypeDef");
		if(attrib != null) {
			getRequiredSubscriptionPackageTypeDef().setId(attrib.getNodeValue());
		}

		NodeList childNodes = xmlNode.getChildNodes();

		// Children are matched by exact node name, so text, comment and unknown nodes match no
		// branch and are ignored. For SubscriptionPackageTypeDef and SubscriptionProductStatus, a
		// later matching child replaces an earlier one, so the last occurrence wins.
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node listNode = childNodes.item(i);
			// Inside names, only Description children are kept, appended in document order, so the
			// first Description becomes the package name.
			if(listNode.getNodeName().equals("names")){
				NodeList descriptionNodes = listNode.getChildNodes();
				for(int j = 0; j < descriptionNodes.getLength(); j++) {
					Node descriptionNode = descriptionNodes.item(j);
					if(descriptionNode.getNodeName().equals("Description")) {
						this.allNames.add(new LexiconDescriptionVO(descriptionNode));
					}
				}
			} else if(listNode.getNodeName().equals("SubscriptionPackageTypeDef")) {
				setSubscriptionPackageTypeDef(new SubscriptionPackageTypeDefVO(listNode));
			} else if(listNode.getNodeName().equals("SubscriptionProductStatus")) {
				setSubscriptionProductStatus(new SubscriptionProductStatusVO(listNode));
			} else if(listNode.getNodeName().equals("softwareProductTypes")){
				NodeList softwareProductTypeNodes = listNode.getChildNodes();
				for(int j = 0; j < softwareProductTypeNodes.getLength(); j++) {
					Node softwareNode = softwareProductTypeNodes.item(j);
					if(softwareNode.getNodeName().equals("SoftwareProductType")) {
						this.softwareProductTypeFilter.add(new SoftwareProductTypeVO(softwareNode));
					}
				}
			} else if(listNode.getNodeName().equals("functionalities")){
				NodeList functionalityNodes = listNode.getChildNodes();
				for(int j = 0; j < functionalityNodes.getLength(); j++) {
					Node functionalityNode = functionalityNodes.item(j);
					if(functionalityNode.getNodeName().equals("Functionality")) {
						this.functionalityFilter.add(new FunctionalityVO(functionalityNode));
					}
				}
			}
		}
	}

	/**
	 * The key is the first name, or an empty string when there are no names.
	 */
	public String getKey() {
		return getName();
	}

	public String getNameLexiconId() {
		return nameLexiconId;
	}
	public void setNameLexiconId(String nameLexiconId) {
		this.nameLexiconId = nameLexiconId;
	}

	public String getName() {
		if(this.allNames.size() == 0) {
			return "";
		}
		return this.allNames.get(0).getDescription();
	}
	/**
	 * Delegates with an empty language id, which takes effect only when no name exists yet.
	 */
	public void setName(String name) {
		setName(name, "");
	}
	/**
	 * With no names, creates a description carrying the given language and this entity's id.
	 * Otherwise only the text of the first description changes and languageId is ignored. For
	 * example, setName("Basic", "en") on a package whose first name is in another language keeps
	 * that other language.
	 */
	public void setName(String name, String languageId) {
		if(this.allNames.size() == 0) {
			LexiconDescriptionVO descr = new LexiconDescriptionVO();
			descr.setDescription(name);
			descr.setFkLanguage(languageId);
			descr.setId(getId());
			this.allNames.add(descr);
		} else {
			this.allNames.get(0).setDescription(name);
		}		
	}

	/**
	 * Returns the live list, so changes made by the caller alter this object directly.
	 */
	public List getAllNames() {
		return allNames;
	}
	public void setAllNames(List<LexiconDescriptionVO> allNames) {
		this.allNames = allNames;
	}
	/**
	 * Adds clones of the given descriptions that are not already present (judged by contains, so
	 * by the descriptions' own equals) and gives each clone this entity's id. It re-sorts only if
	 * something was added and returns whether anything was. Every element must be a
	 * LexiconDescriptionVO or the cast fails. Because of the sort, getName may return a different
	 * name afterwards.
	 */
	public boolean addNames(Collection names)
		throws CloneNotSupportedException {
		boolean addedAny = false;
		Iterator itr = names.iterator();
		LexiconDescriptionVO descr = null;
		/*
		 * TODO: check for adding multiple descriptions with same LanguageFk
		 */
		while(itr.hasNext()) {
			descr = (LexiconDescriptionVO)itr.next();
			if(!this.allNames.contains(descr)) {
				// Cloning leaves the caller's object unchanged when its id is overwritten on the
				// next line.
				descr = (LexiconDescriptionVO)descr.clone();
				descr.setId(getId());
				this.allNames.add(descr);
				addedAny = true;
			}
		}
		if(addedAny) {
			Collections.sort(this.allNames);
		}
		return addedAny;

	}
	public List getFunctionalityFilter() {
		return functionalityFilter;
	}
	public void setFunctionalityFilter(List<FunctionalityVO> functionalityFilter) {
		this.functionalityFilter = functionalityFilter;
	}
	public List getSoftwareProductTypeFilter() {
		return softwareProductTypeFilter;
	}
	public void setSoftwareProductTypeFilter(List<SoftwareProductTypeVO> softwareProductTypeFilter) {
		this.softwareProductTypeFilter = softwareProductTypeFilter;
	}
	public List getAllowedCountries() {
		return allowedCountries;
	}
	public void setAllowedCountries(List allowedCountries) {
		this.allowedCountries = allowedCountries;
	}
	public List getAllowedCustomerTypes() {
		return allowedCustomerTypes;
	}
	public void setAllowedCustomerTypes(List allowedCustomerTypes) {
		this.allowedCustomerTypes = allowedCustomerTypes;
	}
	public List getAllowedASConfigs() {
		return allowedASConfigs;
	}
	public void setAllowedASConfigs(List allowedASConfigs) {
		this.allowedASConfigs = allowedASConfigs;
	}
	public SubscriptionProductStatusVO getSubscriptionProductStatus() {
		return subscriptionProductStatus;
	}
	public void setSubscriptionProductStatus(SubscriptionProductStatusVO subscriptionProductStatus) {
		this.subscriptionProductStatus = subscriptionProductStatus;
	}
	public SubscriptionPackageTypeDefVO getSubscriptionPackageTypeDef() {
		return subscriptionContentPackageTypeDef;
	}
	public void setSubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO subscriptionContentPackageTypeDef) {
		this.subscriptionContentPackageTypeDef = subscriptionContentPackageTypeDef;
	}
	public SubscriptionPackageTypeDefVO getRequiredSubscriptionPackageTypeDef() {
		return requriedSubscriptionPackageTypeDef;
	}
	public void setRequiredSubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO requriedSubscriptionPackageTypeDef) {
		this.requriedSubscriptionPackageTypeDef = requriedSubscriptionPackageTypeDef;
	}
	/**
	 * Orders by name with String.compareTo, so a package without names (name "") sorts before
	 * every named one; any other entity type raises ClassCastException.
	 */
	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof SubscriptionPackageVO)){
			throw new ClassCastException();
		}
		SubscriptionPackageVO vo = (SubscriptionPackageVO) obj;
		return this.getName().compareTo( vo.getName() );
	}
	/**
	 * Produces the full form, with every name nested.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML( xmlDoc, xmlElement, false);
	}
	/**
	 * Builds a SubscriptionPackage element, attaches it to xmlElement and returns xmlElement
	 * itself, not the new child.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		/*
		 * Add id/createdate/user/status_fk attributes
		 */
		super.toXML(xmlDoc, xmlThis, lightXml);
		
		// The light form keeps only the first name, as an attribute. The full form nests each
		// description under a names element, which is what the constructor reads back.
		if(lightXml) {
			xmlThis.setAttribute("name", getName());
		} else {
			Element fkDescriptionsXML = xmlDoc.createElement("names");
			xmlThis.appendChild(fkDescriptionsXML);
			Iterator itr = allNames.iterator();
			while(itr.hasNext()) {
				LexiconDescriptionVO description = (LexiconDescriptionVO)itr.next();				
				description.toXML(xmlDoc, fkDescriptionsXML);
			}
		}

		/*
		 * Descriptions
		 */
		xmlThis.setAttribute("shortDescription", getShortDescription());
		// The required type definition is written only as an id attribute, and only when that id
		// is non-empty; its empty default therefore produces no attribute.
		if(getRequiredSubscriptionPackageTypeDef() != null) {
			if(!getRequiredSubscriptionPackageTypeDef().getId().equals("")) {
				xmlThis.setAttribute("requiredSubscriptionPackageTypeDef", getRequiredSubscriptionPackageTypeDef().getId());
			}
		}
		// The nested type definition and status are emitted only when their ids are non-empty, so
		// the empty defaults from the constructors leave no child element.
		if(getSubscriptionPackageTypeDef().getId() != null) {
			if(!getSubscriptionPackageTypeDef().getId().equals("")){
				getSubscriptionPackageTypeDef().toXML(xmlDoc, xmlThis, lightXml);
			}
		}
		if(getSubscriptionProductStatus().getId() != null) {
			if(!getSubscriptionProductStatus().getId().equals("")){
				getSubscriptionProductStatus().toXML(xmlDoc, xmlThis, lightXml);
			}
		}
		/*
		 * now all filters list
		 */
		Element softwareProductTypesXML = xmlDoc.createElement("softwareProductTypes");
		// Both filter containers are appended even when empty, so a reader always finds
		// softwareProductTypes and functionalities elements.
		xmlThis.appendChild(softwareProductTypesXML);
		Iterator itrSoftwareProductTypes = softwareProductTypeFilter.iterator();
		while(itrSoftwareProductTypes.hasNext()) {
			SoftwareProductTypeVO softwareProductType = (SoftwareProductTypeVO)itrSoftwareProductTypes.next();
			softwareProductType.toXML(xmlDoc, softwareProductTypesXML, lightXml);
		}

		Element functionalitiesXML = xmlDoc.createElement("functionalities");
		xmlThis.appendChild(functionalitiesXML);
		Iterator itrFunctionalities = functionalityFilter.iterator();
		while(itrFunctionalities.hasNext()) {
			FunctionalityVO functionality = (FunctionalityVO)itrFunctionalities.next();
			functionality.toXML(xmlDoc, functionalitiesXML, lightXml);
		}

		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
	public String getShortDescription() {
		return shortDescription;
	}
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

}
