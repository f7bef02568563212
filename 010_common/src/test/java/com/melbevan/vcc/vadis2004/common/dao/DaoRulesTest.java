package com.melbevan.vcc.vadis2004.common.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vadis2004.common.KeepAliveException;
import com.melbevan.vcc.vadis2004.common.vo.ClientLogVO;
import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;
import com.melbevan.vcc.vadis2004.common.vo.GPSSPartNumberTranslationVO;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.InstalledLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.RenewalQueueVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListPartsVO;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.jdbc.H2Jndi;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DAO jobs the web layer calls (client log upload, DMS settings cache, keep-alive), run
 * through DAOFactory/DaoFactoryReadOnly and the code's own Database path: bundle, JNDI
 * DataSource, H2 in SQL Server mode with the application's schema.
 */
public class DaoRulesTest {

    private static Context context;

    @BeforeClass
    public static void startDatabase() throws Exception {
        System.setProperty("app.database.properties", "com.melbevan.vcc.vida.data.jdbc.CAS_database");
        context = TestDatabase.setUp();
    }

    @Test
    public void clientLogsNotSentAreListedNewestFirstUntilMarkedSent() throws Exception {
        TestDatabase.execute("delete from clientlog");
        TestDatabase.execute("insert into clientlog (id, logEntry, sentToVoccs, creationdate) values (?, ?, ?, ?)",
                1, "older", false, Timestamp.valueOf("2007-01-01 10:00:00"));
        TestDatabase.execute("insert into clientlog (id, logEntry, sentToVoccs, creationdate) values (?, ?, ?, ?)",
                2, "newer", false, Timestamp.valueOf("2007-01-02 10:00:00"));
        TestDatabase.execute("insert into clientlog (id, logEntry, sentToVoccs, creationdate) values (?, ?, ?, ?)",
                3, "sent", true, Timestamp.valueOf("2007-01-03 10:00:00"));

        ClientLogDAO dao = DAOFactory.singleton().getClientLogDAO();
        List logs = dao.findClientLogsNotSentToVoccs();
        assertEquals(2, logs.size());
        ClientLogVO first = (ClientLogVO) logs.get(0);
        assertEquals(2, first.getId());
        assertEquals("newer", first.getEntry());
        assertFalse(first.isSentToVoccs());

        dao.setClientLogSentToVoccs(2);
        logs = dao.findClientLogsNotSentToVoccs();
        assertEquals(1, logs.size());
        assertEquals(1, ((ClientLogVO) logs.get(0)).getId());
    }

    @Test
    public void dmsSettingsCachedForAUserAreReadBackAndDeleted() throws Exception {
        DMSCacheDAO dao = DAOFactory.singleton().getDmsCacheDAO();
        dao.deleteAll();
        DMSCacheVO vo = new DMSCacheVO(new Hashtable());
        vo.setUserId("user1");
        vo.setSystemName("DMS");
        vo.setInterfaceVersion("2");
        vo.setCanCreatePartsOrder(true);
        vo.setCanFindCustomerDetailsByVin(false);
        dao.insert(vo);

        DMSCacheVO read = DaoFactoryReadOnly.singleton().getDmsCacheDAO().findByUserId("user1");
        assertNotNull(read);
        assertEquals("user1", read.getUserId());
        assertEquals("DMS", read.getSystemName());
        assertTrue(read.getCanCreatePartsOrder());
        assertFalse(read.getCanFindCustomerDetailsByVin());
        assertNull(DaoFactoryReadOnly.singleton().getDmsCacheDAO().findByUserId("someone else"));

        dao.delete("user1");
        assertNull(dao.findByUserId("user1"));
    }

    @Test
    public void keepAliveFailsWhenTheDataSourceIsGone() throws Exception {
        new KeepAliveDAO().isAlive();

        Object dataSource = context.lookup(H2Jndi.JNDI_NAME);
        context.unbind(H2Jndi.JNDI_NAME);
        try {
            new KeepAliveDAO().isAlive();
            fail("no database, yet alive");
        } catch (KeepAliveException expected) {
            // reported to the keep-alive page
        } finally {
            context.rebind(H2Jndi.JNDI_NAME, dataSource);
        }
    }

    @Test
    public void partNumberTranslationUpdateWritesTheDescriptionUnderItsVersion() throws Exception {
        GPSSPartNumberTranslationDAO dao = DAOFactory.singleton().getGPSSPartNumberTranslationDAO();
        GPSSPartNumberTranslationVO vo = new GPSSPartNumberTranslationVO();
        vo.getCustomerOrgVO().setId("org1");
        vo.setFictivePartNumber("F-1");
        vo.setActualPartNumber("A-1");
        vo.setDescription("old");
        dao.insert(vo);

        GPSSPartNumberTranslationVO read = dao.findByPrimaryKey(vo.getId());
        read.setDescription("new");
        dao.update(read);
        GPSSPartNumberTranslationVO updated = dao.findByPrimaryKey(vo.getId());
        assertEquals("new", updated.getDescription());
        assertEquals("A-1", updated.getActualPartNumber());

        updated.setObjVersion(updated.getObjVersion() - 1);
        try {
            dao.update(updated);
            fail("a stale objversion must not update");
        } catch (OptimisticLockingException expected) {
        }
    }

    @Test
    public void installedLanguageKeepsItsDescriptionWhenReadAndUpdated() throws Exception {
        TestDatabase.execute("insert into languages (id, objversion, languageCode, cid) values (?, ?, ?, ?)",
                "lang-dao", 1, "en-GB", 1);
        InstalledLanguageDAO dao = DAOFactory.singleton().getInstalledLanguageDAO();
        InstalledLanguageVO lang = new InstalledLanguageVO();
        lang.getLanguage().setId("lang-dao");
        lang.setDescription("English");
        dao.insert(lang);

        InstalledLanguageVO read = dao.findByPrimaryKey(lang.getId());
        assertEquals("English", read.getDescription());
        dao.update(read);
        assertEquals("English", dao.findByPrimaryKey(lang.getId()).getDescription());
        TestDatabase.clear("installedlanguage", "languages");
    }

    @Test
    public void aLanguageThatCannotBeDeletedKeepsItsDescriptions() throws Exception {
        TestDatabase.execute("insert into languages (id, objversion, languageCode, cid, fkLexiconId) values (?, ?, ?, ?, ?)",
                "lang-del", 1, "sv-SE", 2, "lex-del");
        TestDatabase.execute("insert into lexiconids (id, objversion) values (?, ?)", "lex-del", 1);
        TestDatabase.execute("insert into lexiconid_descriptions (fkLexiconId, fkLanguage, description, objversion) values (?, ?, ?, ?)",
                "lex-del", "lang-del", "Svenska", 1);
        LanguageDAO dao = DAOFactory.singleton().getLanguageDAO();
        LanguageVO stale = dao.findByPrimaryKey("lang-del", "lang-del");
        stale.setObjVersion(0);
        try {
            dao.delete(stale);
            fail("a stale objversion must not delete");
        } catch (OptimisticLockingException expected) {
        }
        LanguageVO kept = dao.findByPrimaryKey("lang-del", "lang-del");
        assertNotNull("the language lost its description", kept);
        assertEquals("Svenska", kept.getDescription());
        TestDatabase.clear("lexiconid_descriptions", "lexiconids", "languages");
    }

    @Test
    public void updatingOneRenewalQueueEntryLeavesTheOthers() throws Exception {
        TestDatabase.execute("create table if not exists RENEWALQUEUE (fkCustomerOrg varchar(50), Changed datetime, ObjVersion int)");
        RenewalQueueDAO dao = DAOFactory.singleton().getRenewalQueueDAO();
        RenewalQueueVO first = new RenewalQueueVO();
        first.getCustomerOrgVO().setId("org1");
        dao.insert(first);
        RenewalQueueVO second = new RenewalQueueVO();
        second.getCustomerOrgVO().setId("org2");
        dao.insert(second);

        dao.update(first);
        assertEquals(1, dao.findByCustomerOrgVO(first.getCustomerOrgVO()).getObjVersion());
        assertEquals(0, dao.findByCustomerOrgVO(second.getCustomerOrgVO()).getObjVersion());
        assertEquals(2, dao.getQueueCount());
        first.setObjVersion(0);
        try {
            dao.update(first);
            fail("a stale objversion must not update");
        } catch (OptimisticLockingException expected) {
        }
        TestDatabase.execute("drop table RENEWALQUEUE");
    }

    @Test
    public void aPartThatCannotBeStoredIsReportedToTheCaller() throws Exception {
        UserPartListPartsVO part = new UserPartListPartsVO();
        part.setPartNumber("31262543");

        Object dataSource = context.lookup(H2Jndi.JNDI_NAME);
        context.unbind(H2Jndi.JNDI_NAME);
        try {
            DAOFactory.singleton().getUserPartListPartDAO().insertPart(part);
            fail("no database, yet the part was returned as stored");
        } catch (SQLException expected) {
            // the caller learns that the part was not saved
        } finally {
            context.rebind(H2Jndi.JNDI_NAME, dataSource);
        }
    }
}
