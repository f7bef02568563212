/*
 * Pairs one recent-VIN record with its symptom collection. Both references start null unless the
 * VIN record is passed to the constructor.
 */
package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;

import java.util.Collection;

/**
 * Groups a recent VIN with its collection of recent symptoms.
 */
public class RecentVinAggregatVO 
{
	
	private RecentVINVO recentVINVO;
	private Collection recentSymptonColl;
	
		// Constructors
		
	public RecentVinAggregatVO() {};
	public RecentVinAggregatVO(RecentVINVO recentVINVO)
	{
		this.recentVINVO = recentVINVO;
	}
	
	
		// Accessor
	
	public Collection getRecentSymptonColl()
	{
		return this.recentSymptonColl;
	}
	
	public RecentVINVO getRecentVINVO()
	{
		return this.recentVINVO;
	}
	
	
	public void setRecentSymptonColl(Collection recentSymptonColl)
	{
		// A null argument is ignored, so once set, the collection can be replaced but never
		// cleared back to null. The given collection is stored by reference.
		if (recentSymptonColl != null) {
			this.recentSymptonColl = recentSymptonColl;
		}
	}
	
	public void setRecentVINVO(RecentVINVO aRecentVINVO)
	{
		this.recentVINVO = aRecentVINVO;
	}
}
