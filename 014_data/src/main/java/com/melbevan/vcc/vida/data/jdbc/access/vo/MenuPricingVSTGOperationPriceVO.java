/*
 * Price value object that links a customer organisation, by id only, to a BigDecimal price held at
 * two decimal places. The default constructor and setPrice both round to that scale, so every
 * stored price has it. toXML writes the price and the organisation id as attributes, and the XML
 * constructor reads those same two attributes back.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * MenuPricingVSTGOperationPriceVO Value Object
 */
public class MenuPricingVSTGOperationPriceVO extends EntityVO
{

	static final long			serialVersionUID	= -3916113376128426030L;
	public static final String	NODE_NAME			= "MenuPricingVSTGOperationPriceVO";

	private CustomerOrgVO		customerOrgVO;
	private BigDecimal			price				= null;
	private static int			SCALE				= 2;

	public MenuPricingVSTGOperationPriceVO ()
	{
		this.price = new BigDecimal(0.0D);
		// Starts at 0.00 rather than null.
		this.price = this.price.setScale(SCALE, BigDecimal.ROUND_HALF_UP);
	}

	public int compareTo (EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof MenuPricingVSTGOperationPriceVO))
		{
			throw new java.lang.ClassCastException();
		}

		MenuPricingVSTGOperationPriceVO vo = (MenuPricingVSTGOperationPriceVO) obj;
		// Orders by id only; price and organisation play no part.
		return getId().compareTo(vo.getId());
	}

	/**
	 * @param xmlNode
	 * @throws VidaException
	 */
	public MenuPricingVSTGOperationPriceVO (Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		// setPrice rounds half up, so "12.345" becomes 12.35 and "12.344" becomes 12.34.
		setPrice(new BigDecimal(attributes.getNamedItem("price").getNodeValue()));
		// Only the organisation id is restored; the CustomerOrgVO is otherwise a fresh empty
		// object from the lazy getter.
		getCustomerOrgVO().setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());
	}

	public Element toXML (Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis);
		xmlThis.setAttribute("price", String.valueOf(getPrice()));
		xmlThis.setAttribute("fkCustomerOrg", getCustomerOrgVO().getId());
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

	public CustomerOrgVO getCustomerOrgVO ()
	{
		if (this.customerOrgVO == null)
		{
			this.customerOrgVO = new CustomerOrgVO();
		}
		return this.customerOrgVO;
	}

	public BigDecimal getPrice ()
	{
		return this.price;
	}

	public void setCustomerOrgVO (CustomerOrgVO orgVO)
	{
		this.customerOrgVO = orgVO;
	}

	public void setPrice (BigDecimal decimal)
	{
		this.price = decimal;
		this.price = this.price.setScale(SCALE, BigDecimal.ROUND_HALF_UP);
	}
}
