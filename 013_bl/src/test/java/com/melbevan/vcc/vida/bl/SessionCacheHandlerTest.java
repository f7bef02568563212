package com.melbevan.vcc.vida.bl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.bl.ejb.LocalEjbHomes;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.bl.util.SessionValidatorUtils;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One session per user: the login records the user's session through the SessionCacheHandler
 * bean (found the code's way, BlProviderFactory and JNDI), and a request is valid only in the
 * session recorded last.
 */
public class SessionCacheHandlerTest {

    private static final String[] TABLES = {"SESSIONCACHE"};

    private final UserVO ann = new UserVO();

    @Before
    public void setUp() throws Exception {
        System.setProperty("application.server", "JBOSS");
        // Set first, so it is in place before the beans are bound and looked up.
        LocalEjbHomes.bindAll(TestDatabase.setUp());
        TestDatabase.clear(TABLES);
        ann.setUserId("ann");
    }

    @After
    public void clean() throws Exception {
        TestDatabase.clear(TABLES);
    }

    @Test
    public void theLatestLoginTakesTheSessionOver() throws Exception {
        // Each call records the user's session, replacing any session stored before.
        SessionValidatorUtils.setSessionCache(ann, "session-A");
        assertTrue(SessionValidatorUtils.isSessionValid(ann, "session-A"));

        SessionValidatorUtils.setSessionCache(ann, "session-B");
        // The earlier session turns invalid as soon as a later login is recorded.
        assertFalse(SessionValidatorUtils.isSessionValid(ann, "session-A"));
        assertTrue(SessionValidatorUtils.isSessionValid(ann, "session-B"));
    }

    @Test
    public void aDeletedSessionIsNoLongerValid() throws Exception {
        SessionValidatorUtils.setSessionCache(ann, "session-A");
        ISessionCacheHandler handler = BlProviderFactory.getBlProvider().getSessionCacheHandler();

        // The key is the user id, not a record id.
        handler.delete("ann");

        assertNull(handler.findByUserId("ann"));
        // With no stored record, the check returns false rather than throwing.
        assertFalse(SessionValidatorUtils.isSessionValid(ann, "session-A"));
    }
}
