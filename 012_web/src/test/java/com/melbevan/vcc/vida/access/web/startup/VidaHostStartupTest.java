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

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * VIDA in its host: the container deploys the web application with the EJBs of its ejb-jar.xml,
 * VidaStartupServlet fills the CacheHandler from the database on start, and CacheHandlerServlet
 * reloads it and writes it out.
 */
public class VidaHostStartupTest {

    @BeforeClass
    public static void startHost() throws Exception {
        // No installation script runs here; the cache is filled from the rows inserted below.
        String url = Main.jdbcUrl("vidahost");
        Timestamp now = new Timestamp(System.currentTimeMillis());
        try (Connection c = DriverManager.getConnection(url, Main.USER, "")) {
            RunningHost.insert(c, "insert into COMPUTERINFO (id, computerName, macAddress) values (?, ?, ?)", "ci-t", "workshop-pc", "00-11-22-33-44-55");
            // Points to computer ci-t, which is inserted first; the cached AS instance carries its
            // name.
            RunningHost.insert(c, "insert into ASINSTANCE (id, objversion, changed, syncId, fkComputerInfo, PIEClientId) values (?, ?, ?, ?, ?, ?)",
                    "as-t", 1, now, "sync-t", "ci-t", 12);
            RunningHost.insert(c, "insert into SERVERCONFIG (id, objversion, changed, proxyServletURL, maxRecentVIN, sessionTimeOut) values (?, ?, ?, ?, ?, ?)",
                    "sc-t", 1, now, "http://127.0.0.1/vida/VidaProxyServlet", 10, 45);
            RunningHost.insert(c, "insert into INSTALLEDPUBLICATION (id, objversion, changed, publicationTitle, description) values (?, ?, ?, ?, ?)",
                    "ip-t", 1, now, "Publication 2026A", "base");
            RunningHost.insert(c, "insert into LANGUAGES (id, objversion, changed, languageCode, cid) values (?, ?, ?, ?, ?)", "lang-sv", 1, now, "sv-SE", 7);
            // Joins language lang-sv to publication ip-t, so both are inserted before it.
            RunningHost.insert(c, "insert into INSTALLEDLANGUAGE (id, objversion, changed, description, fkLanguage, fkInstalledPublication) values (?, ?, ?, ?, ?, ?)",
                    "il-t", 1, now, "Swedish", "lang-sv", "ip-t");
            RunningHost.insert(c, "insert into SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, forceSynch, forceNewInstallation) values (?, ?, ?, ?, ?, ?)",
                    "cs-t", 1, now, "ip-t", false, false);
        }
        // Started last, since VidaStartupServlet reads these rows when the application starts.
        RunningHost.start(url);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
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
        // A fixed instant, so the servlet output can be matched against Timestamp.toString().
        Timestamp login = new Timestamp(1700000000000L);
        consistency.setLastLogin(login);
        handler.updateLastLogin(consistency);

        // The servlet reloads the cache, so the value shown was read back from the database.
        String body = get("/vida/CacheHandlerServlet");
        assertTrue(body, body.contains("LastLogin: " + login));
    }

    private static String get(String path) throws Exception {
        return RunningHost.body(RunningHost.open(path));
    }

}
