package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is used for modeling DistributionTypeVO.
 */

public class DistributionTypeVO extends LexiconEntityVO
	implements Comparable, IPromptable {

  /**
   * Starts as "" so compareTo and equals work before a type is set; a null type makes them throw.
   */
  private String type = "";

	/** XML tag name for this class */
	public static final String NODE_NAME = "DistributionType";

	/* ========================= Constructors ============================== */

	/**
	 * This is 0-args constructor. Calls super() as we are extending <code>LexiconEntityVO</code>
	 */
	public DistributionTypeVO()
	{
    super();
	}

	/**
	 * Constructor taking a list of descriptions.
	 * 
	 * @param languageIdList list passed on to the superclass
	 */
	public DistributionTypeVO(List languageIdList) {
		super(languageIdList);
	}

	/**
	 * This is XML-based constructor
	 * 
	 * @param xmlDistVO
	 *            xml node to get values from
	 */
	public DistributionTypeVO(Node xmlDistVO)
		throws VidaException 
	{
		super(xmlDistVO);

		NamedNodeMap attributeNodes = xmlDistVO.getAttributes();
		// The type attribute is required; if it is absent this throws NullPointerException.
		setType(attributeNodes.getNamedItem("type").getNodeValue());
	}

	/* ========================= Interface Implementation
	 * ==================== */

	public int compareTo(Object obj)
		throws ClassCastException
	{
		if (!(obj instanceof DistributionTypeVO))
		  throw new ClassCastException();

		DistributionTypeVO vo = (DistributionTypeVO)obj;
		// String ordering of the codes, so "10" sorts before "9".
		return getType().compareTo(vo.getType());
	}

	public boolean equals(Object obj)
	{

		if (obj != null && obj instanceof DistributionTypeVO)
		{
			DistributionTypeVO vo = (DistributionTypeVO)obj;
			// Only the type code decides equality; the inherited descriptions are ignored.
			return getType().equals(vo.getType());
		}
		return false;
	}

	public int hashCode()
	{
		return getType() == null ? 0 : getType().hashCode();
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() 
	{
  	  return this.getType();
	}

  /* ========================= Methods	 ==================================== */

public String getType() 
{
  return this.type;
}

public void setType(String type) 
{
  this.type = type;
}

	/**
	 * Translate this instance into XML
	 * 
	 * @param xmlDoc
	 *            XML DOM Document instance
	 * @param xmlElement
	 *            XML DOM Element instance (to use as a parent element)
	 * @return translated XML Element instance
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
	
		return toXML(xmlDoc, xmlElement, false);
	
	}

	/**
	 * Translate this instance into XML
	 * 
	 * @param xmlDoc
	 *            XML DOM Document instance
	 * @param xmlElement
	 *            XML DOM Element instance (to use as a parent element)
	 * @param lightXml
	 *            Boolean indicating whether light xml should be produced.
	 * @return translated XML Element instance
	 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml)
	{

		// Set up distribution type node
		Element xmlDistVO = xmlDoc.createElement(NODE_NAME);

		// Translate parent (LexiconEntityVO)
		super.toXML(xmlDoc, xmlDistVO, lightXml);
		
		xmlDistVO.setAttribute("type", getType());

		// Add input node to entire xml docs.
		xmlElement.appendChild(xmlDistVO);

		// Returns the parent element, not the new DistributionType child.
		return xmlElement;
	
	}
}
