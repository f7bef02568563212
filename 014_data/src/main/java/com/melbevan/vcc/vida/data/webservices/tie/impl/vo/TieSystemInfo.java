/*
 * Holds system and session details for a TIE request as strings, plus a list of symptom codes, and
 * renders them as a <system_info> element. toXml writes an element for each field that is non-null
 * and non-empty, in a fixed order. It falls back to a self-closing <system_info/> when no field
 * qualifies. Setters store values as given, including null, which toXml then treats like an empty
 * field.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import java.util.Iterator;
import java.util.List;

/**
 * Holds info about the system.
 */
public class TieSystemInfo
{
	/**
	 * Every string field starts empty, so a fresh instance renders as the self-closing element
	 * until a setter supplies a value.
	 */
	private String user_id = "";
	private String edition = "";
	private String version = "";
	private String partner_group = "";
	private String language = "";
	private String client_id = "";
	private String function_group = "";
	private String info_type_qualifier_id = "";
	private String topic = "";
	private String ie_no = "";
	private String sub_ie_no = "";
	private String ie_date = "";
	private String testgrp_id = "";
	private String ct_version = "";
	private List symptom_codes = null;  //holds the symptom codes, each written as a <csc_code> tag.
	
	public TieSystemInfo()
	{
	}
	
	
	public String getClient_id()
	{
		return client_id;
	}
	public String getCt_version()
	{
		return ct_version;
	}
	public String getEdition()
	{
		return edition;
	}
	public String getFunction_group()
	{
		return function_group;
	}
	public String getIe_date()
	{
		return ie_date;
	}
	public String getIe_no()
	{
		return ie_no;
	}
	public String getInfo_type_qualifier_id()
	{
		return info_type_qualifier_id;
	}
	public String getLanguage()
	{
		return language;
	}
	public String getPartner_group()
	{
		return partner_group;
	}
	public String getSub_ie_no()
	{
		return sub_ie_no;
	}
	public String getTestgrp_id()
	{
		return testgrp_id;
	}
	public String getTopic()
	{
		return topic;
	}	
	public String getUser_id()
	{
		return user_id;
	}
	public String getVersion()
	{
		return version;
	}
	/**
	 * Returns the list held in the field, not a copy, and returns null until setSymptom_codes is
	 * called.
	 */
	public List getSymptom_codes()
	{
		return symptom_codes;
	}	
	public void setClient_id(String value)
	{
		client_id = value;
	}
	public void setCt_version(String value)
	{
		ct_version = value;
	}
	public void setEdition(String value)
	{
		edition = value;
	}
	public void setFunction_group(String value)
	{
		function_group = value;
	}
	public void setIe_date(String value)
	{
		ie_date = value;
	}
	public void setIe_no(String value)
	{
		ie_no = value;
	}
	public void setInfo_type_qualifier_id(String value)
	{
		info_type_qualifier_id = value;
	}
	public void setLanguage(String value)
	{
		language = value;
	}
	public void setPartner_group(String value)
	{
		partner_group = value;
	}
	public void setSub_ie_no(String value)
	{
		sub_ie_no = value;
	}
	public void setTestgrp_id(String value)
	{
		testgrp_id = value;
	}
	public void setTopic(String value)
	{
		topic = value;
	}	
	public void setUser_id(String value)
	{
		user_id = value;
	}
	public void setVersion(String value)
	{
		version = value;
	}    
	/**
	 * The list may be null or empty, and in either case toXml leaves out the <symptom_codes>
	 * element. Entries need not be strings, since each one is converted with String.valueOf.
	 */
	public void setSymptom_codes(List value)
	{
		symptom_codes = value;
	}    
	
	/**
	 * Escapes the five XML special characters, for example "x<y" becomes "x&lt;y".
	 */
	private static String escapeXml(Object value)
	{
		// A null value becomes the text "null" because String.valueOf is used; every other
		// character is copied unchanged.
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for(int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch(c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * The output is built before the emptiness check and is discarded when no field was written.
	 * Example: with only language "en" set, the result is
	 * "<system_info>\n<language>en</language></system_info>\n". Only the user_id element is
	 * followed by a line break; the other elements are written back to back.
	 */
	public String toXml()
	{
		boolean atLeastOneField = false;
	    StringBuffer answer = new StringBuffer();
        
        answer.append("<system_info>\n");
        // The null check keeps a null set through the setter from being written as the text
        // "null".
        if(user_id != null && user_id.length() > 0)
		{
			answer.append("<user_id>");
			answer.append(escapeXml(user_id));
			answer.append("</user_id>\n");
			atLeastOneField = true;
		}
        
		if(edition != null && edition.length() > 0)
		{
			answer.append("<edition>");
			answer.append(escapeXml(edition));
			answer.append("</edition>");
			atLeastOneField = true;
		}
		
		if(version != null && version.length() > 0)
		{
			answer.append("<version>");
			answer.append(escapeXml(version));
			answer.append("</version>");
			atLeastOneField = true;
		}
		
		if(partner_group != null && partner_group.length() > 0)
		{
			answer.append("<partner_group>");
			answer.append(escapeXml(partner_group));
			answer.append("</partner_group>");
			atLeastOneField = true;
		}
		
		if(language != null && language.length() > 0)
		{
			answer.append("<language>");
			answer.append(escapeXml(language));
			answer.append("</language>");
			atLeastOneField = true;
		}
		
		if(client_id != null && client_id.length() > 0)
		{
			answer.append("<client_id>");
			answer.append(escapeXml(client_id));
			answer.append("</client_id>");
			atLeastOneField = true;
		}
            
        // The value "0000" is handled like an empty field: no element is written and it does not
        // count toward atLeastOneField.
        if(function_group != null && function_group.length() > 0 && !"0000".equals(function_group))
		{
			answer.append("<function_group>");
			answer.append(escapeXml(function_group));
			answer.append("</function_group>");
			atLeastOneField = true;
		}

        if(info_type_qualifier_id != null && info_type_qualifier_id.length() > 0)
		{
			answer.append("<info_type_qualifier_id>");
			answer.append(escapeXml(info_type_qualifier_id));
			answer.append("</info_type_qualifier_id>");
			atLeastOneField = true;
		}

        if(topic != null && topic.length() > 0)
		{
			answer.append("<topic>");
			answer.append(escapeXml(topic));
			answer.append("</topic>");
			atLeastOneField = true;
		}
            
        if(ie_no != null && ie_no.length() > 0)
		{
			answer.append("<ie_no>");
			answer.append(escapeXml(ie_no));
			answer.append("</ie_no>");
			atLeastOneField = true;
		}

        if(sub_ie_no != null && sub_ie_no.length() > 0)
		{
			answer.append("<sub_ie_no>");
			answer.append(escapeXml(sub_ie_no));
			answer.append("</sub_ie_no>");
			atLeastOneField = true;
		}
                
        if(ie_date != null && ie_date.length() > 0)
		{
			answer.append("<ie_date>");
			answer.append(escapeXml(ie_date));
			answer.append("</ie_date>");
			atLeastOneField = true;
		}

        if(testgrp_id != null && testgrp_id.length() > 0)
		{
			answer.append("<testgrp_id>");
			answer.append(escapeXml(testgrp_id));
			answer.append("</testgrp_id>");
			atLeastOneField = true;
		}

        if(ct_version != null && ct_version.length() > 0)
		{
			answer.append("<ct_version>");
			answer.append(escapeXml(ct_version));
			answer.append("</ct_version>");
			atLeastOneField = true;
		}

        // Example: codes ["A", "B"] produce
        // <symptom_codes><csc_code>A</csc_code><csc_code>B</csc_code></symptom_codes>. A null
        // entry is written as "null" because escapeXml goes through String.valueOf.
        if(symptom_codes != null && symptom_codes.size() > 0)
		{
			answer.append("<symptom_codes>");
            Iterator it = symptom_codes.iterator();
            while(it.hasNext())
            {
                answer.append("<csc_code>");
                answer.append(escapeXml(it.next()));
                answer.append("</csc_code>");
            }
			answer.append("</symptom_codes>");
			// A non-empty list counts as a field even if all of its entries render as empty text.
			atLeastOneField = true;
		}
        
        answer.append("</system_info>\n");
        
        // The flag decides rather than the buffer length, because the buffer always holds the
        // wrapper tags.
        if(atLeastOneField)
        {
            return answer.toString();
        }
        else
        {
            // We have nothing to print, so only print the empty tag.
            return "<system_info/>\n";
        }
	}

}
