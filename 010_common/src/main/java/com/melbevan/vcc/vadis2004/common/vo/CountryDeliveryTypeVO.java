package com.melbevan.vcc.vadis2004.common.vo;

/**
 * <b>CountryDeliveryTypeVO</b> is the VO object for <b>CountryDeliveryType</b> 
 * domain entity. This class inherits from <code>EntityVO</code> 
 */
public class CountryDeliveryTypeVO extends EntityVO {
    
    private CountryVO countryVO = null; 
    private CustomerTypeVO customerTypeVO = null;
    private DeliveryTypeVO deliveryTypeVO = null;
	/**
	 * constructor
	 */
    public CountryDeliveryTypeVO() {
        // All three parts start as empty instances so compareTo and equals never meet a null part
        // unless a setter stores one.
        super();
        countryVO = new CountryVO();
        customerTypeVO = new CustomerTypeVO();
        deliveryTypeVO = new DeliveryTypeVO();
    }
    
	/**
	 *	Method for sorting, to compare by Country, Customer Type and
	 *  Delivery Type
	 */
	public int compareTo(Object obj) throws ClassCastException{
        if (!(obj instanceof CountryDeliveryTypeVO))
            throw new ClassCastException();
        CountryDeliveryTypeVO vo = (CountryDeliveryTypeVO) obj;
        int icompareResult = getCountryVO().compareTo(vo.getCountryVO());
        if ( icompareResult == 0 )
            icompareResult = getCustomerTypeVO().compareTo(
            		vo.getCustomerTypeVO());
		if ( icompareResult == 0 )
            icompareResult =  getDeliveryTypeVO().compareTo(
            		vo.getDeliveryTypeVO());
        return icompareResult;
    }
    
    /**
     * A CountryDelivery Type is equal to another object if it is of the same type
     * and has the same Country VO, CustomerType VO, DeliveryVO as the object
     * with which to compare.
     * @param obj is the object with which to compare.
     * @return <b>true</b> if the object type is (or extends)
     * CountryDeliveryTypeVO and Country, CustomerType and DeliveryType are the
     * same. Otherwise it returns <b>false</b>. 
     */
	public boolean equals( Object obj ) {
		if (!(obj instanceof CountryDeliveryTypeVO))
			return false;
		
		CountryDeliveryTypeVO vo = (CountryDeliveryTypeVO) obj;
		
		if (getCountryVO().equals(vo.getCountryVO())
		        && getCustomerTypeVO().equals(vo.getCustomerTypeVO())
				&& getDeliveryTypeVO().equals(vo.getDeliveryTypeVO()))
			return true;
		else
			return false;
	}

     /**
     * Returns the <b>countryVO</b> field
     * @return Returns the countryVO.
     */
    public CountryVO getCountryVO() {
        return countryVO;
    }
    
    /**
     * Returns the <b>customerTypeVO</b> field
     * @return Returns the customerTypeVO.
     */
    public CustomerTypeVO getCustomerTypeVO() {
        return customerTypeVO;
    }
    
    /**
     * Returns the <b>deliveryTypeVO</b> field
     * @return Returns the deliveryTypeVO.
     */
    public DeliveryTypeVO getDeliveryTypeVO() {
        return deliveryTypeVO;
    }    
    /**
     * Sets the <b>countryVO</b> field
     * @param countryVO The countryVO to set.
     */
    public void setCountryVO(CountryVO countryVO) {
        this.countryVO = countryVO;
    }
    
    /**
     * Sets the <b>customerTypeVO</b> field
     * @param typeVO The customerTypeVO to set.
     */
    public void setCustomerTypeVO(CustomerTypeVO typeVO) {
        customerTypeVO = typeVO;
    }
    
    /**
     * Sets the <b>deliveryTypeVO</b> field
     * @param typeVO The deliveryTypeVO to set.
     */
    public void setDeliveryTypeVO(DeliveryTypeVO typeVO) {
        deliveryTypeVO = typeVO;
    }
}
