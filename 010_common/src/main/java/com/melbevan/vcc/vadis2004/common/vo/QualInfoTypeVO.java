package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Qualifier info type with lexicon descriptions; identity, ordering and key are all based on
 * qualifierCode.
 */
public class QualInfoTypeVO extends LexiconEntityVO implements Comparable, IPromptable
{
	private String qualifierCode    = "";
	private int    cid              = 0;
	
	private SubscriptionPackageTypeVO subscriptionPackageType = null;
	
	public static final String NODE_NAME = "QualInfoType"; 

	/**
	 * Empty constructor.
	 */
	public QualInfoTypeVO()
	{
		// Every constructor sets a non-null package type, so toXML can call getId on it without
		// checking for null.
		subscriptionPackageType = new SubscriptionPackageTypeVO();
	}
	
	/**
	 * Constructor with descriptions.
	 * 
	 * @param allDescriptions		List of all description objects for this one
	 */
	public QualInfoTypeVO(List allDescriptions)
	{
		super(allDescriptions);
		subscriptionPackageType = new SubscriptionPackageTypeVO();
	}

	/**
	 * Constructor to initialize object state from a XML node.
	 * 
	 * @param xmlNode				XML node describing valus of this object
	 * @throws VidaException		For parsing erors.
	 */
	public QualInfoTypeVO(Node xmlNode) throws VidaException
	{
		// Call super class to process common tags
		super(xmlNode);
		
		// Set before the child nodes are scanned so that it is non-null even when no
		// SubscriptionPackageType child exists; when several exist, the last one wins.
		subscriptionPackageType = new SubscriptionPackageTypeVO();

		// Get all attributes of this QualInfoType node
		NamedNodeMap attrs = xmlNode.getAttributes();
		
		setQualifierCode(attrs.getNamedItem("qualifierCode").getNodeValue());
		
		// A missing or non-numeric cid falls back to 0 instead of failing the parse.
		try
		{
			setCid(Integer.parseInt(attrs.getNamedItem("cid").getNodeValue()));
		}
		catch(Exception e)
		{
			setCid(0);
		}
		
		// Process all child nodes of this QualInfoType node
		NodeList localNodeList = xmlNode.getChildNodes();
		
		// Iterate through child nodes
		for(int i = 0; i < localNodeList.getLength(); i++)
		{
			Node subLocalNode = localNodeList.item(i);
			if (subLocalNode.getNodeName().equals("SubscriptionPackageType"))
			{
				setSubscriptionPackageType(new SubscriptionPackageTypeVO(subLocalNode));
			}
		}
	}

	/**
	 * Compares by qualifier code.
	 * 
	 * @param anyobj				Any object which should be compared with this QualInfoTypeVO object
	 * @return int					Comparator for list sort operation
	 * @throws ClassCastException	If anyobj is not of type QualInfoTypeVO
	 */
	public int compareTo(Object anyobj) throws ClassCastException
	{
		if ( !(anyobj instanceof QualInfoTypeVO )) // type check
			throw new ClassCastException();

		QualInfoTypeVO other = (QualInfoTypeVO) anyobj; 
		
		return this.getQualifierCode().compareTo(other.getQualifierCode());
	}	

	/**
	 * Two QualInfoTypeVO objects are equal if their qualifier codes are equal.
	 * 
	 * @param obj					Any Object which should be compared
	 * @return boolean				true if <strong>obj</strong> is equal to this QualInfoTypeVO object
	 */
	public boolean equals(Object obj) 
	{
		// equals uses qualifierCode only, while hashCode is not overridden here.
		if(obj == null || !(obj instanceof QualInfoTypeVO))
			return false;
			
		QualInfoTypeVO compareVo = (QualInfoTypeVO) obj;
		
		return getQualifierCode().equals(compareVo.getQualifierCode());
	}

	/**
	 * @return int
	 */
	public int getCid()
	{
		return cid;
	}

	public String getKey() 
	{ 
		return getQualifierCode();
	}

	public String getQualifierCode()
	{
		return qualifierCode;
	}

	public SubscriptionPackageTypeVO getSubscriptionPackageType() {
		return subscriptionPackageType;
	}

	public void setCid(int i)
	{
		cid = i;
	}

	public void setQualifierCode(String string)
	{
		qualifierCode = string;
	}

	public void setSubscriptionPackageType(SubscriptionPackageTypeVO packageType)
	{
		subscriptionPackageType = packageType;
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}
	
	/**
	 * Extends the base class routine to store additional attributes.
	 * 
	 * @param xmlDoc XML document of a XML document builder
	 * @param xmlElement XML element to which this object should be attached
	 * @param lightXML if true, the subscription package type is not written
	 * @return Element the parent XML element with this object attached
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXML)
	{
		// Create XML element
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		
		// Write base class information
		super.toXML(xmlDoc, xmlThis, lightXML);
		
		xmlThis.setAttribute("qualifierCode", qualifierCode);
		xmlThis.setAttribute("cid", String.valueOf(cid));

		// The package type is written only in full mode and only when it has a non-empty id, so a
		// default-constructed one is never output.
		if (!lightXML && getSubscriptionPackageType().getId() != null && !getSubscriptionPackageType().getId().equals(""))
			getSubscriptionPackageType().toXML(xmlDoc, xmlThis, lightXML);
		
		// Attach to parent
		xmlElement.appendChild(xmlThis);
		
		return xmlElement;
	}
}
