/*
 * Value object for a model entry, holding a model string and an integer cid, read from and written
 * to DOM elements named Model. Equality, hashing and the key all use the model string alone.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ModelVO extends EntityVO
{
	static final long serialVersionUID =  3252705022586174469L;
	
	private String model = "";
	private int cid  = 0;
	public static final String NODE_NAME = "Model";
	
	public ModelVO()
	{
		super();
	}
	
	public ModelVO(Node xmlNode)
	throws VidaException
	{
		super(xmlNode);
		
		NamedNodeMap attributes = xmlNode.getAttributes();
		Node attribute;
		
		// The model attribute is optional and keeps the empty default when absent. The cid
		// attribute is required: if it is missing, getNamedItem returns null and a
		// NullPointerException follows, and a non-numeric value throws NumberFormatException.
		if ((attribute = attributes.getNamedItem("model")) != null)
		{
			setModel(attribute.getNodeValue());
		}
		
		setCid(Integer.parseInt(attributes.getNamedItem("cid").getNodeValue()));
	}

	/**
	 * @return Returns the model.
	 */
	public String getModel() {
		return model;
	}
	/**
	 * @param model The model to set.
	 */
	public void setModel(String model) {
		this.model = model;
	}
	/**
	 * @return Returns the cid.
	 */
	public int getCid() {
		return cid;
	}
	/**
	 * @param cid The cid to set.
	 */
	public void setCid(int cid) {
		this.cid = cid;
	}
	
	public String getDescription()
	{
		return "";
	}
	
	public String getKey()
	{
		return getModel();
	}
	
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// perform the ClassCastException check required by the Comparable interface
		if (!(obj instanceof ModelVO))
			throw new ClassCastException();
		ModelVO vo = (ModelVO) obj;
		// The operands are reversed, so sorting is descending by model: with this "A" and other
		// "B", "B".compareTo("A") is positive and "A" sorts after "B".
		return vo.getModel().compareTo(getModel());
	}
	
	public boolean equals(Object obj) 
	{
		if (obj != null  && obj instanceof ModelVO) {
			ModelVO vo = (ModelVO)obj;				
			if (( getModel().equals(vo.getModel()) )) {
				return true;
			}
		}
		return false;			
	}

	public int hashCode()
	{
		return getModel() == null ? 0 : getModel().hashCode();
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}
		
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, lightXml);
		// Light output leaves out model but still writes cid. The new Model element is appended to
		// the parent, and the parent, not the child, is returned.
		if (!lightXml) {
			xmlThis.setAttribute("model", model);
		}
		xmlThis.setAttribute("cid", String.valueOf(cid));
		
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
