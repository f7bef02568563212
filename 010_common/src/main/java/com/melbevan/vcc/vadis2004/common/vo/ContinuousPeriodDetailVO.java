package com.melbevan.vcc.vadis2004.common.vo;

import java.util.Date;

/**
 * <b>ContinuousPeriodDetailVO</b> is the VO object for Periodical details.
 * This class inherits from <code>LexiconEntityVO</code>
 */
public class ContinuousPeriodDetailVO extends LexiconEntityVO 
													implements Comparable{
    
	private int periodYear = 0;
	private int seqNo = 0;
	private Date invoiceDate = null;
	private Date startDate = null;
	private Date endDate = null;
	/**
	 * No XML constructor or toXML is shown here, though a node name is defined.
	 */
	public static final String NODE_NAME = "ContinuousPeriodDetail";
	
	/**
	 * A reference to ContinuousPeriodVO
	 */
	private ContinuousPeriodVO continuousPeriodVO = null;
	
	/**
	 *	Method for sorting, to compare by ContinuousPeriodDetailVO id
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ContinuousPeriodDetailVO))
			throw new ClassCastException();
		ContinuousPeriodDetailVO vo = (ContinuousPeriodDetailVO) obj;
		return getId().compareTo(vo.getId());
	}
	
	/**
	 * Gets the ContinuousPeriodVO
	 * @return ContinuousPeriodVO
	 */
	public ContinuousPeriodVO getContinuousPeriodVO() {
		// Lazily creates an empty parent period so callers never get null.
		if (continuousPeriodVO == null)
			continuousPeriodVO = new ContinuousPeriodVO();
		return continuousPeriodVO;
	}
	
	/**
	 * Gets the value of EndDate
	 * @return  Value of EndDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Gets the value of InvoiceDate
	 * @return  Value of InvoiceDate
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}
	
	/**
	 * @return int PeriodYear
	 */
	public int getPeriodYear() {
		return periodYear;
	}

	/**
	 * @return int SeqNo 
	 */
	public int getSeqNo() {
		return seqNo;
	}

	/**
	 * Gets the value of StartDate
	 * @return  Value of StartDate
	 */
	public Date getStartDate() {
		return startDate;
	}
	
    /**
     * Sets the <b>ContinuousPeriodVO</b> field.
     * @param periodVO The ContinuousPeriodVO to set.
     */
	public void setContinuousPeriodVO(ContinuousPeriodVO periodVO) {
		this.continuousPeriodVO = periodVO;
	}
	
	/**
	 * Sets the value of EndDate
	 * @param endDate 
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Sets the value of InvoiceDate
	 * @param invoiceDate 
	 */
	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/**
	 * Sets the value of PeriodYear
	 * @param periodYear 
	 */
	public void setPeriodYear(int periodYear) {
		this.periodYear = periodYear;
	}

	/**
	 * Sets the value of SeqNo
	 * @param seqNo 
	 */
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * Set the value of startDate
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

}
