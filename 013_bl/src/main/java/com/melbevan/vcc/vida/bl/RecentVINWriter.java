/*
 * Deletes a user's recent-VIN entries from the database with one DAO call for each vehicle spec in
 * the given list, and logs each removal.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentVINDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class RecentVINWriter {
	private static Logger log = Logger.getLogger(RecentVINWriter.class);
    
	public boolean deleteRecentVIN(UserVO userVO, ArrayList vehicleSpecList){
		try {
			// A null list deletes nothing. Each element must be a VehicleSpecVO, or the cast
			// throws and the exception is caught below.
			if (vehicleSpecList!=null){
				Iterator iter = vehicleSpecList.iterator();
				RecentVINDAO recentVinDAO = DAOFactory.singleton().getRecentVINDAO();
				while (iter.hasNext()){
					VehicleSpecVO vehicleSpec = (VehicleSpecVO)iter.next();
					recentVinDAO.deleteByUserAndVin(userVO, vehicleSpec.getVin());
					log.debug("Removed recent VIN in DB: " + vehicleSpec.getVin());
				}
			}
		} catch (Exception e) {
			// Any failure, including a failed cast, is only logged here and not rethrown, so
			// entries after the failing one are left in place.
			log.error("Exception caught when removing recent VIN in: ", e);
		}
		return false;
	}
}
