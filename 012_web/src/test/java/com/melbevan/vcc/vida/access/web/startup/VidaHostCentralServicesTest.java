package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.centralservices.CentralServices;
import com.melbevan.vcc.vida.host.Main;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The running host sends to the central services stand-in on loopback (the server config's
 * addresses point at it): the client log rows through SendClientLogServlet, and the usage files
 * after a request through VidaProxyServlet, reach its DASIG file receiver.
 */
public class VidaHostCentralServicesTest {

    private static final String DATABASE = Main.jdbcUrl("vidacentral");

    private static CentralServices central;
    private static File usageFile;

    @BeforeClass
    public static void startHost() throws Exception {
        central = CentralServices.start(0, Files.createTempDirectory("central").toFile());
        File vidaHome = Files.createTempDirectory("vidahome").toFile();
        System.setProperty("vida.home", vidaHome.getPath());
        // a day's usage log, waiting to be sent
        usageFile = new File(vidaHome, "System/Log/VidaUsage.log.2024-01-15");
        usageFile.getParentFile().mkdirs();
        Files.write(usageFile.toPath(), "<UsageData><Usage user=\"user1\"/>".getBytes(StandardCharsets.UTF_8));

        Main.runScript(DATABASE, "host/installation.sql");
        Timestamp now = new Timestamp(System.currentTimeMillis());
        try (Connection c = DriverManager.getConnection(DATABASE, Main.USER, "")) {
            RunningHost.insert(c, "update SERVERCONFIG set administrationURL = ?, integrationURL = ?",
                    central.getAdministrationUrl(), central.getIntegrationUrl());
            SignedInSession.seedUser(c);
            // a row the client logger wrote
            RunningHost.insert(c, "insert into CLIENTLOG (sentToVoccs, logEntry, creationDate) values (?, ?, ?)", false, "client of user1", now);
        }
        RunningHost.start(DATABASE);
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
    public void theClientLogIsDeliveredToDasigAndMarkedSent() throws Exception {
        RunningHost.body(RunningHost.open("/vida/SendClientLogServlet?userId=user1"));

        assertArrayEquals("client of user1".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(received("ClientData").toPath()));
        try (Connection c = DriverManager.getConnection(DATABASE, Main.USER, "");
                ResultSet rs = c.createStatement().executeQuery("select sentToVoccs from CLIENTLOG")) {
            assertTrue(rs.next());
            assertTrue(rs.getBoolean(1));
        }
    }

    @Test
    public void theUsageFilesReachDasigAfterAProxiedRequest() throws Exception {
        String wsdl = RunningHost.body(RunningHost.open("/vida/VidaProxyServlet?url="
                + URLEncoder.encode(central.getAdministrationUrl() + "DataExporter?wsdl", "UTF-8") + "&userId=user1"));
        assertTrue(wsdl, wsdl.contains("DataExporterService"));

        // closed, sent zipped, then deleted
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(received("UsageLog").toPath()))) {
            zip.getNextEntry();
            assertEquals("<UsageData><Usage user=\"user1\"/></UsageData>", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertFalse(usageFile.exists());
    }

    @Test
    public void aServerTheConfigurationDoesNotNameIsNotProxied() throws Exception {
        HttpURLConnection http = RunningHost.open("/vida/VidaProxyServlet?url="
                + URLEncoder.encode("http://127.0.0.1:" + RunningHost.port + "/vida/CacheHandlerServlet", "UTF-8") + "&userId=user1");
        assertEquals(403, http.getResponseCode());
    }

    /** The one file of the type the DASIG stand-in received. */
    private static File received(String fileType) {
        File[] files = central.getDasigFolder().listFiles((dir, name) -> name.endsWith("-" + fileType));
        assertEquals(1, files == null ? 0 : files.length);
        return files[0];
    }
}
