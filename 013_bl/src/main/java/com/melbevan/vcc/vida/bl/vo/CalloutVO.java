/*
 * Keeps an ordered list of CalloutDetailVO entries identified by their callout ids. addCallout
 * suppresses only immediate repeats, using CalloutDetailVO.equals on the last entry. Lookup and
 * removal scan the list front to back and act on the first id match.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class CalloutVO implements Serializable
{
    
	static final long serialVersionUID = -7717895606409801623L;
	/**
	 * Package-visible and handed out as-is by getAllCallouts; setAllCallouts swaps in the caller's
	 * list, so outside changes to either list alter this object.
	 */
	ArrayList<CalloutDetailVO> callout = new ArrayList<CalloutDetailVO>();

    public CalloutVO()
    {    }

    /**
     * Returns all callout details.
     */
    public ArrayList getAllCallouts()
    {
        return callout;
    }

    /**
     * Replaces the callouts with the supplied list.
     *
     * @param calloutList Callout Details to use
     */
    public void setAllCallouts(ArrayList <CalloutDetailVO> calloutList)
    {
        callout = calloutList;
    }

    
    /**
     * Adds a callout detail unless it equals the last one added.
     */
    public void addCallout(CalloutDetailVO detail)
    {
    	if (callout.isEmpty())
    	{
    		callout.add(detail);
    	} else {
    		// Only the last entry is checked: adding ids A, A, B, A stores A, B, A.
    		int last = callout.size() - 1;
    		CalloutDetailVO lastCallout = callout.get(last);
    		if (!lastCallout.equals(detail))
    		{
    			callout.add(detail);
    		}
    	}
    }
    
    
    public void removeCallout(String Id)
    {
    	
    	// Every stored entry up to the match must have a non-null id, since equals is called on
    	// it; the break removes just the first match.
    	for (int i=0; i<callout.size(); i++)
    	{
    		CalloutDetailVO curCallout = callout.get(i);
    		String currentId =  curCallout.getCalloutId();

    		if (currentId.equals(Id))
    		{
    			callout.remove(i);
    			break;
    		}
    	}
    }

    
    /**
     * Returns the callout details at the given position.
     */
    public CalloutDetailVO getCalloutDetailsByPosition(int position)
    {
        return callout.get(position);
    }

    
    public CalloutDetailVO getCalloutDetailsById(String a_id)
    {
    	for (int i=0; i<callout.size(); i++)
    	{
    		CalloutDetailVO currentCallout = callout.get(i);
    		// A null id never matches, so the method returns null.
    		if (a_id != null && a_id.equals(currentCallout.getCalloutId()))
    		{
    			return currentCallout;
    		}
    	}
    	return null;
    	
    	
    }

    
    public boolean containsCalloutDetail(String a_id)
    {
    	for (int i=0; i<callout.size(); i++)
    	{
    		CalloutDetailVO currentCallout = callout.get(i);
    		String sId =  currentCallout.getCalloutId();
    		if (sId.equals(a_id))
    		{
    			return true;
    		}
    	}

    	return false;
    	
    }
}
