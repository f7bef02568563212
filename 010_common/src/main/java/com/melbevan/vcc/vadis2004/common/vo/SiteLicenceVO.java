/*
 * Holds one site licence that ties a customer organisation to an AS configuration over a date
 * range, along with the paying transaction's ids and price, and maps it to and from a SiteLicence
 * DOM element. The XML constructor fills the fields from attributes and tolerates missing ones;
 * for the two linked objects it creates, it sets only their ids. toXML writes the same attributes
 * back. compareTo and the IPromptable methods getKey and getDescription read the linked
 * configuration and the dates, so those must be set before sorting or prompting.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SiteLicenceVO extends EntityVO implements IPromptable { 

	//start and end date
	private Date startDate = null;
	private Date endDate = null;
    /**
     * This field and asConfig are created empty by both constructors, and reading from XML sets
     * only their ids.
     */
    private CustomerOrgVO customerOrg = null; 
	private ASConfigVO asConfig = null;
    private String transactionId = "";
	private String transactionOrderLineId = "";
    /**
     * Stays 0 when the attribute is missing or is not a whole number.
     */
    private int transactionPaidPrice = 0;
    
    public static final String NODE_NAME = "SiteLicence"; 

	/**
	 * Constructor
	 */
	public SiteLicenceVO() {
		super();
	    customerOrg = new CustomerOrgVO();	
	    asConfig = new ASConfigVO();
	}

	/**
	 *  Constructor reading the XML node.
	 * @param pxmlNode
	 */
	public SiteLicenceVO(Node pxmlNode) throws VidaException {
		super(pxmlNode);
		customerOrg = new CustomerOrgVO();
		asConfig = new ASConfigVO();

        NamedNodeMap attributes = pxmlNode.getAttributes();
        Node attribute = null;
        
	    // Each transaction attribute is optional; a missing one leaves its field at the empty
	    // default.
	    attribute = attributes.getNamedItem("transactionId"); 
	    if (attribute != null)
	        setTransactionId( attribute.getNodeValue() );
	    
		attribute = attributes.getNamedItem("transactionOrderLineId"); 
		if (attribute != null)
			setTransactionOrderLineId( attribute.getNodeValue() );

        attribute = attributes.getNamedItem("transactionPaidPrice"); 
        if (attribute != null){
	        try {
                // An unparseable value such as 12.50 or an empty string falls back to 0 instead of
                // failing the whole read.
                setTransactionPaidPrice(Integer.parseInt(attribute.getNodeValue()));
	        } catch (Exception e) {
				setTransactionPaidPrice(0); 
			}	        
        }
	        
	    // Any date parse failure becomes a VidaException with a message key, and the original
	    // cause is dropped.
	    try {
	        attribute = attributes.getNamedItem("startDate"); 
	        if (attribute != null)
	            setStartDate(DateHelper.parseDateAndTime(attribute.getNodeValue()));
	        
	        attribute = attributes.getNamedItem("endDate"); 
	        if (attribute != null)
	            setEndDate(DateHelper.parseDateAndTime(attribute.getNodeValue()));
	    } catch (Exception e) {
	        throw new VidaException("error.xmlparsing.dateformat");   
	    }

	    // Any failure while setting the foreign ids is wrapped in a VidaException that carries
	    // only the original message.
	    try {
	        attribute = attributes.getNamedItem("fkCustomerOrg"); 
	        if (attribute != null)
	        	getCustomerOrg().setId( attribute.getNodeValue() );
		    
	        attribute = attributes.getNamedItem("fkAsConfig"); 
	        if (attribute != null)
	        	getASConfig().setId( attribute.getNodeValue() );
		    
	    } catch (Exception e) {
	        throw new VidaException(e.getMessage());  
	    }

	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) throws ClassCastException{
		// if ojbect is not a SiteLicenceVO
		if( !(obj instanceof SiteLicenceVO) ) {
			throw new ClassCastException();
		}

		SiteLicenceVO siteLicenceVO = (SiteLicenceVO)obj;
		
		// Orders by AS configuration first, then by start date within the same configuration; the
		// start-date step needs both start dates set.
		int icompareResult = this.getASConfig().compareTo( siteLicenceVO.getASConfig() );
		
		if (icompareResult==0){
			return this.getStartDate().compareTo( siteLicenceVO.getStartDate() );
		}else{
			return icompareResult;
		}
		
	}

	/**
	 * @return
	 */
	public ASConfigVO getASConfig() {
		return asConfig;
	}
	/**
	 * @return
	 */
	public CustomerOrgVO getCustomerOrg() {
		return customerOrg;
	}
	/**
	 * @return Returns the description.
	 */
	public String getDescription(){ 
		// The prompt text is the AS configuration's description; the licence has no text of its
		// own.
		return getASConfig().getDescription();
	} 
	
	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate() {
		return endDate;
	}
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() {
		// Builds the key as the formatted start date, " - ", then the formatted end date. If
		// either date is missing the key is the empty string, so all open-ended licences share one
		// key.
		if ((getStartDate()!=null)&&(getEndDate()!=null)){
			return (new StringBuffer(String.valueOf(DateHelper.formatDate(getStartDate()))))
								.append(" - ")
								.append(DateHelper.formatDate(getEndDate()))
								.toString();
		}else{
			return "";
		}
	}
	
	/**
	 * @return startDate.
	 */
	public Date getStartDate() {
		return startDate;
	}
	/**
	 * @return Returns the transactionId.
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @return Returns the transactionOrderLineId.
	 */
	public String getTransactionOrderLineId() {
		return transactionOrderLineId;
	}

    
	/**
	 * @return Returns the transactionPaidPrice.
	 */
    public int getTransactionPaidPrice() {
        return transactionPaidPrice;
    }
    
	/**
	 * @param config
	 */
	public void setASConfig(ASConfigVO config) {
		asConfig = config;
	}
	/**
	 * @param customerOrg
	 */
	public void setCustomerOrg(CustomerOrgVO customerOrg) {
		this.customerOrg = customerOrg;
	}
	/**
	 * @param plicenceEndDate The endDate to set.
	 */
	public void setEndDate( Date plicenceEndDate){ 
		this.endDate = plicenceEndDate;
	} 
	/**
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	/**
	 * @param pTransactionId The transactionId to set.
	 */
	public void setTransactionId( String pTransactionId){ 
		transactionId = pTransactionId;
	} 
	
	/**
	 * @param pTransactionOrderLineId The transactionOrderLineId to set.
	 */
	public void setTransactionOrderLineId( String pTransactionOrderLineId){ 
		transactionOrderLineId = pTransactionOrderLineId;
	} 

    
	/**
	 * @param paidPrice The transactionPaidPrice to set.
	 */
    public void setTransactionPaidPrice(int paidPrice){ 
        transactionPaidPrice = paidPrice;
    } 

	/**
	 * @see com.melbevan.vcc.vadis2004.common.vo.EntityVO#toXML(org.w3c.dom.Document,
	 *      org.w3c.dom.Element)
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		Element xmlThis = xmlDoc.createElement( NODE_NAME );
		
		super.toXML(xmlThis);
        // The transaction attributes are always written, so a licence read without them is written
        // back with the empty or zero defaults.
        xmlThis.setAttribute("transactionId", getTransactionId() );
        xmlThis.setAttribute("transactionOrderLineId", getTransactionOrderLineId() );
        xmlThis.setAttribute("transactionPaidPrice", String.valueOf( getTransactionPaidPrice() ));

		// Dates are written with their time part and are left out when null, which the XML
		// constructor reads back as a null date.
		if (getStartDate() != null)
			xmlThis.setAttribute("startDate", DateHelper.formatDateAndTime(getStartDate()));
		
		if (getEndDate() != null) 
			xmlThis.setAttribute("endDate", DateHelper.formatDateAndTime(getEndDate()));
		
		// An empty string is written when the object is missing or its id is empty, so the
		// fkCustomerOrg attribute is always present.
		if (getCustomerOrg() != null && !(getCustomerOrg().getId().equals(""))){
			xmlThis.setAttribute("fkCustomerOrg", getCustomerOrg().getId());
		}else{
			xmlThis.setAttribute("fkCustomerOrg", "");
		}
		
		// Applies the same rule as fkCustomerOrg to the AS configuration.
		if (getASConfig() != null && !(getASConfig().getId().equals(""))){
			xmlThis.setAttribute("fkAsConfig", getASConfig().getId());
		}else{
			xmlThis.setAttribute("fkAsConfig", "");
		}

		xmlElement.appendChild(xmlThis);

		// Returns the parent element that the new SiteLicence child was appended to.
		return xmlElement;
	}
	
}
