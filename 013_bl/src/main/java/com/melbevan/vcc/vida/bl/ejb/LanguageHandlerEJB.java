package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ILanguageHandler;
import com.melbevan.vcc.vida.bl.LanguageHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the vida.LANGUAGE table
 * 
 * 
 * 
 */
public class LanguageHandlerEJB extends EJBBase implements SessionBean{
  
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = 1483261661100555726L;

	/**
	 * Finds a Language record by the primary key
	 * 
	 * @return LanguageVO
	 * 
	 * @throws VidaException
	 */ 
    public LanguageVO findByPrimaryKey(String id) throws RemoteException, VidaException {
        // Returns the handler's result for the id, including null.
        ILanguageHandler handler = getComponent();
        return handler.findByPrimaryKey(id);
    }

  	/**
  	 * Inserts a new record in the LANGUAGE table
  	 * 
  	 * @return LanguageVO
  	 * 
  	 * @throws VidaException
  	 */	
    public LanguageVO insert(LanguageVO vo) throws RemoteException, VidaException {
    	
    	// The success flag lets the finally block spot any thrown exception, checked or unchecked,
    	// without catching it, so the transaction is marked for rollback while the exception still
    	// reaches the caller.
    	boolean success = false;
    	LanguageVO answer = null;
    	try{
		    ILanguageHandler handler  = getComponent();
		    answer = handler.insert(vo);
		    success = true;
    	} finally{
    		if (!success){
    			context.setRollbackOnly();
    		}
    	}
    	return answer;
    }
    
     /**
      * Updates a Language record
      * 
      * @return LanguageVO
      * 
      * @throws VidaException
      */
    public LanguageVO update(LanguageVO vo) throws RemoteException, VidaException {
    	
    	// Same pattern as insert: any failure marks the transaction for rollback and then passes
    	// on.
    	boolean success = false;
    	LanguageVO answer = null; 
    	try{
		    ILanguageHandler handler  = getComponent();
		    answer = handler.update(vo);
		    success = true;
    	} finally{
    		if (!success){
    			context.setRollbackOnly();
    		}
    	}
    	return answer;
    }
    
    /**
     * Each call makes a new LanguageHandler.
     */
    private ILanguageHandler getComponent() {
    	return new LanguageHandler();
    }    

    /**
	 * Inserts the given languages, marking the transaction for rollback on failure
	 * 
	 * @throws VidaException
	 */ 
    public void insertNew(List languageList) throws RemoteException, VidaException{
	    // If any insert in the list fails, the whole transaction is marked for rollback, so partly
	    // inserted languages are not committed.
	    boolean success = false;
    	try {
    		ILanguageHandler handler  = getComponent();
    		handler.insertNew(languageList); 
		success = true;
		} finally{
		    if (!success){
		        context.setRollbackOnly();
		    }
		}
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
     * The context must be set here, because the rollback paths above call it.
     */
    public void setSessionContext(SessionContext a_context) {
		setContext(a_context);
    }
}
