package com.melbevan.vcc.vida.bl.shoppinglist;

import com.melbevan.vcc.vida.bl.util.ShoppingListUtils;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;

/**
 * Container for the Part VO. Represent the part in the VGL view with price,
 * quantity, part number, etc..
 *
 */
public class Part {
	private String number             = ""; 
	private String sectionId          = "";
	private String desc               = ""; 
	private String stockLevel         = ""; 
	private String stockLocation      = ""; 
	private String jobNum             = ""; 
	private String prefix             = ""; 
	private String bondId             = "";
	private double qty                = 1.00; 
	private double price              = 0.00; 
	private boolean isSoftware        = false;  
	private boolean isSentToSWMgr     = false;  // true when part is transferred to SW mgr, otherwise false
	private boolean addedManually     = false;  
	private boolean isSelected        = false;
	
	// optional part properties 
	private String profileIds			= "";  
	private String chassis              = ""; 
	private String vin                  = ""; 
	private String regNum               = "";
	
	/**
	 * Descriptions stored as the text "null" in any case are shown as empty by getDesc.
	 */
	private static String NULL = "null";
	private static final String TRUE  = "true";
	
	private static String PART_NUM          = "\nPartNum: ";
    private static String ADDED_MANUALLY    = "\nAddedManually: ";
    private static String SECTION_ID        = "\nSectionId: ";
    private static String IS_SOFTWARE       = "\nIsSoftware: ";
    private static String IS_SENT_TO_SW_MGR = "\nIsSentToSwMgr: ";
    private static String DESC              = "\nDesc: ";
    private static String QUANTITY          = "\nQuantity: ";
    private static String PRICE             = "\nPrice: ";
    private static String STOCK_LEVEL       = "\nStockLevel: ";
    private static String STOCK_LOCATION    = "\nStockLocation: ";
    private static String JOB_NUM           = "\nJobNum: ";
    private static String PREFIX            = "\nPrefix: ";
    private static String BOND_ID           = "\nBondId: ";
    private static String IS_SELECTED       = "\nIsSelected: ";

    
    public Part() {
    	 super();
    }
    
    
    public Part(ShoppingListPartVO shoppingListPartVO) {
    	// The numeric VO id becomes the string bond Id used for lookups in Block and
    	// ShoppingListBean.
    	setBondId( String.valueOf(shoppingListPartVO.getId()) );
    	setAddedManually( shoppingListPartVO.isAddedManually() );
    	setNumber( shoppingListPartVO.getPartNumber() );
    	setSectionId( shoppingListPartVO.getSectionCode() );
    	setSoftware( shoppingListPartVO.isSoftwareProduct() );
    	setSentToSWMgr( shoppingListPartVO.isAddedToSoftwareManager() );
    	// Manually added parts use their own description, while other parts take the description
    	// kept for non-manual parts.
    	if (shoppingListPartVO.isAddedManually()) {
    		setDesc( shoppingListPartVO.getDescription() );
    	} else {
    		setDesc( shoppingListPartVO.getNonManualPartDesc() );
    	}
    	// Quantity, price and job number go through String.valueOf, so a null job number becomes
    	// the text "null"; getFormattedJobNum in the bean maps that to "0".
    	setQty( String.valueOf(shoppingListPartVO.getQuantity()) );
    	setPrice( String.valueOf(shoppingListPartVO.getPrice()) );
    	setJobNum( String.valueOf(shoppingListPartVO.getJobNumber()) );
    	setPrefix( shoppingListPartVO.getPartsPrefix() );
    }
    
    

    /**
     * Return true if part is added manually half automatically.
     * @return True is part is added manually.
     */
	public boolean isAddedManually() {
		return addedManually;
	}

	/**
	 * Return the bond Id. 
	 * @return String. Return empty if no bond Id has been added.
	 */
	public String getBondId() {
		return bondId;
	}

	public String getDesc() {
		if(!NULL.equalsIgnoreCase(desc))
		{
			return desc;
		}else
		{
			return "";
		}
	}
	
	public boolean isSoftware() {
		return isSoftware;
	}

	public boolean isSentToSWMgr() {
		return isSentToSWMgr;
	}
	
	public String getJobNum() {
		return jobNum;
	}
	
	public String getNumber() {
		return number;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	
	public String getPrice() {
		return ShoppingListUtils.doubleToStringWithDecimals(price);
	}
	
	public String getQty() {
		return ShoppingListUtils.doubleToStringWithDecimals(qty);
	}
	
	public String getTotalPrice() {
		return ShoppingListUtils.doubleToStringWithDecimals(getTotalPriceAsDouble());
	}
	
	public double getTotalPriceAsDouble() {
		// The line total is rounded after multiplying quantity by price, which are each already
		// rounded when set.
		return ShoppingListUtils.round(qty*price);
	}
	
	public String getSectionId() {
		return sectionId;
	}

	public String getStockLevel() {
		return stockLevel;
	}
	
	public String getStockLocation() {
		return stockLocation;
	}
	
	/**
	 * Return optional field attribute.
	 */
	public String getProfileIds() {
		return profileIds;
	}
	
	/**
	 * Return optional field attribute.
	 */
	public String getChassis() {
		return chassis;
	}
	/**
	 * Return optional field attribute.
	 */
	public String getVin() {
		return vin;
	}
	/**
	 * Return optional field attribute.
	 */
	public String getRegNum() {
		return regNum;
	}
	
	
	public void setAddedManually(boolean manual) {
		addedManually = manual;
	}
	
	public void setBondId(String id) {
		bondId = id;
	}
	
	public void setDesc(String description) {
		desc = description;
	}
	
	public void setSoftware(boolean software) {
		isSoftware = software;
	}

	public void setSoftware(String software) {
		// Only "true" in any case sets the flag; null or any other text clears it.
		if (TRUE.equalsIgnoreCase(software)) {
			isSoftware = true;
		} else {
			isSoftware = false;
		}
	}
	
	public void setSentToSWMgr(boolean sent) {
		isSentToSWMgr= sent;
	}
	
	public void setSentToSWMgr(String sent) {
		if (TRUE.equalsIgnoreCase(sent)) {
			isSentToSWMgr = true;
		} else {
			isSentToSWMgr = false;
		}
	}
	
	public void setJobNum(String num) {
		jobNum =  num;
	}
	
	public void setNumber(String num) {
		number =  num;
	}
	
	public void setPrefix(String pre) {
		prefix =  pre;
	}
	
	/**
	 * Set price as double (rounded). Return true if 
	 * price valid, false otherwise. 
	 */
	public boolean setPrice(String myPrice) {
		// On unparseable input the previous price is kept and false is returned. A null argument
		// is not caught here and throws.
		try {
			price = Double.valueOf(myPrice).doubleValue();
			price = ShoppingListUtils.round(price);
			return true; 
		} 	catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Set quantity as double (rounded). Return true if 
	 * quantity valid, false otherwise.
	 */
	public boolean setQty(String q) {
		// Parsing goes into a local first, so a failed parse leaves the old quantity in place.
		try {
			double d = Double.valueOf(q).doubleValue();
			qty = ShoppingListUtils.round(d);
			return true; 
		} 	catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Set section ID. 
	 */
	public void setSectionId(String id) {
		sectionId = id;
	}

	/**
	 * Numeric input is reformatted with the shared decimal format, and anything else, including
	 * null, is stored as given.
	 */
	public void setStockLevel(String level) {
		try {
			double myStockLevel = Double.parseDouble(level);
			// format the value that it is displayed with the correct decimals
			stockLevel = ShoppingListUtils.doubleToStringWithDecimals(myStockLevel);
		} catch (Exception e) {
			// not a number, keep the value as given
			stockLevel = level;
		}
	}
	
	public void setStockLocation(String location) {
		stockLocation = location;
	}
	
	/**
	 * Set optional field attribute.
	 */
	public void setProfileId(String ids) {
		profileIds = ids;
	}
	
	/**
	 * Set optional field attribute.
	 */
	public void setChassis(String ch) {
		// Trimming means a null argument throws NullPointerException.
		chassis = ch.trim();
	}
	
	/**
	 * Set optional field attribute.
	 */
	public void setVin(String myVin) {
		vin = myVin.trim();
	}
	/**
	 * Set optional field attribute.
	 */
	public void setRegNum(String reg) {
		regNum = reg.trim();
	}

	/**
	 * Returns true if part includes car identity data.
	 */
	public boolean includesCarIdentityData() {
		return !chassis.equals("") || !vin.equals("") || !regNum.equals("");
	}

	
	/**
	 * Return true if part has been selected.
	 * @return True/False
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Set if the part has been selected.
	 * @param b True if part is selected.
	 */
	public void setIsSelected(boolean b) {
		isSelected = b;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
    public String toString() {
    	StringBuffer buffer = new StringBuffer("\n*******************************************");
    	buffer.append(PART_NUM);
    	buffer.append(number);
    	buffer.append(ADDED_MANUALLY);
    	buffer.append(addedManually);
    	buffer.append(SECTION_ID);
    	buffer.append(sectionId);
    	buffer.append(IS_SOFTWARE);
    	buffer.append(isSoftware);
    	buffer.append(IS_SENT_TO_SW_MGR);
    	buffer.append(isSentToSWMgr);
    	buffer.append(DESC);
    	buffer.append(desc);
    	buffer.append(QUANTITY);
    	// The raw double values are printed here, not the formatted strings returned by the
    	// getters.
    	buffer.append(qty);
    	buffer.append(PRICE);
    	buffer.append(price);
    	buffer.append(STOCK_LEVEL);
    	buffer.append(stockLevel);
    	buffer.append(STOCK_LOCATION);
    	buffer.append(stockLocation);
    	buffer.append(JOB_NUM);
    	buffer.append(jobNum);
    	buffer.append(PREFIX);
    	buffer.append(prefix);
    	buffer.append(BOND_ID);
    	buffer.append(bondId);
     	buffer.append(IS_SELECTED);
    	buffer.append(isSelected());
    	return buffer.toString();
    }




}
