package com.melbevan.vcc.vida.access.web.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.access.web.FakeWeb;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.junit.Before;
import org.junit.Test;

/**
 * One session per user: a request is valid only while its session is the one stored for the
 * user in the session cache table.
 */
public class SessionValidatorUtilsTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.setUp();
        // Each test starts with an empty session cache, so only the rows it inserts decide
        // validity.
        TestDatabase.clear("SESSIONCACHE");
    }

    private static HttpServletRequest requestOf(String userId, String sessionId) {
        // The request carries only the session id; no parameters are needed for the check.
        HttpServletRequest request = FakeWeb.request(sessionId, Collections.<String, String>emptyMap());
        UserSessionVO user = new UserSessionVO();
        user.setUserId(userId);
        // isSessionValid reads the user that SessionHandler stores for the request; without it the
        // call throws (see the last test).
        SessionHandler.setUserVO(request, user);
        return request;
    }

    @Test
    public void onlyTheStoredSessionOfTheUserIsValid() throws Exception {
        TestDatabase.execute("INSERT INTO SESSIONCACHE (USERID, SESSIONID) VALUES (?, ?)", "ann", "s-new");

        assertTrue(SessionValidatorUtils.isSessionValid(requestOf("ann", "s-new")));
        // Same user, but not the stored session: refused.
        assertFalse(SessionValidatorUtils.isSessionValid(requestOf("ann", "s-old")));
        // Stored session id, but a user with no row of their own: refused.
        assertFalse(SessionValidatorUtils.isSessionValid(requestOf("bob", "s-new")));
    }

    @Test
    public void aRequestWithoutUserIsRefused() {
        try {
            // A request with no user gets a NullPointerException rather than a false result, and
            // this test holds that behaviour in place.
            SessionValidatorUtils.isSessionValid(FakeWeb.request("s1", Collections.<String, String>emptyMap()));
            fail("no user in the session");
        } catch (NullPointerException expected) {
        }
    }
}
