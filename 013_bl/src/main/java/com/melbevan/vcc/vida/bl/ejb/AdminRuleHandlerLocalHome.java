/*
 * Local home from which callers obtain AdminRuleHandlerLocal references to the admin rule session
 * bean.
 */
package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home interface of AdminRuleHandlerHome.
 */

public interface AdminRuleHandlerLocalHome extends EJBLocalHome {	

	public AdminRuleHandlerLocal create() throws CreateException;

}
