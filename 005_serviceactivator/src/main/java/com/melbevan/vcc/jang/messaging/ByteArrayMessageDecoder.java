package com.melbevan.vcc.jang.messaging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a message as the plain bytes of its body (a <code>byte[]</code>).
 */
public class ByteArrayMessageDecoder implements MessageDecoding {

    public Object decodeFromStream(InputStream instream) throws AbstractMessagingException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks to end of stream, so the whole body is held in memory.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = instream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Read failures are reported as InvalidXmlException, the same type used for unreadable
            // bodies.
            throw new InvalidXmlException("Could not read the message body: " + e.getMessage(), e);
        }
    }
}
