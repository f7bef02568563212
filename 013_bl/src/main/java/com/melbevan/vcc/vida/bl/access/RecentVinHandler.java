/*
 * Builds, for one user, a collection of RecentVinAggregatVO objects, each wrapping one recent VIN
 * together with its symptom list. It reads the user's VINs through RecentVinReader, then calls
 * RecentSymptomReader once per VIN, so a user with three recent VINs costs four reads. Result
 * order follows the reader's list.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.bl.vo.RecentVinAggregatVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RecentVinHandler {
	
	public static Collection getRecentVinAggregat(String fkUserId)throws  VidaException
	{
		List recentVINVOList = RecentVinReader.getRecentVinsByUser(fkUserId);
		
		Collection answer = new ArrayList();
		
		// A null list from the reader gives an empty collection, not null.
		if(recentVINVOList!=null) {
			for (Iterator iterator = recentVINVOList.iterator(); iterator
					.hasNext();) {
				RecentVINVO recentVINVO = (RecentVINVO) iterator.next();
				RecentVinAggregatVO recentVinAggregatVO = new RecentVinAggregatVO(recentVINVO);
				
				
				List recentSymptomList = RecentSymptomReader.getRecentSymptomsByRecentVinId(recentVINVO.getId());
				
				recentVinAggregatVO.setRecentSymptonColl(recentSymptomList);
				
				
				answer.add(recentVinAggregatVO);	
			}
		

		
		}
		return answer;
	}

}
