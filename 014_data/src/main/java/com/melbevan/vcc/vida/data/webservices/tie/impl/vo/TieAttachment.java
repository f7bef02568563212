/*
 * Holds one binary file with its name and extension and renders it as an <attachment> XML element,
 * with the bytes base64-encoded through Base64Coder. The size written is the byte-array length.
 * Nothing at all is written while no bytes are set.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

import com.melbevan.vcc.vida.data.utils.Base64Coder;

public class TieAttachment
{
	private byte[] attachment = null;
	private String file_name;
	private String file_extention;
	
	public TieAttachment()
	{
	}
	

	public byte[] getAttachment()
	{
		return attachment;
	}
	
	public String getFile_name()
	{
		return file_name;
	}
	
	/**
	 * Requires attachment to be set: with a null array this throws NullPointerException, which
	 * toXml avoids by checking for null first.
	 */
	public int getFile_size()
	{
		return attachment.length;
	}

	public void setAttachment( byte[] value )
	{
		attachment = value;
	}
	
	public void setFile_name(String value)
	{
		file_name = value;
	}
	
	/**
	 * Escapes the five XML special characters. For example, a&b<c becomes a&amp;b&lt;c. A null
	 * value is written as the text "null".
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
	 * Returns an empty string when attachment is null, so a parent list can append the result
	 * without producing an empty element. The name and extension tags are left out when null or
	 * empty. Example: three bytes with name "a.txt" give <file_name>a.txt</file_name>, then
	 * <file_size>3</file_size>, then the base64 text inside <b64file>.
	 */
	public String toXml()
	{
		StringBuffer answer = new StringBuffer();
		
		if(attachment != null)
		{
			answer.append("<attachment>\n");
			if(file_name != null && file_name.length() > 0)
			{
				answer.append("<file_name>");
				answer.append(escapeXml(file_name));
				answer.append("</file_name>\n");
			}
			
			if(file_extention != null && file_extention.length() > 0)
			{
				answer.append("<file_extention>");
				answer.append(escapeXml(file_extention));
				answer.append("</file_extention>\n");
			}
			
			answer.append("<file_size>");
			answer.append(getFile_size());
			answer.append("</file_size>\n");
			
			answer.append("<b64file>");
			answer.append(Base64Coder.encode(attachment));
			answer.append("</b64file>\n");
			
			answer.append("</attachment>");
		}
		
		return answer.toString();
	}


	public String getFile_extention()
	{
		return file_extention;
	}


	public void setFile_extention(String value)
	{
		file_extention = value;
	}
}
