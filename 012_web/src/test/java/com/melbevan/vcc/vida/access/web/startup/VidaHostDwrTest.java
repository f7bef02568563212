package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.host.Main;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The vehicle profile page's DWR remote through the running host: DwrServlet (/dwr/*) calls
 * VehicleProfileDwr as WEB-INF/dwr.xml creates it, and the model years it reads from the
 * database come back as VehicleComponentJs beans behind the blank default option.
 */
public class VidaHostDwrTest {

    @BeforeClass
    public static void startHost() throws Exception {
        String url = Main.jdbcUrl("vidadwr");
        Main.runScript(url, "host/installation.sql");
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            // Three model years, with ids 23 to 25 and the year as cid.
            RunningHost.insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "23", 2005, "2005");
            RunningHost.insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "24", 2006, "2006");
            RunningHost.insert(c, "insert into MODELYEAR (id, cid, description) values (?, ?, ?)", "25", 2007, "2007");
            String profile = "insert into VEHICLEPROFILE (id, fkPartnerGroup, fkVehicleModel, fkModelYear) values (?, ?, ?, ?)";
            // Group 1, model 10 has years 23 and 24, and 24 appears twice. Group 2 and model 11
            // hold year 25. The call for (1, 10) must drop the duplicate and leave out 25.
            RunningHost.insert(c, profile, "vp-1", 1, "10", "23");
            RunningHost.insert(c, profile, "vp-2", 1, "10", "24");
            RunningHost.insert(c, profile, "vp-3", 1, "10", "24");
            RunningHost.insert(c, profile, "vp-4", 2, "10", "25");
            RunningHost.insert(c, profile, "vp-5", 1, "11", "25");
        }
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    @Test
    public void modelYearsOfPartnerGroupAndModelComeBackAsBeansOverDwr() throws Exception {
        // partner group 1, model 10: two model years, newest first, none preselected
        String body = plainCall("getModelYears", "1", "10");
        // s0 is the blank default option with id "0"; the real years follow it, newest first.
        assertTrue(body, body.contains("_remoteHandleCallback('0','0',[s0,s1,s2])"));
        // The blank option's description is 20 spaces.
        assertTrue(body, body.contains("s0.description=\"                    \";s0.id=\"0\";s0.selected=false;"));
        assertTrue(body, body.contains("s1.description=\"2006\";s1.id=\"24\";s1.selected=false;"));
        assertTrue(body, body.contains("s2.description=\"2005\";s2.id=\"23\";s2.selected=false;"));

        // partner group 1, model 11: the only model year is preselected
        body = plainCall("getModelYears", "1", "11");
        assertTrue(body, body.contains("_remoteHandleCallback('0','0',[s0,s1])"));
        // With a single model year, that year comes back preselected.
        assertTrue(body, body.contains("s1.description=\"2007\";s1.id=\"25\";s1.selected=true;"));
    }

    /** One call in DWR's plain-call protocol: POST /dwr/call/plaincall/Script.method.dwr. */
    private static String plainCall(String method, String... params) throws Exception {
        // The body is newline-separated key=value lines, and "c0-" prefixes the keys of call 0.
        // The session ids are sent empty.
        StringBuilder call = new StringBuilder("callCount=1\npage=/vida/\nhttpSessionId=\nscriptSessionId=\n")
                .append("c0-scriptName=VehicleProfileDwr\nc0-methodName=").append(method).append("\nc0-id=0\n");
        for (int i = 0; i < params.length; i++) {
            // Parameters are numbered from 0 and each is typed "string:".
            call.append("c0-param").append(i).append("=string:").append(params[i]).append('\n');
        }
        call.append("batchId=0\n");
        // The path names the same script and method as the body does.
        HttpURLConnection http = RunningHost.open("/vida/dwr/call/plaincall/VehicleProfileDwr." + method + ".dwr");
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = http.getOutputStream()) {
            out.write(call.toString().getBytes(StandardCharsets.UTF_8));
        }
        return RunningHost.body(http);
    }

}
