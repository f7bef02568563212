/*
 * Carries a symptom selection (job number, symptom id, csc id and recent-VIN id) and converts to
 * and from RecentSymptomVO. The copy constructor and remap move the same four fields in opposite
 * directions, so remap(new SymptomSessionVO(v)) yields a new object holding v's four values.
 */
package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;

import org.apache.log4j.Logger;

public class SymptomSessionVO 
{
	// Log4J Logger
	private static Logger log = Logger.getLogger(SymptomSessionVO.class);
	
	String jobNo;
	String symptomId;
	String cscId;
	String recentVinId;
	
	/**
	 * Sets only symptomId and cscId; jobNo and recentVinId stay null until their setters are
	 * called.
	 */
	public SymptomSessionVO(String symptomId, String cscId) 
	{
		this.symptomId	= symptomId;
		this.cscId		= cscId;
		
		log.debug("SymptomSessionForm populated with"+symptomId+" and "+cscId);		
	}
	
	/**
	 * The argument must be non-null, since its getters are called directly.
	 */
	public SymptomSessionVO(RecentSymptomVO recentSymptonVO)
	{
		this.cscId		= recentSymptonVO.getCscsymptom();
		this.jobNo		= recentSymptonVO.getJobno();
		this.recentVinId= recentSymptonVO.getFkRecentVin();
		this.symptomId	= recentSymptonVO.getSymptomId();
    }
	
	
	/**
	 * Builds a fresh RecentSymptomVO on each call, so changing the result does not alter this
	 * object's fields.
	 */
	public RecentSymptomVO remap()
	{
		RecentSymptomVO answer = new RecentSymptomVO();
		answer.setCscsymptom(getCscId());
		answer.setFkRecentVin(getRecentVinId());
		answer.setJobno(getJobNumber());
		answer.setSymptomId(getSymptomId());
		return answer;
	}
	
	public String getJobNumber() 
	{
		return jobNo;
	}

	public void setJobNumber(String jobNo) 
	{
		this.jobNo = jobNo;
	}

	public String getSymptomId() 
	{
		return symptomId;
	}

	public void setSymptomId(String symptomId)
	{
		this.symptomId = symptomId;
	}
	
	public String getCscId()
	{
		return cscId;
	}

	public void setCscId(String cscId) 
	{
		this.cscId = cscId;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\njobNo="); sb.append(jobNo);
		sb.append("\nsymptomId="); sb.append(symptomId);
		sb.append("\ncscId="); sb.append(cscId);
		sb.append("\nrecentVinId"); sb.append(recentVinId);
		
		return sb.toString();
	}

	public String getRecentVinId() 
	{
		return recentVinId;
	}

	public void setRecentVinId(String recentVinId) 
	{
		this.recentVinId = recentVinId;
	}
}
