/*
 * Decrypts strings with DES. The constructor loads key bytes from a classpath resource, builds a
 * DES key through the SunJCE provider and initialises one Cipher in decrypt mode. render then
 * MIME-Base64-decodes its input, decrypts it and reads the result as UTF-8. Errors are logged
 * rather than thrown, and render returns null on a security or I/O error.
 */
package com.dorlalor.Titan.framework.interceptor.render;

import com.dorlalor.sdk.framework.logger.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;


public class Renderer
{
    /** our cipher object */
    Cipher dcipher;
    
    /** the algorithm used for the renderer */
    private static final String ALGORITHM           = "DES";
    
    /** The provider used. */
    private static final String PROVIDER           = "SunJCE";

    
    /** the name of the file containing the secret key */
    private static final String RENDERER            = "com/dorlalor/framework/component/IRenderer.class";

    
    //-------------------------------------------------------------------------------------------------------------------
    // Construction
    //-------------------------------------------------------------------------------------------------------------------
    
    public Renderer()
    {
        // The key and the cipher are prepared once here and reused by every render call.
        SecretKey key=null;
        try
        {
            key = initKeyFromFile();
            dcipher = Cipher.getInstance(ALGORITHM, PROVIDER);
            dcipher.init(Cipher.DECRYPT_MODE, key);
        }
        catch(Exception e)
        {
            Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", "error" +
                                                               " initializing renderer" +
                                                               e.toString());
        }
                
    }
    
    //-------------------------------------------------------------------------------------------------------------------
    // Public
    //-------------------------------------------------------------------------------------------------------------------
    
    public   String render(String a_EncodedString)
    {
        try
        {
            // the input string is BASE64 encoded
            byte[] dec = java.util.Base64.getMimeDecoder().decode(a_EncodedString);
            // doFinal resets the cipher after it completes, so the same instance can decrypt one
            // input after another.
            byte[] utf8 = dcipher.doFinal(dec);
            // An unknown charset name would raise UnsupportedEncodingException, which is an
            // IOException and is caught by the second handler.
            return (new String(utf8, "UTF8"));
        }
        catch(GeneralSecurityException e)
        {
            Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", "render error" + e.toString());
        }
        catch(IOException e)
        {
            Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", "render error" + e.toString());
        }
        return null;
    }
    private SecretKey initKeyFromFile() throws GeneralSecurityException, IOException
    {
       // The whole resource is read as key material, with its length taken from available().
       // DESKeySpec uses the first 8 bytes and throws InvalidKeyException if fewer are present.
       InputStream is = getClass().getClassLoader().getResourceAsStream(RENDERER);
       BufferedInputStream in = new BufferedInputStream(is);
       int len = is.available();
       byte[] b = new byte[len];
       is.read(b);
       
       is.close();
      
       DESKeySpec keySpec = new DESKeySpec(b);
       SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORITHM, PROVIDER);
       SecretKey key = keyfactory.generateSecret(keySpec);
       
       return key;
    }

}
