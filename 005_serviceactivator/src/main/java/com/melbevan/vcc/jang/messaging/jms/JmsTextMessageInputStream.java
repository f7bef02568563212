package com.melbevan.vcc.jang.messaging.jms;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.jms.JMSException;
import javax.jms.TextMessage;

/**
 * Reads the body of a JMS text message as UTF-8 bytes. The body is read on the first read.
 */
public class JmsTextMessageInputStream extends InputStream {

    private final TextMessage message;

    private InputStream body;

    public JmsTextMessageInputStream(TextMessage message) {
        this.message = message;
    }

    /**
     * The text is read from the message once, on first use. A null body reads as an empty stream.
     */
    private InputStream body() throws IOException {
        if (body == null) {
            try {
                String text = message.getText();
                body = new ByteArrayInputStream(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
            } catch (JMSException e) {
                throw new IOException("Could not read the text message body", e);
            }
        }
        return body;
    }

    public int read() throws IOException {
        return body().read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return body().read(b, off, len);
    }
}
