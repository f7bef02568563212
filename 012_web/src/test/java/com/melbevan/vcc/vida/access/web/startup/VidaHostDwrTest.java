package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.bl.ServiceFinder;
import com.melbevan.vcc.vida.host.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The vehicle profile page's DWR remote through the running host: DwrServlet (/dwr/*) calls
 * VehicleProfileDwr as WEB-INF/dwr.xml creates it, and the model years it reads from the
 * database come back as VehicleComponentJs beans behind the blank default option.
 */
public class VidaHostDwrTest {

    private static Properties savedProperties;
    private static Container container;
    private static int port;

    @BeforeClass
    public static void startHost() throws Exception {
        savedProperties = (Properties) System.getProperties().clone();
        resetServiceFinder();
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String url = Main.jdbcUrl("vidadwr");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "23", 2005, "2005");
            insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "24", 2006, "2006");
            insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "25", 2007, "2007");
            String profile = "insert into VEHICLEPROFILE (id, fkPartnerGroup, fkVehicleModel, fkModelYear) values (?, ?, ?, ?)";
            insert(c, profile, "vp-1", 1, "10", "23");
            insert(c, profile, "vp-2", 1, "10", "24");
            insert(c, profile, "vp-3", 1, "10", "24");
            insert(c, profile, "vp-4", 2, "10", "25");
            insert(c, profile, "vp-5", 1, "11", "25");
        }
        container = Main.start(port, new File(System.getProperty("vida.webapp", "012_web/src/main/webapp")), url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        try {
            if (container != null) {
                container.stop();
            }
        } finally {
            resetServiceFinder();
            System.setProperties(savedProperties);
        }
    }

    @Test
    public void modelYearsOfPartnerGroupAndModelComeBackAsBeansOverDwr() throws Exception {
        // partner group 1, model 10: two model years, newest first, none preselected
        String body = plainCall("getModelYears", "1", "10");
        assertTrue(body, body.contains("_remoteHandleCallback('0','0',[s0,s1,s2])"));
        assertTrue(body, body.contains("s0.description=\"                    \";s0.id=\"0\";s0.selected=false;"));
        assertTrue(body, body.contains("s1.description=\"2006\";s1.id=\"24\";s1.selected=false;"));
        assertTrue(body, body.contains("s2.description=\"2005\";s2.id=\"23\";s2.selected=false;"));

        // partner group 1, model 11: the only model year is preselected
        body = plainCall("getModelYears", "1", "11");
        assertTrue(body, body.contains("_remoteHandleCallback('0','0',[s0,s1])"));
        assertTrue(body, body.contains("s1.description=\"2007\";s1.id=\"25\";s1.selected=true;"));
    }

    /** One call in DWR's plain-call protocol: POST /dwr/call/plaincall/Script.method.dwr. */
    private static String plainCall(String method, String... params) throws Exception {
        StringBuilder call = new StringBuilder("callCount=1\npage=/vida/\nhttpSessionId=\nscriptSessionId=\n")
                .append("c0-scriptName=VehicleProfileDwr\nc0-methodName=").append(method).append("\nc0-id=0\n");
        for (int i = 0; i < params.length; i++) {
            call.append("c0-param").append(i).append("=string:").append(params[i]).append('\n');
        }
        call.append("batchId=0\n");
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                + "/vida/dwr/call/plaincall/VehicleProfileDwr." + method + ".dwr").openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = http.getOutputStream()) {
            out.write(call.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static void insert(Connection c, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    private static void resetServiceFinder() throws Exception {
        Field sf = ServiceFinder.class.getDeclaredField("sf");
        sf.setAccessible(true);
        sf.set(null, null);
    }
}
