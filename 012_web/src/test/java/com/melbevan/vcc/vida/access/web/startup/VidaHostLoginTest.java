package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.host.Main;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login through the running host: login.do is routed to the web action LoginAction, which
 * reads the user from the database. The user holds no licence key, so no valid subscription
 * exists and the login is refused through the failure forward, back on the login page.
 */
public class VidaHostLoginTest {

    @BeforeClass
    public static void startHost() throws Exception {
        // A database of its own, separate from the other host tests.
        String url = Main.jdbcUrl("vidalogin");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            // Only the user is seeded and no licence key is set, so the check finds no valid
            // subscription.
            SignedInSession.seedUser(c);
        }
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    @Test
    public void loginWithoutValidSubscriptionIsRefusedOnTheLoginPage() throws Exception {
        HttpURLConnection http = RunningHost.open("/vida/login.do");
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        // Form-encoded so the action's form is filled from the body; only the user name is posted.
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write("username=user1".getBytes(StandardCharsets.UTF_8));
        }
        String body = RunningHost.body(http);
        // the failure forward: the login page again, with the licence check's message
        assertTrue(body, body.contains("action=\"/vida/login.do"));
        assertTrue(body, body.contains("value=\"user1\""));
        assertTrue(body, body.contains("error.lblNoValidSubscription"));
        // The refusal must come from the licence check, not from the generic failure.
        assertFalse(body, body.contains("error.unknown"));
    }

}
