package com.melbevan.vcc.vida.access.web.wsl;

import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;

/**
 * Keeps the sign-in (WSL) cookie of each user, so that requests made on the user's behalf
 * (proxy, eUpdate) can carry it. WSL is enabled by the system property wsl.usewsl=true.
 */
public class WSLCookieFactory {
    /**
     * One eager instance holds the cookies of every user for the life of the class.
     */
    private static WSLCookieFactory instance = new WSLCookieFactory();

    /**
     * Hashtable synchronises each put and get across concurrent requests, and it rejects null keys
     * and values, so setCookie with a null userId or settings throws NullPointerException.
     */
    private Map cookies = new Hashtable();

    public static WSLCookieFactory singleton() {
        return instance;
    }

    public boolean isWSLEnabled() {
        // Read on every call, so a changed property takes effect at once; absent means disabled,
        // and the comparison ignores case.
        return "true".equalsIgnoreCase(System.getProperty("wsl.usewsl", ""));
    }

    public void setCookie(String userId, WSLSettingsVO wslSettingsVO) {
        cookies.put(userId, wslSettingsVO);
    }

    public Cookie getCookieByUserId(String userId) {
        // The null check comes first because Hashtable.get(null) throws.
        WSLSettingsVO vo = (userId == null) ? null : (WSLSettingsVO) cookies.get(userId);
        return (vo == null) ? null : vo.getCookie();
    }

    public Cookie[] getCookiesByUserId(String userId) {
        Cookie cookie = getCookieByUserId(userId);
        // Null, not an empty array, when no cookie is known.
        return (cookie == null) ? null : new Cookie[] {cookie};
    }
}
