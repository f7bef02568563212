package com.melbevan.vcc.vadis2004.common.vo;

/**
 * A TimeOption is an 'encapsulating' class that accounts for the additional
 * class variable isContinuous.
 * 
 *  
 */
public class TimeOptionVO extends EntityVO implements Comparable {

	private boolean isContinuous = false;

	private SubscriptionLengthVO subscriptionLengthVO = null;

	private ContinuousPeriodVO continuousPeriodVO = null;
	
	public static final String NODE_NAME = "TimeOption";

	
	public TimeOptionVO() {
		super();
	}
	
	/**
	 * Orders by id; a null id on this object throws NullPointerException.
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof TimeOptionVO))
			throw new ClassCastException();

		TimeOptionVO vo = (TimeOptionVO) obj;
		return this.getId().compareTo(vo.getId());
	}

	/**
	 * Created on first access, so this getter never returns null; a setter may still store null,
	 * which the next get replaces.
	 */
	public ContinuousPeriodVO getContinuousPeriodVO() {
		if (continuousPeriodVO == null)
			continuousPeriodVO = new ContinuousPeriodVO();
		return continuousPeriodVO;
	}

	/**
	 * Same lazy creation as the continuous period getter.
	 */
	public SubscriptionLengthVO getSubscriptionLengthVO() {
		if (subscriptionLengthVO == null)
			subscriptionLengthVO = new SubscriptionLengthVO();
		return subscriptionLengthVO;
	}

	/**
	 * Returns the isContinuous.
	 * 
	 * @return boolean
	 */
	public boolean isContinuous() {
		return isContinuous;
	}

	/**
	 * Sets the isContinuous.
	 * 
	 * @param isContinuous
	 *            The isContinuous to set
	 */
	public void setContinuous(boolean isContinuous) {
		this.isContinuous = isContinuous;
	}

	/**
	 * Sets the continuousPeriodVO.
	 * @param continuousPeriodVO The continuousPeriodVO to set
	 */
	public void setContinuousPeriodVO(ContinuousPeriodVO continuousPeriodVO) {
		this.continuousPeriodVO = continuousPeriodVO;
	}

	/**
	 * Sets the subscriptionLengthVO.
	 * @param subscriptionLengthVO The subscriptionLengthVO to set
	 */
	public void setSubscriptionLengthVO(SubscriptionLengthVO subscriptionLengthVO) {
		this.subscriptionLengthVO = subscriptionLengthVO;
	}

}
