package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.access.web.impl.SessionHelperImpl;
import com.melbevan.vcc.vida.host.Main;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.http.HttpServletRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The symptom screens through the running host, signed in behind the licence check with the vehicle
 * profile "V70 2005" chosen: the symptom TOC and list read from the carcom tables, the profile's
 * symptom list kept in the session, and the transfer to the DMS, which can't be reached here.
 */
public class VidaHostSymptomTest {

    /**
     * The ids of the seeded rows: symptom type t-sty, function groups 2 and 26, component t-caf.
     */
    private static final String LIST = "/vida/symptonList.do?rootId=t-sty&funcGroupId1=2&funcGroupId2=26&componentid=t-caf";

    @BeforeClass
    public static void startHost() throws Exception {
        String url = Main.jdbcUrl("vidasymptom");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            SignedInSession.seedUser(c);
            // the vehicle profile of partner group 11 (the user's), model V70, model year 2005
            RunningHost.insert(c, "insert into VehicleModel (Id, Cid, Description) values (?, ?, ?)", "10", 10, "V70");
            // Cid 2005 but id "20": the profile refers to the year by its id.
            RunningHost.insert(c, "insert into ModelYear (Id, Cid, Description) values (?, ?, ?)", "20", 2005, "2005");
            // Id "30" is the profile the session helper selects and the document map names.
            RunningHost.insert(c, "insert into VehicleProfile (Id, Title, Description, fkVehicleModel, fkModelYear, FolderLevel, fkPartnerGroup) values (?, ?, ?, ?, ?, ?, ?)",
                    "30", "V70 2005", "V70 2005 all", "10", "20", "3", 11);
            // the carcom texts in en-GB: symptom type, function groups 1 and 2, component, deviations
            String[][] categories = {{"c-sty", "STY"}, {"c-fg1", "FG1"}, {"c-fg2", "FG2"}, {"c-caf", "CAF"}, {"c-dev", "DEV"}};
            for (String[] category : categories) {
                RunningHost.insert(c, "insert into T192_TextCategory (id, identifier) values (?, ?)", category[0], category[1]);
            }
            RunningHost.insert(c, "insert into T193_Language (id, identifier) values (?, ?)", "l-en", "en-GB");
            String[][] texts = {{"t-sty", "c-sty", "Noise"}, {"t-fg1", "c-fg1", "Engine"}, {"t-fg2", "c-fg2", "Cooling"},
                {"t-caf", "c-caf", "Radiator fan"}, {"t-dev1", "c-dev", "Rattles"}, {"t-dev2", "c-dev", "Whistles"}};
            // One text row per entry, each with its en-GB data; that data is what the pages show.
            for (String[] text : texts) {
                RunningHost.insert(c, "insert into T190_Text (id, fkT192_TextCategory) values (?, ?)", text[0], text[1]);
                RunningHost.insert(c, "insert into T191_TextData (fkT190_Text, fkT193_Language, data) values (?, ?, ?)", text[0], "l-en", text[2]);
            }
            RunningHost.insert(c, "insert into T194_FunctionGroup_1 (id, fkT190_Text) values (?, ?)", "2", "t-fg1");
            // Group 26 hangs under group 2, the same pair posted in the list address.
            RunningHost.insert(c, "insert into T196_FunctionGroup_2 (id, fkT190_Text, fkT194_FunctionGroup_1) values (?, ?, ?)", "26", "t-fg2", "2");
            String symptom = "insert into T158_Symptom_CSC (id, CSC, status, fkT190_Text_Deviation, fkT190_Text_SymptomType, fkT194_FunctionGroup_1, "
                    + "fkT196_FunctionGroup_2, fkT190_Text_CompFunc) values (?, ?, ?, ?, ?, ?, ?, ?)";
            // Both symptoms share type, groups and component, so one list shows both; they differ
            // in deviation and CSC code.
            RunningHost.insert(c, symptom, "s-1", "CSC01", "1", "t-dev1", "t-sty", "2", "26", "t-caf");
            RunningHost.insert(c, symptom, "s-2", "CSC02", "1", "t-dev2", "t-sty", "2", "26", "t-caf");
            // the service document of symptom s-1 for the profile
            RunningHost.insert(c, "insert into Document (id, chronicleId, title) values (?, ?, ?)", "d-1", "chr-1", "Check the fan");
            // Only s-1 has a document for profile 30.
            RunningHost.insert(c, "insert into SymptomIEMap (Symptom, ProfileId, fkDocument) values (?, ?, ?)", "s-1", "30", "d-1");
        }
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    /** A signed-in session with the vehicle profile 30 chosen, stored as the session helper stores a chosen profile. */
    private static SignedInSession withVehicleProfile() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SEARCH");
        s.session().setAttribute("tabForm", new TabForm());
        HttpServletRequest request = s.request();
        // The request of the signed-in session, so the profile is stored in that session's
        // attributes.
        SignedInSession.inApplication(() -> new SessionHelperImpl().setVehicleProfile(request, "30"));
        // stored to the end: the change status follows the profile (and its usage log entry)
        assertNotNull(s.session().getAttribute("VehicleSpecVO"));
        assertNotNull(s.session().getAttribute("ChangeStatus"));
        return s;
    }

    @Test
    public void tocAndListShowTheSeededSymptoms() throws Exception {
        SignedInSession s = withVehicleProfile();
        // the orientation the user chose is kept in the session and preselects the TOC
        String orientation = s.post("/vida/symptomOrientation.do", "rootId=t-sty&functionGroup1=2&functionGroup2=26&componentFunction=t-caf");
        // The orientation page names the tab it shows.
        assertTrue(orientation, orientation.contains("tab: sympton"));
        String toc = s.get("/vida/symptonToc.do");
        // The TOC's dump: the preselect flag, then root, group 1, group 2 and component in that
        // order.
        assertTrue(toc, toc.contains("true\n  t-sty\n  2\n  26\n  t-caf"));
        assertTrue(toc, toc.contains("<div ID='t-sty' orientationPath=\"t-sty\" onclick=\"showChildren('t-stychildren')\" class=\"level1\">"));
        assertTrue(toc, toc.contains("Noise") && toc.contains("Engine") && toc.contains("Cooling"));
        // The link's ampersands are HTML-escaped.
        assertTrue(toc, toc.contains("symptonList.do?rootId=t-sty&amp;funcGroupId1=2&amp;funcGroupId2=26&amp;componentid=t-caf\">Radiator fan</a>"));

        String list = s.get(LIST);
        assertTrue(list, list.contains("Noise /\n  Engine /\n  Cooling /\n  Radiator fan"));
        // Each checkbox value is the symptom id and the CSC code joined by a colon.
        assertTrue(list, list.contains("value=\"s-1:CSC01\"") && list.contains("Rattles"));
        assertTrue(list, list.contains("value=\"s-2:CSC02\"") && list.contains("Whistles"));
        // the document of s-1 for the chosen profile
        assertTrue(list, list.contains("Check the fan (V70 2005)"));
    }

    @Test
    public void addingTwoSymptomsAndDeletingOneLeavesOne() throws Exception {
        SignedInSession s = withVehicleProfile();
        // Several ids are posted by repeating the parameter.
        s.post("/vida/addToSymptomList.do", "actionEvent=add&id=s-1:CSC01&id=s-2:CSC02");
        // Deleting takes the same id:CSC value as adding.
        String list = s.post("/vida/addToSymptomList.do", "actionEvent=del&id=s-1:CSC01");
        assertTrue(list, list.contains("value=\"s-2:CSC02\"") && list.contains("Whistles"));
        assertFalse(list, list.contains("CSC01"));
        // the profile's list as the page shows it on its own
        list = s.get("/vida/addToSymptomList.do");
        // Indexed fields start at 0; no index 1 means exactly one entry is left.
        assertTrue(list, list.contains("name=\"compList[0].id\" value=\"s-2\""));
        assertFalse(list, list.contains("compList[1]"));
        // the symptom-list tab shows the same list
        list = s.post("/vida/vehicleProfileTab.do", "tab=symptonlist");
        assertTrue(list, list.contains("name=\"compList[0].id\" value=\"s-2\""));
    }

    @Test
    public void cscCodesJobNumbersAndClearingTheList() throws Exception {
        SignedInSession s = withVehicleProfile();
        // CSC01 resolves to symptom s-1, and job number 77 is stored with it.
        String list = s.post("/vida/addToSymptomList.do", "actionEvent=addCSC&newCSCCode=CSC01&newJobNum=77");
        assertTrue(list, list.contains("value=\"s-1:CSC01\"") && list.contains("name=\"compList[0].jobNumber\" value=\"77\""));
        // a code the carcom tables don't know: the code's message, the list as it was
        list = s.post("/vida/addToSymptomList.do", "actionEvent=addCSC&newCSCCode=X99&newJobNum=1");
        assertTrue(list, list.contains("error.noCscMatch") && list.contains("value=\"s-1:CSC01\""));
        // Indexed names are URL-encoded ([ as %5B, ] as %5D); the save replaces job 77 with 88.
        list = s.post("/vida/addToSymptomList.do", "actionEvent=save&compList%5B0%5D.id=s-1&compList%5B0%5D.jobNumber=88");
        assertTrue(list, list.contains("name=\"compList[0].jobNumber\" value=\"88\""));
        // delall empties the whole list.
        list = s.post("/vida/addToSymptomList.do", "actionEvent=delall");
        assertFalse(list, list.contains("CSC01"));
    }

    @Test
    public void orientationWithoutAllFourIdsIsCleared() throws Exception {
        SignedInSession s = withVehicleProfile();
        s.post("/vida/symptomOrientation.do", "rootId=t-sty&functionGroup1=2&functionGroup2=26&componentFunction=t-caf");
        // Only two of the four ids are posted: the stored orientation is dropped and the TOC flag
        // turns false.
        String page = s.post("/vida/symptomOrientation.do", "rootId=t-sty&functionGroup1=2");
        assertTrue(page, page.contains("information.lblNoTarget"));
        assertFalse(page, page.contains("id=\"symptomOrientation\""));
        assertTrue(s.get("/vida/symptonToc.do").contains("false\n"));
    }

    @Test
    public void transferToTheDmsEndsInTheDmsMessage() throws Exception {
        SignedInSession s = withVehicleProfile();
        // A symptom must be in the list for the transfer to have something to send.
        s.post("/vida/addToSymptomList.do", "actionEvent=add&id=s-2:CSC02");
        String page = s.post("/vida/symptomListTransferToDMS.do", "orderType=sendCSC&orderNumber=4711");
        assertTrue(page, page.contains("error.lblDMSErrorMessage"));
        assertTrue(page, page.contains("No contact with the DMS"));
        // The DMS failure must not also report completion.
        assertFalse(page, page.contains("information.lblOperationComplete"));
    }
}
