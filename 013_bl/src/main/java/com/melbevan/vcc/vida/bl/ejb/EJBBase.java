package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.EJBContext;

/**
 * Shared base for the session beans, holding the EJBContext the container hands over.
 */
public class EJBBase{
	
	// The EJBContext for this EJBean
	protected EJBContext context = null;
	
	/**
	 * Sets the EJBContext for this EJBean
	 * 
	 * @param  context  The EJBContext for this EJBean
	 * 
	 */ 
	protected void setContext(EJBContext context) {
		// Stays null until the container calls setSessionContext.
		this.context = context;
	}
	
}
