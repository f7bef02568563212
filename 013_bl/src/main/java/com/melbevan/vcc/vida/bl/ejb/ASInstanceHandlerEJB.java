package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ASInstanceHandler;
import com.melbevan.vcc.vida.bl.IASInstanceHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the vida.ASINSTANCE table
 * 
 * 
 * 
 */
public class ASInstanceHandlerEJB extends EJBBase implements SessionBean, IASInstanceHandler {
   
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = -1507436904818326333L;

	/**
	 * Inserts a new record in the ASINSTANCE table
	 * 
	 * @param   ASInstanceVO  Value object to insert
	 * @return  ASInstanceVO  Inserted value object
	 * 
	 * @throws VidaException
	 */	
    public ASInstanceVO insert(ASInstanceVO vo) throws VidaException {
        // A new ASInstanceHandler is made per call, so the bean holds no state between calls.
        IASInstanceHandler handler = getComponent();
        return handler.insert(vo);
    }

    /**
     * Updates an ASINSTANCE record
     * 
     * @param   ASInstanceVO  Value object used to update record
     * @return  ASInstanceVO  Updated value object       
     * 
     * @throws VidaException
     */
    public ASInstanceVO update(ASInstanceVO vo) throws VidaException {
        // Delegates to a fresh handler; the returned object comes from the handler, not from the
        // argument.
        IASInstanceHandler handler = getComponent();
        return handler.update(vo);
    }
    
    /**
     * Deletes the ASINSTANCE record
     * 
     * @param   ASInstanceVO   Value object containing primary key to delete record
     * 
     * @throws VidaException
     */ 
    public void delete(ASInstanceVO vo) throws VidaException {
    	IASInstanceHandler handler = getComponent();
    	// Only the primary key in the object is needed to pick the row.
    	handler.delete(vo);
    }

    /**
     * Each call makes a new instance; nothing is pooled or shared.
     */
    private IASInstanceHandler getComponent() {
		return new ASInstanceHandler();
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
     * Stores the context in EJBBase for later use by subclasses.
     */
    public void setSessionContext(SessionContext a_context) {
		setContext(a_context);
    }
}
