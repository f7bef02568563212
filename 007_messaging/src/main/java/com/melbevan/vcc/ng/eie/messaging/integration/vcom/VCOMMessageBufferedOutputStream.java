/*
 * Collects bytes written by a response encoder and sends them to a VCOM distribution with dssend.
 * A send happens each time 9999 characters are buffered, and again on flush() or close() for the
 * rest, so callers must close or flush to send the tail. A failed send throws
 * TechnicalErrorException.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.vcc.jang.core.exception.TechnicalErrorException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

/**
 * Buffers written bytes and sends them to the VCOM distribution in chunks.
 */
public class VCOMMessageBufferedOutputStream extends OutputStream {
    private static Logger logger = Logger.getLogger(VCOMMessageBufferedOutputStream.class);

    private static final int BUF_SIZE = 9999;

    private VcomDistribution distribution;
    /**
     * Package-private and reused for every chunk; flush() clears it after each successful send.
     */
    StringBuffer buffer = new StringBuffer();
    int bufCount = 0;

    public VCOMMessageBufferedOutputStream(VcomDistribution vcomDistribution) {
        distribution = vcomDistribution;
    }

    @Override
    public void write(int b) throws IOException {
        // Each byte becomes one char with the same value, so the sent string has one character per
        // written byte.
        buffer.append((char) b);

        // Example: 20000 written bytes send two 9999-character chunks here and leave 2 for flush()
        // or close().
        if (buffer.length() == BUF_SIZE) {
            flush();
        }
    }

    @Override
    public void flush() throws IOException, TechnicalErrorException {
        if (buffer.length() > 0) {
            // On failure the exception is thrown before the reset, so the unsent chunk stays in
            // the buffer.
            if (!distribution.dssend(buffer.toString())) {
                Object[] args = new Object[] {
                    VcomConstants.getRcText(distribution.getReturnCode()),
                    distribution.getReturnCode()
                };

                String errMsg = MessageFormat.format(
                        "Unexpected error while sending the message. Additional info: {0} (rc={1})", args);

                throw new TechnicalErrorException(errMsg);
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("Sent message: \"" + buffer.toString() + "\"");
                }
            }
            // Reuse buffer
            buffer.setLength(0);
        }
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
