/*
 * Filter sink that splits an incoming byte stream into messages that end with a configured
 * terminator byte sequence. Bytes build up in a buffer across writes, while currentByteIndex
 * counts how many terminator bytes have matched in a row. When the whole sequence matches, the
 * buffered message, terminator included, goes to the sub-sink as one write and the buffer starts
 * over. An optional size limit discards the buffer and throws once it is exceeded.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.byteterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class LastBytesTermSink implements FilterSink {

    private static final Logger logger = Logger.getLogger(LastBytesTermSink.class);

    private Sink subSink = null;
    private byte[] lastBytesOfMessage = null;
    /**
     * Number of terminator bytes matched so far; it is kept between writes, so a terminator split
     * across two writes is still found.
     */
    private int currentByteIndex = 0;
    /**
     * Gates only the match-progress and complete-message debug lines; the new-write and per-byte
     * debug lines ignore it.
     */
    private boolean logEnabled = true;

    /**
     * Holds the bytes of the message in progress, carried over from one write to the next.
     */
    private ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    /**
     * A value of zero or below turns the size check off.
     */
    private int bufferSizeLimit = -1;

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(final byte[] data, final int off, final int len) throws IOException {
        if (logger.isDebugEnabled() && data != null) {
            logger.debug("New write. [dataWritten=" + TypeHelper.bytes2ReadableString(data, off, len) + "]");
        }

		for (int i = off; i < off + len; i++) {

			if (logger.isDebugEnabled()) {
			    logger.debug("Writing byte="+ data[i]);
			}

            // add data to our buffer
            byteArrayOutputStream.write(data[i]);

			// lastBytesOfMessage must be set before the first write.
			if (lastBytesOfMessage[currentByteIndex] == data[i]) {
			    if (this.logEnabled) {
	                if(logger.isDebugEnabled()) {
	                    logger.debug("data[i]:" + TypeHelper.byte2Hex(data[i]) + " currentByteIndex: " + currentByteIndex);
	                }
			    }
				currentByteIndex++;
				if (currentByteIndex == lastBytesOfMessage.length) {
					currentByteIndex = 0;

                    // extract data from our buffer
					byte[] oneMessage = byteArrayOutputStream.toByteArray();

					// reset our byte array in preparation for the next read
					byteArrayOutputStream.reset();

                    if (this.logEnabled) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Found complete message:" + TypeHelper.bytes2ReadableString(oneMessage));
                        }
                    }
					// subSink must be set; the message sent includes the terminator bytes.
					subSink.write(oneMessage);
				}
			} else {
				// On a broken partial match, the current byte may itself start a new terminator;
				// with terminator CR LF and input CR CR LF, the second CR sets the index to 1 and
				// the LF completes the match.
				if (currentByteIndex > 0) {
					// partial terminator match broken, start matching again
					currentByteIndex = (lastBytesOfMessage[0] == data[i]) ? 1 : 0;
				}
			}

			// Checked after every byte, once any completed message has already cleared the buffer;
			// with a limit of 4, a fifth buffered byte that does not finish a message causes the
			// throw.
			if(bufferSizeLimit > 0) {
			    if (logger.isDebugEnabled()) {
			        logger.debug("Checking buffer size [currentSize=" + byteArrayOutputStream.size() + ", limit="
			                + bufferSizeLimit + "]");
			    }
	            if (byteArrayOutputStream.size() > bufferSizeLimit) {
	                if (logger.isDebugEnabled()) {
	                    logger.debug("We have exceeded buffer size limit [currentSize=" + byteArrayOutputStream.size()
	                            + ", limit=" + bufferSizeLimit + "]");
	                }
	                // Buffer and match state are cleared before throwing, so the rest of this
	                // write is not processed and the next write starts a fresh message.
	                byte[] oneMessage = byteArrayOutputStream.toByteArray();
	                byteArrayOutputStream.reset();
	                currentByteIndex = 0;
	                throw new IOException("Passed max buffer size [" + bufferSizeLimit + "] discarded data: "
	                        + "[" + TypeHelper.bytes2ReadableString(oneMessage) + "]");
	            }
			}

        }
	}

    public void setLastBytesOfMessage(byte[] lastBytesOfMessage) {
        this.lastBytesOfMessage = lastBytesOfMessage;
    }

    public void setLastBytesOfMessageHexString(String hexString) {
        setLastBytesOfMessage(TypeHelper.octetString2ByteArray(hexString));
    }

    public void setSubSink(Sink subSink) {
        this.subSink = subSink;
    }

    public void setBufferSizeLimit(int bufferSizeLimit) {
        this.bufferSizeLimit = bufferSizeLimit;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

}
