package com.dorlalor.framework.license;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence check accepts only a public key signed by the embedded master key: a licence
 * directory made with any other key is refused, whatever its properties are signed with.
 */
public class LicenseTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** a licence directory whose key, master key attribute and properties are all signed by one non-master key */
    private File licenceDirSignedWithOwnKey() throws Exception
    {
        // A fresh DSA key pair is never the master key, so checks must fail at the key itself.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();

        File dir = tmp.newFolder("Licenses");
        Files.write(new File(dir, "public.key").toPath(), keys.getPublic().getEncoded());
        // The MasterKey attribute signs the key's format name, which is "X.509" for a DSA public
        // key.
        String masterKey = sign(keys, keys.getPublic().getFormat());
        // The property's signature covers name, value and expiration joined, and is valid for the
        // own key, so only the master key check can refuse it.
        String property = sign(keys, "Level" + "Full" + "2099-12-31");
        String xml = "<Enigma3C-Licenses MasterKey=\"" + masterKey + "\">"
            + "<Property Name=\"Level\" Value=\"Full\" Expiration=\"2099-12-31\" Key=\"" + property + "\"/>"
            + "</Enigma3C-Licenses>";
        Files.write(new File(dir, "license.xml").toPath(), xml.getBytes("UTF-8"));
        return dir;
    }

    private static String sign(KeyPair a_keys, String a_data) throws Exception
    {
        Signature sig = Signature.getInstance("SHA1withDSA");
        sig.initSign(a_keys.getPrivate());
        sig.update(a_data.getBytes());
        return Base64.getEncoder().encodeToString(sig.sign());
    }

    @Test
    public void retrieverRefusesAKeyNotSignedByTheMasterKey() throws Exception
    {
        File dir = licenceDirSignedWithOwnKey();
        try
        {
            new LicensePropertiesRetriever(dir.getAbsolutePath());
            fail("a licence not signed by the master key was accepted");
        }
        catch (GeneralSecurityException expected)
        {
            // The refusal must name the refused public.key.
            assertTrue(expected.getMessage().contains("public.key"));
        }
    }

    @Test
    public void managerStaysUninitializedAfterARefusedLicence() throws Exception
    {
        File home = tmp.newFolder("home");
        File system = new File(home, "System");
        assertTrue(system.mkdirs());
        assertTrue(licenceDirSignedWithOwnKey().renameTo(new File(system, "Licenses")));
        // enigma.home points LicenseManager at home/System/Licenses; it is cleared in finally so
        // later tests do not see it.
        System.setProperty("enigma.home", home.getAbsolutePath());
        try
        {
            try
            {
                LicenseManager.init();
                fail("licence manager initialized from a licence not signed by the master key");
            }
            catch (LicenseException expected)
            {
            }
            try
            {
                // After a refused init, property lookups must still be refused.
                LicenseManager.getPropertyValue("Level");
                fail("a licence property was handed out");
            }
            catch (LicenseException expected)
            {
            }
        }
        finally
        {
            System.clearProperty("enigma.home");
        }
    }
}
