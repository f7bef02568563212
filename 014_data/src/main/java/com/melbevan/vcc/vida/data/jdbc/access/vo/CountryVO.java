/*
 * Holds a country identified by its country code, which is built from and written to a Country XML
 * element. It also carries a distributor email address that the XML form does not include.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CountryVO extends LexiconEntityVO {

	static final long serialVersionUID = -5281020132182135807L;

    private String countryCode = "";
    /**
     * Has no default, so it stays null until set, and neither the XML constructor nor toXML reads
     * or writes it.
     */
    private String distributorEmail;

    public static final String NODE_NAME = "Country";

    public CountryVO() {
        super();
    }

    public CountryVO(Node xmlNode) throws VidaException{
        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();

        // Throws NullPointerException if the countryCode attribute is missing, because
        // getNamedItem returns null.
        setCountryCode( attributes.getNamedItem("countryCode").getNodeValue() );
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getKey() {
        return this.getCountryCode();
    }

    @Override
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement("Country");
        super.toXML(xmlDoc, xmlThis);

        xmlThis.setAttribute("countryCode", countryCode);

        xmlElement.appendChild(xmlThis);

        return xmlElement;
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if ( !(obj instanceof CountryVO) )
            throw new ClassCastException();

        CountryVO vo = (CountryVO) obj;

        // Orders by code in plain string order, so "AT" comes before "DE". Other EntityVO types
        // throw ClassCastException above.
        return this.getCountryCode().compareTo( vo.getCountryCode() );
    }

    public String getDistributorEmail() {
      return distributorEmail;
    }

    public void setDistributorEmail(String email) {
      distributorEmail = email;
    }
}
