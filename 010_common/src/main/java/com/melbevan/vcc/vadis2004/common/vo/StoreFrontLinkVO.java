/*
 * Links a country and a customer type to a store front system, and each of the three is created
 * empty on first access so callers never get null. Ordering and the prompt key use only the
 * inherited id, and the prompt description is always empty.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;

public class StoreFrontLinkVO extends EntityVO implements IPromptable, Comparable{

	private CountryVO countryVO;
	private CustomerTypeVO customerTypeVO;
	private StoreFrontSystemVO storeFrontSystemVO;

	/**
	 * Orders by id alone, so two links with the same id compare as 0 whatever their country, type
	 * or system.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if ( !( obj instanceof StoreFrontLinkVO ) )
			throw new ClassCastException();
		StoreFrontLinkVO entity = (StoreFrontLinkVO) obj;
	
		return this.getId().compareTo(entity.getId());
	}
	/**
	 * @return
	 */
	public CountryVO getCountryVO() {
		// Lazy creation also covers a field cleared by setCountryVO(null); the same pattern guards
		// the other two linked objects.
		if (countryVO == null){
			countryVO = new CountryVO();
		}
		return countryVO;
	}

	/**
	 * @return
	 */
	public CustomerTypeVO getCustomerTypeVO() {
		if (customerTypeVO == null){
			customerTypeVO = new CustomerTypeVO();
		}
		return customerTypeVO;
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
	 */
	public String getDescription() {
		return "";
	}
	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() {
		return getId();
	}

	
	/**
	 * @return
	 */
	public StoreFrontSystemVO getStoreFrontSystemVO() {
		if (storeFrontSystemVO == null){
			storeFrontSystemVO = new StoreFrontSystemVO();
		}
		return storeFrontSystemVO;
	}

	/**
	 * @param countryVO
	 */
	public void setCountryVO(CountryVO countryVO) {
		this.countryVO = countryVO;
	}

	/**
	 * @param typeVO
	 */
	public void setCustomerTypeVO(CustomerTypeVO typeVO) {
		customerTypeVO = typeVO;
	}

	/**
	 * @param systemVO
	 */
	public void setStoreFrontSystemVO(StoreFrontSystemVO systemVO) {
		storeFrontSystemVO = systemVO;
	}

}
