package com.melbevan.vcc.vida.web.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.NoValidSubscription;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The login's rules that run without a container: the client clock check and the
 * subscription branch.
 */
public class LoginActionTest {

    /**
     * One hour is 3,600,000 ms. The clock tests sit one hour either side of the one-day limit, at
     * 23 and 25 hours.
     */
    private static final long HOUR = 60L * 60L * 1000L;

    /**
     * The property's value before the test, put back in tearDown, because the tests set
     * installation_type.
     */
    private String installationType;
    private ServerConsistencyVO serverConsistencyVO;
    private ActionMapping mapping;
    private LoginAction action = new LoginAction();

    @Before
    public void setUp() {
        installationType = System.getProperty("installation_type");
        serverConsistencyVO = new ServerConsistencyVO();
        // Gives the cache this serverConsistencyVO, so the action sees the last login each test
        // sets on it.
        CacheHandler.initTest(null, null, serverConsistencyVO, null, null, new ArrayList<Object>(),
                null, null, null, null);
        // The three forwards the action may return. The tests compare forward names or identity.
        mapping = new ActionMapping();
        mapping.addForwardConfig(new ActionForward("success", "/main.do", false));
        mapping.addForwardConfig(new ActionForward("failure", "/login.jsp", false));
        mapping.addForwardConfig(new ActionForward("multisubscription", "/multiSubscription.jsp", false));
    }

    @After
    public void tearDown() {
        // Cleared rather than set, because System.setProperty rejects a null value.
        if (installationType == null) {
            System.clearProperty("installation_type");
        } else {
            System.setProperty("installation_type", installationType);
        }
    }

    @Test
    public void loginFailsWhenLastLoginIsMoreThanADayAhead() throws Exception {
        // The clock check runs only on an AIOC installation.
        System.setProperty("installation_type", "AIOC");
        // 25 hours ahead is past the one-day limit.
        Date lastLogin = new Date(System.currentTimeMillis() + 25 * HOUR);
        serverConsistencyVO.setLastLogin(lastLogin);
        Map<String, Object> attributes = new HashMap<String, Object>();
        LoginForm form = new LoginForm();
        form.setUsername("user1");

        // The request has no cookies, and its attributes and its session's live in the one map.
        ActionForward forward = action.execute(mapping, form, request(attributes), null);

        assertEquals("failure", forward.getName());
        // Read without the "session." prefix, so the action must have set the errors as a request
        // attribute.
        ActionErrors errors = (ActionErrors) attributes.get(Globals.ERROR_KEY);
        assertNotNull(errors);
        Iterator it = errors.get();
        assertEquals("error.loginFailedIncorrectSystemTime", ((ActionError) it.next()).getKey());
        // The future last login is kept: nothing was accepted.
        assertSame(lastLogin, serverConsistencyVO.getLastLogin());
    }

    @Test
    public void clockCheckAcceptsLessThanADayAheadAndSkipsOffAioc() throws Exception {
        System.setProperty("installation_type", "AIOC");
        // 23 hours ahead is within the limit, so it is accepted.
        serverConsistencyVO.setLastLogin(new Date(System.currentTimeMillis() + 23 * HOUR));
        long before = System.currentTimeMillis();
        action.clientSystemClockValidation();
        // Accepted: the last login becomes now.
        long lastLogin = serverConsistencyVO.getLastLogin().getTime();
        assertTrue(lastLogin >= before && lastLogin <= System.currentTimeMillis());

        // Only the AIOC server checks its clock.
        System.setProperty("installation_type", "CAS");
        // Far past the limit, yet left as it is because installation_type is CAS.
        Date future = new Date(System.currentTimeMillis() + 100 * HOUR);
        serverConsistencyVO.setLastLogin(future);
        action.clientSystemClockValidation();
        assertSame(future, serverConsistencyVO.getLastLogin());
    }

    @Test
    public void noValidSubscriptionIsRefused() throws Exception {
        // One expired subscription, and one valid but for another AS instance.
        IUserSubscription subscription = subscription(
                sub("s1", "2001-01-01", "as1") + sub("s2", "2999-01-01", "as2"));
        try {
            // Must throw NoValidSubscription, whose message is the resource key.
            action.validSubscriptionForward(mapping, subscription, new LoginForm(), mapping.findForward("success"));
            fail("a login without a valid subscription must be refused");
        } catch (NoValidSubscription expected) {
            assertEquals("error.lblNoValidSubscription", expected.getMessage());
        }
    }

    @Test
    public void severalValidSubscriptionsGoToTheChoice() throws Exception {
        LoginForm form = new LoginForm();
        ActionForward success = mapping.findForward("success");

        // Both are valid for as1: the form gets both and the choice forward is returned.
        ActionForward forward = action.validSubscriptionForward(mapping,
                subscription(sub("s1", "2999-01-01", "as1") + sub("s2", "2999-06-01 12:00:00", "as1")),
                form, success);
        assertEquals("multisubscription", forward.getName());
        assertEquals(2, form.getValidSubscriptionList().size());

        // With only one valid, the given success forward itself comes back.
        forward = action.validSubscriptionForward(mapping,
                subscription(sub("s1", "2999-01-01", "as1") + sub("s2", "2001-01-01", "as1")),
                new LoginForm(), success);
        assertSame(success, forward);
    }

    /**
     * Each subscription names one instance. serverType is AIOC, the same value subscription() sets
     * as installation_type before reading.
     */
    private static String sub(String id, String expires, String instanceId) {
        return "<subscription id=\"" + id + "\" subscriptionName=\"" + id + "\" serverType=\"AIOC\""
                + " subscriptionExpireDate=\"" + expires + "\"><instances><instance id=\""
                + instanceId + "\"/></instances></subscription>";
    }

    private IUserSubscription subscription(String subscriptions) throws Exception {
        System.setProperty("installation_type", "AIOC");
        // The server is instance as1, so only subscriptions naming as1 can be valid. Expiry is
        // judged against the current clock, so the test expiries lie far in the past or far ahead.
        String xml = "<licenseKey><user userId=\"user1\" customerType=\"1\" partnerGroupCode=\"EU\"/>"
                + subscriptions + "</licenseKey>";
        ASInstanceVO asInstance = new ASInstanceVO();
        asInstance.setId("as1");
        return UserSubscriptionFactory.getUserSubscription(xml.getBytes("UTF-8"), asInstance,
                new ArrayList<Object>(), new Date());
    }

    /** A request with no cookies whose session and attributes live in the given map. */
    private static HttpServletRequest request(final Map<String, Object> attributes) {
        // Dynamic proxies instead of a servlet container. Session attributes go into the same map
        // with a "session." prefix, so a test can tell request and session attributes apart.
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(
                LoginActionTest.class.getClassLoader(), new Class[] {HttpSession.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ("getAttribute".equals(name)) {
                        return attributes.get("session." + args[0]);
                    } else if ("setAttribute".equals(name)) {
                        attributes.put("session." + args[0], args[1]);
                    } else if ("removeAttribute".equals(name)) {
                        attributes.remove("session." + args[0]);
                    } else if ("getId".equals(name)) {
                        return "session1";
                    }
                    // Every other method returns null, getCookies included, so the request has no
                    // cookies. A method with a primitive return type would throw on that null.
                    return null;
                });
        return (HttpServletRequest) Proxy.newProxyInstance(
                LoginActionTest.class.getClassLoader(), new Class[] {HttpServletRequest.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ("getRequestURL".equals(name)) {
                        return new StringBuffer("http://127.0.0.1/Vida/login.do");
                    } else if ("getRemoteAddr".equals(name)) {
                        return "127.0.0.1";
                    } else if ("getSession".equals(name)) {
                        return session;
                    } else if ("getAttribute".equals(name)) {
                        return attributes.get(args[0]);
                    } else if ("setAttribute".equals(name)) {
                        attributes.put((String) args[0], args[1]);
                    } else if ("removeAttribute".equals(name)) {
                        attributes.remove(args[0]);
                    }
                    return null;
                });
    }
}
