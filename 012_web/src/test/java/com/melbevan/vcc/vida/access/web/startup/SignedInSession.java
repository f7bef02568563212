package com.melbevan.vcc.vida.access.web.startup;

import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.data.subscription.UserSubscription;
import com.melbevan.vcc.vida.web.action.LoginAction;
import com.melbevan.vcc.vida.web.action.LoginForm;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.catalina.Context;

/**
 * Tests only: a session of the running host that holds what the login stores after a good login,
 * begun behind the licence check (no licence key can be valid here, so the login itself refuses
 * every user). The user is read through the application's own reader and stored by the login's
 * own LoginAction.updateSession, with a subscription of the given functionalities.
 */
public final class SignedInSession {

    /** The Cookie header value that names the session. */
    public final String cookie;

    private SignedInSession(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Seeds the user "user1" of the organisation "Workshop AB" (language en-GB of the installation seed,
     * partner group 1001).
     */
    public static void seedUser(Connection c) throws Exception {
        // One timestamp serves every changed and created column.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // The rows name each other by these ids, so referenced rows go in first. The organisation
        // refers to "ct-1", partner group 1 and "co-1", and the user refers to "ar-1", "org-1" and
        // "ur-1". All descriptions share "lex-1".
        RunningHost.insert(c, "insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, description) values (?, ?, ?)", "lex-1", "lang-en", "Workshop");
        RunningHost.insert(c, "insert into COUNTRIES (id, objversion, changed, countryCode, fkLexiconId) values (?, ?, ?, ?, ?)", "co-1", 1, now, "SE", "lex-1");
        // Row id 1 carries code 1001; the organisation and the user point at it by the 1.
        RunningHost.insert(c, "insert into PARTNERGROUPS (id, objversion, changed, partnerGroupCode, fkLexiconId) values (?, ?, ?, ?, ?)", "1", 1, now, "1001", "lex-1");
        // the base data's partner group of that code, which the session user carries
        RunningHost.insert(c, "insert into PARTNERGROUP (id, cid, description) values (?, ?, ?)", "11", 1001, "Europe");
        RunningHost.insert(c, "insert into CUSTOMERTYPES (id, objversion, changed, type, fkLexiconId) values (?, ?, ?, ?, ?)", "ct-1", 1, now, "Dealer", "lex-1");
        RunningHost.insert(c, "insert into ADMINRULES (id, objversion, changed, ruleCode, fkLexiconId) values (?, ?, ?, ?, ?)", "ar-1", 1, now, "USER", "lex-1");
        RunningHost.insert(c, "insert into USERROLES (id, objversion, changed, role, fkCustomerType, fkLexiconId) values (?, ?, ?, ?, ?, ?)", "ur-1", 1, now, "Technician", "ct-1", "lex-1");
        RunningHost.insert(c, "insert into CUSTOMERORGS (id, objversion, changed, created, companyName, fkCustomerType, fkPartnerGroup, fkLanguage, fkCountries) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "org-1", 1, now, now, "Workshop AB", "ct-1", 1, "lang-en", "co-1");
        RunningHost.insert(c, "insert into USERS (id, objversion, changed, userId, isActive, isSuspended, fkAdminRule, fkCustomerOrg, fkUserRoles, fkLanguage, fkPartnerGroup) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "u-1", 1, now, "user1", true, false, "ar-1", "org-1", "ur-1", "lang-en", 1);
    }

    /**
     * Opens a session on the running host and stores in it what the login stores for the user,
     * with a subscription of the given functionality codes.
     */
    public static SignedInSession begin(String userId, String... functionalities) throws Exception {
        // The first request makes the container create the session.
        HttpURLConnection http = RunningHost.open("/vida/SessionHandlerServlet");
        // Reading the body checks for 200 before the header is used.
        RunningHost.body(http);
        // The part before the first ';' is the cookie's name=value pair, without attributes such
        // as Path.
        String cookie = http.getHeaderField("Set-Cookie").split(";")[0];
        SignedInSession signedIn = new SignedInSession(cookie);

        UserSubscription subscription = new UserSubscription();
        for (String functionality : functionalities) {
            subscription.addFunctionality(functionality);
        }
        // Marked as set even when no functionality is given, which gives an empty subscription.
        subscription.setIsSubscriptionSet(true);
        LoginForm loginForm = new LoginForm();
        loginForm.setUsername(userId);
        HttpServletRequest request = signedIn.request();
        // The form goes into the session before updateSession runs on it.
        request.getSession().setAttribute("loginForm", loginForm);
        // The reader and the instance lookup use the database, so they run inside the
        // application's naming context.
        inApplication(() -> new LoginAction().updateSession(request, UserReader.getUserVO(userId),
                ASInstanceSync.getAsInstanceFromDb().getId(), subscription, loginForm));
        return signedIn;
    }

    /** A call of the application's own code. */
    public interface ApplicationCall {
        void run() throws Exception;
    }

    /**
     * Runs a call in the application's naming context (java:comp/env), as a request of it runs:
     * the application's readers and DAOs find their DataSource there.
     */
    public static void inApplication(ApplicationCall call) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // java:comp/env is resolved through the thread's context class loader, so the webapp's
        // loader is set for the length of the call.
        thread.setContextClassLoader(application().getLoader().getClassLoader());
        try {
            call.run();
        } finally {
            // The caller's loader is put back even if the call throws.
            thread.setContextClassLoader(loader);
        }
    }

    /** The container's session. */
    public HttpSession session() throws Exception {
        // The session id is everything after '=' in "name=id".
        String id = cookie.substring(cookie.indexOf('=') + 1);
        // findSession gives null for an unknown or expired id, and this line then throws
        // NullPointerException.
        return application().getManager().findSession(id).getSession();
    }

    private static Context application() {
        // "/vida" is the context path that every URL in these tests uses.
        return (Context) RunningHost.container().getTomcat().getHost().findChild("/vida");
    }

    /** A request of this session, for the session handlers' setters. */
    public HttpServletRequest request() throws Exception {
        final HttpSession session = session();
        return (HttpServletRequest) Proxy.newProxyInstance(SignedInSession.class.getClassLoader(),
                new Class[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    // Only getSession and getAttribute are answered. Any other method throws, so a
                    // handler that needs more of the request fails loudly.
                    if (method.getName().equals("getSession")) {
                        return session;
                    } else if (method.getName().equals("getAttribute")) {
                        // the module's message resources, which Struts keeps in the application
                        return session.getServletContext().getAttribute((String) args[0]);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    /** GETs a path of the host in this session; the body of the 200 answer. */
    public String get(String path) throws Exception {
        HttpURLConnection http = RunningHost.open(path);
        http.setRequestProperty("Cookie", cookie);
        return RunningHost.body(http);
    }

    /** POSTs a form (application/x-www-form-urlencoded) to a path of the host in this session; the body of the 200 answer. */
    public String post(String path, String form) throws Exception {
        HttpURLConnection http = RunningHost.open(path);
        http.setRequestProperty("Cookie", cookie);
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return RunningHost.body(http);
    }
}
