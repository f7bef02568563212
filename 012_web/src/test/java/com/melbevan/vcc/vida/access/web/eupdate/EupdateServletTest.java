package com.melbevan.vcc.vida.access.web.eupdate;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.vida.access.web.FakeWeb;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.servlet.http.Cookie;

import org.junit.Test;

/**
 * The eUpdate servlet keeps the sign-in cookie a user's browser sends and hands it back for that
 * user, so that the eUpdate client can call the central servers as the user.
 */
public class EupdateServletTest {

    /**
     * Runs one GET for the user with the given cookies (null for none) and gives the response body
     * as UTF-8.
     */
    private static String call(String userId, Cookie[] cookies) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new EupdateServlet().doGet(
                FakeWeb.request("s1", Collections.singletonMap("userId", userId), cookies),
                FakeWeb.response(body));
        return body.toString("UTF-8");
    }

    @Test
    public void theSignInCookieIsKeptPerUserAndOthersAreIgnored() throws Exception {
        Cookie other = new Cookie("JSESSIONID", "x1");
        assertEquals("WSLX=token-1", call("ann", new Cookie[] {other, new Cookie("WSLX", "token-1")}));
        // This call sends no cookies, so the token can only come from what the call above kept for
        // ann.
        assertEquals("WSLX=token-1", call("ann", null));
        // bob sent only another cookie, so nothing is kept for him and the body is empty.
        assertEquals("", call("bob", new Cookie[] {other}));
    }
}
