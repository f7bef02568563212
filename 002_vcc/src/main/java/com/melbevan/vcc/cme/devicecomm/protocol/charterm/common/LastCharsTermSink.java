/*
 * Sink that splits a byte stream into messages ending with a given character sequence. It matches
 * byte by byte across writes and sends each complete message, terminator included, to the sub-sink
 * as one write. An optional size limit discards the buffered bytes and throws, but it is only
 * checked on bytes that break or miss a terminator match.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class LastCharsTermSink implements Sink {

    private static final Logger logger = Logger.getLogger(LastCharsTermSink.class);
    private Sink subSink = null;
    private byte[] lastCharsOfMessage = null;
    /**
     * Number of terminator bytes matched so far, kept between writes so a terminator split across
     * writes is still found.
     */
    private int currentCharIndex = 0;

    private ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    private int bufferSizeLimit = -1;

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

	@Override
	public void write(byte[] data, int off, int len) throws IOException {
		for (int i = off; i < off + len; i++) {
			// add data to our buffer
			byteArrayOutputStream.write(data[i]);

			// lastCharsOfMessage must be set before the first write, and subSink before the first
			// complete message.
			if (lastCharsOfMessage[currentCharIndex] == data[i]) {
			    if(logger.isDebugEnabled()) {
			        logger.debug("data[i]:" + (char)data[i] + " currentCharIndex: " + currentCharIndex);
			    }
				currentCharIndex++;
				if (currentCharIndex == lastCharsOfMessage.length) {
					currentCharIndex = 0;

					// extract data from our buffer
					byte[] oneMessage = byteArrayOutputStream.toByteArray();

					// reset our byte array in preparation for the next read
					byteArrayOutputStream.reset();

					// write the contents of our buffer
					if (logger.isDebugEnabled()) {
					    logger.debug("writing message: [" + TypeHelper.bytes2ReadableString(oneMessage) + "]");
					}
					subSink.write(oneMessage);
				}
			} else {
				// The mismatched byte may itself begin a new terminator; with terminator CR LF and
				// input CR CR LF, the second CR sets the index to 1 and the LF then completes the
				// message.
				if (currentCharIndex > 0) {
					currentCharIndex = 0;
					if (lastCharsOfMessage[0] == data[i]) {
						currentCharIndex = 1;
					}
				}
				// Because this sits in the mismatch branch, bytes that match part of the
				// terminator can take the buffer past the limit until the next mismatching byte.
				if (bufferSizeLimit > 0) {
		            if (byteArrayOutputStream.size() > bufferSizeLimit) {

		                byte[] oneMessage = byteArrayOutputStream.toByteArray();
		                byteArrayOutputStream.reset();
		                // Buffer and match state are cleared before throwing, so the rest of this
		                // write is lost and the next write starts a fresh message.
		                currentCharIndex = 0;
		                throw new IOException("Passed max buffer size [" + bufferSizeLimit + "] discarded data: "
		                        + "[" + TypeHelper.bytes2ReadableString(oneMessage) + "]");
		            }
		        }
			}
        }
    }

    /**
     * The string's bytes, in the platform default charset, become the terminator sequence.
     */
    public void setLastCharsOfMessage(String firstCharsOfMessage) {
        this.lastCharsOfMessage = firstCharsOfMessage.getBytes();
    }

    public void setSubSink(Sink subSink) {
        this.subSink = subSink;
    }

    /**
     * A value of zero or below turns the size check off.
     */
    public void setBufferSizeLimit(int bufferSizeLimit) {
        this.bufferSizeLimit = bufferSizeLimit;
    }

}
