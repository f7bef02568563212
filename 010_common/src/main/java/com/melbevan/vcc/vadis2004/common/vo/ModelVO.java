/*
 * Holds one model, identified by its model string and a numeric cid, and reads or writes it as a
 * Model XML element. ModelGroupVO builds these from its models child and calls toXML for each.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a VADIS model
 */
public class ModelVO
	extends EntityVO
	implements Comparable, IPromptable {

	private String model = "";
	private int cid = 0;

	public static final String NODE_NAME = "Model";

	public ModelVO() {
	}

	public ModelVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		// The model attribute is optional and keeps its empty default when absent. cid is
		// required: if it is missing, NullPointerException is thrown, and if it is not numeric,
		// NumberFormatException is thrown.
		Node attribute = attributes.getNamedItem("model") ;
		if ( attribute != null ){
		   setModel(attribute.getNodeValue());
		}
		setCid(Integer.parseInt(attributes.getNamedItem("cid").getNodeValue()));

	}

	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ModelVO))
			throw new ClassCastException();
		ModelVO aModel = (ModelVO) obj;
		// Compares other to this, so lists sort descending. With this model "A" and other "B",
		// "B".compareTo("A") is positive, so A sorts after B.
		return aModel.getModel().compareTo(this.getModel());
	}

	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof ModelVO)){
            ModelVO aModel = (ModelVO) obj;
            return this.getModel().equals(aModel.getModel());
		}
        else
            return false;
	}
	public int getCid() {
		return cid;
	}
	public String getDescription() {
		return "";
	}
	public String getKey() {
		return getModel();
	}
	public String getModel() {
		return model;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setModel(java.lang.String model) {
		this.model = model;
	}
	public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML(xmlDoc, xmlElement, false);
	}
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, lightXml);

		// Light XML writes only cid and leaves out the model string.
		if (!lightXml)
			xmlThis.setAttribute("model", model);

		xmlThis.setAttribute("cid", String.valueOf(cid));

		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
