package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This vo represents MenuPricingVSTGOperationPrice entity. 
 *
 * This vo holds a Labour Rates price for a customerOrg.
 * 
 * A MenuPricingVSTGOperationPriceVO has the following relationships:
 * * A CustomerOrgVO for the actual organisation associated to this price
 */
public class MenuPricingVSTGOperationPriceVO extends EntityVO {
    public static final String NODE_NAME = "MenuPricingVSTGOperationPriceVO";
    private CustomerOrgVO customerOrgVO;
    private java.math.BigDecimal price = null;
    private static int SCALE = 2;

    public MenuPricingVSTGOperationPriceVO(){
        super();
        // The zero price starts at scale 2, so it prints as 0.00.
        price = new java.math.BigDecimal(0.0);
        price = price.setScale(SCALE,BigDecimal.ROUND_HALF_UP);
    }
    public MenuPricingVSTGOperationPriceVO(Node xmlNode) throws VidaException {
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();
		// A missing price attribute throws NullPointerException, and a non-numeric one throws
		// NumberFormatException.
		setPrice(new java.math.BigDecimal(attributes.getNamedItem("price").getNodeValue()));
		
		// Only the customer org id is restored from XML; the other CustomerOrgVO fields stay at
		// their defaults.
		getCustomerOrgVO().setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());		
	
    }
    /**
     * Implementation is based upon the id.
     * @param   obj the object to compare to this one.
     * @return  < 0  this object is less than the argument object
     *			>0 this object is greater of the argument object
     *			==0 the two objects are equal
     */
    public int compareTo(Object obj) throws ClassCastException {
   	if (!(obj instanceof MenuPricingVSTGOperationPriceVO)) {
   	    throw new ClassCastException();
   	}
   	MenuPricingVSTGOperationPriceVO vo = (MenuPricingVSTGOperationPriceVO) obj;
    return this.getId().compareTo(vo.getId());
    }
    public CustomerOrgVO getCustomerOrgVO() {
        if( customerOrgVO == null ) {
            customerOrgVO = new CustomerOrgVO();
        }
        return customerOrgVO;
    }
    public java.math.BigDecimal getPrice() {
        return price;
    }
    public void setCustomerOrgVO(CustomerOrgVO orgVO) {
        customerOrgVO = orgVO;
    }
    public void setPrice(java.math.BigDecimal decimal) {
        price = decimal;
        // Every price is forced to two decimals with half-up rounding, for example 12.345 becomes
        // 12.35. Passing null throws NullPointerException.
        price = price.setScale(SCALE,BigDecimal.ROUND_HALF_UP);
    }
    
      public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(MenuPricingVSTGOperationPriceVO.NODE_NAME);
        super.toXML(xmlThis);
        // Because of the fixed scale, the text is always written with two decimals, for example
        // "5.00".
        xmlThis.setAttribute("price", String.valueOf(getPrice()));
        xmlThis.setAttribute("fkCustomerOrg", getCustomerOrgVO().getId());
        
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }
}
