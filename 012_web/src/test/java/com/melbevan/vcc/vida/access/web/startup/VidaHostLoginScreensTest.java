package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.access.web.action.LoginForm;
import com.melbevan.vcc.vida.data.subscription.ValidSubscriptionBean;
import com.melbevan.vcc.vida.host.Main;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login-side screens through the running host, in a session begun behind the licence check:
 * the subscription choice (which reads the login's own form and meets the licence check), the log
 * out, the registration wizard's address and the views with the access tags.
 */
public class VidaHostLoginScreensTest {

    @BeforeClass
    public static void startHost() throws Exception {
        // Each test class names its own database, so the rows seeded here are not shared with the
        // other host tests.
        String url = Main.jdbcUrl("vidaloginscreens");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            SignedInSession.seedUser(c);
            // a licence key in the signed form the check reads; nothing can sign it validly
            byte[] data = "<licence/>".getBytes(StandardCharsets.UTF_8);
            // The key is an int 8, then 8 bytes, then the document: 4 + 8 + 10 = 22 bytes for
            // "<licence/>" in UTF-8.
            RunningHost.insert(c, "update USERS set licenceKey = ? where userId = ?",
                    ByteBuffer.allocate(4 + 8 + data.length).putInt(8).put(new byte[8]).put(data).array(), "user1");
            // The registration test derives its wizard address from this URL, with services/
            // replaced by regWizard.do.
            RunningHost.insert(c, "update SERVERCONFIG set administrationURL = ?", "http://127.0.0.1:8090/administration/services/");
        }
        // Started after the seeding connection is closed, so the host finds the rows.
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    @Test
    public void choosingASubscriptionMeetsTheLicenceCheckAndIsRefusedOnItsPage() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR");
        // what the login stores when the key holds several valid subscriptions, read as the access actions read it
        ((LoginForm) s.session().getAttribute("loginForm")).setValidSubscriptionList(Arrays.asList(
                new ValidSubscriptionBean("sub-1", "Workshop"), new ValidSubscriptionBean("sub-2", "Parts")));
        // Kept to prove that the refused choice leaves the session's subscription object in place.
        Object subscription = s.session().getAttribute("IUserSubscription");

        // sub-2 is in the form's list, yet the licence check still refuses it.
        String body = s.post("/vida/multiSubscription.do", "subscriptionId=sub-2");

        // the reload forward: the choice again, with the refusal (vida:errors) and the login's subscriptions
        assertTrue(body, body.contains("Vadis Exception"));
        assertTrue(body, body.contains("action=\"/vida/multiSubscription.do\""));
        // Both of the login's subscriptions are offered again, not only the one posted.
        assertTrue(body, body.contains("value=\"sub-1\"") && body.contains("Parts"));
        assertSame(subscription, s.session().getAttribute("IUserSubscription"));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR");
        // Before the log out the session handler shows the user; afterwards it shows none.
        assertTrue(s.get("/vida/SessionHandlerServlet").contains("UserVO"));

        String body = s.get("/vida/logOut.do");

        // the log out page: the form's script, closed by the access tags' button
        assertTrue(body, body.contains("function closeVida(){"));
        assertTrue(body, body.contains("onclick= \"closeVida();\""));
        assertEquals("", s.get("/vida/SessionHandlerServlet"));
    }

    @Test
    public void theRegistrationWizardAddressIsBuiltFromTheAdministrationUrl() throws Exception {
        SignedInSession s = SignedInSession.begin("user1");

        String body = s.get("/vida/registrationWizardForward.do");

        // The administration URL with services/ swapped for regWizard.do, plus the start point,
        // the AS instance id and the user id.
        String wizard = "http://127.0.0.1:8090/administration/regWizard.do?startingPoint=vaio&ASInstance.id=as-1&userId=user1";
        assertTrue(body, body.contains("href= \"" + wizard + "\""));
        // The same address is also kept on the session's login form.
        assertEquals(wizard, ((LoginForm) s.session().getAttribute("loginForm")).getRegistrationWizardUrl());
    }

    @Test
    public void theLoginSideRoutesAnswerTheirViews() throws Exception {
        SignedInSession s = SignedInSession.begin("user1");
        // Every route must render its title from the installed publication and the user's
        // language.
        for (String route : new String[] {"swDownload", "endFaultTrace", "postLoginErrorHandler", "registrationWizard"}) {
            // vida:title: the installed publication and the user's language
            String body = s.get("/vida/" + route + ".do");
            assertTrue(route + ": " + body, body.contains("<title>VIDA - Base publication,&nbspen-GB</title>"));
        }
        // the login page again, with the login's form
        assertTrue(s.get("/vida/checkCentralLogin.do").contains("name=\"username\" value=\"user1\""));
    }
}
