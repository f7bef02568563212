package com.melbevan.vcc.vida.bl.shoppinglist;

/**
 * Container for part data that can be update by the user via the VGL view. 
 * Used when saving parts to database.
 *
 */
public class PartUpdater {
	/**
	 * A null field means "leave unchanged in the database", and each isXToBeUpdated check tests
	 * exactly that.
	 */
	private String partId   = null;  // bond Id
	private String prefix   = null;
	private String qty      = null;
	private String jobNum   = null;
	private String price    = null; 
	
	
	/**
	 * Only the bond Id is fixed at construction. The other fields stay null until set, so by
	 * default nothing is updated.
	 */
	public PartUpdater(String id) {
		partId = id;
	}
	
	
	/**
	 * Return the bond Id
	 */
	public String getId() {
		return partId;
	}
	
	/**
	 * Return true if jobNum should be updated in db.
	 * @return True/False
	 */
	public boolean isJobNumToBeUpdated() {
		return jobNum != null;
	}
	
	/**
	 * Return true if prefix should be updated in db.
	 * @return True/False
	 */
	public boolean isPrefixToBeUpdated() {
		return prefix != null;
	}
	
	/**
	 * Return true if price should be updated in db.
	 * @return True/False
	 */
	public boolean isPriceToBeUpdated() {
		return price != null;
	}
	
	/**
	 * Return true if qty should be updated in db.
	 * @return True/False
	 */
	public boolean isQtyToBeUpdated() {
		return qty != null;
	}
	
	public String getJobNum() {
		return jobNum;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getPrice() {
		return price;
	}
	
	public String getQty() {
		return qty;
	}

	
	public void setJobNum(String nr) {
		jobNum = nr;
	}
	
	public void setPrefix(String pre) {
		prefix = pre;
	}
	
	public void setPrice(String p) {
		price = p;
	}
	
	public void setQty(String q) {
		qty = q;
	}

}
