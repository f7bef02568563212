package com.melbevan.vcc.vida.access.web.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.centralservices.CentralServices;
import com.melbevan.vcc.vida.access.web.startup.RunningHost;
import com.melbevan.vcc.vida.access.web.startup.SignedInSession;
import com.melbevan.vcc.vida.host.Main;

import java.io.File;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The vehicle profile screens through the running host, signed in behind the licence check: VIN
 * decoding from the base data into the profile and the recent VINs, the invalid-VIN message, a
 * profile chosen by model and engine, an overridden VIN restored from the recent VINs, the QW90 look-up in the central services stand-in, the DMS
 * look-up, the tab route.
 */
public class VehicleProfileHostTest {

    /** Decodes by the seeded ranges: variant code SW59 (positions 4-7), chassis 123456. */
    private static final String VIN = "XYZSW595X51123456";

    private static String url;
    private static CentralServices central;

    @BeforeClass
    public static void startHost() throws Exception {
        // A database of its own for this class, named by the argument.
        url = Main.jdbcUrl("vidavehicleprofile");
        // The schema is installed before any seeding.
        Main.runScript(url, "host/installation.sql");
        central = CentralServices.start(0, new File("target/central-services-vehicleprofile"));
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            // The host's integration URL points at the central services started above, which
            // answer the QW90 look-up.
            RunningHost.insert(c, "update SERVERCONFIG set integrationURL = ?", central.getIntegrationUrl());
            SignedInSession.seedUser(c);
            // the user reaches a DMS (the stand-in: it can't be reached)
            RunningHost.insert(c, "update USERS set DMSURL = ?, DMSUSERID = ? where USERID = ?", "http://127.0.0.1:9/dms", "dms1", "user1");
            seedBaseData(c);
        }
        // Started last, so the host begins with the seeded user and base data.
        RunningHost.start(url);
    }

    /** One model and model year, two engines each with its own transmission, as the readers' SQL reads them. */
    private static void seedBaseData(Connection c) throws Exception {
        RunningHost.insert(c, "insert into VEHICLEMODEL (id, cid, description, imagePath) values (?, ?, ?, ?)", "100", 1100, "M1", "m1.gif");
        RunningHost.insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "200", 2005, "2005");
        RunningHost.insert(c, "insert into ENGINE (id, cid, description) values (?, ?, ?)", "300", 1300, "E1");
        RunningHost.insert(c, "insert into ENGINE (id, cid, description) values (?, ?, ?)", "301", 1301, "E2");
        RunningHost.insert(c, "insert into TRANSMISSION (id, cid, description) values (?, ?, ?)", "400", 1400, "T1");
        RunningHost.insert(c, "insert into TRANSMISSION (id, cid, description) values (?, ?, ?)", "401", 1401, "T2");
        RunningHost.insert(c, "insert into BODYSTYLE (id, cid, description) values (?, ?, ?)", "500", 1500, "Estate");
        RunningHost.insert(c, "insert into STEERING (id, cid, description) values (?, ?, ?)", "600", 1600, "Left");
        String profile = "insert into VEHICLEPROFILE (id, fkVehicleModel, fkPartnerGroup, fkModelYear, fkBodyStyle, fkEngine, fkTransmission, fkSteering) values (?, ?, ?, ?, ?, ?, ?, ?)";
        // The two profiles differ only in the engine and transmission pair, vp-1 with E1/T1 and
        // vp-2 with E2/T2, so choosing an engine fixes the transmission.
        RunningHost.insert(c, profile, "vp-1", "100", 11, "200", "500", "300", "400", "600");
        RunningHost.insert(c, profile, "vp-2", "100", 11, "200", "500", "301", "401", "600");
        // Chassis 100000 to 199999 covers the 123456 of VIN.
        RunningHost.insert(c, "insert into VINDECODEMODEL (fkVehicleModel, chassisNoFrom, chassisNoTo, fkPartnerGroup, fkModelYear) values (?, ?, ?, ?, ?)",
                "100", "100000", "199999", 11, "200");
        // Variant code SW59 maps to E1, Estate and T1, so VIN decodes to vp-1.
        RunningHost.insert(c, "insert into VINVARIANTCODES (id, vinVariantCode, fkEngine, fkBodyStyle, fkTransmission, objVersion) values (?, ?, ?, ?, ?, ?)",
                "vv-1", "SW59", "300", "500", "400", 1);
        // the VINs of the QW90 stand-in's register (XTS0000000A000001, ...)
        RunningHost.insert(c, "insert into VINDECODEMODEL (fkVehicleModel, chassisNoFrom, chassisNoTo, fkPartnerGroup, fkModelYear) values (?, ?, ?, ?, ?)",
                "100", "000001", "099999", 11, "200");
        // Characters 4-7 of XTS0000000A000001 are 0000, which maps to E2 and T2, and chassis
        // 000001 lies in the second range, so that VIN decodes to vp-2.
        RunningHost.insert(c, "insert into VINVARIANTCODES (id, vinVariantCode, fkEngine, fkBodyStyle, fkTransmission, objVersion) values (?, ?, ?, ?, ?, ?)",
                "vv-2", "0000", "301", "500", "401", 1);
        // Partner group 11, the group of every profile and decode range above.
        RunningHost.insert(c, "insert into VINPARTNERGROUPS (id, objversion, vinPartnerGroupCode, fkPartnerGroup, decodePos9) values (?, ?, ?, ?, ?)",
                "vpg-1", 1, "EUR", 11, "0");
    }

    @AfterClass
    public static void stopHost() throws Exception {
        try {
            // The finally block stops the central services even if stopping the host throws.
            RunningHost.stop();
        } finally {
            central.stop();
        }
    }

    /** A signed-in session with the tab form that storing a profile updates. */
    private static SignedInSession signedIn() throws Exception {
        SignedInSession s = SignedInSession.begin("user1", "SW_MGR", "SEARCH");
        s.session().setAttribute("tabForm", new TabForm());
        return s;
    }

    /**
     * What a browser posts from the page: each text and hidden field and the chosen (else the first)
     * option of each list as the view renders them, with the given fields typed in (name, value, ...).
     */
    private static String typedInto(String page, String... typed) throws Exception {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        // Matches only inputs written in the order type, name, value, as the view renders them.
        Matcher input = Pattern.compile("<input type=\"(?:text|hidden)\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) {
            fields.put(input.group(1), input.group(2));
        }
        Matcher select = Pattern.compile("<select name=\"(\\w+)\">(.*?)</select>", Pattern.DOTALL).matcher(page);
        while (select.find()) {
            Matcher option = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(select.group(2));
            while (option.find()) {
                // The first option is kept unless a later one is marked selected, the default a
                // browser posts.
                if (!fields.containsKey(select.group(1)) || option.group(2) != null) {
                    fields.put(select.group(1), option.group(1));
                }
            }
        }
        // Typed pairs overwrite the page's values; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typed.length; i += 2) {
            fields.put(typed[i], typed[i + 1]);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Only values are encoded; the field names match \w+ and need no encoding.
            form.append(form.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    @Test
    public void vinOfTheBaseDataIsDecodedIntoTheProfileAndTheRecentVins() throws Exception {
        SignedInSession s = signedIn();
        // typed into the fields the empty page offers
        String body = s.post("/vida/vehicleProfile.do", typedInto(s.get("/vida/vehicleProfile.do"),
                "actionEvent", "searchForVin", "vinStart", VIN.substring(0, 11), "chassiNr", VIN.substring(11)));
        // the profile in the session, as the profile tag shows it: model, model year, engine, transmission, VIN
        assertTrue(body, body.contains("<span>M1,&nbsp2005,&nbspE1,&nbspT1"));
        // VIN.substring(0, 11) is XYZSW595X51 and substring(11) is 123456; together they make the
        // full VIN.
        assertTrue(body, body.contains(VIN));
        assertTrue(body, body.contains("<li>" + VIN + " M1 2005</li>"));
        assertFalse(body, body.contains("error."));
        // the recent VIN is stored for the user
        try (Connection c = DriverManager.getConnection(url, Main.USER, "");
                Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("select count(*) from RECENTVINS where VIN = '" + VIN + "' and FKUSER = 'u-1'")) {
            // Exactly one row: the VIN is stored once for the user.
            assertTrue(rs.next() && rs.getInt(1) == 1);
        }
        // the page that shows the vehicle posts no VIN of its own (Struts sets the fields in no fixed
        // order, and a posted VIN is split over vinStart and chassiNr): another VIN typed in replaces it
        assertFalse(typedInto(body).contains("&vin=" + VIN));
        // XTS0000000A plus 000001 decodes through vv-2 to E2 and T2.
        body = s.post("/vida/vehicleProfile.do", typedInto(body,
                "actionEvent", "searchForVin", "vinStart", "XTS0000000A", "chassiNr", "000001"));
        assertTrue(body, body.contains("<span>M1,&nbsp2005,&nbspE2,&nbspT2,&nbspXTS0000000A000001"));
    }

    @Test
    public void vinNotSeventeenCharactersLongIsInvalid() throws Exception {
        SignedInSession s = signedIn();
        String body = s.post("/vida/vehicleProfile.do", typedInto(s.get("/vida/vehicleProfile.do"),
                "actionEvent", "searchForVin", "vinStart", VIN.substring(1, 11), "chassiNr", VIN.substring(11)));
        assertTrue(body, body.contains("error.lblInvalidVin"));
        assertTrue(body, body.contains("error.invalidVin"));
        // No profile is chosen, so the title is empty after the dash.
        assertTrue(body, body.contains("<span>VIDA - </span>"));
    }

    @Test
    public void profileIsChosenByModelAndEngine() throws Exception {
        SignedInSession s = signedIn();
        // Engine 301 is E2, whose only transmission is 401, T2.
        String chosen = "carModel=100&carModelChosenStr=true&modelYear=200&modelYearChosenStr=true&engine=301";
        // the engine narrows the transmissions to its own
        String body = s.post("/vida/vehicleProfile.do", "actionEvent=engineChange&vehicleComponentChangeDesc=E2&" + chosen);
        assertTrue(body, body.contains("<option value=\"401\" selected=\"selected\">T2</option>"));
        assertFalse(body, body.contains(">T1<"));
        assertTrue(body, body.contains("name=\"transmissionDesc\" value=\"T2\""));
        // The second post stores the profile with the transmission the first one chose.
        body = s.post("/vida/vehicleProfile.do", "vehicleComponentChangeAction=searchForVehicleProfile&transmission=401"
                + "&carModelDesc=M1&modelYearDesc=2005&engineDesc=E2&transmissionDesc=T2&" + chosen);
        assertTrue(body, body.contains("<span>M1,&nbsp2005,&nbspE2,&nbspT2</span>"));
    }

    @Test
    public void overriddenVinIsRestoredFromTheRecentVins() throws Exception {
        SignedInSession s = signedIn();
        // a VIN the base data can't decode: its profile is chosen by hand and kept with the recent VIN
        String vin = "ZZZ0000000A999999";
        // Chassis 999999 lies outside both decode ranges, so overrideVinStr keeps the hand-chosen
        // E1/T1 with the VIN.
        s.post("/vida/vehicleProfile.do", "vehicleComponentChangeAction=searchForVehicleProfile&overrideVinStr=true&vinStart=ZZZ0000000A&chassiNr=999999"
                + "&carModel=100&carModelChosenStr=true&modelYear=200&modelYearChosenStr=true"
                + "&engine=300&engineDesc=E1&transmission=400&transmissionDesc=T1");
        // The profile is cleared, so the restore below can only come from the recent VINs.
        s.post("/vida/vehicleProfile.do", "actionEvent=clearvehicleProfile");
        String body = s.post("/vida/vehicleProfile.do", "actionEvent=searchForHstoryVin&overrideVinStr=true&historyVin=" + vin);
        assertTrue(body, body.contains("<span>M1,&nbsp2005,&nbspE1,&nbspT1,&nbsp" + vin));
        assertFalse(body, body.contains("error."));
    }

    @Test
    public void qw90FillsTheProfileFromTheVehicleRegister() throws Exception {
        SignedInSession s = signedIn();
        // by chassis number alone: the register's VIN is decoded into the profile
        String body = s.post("/vida/vehicleProfile.do", typedInto(s.get("/vida/vehicleProfile.do"),
                "actionEvent", "queryQw90", "chassiNr", "000001"));
        // Only the chassis number was posted; the full VIN comes back from the register and
        // decodes through vv-2.
        assertTrue(body, body.contains("<span>M1,&nbsp2005,&nbspE2,&nbspT2,&nbspXTS0000000A000001"));
        assertTrue(body, body.contains("<dd>ABC123</dd>"));
        assertFalse(body, body.contains("error."));
    }

    @Test
    public void dmsThatCannotBeReachedGivesTheDmsErrorMessage() throws Exception {
        SignedInSession s = signedIn();
        // what the login stores from a DMS that answered its capabilities
        DMSCacheForm dms = new DMSCacheForm();
        dms.setSystemName("DMS");
        // Claims find-by-VIN support, so the DMS query is tried and fails on the unreachable
        // address.
        dms.setCanFindVehicleDetailsByVin(true);
        s.session().setAttribute("dmsCacheForm", dms);
        String body = s.post("/vida/vehicleProfile.do", typedInto(s.get("/vida/vehicleProfile.do"),
                "actionEvent", "queryDMS", "vinStart", VIN.substring(0, 11), "chassiNr", VIN.substring(11)));
        assertTrue(body, body.contains("error.lblDMSErrorMessage"));
        // No profile is chosen after the failure, so the title is empty.
        assertTrue(body, body.contains("<span>VIDA - </span>"));
    }

    @Test
    public void tabRouteKeepsItsFormInTheSessionAndShowsTheVehicleProfile() throws Exception {
        SignedInSession s = signedIn();
        String body = s.post("/vida/vehicleProfileTab.do", "tab=vehicleprofile");
        assertTrue(body, body.contains("action=\"/vida/vehicleProfile.do"));
        // The tab route keeps its form in the session under vehicleProfileTabForm.
        assertTrue(s.session().getAttribute("vehicleProfileTabForm") instanceof VehicleProfileTabForm);
    }
}
