/*
 * Generates DSA key pairs, stores keys as their raw encoded bytes, loads them back, and signs or
 * verifies a file's content with DSA. Loaded private keys are decoded as PKCS#8 and public keys as
 * X.509, the encodings that getEncoded yields for such keys. signFile and verifyFile both stream
 * the file through the private update helper, so a signature covers exactly the bytes that
 * verification later reads. A missing DSA implementation or an undecodable key is logged at fatal
 * level and rethrown as VidaException. verifyFile alone turns a SignatureException into a false
 * result.
 */
package com.melbevan.vcc.vida.data.utils;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.log4j.Logger;

public class SignatureHelper {

	/**
	 * Log4j logger.
	 */
	protected static Logger log = Logger.getLogger(SignatureHelper.class);

	
	/**
	 * Generates a new 1024 bit DSA key pair.
	 * @return the generated key pair.
	 * @throws VidaException if no DSA implementation is available.
	 */
	public static KeyPair generateKeys() throws VidaException {
		KeyPairGenerator kpg = null;
		try {
			// Throws NoSuchAlgorithmException when no installed provider offers DSA; that case is
			// caught below.
			kpg = KeyPairGenerator.getInstance("DSA");
            
			SecureRandom secureRandom = new SecureRandom();        
            // 1024 is the key size in bits; the new SecureRandom seeds itself.
            kpg.initialize(1024, secureRandom);
            
            return kpg.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			// Wrapping means callers only have to handle VidaException for a missing algorithm.
			throw new VidaException(e);
		}
	}
	
	/**
	 * Writes the encoded bytes with no header or length prefix and truncates any existing file, so
	 * the file length equals the key length; the File loaders rely on this when they size their
	 * buffers.
	 */
	public static void writeKey(Key key, File keyFile) throws IOException, FileNotFoundException {		
		FileOutputStream keyStream = new FileOutputStream(keyFile);
		keyStream.write(key.getEncoded());
		keyStream.close();
	}
	
	public static PrivateKey loadPrivateKey(File privFile) throws FileNotFoundException, IOException, VidaException { 
		PrivateKey answer = null;
		
		// Read priv key in from file.
		FileInputStream privStream = new FileInputStream(privFile);
		// The buffer is exactly the file length, so the whole file is taken as the key encoding;
		// the length is cast to int.
		byte[] privBytes = new byte[(int) privFile.length()];
        privStream.read(privBytes);
        
        // Convert priv key bytes into PrivateKey.
        PKCS8EncodedKeySpec PKCS8KeySpec = new PKCS8EncodedKeySpec(privBytes);    
        KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance("DSA");
			// Throws InvalidKeySpecException when the bytes are not a PKCS#8 DSA private key.
			answer = keyFactory.generatePrivate(PKCS8KeySpec);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		} 

        // Never null here, because both failure paths throw.
        return answer;
	}
	
	/**
	 * The stream is read to its end, and all bytes up to that end must form the whole key.
	 */
	public static PrivateKey loadPrivateKey(InputStream privFileStream) throws FileNotFoundException, IOException, VidaException { 
		PrivateKey answer = null;
		
		// Read priv key in from the stream.
		byte[] privBytes = privFileStream.readAllBytes();
        
        // Convert priv key bytes into PrivateKey.
        PKCS8EncodedKeySpec PKCS8KeySpec = new PKCS8EncodedKeySpec(privBytes);    
        KeyFactory keyFactory;
		try {
			// Decoding is the same as in the File version; only the source of the bytes differs.
			keyFactory = KeyFactory.getInstance("DSA");
			answer = keyFactory.generatePrivate(PKCS8KeySpec);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		} 

        return answer;
	}
	
	public static PublicKey loadPublicKey(File publicFile) throws FileNotFoundException, IOException, VidaException {
		PublicKey answer = null;
		
        //Read public key from file
		FileInputStream publicStream = new FileInputStream(publicFile);
		// Sized from the file length, as in loadPrivateKey.
		byte[] publicBytes = new byte[(int) publicFile.length()];
		publicStream.read(publicBytes);
          
        // Convert public key bytes into PublicKey.
        X509EncodedKeySpec x509PubKeySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance("DSA");
			// Throws InvalidKeySpecException when the bytes are not an X.509 DSA public key.
			answer = keyFactory.generatePublic(x509PubKeySpec);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		} 
		
        return answer;
	}
	
	/**
	 * Same as the File version, but the key is read from the stream up to its end.
	 */
	public static PublicKey loadPublicKey(InputStream publicFileStream) throws FileNotFoundException, IOException, VidaException {
		PublicKey answer = null;
		
        //Read public key from the stream
		byte[] publicBytes = publicFileStream.readAllBytes();
          
        // Convert public key bytes into PublicKey.
        X509EncodedKeySpec x509PubKeySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance("DSA");
			answer = keyFactory.generatePublic(x509PubKeySpec);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		} 
		
        return answer;
	}
	
	/**
	 * Returns true only when signatureBytes match the file content under publicKey. A malformed
	 * signature gives false, a missing algorithm or unusable key throws VidaException, and read
	 * errors propagate as IOException.
	 */
	public static boolean verifyFile(PublicKey publicKey, File file, byte[] signatureBytes) throws FileNotFoundException, IOException, VidaException {
        boolean answer = false;
         
		try {
			Signature signature = Signature.getInstance("DSA");
    	    // The object must be in verify mode before update; otherwise update and verify throw
    	    // SignatureException.
    	    signature.initVerify(publicKey);
    	    
    	    // Now test it.
    	    update(signature, file);
    	    
    	    // A well-formed signature that does not match the content returns false here rather
    	    // than throwing.
    	    answer = signature.verify(signatureBytes);
    	    log.debug("Signature of " + file.getName() + " returned " + answer);            
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeyException e) {
			log.fatal("Invalid key exception: " + e.getMessage());
			throw new VidaException(e);
		} catch (SignatureException e) {
			// Logged at error level only, and answer stays false.
			log.error("Invalid key specification: " + e.getMessage(), e);
			// Returns false.
        }
			
        return answer;
	}
	
	/**
	 * Feeds the file's content to the signature: only the bytes returned by each read are passed
	 * to update, so the signature covers exactly the file content, and signFile and verifyFile
	 * read alike.
	 */
	private static void update(Signature signature, File file) throws IOException, SignatureException {
	    FileInputStream fileIs = new FileInputStream(file);
	    // A fixed 10240-byte buffer limits memory use; for example, a 25000-byte file takes three
	    // updates of 10240, 10240 and 4520 bytes.
	    byte[] fileBuf = new byte[10240];
	    try {
	        int len;
	        // With a non-empty buffer, read returns -1 only at end of file and never 0, so the
	        // loop stops exactly at the end.
	        while((len = fileIs.read(fileBuf)) > 0) {
	            signature.update(fileBuf, 0, len);
	        }
	    } finally {
	        // The finally block closes the stream even when update throws.
	        fileIs.close();
	    }
	}
	
	/**
	 * Returns the DSA signature over the file content, read in the same way as verifyFile.
	 */
	public static byte[] signFile(PrivateKey privateKey, File file) throws FileNotFoundException, IOException, VidaException {
        byte[] answer = null;
        
		try {
			Signature signature = Signature.getInstance("DSA");
	        // Throws InvalidKeyException unless the key is a DSA private key.
	        signature.initSign(privateKey);
    	    
    	    // Calc the signature.
    	    update(signature, file);
    	    
    	    // DSA signing uses fresh randomness, so signing the same file twice gives different
    	    // bytes; both still verify.
    	    answer = signature.sign();
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: " + e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeyException e) {
			log.fatal("Invalid key exception: " + e.getMessage());
			throw new VidaException(e);
		} catch (SignatureException e) {
			// Unlike verifyFile, a SignatureException during signing is rethrown as VidaException.
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}

        return answer;
	}
	
	/**
	 * Manual run: loads a key pair from fixed files, signs two files and writes each signature
	 * next to its file with a ".sign" suffix, then verifies the last signed file against its new
	 * signature.
	 */
	public static void main(String[] args) {
		try {
			// Each printed time is the milliseconds elapsed since this start, not since the
			// previous step.
			long st = System.currentTimeMillis();	
			
			File pubFile = new File("C:\\VIDA\\pubkey.bin");
			PublicKey pubKey = SignatureHelper.loadPublicKey(pubFile);
			
			File privFile = new File("C:\\VIDA\\privkey.bin");
			PrivateKey privKey = SignatureHelper.loadPrivateKey(privFile);	
			
			System.out.println("Sign axis file" + (System.currentTimeMillis() - st)); 
			File testFile = new File("C:\\VIDA\\Inbox\\axis-1_1rc2.zip");
			byte[] sign = SignatureHelper.signFile(privKey, testFile);
			
			File signFile = new File("C:\\VIDA\\Inbox\\axis-1_1rc2.zip.sign");
	        FileOutputStream ut = new FileOutputStream(signFile);
			ut.write(sign);
			
			System.out.println("Sign http file" + (System.currentTimeMillis() - st)); 
			testFile = new File("C:\\VIDA\\Inbox\\commons-httpclient-2.0.zip");
			sign = null;
			sign = SignatureHelper.signFile(privKey, testFile);
			
			signFile = new File("C:\\VIDA\\Inbox\\commons-httpclient-2.0.zip.sign");
	        ut = new FileOutputStream(signFile);
			ut.write(sign);
			
			
			System.out.println("verify axis file" + (System.currentTimeMillis() - st)); 
			
			System.out.println("Reload pub key" + (System.currentTimeMillis() - st));
			// At this point testFile and sign both refer to the second file, so this checks that
			// pair.
			boolean verificationOk = SignatureHelper.verifyFile(pubKey, testFile, sign);
			System.out.println("VeficiationOk is: " + verificationOk + " " + (System.currentTimeMillis() - st));
		} catch (Exception e) {
			System.out.println("Exception: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
