package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.GPSSPartNumberTranslationHandler;
import com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the VIDA.GPSSPARTNUMBERTRANSLATION table
 * 
 * 
 * 
 */
public class GPSSPartNumberTranslationHandlerEJB extends EJBBase implements SessionBean, IGPSSPartNumberTranslationHandler {
   
	/**
	 * Keep this fixed so serialized instances stay compatible.
	 */
	static final long serialVersionUID = -6674495274190308474L;

	/**
	 * Finds a part number translation record by the primary key
	 * 
	 * @param id
	 * @return GPSSPartNumberTranslationVO
	 * 
	 * @throws VidaException
	 */
    public GPSSPartNumberTranslationVO findByPrimaryKey(String id) throws VidaException {
        // Returns the handler's result for the id, including null.
        IGPSSPartNumberTranslationHandler gpssPartNumberTranslationHandler = getComponent();
        return gpssPartNumberTranslationHandler.findByPrimaryKey(id);
    }

    /**
     * Inserts a new record in the GPSSPARTNUMBERTRANSLATION table
     * 
     * @param   GPSSPartNumberTranslationVO  Value object to insert
     * @return  GPSSPartNumberTranslationVO  Inserted value object
     * 
     * @throws VidaException
     */	
    public GPSSPartNumberTranslationVO insert(GPSSPartNumberTranslationVO gpssPartNumberTranslationVO) throws VidaException{
        // A fresh handler is made per call, so the bean holds no state.
        IGPSSPartNumberTranslationHandler gpssPartNumberTranslationHandler = getComponent();
        return gpssPartNumberTranslationHandler.insert(gpssPartNumberTranslationVO);        

    }

    /**
     * Updates a part number translation record
     * 
     * @param   GPSSPartNumberTranslationVO  Value object used to update record
     * @return  GPSSPartNumberTranslationVO  Updated value object       
     * 
     * @throws VidaException
     */
    public GPSSPartNumberTranslationVO update(GPSSPartNumberTranslationVO gpssPartNumberTranslationVO) throws VidaException{
        // The returned object comes from the handler, not from the argument.
        IGPSSPartNumberTranslationHandler gpssPartNumberTranslationHandler = getComponent();
        return gpssPartNumberTranslationHandler.update(gpssPartNumberTranslationVO);
    }
    
    /**
     * Deletes GPSSPartNumberTranslation records for the given customer org
     *
     * 
     * @throws VidaException
     */ 
    public void deleteAll(CustomerOrgVO customerOrgVO) throws VidaException {
        // Only rows tied to the given customer org are removed, per the interface method name.
        IGPSSPartNumberTranslationHandler gpssPartNumberTranslationHandler = getComponent();
        gpssPartNumberTranslationHandler.deleteAll(customerOrgVO);
    }

  
    /**
     * Each call makes a new GPSSPartNumberTranslationHandler.
     */
    private IGPSSPartNumberTranslationHandler getComponent() {
		return new GPSSPartNumberTranslationHandler();
    
    }

    public void ejbCreate() {
    }
    public void ejbRemove() {
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    public void setSessionContext(SessionContext a_context){
    }
}
