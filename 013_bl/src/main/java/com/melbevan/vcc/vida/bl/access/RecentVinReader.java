/*
 * Reads recent VIN records through the RecentVINDAO from the DAOFactory singleton, either all of
 * one user's records or the single record for a user and VIN pair. Both methods log an
 * SQLException at error level and throw what DatabaseExceptionChecker.check returns.
 * RecentVinHandler builds on getRecentVinsByUser and accepts a null list from it.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentVINDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class RecentVinReader {

	private static Logger log = Logger.getLogger(RecentVinReader.class);

	/**
	 * get the recent VINs by user
	 * @param fkUserId the user id
	 * @return list of recent VINs of the user
	 */
	public static List getRecentVinsByUser(String fkUserId)
			throws VidaException
	{
		List answer = null;

		try {
			RecentVINDAO dao = DAOFactory.singleton().getRecentVINDAO();
			answer = dao.findAllByUser(fkUserId);

		
		} catch (SQLException sqle) {
			
			log.error("Problem reading recentVin: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
	}
	
	
	/**
	 * Returns whatever findByUserAndVin yields, which is null when the DAO finds nothing. Nothing
	 * is logged for a missing record, only for a database error.
	 */
	public static RecentVINVO getRecentVinByUserAndVin(String userId, String vin)
			throws VidaException
	{
		RecentVINVO answer = null;

		try {
			RecentVINDAO dao = DAOFactory.singleton().getRecentVINDAO();
			answer = dao.findByUserAndVin(userId, vin);

			
		
		} catch (SQLException sqle) {
			
			log.error("Problem reading recentVin: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
	}   
}
