package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.centralservices.CentralServices;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieRequest;
import com.melbevan.vcc.vida.host.Main;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The TIE report screens through the running host (/tie.do: TieAction, /tieReport.do:
 * TieReportAction), signed in with a vehicle profile in the session: reports reach the central
 * services stand-in (TIE at the user's organisation's TIE address, the mail transmitter at the
 * server's integration address), with the log files the report finds under enigma.home/System/Log.
 */
public class VidaHostTieTest {

    private static final String VIN = "YV1SW61R021234567";
    private static final String CSC = "2710B";
    /** The DTCs as the pages post them: the report's dtcs element. */
    private static final String DTCS = "<dtcs><dtc><hex_code>P0300</hex_code></dtc></dtcs>";

    private static CentralServices central;
    private static File home;
    private static File logFile;
    private static SignedInSession withTie;
    private static SignedInSession withoutTie;

    @BeforeClass
    public static void startHost() throws Exception {
        home = Files.createTempDirectory(new File("target").toPath(), "vidatie").toFile().getAbsoluteFile();
        central = CentralServices.start(0, new File(home, "central"));
        String url = Main.jdbcUrl("vidatie");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            SignedInSession.seedUser(c);
            RunningHost.insert(c, "update SERVERCONFIG set integrationURL = ?", central.getIntegrationUrl());
            RunningHost.insert(c, "update CUSTOMERORGS set TIEurl = ? where id = ?", central.getIntegrationUrl() + "tie/TIEService", "org-1");
            RunningHost.insert(c, "update USERS set email = ?, TIEUserId = ? where id = ?", "user1@workshop.example", "tie-user1", "u-1");
            // a second organisation, without a TIE address, and its user
            Timestamp now = new Timestamp(System.currentTimeMillis());
            RunningHost.insert(c, "insert into CUSTOMERORGS (id, objversion, changed, created, companyName, fkCustomerType, fkPartnerGroup, fkLanguage, fkCountries) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    "org-2", 1, now, now, "Garage Nord", "ct-1", 1, "lang-en", "co-1");
            RunningHost.insert(c, "insert into USERS (id, objversion, changed, userId, isActive, isSuspended, fkAdminRule, fkCustomerOrg, fkUserRoles, fkLanguage, fkPartnerGroup, email, TIEUserId) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    "u-2", 1, now, "user2", true, false, "ar-1", "org-2", "ur-1", "lang-en", 1, "user2@garage.example", "tie-user2");
        }
        RunningHost.start(url);
        // the report reads its log files under enigma.home at each request
        File log = new File(home, "System/Log");
        new File(log, "Diagnostics").mkdirs();
        logFile = new File(log, "vida.log");
        Files.write(logFile.toPath(), "2026-12-12 engine fault logged".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(log, "Diagnostics/readout.log").toPath(), "DTC readout".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(log, "old.zip").toPath(), new byte[] {1});
        System.setProperty("enigma.home", home.getAbsolutePath());
        withTie = withVehicle(SignedInSession.begin("user1", "TIE"));
        withoutTie = withVehicle(SignedInSession.begin("user2", "TIE"));
    }

    /**
     * Stores a vehicle profile in the session under SessionHandler's key. (SessionHandler's setter
     * also writes a usage log entry, whose file only the login of a client installation names.)
     */
    private static SignedInSession withVehicle(SignedInSession s) throws Exception {
        VehicleSpecVO vehicle = new VehicleSpecVO();
        vehicle.setVin(VIN);
        vehicle.setRegistrationNumber("ABC123");
        vehicle.setModelYearVO("5", "2005", "2005");
        // one symptom: the report takes its CSC code without asking
        RecentSymptomVO symptom = new RecentSymptomVO();
        symptom.setSymptomId("sy-1");
        symptom.setCscsymptom(CSC);
        vehicle.addSymptom(symptom);
        s.session().setAttribute("VehicleSpecVO", vehicle);
        return s;
    }

    @AfterClass
    public static void stopHost() throws Exception {
        try {
            RunningHost.stop();
        } finally {
            central.stop();
        }
    }

    @Test
    public void tieActionSendsTheSessionsVehicleToTie() throws Exception {
        String form = withTie.post("/vida/tie.do", "actionEvent=load");
        assertTrue(form, form.contains("name=\"dtcList\""));
        int before = central.getTieReports().size();
        String body = withTie.post("/vida/tie.do", "actionEvent=send&dtcList=" + URLEncoder.encode(DTCS, "UTF-8"));
        assertTrue(body, body.contains("sent: send " + central.getIntegrationUrl() + "tie/TIEService"));
        List<TieRequest> reports = central.getTieReports();
        assertEquals(before + 1, reports.size());
        TieRequest report = reports.get(before);
        assertEquals("tie-user1", report.getTieUserName());
        assertTrue(report.getData(), report.getData().contains(VIN));
        assertTrue(report.getData(), report.getData().contains("ABC123"));
        assertTrue(report.getData(), report.getData().contains(DTCS));
        assertTrue(report.getData(), report.getData().contains("<request_type>TJS</request_type>"));
        assertTrue(report.getData(), report.getData().contains(CSC));
    }

    @Test
    public void theTieReportNamesTheUsersPartnerGroup() throws Exception {
        int before = central.getTieReports().size();
        withTie.post("/vida/tie.do", "actionEvent=send&dtcList=" + URLEncoder.encode(DTCS, "UTF-8"));
        String data = central.getTieReports().get(before).getData();
        assertTrue(data, data.contains("<partner_group>1001</partner_group>"));
    }

    @Test
    public void reportWithSelectedLogFileArrivesAtTie() throws Exception {
        String startup = withTie.post("/vida/tieReport.do", "actionEvent=startup");
        assertTrue(startup, startup.contains("name=\"reportType\""));
        String files = withTie.post("/vida/tieReport.do", "actionEvent=selectfiles");
        // the log folder's files and its Diagnostics folder's, not the zip files
        assertTrue(files, files.contains("value=\"" + logFile.getPath() + "\""));
        assertTrue(files, files.contains("readout.log"));
        assertTrue(files, !files.contains("old.zip"));
        int before = central.getTieReports().size();
        // one symptom in the profile: the report is sent with its CSC code
        String body = withTie.post("/vida/tieReport.do", "actionEvent=symptom&reportType=VR&dtcList=" + URLEncoder.encode(DTCS, "UTF-8") + "&fileNames="
                + URLEncoder.encode(logFile.getPath(), "UTF-8"));
        assertTrue(body, body.contains("sent: send " + central.getIntegrationUrl() + "tie/TIEService"));
        List<TieRequest> reports = central.getTieReports();
        assertEquals(before + 1, reports.size());
        String data = reports.get(before).getData();
        assertTrue(data, data.contains(VIN));
        assertTrue(data, data.contains(DTCS));
        assertTrue(data, data.contains("<request_type>VR</request_type>"));
        assertTrue(data, data.contains("<file_name>vida.log</file_name>"));
        assertTrue(data, data.contains(CSC));
    }

    @Test
    public void emailReportReachesTheMailTransmitterWithItsAttachment() throws Exception {
        String email = withTie.post("/vida/tieReport.do", "actionEvent=continue&reportType=EMAIL&fileNames="
                + URLEncoder.encode(logFile.getPath(), "UTF-8"));
        assertTrue(email, email.contains("name=\"emailTo\""));
        // the selected file comes from the session
        String body = withTie.post("/vida/tieReport.do", "actionEvent=send_email&reportType=EMAIL&cscId=" + CSC + "&emailTo=tie@central.example"
                + "&subject=Engine+fault&message=See+the+log");
        assertTrue(body, body.contains("sent: send_email"));
        File[] mails = central.getMailFolder().listFiles();
        assertEquals(1, mails.length);
        String mail = new String(Files.readAllBytes(new File(mails[0], "mail.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(mail, mail.contains("To: tie@central.example"));
        assertTrue(mail, mail.contains("Subject: Engine fault"));
        assertTrue(mail, mail.contains("Reply-To: user1@workshop.example"));
        assertTrue(mail, mail.contains("From: user1@workshop.example\n\nSee the log"));
        assertEquals("2026-12-12 engine fault logged",
                new String(Files.readAllBytes(new File(mails[0], "vida.log.zip").toPath()), StandardCharsets.UTF_8));
        String vadisData = new String(Files.readAllBytes(new File(mails[0], "VADISData.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(vadisData, vadisData.contains(VIN));
        assertTrue(vadisData, vadisData.contains(CSC));
    }

    @Test
    public void reportsWithoutTheUsersTieAddressEndOnTheErrorForward() throws Exception {
        int before = central.getTieReports().size();
        String report = withoutTie.post("/vida/tieReport.do", "actionEvent=symptom&reportType=VR");
        assertTrue(report, report.contains("error.unknown"));
        assertTrue(report, report.contains("action=\"/vida/tieReport.do"));
        assertTrue(report, report.contains("error: "));
        String tie = withoutTie.post("/vida/tie.do", "actionEvent=send");
        // the send's own error, not the generic one
        assertTrue(tie, tie.contains("error.noTie") && !tie.contains("error.unknown"));
        assertTrue(tie, tie.contains("error: "));
        assertEquals(before, central.getTieReports().size());
    }
}
