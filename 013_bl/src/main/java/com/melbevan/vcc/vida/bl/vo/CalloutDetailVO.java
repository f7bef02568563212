/*
 * Pairs a callout id with a map of string details; equals compares only the ids, so two instances
 * with different detail maps but the same id count as equal.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;
import java.util.HashMap;

public class CalloutDetailVO implements Serializable
{
	static final long serialVersionUID = -4743100903160590817L;
	/**
	 * setCalloutDetails replaces this map with the caller's own instance, and getCalloutDetails
	 * returns it directly, so changes made through either reference show on both sides.
	 */
	private HashMap<String, String> details = new HashMap<String, String>();
	private String calloutId = null;

    public void setCalloutId(String id)
    {
        calloutId = id;
    }


    public String getCalloutId()
    {
        return calloutId;
    }

    public void setCalloutDetail(String key, String value)
    {
        details.put(key, value);
    }
    
    
    public Object getCalloutDetail(String key)
    {
        return details.get(key);
    }

    public void setCalloutDetails(HashMap<String, String> map)
    {
        details = map;
    }
    

    public HashMap getCalloutDetails()
    {
        return details;
    }
    
    /**
     * Two callout details are equal when their callout ids are equal.
     */
    public boolean equals(Object obj)
    {
    	if (obj == null)
    		return false;
    	// The receiver's calloutId is dereferenced here, so it must be set before equals is
    	// called; a null id on obj only yields false.
    	if ((obj instanceof CalloutDetailVO) && ( calloutId.equals(((CalloutDetailVO)obj).calloutId))){
    			return true;
    		
    	}
    	return false;
    }



	
}
