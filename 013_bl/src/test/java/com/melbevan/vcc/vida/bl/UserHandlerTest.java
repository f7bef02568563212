package com.melbevan.vcc.vida.bl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The user records the login reads and writes through UserHandler.
 */
public class UserHandlerTest {

    /**
     * The tables are listed with the referring ones first, ahead of the orgs, groups and types
     * they point at.
     */
    private static final String[] TABLES = {"USERS", "USER_DMSSETTINGS", "CUSTOMERORGS", "PARTNERGROUPS", "CUSTOMERTYPES"};

    private final UserHandler handler = new UserHandler();

    @Before
    public void seed() throws Exception {
        TestDatabase.setUp();
        TestDatabase.clear(TABLES);
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Partner group and customer type are inserted before the org that refers to them, and the
        // org before any user, so every FK column points at an existing row.
        TestDatabase.execute("INSERT INTO PARTNERGROUPS (ID, PARTNERGROUPCODE, OBJVERSION, CHANGED) VALUES (?, ?, ?, ?)",
                "1", "1001", 1, now);
        TestDatabase.execute("INSERT INTO CUSTOMERTYPES (ID, TYPE, OBJVERSION, CHANGED) VALUES (?, ?, ?, ?)",
                "ct1", "Dealer", 1, now);
        TestDatabase.execute("INSERT INTO CUSTOMERORGS (ID, OBJVERSION, CHANGED, CREATED, COMPANYNAME, PARTNERID, "
                + "FKPARTNERGROUP, FKCUSTOMERTYPE, SUSPENDED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "co1", 1, now, now, "Workshop Ltd", "P-100", 1, "ct1", false);
    }

    private void user(String id, String userId) throws Exception {
        // Users start at OBJVERSION 0, the version that update must match.
        TestDatabase.execute("INSERT INTO USERS (ID, USERID, OBJVERSION, CHANGED, FIRSTNAME, ISACTIVE, ISSUSPENDED, "
                + "FKCUSTOMERORG, FKPARTNERGROUP) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                id, userId, 0, new Timestamp(System.currentTimeMillis()), "Ann", true, false, "co1", 1);
    }

    @After
    public void clean() throws Exception {
        TestDatabase.clear(TABLES);
    }

    @Test
    public void userIsFoundByUserIdWithItsCustomerOrg() throws Exception {
        user("u1", "ann");

        UserVO found = handler.findByUserId("ann");
        assertEquals("Ann", found.getFirstName());
        // findByUserId also fills in the user's customer org.
        assertEquals("P-100", found.getCustomerOrg().getPartnerId());
        // An unknown user id gives null, not an exception.
        assertNull(handler.findByUserId("nobody"));
    }

    @Test
    public void updateStoresTheLicenceKeyAndFailsForAUserNoLongerStored() throws Exception {
        user("u2", "bob");
        UserVO bob = handler.findByUserId("bob");

        bob.setLicenceKey(new byte[] {1, 2, 3});
        handler.update(bob);
        // The key is read back by primary key, so the bytes are checked as stored.
        assertArrayEquals(new byte[] {1, 2, 3}, handler.findByPrimaryKey("u2").getLicenceKey());

        // Only USERS is cleared, so bob still carries the version he was read with.
        TestDatabase.clear("USERS");
        try {
            // An update that matches no row raises the same exception as a version mismatch.
            handler.update(bob);
            fail("update of a deleted user reported success");
        } catch (OptimisticLockingException expected) {
            // no row was written
        }
    }
}
