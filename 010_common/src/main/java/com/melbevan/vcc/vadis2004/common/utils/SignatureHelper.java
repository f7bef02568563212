package com.melbevan.vcc.vadis2004.common.utils;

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

/**
 * Class for handling signatures. 
 * <br>Methods included:
 * <br>generateKeys: Generate a key pair
 * <br>loadPrivateKey: Retrieve the private key
 * <br>loadPublicKey: Retrieve the public key
 * <br>signFile: Sign a file
 * <br>verifyFile: Verify a file
 *
 */
public class SignatureHelper {

	/** Logger */
	protected static Logger log = Logger.getLogger(SignatureHelper.class);

	/**
	 * Generate DSA Keypair, to be used for signing.
	 * 
	 * @return a keypair
	 * @throws VidaException  if there is a failure when generating keys 
	 */
	public static KeyPair generateKeys() throws VidaException {
		try {
			// The same algorithm name must be used by the loaders and by signFile and verifyFile,
			// or keys and signatures written by one step cannot be read by another.
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("DSA");

			SecureRandom secureRandom = new SecureRandom();

			// The key size of 1024 bits decides the size of every key file and signature produced
			// from this pair; keys already written stay bound to the size they were made with.
			kpg.initialize(1024, secureRandom);

			return kpg.generateKeyPair();

		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		}
	}

	/**
	 * Load private key from binary file.
	 * 
	 * @param privFile private key file
	 * @return a private key
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static PrivateKey loadPrivateKey(File privFile)
			throws FileNotFoundException, IOException, VidaException {

		PrivateKey answer = null;
		FileInputStream privStream = new FileInputStream(privFile);
		// The buffer is sized from the file length, cast to int, so a file larger than
		// Integer.MAX_VALUE bytes gives a wrong size; an empty file gives an empty key spec, which
		// the key factory rejects.
		byte[] privBytes = new byte[(int) privFile.length()];
		// A single read call fills the buffer only as far as the stream returns bytes in that
		// call, and the stream is not closed in this method.
		privStream.read(privBytes);
		// Private keys are expected in PKCS#8 encoding, which is what writeKey produces from a
		// private key's getEncoded().
		PKCS8EncodedKeySpec PKCS8KeySpec = new PKCS8EncodedKeySpec(privBytes);

		try {

			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			// Both a missing algorithm and malformed key bytes are logged and rethrown as
			// VidaException, so callers see one exception type for key problems.
			answer = keyFactory.generatePrivate(PKCS8KeySpec);

		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}
		return answer;

	}

	/**
	 * Load private key from binary file.
	 * 
	 * @param privFileStream  private key file
	 * @return a private key
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static PrivateKey loadPrivateKey(InputStream privFileStream)
			throws FileNotFoundException, IOException, VidaException {

		PrivateKey answer = null;
		// The key is read up to the stream's end.
		byte[] privBytes = privFileStream.readAllBytes();
		// The stream is read but never closed here; closing it stays with the caller that opened
		// it.
		PKCS8EncodedKeySpec PKCS8KeySpec = new PKCS8EncodedKeySpec(privBytes);

		try {

			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			answer = keyFactory.generatePrivate(PKCS8KeySpec);

		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}
		return answer;

	}

	/**
	 * Load public key from binary file.
	 * 
	 * @param publicFile public key
	 * @return a public key
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static PublicKey loadPublicKey(File publicFile)
			throws FileNotFoundException, IOException, VidaException {

		PublicKey answer = null;
		FileInputStream publicStream = new FileInputStream(publicFile);
		// This works the same way as the private key loader: the buffer is sized from the file
		// length and filled by a single read.
		byte[] publicBytes = new byte[(int) publicFile.length()];
		publicStream.read(publicBytes);
		// Public keys are expected in X.509 SubjectPublicKeyInfo encoding, which is the
		// getEncoded() form of a public key.
		X509EncodedKeySpec x509PubKeySpec = new X509EncodedKeySpec(publicBytes);

		try {

			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			answer = keyFactory.generatePublic(x509PubKeySpec);

		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}
		return answer;
	}

	/**
	 * Load public key from binary file.
	 * 
	 * @param publicFileStream public key
	 * @return a public key
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static PublicKey loadPublicKey(InputStream publicFileStream)
			throws FileNotFoundException, IOException, VidaException {

		PublicKey answer = null;
		// As in the stream form of loadPrivateKey, the key is read up to the stream's end.
		byte[] publicBytes = publicFileStream.readAllBytes();
		X509EncodedKeySpec x509PubKeySpec = new X509EncodedKeySpec(publicBytes);

		try {

			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			answer = keyFactory.generatePublic(x509PubKeySpec);

		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeySpecException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}
		return answer;
	}

	/**
	 * Main method, used for testing only.
	 * @param args "string"
	 */
	public static void main(String[] args) {

		try {

			long st = System.currentTimeMillis();

			File pubFile = new File("C:\\VIDA\\pubkey.bin");
			PublicKey pubKey = SignatureHelper.loadPublicKey(pubFile);

			File privFile = new File("C:\\VIDA\\privkey.bin");
			PrivateKey privKey = SignatureHelper.loadPrivateKey(privFile);

			System.out.println("Sign axis file" + (System.currentTimeMillis() - st));

			File testFile = new File("C:\\VIDA\\Inbox\\axis-1_1rc2.zip");
			// The signature is written to a ".sign" file next to the signed archive.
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
			// At this point testFile and sign both belong to the second archive, so this checks
			// that signature rather than the first one.
			boolean verificationOk = SignatureHelper.verifyFile(pubKey, testFile, sign);
			System.out.println("VeficiationOk is: " + verificationOk + " " + (System.currentTimeMillis() - st));

		} catch (Exception e) {
			System.out.println("Exception: " + e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Sign a file with the provided private (DSA) key.
	 * 
	 * @param privateKey private key to sign file
	 * @param file file to be signed
	 * @return a DSA signature in byte form
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static byte[] signFile(PrivateKey privateKey, File file)
			throws FileNotFoundException, IOException, VidaException {

		Signature signature;
		byte[] answer = null;

		try {
			// The algorithm must match the key type, because initSign rejects a key of another
			// algorithm with InvalidKeyException.
			signature = Signature.getInstance("DSA");

			signature.initSign(privateKey);

			update(signature, file);

			// A SignatureException here is logged and rethrown as VidaException, whereas
			// verifyFile turns it into false.
			answer = signature.sign();
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeyException e) {
			log.fatal("Invalid key exception: " + e.getMessage());
			throw new VidaException(e);
		} catch (SignatureException e) {
			log.fatal("Invalid key specification: " + e.getMessage());
			throw new VidaException(e);
		}
		return answer;
	}

	/**
	 * Verify a file against the provided signature.
	 * 
	 * @param publicKey public key for the private key that signed the file
	 * @param file file to verify
	 * @param signatureBytes signature to verify against
	 * @return true if the signature was valid, otherwise false
	 * @throws FileNotFoundException "exception"
	 * @throws IOException "exception"
	 * @throws VidaException "exception"
	 */
	public static boolean verifyFile(PublicKey publicKey, File file,
			byte[] signatureBytes) throws FileNotFoundException, IOException,
			VidaException {

		boolean answer = false;

		try {

			Signature signature;

			signature = Signature.getInstance("DSA");
			signature.initVerify(publicKey);

			update(signature, file);
			answer = signature.verify(signatureBytes);
			log.debug("Signature of " + file.getName() + " returned " + answer);
		} catch (NoSuchAlgorithmException e) {
			log.fatal("Could not find DSA Algorithm Implementation: "
					+ e.getMessage());
			throw new VidaException(e);
		} catch (InvalidKeyException e) {
			log.fatal("Invalid key exception: " + e.getMessage());
			throw new VidaException(e);
		} catch (SignatureException e) {
			// A malformed signature is reported as a failed verification rather than an exception;
			// only missing algorithms and bad keys are thrown.
			log.error("Invalid key specification: " + e.getMessage(), e);
			answer = false;
		}

		return answer;
	}

	/**
	 * Feeds the file's content to the signature. Buffer size 10240 only sets the chunk size for
	 * reading; only the count returned by each read is passed to update, so the signature covers
	 * exactly the file content, and signFile and verifyFile read alike.
	 */
	private static void update(Signature signature, File file)
			throws IOException, SignatureException {
		FileInputStream fileIs = new FileInputStream(file);
		byte[] fileBuf = new byte[10240];
		try {
			int len;
			while ((len = fileIs.read(fileBuf)) > 0) {
				signature.update(fileBuf, 0, len);
			}
		} finally {
			fileIs.close();
		}
	}

	/**
	 * Save a key to file.
	 * @param key the key to save
	 * @param keyFile the file to save it to
	 * @throws IOException in case of problems
	 * @throws FileNotFoundException in case of problems
	 */
	public static void writeKey(Key key, File keyFile) throws IOException,
			FileNotFoundException {
		FileOutputStream keyStream = new FileOutputStream(keyFile);
		// getEncoded() gives PKCS#8 bytes for private keys and X.509 bytes for public keys,
		// matching what the loaders expect.
		keyStream.write(key.getEncoded());
		keyStream.close();
	}
}
