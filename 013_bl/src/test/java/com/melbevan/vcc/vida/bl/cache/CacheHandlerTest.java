package com.melbevan.vcc.vida.bl.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The start's job: CacheHandler.init() reads the installation's records from the database into
 * its cache.
 */
public class CacheHandlerTest {

    /**
     * Every table the seed writes, emptied before and after each test so that rows left by another
     * test cannot change the counts asserted below.
     */
    private static final String[] TABLES = {"APPLICATIONPROPERTY", "ASINSTANCE", "COMPUTERINFO", "SERVERCONFIG",
        "INSTALLEDPUBLICATION", "INSTALLEDUPDATE", "INSTALLEDLANGUAGE", "VEHICLEMODEL",
        "PARTNERGROUP", "VINPARTNERGROUPS", "SERVERCONSISTENCY"};

    /**
     * One timestamp for all the CHANGED and INSTALLDATE columns of a test.
     */
    private final Timestamp now = new Timestamp(System.currentTimeMillis());

    @Before
    public void seed() throws Exception {
        TestDatabase.setUp();
        TestDatabase.clear(TABLES);
        // A property row; the first test expects init to make it a system property of the same
        // name.
        TestDatabase.execute("INSERT INTO APPLICATIONPROPERTY (propertyName, propertyValue) VALUES (?, ?)",
                "vida.test.cacheHandler", "loaded");
        TestDatabase.execute("INSERT INTO ASINSTANCE (ID, SYNCID, OBJVERSION, FKCOMPUTERINFO, CHANGED, PIECLIENTID) "
                + "VALUES (?, ?, ?, ?, ?, ?)", "as1", "SYNC1", 1, "c1", now, 7);
        TestDatabase.execute("INSERT INTO COMPUTERINFO (id, computerName, macAddress, motherBoardId) VALUES (?, ?, ?, ?)",
                "c1", "WORKSHOP-PC", "00-11-22-33-44-55", "MB1");
        TestDatabase.execute("INSERT INTO SERVERCONFIG (ID, OBJVERSION, CHANGED, ADMINISTRATIONURL, MAXRECENTVIN) "
                + "VALUES (?, ?, ?, ?, ?)", "SC1", 1, now, "http://127.0.0.1/admin", 10);
        TestDatabase.execute("INSERT INTO INSTALLEDPUBLICATION (ID, PUBLICATIONTITLE, OBJVERSION, DESCRIPTION, CHANGED) "
                + "VALUES (?, ?, ?, ?, ?)", "P1", "2024A", 1, "current", now);
        // A second installed publication, so the list holds two while the current one is still
        // picked out by the consistency row.
        TestDatabase.execute("INSERT INTO INSTALLEDPUBLICATION (ID, PUBLICATIONTITLE, OBJVERSION, DESCRIPTION, CHANGED) "
                + "VALUES (?, ?, ?, ?, ?)", "P0", "2023D", 1, "previous", now);
        TestDatabase.execute("INSERT INTO INSTALLEDUPDATE (ID, FKINSTALLEDPUBLICATION, UPDATETITLE, INSTALLDATE) "
                + "VALUES (?, ?, ?, ?)", "U1", "P1", "2024A.1", now);
        TestDatabase.execute("INSERT INTO INSTALLEDLANGUAGE (ID, DESCRIPTION, OBJVERSION, FKINSTALLEDPUBLICATION, CHANGED, FKLANGUAGE) "
                + "VALUES (?, ?, ?, ?, ?, ?)", "IL1", "English", 1, "P1", now, "L1");
        // The model CIDs 100 and 200 are what getAllVehicleModelCids counts.
        TestDatabase.execute("INSERT INTO VEHICLEMODEL (ID, CID, DESCRIPTION) VALUES (?, ?, ?)", "1", 100, "S80");
        TestDatabase.execute("INSERT INTO VEHICLEMODEL (ID, CID, DESCRIPTION) VALUES (?, ?, ?)", "2", 200, "V70");
        // The partner group code is the CID: code "1001" belongs to id "1", and id "2" has code
        // "1003".
        TestDatabase.execute("INSERT INTO PARTNERGROUP (ID, CID, DESCRIPTION) VALUES (?, ?, ?)", "1", 1001, "Europe");
        TestDatabase.execute("INSERT INTO PARTNERGROUP (ID, CID, DESCRIPTION) VALUES (?, ?, ?)", "2", 1003, "North America");
        TestDatabase.execute("INSERT INTO VINPARTNERGROUPS (ID, OBJVERSION, CHANGED, VINPARTNERGROUPCODE, FKPARTNERGROUP, DECODEPOS9) "
                + "VALUES (?, ?, ?, ?, ?, ?)", "VP1", 1, now, "YV1", 1, "Y");
    }

    @After
    public void clean() throws Exception {
        TestDatabase.clear(TABLES);
    }

    /**
     * Each test writes its own consistency row; its FKINSTALLEDPUBLICATION names the publication
     * init takes as the current one.
     */
    private void consistency(String publicationId) throws Exception {
        TestDatabase.execute("INSERT INTO SERVERCONSISTENCY (ID, FKINSTALLEDPUBLICATION, OBJVERSION, FKINSTALLEDUPDATE, CHANGED, "
                + "FORCESYNCH, FORCENEWINSTALLATION, difference) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                "SCN1", publicationId, 1, "U1", now, false, false, 0);
    }

    @Test
    public void initFillsTheCacheFromTheDatabase() throws Exception {
        consistency("P1");

        CacheHandler.init();

        assertEquals("loaded", System.getProperty("vida.test.cacheHandler"));
        assertEquals("as1", CacheHandler.getAsInstanceVO().getId());
        assertEquals("WORKSHOP-PC", CacheHandler.getAsInstanceVO().getComputerInfo().getComputerName());
        assertEquals("http://127.0.0.1/admin", CacheHandler.getServerConfigVO().getAdministrationUrl());
        assertEquals("P1", CacheHandler.getInstalledPublicationVO().getId());
        assertEquals(2, CacheHandler.getInstalledPublications().size());
        assertEquals(1, CacheHandler.getInstalledLanguages().size());
        // the update's title wins over the publication's
        assertEquals("2024A.1", CacheHandler.getPublicationVersion());
        assertEquals(2, CacheHandler.getAllVehicleModelCids().size());
        assertEquals("1", CacheHandler.getPartnerGroupIdByCode("1001"));
        assertEquals("1003", CacheHandler.getPartnerGroupCodeById("2"));
        assertEquals(1, CacheHandler.getVinPartnerGroups().size());
    }

    @Test
    public void initStopsWhenTheInstalledPublicationIsMissing() throws Exception {
        // P9 is not among the seeded publications, so init has no current publication to take.
        consistency("P9");
        try {
            CacheHandler.init();
            fail("init accepted a consistency record naming no installed publication");
        } catch (VidaException e) {
            // Only the start of the message is fixed; anything after it may vary.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Unable to find installed publication"));
        }
    }
}
