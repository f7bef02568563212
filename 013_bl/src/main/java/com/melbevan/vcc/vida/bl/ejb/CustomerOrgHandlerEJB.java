package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.CustomerOrgHandler;
import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the VIDA.CUSTOMERORG table
 * 
 * 
 * 
 */
public class CustomerOrgHandlerEJB extends EJBBase implements SessionBean, ICustomerOrgHandler {
   
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = -3667069220003544900L;

	/**
	 * Finds a customer org record by the primary key
	 * 
	 * @return CustomerOrgVO
	 * 
	 * @throws VidaException
	 */
    public CustomerOrgVO findByPrimaryKey(String id) throws VidaException {
        // Returns the handler's result for the id, including null.
        ICustomerOrgHandler handler = getComponent();
        return handler.findByPrimaryKey(id);
    }

    /**
     * Inserts a new record in the CUSTOMERORG table
     * 
     * @param   CustomerOrgVO  Value object to insert
     * @return  CustomerOrgVO  Inserted value object
     * 
     * @throws VidaException
     */	
    public CustomerOrgVO insert(CustomerOrgVO vo) throws VidaException {
        // A fresh handler is made per call, so the bean holds no state.
        ICustomerOrgHandler handler = getComponent();
        return handler.insert(vo);
    }

    /**
     * Updates a customer org record
     * 
     * @param   CustomerOrgVO  Value object used to update record
     * @return  CustomerOrgVO  Updated value object       
     * 
     * @throws VidaException
     */
    public CustomerOrgVO update(CustomerOrgVO vo) throws VidaException {
        ICustomerOrgHandler handler = getComponent();
        return handler.update(vo);
    }
    
    /**
     * Deletes the customer org record
     * 
     * @param   CustomerOrgVO   Value object containing primary key to delete record
     * 
     * @throws VidaException
     */ 
    public void delete(CustomerOrgVO vo) throws VidaException {
        // Only the primary key in the object is needed to pick the row.
        ICustomerOrgHandler handler = getComponent();
        handler.delete(vo);
    }
    
    /**
     * Removes every customer org row through the handler; it takes no filter.
     */
    public void deleteAll() throws VidaException {
        ICustomerOrgHandler handler = getComponent();
        handler.deleteAll();
    }

    /**
     * Each call makes a new CustomerOrgHandler.
     */
    private ICustomerOrgHandler getComponent() {
		return new CustomerOrgHandler();
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {}
    
    public void ejbActivate() {}
    
    public void ejbPassivate() {}

    /**
     * Stores the context in EJBBase.
     */
    public void setSessionContext(SessionContext a_context) {
		setContext(a_context);
    }
}
