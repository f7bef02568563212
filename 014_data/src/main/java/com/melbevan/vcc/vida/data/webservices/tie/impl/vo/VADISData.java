/*
 * Top-level container for a TIE request. It holds the request type, the user id, and one vehicle,
 * one system and one attachment part. toXml stitches their XML into a single <VIDAData> document
 * that opens with a UTF-8 declaration. TIEIntegration.sendData calls that toXml and sends the
 * resulting string.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl.vo;

/**
 * Starting point for data for Tie. Generates the xml.
 */
 
public class VADISData
{
	public static final String VEHICLE_REPORT = "VR";
	public static final String SERVICE_PRODUCT_REPORT = "SPR";
	public static final String TECHNICAL_JOURNAL_SEARCH = "TJS";
	public static final String PING = "VNG_PING";
	
	/**
	 * Defaults to the TJS constant, so a request built without calling setRequest_type is sent
	 * with that type.
	 */
	private String request_type = TECHNICAL_JOURNAL_SEARCH;
	private String tie_user_id = "";
	/**
	 * The three parts start as fresh empty objects; setting any of them to null makes toXml throw
	 * NullPointerException.
	 */
	private TieVehicleInformation vehicle_information = new TieVehicleInformation();
	private TieSystemInfo 			system_info = new TieSystemInfo();
	private TieAttachments 			attachments = new TieAttachments();
	
	public VADISData()
	{
	}
	
	public String getRequest_type()
	{
		return request_type;
	}
	
	public String getTie_user_id()
	{
		return tie_user_id;
	}
	
	public void setRequest_type(String value)
	{
		request_type = value;
	}
	
	public void setTie_user_id(String value)
	{
		tie_user_id = value;
	}
	
	public TieAttachments getAttachments()
	{
		return attachments;
	}
	
	public TieSystemInfo getSystem_info()
	{
		return system_info;
	}
	
	public TieVehicleInformation getVehicle_information()
	{
		return vehicle_information;
	}
	
	public void setAttachments(TieAttachments attachments)
	{
		this.attachments = attachments;
	}
	
	public void setSystem_info(TieSystemInfo info)
	{
		system_info = info;
	}
	
	public void setVehicle_information(TieVehicleInformation information)
	{
		vehicle_information = information;
	}

	/**
	 * A null request type or user id is written as the text "null", since the value passes through
	 * String.valueOf before escaping.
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
	 * The request type and user id are always written, escaped, even when empty. The parts follow
	 * in the order vehicle, system, attachments, and attachments add nothing when their list is
	 * empty. Example: a fresh instance with user "u1" yields request_type TJS, tie_user_id u1,
	 * <vehicle_information/> and <system_info/>.
	 */
	public String toXml()
	{
        StringBuffer answer = new StringBuffer();
		answer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        answer.append("<VIDAData>\n");
		
        answer.append("<request_type>");
        answer.append(escapeXml(request_type));
        answer.append("</request_type>\n");
        
		answer.append("<tie_user_id>");
        answer.append(escapeXml(tie_user_id));
        answer.append("</tie_user_id>\n");
        
        answer.append(vehicle_information.toXml());		
		
		answer.append(system_info.toXml());
		
		answer.append(attachments.toXml());
		
		answer.append("</VIDAData>");
		
		return answer.toString();
	}

}
