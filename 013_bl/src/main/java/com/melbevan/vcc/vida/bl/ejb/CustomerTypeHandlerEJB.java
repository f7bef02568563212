package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.CustomerTypeHandler;
import com.melbevan.vcc.vida.bl.ICustomerTypeHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the VIDA.CUSTOMERTYPE table
 * 
 *
 */
public class CustomerTypeHandlerEJB extends EJBBase implements SessionBean, ICustomerTypeHandler {
   
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = 5819610091756812845L;

	/**
	 * Finds a customer type record by the primary key
	 * 
	 * @throws VidaException
	 */
    public CustomerTypeVO findByPrimaryKey(String id) throws VidaException{
        // Returns the handler's result for the id, including null.
        ICustomerTypeHandler handler = getComponent();
        return handler.findByPrimaryKey(id);
    }

    /**
     * Inserts a customer Type using Ejb
     * 
     */ 
    public CustomerTypeVO insert(CustomerTypeVO vo) throws VidaException{
        // A fresh handler is made per call, so the bean holds no state.
        ICustomerTypeHandler handler  = getComponent();
        return handler.insert(vo);
    }
    
    
    /**
     * Update a customer Type using Ejb 
     */
    public CustomerTypeVO update(CustomerTypeVO vo) throws VidaException{
        ICustomerTypeHandler handler  = getComponent();
        return handler.update(vo);
    }
    
    /**
     * Each call makes a new CustomerTypeHandler.
     */
    private ICustomerTypeHandler getComponent() {
		return new CustomerTypeHandler();
    }
    
    public void ejbCreate() {}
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
