package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.CountryHandler;
import com.melbevan.vcc.vida.bl.ICountryHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * 
 * Stateless session bean for performing operations on the vida.country table
 * 
 * 
 * 
 */
public class CountryHandlerEJB extends EJBBase implements SessionBean {
  	/**
  	 * This bean does not declare ICountryHandler, but it has the same methods and passes each call
  	 * straight to a CountryHandler.
  	 */
  	static final long serialVersionUID = 3051059381643159374L;

  	/**
  	 * Finds a country record by the primary key
  	 * 
  	 * @return CountryVO
  	 * 
  	 * @throws VidaException
  	 */ 
    public CountryVO findByPrimaryKey(String id) throws VidaException{
        // Returns the handler's result for the id, including null.
        ICountryHandler countryHandler = getComponent();
        return countryHandler.findByPrimaryKey(id);
    }

  	/**
  	 * Inserts a new record in the country table
  	 * 
  	 * @return CountryVO
  	 * 
  	 * @throws VidaException
  	 */	
    public CountryVO insert(CountryVO countryVO) throws VidaException{
    	// A fresh handler is made per call, so the bean holds no state.
    	ICountryHandler countryHandler  = getComponent();
    	return countryHandler.insert(countryVO);
    }
    
     /**
      * Updates a country record
      * 
      * @return CountryVO
      * 
      * @throws VidaException
      */
    public CountryVO update(CountryVO countryVO) throws VidaException{
    	ICountryHandler countryHandler  = getComponent();
    	return countryHandler.update(countryVO);
    }
    
    /**
	 * Deletes the country record
	 * 
	 * @param   CountryVO   Value object of the record to delete
	 * 
	 * @throws VidaException
	 */ 
    public void delete(CountryVO countryVO) throws VidaException{
    	// Delegates deletion to a fresh handler.
    	ICountryHandler countryHandler  = getComponent();
    	countryHandler.delete(countryVO);
    }    

    /**
	 * Checks the existence of a country record
	 * 
	 * @param   String countryCode
	 * 
	 * @throws VidaException
	 */ 
    public boolean  checkExistence(String id) throws VidaException{
    	// Returns true only when the handler finds the country code.
    	ICountryHandler countryHandler  = getComponent();
    	return countryHandler.checkExistence(id);
    }
    
    /**
     * Each call makes a new CountryHandler.
     */
    private ICountryHandler getComponent() {
		return new CountryHandler();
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
