package com.melbevan.vcc.vadis2004.common.vo;

/**
 * Data object of the default services centers for independents.
 *
 */
public class IndependentDefaultSCVO
	extends EntityVO
{
	/**
	* Country of the default service center.
	*/
	private CountryVO countryVO = null;

	/**
	* Customer organization of the default service center.
	*/
	private CustomerOrgVO customerOrgVO = null;

	//  ************************* Constructors **************************************************
		/**
		 * Creates an empty IndependentDefaultSC object.
		 */
		public IndependentDefaultSCVO(){}

	//  ************************* METHODS *******************************************************

	// #METHOD: compareTo
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		if (!(o instanceof IndependentDefaultSCVO)) throw new ClassCastException();
		IndependentDefaultSCVO defSCVOObj = (IndependentDefaultSCVO)o;
		
		// objects with the same id are equal, all others compare as less
		int result = 0;
		String id = this.getId();
		// This gives no ordering: different ids always give -1 whichever side is first, so it only
		// serves as an equality test and does not suit sorting.
		if (id == null ? defSCVOObj.getId() != null : !id.equals(defSCVOObj.getId()))
		{
			result = -1;
		}
		return result;
	}
	
	// #METHOD: setCountryVO
	/**
	 * Sets the CountryVO to set Country Value Object depended with DefaultSC
	 *
	 * @param vo The country value object set for the default SC.
	 */
	public void setCountryVO(CountryVO vo)
	{
		countryVO = vo;
	}
	
	// #METHOD: getCountryVO
	/**
	 * Returns the countryVO set for the dependent defaultSC.
	 *
	 * @return CountryVO the countryVO set for the dependent defaultSC.
	 */
	public CountryVO getCountryVO()
	{
		// Lazy instantiation
		if (countryVO == null)
		{
			countryVO = new CountryVO();
		}
		return countryVO;
	}

	// #METHOD: setCustomerOrgVO
	/**
	 * Sets the CustomerOrgVO to set Customer Organization Value Object depended with DefaultSC
	 *
	 * @param vo The customer organization value object set for the default SC.
	 */
	public void setCustomerOrgVO(CustomerOrgVO vo)
	{
		customerOrgVO = vo;
	}

	// #METHOD: getCustomerOrgVO
	/**
	 * Returns the customerOrgVO set for the dependent defaultSC.
	 *
	 * @return CustomerOrgVO the Customer Organization Value set for the dependent defaultSC.
	 */
	public CustomerOrgVO getCustomerOrgVO()
	{
		// Lazy instantiation
		if (customerOrgVO == null)
		{
			customerOrgVO = new CustomerOrgVO();
		}
		return customerOrgVO;
	}

}
