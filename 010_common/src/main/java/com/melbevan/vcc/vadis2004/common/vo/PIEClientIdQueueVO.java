/*
 * Holds one queued PIE client id entry: the id, a START or STOP action, and country, customer and
 * district numbers. Entries are equal when id and action match, and they sort by the inherited
 * changed value.
 */
package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This class represents the unique PIE client id
 */
public class PIEClientIdQueueVO extends EntityVO {

    private int pieClientId = 0;
    private String action = "";
    private String countryCode = "";
    private String customerNo = "";
    private String districtNo = "";
    
    
    /**
     * These are the action values tested by isActionStart and isActionStop. setAction accepts any
     * string.
     */
    public static final String ACTION_START = "START";
    public static final String ACTION_STOP = "STOP";

    public PIEClientIdQueueVO() {
        super();
    }
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof PIEClientIdQueueVO))
            throw new ClassCastException();
        PIEClientIdQueueVO userVO = (PIEClientIdQueueVO) obj;
        // Ordering comes from getChanged() of EntityVO, so the client id plays no part in it.
        return this.getChanged().compareTo(userVO.getChanged());
    }

    public boolean equals(Object obj) {
        if ((obj != null) && (obj instanceof PIEClientIdQueueVO)){
        	PIEClientIdQueueVO queueVO = (PIEClientIdQueueVO) obj;
			// Country, customer and district numbers are ignored, so entries with the same id and
			// action are equal even when their details differ. A null action here throws
			// NullPointerException.
			return (this.getPIEClientId() == queueVO.getPIEClientId()) && (this.getAction().equals(queueVO.getAction()));
		}
        else
            return false;
    } 
    
    public String getAction() {
        return action;
    }
    public String getCountryCode() {
        return countryCode;
    }
    
    public String getCustomerNo() {
        return customerNo;
    }
    public String getDistrictNo() {
        return districtNo;
    }
    
    public int getPIEClientId() {
        return pieClientId;
    }
    public boolean isActionStart() {
        // Calling equals on the constant means a null action returns false instead of throwing.
        return (ACTION_START.equals(getAction()));
    }
    public boolean isActionStop() {
        return (ACTION_STOP.equals(getAction()));
    }
    public void setAction(String action) {
        this.action = action;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }
    public void setDistrictNo(String districtNo) {
        this.districtNo = districtNo;
    }
    
    
    public void setPIEClientId(int pieClientId) {
        this.pieClientId = pieClientId;
    }
}
