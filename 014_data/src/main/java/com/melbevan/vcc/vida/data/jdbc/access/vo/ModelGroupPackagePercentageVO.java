/*
 * Value object that ties a price percentage to a model group and a subscription package type. The
 * XML constructor starts from empty group and package objects, so absent children leave them empty
 * rather than null. toXML writes each one as a nested child only in full mode and only when it has
 * an id. compareTo orders by model group alone, while equals needs both the model group and the
 * package type to match.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ModelGroupPackagePercentage Value Object
 */
public class ModelGroupPackagePercentageVO extends EntityVO
{
	static final long				serialVersionUID			= -7359610118249342272L;
	private double					pricePercentage				= 0.0;
	private ModelGroupVO			modelGroup					= null;
	private SubscriptionPackageTypeVO	subscriptionPackageType		= null;

	public static final String	NODE_NAME					= "ModelGroupPackagePercentage";

	public ModelGroupPackagePercentageVO ()
	{
		super();
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public ModelGroupPackagePercentageVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);

		// Defaults kept when the matching child element is absent.
		this.modelGroup = new ModelGroupVO();
		this.subscriptionPackageType = new SubscriptionPackageTypeVO();

		NamedNodeMap attributes = xmlNode.getAttributes();
		// pricePercentage must parse as a double such as "12.5"; a missing attribute or text like
		// "abc" makes the constructor throw.
		setPricePercentage(Double.parseDouble(attributes.getNamedItem("pricePercentage").getNodeValue()));

		NodeList childNodes = xmlNode.getChildNodes();
		// The ModelGroup and subscription package type children written by toXML are read back.
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			if (listNode.getNodeName().equals("ModelGroup"))
			{
				this.setModelGroup(new ModelGroupVO(listNode));
			}
			else if (listNode.getNodeName().equals(SubscriptionPackageTypeVO.NODE_NAME))
			{
				this.setSubscriptionPackageType(new SubscriptionPackageTypeVO(listNode));
			}
		}
	}

	/**
	 * gets the percentage
	 * 
	 * @return
	 */
	public double getPricePercentage ()
	{
		return this.pricePercentage;
	}

	/**
	 * sets the percentage
	 * 
	 * @param pricePercentage
	 */
	public void setPricePercentage (double pricePercentage)
	{
		this.pricePercentage = pricePercentage;
	}

	/**
	 * gets the model group
	 * 
	 * @return
	 */
	public ModelGroupVO getModelGroup ()
	{
		if (this.modelGroup == null)
		{
			this.modelGroup = new ModelGroupVO();
		}
		return this.modelGroup;
	}

	/**
	 * sets the model group
	 * 
	 * @param modelGroup
	 */
	public void setModelGroup (ModelGroupVO modelGroup)
	{
		this.modelGroup = modelGroup;
	}

	/**
	 * gets the subscription package type
	 * 
	 * @return
	 */
	public SubscriptionPackageTypeVO getSubscriptionPackageType ()
	{
		if (this.subscriptionPackageType == null)
		{
			this.subscriptionPackageType = new SubscriptionPackageTypeVO();
		}
		return this.subscriptionPackageType;
	}

	/**
	 * sets the subscription package type
	 * 
	 * @param subscriptionPackageType
	 */
	public void setSubscriptionPackageType (SubscriptionPackageTypeVO subscriptionPackageType)
	{
		this.subscriptionPackageType = subscriptionPackageType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof ModelGroupPackagePercentageVO))
		{
			throw new java.lang.ClassCastException();
		}

		ModelGroupPackagePercentageVO vo = (ModelGroupPackagePercentageVO) obj;
		// Delegates to ModelGroupVO.compareTo, which compares names, so two entries for the same
		// group with different package types compare as 0.
		return this.getModelGroup().compareTo(vo.getModelGroup());
	}

	public boolean equals (Object obj)
	{
		if (obj == null || !(obj instanceof ModelGroupPackagePercentageVO))
		{
			return false;
		}

		ModelGroupPackagePercentageVO vo = (ModelGroupPackagePercentageVO) obj;
		// Both parts must match; the equals methods of the group and the package type decide what
		// counts as a match.
		return this.getModelGroup().equals(vo.getModelGroup())
				&& this.getSubscriptionPackageType().equals(vo.getSubscriptionPackageType());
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
		xmlThis.setAttribute("pricePercentage", String.valueOf(getPricePercentage()));
		// Light XML writes only the percentage and the base attributes; in full XML a group
		// without an id is left out, and the constructor then keeps its empty default.
		if (!lightXml && this.getModelGroup().getId() != null && !this.getModelGroup().getId().equals(""))
		{
			// Uses the two-argument toXML, so the model group itself is written in full form.
			this.getModelGroup().toXML(xmlDoc, xmlThis);
		}
		if (!lightXml && this.getSubscriptionPackageType().getId() != null
				&& !this.getSubscriptionPackageType().getId().equals(""))
		{
			this.getSubscriptionPackageType().toXML(xmlDoc, xmlThis);
		}
		xmlElement.appendChild(xmlThis);

		return xmlElement;
	}
}
