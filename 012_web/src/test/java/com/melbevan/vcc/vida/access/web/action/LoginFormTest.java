package com.melbevan.vcc.vida.access.web.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/**
 * The synchronisation rules of the login page: warn after a week without synchronising, lock after
 * two weeks or when the server forces a synchronisation or a new installation.
 */
public class LoginFormTest {

    /**
     * Milliseconds in a day: 24 * 3600 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private ServerConsistencyVO consistency;

    @Before
    public void setUp() {
        consistency = new ServerConsistencyVO();
        // The form reads this consistency object, so the force flags set later in a test take
        // effect.
        CacheHandler.initTest(null, null, consistency, null, null, null, null, null, null, null);
    }

    private LoginForm syncedDaysAgo(double days) {
        LoginForm form = new LoginForm();
        // Half-day offsets keep each case clear of the day boundaries, despite the time that
        // passes before the check.
        form.setLastSynchDate(new Date(System.currentTimeMillis() - (long) (days * DAY)));
        return form;
    }

    @Test
    public void warnsAfterAWeekAndLocksAfterTwoWeeks() {
        assertFalse(syncedDaysAgo(6.5).getWarnSynch());
        assertTrue(syncedDaysAgo(7.5).getWarnSynch());
        assertFalse(syncedDaysAgo(7.5).getLockSynch());
        assertFalse(syncedDaysAgo(13.5).getLockSynch());
        assertTrue(syncedDaysAgo(14.5).getLockSynch());
        // A last synchronisation date 14.5 days in the future also locks.
        assertTrue(syncedDaysAgo(-14.5).getLockSynch());
    }

    @Test
    public void aForcedSynchronisationOrInstallationLocksAtOnce() {
        consistency.setForceSynch(true);
        LoginForm form = syncedDaysAgo(0);
        assertTrue(form.getLockSynch());
        assertTrue(form.isForceSynch());

        // Force synchronisation is cleared first, so the second lock comes from the installation
        // flag alone.
        consistency.setForceSynch(false);
        consistency.setForceNewInstallation(true);
        assertTrue(syncedDaysAgo(0).getLockSynch());
    }
}
