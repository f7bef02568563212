package com.melbevan.vcc.vida.bl.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.bl.UserHandler;
import com.melbevan.vcc.vida.bl.ejb.LocalEjbHomes;
import com.melbevan.vcc.vida.bl.exception.NoValidSubscription;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.testsupport.TestDatabase;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;

import javax.jws.WebResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The licence check of the login: SubscriptionSync fetches the user's licence key from the
 * central administration's LicenceKeyHandler service and refuses a key whose signature it cannot
 * verify with the signer's public key that ships with the application. The service is played by a
 * SOAP responder on loopback that answers with a key signed by a key pair made in the test.
 */
public class SubscriptionSyncTest {

    /**
     * USER_DMSSETTINGS is cleared along with USERS, before and after each test.
     */
    private static final String[] TABLES = {"USERS", "USER_DMSSETTINGS"};

    /** The namespace of the service's answer, as the client's interface declares it. */
    private static final String RESPONSE_NAMESPACE = responseNamespace();

    private HttpServer licenceService;
    private String previousVidaHome;

    @Before
    public void setUp() throws Exception {
        System.setProperty("application.server", "JBOSS");
        LocalEjbHomes.bindAll(TestDatabase.setUp());
        TestDatabase.clear(TABLES);
        // Ann is active and not suspended, so her login reaches the licence check.
        TestDatabase.execute("INSERT INTO USERS (ID, USERID, OBJVERSION, CHANGED, ISACTIVE, ISSUSPENDED, FKCUSTOMERORG) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?)", "u1", "ann", 0, new Timestamp(System.currentTimeMillis()), true, false, "co1");

        // a key pair of anyone's, its public key put where a setting (vida.home) points
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
        // A new 1024-bit DSA pair for each run, so its public key cannot be the one that ships
        // with the application.
        generator.initialize(1024);
        KeyPair installationKeys = generator.generateKeyPair();
        File vidaHome = Files.createTempDirectory("vidahome").toFile();
        FileOutputStream out = new FileOutputStream(new File(vidaHome, "pubkey.bin"));
        // getEncoded gives the public key in X.509 form.
        out.write(installationKeys.getPublic().getEncoded());
        out.close();
        // The previous vida.home is kept, so tearDown can restore it, or clear it if it was unset.
        previousVidaHome = System.getProperty("vida.home");
        System.setProperty("vida.home", vidaHome.getPath());

        // the key the service hands out is signed with that pair: only the signer's key that ships
        // with the application is trusted, so it must still be refused
        byte[] data = "<licence user=\"ann\"/>".getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("DSA");
        signer.initSign(installationKeys.getPrivate());
        signer.update(data);
        byte[] signature = signer.sign();
        // The layout is a 4-byte big-endian signature length, then the signature, then the data;
        // with the 21-byte data, a 46-byte signature gives 4 + 46 + 21 = 71 bytes.
        byte[] signedKey = ByteBuffer.allocate(4 + signature.length + data.length)
                .putInt(signature.length).put(signature).put(data).array();
        final byte[] response = ("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
                + "<v:getLicenceKeyByUserIdResponse xmlns:v=\"" + RESPONSE_NAMESPACE + "\">"
                + "<v:getLicenceKeyByUserIdReturn>" + Base64.getEncoder().encodeToString(signedKey)
                + "</v:getLicenceKeyByUserIdReturn></v:getLicenceKeyByUserIdResponse></S:Body></S:Envelope>")
                .getBytes(StandardCharsets.UTF_8);

        // Port 0 picks a free port; the URL below reads it back from the server.
        licenceService = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        licenceService.createContext("/admin/LicenceKeyHandler", exchange -> {
            // The request is read in full before answering, and every request gets the same signed
            // key.
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, response.length);
            OutputStream body = exchange.getResponseBody();
            body.write(response);
            body.close();
        });
        licenceService.start();

        ServerConfigVO serverConfig = new ServerConfigVO();
        // The context above is /admin/LicenceKeyHandler, so the client reaches the service under
        // this base.
        serverConfig.setAdministrationUrl("http://127.0.0.1:" + licenceService.getAddress().getPort() + "/admin");
        CacheHandler.initTest(new ASInstanceVO(), serverConfig, null, new ArrayList(), new ArrayList(),
                new ArrayList<Object>(), new ArrayList(), new HashMap<String, String>(), new HashMap<String, String>(),
                new ArrayList());
    }

    @After
    public void tearDown() throws Exception {
        TestDatabase.clear(TABLES);
        // stop(0) closes the server without waiting for open exchanges.
        licenceService.stop(0);
        if (previousVidaHome == null) {
            System.clearProperty("vida.home");
        } else {
            System.setProperty("vida.home", previousVidaHome);
        }
    }

    @Test
    public void aLicenceKeyWithASignatureThatCannotBeVerifiedIsRefused() throws Exception {
        UserVO ann = new UserHandler().findByUserId("ann");
        try {
            SubscriptionSync.updateSubscription(ann, new ASInstanceVO(), new Date());
            fail("a licence key signed by a key from outside the application was accepted");
        } catch (NoValidSubscription refused) {
            // refused by the signature check, not by anything before it
            assertEquals("error.signature.nokey", ((VidaException) refused.getCause()).getKey());
        }
    }

    private static String responseNamespace() {
        try {
            return LicenceKeyHandler.class.getMethod("getLicenceKeyByUserId", String.class)
                    .getAnnotation(WebResult.class).targetNamespace();
        } catch (NoSuchMethodException e) {
            // The method is part of the client interface; without it the namespace cannot be
            // known, and the class fails to load.
            throw new IllegalStateException(e);
        }
    }
}
