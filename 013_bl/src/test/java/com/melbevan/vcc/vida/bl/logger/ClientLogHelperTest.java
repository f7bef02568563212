package com.melbevan.vcc.vida.bl.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melbevan.vcc.vida.bl.ejb.LocalEjbHomes;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.TabLogEventVO;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client log the login and the tabs write (through the ClientLogHandler bean) and the
 * reading back of one event type within a time range.
 */
public class ClientLogHelperTest {

    private static final String[] TABLES = {"CLIENTLOG"};

    @Before
    public void setUp() throws Exception {
        System.setProperty("application.server", "JBOSS");
        LocalEjbHomes.bindAll(TestDatabase.setUp());
        TestDatabase.clear(TABLES);
        // The test expects its tab event to be stored, so tab logging is switched on.
        System.setProperty("isTabLogEnabled", "true");
    }

    @After
    public void clean() throws Exception {
        TestDatabase.clear(TABLES);
    }

    @Test
    public void loggedEventsAreReadBackByTypeAndTime() throws Exception {
        // A second of margin on each side, so the events written below fall inside the window.
        long before = System.currentTimeMillis() - 1000;
        ClientLogHelper.logLoginEvent("ann");
        ClientLogHelper.logTabEvent("ann", "Information");
        ClientLogHelper.logLoginEvent("bob");
        long after = System.currentTimeMillis() + 1000;

        List<LogEventVO> logins = ClientLogHelper.getLogEvents("loginEvent", before, after);
        assertEquals(2, logins.size());
        List<LogEventVO> tabs = ClientLogHelper.getLogEvents("tabLogEvent", before, after);
        assertEquals(1, tabs.size());
        assertEquals("ann", tabs.get(0).getUserId());
        assertEquals("Information", ((TabLogEventVO) tabs.get(0)).getTabName());

        // A window that starts after the last event finds none, and gives an empty list.
        assertEquals(0, ClientLogHelper.getLogEvents("loginEvent", after, after + 1000).size());
        // An unknown event type gives null, not an empty list.
        assertNull(ClientLogHelper.getLogEvents("otherEvent", before, after));
    }
}
