package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/***
 * Value-Object class for the country object.
 */

public class CountryVO extends LexiconEntityVO implements Comparable , IPromptable {

    private String countryCode ="";
    private String distributorEmail;
    private List allowedCustomerTypes=null;
    private List allDeliveryTypes=null;
    private List countryDeliveryTypes=null;

    public static final String NODE_NAME = "Country";

    /***
     * Default constructor to ensure instantiation of the type Vectors.
     */
    public CountryVO(){
        // The three type lists start empty rather than null so callers can add to them without a
        // check; the setters can still replace them with null.
        allowedCustomerTypes = new Vector();
        allDeliveryTypes= new Vector();
        countryDeliveryTypes= new Vector();
    }

    /***
     * Constructor from List of the descriptions.
     * @param allDescriptions
     */
    public CountryVO(List allDescriptions) {
        super(allDescriptions);
        allowedCustomerTypes = new Vector();
        allDeliveryTypes= new Vector();
        countryDeliveryTypes = new Vector();
    }

    /***
     * Constructor that builds the CountryVO from the XML representation.
     * @param xmlNode the XML representation of the CountryVO.
     */
    public CountryVO(Node xmlNode) throws VidaException {

        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();

        allowedCustomerTypes = new Vector();
        allDeliveryTypes= new  Vector();
        countryDeliveryTypes = new Vector();

        // Throws NullPointerException when the node has no countryCode attribute; the XML form
        // must always carry it.
        setCountryCode(attributes.getNamedItem("countryCode").getNodeValue());
    }

    /***
     * Implementation of Comparable interface for support of sorting.  Uses
     * countryCode.
     * @param obj
     */
    public int compareTo(Object obj) throws ClassCastException {

        // Rejects any other type, including null, so sorting a mixed list fails instead of
        // ordering it.
        if (!(obj instanceof CountryVO)){
           throw new ClassCastException();
        }

        CountryVO vo = (CountryVO)obj;

        // Orders by country code only, so two countries with the same code compare as 0 whatever
        // their descriptions. A null code on either side throws NullPointerException.
        return getCountryCode().compareTo(vo.getCountryCode());
    }

    public List getAllDeliveryTypes() {
        return allDeliveryTypes;
    }

    public List getAllowedCustomerTypes(){
        return allowedCustomerTypes;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public List getCountryDeliveryTypes(){
        return countryDeliveryTypes;
    }

    public String getDistributorEmail(){
        return distributorEmail;
    }

    /***
     * Function to support IPromptable interface, used to provide identifying
     * key to prompt.
     * @return Returns key for the prompt identification.
     */
    public String getKey() {
        // The prompt key is the country code, so prompts for two countries sharing a code cannot
        // be told apart.
        return getCountryCode();
    }

    public void setAllDeliveryTypes(List allDeliveryTypes) {
        this.allDeliveryTypes = allDeliveryTypes;
    }

    public void setAllowedCustomerTypes(List allowedCustomerTypes) {
        this.allowedCustomerTypes = allowedCustomerTypes;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryDeliveryTypes(List countryDeliveryTypes){
        this.countryDeliveryTypes=countryDeliveryTypes;
    }

    public void setDistributorEmail(String distributorEmail){
        this.distributorEmail=distributorEmail;
    }

    /***
     * The XML representation of the country entity.
     * @param xmlDoc
     * @param xmlElement
     * @return Return the XML representation of this object.
     */
    public org.w3c.dom.Element toXML(Document xmlDoc,
            org.w3c.dom.Element xmlElement){

        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        // The base class writes its own content onto the new Country element before the code
        // attribute is set, so both end up on the same node.
        super.toXML(xmlDoc,xmlThis);
        xmlThis.setAttribute("countryCode",countryCode);
        xmlElement.appendChild(xmlThis);
        // Returns the parent element passed in, not the new Country element, so callers can keep
        // appending siblings to it.
        return xmlElement;
    }
}
