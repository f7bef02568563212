package com.melbevan.vcc.vadis2004.common.vo;

/**
 * Value object which represents the properties of independents.
 *
 */
public class IndependentPropertiesVO
extends EntityVO
{
	/**
	 * Creates an empty IndependentPropertiesVO object.
	 */
	public IndependentPropertiesVO() 
 	{}
	
	// #METHOD: compareTo  
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		if (!(o instanceof IndependentPropertiesVO)) throw new ClassCastException();  
		IndependentPropertiesVO independentPropBO = (IndependentPropertiesVO)o;
		
		// objects with the same id are equal, all others compare as less
		int result = 0;
		String id = this.getId();
		// Like IndependentDefaultSCVO, unequal ids give -1 either way, so this is not a consistent
		// sort order.
		if (id == null ? independentPropBO.getId() != null : !id.equals(independentPropBO.getId()))
		{ 
		   	result = -1;			 
		}
		return result;
	}
	
	//#FIELD: prefix
	/**
	 * Prefix of this record.
	 */
	private String prefix = "";
 
	// #METHOD: getPrefix
	
	/**
	 * Returns the prefix for this record.
	 *
	 * @return the prefix for this record.
	 */
	public String getPrefix()
	{
		return this.prefix;
	}
	
	// #METHOD: setPrefix
	
	/**
	 * Sets the prefix for this record.
	 *
	 * @param aPrefix - prefix for this record.
	 */
	public void setPrefix(String aPrefix)
	{
		this.prefix = aPrefix;
	}
	
	//#FIELD: district
	/**
	 * District of the independent.
	 */
	private String district = "";
 
 	public String getDistrict()
	{
 		return this.district;
	}
	
	public void setDistrict(String aDistrict)
	{
		this.district = aDistrict;
	}
	
	//#FIELD: customer
	/**
	 * Customer of the independent.
	 */
	private String customer = "";
 
	public String getCustomer()
	{
 		return this.customer;
	}
	
	public void setCustomer(String aCustomer)
	{
		this.customer = aCustomer;
	}
	
	//#FIELD: lastUsedID
	/**
	 * Last used ID (customer number) of the independent.
	*/
	private int lastUsedId = 0;
 
	public int getLastUsedId()
	{
 		return this.lastUsedId;
	}
	
	public void setLastUsedId(int aId)
	{
		this.lastUsedId = aId; 
	}	
}
