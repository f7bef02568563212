package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A value object to store properties of a PULS request.
 */
public class PulsVO extends EntityVO
{	
	/**
	 * Status codes run from 0 to 4. These fields are static but not final, so any code can
	 * reassign them.
	 */
	public static int STATUS_NOT_KNOWN 		= 0;	
	public static int STATUS_STARTED 		= 1;
	public static int STATUS_NOT_STARTED 	= 2;
	public static int STATUS_STOPPED 		= 3;
	public static int STATUS_NOT_PROCESSED 	= 4;

	private String districtNumber   	= "";
	private String customerNumber 		= "";
	private String countryCode 			= "";
	private Date   startDate 			= null;
	private Date   endDate 				= null;
	private String godsReceiverName		= "";
	private Date   processedDate		= null;

	/**
	 * The status is never read from or written to XML, so it starts at 0 (STATUS_NOT_KNOWN) after
	 * parsing.
	 */
	private int status;

	public static final String NODE_NAME = "Puls"; 

	/**
	 * Default constructor.
	 */
	public PulsVO()
	{
	}

	/**
	 * Constructor to initialize object state from a XML node.
	 * 
	 * @param xmlNode					XML node describing valus of this object
	 * @throws VidaException		For parsing erors.
	 */
	public PulsVO(Node xmlNode) throws VidaException
	{
		// Call super class to process common tags
		super(xmlNode);
		
		// Get all attributes of this PULS node
		NamedNodeMap attrs = xmlNode.getAttributes();

		// countryCode, godsReceiverName, customerNumber and districtNumber are required
		// attributes; a missing one throws from getNodeValue on null.
		setCountryCode(attrs.getNamedItem("countryCode").getNodeValue());
		setGodsReceiverName(attrs.getNamedItem("godsReceiverName").getNodeValue());
		
		// Each date is optional and parsed in its own try block; any failure aborts the whole
		// parse with the same message key, whichever date was at fault.
		try
		{
			Node dateNode = attrs.getNamedItem("startDate");
			if (dateNode != null)
				setStartDate(DateHelper.parseDateAndTime(dateNode.getNodeValue()));
		}	
		catch(Exception e)
		{
			throw new VidaException("error.xmlparsing.dateformat");
		}
		
		try
		{
			Node dateNode = attrs.getNamedItem("endDate");
			if (dateNode != null)
				setEndDate(DateHelper.parseDateAndTime(dateNode.getNodeValue()));
		}	
		catch(Exception e)
		{
			throw new VidaException("error.xmlparsing.dateformat");
		}
		
		try
		{
			Node dateNode = attrs.getNamedItem("processedDate");
			if (dateNode != null)
				setProcessedDate(DateHelper.parseDateAndTime(dateNode.getNodeValue()));
		}	
		catch(Exception e)
		{
			throw new VidaException("error.xmlparsing.dateformat");
		}
		
		setCustomerNumber(attrs.getNamedItem("customerNumber").getNodeValue());
		setDistrictNumber(attrs.getNamedItem("districtNumber").getNodeValue());
	}

	/**
	 * Compares this object with another PulsVO by id.
	 * 
	 * @param anyobj					Object to compare to
	 * @return int						negative if this object is smaller, 0 if equal and positive if greater
	 * @throws ClassCastException		Thrown if the passed object is not of type PulsVO.
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object anyobj) throws ClassCastException
	{
		if ( !(anyobj instanceof PulsVO )) // type check
			throw new ClassCastException();

		PulsVO other = (PulsVO) anyobj; 
		
		// Orders by the id inherited from EntityVO; an object with a null id throws when it is
		// compared.
		return this.getId().compareTo(other.getId());
	}	
	
	public String getCountryCode()
	{
		return countryCode;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getDistrictNumber() {
		return districtNumber;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getGodsReceiverName() {
		return godsReceiverName;
	}

	public Date getProcessedDate() {
		return processedDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public int getStatus() {
		return status;
	}

	public void setCountryCode(String string)
	{
		countryCode = string;
	}

	public void setCustomerNumber(String string) 
	{
		customerNumber = string;
	}

	public void setDistrictNumber(String string) 
	{
		districtNumber = string;
	}

	public void setEndDate(Date date) 
	{
		endDate = date;
	}

	public void setGodsReceiverName(String string) 
	{
		godsReceiverName = string;
	}

	public void setProcessedDate(Date date) 
	{
		processedDate = date;
	}

	public void setStartDate(Date date) {
		startDate = date;
	}

	public void setStatus(int i)
	{
		status = i;
	}
	
	/**
	 * Exports this value object as XML.
	 * 
	 * @param xmlDoc XML document of a XML document builder
	 * @param xmlElement XML element to which this object should be attached
	 * @return the parent XML element with this object attached
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		// Create XML element
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		
		// Write base class information
		super.toXML(xmlThis);
		
		// Null dates are left out of the XML so that the constructor leaves them null when it
		// reads them back.
		if (getStartDate() != null)
			xmlThis.setAttribute("startDate"		  ,DateHelper.formatDateAndTime(getStartDate()));
		
		if (getEndDate() != null)
			xmlThis.setAttribute("endDate"		  ,DateHelper.formatDateAndTime(getEndDate()));

		if (getProcessedDate() != null)
			xmlThis.setAttribute("processedDate"   ,DateHelper.formatDateAndTime(getProcessedDate()));
		
		// The four string attributes are always written, which keeps the required-attribute reads
		// in the constructor working on round trip.
		xmlThis.setAttribute("customerNumber"	  ,getCustomerNumber());
		xmlThis.setAttribute("districtNumber"	  ,getDistrictNumber());		
		xmlThis.setAttribute("countryCode"		  ,getCountryCode());
		xmlThis.setAttribute("godsReceiverName"	  ,getGodsReceiverName());
		
		// Attach to parent
		xmlElement.appendChild(xmlThis);
		
		return xmlElement;
	}
}
