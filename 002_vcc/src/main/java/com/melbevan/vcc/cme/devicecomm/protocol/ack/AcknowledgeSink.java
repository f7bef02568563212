/*
 * Sink that forwards each write to its delegate and then writes a fixed acknowledge byte array to
 * a second sink. The delegate gets the data first; if that write throws, no acknowledgement is
 * sent. A failure while acknowledging is logged as a warning and swallowed, so the caller's write
 * still completes normally. A missing ack sink or missing ack data only produces a debug message.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.ack;

import com.melbevan.vcc.cme.devicecomm.core.common.DelegateSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class AcknowledgeSink extends DelegateSink {

    private static final Logger logger = Logger.getLogger(AcknowledgeSink.class);
    private Sink acknowledgeReceiverSink;
    private byte[] acknowledgeData;

    public void setAcknowledgeData(byte[] acknowledgeData) {
        this.acknowledgeData = acknowledgeData;
    }

    public void setAcknowledgeReceiverSink(Sink acknowledgeSink) {
        this.acknowledgeReceiverSink = acknowledgeSink;
    }

    public void write(byte[] data, int off, int len) throws IOException {
        super.write(data, off, len);
        ack();
    }

    public void write(byte[] data) throws IOException {
        super.write(data);
        ack();
    }

    /**
     * Runs after every delegate write that did not throw, whether it wrote a slice or a whole
     * array.
     */
    private void ack() {
        if (acknowledgeReceiverSink != null) {
            // If acknowledgeReceiverSink is set then attempt to acknowledge
            try {
                if (acknowledgeData != null) {
                    acknowledgeReceiverSink.write(acknowledgeData);
                } else {
                    logger.debug("No acknowledge performed - acknowledgeData not set");
                }
            } catch (IOException e) {
                logger.warn("AcknowledgeSink notification failed due to exception", e);
            }
        } else {
            logger.debug("No acknowledge performed - acknowledgeReceiverSink not set");
        }
    }


    /**
     * Sets the sink that receives the data; same as setDelegateSink.
     */
    public void setDataReceiverSink(Sink dataReceiverSink) {
        super.setDelegateSink(dataReceiverSink);
    }

}
