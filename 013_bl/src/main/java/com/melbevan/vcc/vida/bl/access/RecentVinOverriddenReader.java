package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentVinOverriddenDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVinOverriddenVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class RecentVinOverriddenReader {
private static Logger log = Logger.getLogger(RecentVinOverriddenReader.class);
	

	/**
	 * Returns the override row of one recent VIN id (null when it has none). SQLException is
	 * logged and converted to VidaException.
	 */
	public static RecentVinOverriddenVO getRecentVinOverriddenByRecentVinId(String recentVinId)
			throws VidaException
	{
		RecentVinOverriddenVO vo = null;
		try {
			// the recent VIN names its override row (fkRecentVinOverridden), which has an id of its own
			RecentVINVO recentVin = DAOFactory.singleton().getRecentVINDAO().findByPrimaryKey(recentVinId);
			if (recentVin != null && recentVin.getRecentVinOverridden() != null) {
				RecentVinOverriddenDAO dao = DAOFactory.singleton().getRecentVinOverriddenDAO();
				vo = dao.findById(recentVin.getRecentVinOverridden().getId());
			}

			
		
		} catch (SQLException sqle) {
			
			log.error("Problem reading recentVinsOverridden " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return vo;
	}
	
}
