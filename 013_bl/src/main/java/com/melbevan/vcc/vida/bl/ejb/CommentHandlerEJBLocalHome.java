package com.melbevan.vcc.vida.bl.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface of CommentHandlerEJB Session Bean 
 * 
 */
public interface CommentHandlerEJBLocalHome extends EJBLocalHome {
	
	/**
	 * The container supplies the local bean through this.
	 */
	public CommentHandlerEJBLocal create() throws CreateException;	
}
