package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.io.Serializable;

/**
 * The HTTP session a user currently holds (table SessionCache), so a second login can be detected.
 */
public class SessionCacheVO implements Serializable {

	private String userId;
	private String sessionId;

	public SessionCacheVO() {
	}

	/**
	 * Both values are kept as given, nulls included. The session cache lookups by VO compare the
	 * pair, so after an update the old session id no longer matches.
	 */
	public SessionCacheVO(String userId, String sessionId) {
		this.userId = userId;
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String toString() {
		return "SessionCacheVO[userId=" + userId + ", sessionId=" + sessionId + "]";
	}
}
