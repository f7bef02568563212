/*
 * Login event whose event name is fixed to loginEvent and whose message is the base metadata XML
 * wrapped in a loginEvent element.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class LoginLogEventVO extends LogEventVO {
	public LoginLogEventVO(String userId, long date) {
		super(LOGINEVENT, userId, date);
	}
	
	@Override
	public String getMessage() {
		return getXmlRepresentation().toString();
	}

	@Override
	public String getXmlRepresentation() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(LOGINEVENT).append(">");
		sb.append(super.getXmlRepresentation());
		sb.append("</").append(LOGINEVENT).append(">");
		return sb.toString();
	}

	public static final String LOGINEVENT = "loginEvent";
}
