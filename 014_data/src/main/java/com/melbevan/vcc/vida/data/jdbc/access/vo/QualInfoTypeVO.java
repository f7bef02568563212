/*
 * Value object for a qualifier info type: a lexicon entity extended with a qualifier code, an
 * integer cid and a nested subscription package type. The qualifier code is its key, its ascending
 * sort field and the sole basis of equals and hashCode. Every constructor installs a new
 * SubscriptionPackageTypeVO, so the getter returns non-null unless the setter is given null. XML
 * reading mirrors writing: qualifierCode and cid are attributes, and the package type travels as
 * an optional SubscriptionPackageType child element.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a qualifier info type
 *
 */
public class QualInfoTypeVO extends LexiconEntityVO
{
	static final long serialVersionUID = -3810287493391676048L;
	
	private String		qualifierCode 				= "";
	private int			cid							= 0;
	private SubscriptionPackageTypeVO subscriptionPackageType 	= null;

	public static final String NODE_NAME = "QualInfoType";
	
	public QualInfoTypeVO() {
		super();
		subscriptionPackageType = new SubscriptionPackageTypeVO();
	}
	
	/**
	 * Passes the list straight to the base constructor; the package type still starts as a new
	 * default instance.
	 */
	public QualInfoTypeVO(List<EntityVO> allDescriptions) {
		super(allDescriptions);
		subscriptionPackageType = new SubscriptionPackageTypeVO();
	}

	public QualInfoTypeVO(Node xmlNode)
	throws VidaException
	{
		super(xmlNode);		
		subscriptionPackageType = new SubscriptionPackageTypeVO();

		NamedNodeMap attributes = xmlNode.getAttributes();
	
		// qualifierCode is required, and a missing one throws NullPointerException. A missing or
		// non-numeric cid is caught and becomes 0.
		setQualifierCode(attributes.getNamedItem("qualifierCode").getNodeValue());
		try {   
        		setCid(Integer.parseInt(attributes.getNamedItem("cid").getNodeValue()));
		} catch(Exception e) {
            setCid(0);
		}
		NodeList children = xmlNode.getChildNodes();
		// Only direct children are scanned. If several SubscriptionPackageType elements appear,
		// the last one wins; with none, the default set above is kept.
		for (int i=0; i<children.getLength(); i++)
		{
			Node listNode = children.item(i);
			if (listNode.getNodeName().equals("SubscriptionPackageType"))
			{
				setSubscriptionPackageType(
				new SubscriptionPackageTypeVO(listNode));
			}
		}
		
	}
	
	/**
	 * Returns the qualifierCode.
	 * @return String
	 */
	public String getQualifierCode() {
		return qualifierCode;
	}

	/**
	 * Sets the qualifierCode.
	 * @param qualifierCode The qualifierCode to set
	 */
	public void setQualifierCode(String qualifierCode) {
		this.qualifierCode = qualifierCode;
	}
	
	/**
	 * Returns the cid.
	 * @return int
	 */
	public int getCid() {
		return cid;
	}

	/**
	 * Sets the cid.
	 * @param cid The cid to set
	 */
	public void setCid(int cid) {
		this.cid = cid;
	}
	
	/**
	 * Returns the subscriptionPackageType.
	 * @return SubscriptionPackageTypeVO
	 */
	public SubscriptionPackageTypeVO getSubscriptionPackageType() {
        return subscriptionPackageType;
	}

	/**
	 * Sets the subscriptionPackageType.
	 * @param subscriptionPackageType The subscriptionPackageType to set
	 */
	public void setSubscriptionPackageType(
	SubscriptionPackageTypeVO subscriptionPackageType)
	{
		this.subscriptionPackageType = subscriptionPackageType;
	}

	public String getKey()
	{
		return getQualifierCode();
	}

	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// perform the ClassCastException check required by the Comparable interface
		if (!(obj instanceof QualInfoTypeVO))
			throw new ClassCastException();
		QualInfoTypeVO vo = (QualInfoTypeVO) obj;
		return getQualifierCode().compareTo(vo.getQualifierCode());
	}
	
	public boolean equals(Object obj) 
	{
        if (obj != null  && obj instanceof QualInfoTypeVO) {
            QualInfoTypeVO vo = (QualInfoTypeVO)obj;
                
            if ( (getQualifierCode().equals(vo.getQualifierCode()) )) {
                return true;
            }
        }
        return false;            
    }

	public int hashCode()
	{
		// Hashes only the qualifier code, matching equals. Two instances that differ just in cid
		// therefore count as the same key in hash collections.
		return getQualifierCode() == null ? 0 : getQualifierCode().hashCode();
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}

	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		
		super.toXML(xmlDoc, xmlThis, lightXml);
		
		xmlThis.setAttribute("qualifierCode", qualifierCode);
		xmlThis.setAttribute("cid", String.valueOf(cid));
		
		// Light mode still writes qualifierCode and cid and drops only the nested element. In full
		// mode a package type whose id is null or empty is also left out, so it produces no child
		// element.
		if (!lightXml && 
			(getSubscriptionPackageType().getId() != null
			&& !getSubscriptionPackageType().getId().equals("")))
		{
			getSubscriptionPackageType().toXML(xmlDoc, xmlThis, lightXml);
		}
		
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
