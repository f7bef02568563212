package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.AdminRuleHandler;
import com.melbevan.vcc.vida.bl.IAdminRuleHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the vida.ADMINRULE table
 * 
 */

public class AdminRuleHandlerEJB extends EJBBase implements SessionBean, IAdminRuleHandler {
   
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = 8083256026277655775L;

	/**
	 * Finds an admin rule record by the primary key
	 * 
	 * @return AdminRuleVO
	 * 
	 * @throws VidaException
	 */
    public AdminRuleVO findByPrimaryKey(String id) throws VidaException {
        // Returns whatever the handler returns for the id, including null.
        IAdminRuleHandler adminRuleHandler = getComponent();
        return adminRuleHandler.findByPrimaryKey(id);
    }

	/**
	 * Checks if an admin rule code exists in the VIDA adminrule table
	 * 
	 * @param  String
	 * @return boolean
	 * 
	 * @throws VidaException
	 */
    public boolean checkExistence(String id) throws VidaException{
        // Delegates to a fresh handler; this bean keeps no state.
        IAdminRuleHandler adminRuleHandler = getComponent();
        return adminRuleHandler.checkExistence(id);
    }
    
    /**
     * Each call makes a new AdminRuleHandler.
     */
    private IAdminRuleHandler getComponent() {
		return new AdminRuleHandler();
    }

    public void ejbCreate() {
    }
    public void ejbRemove() {
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    /**
     * Stores the context in EJBBase.
     */
    public void setSessionContext(SessionContext a_context) {
		setContext(a_context);
    }
}
