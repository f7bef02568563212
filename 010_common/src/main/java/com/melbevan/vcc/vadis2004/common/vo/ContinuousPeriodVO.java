package com.melbevan.vcc.vadis2004.common.vo;

import java.util.List;

/**
 * <b>ContinuousPeriodVO</b> is the VO object for Periodical details.
 * This class inherits from <code>LexiconEntityVO</code>
 */
public class ContinuousPeriodVO extends LexiconEntityVO implements Comparable{
	
	/**
	 * Static field CONTINUOUS_TYPE_YEARLY for calculate yearly data 
	 */
	public static final String CONTINUOUS_TYPE_YEARLY = "Yearly";
	/**
	 * Static field CONTINUOUS_TYPE_QUARTERLY for calculate quarterly data 
	 */
	public static final String CONTINUOUS_TYPE_QUARTERLY = "Quarterly";
	/**
	 * Static field CONTINUOUS_TYPE_MONTHLY for calculate monthly data 
	 */	
	public static final String CONTINUOUS_TYPE_MONTHLY = "Monthly";
	
	private String continuousType = "";
    static final public String NODE_NAME = "ContinuousPeriod";

	/**
	 * Constructor
	 */
	public ContinuousPeriodVO() {
		super();
	}
	/**
	 * @param allDescriptions allDescription
	 */
	public ContinuousPeriodVO(List allDescriptions) {
		super(allDescriptions);
	}

	/**
	 *	Method for sorting, to compare by ContinuousPeriodVO id
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ContinuousPeriodVO))
			throw new ClassCastException();
		ContinuousPeriodVO vo = (ContinuousPeriodVO) obj;
		return getId().compareTo(vo.getId());
	}
	
	/**
	 * Gets the value of ContinuousType
	 * @return  Value of ContinuousType
	 */
	public String getContinuousType() {
		return continuousType;
	}

	/**
	 * Returns <b>true</b> if this continuousPeriodVO is the Mothly type.
	 * @return boolean flag for Monthly
	 */
	public boolean isMonthly() {
		// Called on the stored value, so a null type set through the setter throws
		// NullPointerException; the default "" returns false.
		return getContinuousType().equals(CONTINUOUS_TYPE_MONTHLY);
	}

	/**
	 * Returns <b>true</b> if this continuoausPeriodVO is Quarterly type.
	 * @return boolean flag for Quarterly
	 */
	public boolean isQuarterly() {
		return getContinuousType().equals(CONTINUOUS_TYPE_QUARTERLY);
	}

	/**
	 * Returns <b>true</b> if this continuoausPeriodVO is yearly type.
	 * @return boolean yearly flag
	 */
	public boolean isYearly() {
		return getContinuousType().equals(CONTINUOUS_TYPE_YEARLY);
	}

	/**
	 * Sets the value of ContinuousType
	 * @param continuousType 
	 */
	public void setContinuousType(String continuousType) {
		this.continuousType = continuousType;
	}

}
