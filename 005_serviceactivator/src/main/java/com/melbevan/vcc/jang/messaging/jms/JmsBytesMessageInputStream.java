package com.melbevan.vcc.jang.messaging.jms;

import java.io.IOException;
import java.io.InputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

/**
 * Reads the body of a JMS bytes message.
 */
public class JmsBytesMessageInputStream extends InputStream {

    private final BytesMessage message;

    public JmsBytesMessageInputStream(BytesMessage message) {
        this.message = message;
    }

    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking to 0..255 keeps a 0xFF byte from looking like the -1 end marker.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        // A zero-length read returns 0 without touching the message, as InputStream requires.
        if (len == 0) {
            return 0;
        }
        try {
            // readBytes always fills from index 0, so a read at an offset goes through a temporary
            // array.
            if (off == 0) {
                return message.readBytes(b, len);
            }
            byte[] part = new byte[len];
            int read = message.readBytes(part, len);
            if (read > 0) {
                System.arraycopy(part, 0, b, off, read);
            }
            return read;
        } catch (JMSException e) {
            throw new IOException("Could not read the bytes message body", e);
        }
    }
}
