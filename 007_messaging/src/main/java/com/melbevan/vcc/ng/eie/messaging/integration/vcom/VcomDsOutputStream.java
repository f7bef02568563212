package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.vcc.jang.core.exception.TechnicalErrorException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

/**
 * Wrapper class for VCOM distribution. 
 */
public class VcomDsOutputStream extends OutputStream {
    
    private static Logger logger = Logger.getLogger(VcomDsOutputStream.class);
    /**
     * The buffer is flushed each time it reaches this many bytes, so every dssend carries at most
     * 9999 bytes.
     */
    private static final int BUF_SIZE = 9999;
    private VcomDistribution distribution;
    private ByteArrayOutputStream baos = new ByteArrayOutputStream(BUF_SIZE);
    
    /**
     * Empty constructor. Note that <code>attachDistribution()</code> method must
     * be called prior to sending the data.
     */
    public VcomDsOutputStream() {}
    
    /**
     * Creates and attach VCOM distribution.
     * 
     * @param vcomDistribution the distribution the data is sent to
     */
    public VcomDsOutputStream(VcomDistribution vcomDistribution) {
        // The attached distribution must not be null before flush sends data, or a
        // NullPointerException follows.
        this.distribution = vcomDistribution;
    }
    
    /**
     * Gets an attached VCOM distribution.
     * 
     * @return the attached distribution
     */
    public VcomDistribution getDistribution() {
        return distribution;
    }
    
    /**
     * Attaches new VCOM distribution to the stream.
     * 
     * @param distribution the distribution the data is sent to
     */
    public void attachDistribution(VcomDistribution distribution) {
        this.distribution = distribution;
        // Buffered bytes meant for the previous distribution are dropped here, not sent.
        this.baos.reset();
    }
    
    @Override
    public void write(int b) throws IOException {
        baos.write(b);
        if (baos.size() == BUF_SIZE) {
            // Flushing at exactly BUF_SIZE keeps records from growing past the limit. Writing
            // 20000 bytes gives records of 9999, 9999 and, on close or flush, 2.
            flush();
        }
    }
    
    
    @Override
    public void close() throws IOException {
        // Close flushes first, so the last partial record is sent before the buffer is closed.
        flush();
        baos.close();
    }
    
    @Override
    public void flush() throws IOException {
        // send buffer contents if defined
        if (baos.size() > 0) {
            // A failed send throws and keeps the buffer, so calling flush again resends the same
            // bytes.
            if (!distribution.dssend(baos.toByteArray())) {
                Object[] args = new Object[] {VcomConstants.getRcText(distribution.getReturnCode()), 
                        distribution.getReturnCode()};
                String errMsg = MessageFormat.format("Unexpected error while sending the message. Additional info: {0} "
                        + "(rc={1})", args);
                throw new TechnicalErrorException(errMsg);
            }
            // debug log
            if (logger.isDebugEnabled()) {
                logger.debug("Sent message: " + TypeHelper.bytes2ReadableString(baos.toByteArray()));
            }
            baos.reset();
        }
    }
    
    
}
