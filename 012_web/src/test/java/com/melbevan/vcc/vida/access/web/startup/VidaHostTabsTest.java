package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.host.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tabs and settings screens through the running host, in a session signed in behind the
 * licence check: tab.do routed to TabAction (tabForm in the session), settings.do to SettingsAction.
 */
public class VidaHostTabsTest {

    private static String url;

    @BeforeClass
    public static void startHost() throws Exception {
        url = Main.jdbcUrl("vidatabs");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            SignedInSession.seedUser(c);
        }
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    @Test
    public void startupShowsTheSubscribedTabsAndARefusedTabGoesToStart() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR", "SEARCH");

        String body = s.post("/vida/tab.do", "tabActionEvent=startup");
        assertTrue(body, body.contains("<li id=\"start\" class=\"choosen\">"));
        assertTrue(body, body.contains("<li id=\"software\" class=\"enabled\">"));
        assertTrue(body, body.contains("<li id=\"search\" class=\"enabled\">"));
        assertTrue(body, body.contains("<li id=\"partsList\" class=\"disabled\">"));
        assertTrue(body, body.contains("<li id=\"vehicleProfile\" class=\"disabled\">"));
        assertFalse(body, body.contains("tabActionEvent=partsList"));

        body = s.post("/vida/tab.do", "tabActionEvent=partsList");
        assertTrue(body, body.contains("<h1 id=\"tab\">start</h1>"));
        assertTrue(body, body.contains("<li id=\"start\" class=\"choosen\">"));

        body = s.post("/vida/tab.do", "tabActionEvent=search");
        assertTrue(body, body.contains("<h1 id=\"tab\">search</h1>"));
        assertTrue(body, body.contains("<li id=\"search\" class=\"choosen\">"));
    }

    @Test
    public void settingsSaveIsStoredInTheServerConfiguration() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR");
        s.post("/vida/tab.do", "tabActionEvent=startup");

        String body = s.post("/vida/settings.do", "actionEvent=startup");
        assertTrue(body, body.contains("name=\"sessionTimeout\" value=\"60\""));

        body = s.post("/vida/settings.do", "actionEvent=systems&submitAction=save&sessionTimeout=25"
                + "&dmsTimeout=45&maxRecentVIN=7&dealerLogotypeFileLocation=logo.png");
        assertTrue(body, body.contains("name=\"sessionTimeout\" value=\"25\""));
        assertFalse(body, body.contains("error."));
        try (Connection c = DriverManager.getConnection(url, Main.USER, "");
                ResultSet rs = c.createStatement().executeQuery(
                        "select sessionTimeOut, dmsTimeout, maxRecentVIN, dealerLogotypeFileLocation from SERVERCONFIG")) {
            assertTrue(rs.next());
            assertEquals(25, rs.getInt(1));
            assertEquals(45, rs.getInt(2));
            assertEquals(7, rs.getInt(3));
            assertEquals("logo.png", rs.getString(4));
        }
    }
}
