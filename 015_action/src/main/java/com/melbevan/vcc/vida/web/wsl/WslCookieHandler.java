package com.melbevan.vcc.vida.web.wsl;

import com.melbevan.wsl.SecurityAuthException;

import javax.servlet.http.Cookie;

/**
 * Reads the sign-in (WSL) cookie of a request: the "Ford-WSL" cookie, or else "WSLX".
 */
public class WslCookieHandler {

    private static final String WSL_COOKIE = "Ford-WSL";
    private static final String WSLX_COOKIE = "WSLX";

    /**
     * @param cookies the cookies of the request, may be null
     * @return the value of the sign-in cookie, or null if the request has none
     */
    public String getWSLCookieValue(Cookie[] cookies) {
        // The second name is only a fallback. A match on the first name returns at once; a match
        // on the second is remembered and the loop goes on, so among several of them the last one
        // wins.
        String wslxValue = null;
        if (cookies != null) {
            for (int i = 0; i < cookies.length; i++) {
                if (WSL_COOKIE.equals(cookies[i].getName())) {
                    return cookies[i].getValue();
                }
                if (WSLX_COOKIE.equals(cookies[i].getName())) {
                    wslxValue = cookies[i].getValue();
                }
            }
        }
        return wslxValue;
    }

    /**
     * The user id of a sign-in cookie issued to the given address. Only the central sign-in
     * service can verify a cookie, and it cannot be reached from here: no cookie is accepted.
     *
     * @throws SecurityAuthException always
     */
    public String getUserId(String cookieValue, String remoteAddr) throws SecurityAuthException {
        // Thrown for every input, a null cookie value included.
        throw new SecurityAuthException("Sign-in cookie from " + remoteAddr
                + " cannot be verified: no sign-in service");
    }
}
