package com.melbevan.vcc.vida.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The application server instance record that the login's instance check and the
 * synchronisation keep through ASInstanceHandler.
 */
public class ASInstanceHandlerTest {

    private static final String[] TABLES = {"ASINSTANCE", "COMPUTERINFO"};

    private final ASInstanceHandler handler = new ASInstanceHandler();

    @Before
    public void seed() throws Exception {
        TestDatabase.setUp();
        TestDatabase.clear(TABLES);
        // A computer row is seeded so the final delete can be seen removing it together with the
        // instance.
        TestDatabase.execute("INSERT INTO COMPUTERINFO (id, computerName, macAddress, motherBoardId) VALUES (?, ?, ?, ?)",
                "c1", "WORKSHOP-PC", "00-11-22-33-44-55", "MB1");
    }

    @After
    public void clean() throws Exception {
        // The tables are also cleared after the test, so no rows are left for other test classes
        // that use the database.
        TestDatabase.clear(TABLES);
    }

    @Test
    public void insertedInstanceIsUpdatedAndDeletedUnderItsVersion() throws Exception {
        ASInstanceVO vo = new ASInstanceVO();
        vo.setSyncId("sync-1");
        vo.setPIEClientId(42);
        // insert sets the id on vo, and the next lines compare it with the stored row.
        handler.insert(vo);

        // fetch takes no key, so the test relies on there being a single instance row.
        ASInstanceVO stored = DAOFactory.singleton().getASInstanceDAO().fetch();
        assertEquals(vo.getId(), stored.getId());
        assertEquals(42, stored.getPIEClientId());

        // This is read before the update, so it keeps the version that the update below makes
        // stale.
        ASInstanceVO stale = DAOFactory.singleton().getASInstanceDAO().fetch();
        stored.setSyncId("sync-2");
        handler.update(stored);
        assertEquals("sync-2", DAOFactory.singleton().getASInstanceDAO().fetch().getSyncId());

        try {
            // An update carrying the old version is refused with OptimisticLockingException.
            handler.update(stale);
            fail("a copy read before the last update was written over it");
        } catch (OptimisticLockingException expected) {
            // refused
        }
        try {
            // delete checks the version too, so a stale copy removes nothing.
            handler.delete(stale);
            fail("a stale copy deleted the instance");
        } catch (OptimisticLockingException expected) {
            // refused
        }
        // the instance goes together with the computer it ran on
        handler.delete(stored);
        assertNull(DAOFactory.singleton().getASInstanceDAO().fetch());
        assertNull(DAOFactory.singleton().getComputerInfoDAO().fetch());
    }
}
