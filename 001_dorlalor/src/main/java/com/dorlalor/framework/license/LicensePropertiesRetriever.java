package com.dorlalor.framework.license;

import com.dorlalor.sdk.framework.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.crimson.jaxp.DocumentBuilderFactoryImpl;
import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The object responislbe for the verfication phase.
 * It verifies that the string value of the property requested is valid.
 * At the end the string value can be used to accsess the enigma properties.
 * Here is an example of how this verification is done :
 * A String property "Level" = "Inharitance-Research"
 * the sequence to verify is as follows :
 * 1- Take the name string -> "Level"
 * 2- Take the value string -> "Inharitance-Research"
 * 3- Take the expiration string
 * 4- concatenate the three strings and take the bytes of the result,
 * 5- pass the result array as sign input to verify (with the signiture value)
 */
public class LicensePropertiesRetriever
{
    /*
     * tags and attributes of the xml file containing the licenses
     */
    private final String FALSE  = "False";
    private final String LICENCES = "Enigma3C-Licenses";
    /**
     * Each Property element carries Name, Value, Expiration and Key, where Key is the base64
     * signature; MasterKey is read from the root element.
     */
    private final String PROPERTY = "Property";
    private final String NAME = "Name";
    private final String VALUE = "Value";
    private final String EXPIRATION = "Expiration";
    private final String KEY = "Key";
    private final String MASTER_KEY = "MasterKey";

    public final String LICENCE_FILE_NAME    = "license.xml";

    public final String PUBLIC_KEY_FILE_NAME    = "public.key";

    /*
     * licenses directory
     */
    public String m_licenseDir = null;

    /*
     * general objects to be instanciated only one time : for perf
     */
    private KeyFactory m_keyFactory = null;
    /**
     * One Signature object is shared; each check re-initializes it, so checks must not run
     * concurrently.
     */
    private Signature m_sig = null;

    /*
     * the public key read from file and the master public key
     */
    private PublicKey m_publicKey = null;
    private PublicKey m_masterPublicKey = null;
    /**
     * Both maps are filled only by initMap and are keyed by property name; unknown names give
     * null.
     */
    private HashMap m_properties = new HashMap();
    private HashMap m_propertiesExp = new HashMap();

    /*
     * master public key
     */
    private static String MASTER_PUBLIC_KEY = "MIHxMIGoBgcqhkjOOAQBMIGcAkEA/KaCzo4Syrom78z3EQ5SbbB4"
            + "sF7ey80etKII864WF64B81uRpH5t9jQTxeEu0ImbzRMqzVDZkVG9xD7nN"
            + "1kuFwIVAJYu3cw2nLqOuyYO5rahJtk0bjjFAkBnhHGyepz0TukaScUUf"
            + "bGpqvJE8FpDTWSGkx0tFCcbnjUDC3H9c9oXkGmzLik1Yw4cIGI1TQ2iC"
            + "mxBblC+eUykA0QAAkEAjS2wc3RnXDbbjFWW3e+2sxtrCfHRHVAYO06qk"
            + "lEaJW+oO0VNbKFK64bgXsQJJXR9hobo/2cmN1mz41z4atH6lQ==";

    /**
     * Constructor : intializes for futur verifications
     *
     * @param a_licensedirectory the licenses directory
     *
     * @throws Exception if any initialization error occurs
     */
    public LicensePropertiesRetriever(String a_licensedirectory) throws Exception
    {
        m_licenseDir = a_licensedirectory;

        // All properties are loaded and verified here; a failure throws out of the constructor, so
        // no instance is returned.
        init();
    }

    /**
     * initializes
     *
     * @throws Exception if any initialization error occurs
     */
    private void init() throws Exception
    {
        // Order matters: the key factory must exist before either key is built, and both keys
        // before the license file is checked.
        initCipherObjects();

        initPublicKeyFromFile();

        initMasterPublicKey();

        initLicensesList();
    }

    /**
     * returns the value of a verified property
     * 
     * @param a_propertyName the property name
     * 
     * @return the property value, or null if unknown
     */
    public String getPropertyValue(String a_propertyName)
    	throws Exception
    {
    	return (String) m_properties.get(a_propertyName);
    }
    
    /**
     * returns the expiration date of a verified property
     * 
     * @param a_propertyName the property name
     * 
     * @return the expiration date, or null if unknown
     */
    
    public String getPropertyExpiration(String a_propertyName) throws Exception
    {
        return (String) m_propertiesExp.get(a_propertyName);
    }

    /**
     * cheks the expiration date of a property in the given file
     * 
     * @param a_propertyName the property name to be verified
     * 
     * @return always true
     */
    private boolean verifyExpirationDate(String a_propertyName, String a_expirationDate) throws
        Exception
    {
        return true;
    }

    /**
     * reads the licenses file, validates the public key and loads the properties
     */
    private void initLicensesList() throws Exception
    {
        String xmlInputFile = m_licenseDir + File.separator + LICENCE_FILE_NAME;

        DocumentBuilder documentBuilder = getDocumentBuilder();
        // The cast holds because getDocumentBuilder always uses the crimson factory.
        XmlDocument inputDocument = (XmlDocument) documentBuilder.parse(new File(xmlInputFile));
        Element licencesElement = inputDocument.getDocumentElement();
        
        // The public key from the file is checked before any property is stored; a failure throws
        // and nothing is loaded.
        validatePublicKey(licencesElement);
                
        // getElementsByTagName finds Property elements at any depth, in document order.
        NodeList propertiesNodeList = licencesElement.getElementsByTagName(PROPERTY);
        initMap(propertiesNodeList);
   }
    
    /**
     * verifies each property and stores its value and expiration date
     * 
     * @param propertiesNodeList
     */
    private void initMap(NodeList propertiesNodeList) throws Exception
    {
        boolean verified;
        
        for (int i = 0; i < propertiesNodeList.getLength(); i++)
        {
            Element licenceElem = (Element) propertiesNodeList.item(i);

            // A missing attribute reads as an empty string, so it adds nothing to the signed text.
            String name = licenceElem.getAttribute(NAME);
            String value = licenceElem.getAttribute(VALUE);
            String expirationDate = licenceElem.getAttribute(EXPIRATION);
            String signiture = licenceElem.getAttribute(KEY);

            // The three values are joined with no separator, e.g. Name "Level", Value "Basic",
            // Expiration "X" give "LevelBasicX".
            String signedData = name + value + expirationDate;

            /*
             * check the signiture
             */
            verified = verifySigniture(signiture, m_publicKey, signedData);

            /*
             * check the expiration date
             */
            if (verified)
            {
                verified = verifyExpirationDate(name, expirationDate);
            }

            // The first property that fails aborts the whole load; properties already stored are
            // discarded along with the instance.
            if (!verified)
            {
                Logger.log(this, 40000,
                    "framework.licence.signature.failure", name);
                throw new LicenseException("signature failure for property " + name);
            }
            
            // A duplicate name overwrites the value and expiration stored for it earlier.
            m_properties.put(name, value);
            m_propertiesExp.put(name, expirationDate);            
        }
        
    }

    /**
     * generates the Signature object and inits general Cipher objects
     */
    private void initCipherObjects() throws GeneralSecurityException
    {
        // Both keys are DSA, and signatures are checked as SHA1withDSA.
        m_keyFactory = KeyFactory.getInstance("DSA");
        m_sig = Signature.getInstance("SHA1withDSA");
    }

    /**
     * reads the current public key from the file and initializes the key
     */
    private void initPublicKeyFromFile() throws GeneralSecurityException,
            IOException
    {
        /*
         * read the public key
         */
        String publicKeyFile = m_licenseDir + File.separator + PUBLIC_KEY_FILE_NAME;
        FileInputStream keyStream = new FileInputStream(publicKeyFile);
        byte[] keyBytes = new byte[keyStream.available()];
        keyStream.read(keyBytes);
        keyStream.close();

        // The key file holds raw X.509-encoded bytes, not base64 text.
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(keyBytes);

        /*
         * inits the public key
         */
        m_publicKey = m_keyFactory.generatePublic(pubKeySpec);
    }

    /**
     * decodes the embedded master public key and initializes the key
     */
    private void initMasterPublicKey() throws GeneralSecurityException,
            IOException
    {
        /*
         * decode the master public key
         */
        byte[] masterPublicKeyBytes = base64Decode(MASTER_PUBLIC_KEY);
        // The embedded key is base64 text of X.509-encoded bytes, decoded above.
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(masterPublicKeyBytes);

        /*
         * inits the public key
         */
        m_masterPublicKey = m_keyFactory.generatePublic(pubKeySpec);
    }

    /**
     * cheks the signiture of the given data
     * 
     */
    private boolean verifySigniture(String a_signiture, PublicKey a_publicKey,
            String a_data) throws GeneralSecurityException
    {
        // Signature text is base64; the MIME decoder ignores line breaks and other characters
        // outside the alphabet.
        byte[] signature = base64Decode(a_signiture);

        m_sig.initVerify(a_publicKey);

        // add the data
        m_sig.update(a_data.getBytes());
        
        return m_sig.verify(signature);
    }
    
    /**
     * verify that the public key signature
     */
    public void validatePublicKey(Element a_licencesElement) throws GeneralSecurityException
    {
        // The MasterKey attribute on the root is checked against the embedded master key, not the
        // key read from the file.
        String masterKeyString = a_licencesElement.getAttribute(MASTER_KEY);
        
        /*
         * checks the signiture
         */
        boolean verified = verifySigniture(masterKeyString, m_masterPublicKey, m_publicKey.getFormat());

        if (!verified)
        {
            throw new GeneralSecurityException("the file "+PUBLIC_KEY_FILE_NAME+" is not a an authentic enigma key");
        }
       
    }
    

    private byte[] base64Decode(String strIn)
    {
        byte[] bytesOut = null;
        try
        {
            // Invalid input prints the stack trace and yields null.
            bytesOut = Base64.getMimeDecoder().decode(strIn);
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return bytesOut;
    }

    /**
     * return the document builder to be used all other the data
     */
    private static DocumentBuilder getDocumentBuilder()
    {
        DocumentBuilderFactory m_documentBuilderFactory = null;
        DocumentBuilder m_documentBuilder = null;

        // The crimson implementation is created directly rather than through
        // DocumentBuilderFactory.newInstance, so the parsed document is always a crimson
        // XmlDocument.
        m_documentBuilderFactory = new DocumentBuilderFactoryImpl();

        try
        {
            m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
        } catch(ParserConfigurationException pce)
        {
            System.err.println(pce);
            System.exit(1);
        }

        return m_documentBuilder;
    }
}
