package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.centralservices.CentralServices;
import com.melbevan.vcc.vida.host.Main;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tabs, settings and synchronize screens through the running host, in a session signed in
 * behind the licence check: tab.do routed to TabAction (tabForm in the session), settings.do to
 * SettingsAction, synchronize.do to SynchronizeAction against the central services stand-in.
 */
public class VidaHostTabsTest {

    /**
     * Kept so the tests can open their own connections and read back stored rows.
     */
    private static String url;
    private static CentralServices central;

    @BeforeClass
    public static void startHost() throws Exception {
        central = CentralServices.start(0, Files.createTempDirectory("central").toFile());
        url = Main.jdbcUrl("vidatabs");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            SignedInSession.seedUser(c);
            RunningHost.insert(c, "update SERVERCONFIG set administrationURL = ?, integrationURL = ?",
                    central.getAdministrationUrl(), central.getIntegrationUrl());
        }
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        try {
            RunningHost.stop();
        } finally {
            central.stop();
        }
    }

    @Test
    public void startupShowsTheSubscribedTabsAndARefusedTabGoesToStart() throws Exception {
        // Only SW_MGR and SEARCH are granted: software and search are enabled, while parts list
        // and vehicle profile are disabled and have no link.
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR", "SEARCH");

        String body = s.post("/vida/tab.do", "tabActionEvent=startup");
        assertTrue(body, body.contains("<li id=\"start\" class=\"choosen\">"));
        assertTrue(body, body.contains("<li id=\"software\" class=\"enabled\">"));
        assertTrue(body, body.contains("<li id=\"search\" class=\"enabled\">"));
        assertTrue(body, body.contains("<li id=\"partsList\" class=\"disabled\">"));
        assertTrue(body, body.contains("<li id=\"vehicleProfile\" class=\"disabled\">"));
        assertFalse(body, body.contains("tabActionEvent=partsList"));

        // A tab that isn't subscribed is refused, and the start tab is shown again.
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
        // tab.do first, so tabForm is in the session as after a startup.
        s.post("/vida/tab.do", "tabActionEvent=startup");

        String body = s.post("/vida/settings.do", "actionEvent=startup");
        // The value before the save; the save below must change it to 25.
        assertTrue(body, body.contains("name=\"sessionTimeout\" value=\"60\""));

        body = s.post("/vida/settings.do", "actionEvent=systems&submitAction=save&sessionTimeout=25"
                + "&dmsTimeout=45&maxRecentVIN=7&dealerLogotypeFileLocation=logo.png");
        assertTrue(body, body.contains("name=\"sessionTimeout\" value=\"25\""));
        assertFalse(body, body.contains("error."));
        // Read from the database itself, since the page alone shows only the posted form.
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

    @Test
    public void synchronizeImportsTheUserAndIsRefusedByTheLicenceCheck() throws Exception {
        // the user as the central administration holds it (same internal id), in a local organisation
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            RunningHost.insert(c, "insert into USERS (id, objversion, changed, userId, isActive, isSuspended, fkAdminRule, fkCustomerOrg, fkUserRoles, fkLanguage, fkPartnerGroup) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    "u-central-1", 1, new Timestamp(System.currentTimeMillis()), "tech1", true, false, "ar-1", "org-1", "ur-1", "lang-en", 1);
        }
        SignedInSession s = SignedInSession.begin("tech1", "SW_MGR");

        // An empty body: synchronize takes nothing from the form.
        String body = s.post("/vida/synchronize.do", "");
        // the failure forward after the import: the licence key service answers no key
        assertTrue(body, body.contains("error.unknown"));
        // The user id was accepted; the refusal comes only after the import.
        assertFalse(body, body.contains("error.lblInvalidUserId"));
        // the user's organisation and role imported from the central administration's export
        try (Connection c = DriverManager.getConnection(url, Main.USER, "");
                ResultSet rs = c.createStatement().executeQuery(
                        "select O.companyName, O.tieUrl, R.role from CUSTOMERORGS O, USERROLES R where O.id = 'org-central-1' and R.id = 'ur-tech'")) {
            assertTrue(rs.next());
            assertEquals("Workshop North", rs.getString(1));
            assertEquals(central.getBaseUrl() + "integration/tie/TIEService", rs.getString(2));
            assertEquals("Technician", rs.getString(3));
        }
    }
}
