/*
 * Returns the recent symptoms stored for one recent VIN id through the RecentSymptomDAO, and
 * RecentVinHandler calls it once per recent VIN. An SQLException is logged at error level and
 * replaced by the result of DatabaseExceptionChecker.check.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentSymptomDAO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class RecentSymptomReader {
	private static Logger log = Logger.getLogger(RecentSymptomReader.class);
	
	public static List getRecentSymptomsByRecentVinId(String recentVinId)
			throws VidaException
	{
		List answer = null;

		try {
			RecentSymptomDAO dao = DAOFactory.singleton().getRecentSymptomDAO();
			answer = dao.getRecentSymtomListByRecentVinId(recentVinId);

		
		} catch (SQLException sqle) {
			
			log.error(" Problem reading recentSymptoms " + sqle.getMessage());
			
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
	}
	
	

}
