/*
 * Keeps an ordered list of TieAttachment objects and wraps their XML in an <attachments> element,
 * writing nothing at all when the list is empty.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TieAttachments
{
	private Collection<TieAttachment> attachments = null;
	
	public TieAttachments()
	{
		attachments = new ArrayList<TieAttachment>();
	}
	
	public int size()
	{
		return attachments.size();
	}
	
	/**
	 * Returns the internal list itself, so changes made through it affect later toXml output.
	 */
	public Collection getAttachments()
	{
		return attachments;
	}
	
	public void addAttachment(TieAttachment in)
	{
		attachments.add(in);
	}

	public String toXml()
	{
		StringBuffer answer = new StringBuffer();
		
		// Only print the tag if there are actually any.
		Iterator iter = attachments.iterator();
		boolean moreThanZero = false;
		if(iter.hasNext())
		 {
			moreThanZero = true;
			answer.append("<attachments>\n");
		 }
		
		while(iter.hasNext())
		{
			// An attachment without bytes contributes an empty string, so a list of only such
			// entries still yields an empty <attachments></attachments> pair.
			TieAttachment att = (TieAttachment)iter.next();
			answer.append(att.toXml());
		}
		
		if(moreThanZero)
		{
			answer.append("</attachments>");
		}
		
		return answer.toString();
	}
}
