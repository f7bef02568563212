package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a recent vin
 */
public class RecentVINVO extends EntityVO
{
	static final long serialVersionUID = -5197547325399787342L;
	
	private String		 VIN 		= "";
	private String		 chassisNumber 		= "";
	private String		 registrationNumber	= "";
	/**
	 * Unlike the other strings, this one starts as null.
	 */
	private String	 partnerGroup;
	/**
	 * Null means the VIN is not overridden; isVinOverridden depends on this.
	 */
	private RecentVinOverriddenVO     fkRecentVinOverridden    = null;
	private UserVO	 fkUser	  = null;
		
	public static final String NODE_NAME = "RecentVIN";

	public RecentVINVO()
	{
		super();
		fkUser = new UserVO();
	}
	
	/**
	 * Every attribute read here is required. fkRecentVinOverridden must be present even when it is
	 * empty, or the constructor throws.
	 */
	public RecentVINVO(Node xmlNode)
	throws VidaException
	{
		super(xmlNode);
		fkUser = new UserVO();
		
		NamedNodeMap attributes = xmlNode.getAttributes();
	
		setVIN(attributes.getNamedItem("VIN").getNodeValue());
		setChassisNumber(attributes.getNamedItem("chassisNumber").getNodeValue());
		setRegistrationNumber(attributes.getNamedItem("registrationNumber").getNodeValue());
		
		// Only the user's id is restored; the other user fields stay at their defaults.
		fkUser.setId(attributes.getNamedItem("fkUser").getNodeValue());
                String overriddenId = attributes.getNamedItem("fkRecentVinOverridden").getNodeValue();
                // an empty id means the VIN is not overridden
                if (overriddenId != null && !overriddenId.equals("")) {
                    // Only the id is filled in; the model, year, engine and transmission keys stay
                    // 0.
                    fkRecentVinOverridden = new RecentVinOverriddenVO();
                    fkRecentVinOverridden.setId(overriddenId);
                }
		setPartnerGroup(attributes.getNamedItem("partnerGroup").getNodeValue());
	}
        
        public boolean isVinOverridden() {
            if (fkRecentVinOverridden != null) {
                return true;
            } else {
                return false;
            }
        }
	
	/**
	 * Returns the VIN.
	 * @return String
	 */
	public String getVIN() {
		return VIN;
	}

	/**
	 * Sets the VIN.
	 * @param VIN The VIN to set
	 */
	public void setVIN(String VIN) {
		this.VIN = VIN;
	}

	/**
	 * Returns the ChassisNumber.
	 * @return String
	 */
	public String getChassisNumber() {
		return chassisNumber;
	}

	/**
	 * Sets the ChassisNumber.
	 * @param number The ChassisNumber to set
	 */
	public void setChassisNumber(String number) {
		chassisNumber = number;
	}
	
	/**
	 * Returns the RegistrationNumber.
	 * @return String
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	/**
	 * Sets the RegistrationNumber.
	 * @param number The RegistrationNumber to set
	 */
	public void setRegistrationNumber(String number) {
		registrationNumber = number;
	}
	
	/**
	 * Returns the PartnerGroup.
	 * @return String
	 */
	public String getPartnerGroup() {
		return partnerGroup;
	}
	/**
	 * Sets the partnerGroup.
	 * @param partnerGroup The partnerGroup
	 *  to set
	 */
	public void setPartnerGroup(String partnerGroup) {
		this.partnerGroup = partnerGroup;
	}
	/**
	 * Returns the fkUser.
	 * @return UserVO
	 */
	public UserVO getUser() {
		return fkUser;
	}

	/**
	 * Sets the fkUser.
	 * @param userVo The fkUser to set
	 */
	public void setUser(UserVO userVo) {
		fkUser = userVo;
	}
	
        public RecentVinOverriddenVO getRecentVinOverridden() {
            return fkRecentVinOverridden;
        }
        
        public void setRecentVinOverridden(RecentVinOverriddenVO vo) {
            fkRecentVinOverridden = vo;
        }
        
	/**
	 * Equality compares only the VIN, so records with the same VIN but different users or ids
	 * count as equal.
	 */
	public boolean equals(Object obj) 
	{
		if (obj != null  && obj instanceof RecentVINVO) {
			RecentVINVO vo = (RecentVINVO)obj;	
						
			if (!(getVIN().equals(vo.getVIN()) )) {
				return false;
			}
			return true;			
		}
		return false;			
	}
	
	public int hashCode()
	{
		return VIN == null ? 0 : VIN.hashCode();
	}
	
	public int compareTo(EntityVO obj) throws ClassCastException
    {
		// perform the ClassCastException check required by the Comparable
		// interface
		if (!(obj instanceof RecentVINVO))
			throw new ClassCastException();

		RecentVINVO vo = (RecentVINVO) obj;

		return getVIN().compareTo(vo.getVIN());
	}

	
	public Element toXML(Document xmlDoc, Element xmlElement)
        {
                Element xmlThis = xmlDoc.createElement(NODE_NAME);
                super.toXML(xmlThis);
                xmlThis.setAttribute("VIN", VIN);
                xmlThis.setAttribute("chassisNumber", chassisNumber);
                xmlThis.setAttribute("registrationNumber", registrationNumber);
                // Writes an empty string when the VIN is not overridden, which the XML constructor
                // reads back as not overridden.
                xmlThis.setAttribute("fkRecentVinOverridden",
                        fkRecentVinOverridden != null ? fkRecentVinOverridden.getId() : "");
                // Throws NullPointerException if setUser(null) was called.
                xmlThis.setAttribute("fkUser", fkUser.getId());
                // If partnerGroup was never set, null is passed through as the attribute value.
                xmlThis.setAttribute("partnerGroup", partnerGroup);
                xmlElement.appendChild(xmlThis);
                return xmlElement;
        }

	/**
	 * Ends with the label "VehicleProfileId: " and no value after it.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("Id: ");
		buffer.append(getId());
		buffer.append("\n");
		buffer.append("VIN: ");
		buffer.append(getVIN());
		buffer.append("\n");
		buffer.append("VehicleProfileId: ");
		return buffer.toString();
	}

}
