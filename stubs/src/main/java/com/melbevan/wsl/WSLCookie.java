package com.melbevan.wsl;

import javax.servlet.http.HttpServletRequest;

/**
 * Plain stand-in for the sign-in cookie library. The central sign-in service that issues and
 * verifies these cookies cannot be reached here, so no cookie is ever accepted: construction
 * always ends in SecurityAuthException, which the callers treat as "no signed-in user".
 */
public class WSLCookie {
    private String userID = "";

    protected WSLCookie(HttpServletRequest request) throws SecurityAuthException {
        throw new SecurityAuthException("Sign-in cookie cannot be verified: no sign-in service");
    }

    protected WSLCookie(HttpServletRequest request, String name) throws SecurityAuthException {
        throw new SecurityAuthException("Sign-in cookie " + name + " cannot be verified: no sign-in service");
    }

    public String getUserID() {
        return userID;
    }
}
