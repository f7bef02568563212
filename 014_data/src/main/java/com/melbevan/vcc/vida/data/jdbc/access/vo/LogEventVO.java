/*
 * Holds one logged event: its event name, user id, time in epoch milliseconds and an entry text
 * set later. Subclasses supply getMessage and can wrap the metadata XML fragment built here.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.text.SimpleDateFormat;

public abstract class LogEventVO {
	static final long serialVersionUID = -5281020132182131826L;

	private static final String ELEMENT_METADATA = "metadata";
	private static final String ELEMENT_USER = "userid";
	private static final String ELEMENT_DATE = "date";

	private String event;
	private String userId;
	private long date;
	/**
	 * Not set by the constructor, so it stays null until setEntry is called.
	 */
	private String logEntry;

	public LogEventVO(String event, String userId, long date) {
		super();
		this.event = event;
		this.userId = userId;
		this.date = date;
	}

	public long getDate() {
		return date;
	}

	public String getUserId() {
		return userId;
	}

	public String getEvent() {
		return event;
	}
	
	public void setEntry(String value) {
		this.logEntry = value;
	}
	
	public String getEntry(){
		return logEntry;
	}

	protected String getXmlRepresentation() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(ELEMENT_METADATA).append(">");
		sb.append("<").append(ELEMENT_USER).append(">");
		// The user id is written into the element as is, and a null user id becomes the text null.
		sb.append(userId);
		sb.append("</").append(ELEMENT_USER).append(">");
		sb.append("<").append(ELEMENT_DATE).append(">");
		// Renders the millisecond time in the JVM's default time zone, using 24-hour hours.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sb.append(dateFormat.format(date));
		sb.append("</").append(ELEMENT_DATE).append(">");
		sb.append("</").append(ELEMENT_METADATA).append(">");
		return sb.toString();
	}

	public abstract String getMessage();
}
