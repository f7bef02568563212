package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IServerConsistencyHandler;
import com.melbevan.vcc.vida.bl.ServiceFinder;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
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
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Properties;

import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * VIDA in its host: the container deploys the web application with the EJBs of its ejb-jar.xml,
 * VidaStartupServlet fills the CacheHandler from the database on start, and CacheHandlerServlet
 * reloads it and writes it out.
 */
public class VidaHostStartupTest {

    private static Properties savedProperties;
    private static Container container;
    private static int port;

    @BeforeClass
    public static void startHost() throws Exception {
        savedProperties = (Properties) System.getProperties().clone();
        // ServiceFinder keeps the InitialContext of its first caller; other tests in this JVM make theirs
        resetServiceFinder();
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String url = Main.jdbcUrl("vidahost");
        Timestamp now = new Timestamp(System.currentTimeMillis());
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            insert(c, "insert into COMPUTERINFO (id, computerName, macAddress) values (?, ?, ?)", "ci-t", "workshop-pc", "00-11-22-33-44-55");
            insert(c, "insert into ASINSTANCE (id, objversion, changed, syncId, fkComputerInfo, PIEClientId) values (?, ?, ?, ?, ?, ?)",
                    "as-t", 1, now, "sync-t", "ci-t", 12);
            insert(c, "insert into SERVERCONFIG (id, objversion, changed, proxyServletURL, maxRecentVIN, sessionTimeOut) values (?, ?, ?, ?, ?, ?)",
                    "sc-t", 1, now, "http://127.0.0.1/vida/VidaProxyServlet", 10, 45);
            insert(c, "insert into INSTALLEDPUBLICATION (id, objversion, changed, publicationTitle, description) values (?, ?, ?, ?, ?)",
                    "ip-t", 1, now, "Publication 2026A", "base");
            insert(c, "insert into LANGUAGES (id, objversion, changed, languageCode, cid) values (?, ?, ?, ?, ?)", "lang-sv", 1, now, "sv-SE", 7);
            insert(c, "insert into INSTALLEDLANGUAGE (id, objversion, changed, description, fkLanguage, fkInstalledPublication) values (?, ?, ?, ?, ?, ?)",
                    "il-t", 1, now, "Swedish", "lang-sv", "ip-t");
            insert(c, "insert into SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, forceSynch, forceNewInstallation) values (?, ?, ?, ?, ?, ?)",
                    "cs-t", 1, now, "ip-t", false, false);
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
    public void startupFillsTheCacheAndTheCacheServletWritesIt() throws Exception {
        // filled by VidaStartupServlet when the container started the application
        assertNotNull("VidaStartupServlet did not fill the cache", CacheHandler.getAsInstanceVO());
        assertEquals("as-t", CacheHandler.getAsInstanceVO().getId());
        assertEquals("workshop-pc", CacheHandler.getAsInstanceVO().getComputerInfo().getComputerName());

        String body = get("/vida/CacheHandlerServlet");
        assertTrue(body, body.contains("ProxyServletURL: http://127.0.0.1/vida/VidaProxyServlet"));
        assertTrue(body, body.contains("Id: sc-t"));
        assertTrue(body, body.contains("Id: as-t"));
        assertTrue(body, body.contains("Id: cs-t"));
        assertTrue(body, body.contains("PublicationTitle: Publication 2026A"));
        assertTrue(body, body.contains("LanguageCode: sv-SE"));
    }

    @Test
    public void ejbFoundByItsJndiNameWritesTheDatabase() throws Exception {
        // BlProviderFactory -> BlProviderJboss -> ServiceFinder looks up the container's local home
        IServerConsistencyHandler handler = BlProviderFactory.getBlProvider().getServerConsistencyHandler();
        ServerConsistencyVO consistency = CacheHandler.getServerConsistencyVO();
        Timestamp login = new Timestamp(1700000000000L);
        consistency.setLastLogin(login);
        handler.updateLastLogin(consistency);

        String body = get("/vida/CacheHandlerServlet");
        assertTrue(body, body.contains("LastLogin: " + login));
    }

    private static String get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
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
