package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Recent VIN entry for a user; equality and ordering depend only on the VIN.
 */
public class RecentVINVO extends EntityVO
{
	private String VIN           = "";
	private String chassisNumber = "";
	
	private String registrationNumber   = "";
	
	/**
	 * Unlike the other strings this starts as null, so toXML passes null to setAttribute unless a
	 * value has been set.
	 */
	private String partnerGroup;
	
	/**
	 * Left null by the default constructor, and by the XML constructor when the attribute is
	 * absent; null means the VIN is not overridden, as isVinOverridden shows.
	 */
	private RecentVinOverriddenVO fkRecentVinOverridden = null;
	private UserVO fkUser                = null;
	
	public static final String NODE_NAME = "RecentVIN"; 
	
	/**
	 * Default constructor.
	 */
	public RecentVINVO()
	{
		fkUser = new UserVO();
	}
	
	/**
	 * Constructor to initialize object state from a XML node.
	 * 
	 * @param xmlNode				XML node describing valus of this object
	 * @throws VidaException		For parsing erors.
	 */
	public RecentVINVO(Node xmlNode) throws VidaException
	{
		// Call super class to process common tags
		super(xmlNode);
		
		fkUser = new UserVO();
		
		// Get all attributes of this RecentVIN node
		NamedNodeMap attrs = xmlNode.getAttributes();

		// VIN, chassisNumber, registrationNumber, fkUser and partnerGroup are required
		// attributes; fkRecentVinOverridden is optional.
		setVIN(attrs.getNamedItem("VIN").getNodeValue());
		setChassisNumber(attrs.getNamedItem("chassisNumber").getNodeValue());
		setRegistrationNumber(attrs.getNamedItem("registrationNumber").getNodeValue());
		
		fkUser.setId(attrs.getNamedItem("fkUser").getNodeValue());
		// fkRecentVinOverridden stays null when the attribute is absent.
		Node overriddenNode = attrs.getNamedItem("fkRecentVinOverridden");
		if (overriddenNode != null)
		{
			fkRecentVinOverridden = new RecentVinOverriddenVO();
			fkRecentVinOverridden.setId(overriddenNode.getNodeValue());
		}
		setPartnerGroup(attrs.getNamedItem("partnerGroup").getNodeValue());
	}
	
	/**
	 * Compares this object with another RecentVINVO by VIN.
	 * 
	 * @param anyobj					Object to compare to
	 * @return int						negative if this object is smaller, 0 if equal and positive if greater
	 * @throws ClassCastException		Thrown if the passed object is not of type RecentVINVO.
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object anyobj) throws ClassCastException
	{
		if ( !(anyobj instanceof RecentVINVO )) // type check
			throw new ClassCastException();

		RecentVINVO other = (RecentVINVO) anyobj; 
		
		return this.getVIN().compareTo(other.getVIN());
	}	
		
	/**
	 * Overriden equals implementation for the Collection class of Java
	 * to identify equal RecentVINVO objects.
	 */
	public boolean equals(Object obj) 
	{
		if(obj == null || !(obj instanceof RecentVINVO))
			return false;
			
		RecentVINVO compareVo = (RecentVINVO) obj;
		
		// equals is based on the VIN, while hashCode is not overridden here.
		if(getVIN().equals(compareVo.getVIN()))
			return true;
		else
			return false;
	}

	public String getChassisNumber()
	{
		return chassisNumber;
	}

	public String getPartnerGroup() {
		return partnerGroup;
	}

	public RecentVinOverriddenVO getRecentVinOverridden() 
	{
		return fkRecentVinOverridden;
	}
	
	public String getRegistrationNumber() 
	{
		return registrationNumber;
	}
	
	public UserVO getUser() 
	{
		return fkUser;
	}

	public String getVIN()
	{
		return VIN;
	}

	/**
	 * @return true if an overridden VIN is attached
	 */
	public boolean isVinOverridden()
	{
		return (fkRecentVinOverridden != null);
	}
	
	public void setChassisNumber(String string)
	{
		chassisNumber = string;
	}

	public void setPartnerGroup(String string) {
		partnerGroup = string;
	}

	public void setRecentVinOverridden(RecentVinOverriddenVO recentVinOverridden) 
	{
		fkRecentVinOverridden = recentVinOverridden;
	}

	public void setRegistrationNumber(String string)
	{
		registrationNumber = string;
	}

	public void setUser(UserVO userVo) 
	{
		fkUser = userVo;
	}

	public void setVIN(String string)
	{
		VIN = string;
	}
	
	public String toString()
	{
		StringBuffer strBfr = new StringBuffer();
		strBfr.append("Id: ");
		strBfr.append(getId());
		strBfr.append("\n");
		strBfr.append("VIN: ");
		strBfr.append(getVIN());
		strBfr.append("\n");
		// The label is appended with no value after it.
		strBfr.append("VehicleProfileId: ");
		
		return strBfr.toString();
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		// Create XML element
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		// Write base class information
		super.toXML(xmlThis);

		xmlThis.setAttribute("VIN"			 	  ,VIN);
		xmlThis.setAttribute("chassisNumber"      ,chassisNumber);
		xmlThis.setAttribute("registrationNumber" ,registrationNumber);
		// The overridden reference is written only when present, and only by its id.
		if (fkRecentVinOverridden != null)
			xmlThis.setAttribute("fkRecentVinOverridden",fkRecentVinOverridden.getId());
		xmlThis.setAttribute("fkUser"			  ,fkUser.getId());
		xmlThis.setAttribute("partnerGroup"		  ,partnerGroup);

		// Attach to parent
		xmlElement.appendChild(xmlThis);

		return xmlElement;
	}
}
