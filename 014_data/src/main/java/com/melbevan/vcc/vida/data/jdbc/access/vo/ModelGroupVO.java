/*
 * Model group value object: a name, a description, a country and a list of models, mapped to and
 * from a ModelGroup XML element. The XML constructor reads back the name and description
 * attributes and the Country and models children that toXML writes. getCountry and getModels
 * create empty values lazily, so callers never get null. The name is both the key and the sort
 * order.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ModelGroupVO extends EntityVO
{
	static final long		serialVersionUID	= 3963327066756579479L;
	private String			name				= "";
	private String			description			= "";
	private CountryVO		country				= null;
	private List<ModelVO>	models;

	public static final String	NODE_NAME	= "ModelGroup";

	public ModelGroupVO ()
	{
		super();
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public ModelGroupVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);

		country = new CountryVO();
		models = new Vector<ModelVO>();

		NamedNodeMap attributes = xmlNode.getAttributes();

		// Both name and description attributes are required; getNamedItem returns null for a
		// missing one, and the call on that null then throws.
		setName(attributes.getNamedItem("name").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());

		NodeList childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			if (listNode.getNodeName().equals("models"))
			{
				NodeList modelNodes = listNode.getChildNodes();
				for (int j = 0; j < modelNodes.getLength(); j++)
				{
					Node modelNode = modelNodes.item(j);
					// Only Model elements inside a models element become ModelVO entries; others
					// are skipped.
					if (modelNode.getNodeName().equals("Model"))
					{
						models.add(new ModelVO(modelNode));
					}
				}
			}

			if (listNode.getNodeName().equals("Country"))
			{
				// A later Country child replaces an earlier one.
				setCountry(new CountryVO(listNode));
			}
		}
	}

	public String getName ()
	{
		return this.name;
	}

	/**
	 * @param name
	 */
	public void setName (String name)
	{
		this.name = name;
	}

	public String getDescription ()
	{
		return this.description;
	}

	/**
	 * @param description
	 */
	public void setDescription (String description)
	{
		this.description = description;
	}

	public CountryVO getCountry ()
	{
		if (country == null)
		{
			country = new CountryVO();
		}

		return country;
	}

	/**
	 * @param country
	 */
	public void setCountry (CountryVO country)
	{
		this.country = country;
	}

	/**
	 * @return List of ModelVO's
	 */
	public List<ModelVO> getModels ()
	{
		if (models == null)
		{
			models = new Vector<ModelVO>();
		}

		return models;
	}

	/**
	 * @param models
	 */
	public void setModels (List<ModelVO> models)
	{
		this.models = models;
	}

	/**
	 * gets the key, here the key is defined as the name
	 * 
	 * @return
	 */
	public String getKey ()
	{
		return getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof ModelGroupVO))
		{
			throw new java.lang.ClassCastException();
		}

		ModelGroupVO vo = (ModelGroupVO) obj;
		// Plain string order of names, e.g. "Alpha" before "Beta";
		// ModelGroupPackagePercentageVO.compareTo uses this order.
		return getName().compareTo(vo.getName());
	}

	public Element toXML (Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}

	/**
	 * @param xmlDoc
	 * @param xmlElement
	 * @param lightXml
	 * @return
	 */
	public Element toXML (Document xmlDoc, Element xmlElement, boolean lightXml)
	{

		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, lightXml);
		xmlThis.setAttribute("description", this.description);
		xmlThis.setAttribute("name", this.name);
		// The country is left out in light XML and when it has no id, as with the empty default
		// from getCountry.
		if (!lightXml && getCountry().getId() != null && !getCountry().getId().equals(""))
		{
			getCountry().toXML(xmlDoc, xmlThis);
		}

		// The models element is always written, even with no models, and each model gets the same
		// light or full choice.
		Element modelsXML = xmlDoc.createElement("models");
		xmlThis.appendChild(modelsXML);
		Iterator itr = getModels().iterator();
		while (itr.hasNext())
		{
			ModelVO model = (ModelVO) itr.next();
			model.toXML(xmlDoc, modelsXML, lightXml);
		}

		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
