package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * The job number is optional; when the single-argument constructor is used it stays null.
 */
public class RecentSymptomFromCodeQueryVO {
	
	// Member Variables
	private String cscCode;
	private String jobNumber;
	
	/**
	 * Constructor
	 * 
	 * @param cscCode - Input Parameter
	 */
	public RecentSymptomFromCodeQueryVO(String cscCode)
	{
		this.cscCode = cscCode;
	}
	
	/**
	 * Constructor
	 *  
	 * @param cscCode - The CSC code
	 * @param jobNumber - The job number
	 */
	public RecentSymptomFromCodeQueryVO(String cscCode, String jobNumber)
	{
		this.cscCode = cscCode;
		this.jobNumber = jobNumber;
	}

	/**
	 * @return the cscCode
	 */
	public String getCscCode() {
		return cscCode;
	}

	/**
	 * @param cscCode the cscCode to set
	 */
	public void setCscCode(String cscCode) {
		this.cscCode = cscCode;
	}

	/**
	 * @return the jobNumber
	 */
	public String getJobNumber() {
		return jobNumber;
	}

	/**
	 * @param jobNumber the jobNumber to set
	 */
	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}
	
	/**
	 * Returns the field values as text.
	 * @return
	 */
	@Override
	public String toString() {
		// A null field is printed as "null". Each value appears on its own line, prefixed by its
		// name.
		StringBuffer sb = new StringBuffer();
		
		sb.append("\ncscCode ="+ cscCode);
		sb.append("\njobNumber ="+ jobNumber);
		
		return sb.toString();
	}
}
