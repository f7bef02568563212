package com.melbevan.vcc.vida.access.web.wsl;

import org.apache.commons.httpclient.Cookie;

/**
 * The sign-in (WSL) cookie last received for a user.
 */
public class WSLSettingsVO {
    private String userId;
    private Cookie cookie;

    /**
     * Both fields are set once here and never reassigned.
     */
    public WSLSettingsVO(String userId, Cookie cookie) {
        this.userId = userId;
        this.cookie = cookie;
    }

    public String getUserId() {
        return userId;
    }

    public Cookie getCookie() {
        return cookie;
    }
}
