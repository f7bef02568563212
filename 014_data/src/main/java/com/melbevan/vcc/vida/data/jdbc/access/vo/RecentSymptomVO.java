package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * Holds one symptom recorded against a recent VIN.
 */
public class RecentSymptomVO {

	private String fkRecentVin;
	private String symptomId;
	private String cscsymptom;
	private String jobno;
	/**
	 * @return Returns the cscsymptom.
	 */
	public String getCscsymptom() {
		return cscsymptom;
	}
	/**
	 * @return Returns the fkRecentVin.
	 */
	public String getFkRecentVin() {
		return fkRecentVin;
	}
	/**
	 * @return Returns the jobno.
	 */
	public String getJobno() {
		// A null job number is returned as an empty string, so callers never see null. The other
		// getters can return null.
		if(jobno == null)
            return "";
        return jobno;
	}
	/**
	 * @return Returns the symptomId.
	 */
	public String getSymptomId() {
		return symptomId;
	}
	/**
	 * @param string The cscsymptom to set.
	 */
	public void setCscsymptom(String string) {
		cscsymptom = string;
	}
	/**
	 * @param string The fkRecentVin to set.
	 */
	public void setFkRecentVin(String string) {
		fkRecentVin = string;
	}
	/**
	 * @param string The jobno to set.
	 */
	public void setJobno(String string) {
		jobno = string;
	}
	/**
	 * @param string The symptomId to set.
	 */
	public void setSymptomId(String string) {
		symptomId = string;
	}
}
