package com.melbevan.vcc.vida.data.jdbc.access.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.H2Jndi;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DAOs the start and the login rest on, through DAOFactory and the code's own Database path
 * (CAS_database bundle, JNDI DataSource bound to H2 loaded with the schema).
 */
public class StartAndLoginDaoTest {

    private static DAOFactory factory;

    @BeforeClass
    public static void setUp() throws Exception {
        H2Jndi.install();
        factory = DAOFactory.singleton();
        assertNotNull("DAOFactory needs a connection through JNDI", factory);
    }

    @Test
    public void asInstanceRoundTripWithOptimisticLocking() throws Exception {
        ASInstanceDAO dao = factory.getASInstanceDAO();
        ASInstanceVO vo = new ASInstanceVO();
        vo.setSyncId("sync-1");
        vo.setPIEClientId(7);
        dao.insert(vo);
        ASInstanceVO read = dao.fetch();
        assertEquals("sync-1", read.getSyncId());
        assertEquals(7, read.getPIEClientId());

        read.setSyncId("sync-2");
        dao.update(read);
        assertEquals("sync-2", dao.fetch().getSyncId());

        ASInstanceVO stale = new ASInstanceVO();
        stale.setId(read.getId());
        stale.setObjVersion(read.getObjVersion() - 1);
        try {
            dao.delete(stale);
            fail("a stale objversion must not delete");
        } catch (OptimisticLockingException expected) {
        }
        // Deleting the instance also deletes the computer it was registered for.
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into computerInfo (id, computerName) values ('pc-1', 'workshop')");
        }
        dao.delete(dao.fetch());
        assertNull(dao.fetch());
    }

    @Test(timeout = 10000)
    public void clientLogRowThatCannotBeReadIsSkipped() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into clientlog (logEntry, sentToVoccs, creationdate) values ('<loginEvent/>', 0, getdate())");
        }
        // the id comes back as a long, which the row set does not read as an int
        SQLStatements sql = new SQLStatements();
        sql.CLIENTLOG_FETCH_ALL_NOT_SENT_TO_VOCCS = "select cast(id as bigint), logEntry, sentToVoccs from clientlog where sentToVoccs = 0";
        assertEquals(0, new ClientLogDAO(sql).findClientLogsNotSentToVoccs().size());
    }

    @Test
    public void serverConfigAndConsistency() throws Exception {
        ServerConfigVO config = new ServerConfigVO();
        config.setProxyServletUrl("http://127.0.0.1/proxy");
        config.setMaxRecentVIN(10);
        config = factory.getServerConfigDAO().insert(config);
        ServerConfigVO readConfig = factory.getServerConfigDAO().findByPrimaryKey(config.getId());
        assertEquals("http://127.0.0.1/proxy", readConfig.getProxyServletUrl());
        assertEquals(10, readConfig.getMaxRecentVIN());
        readConfig.setMaxRecentVIN(12);
        factory.getServerConfigDAO().update(readConfig);
        assertEquals(12, factory.getServerConfigDAO().findByPrimaryKey(config.getId()).getMaxRecentVIN());

        ServerConsistencyDAO dao = factory.getServerConsistencyDAO();
        ServerConsistencyVO vo = dao.insert(new ServerConsistencyVO());
        Date login = new Date(1700000000000L);
        vo.setLastLogin(login);
        dao.updateLastLogin(vo);
        vo.setServerLocalTimeDiff(-42);
        dao.updateServerClientTimeDiff(vo);

        ServerConsistencyVO read = dao.findByPrimaryKey(vo.getId());
        assertEquals(login.getTime(), read.getLastLogin().getTime());
        assertEquals(-42, read.getServerLocalTimeDiff());

        read.setObjVersion(read.getObjVersion() + 5);
        try {
            dao.updateLastLogin(read);
            fail("an objversion that is not the stored one must not update");
        } catch (OptimisticLockingException expected) {
        }
    }

    @Test
    public void installedPublicationWithItsLanguages() throws Exception {
        InstalledPublicationVO pub = new InstalledPublicationVO();
        pub.setPublicationTitle("Base release");
        pub.setDescription("first");
        pub = factory.getInstalledPublicationDAO().insert(pub);

        InstalledLanguageVO lang = new InstalledLanguageVO();
        LanguageVO language = new LanguageVO();
        language.setId("lang-en");
        lang.setLanguage(language);
        lang.setInstalledPublication(pub);
        lang.setDescription("English");
        factory.getInstalledLanguageDAO().insert(lang);

        assertEquals("Base release", factory.getInstalledPublicationDAO().findByPrimaryKey(pub.getId()).getPublicationTitle());
        List<InstalledLanguageVO> langs = factory.getInstalledLanguageDAO().findByInstalledPublicationId(pub.getId());
        assertEquals(1, langs.size());
        assertEquals(pub.getId(), langs.get(0).getInstalledPublication().getId());
    }

    @Test
    public void installedLanguageIsReadBackWithItsDescription() throws Exception {
        InstalledLanguageVO lang = new InstalledLanguageVO();
        LanguageVO language = new LanguageVO();
        language.setId("lang-en");
        lang.setLanguage(language);
        lang.setInstalledPublication(new InstalledPublicationVO());
        lang.setDescription("English");
        factory.getInstalledLanguageDAO().insert(lang);

        assertEquals("English", factory.getInstalledLanguageDAO().findByPrimaryKey(lang.getId()).getDescription());
    }

    @Test
    public void publicationsWithTheirLanguagesAndPartnerGroupInALanguage() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into LANGUAGES (id, languagecode) values ('l-gb', 'en-GB')");
            st.executeUpdate("insert into PUBLICATIONS (id, objversion, publicationTitle) values ('p-1', 0, 'Base')");
            st.executeUpdate("insert into PUBLICATIONLANGUAGE (id, fkPublication, fkLanguage) values ('pl-1', 'p-1', 'l-gb')");
            st.executeUpdate("insert into PARTNERGROUPS (id, partnerGroupCode, objversion, fkLexiconId) values ('pg-1', '7', 0, 'lex-pg')");
            st.executeUpdate("insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, description) values ('lex-pg', 'l-gb', 'Sweden')");
        }
        PublicationDAO dao = factory.getPublicationDAO();
        List<?> publications = dao.findAll_Composit();
        assertEquals(1, publications.size());
        assertEquals("each language once", 1, ((PublicationVO) publications.get(0)).getPublicationLanguages().size());
        assertNull(dao.findByPrimaryKey_Composit("no-such-id"));
        assertNull(dao.findByPublicationTitle_Composit("No such title"));

        PartnerGroupVO group = factory.getPartnerGroupDAO().findByPrimaryKey("pg-1", "l-gb");
        assertEquals("Sweden", group.getDescription());
    }

    @Test
    public void staleLanguageDeleteKeepsTheLanguagesDescriptions() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into LANGUAGES (id, objversion, languagecode, fkLexiconId) values ('l-se', 1, 'sv-SE', 'lex-se')");
            st.executeUpdate("insert into LEXICONIDS (id, objversion) values ('lex-se', 1)");
            st.executeUpdate("insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, description) values ('lex-se', 'l-se', 'Svenska')");
        }
        LanguageDAO dao = factory.getLanguageDAO();
        LanguageVO stale = dao.findByPrimaryKey("l-se", "l-se");
        stale.setObjVersion(0);
        try {
            dao.delete(stale);
            fail("a stale objversion must not delete");
        } catch (OptimisticLockingException expected) {
        }
        LanguageVO kept = dao.findByPrimaryKey("l-se", "l-se");
        assertNotNull("the language lost its description", kept);
        assertEquals("Svenska", kept.getDescription());
    }

    @Test
    public void partnerGroupUpdatedInTurnRefusesTheStaleCopyAndDeletesAsReturned() throws Exception {
        PartnerGroupDAO dao = factory.getPartnerGroupDAO();
        PartnerGroupVO group = new PartnerGroupVO();
        group.setPartnerGroupCode("8");
        group = dao.insert(group);
        PartnerGroupVO stale = new PartnerGroupVO();
        stale.setId(group.getId());
        stale.setLexiconId(group.getLexiconId());
        stale.setPartnerGroupCode("10");

        group.setPartnerGroupCode("9");
        group = dao.update(group);
        try {
            dao.update(stale);
            fail("a copy read before the last update was written over it");
        } catch (OptimisticLockingException expected) {
        }
        dao.delete(group);
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            assertFalse(st.executeQuery("select id from PARTNERGROUPS where partnerGroupCode in ('8', '9', '10')").next());
        }
    }

    @Test
    public void partnerGroupReadByIdKeepsItsDescriptionThroughAnUpdate() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into LANGUAGES (id, languagecode) values ('l-sv', 'sv-SE')");
            st.executeUpdate("insert into PARTNERGROUPS (id, partnerGroupCode, objversion, fkLexiconId) values ('pg-3', '3', 0, 'lex-pg-3')");
            st.executeUpdate("insert into LEXICONID_DESCRIPTIONS (fkLexiconId, fkLanguage, description) values ('lex-pg-3', 'l-sv', 'Sverige')");
        }
        PartnerGroupDAO dao = factory.getPartnerGroupDAO();
        PartnerGroupVO group = dao.findByPrimaryKey("pg-3");
        group.setPartnerGroupCode("33");
        dao.update(group);
        assertEquals("Sverige", dao.findByPrimaryKey("pg-3", "l-sv").getDescription());
    }

    @Test
    public void sessionCacheKeepsOneSessionPerUser() throws Exception {
        SessionCacheDAO dao = factory.getSessionCacheDAO();
        dao.insert(new SessionCacheVO("user1", "s1"));
        assertNotNull(dao.findByVO(new SessionCacheVO("user1", "s1")));

        dao.update(new SessionCacheVO("user1", "s2"));
        assertEquals("s2", dao.findByUserId("user1").getSessionId());
        assertNull("the old session is no longer current", dao.findByVO(new SessionCacheVO("user1", "s1")));

        dao.delete("user1");
        assertNull(dao.findByUserId("user1"));
    }

    @Test
    public void applicationPropertiesAreReadAsKeyAndValue() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into ApplicationProperty values ('vida.test.key', 'on')");
        }
        assertEquals("on", factory.getApplicationPropertyDAO().getApplicationProperty().getProperty("vida.test.key"));
    }

    @Test
    public void userUpdateAndRecentVins() throws Exception {
        // USER_INSERT names U.fkPartnerGroup without a table alias, which H2 rejects (see README),
        // so the user row is put in directly.
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into USERS (id, objversion, changed, userId, firstName, isActive, isSuspended, "
                    + "isPriceWithVAT, fkPartnerGroup) values ('u-1', 0, getdate(), 'jdoe', 'John', 1, 0, 1, 1)");
        }
        UserDAO dao = factory.getUserDAO();
        UserVO user = dao.findByUserId("jdoe");
        assertEquals("John", user.getFirstName());

        user.setFirstName("Jane");
        user.setTIEURL("http://127.0.0.1/tie");
        dao.update(user);
        UserVO read = dao.findByUserId("jdoe");
        assertEquals("Jane", read.getFirstName());
        assertEquals("http://127.0.0.1/tie", read.getTIEURL());

        read.setObjVersion(read.getObjVersion() + 3);
        try {
            dao.update(read);
            fail("an objversion that is not the stored one must not update");
        } catch (OptimisticLockingException expected) {
        }

        RecentVINVO vin = new RecentVINVO();
        vin.setVIN("YV1AAAAA1A1234567");
        vin.setPartnerGroup("1");
        vin.setUser(user);
        factory.getRecentVINDAO().insert(vin);
        assertEquals(1, factory.getRecentVINDAO().findAllByUser(user.getId()).size());
        assertNotNull(factory.getRecentVINDAO().findByUserAndVin(user.getId(), "YV1AAAAA1A1234567"));
    }

    @Test
    public void staleUserDeleteKeepsTheUsersRecentVins() throws Exception {
        try (Connection c = H2Jndi.install().getConnection(); Statement st = c.createStatement()) {
            st.executeUpdate("insert into USERS (id, objversion, changed, userId, firstName, isActive, isSuspended, "
                    + "isPriceWithVAT, fkPartnerGroup) values ('u-2', 2, getdate(), 'jroe', 'Joe', 1, 0, 1, 1)");
        }
        UserVO user = factory.getUserDAO().findByUserId("jroe");
        RecentVINVO vin = new RecentVINVO();
        vin.setVIN("YV1AAAAA1A7654321");
        vin.setPartnerGroup("1");
        vin.setUser(user);
        factory.getRecentVINDAO().insert(vin);

        user.setObjVersion(1);
        try {
            factory.getUserDAO().delete(user);
            fail("a stale objversion must not delete");
        } catch (OptimisticLockingException expected) {
        }
        assertNotNull(factory.getUserDAO().findByUserId("jroe"));
        assertEquals(1, factory.getRecentVINDAO().findAllByUser(user.getId()).size());
    }
}
