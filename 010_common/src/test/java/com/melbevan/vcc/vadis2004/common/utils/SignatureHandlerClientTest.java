package com.melbevan.vcc.vadis2004.common.utils;

import static org.junit.Assert.fail;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The licence key is only handed on once its signature is verified: everything that cannot be
 * verified is refused.
 */
public class SignatureHandlerClientTest {

    @Test
    public void unverifiableLicenceKeysAreRefused() {
        byte[] plain = "<LicenseKey/>".getBytes(StandardCharsets.UTF_8);
        // Length 3, three signature bytes, then the data: a correct layout, so only the
        // verification step can refuse it.
        byte[] wrapped = ByteBuffer.allocate(4 + 3 + plain.length).putInt(3).put(new byte[] {1, 2, 3}).put(plain).array();
        // null and the two-byte array fail the size check before any key is needed.
        byte[][] refused = {
            null,
            new byte[] {0, 0},
            plain,                                      // no signature at all
            ByteBuffer.allocate(4).putInt(-1).array(),  // impossible length
            wrapped,                                    // well formed, but no key to verify it with
        };
        // The case index in the failure message names the input that got through.
        for (int i = 0; i < refused.length; i++) {
            try {
                SignatureHandlerClient.getUnsignedData(refused[i]);
                fail("case " + i + " was accepted");
            } catch (VidaException expected) {
                // refused
            }
        }
    }
}
