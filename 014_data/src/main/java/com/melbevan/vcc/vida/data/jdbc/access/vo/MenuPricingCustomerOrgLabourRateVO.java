/*
 * Reuses the operation-price value object as is; compareTo defers to the parent, so these objects
 * order by id.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * MenuPricingCustomerOrgLabourRate Value Object
 */
public class MenuPricingCustomerOrgLabourRateVO extends MenuPricingVSTGOperationPriceVO
{

	static final long	serialVersionUID	= -3487652529881886871L;

	public MenuPricingCustomerOrgLabourRateVO ()
	{
		super();
	}

	public int compareTo (EntityVO obj) throws ClassCastException
	{
		return super.compareTo(obj);
	}

}
