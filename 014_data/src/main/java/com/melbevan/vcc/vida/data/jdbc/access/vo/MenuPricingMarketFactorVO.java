/*
 * Market factor value object: an integer factor tied to a country, written to and read from a
 * MenuPricingMarketFactor XML element. getCountryVO creates the country lazily, and toXML nests it
 * only when it has an id; the XML constructor reads it back from a Country child.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * MenuPricingMarketFactor Value Object
 */
public class MenuPricingMarketFactorVO extends EntityVO
{
	static final long			serialVersionUID	= -7484533370761507063L;
	public static final String	NODE_NAME			= "MenuPricingMarketFactor";
	private CountryVO			countryVO;
	private int					factor				= 0;

	public MenuPricingMarketFactorVO ()
	{
		super();
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public MenuPricingMarketFactorVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		// The factor attribute must hold a whole number: "1.5" or a missing attribute makes the
		// constructor throw.
		setFactor(Integer.parseInt(attributes.getNamedItem("factor").getNodeValue()));

		NodeList childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			if (listNode.getNodeName().equals("Country"))
			{
				// If there are several Country children, the last one is kept.
				countryVO = new CountryVO(listNode);
			}
		}
	}

	public Element toXML (Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		super.toXML(xmlThis);
		xmlThis.setAttribute("factor", String.valueOf(getFactor()));
		// getCountryVO never returns null, so a factor without a country writes no Country child
		// instead of throwing.
		if (getCountryVO().getId() != null && !getCountryVO().getId().equals(""))
		{
			getCountryVO().toXML(xmlDoc, xmlThis);
		}
		xmlElement.appendChild(xmlThis);

		return xmlElement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof MenuPricingMarketFactorVO))
		{
			throw new java.lang.ClassCastException();
		}

		MenuPricingMarketFactorVO vo = (MenuPricingMarketFactorVO) obj;
		// Orders by id alone; factor and country play no part.
		return getId().compareTo(vo.getId());
	}

	public int getFactor ()
	{
		return factor;
	}

	public void setFactor (int factor)
	{
		this.factor = factor;
	}

	public CountryVO getCountryVO ()
	{
		if (countryVO == null)
		{
			countryVO = new CountryVO();
		}
		return countryVO;
	}

	public void setCountryVO (CountryVO countryVO)
	{
		this.countryVO = countryVO;
	}

}
