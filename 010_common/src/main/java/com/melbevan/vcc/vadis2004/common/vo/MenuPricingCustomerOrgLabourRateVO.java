package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This vo represents MenuPricingCustomerOrgLabourRate entity. 
 *
 * It is a MenuPricingVSTGOperationPriceVO for the operation price related
 * to the labour rate and customer org.
 */
public class MenuPricingCustomerOrgLabourRateVO extends MenuPricingVSTGOperationPriceVO {

    
    public MenuPricingCustomerOrgLabourRateVO(){
        super();
    }
    
    /**
     * Implementation is MenuPricingVSTGOperationPriceVO.compareTo()
     * @param   obj the object to compare to this one.
     * @return  < 0  this object is less than the argument object
     *			>0 this object is greater of the argument object
     *			==0 the two objects are equal
     */
    public int compareTo(Object obj) throws ClassCastException {
        // Ordering is by id only, exactly as in the superclass; the labour rate and customer org
        // play no part.
        return super.compareTo(obj);
    }

}
