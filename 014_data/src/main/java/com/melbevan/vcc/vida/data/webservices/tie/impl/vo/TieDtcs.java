/*
 * Collects TieDtc objects and joins their XML inside a <dtcs> element, returning an empty string
 * when there are none.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TieDtcs
{
	private Collection<TieDtc> dtcs = null;
	
	public TieDtcs()
	{
		dtcs = new ArrayList<TieDtc>();
	}
	
	public int size()
	{
		return dtcs.size();
	}
	
	public Collection getDtcs()
	{
		return dtcs;
	}
	
	/**
	 * Replaces the list wholesale; a null value makes size, addDtc and toXml throw
	 * NullPointerException.
	 */
	public void setDtcs( Collection<TieDtc> value )
	{
		dtcs = value;
	}
	
	public void addDtc(TieDtc in)
	{
		dtcs.add(in);
	}

	public String toXml()
	{
		StringBuffer answer = new StringBuffer();
		
		// Only print the tag if there are actually any.
		Iterator iter = dtcs.iterator();
		boolean moreThanZero = false;
		if(iter.hasNext())
		{
			moreThanZero = true;
			answer.append("<dtcs>\n");
		}
		
		while(iter.hasNext())
		{
			// Each TieDtc output already ends with a line break, so the closing tag follows on its
			// own line.
			TieDtc dtc = (TieDtc)iter.next();
			answer.append(dtc.toXml());
		}
		
		if(moreThanZero)
		{
			answer.append("</dtcs>");
		}
		
		return answer.toString();
	}

}
