package com.melbevan.vcc.vida.bl.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.melbevan.vcc.centralservices.CentralServices;
import com.melbevan.vcc.vida.bl.access.CustomerOrgReader;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.ejb.LocalEjbHomes;
import com.melbevan.vcc.vida.bl.exception.NoValidSubscription;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The user import and the licence key through the web service clients against the central
 * services stand-in on loopback: the user's data comes from the stand-in's DataExporter store into
 * the database, and the licence key service answers no key.
 */
public class CentralServicesSyncTest {

    /**
     * The tables the user import writes into, cleared before and after each test.
     */
    private static final String[] TABLES = {"USERS", "CUSTOMERORGS", "PARTNERGROUPS", "CUSTOMERTYPES", "USERROLES",
        "LEXICONID_DESCRIPTIONS", "LEXICONIDS", "LANGUAGES"};

    private CentralServices central;

    @Before
    public void setUp() throws Exception {
        System.setProperty("application.server", "JBOSS");
        System.setProperty("installation_type", "CAS");
        LocalEjbHomes.bindAll(TestDatabase.setUp());
        TestDatabase.clear(TABLES);
        // Port 0 lets the system pick a free port; the store's files go to a new temporary
        // directory.
        central = CentralServices.start(0, Files.createTempDirectory("central").toFile());
        ServerConfigVO serverConfig = new ServerConfigVO();
        serverConfig.setAdministrationUrl(central.getAdministrationUrl());
        // Only the administration URL matters here: it points the web service clients at the
        // central services started above.
        CacheHandler.initTest(new ASInstanceVO(), serverConfig, null, new ArrayList(), new ArrayList(),
                new ArrayList<Object>(), new ArrayList(), new HashMap<String, String>(), new HashMap<String, String>(),
                new ArrayList());
    }

    @After
    public void tearDown() throws Exception {
        TestDatabase.clear(TABLES);
        central.stop();
    }

    /**
     * H2 can't run the given USER_INSERT (see README), so the import of tech1 ends at the user's row:
     * what it writes before that, from the stand-in's answer, is in the database.
     */
    private static void importUpToTheUsersRow() throws Exception {
        try {
            UserSync.updateUserVo("tech1");
            fail("the user's row was written");
        } catch (UserNotFoundException expected) {
            // the importer's answer when the user could not be stored
        }
    }

    @Test
    public void aUsersOrganisationComesFromTheCentralStoreIntoTheDatabase() throws Exception {
        // The import fails at the user's row, but the organisation it wrote before that stays in
        // the database.
        importUpToTheUsersRow();
        // read joined with its partner group and customer type, which came with it
        CustomerOrgVO org = CustomerOrgReader.getCustomerOrgVO("org-central-1");
        assertEquals("1001", org.getPartnerId());
        assertEquals("Workshop North", org.getMainAdress().getCompanyName());
        // the organisation's TIE address names the stand-in's TIE service
        assertEquals(central.getBaseUrl() + "integration/tie/TIEService", org.getTIEUrl());
    }

    @Test
    public void aUserHeldLocallySynchronizesTwiceAndIsStillThere() throws Exception {
        // the language of the store's descriptions; the user's organisation, roles and types as a first
        // import writes them, and the user's row (H2 can't run USER_INSERT, see above)
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // The language row goes in before the import, and the user row after it, because the user
        // row refers to the import's organisation and roles.
        TestDatabase.execute("insert into LANGUAGES (id, objversion, changed, languageCode, cid) values (?, ?, ?, ?, ?)",
                "lang-en", 1, now, "en-GB", 1);
        importUpToTheUsersRow();
        // The ids here match what the import wrote: org-central-1, partner group 1, role ur-tech.
        TestDatabase.execute("insert into USERS (id, objversion, changed, userId, isActive, isSuspended, fkAdminRule,"
                + " fkCustomerOrg, fkUserRoles, fkLanguage, fkPartnerGroup) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "u-central-1", 1, now, "tech1", true, false, "ar-user", "org-central-1", "ur-tech", "lang-en", 1);
        // The second run must find and update the row the first one left, not fail or duplicate
        // it.
        for (int i = 0; i < 2; i++) {
            assertEquals("tech1", UserSync.updateUserVo("tech1").getUserId());
        }
        assertNotNull(UserReader.getUserVO("tech1"));
    }

    @Test
    public void anInstanceTheCentralStoreDoesNotHoldIsReportedAsNotFound() throws Exception {
        // The ids are set on the cached instance that initTest put in place, and the central store
        // holds no instance with this id.
        CacheHandler.getAsInstanceVO().setId("as-unknown");
        CacheHandler.getAsInstanceVO().setSyncId("sync-1");
        try {
            ASInstanceSync.updateASInstance("tech1");
            fail("an instance the store does not hold was updated");
        } catch (ASInstanceNotFoundSynchronizationException expected) {
            // the store's not-found answer, which the synchronisation screen acts on
        }
    }

    @Test
    public void theLicenceKeyServiceAnswersNoKey() throws Exception {
        try {
            SubscriptionSync.getLicenseKey("tech1");
            fail("a licence key was issued");
        } catch (NoValidSubscription refused) {
            // the service answered, with no key
        }
    }
}
