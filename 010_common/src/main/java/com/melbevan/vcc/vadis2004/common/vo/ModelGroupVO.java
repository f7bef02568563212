/*
 * Holds a model group (name, description, country and a list of ModelVO entries) and converts it
 * to and from DOM XML. The Node constructor reads the name and description attributes, then scans
 * the direct children. Each Model element inside a models child becomes a ModelVO, and a Country
 * child replaces the default empty CountryVO. toXML writes the same shape back and passes each
 * model to ModelVO.toXML. compareTo and getKey both use the name.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a VadisModelGroup
 */
public class ModelGroupVO extends EntityVO implements Comparable, IPromptable {

	private String name = "";
	private String description = "";
	private CountryVO country = null;

	private List models;

	public static final String NODE_NAME = "ModelGroup";


	public ModelGroupVO() {
	}

	/**
	 * Both attributes must be present: getNamedItem returns null for a missing one, so the chained
	 * getNodeValue throws NullPointerException.
	 */
	public ModelGroupVO(Node xmlNode) throws VidaException {
		super(xmlNode);
		country = new CountryVO();

		models = new Vector();

		NamedNodeMap attributes = xmlNode.getAttributes();
		setName(attributes.getNamedItem("name").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());

		// Process subnodes
		NodeList childNodes = xmlNode.getChildNodes();

		for (int i = 0; i < childNodes.getLength(); i++) {
			Node listNode = childNodes.item(i);
			if (listNode.getNodeName().equals("models")) {
				NodeList modelNodes = listNode.getChildNodes();
				for (int j = 0; j < modelNodes.getLength(); j++) {
					Node modelNode = modelNodes.item(j);
					// Only elements named ModelVO.NODE_NAME are parsed, so whitespace text nodes
					// between them are skipped.
					if (modelNode.getNodeName().equals(ModelVO.NODE_NAME))
						models.add(new ModelVO(modelNode));
				}
			}
			if (listNode.getNodeName().equals("Country"))
				setCountry(new CountryVO(listNode));
		}
	}

	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ModelGroupVO))
			throw new ClassCastException();

		ModelGroupVO mgVO = (ModelGroupVO) obj;
		return
			getName().compareTo(mgVO.getName());
	}
	public CountryVO getCountry() {
		if (country == null) country = new CountryVO();
		return country;
	}
	public String getDescription() {
		return description;
	}
	public String getKey() {
		return this.getName();
	}
	/**
	 * Creates an empty list on demand, so callers and toXML never see null here.
	 */
	public List getModels() {
		if (models == null) models = new Vector();
		return models;
	}
	public String getName() {
		return name;
	}
	public void setCountry(CountryVO country) {
		this.country = country;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setModels(List models) {
		this.models = models;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML(xmlDoc, xmlElement, false);
	}
	/**
	 * Light XML leaves out the Country element but still writes every model, and it passes the
	 * same flag down.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, lightXml);

		xmlThis.setAttribute("description", description);
		xmlThis.setAttribute("name", name);

		if (!lightXml) {
            // The country is written only when it has a non-empty id, so the default empty
            // CountryVO produces no element.
            if (getCountry().getId() != null  &&  !getCountry().getId().equals("")) {
                getCountry().toXML(xmlDoc, xmlThis);
            }
		}

		Element modelsXML = xmlDoc.createElement("models");
		xmlThis.appendChild(modelsXML);

		Iterator itr = getModels().iterator();
		while (itr.hasNext()) {
			ModelVO model = (ModelVO) itr.next();
			model.toXML(xmlDoc, modelsXML, lightXml);
		}


		// Returns the parent element, not the new ModelGroup element.
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

}
