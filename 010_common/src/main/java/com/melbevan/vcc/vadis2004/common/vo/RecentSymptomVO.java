package com.melbevan.vcc.vadis2004.common.vo;

/**
 * A value object to store symptomCodes of a recent vin.
 */
public class RecentSymptomVO {
	
	private String fkRecentVin;
	private String symptomId;
	private String cscsymptom;
	private String jobno;
	
	public String getCscsymptom() {
		return cscsymptom;
	}

	public String getFkRecentVin() {
		return fkRecentVin;
	}

	/**
	 * @return the job number, or an empty string if none is set
	 */
	public String getJobno() {
		// A null job number is returned as an empty string so callers can use it without a null
		// check.
		if (jobno == null) {
			return "";
		}
		else {
			return jobno;
		}
		
	}

	public String getSymptomId() {
		return symptomId;
	}

	public void setCscsymptom(String string) {
		cscsymptom = string;
	}

	public void setFkRecentVin(String string) {
		fkRecentVin = string;
	}

	public void setJobno(String string) {
		jobno = string;
	}

	public void setSymptomId(String string) {
		symptomId = string;
	}

}
