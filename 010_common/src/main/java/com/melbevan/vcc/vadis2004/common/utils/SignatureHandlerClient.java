package com.melbevan.vcc.vadis2004.common.utils;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Takes the signature off signed data (the licence keys) after checking it. Signed data is the
 * signature length (4 bytes, big-endian), the DSA signature, then the data itself. The signature
 * is checked with the signer's DSA public key, pubkey.bin, which ships with the application beside
 * this class (never taken from a setting or a file outside the application, which would let any
 * signer's keys pass), loaded the way SignatureHelper loads keys. The key is not in the first
 * commit, so none ships. Data that is not in this form, has no valid signature, or cannot be
 * checked because the key is missing is refused with a VidaException; nothing unchecked is ever
 * handed back.
 */
public class SignatureHandlerClient {

    private static Logger log = Logger.getLogger(SignatureHandlerClient.class);

    private static final String PUBLIC_KEY_FILE = "pubkey.bin";

    public static byte[] getUnsignedData(byte[] signedData) throws VidaException {
        // Fewer than 4 bytes cannot even hold the length prefix.
        if (signedData == null || signedData.length < 4) {
            throw new VidaException("error.signature.invalid");
        }
        // Big-endian, as ByteBuffer reads by default: the bytes 0 0 0 3 give a signature of 3
        // bytes.
        int signatureLength = ByteBuffer.wrap(signedData, 0, 4).getInt();
        // Refuses zero, negative and too-long lengths before copying, so copyOfRange never pads
        // with zeros past the end; a signature that fills the rest leaves empty data.
        if (signatureLength <= 0 || signatureLength > signedData.length - 4) {
            throw new VidaException("error.signature.invalid");
        }
        byte[] signatureBytes = Arrays.copyOfRange(signedData, 4, 4 + signatureLength);
        byte[] data = Arrays.copyOfRange(signedData, 4 + signatureLength, signedData.length);

        // Loaded on every call and only after the layout checks, so malformed input is refused
        // without touching the resource.
        PublicKey publicKey = loadPublicKey();
        try {
            Signature signature = Signature.getInstance("DSA");
            signature.initVerify(publicKey);
            // Only the bytes after the signature are verified.
            signature.update(data);
            if (!signature.verify(signatureBytes)) {
                throw new VidaException("error.signature.invalid");
            }
        } catch (GeneralSecurityException e) {
            log.error("Signature could not be verified: " + e.getMessage());
            throw new VidaException("error.signature.invalid", e);
        }
        return data;
    }

    private static PublicKey loadPublicKey() throws VidaException {
        // A relative name, so the file is looked up in this class's package.
        InputStream in = SignatureHandlerClient.class.getResourceAsStream(PUBLIC_KEY_FILE);
        if (in == null) {
            log.error("Public key for signature verification not found: " + PUBLIC_KEY_FILE);
            throw new VidaException("error.signature.nokey", PUBLIC_KEY_FILE);
        }
        try {
            return SignatureHelper.loadPublicKey(in);
        } catch (IOException e) {
            throw new VidaException("error.signature.nokey", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                log.warn("Public key stream not closed: " + e.getMessage());
            }
        }
    }
}
