package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This vo represents MenuPricingMarketFactor entity. 
 *
 * This vo is used to track the market factor for a country for menu pricing.
 * 
 * A MenuPricingMarketFactorVO has the following relationships:
 * * A CountryVO for the country the factor applies to
 */
public class MenuPricingMarketFactorVO extends EntityVO {
    public static final String NODE_NAME = "MenuPricingMarketFactor";
    private CountryVO countryVO;
    private int factor = 0;
    
    public MenuPricingMarketFactorVO(){ }
    public MenuPricingMarketFactorVO(Node xmlNode) throws VidaException {
		super(xmlNode);
		NodeList childNodes;
		Node listNode;

		NamedNodeMap attributes = xmlNode.getAttributes();
		// factor is required and must be an integer; a missing or non-numeric attribute throws
		// instead of defaulting to 0.
		setFactor(Integer.parseInt(attributes.getNamedItem("factor").getNodeValue()));
		childNodes = xmlNode.getChildNodes();
	
		for (int i = 0; i < childNodes.getLength(); i++) {
		    listNode = childNodes.item(i);
		        	
		    if(listNode.getNodeName().equals("Country")) {
		        // If several Country children exist, the last one wins.
		        countryVO = new CountryVO(listNode);
		    }
		}
	
    }
    /**
     * Implementation is based upon the id.
     * @param   obj the object to compare to this one.
     * @return  < 0  this object is less than the argument object
     *			>0 this object is greater of the argument object
     *			==0 the two objects are equal
     */
    public int compareTo(Object obj) throws ClassCastException {
   	if (!(obj instanceof MenuPricingMarketFactorVO)) {
   	    throw new ClassCastException();
   	}
   	MenuPricingMarketFactorVO vo = (MenuPricingMarketFactorVO) obj;
    return this.getId().compareTo(vo.getId());
    }
    public CountryVO getCountryVO() {
        // The getter never returns null; a blank CountryVO is created on demand, which the toXML
        // check relies on.
        if( countryVO == null ) {
            countryVO = new CountryVO();
        }
        return countryVO;
    }
    public int getFactor() {
        return factor;
    }
    public void setCountryVO(CountryVO vo) {
        countryVO = vo;
    }
    public void setFactor( int value ) {
        factor = value;
    }
    
      public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(MenuPricingMarketFactorVO.NODE_NAME);
        super.toXML(xmlThis);
        xmlThis.setAttribute("factor", String.valueOf(getFactor()));
        // Only a country with a non-empty id is written; a blank placeholder country is left out
        // of the XML.
        if(getCountryVO().getId() != null && !getCountryVO().getId().equals("")) {
            getCountryVO().toXML(xmlDoc, xmlThis);
        }        
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }
}
