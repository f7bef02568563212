package com.melbevan.vcc.vida.access.web.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.access.web.FakeWeb;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.CustomerOrgSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.subscription.UserSubscription;

import java.util.Collections;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Before;
import org.junit.Test;

/**
 * The portal tabs: TabAction enables them from the functionality codes of the user's
 * subscription, restricts them while the synchronisation lock is on, and refuses disabled tabs.
 */
public class TabActionTest {

    private HttpServletRequest request;
    private ActionMapping mapping;

    @Before
    public void setUp() {
        // Session id s1 and no request parameters.
        request = FakeWeb.request("s1", Collections.<String, String>emptyMap());
        mapping = new ActionMapping();
        // Only the forwards the tests use; each name forwards to /name.do.
        for (String name : new String[] {"startup", "start", "software", "partsList", "search"}) {
            mapping.addForwardConfig(new ActionForward(name, "/" + name + ".do", false));
        }

        // SW_MGR, SEARCH and DIAG_MGR are expected to enable the software and search tabs and the
        // diagnostic subscription; parts list and vehicle profile have no code here, so they stay
        // disabled.
        UserSubscription subscription = new UserSubscription();
        subscription.addFunctionality("SW_MGR");
        subscription.addFunctionality("SEARCH");
        subscription.addFunctionality("DIAG_MGR");
        subscription.setIsSubscriptionSet(true);
        SessionHandler.setUserSubscription(request, subscription);

        CustomerOrgSessionVO org = new CustomerOrgSessionVO();
        // A TIE URL and TIE user id on the session user; the startup test expects TIE enabled with
        // them.
        org.setTIEUrl("http://127.0.0.1/tie");
        UserSessionVO user = new UserSessionVO();
        user.setCustomerOrg(org);
        user.setTIEUserId("tie-ann");
        SessionHandler.setUserVO(request, user);

        // A consistency object with no force flags, so only the last synchronisation date can
        // lock.
        CacheHandler.initTest(null, null, new ServerConsistencyVO(), null, null, null, null, null, null, null);
    }

    private ActionForward run(TabForm form) throws Exception {
        // The response is null, so the action under test must not use it.
        return new TabAction().execute(mapping, form, request, null);
    }

    @Test
    public void startupEnablesTheTabsOfTheSubscribedFunctionalities() throws Exception {
        TabForm form = new TabForm();

        ActionForward forward = run(form);

        assertEquals("startup", forward.getName());
        assertEquals(TabForm.CHOOSEN, form.getStart());
        assertEquals(TabForm.ENABLED, form.getSoftware());
        assertEquals(TabForm.ENABLED, form.getSearch());
        assertEquals(TabForm.DISABLED, form.getPartsList());
        assertEquals(TabForm.DISABLED, form.getVehicleProfile());
        assertTrue(form.doesSubscribeDiagnostic());
        assertFalse(form.doesSubscribeInformation());
        assertFalse(form.getSubscribeMenuPricing());
        assertTrue(form.getTieEnabled());
        assertFalse(form.getEmailEnabled());
    }

    @Test
    public void aDisabledTabIsRefusedAndAnEnabledOneChosen() throws Exception {
        TabForm form = new TabForm();
        run(form);

        // Parts list is not subscribed, so the action refuses it and forwards to start.
        form.setTabActionEvent("partsList");
        assertEquals("start", run(form).getName());

        form.setTabActionEvent("software");
        assertEquals("software", run(form).getName());
        assertEquals(TabForm.CHOOSEN, form.getSoftware());
    }

    @Test
    public void theSynchronisationLockDisablesTheWorkingTabs() throws Exception {
        // the login's form, as /login.do stores it
        LoginForm loginForm = new com.melbevan.vcc.vida.web.action.LoginForm();
        // Twenty days since the last synchronisation, beyond the two-week lock.
        loginForm.setLastSynchDate(new Date(System.currentTimeMillis() - 20L * 24 * 3600 * 1000));
        request.getSession().setAttribute("loginForm", loginForm);
        TabForm form = new TabForm();

        run(form);

        assertEquals(TabForm.DISABLED, form.getSoftware());
        assertEquals(TabForm.DISABLED, form.getSearch());
        assertFalse(form.doesSubscribeDiagnostic());
        assertFalse(form.getTieEnabled());
    }
}
