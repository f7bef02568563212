package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.vida.bl.ServiceFinder;
import com.melbevan.vcc.vida.host.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Properties;

import org.apache.tomee.embedded.Container;

/**
 * The application in its host for one test class: started on a free loopback port over a database
 * the test has filled, stopped with the system properties the start set put back.
 */
public final class RunningHost {

    private static Properties savedProperties;
    private static Container container;
    static int port;

    static Container container() {
        return container;
    }

    private RunningHost() {
    }

    public static void start(String databaseUrl) throws Exception {
        // The copy is taken before anything starts, so stop can put the whole property set back.
        savedProperties = (Properties) System.getProperties().clone();
        // ServiceFinder keeps the InitialContext of its first caller; other tests in this JVM make theirs
        resetServiceFinder();
        // Port 0 lets the OS pick a free loopback port. The socket is closed so the host can bind
        // it, which leaves a short gap in which another process could take it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // The webapp directory comes from vida.webapp, or else from a path relative to the working
        // directory.
        container = Main.start(port, new File(System.getProperty("vida.webapp", "012_web/src/main/webapp")), databaseUrl);
    }

    public static void stop() throws Exception {
        try {
            if (container != null) {
                container.stop();
            }
        } finally {
            resetServiceFinder();
            // This replaces the whole set, so properties added after start are dropped.
            System.setProperties(savedProperties);
        }
    }

    public static HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    }

    /** The body of a response that must be 200. */
    public static String body(HttpURLConnection http) throws Exception {
        // Any other status fails the test before the body is read.
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static void insert(Connection c, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1.
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    private static void resetServiceFinder() throws Exception {
        // This clears the static field "sf" by reflection, so the next caller makes a new one.
        // Renaming that field breaks the lookup.
        Field sf = ServiceFinder.class.getDeclaredField("sf");
        sf.setAccessible(true);
        sf.set(null, null);
    }
}
