package com.melbevan.vcc.vida.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.bl.ejb.LocalEjbHomes;
import com.melbevan.vcc.vida.bl.parser.VinHandler;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The user's list of recent vehicles, kept in the database through the RecentVinHandler bean.
 */
public class RecentVINHandlerTest {

    private static final String[] TABLES = {"RECENTVINS", "RECENTVINOVERRIDDEN", "RECENTSYMPTOMS"};

    private final UserVO user = new UserVO();

    @Before
    public void setUp() throws Exception {
        // Set first, so it is in place before the beans are bound and looked up.
        System.setProperty("application.server", "JBOSS");
        // The beans are bound against what TestDatabase.setUp returns, so they work on the same
        // database the test clears.
        LocalEjbHomes.bindAll(TestDatabase.setUp());
        TestDatabase.clear(TABLES);
        user.setId("u1");
    }

    private static VehicleSpecVO spec(int n) {
        VehicleSpecVO spec = new VehicleSpecVO();
        // This is a fixed 10-character prefix plus n padded to 7 digits. For example, spec(11)
        // gives "YV1LS61F2Y0000011", which is 17 characters, and each n gives a distinct VIN.
        spec.setVin(String.format("YV1LS61F2Y%07d", n));
        spec.setPartnerGroup("1");
        return spec;
    }

    private Set<String> storedVins() throws Exception {
        Set<String> vins = new HashSet<String>();
        // Collected into a set, so order does not matter, but duplicate records collapse into one.
        for (Object o : DAOFactory.singleton().getRecentVINDAO().findAllByUser(user.getId())) {
            vins.add(((RecentVINVO) o).getVIN());
        }
        return vins;
    }

    @After
    public void clean() throws Exception {
        // Clears the override and symptom tables as well, so no record is left pointing at a
        // deleted VIN row.
        TestDatabase.clear(TABLES);
    }

    @Test
    public void anEleventhVehicleDropsTheOldestFromListAndDatabase() throws Exception {
        IRecentVINHandler handler = BlProviderFactory.getBlProvider().getRecentVinHandler();
        List<VehicleSpecVO> list = new ArrayList<VehicleSpecVO>();
        // The list runs spec(10) down to spec(1). spec(1) sits at the tail even though it was
        // stored last, so list order, not insertion time, decides what is dropped.
        for (int i = 10; i >= 1; i--) {
            handler.insert(user, spec(i));
            list.add(spec(i));
        }

        // orderVehicleSpecList reorders the list and also writes to the database, as the stored
        // checks below show.
        List<VehicleSpecVO> ordered = VinHandler.orderVehicleSpecList(list, spec(11), user, false);

        // Eleven vehicles, one dropped: this holds only while MAX_RECENTVINS is 10.
        assertEquals(VinHandler.MAX_RECENTVINS, ordered.size());
        assertEquals(spec(11).getVin(), ordered.get(0).getVin());
        Set<String> stored = storedVins();
        assertEquals(VinHandler.MAX_RECENTVINS, stored.size());
        assertTrue(stored.contains(spec(11).getVin()));
        assertFalse(stored.contains(spec(1).getVin()));
    }

    @Test
    public void aVehicleAlreadyListedMovesToTheFrontWithoutASecondRecord() throws Exception {
        IRecentVINHandler handler = BlProviderFactory.getBlProvider().getRecentVinHandler();
        List<VehicleSpecVO> list = new ArrayList<VehicleSpecVO>();
        for (int i = 3; i >= 1; i--) {
            handler.insert(user, spec(i));
            list.add(spec(i));
        }

        // spec(2) is already in the list, so 3, 2, 1 becomes 2, 3, 1.
        List<VehicleSpecVO> ordered = VinHandler.orderVehicleSpecList(list, spec(2), user, false);

        assertEquals(3, ordered.size());
        assertEquals(spec(2).getVin(), ordered.get(0).getVin());
        assertEquals(spec(3).getVin(), ordered.get(1).getVin());
        // This counts the raw records instead of using storedVins(), whose set would hide a second
        // record for the same VIN.
        assertEquals(3, DAOFactory.singleton().getRecentVINDAO().findAllByUser(user.getId()).size());
    }

    @Test
    public void anOverriddenVehicleKeepsItsChoicesUntilItIsDeleted() throws Exception {
        VehicleSpecVO spec = spec(5);
        // An overridden vehicle stores its chosen model, year, engine and transmission (ids 1 to
        // 4) in a record of its own.
        spec.setVinOverridden(true);
        spec.setVehicleModelVO(new VehicleModelVO(1));
        spec.setModelYearVO(new ModelYearVO(2));
        spec.setEngineVO(new EngineVO(3));
        spec.setTransmissionVO(new TransmissionVO(4));
        IRecentVINHandler handler = BlProviderFactory.getBlProvider().getRecentVinHandler();

        handler.insert(user, spec);

        RecentVINVO stored = DAOFactory.singleton().getRecentVINDAO().findByUserAndVin(user.getId(), spec.getVin());
        assertNotNull(stored.getRecentVinOverridden());
        // The id is kept here because the VIN record that links to it is gone after the delete.
        String overriddenId = stored.getRecentVinOverridden().getId();
        assertEquals(3, DAOFactory.singleton().getRecentVinOverriddenDAO().findById(overriddenId).getFkEngine());

        handler.deleteByUserAndVin(user, spec.getVin());

        assertNull(DAOFactory.singleton().getRecentVINDAO().findByUserAndVin(user.getId(), spec.getVin()));
        // Deleting the VIN also removes its override record.
        assertNull(DAOFactory.singleton().getRecentVinOverriddenDAO().findById(overriddenId));
    }
}
