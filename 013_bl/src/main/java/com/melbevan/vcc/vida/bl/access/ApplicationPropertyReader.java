/*
 * Loads the application properties through the ApplicationPropertyDAO from the shared DAOFactory
 * singleton. Any SQLException is logged and replaced by the exception
 * DatabaseExceptionChecker.check builds, so callers deal only with VidaException.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.ApplicationPropertyDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;

import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ApplicationPropertyReader {
	 
	private static Logger log = Logger.getLogger(ApplicationPropertyReader.class); 

    
	public static Properties getApplicationProperty() throws VidaException{
		Properties answer = null;
		try {
			ApplicationPropertyDAO applicationPropertyDAO = DAOFactory.singleton().getApplicationPropertyDAO();
			
			answer = applicationPropertyDAO.getApplicationProperty();
		} catch (SQLException sql) {
			log.debug("error getting properties");
			log.debug("Error message: "+ sql.getMessage());	
			// The checker's result is thrown, so a failed read never reaches the return below.
			throw DatabaseExceptionChecker.check(sql);
		}
		return answer;	
				
	}
}
