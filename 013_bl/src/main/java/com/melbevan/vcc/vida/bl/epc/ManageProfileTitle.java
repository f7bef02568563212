/*
 * Looks up the full profile titles for one component id through the shared EpcDAOFactory's
 * component-condition DAO, returning the DAO's collection as is and turning any SQLException into
 * the exception built by DatabaseExceptionChecker.
 */
package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;

import java.sql.SQLException;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ManageProfileTitle {
	Logger log = Logger.getLogger(ManageProfileTitle.class);

	/**
	 * @param componentId
	 * @return full profile titles for given component Id 
	 * @throws VidaException
	 */
	public static Collection<String> findFullTitleByComponent(String componentId) throws VidaException {
		
		EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
		Collection<String> fullTitles = null;
		
		try {
			fullTitles = epcDAOFactory.getComponentConditionDAO().fullProfileTitle(componentId);
		}
		
		catch (SQLException se) {
			// The checker's result is thrown in place of the SQLException, since the method
			// declares only VidaException.
			throw DatabaseExceptionChecker.check(se);
		}
		
		return fullTitles;
	}
}
