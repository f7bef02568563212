/*
 * Holds one diagnostic trouble code as three strings and renders it as a <dtc> element; TieDtcs
 * concatenates these elements.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

public class TieDtc
{
	/**
	 * Fields start as empty strings, so an unset field still yields its element with blank
	 * content. A null passed to a setter is written as the text "null".
	 */
	private String system = "";
	private String hex_code = "";
	private String intermittent = "";
	
	public static final String I = "I";
	public static final String P = "P";
	
	public String getHex_code()
	{
		return hex_code;
	}
	public String getIntermittent()
	{
		return intermittent;
	}
	public String getSystem()
	{
		return system;
	}
	public void setHex_code(String value)
	{
		hex_code = value;
	}
	public void setIntermittent(String value)
	{
		intermittent = value;
	}
	public void setSystem(String value)
	{
		system = value;
	}
	
	/**
	 * Replaces &, <, >, " and ' with their entity references so field values cannot break the
	 * surrounding markup.
	 */
	private static String escapeXml(Object value)
	{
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
	 * Always writes all three child elements, each value on its own line between tab-indented
	 * tags, so the element text includes those line breaks. For example, system "A&B" becomes the
	 * line "A&amp;B" inside <system>.
	 */
	public String toXml()
	{
		StringBuffer answer = new StringBuffer();
		
        answer.append("<dtc>\n");
		answer.append("\t<system>\n");
        answer.append(escapeXml(system));
        answer.append("\n");
		answer.append("\t</system>\n");
		answer.append("\t<hex_code>\n");
        answer.append(escapeXml(hex_code));
        answer.append("\n");
		answer.append("\t</hex_code>\n");
		answer.append("\t<intermittent>\n");
        answer.append(escapeXml(intermittent));
        answer.append("\n");
		answer.append("\t</intermittent>\n");
		answer.append("</dtc>\n");
		
		
		return answer.toString();
	}
}
