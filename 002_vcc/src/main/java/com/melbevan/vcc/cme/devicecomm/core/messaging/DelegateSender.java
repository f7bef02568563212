/*
 * Forwards open, close and both write forms to one MessageSender, which serves as both channel and
 * sink. Until setMessageSender supplies that delegate, for instance after the no-argument
 * constructor, every call returns without effect and only logs at debug level.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * This class provides a simple delegation for the MessageSender
 *
 */
public class DelegateSender implements MessageSender {

    private static final Logger logger = Logger.getLogger(DelegateSender.class);
    private MessageSender messageSender;

    /**
     * Routes through the setter so that construction and later replacement use the same path.
     */
    public DelegateSender(MessageSender messageSender) {
        setMessageSender(messageSender);
    }

    public DelegateSender() {
        // NOOP
    }

    @Override
    public void close() throws IOException {
        if (messageSender != null) {
            messageSender.close();
        } else{
            // The level check skips the debug call when that level is off, so a sender left unset
            // costs little per call.
            if(logger.isDebugEnabled()){
                logger.debug("No delegate message sender is set - close will have no affect");
            }
        }
    }

    @Override
    public void open() throws IOException {
        if (messageSender != null) {
            messageSender.open();
        } else{
            if(logger.isDebugEnabled()){
                logger.debug("No delegate message sender is set - open will have no affect");
            }
        }
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        if (messageSender != null) {
            messageSender.write(data, off, len);
        } else{
            if(logger.isDebugEnabled()){
                logger.debug("No delegate message sender is set - write will have no affect");
            }
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        if (messageSender != null) {
        messageSender.write(data);
        } else{
            if(logger.isDebugEnabled()){
                logger.debug("No delegate message sender is set - write will have no affect");
            }
        }
    }

    /**
     * Can replace the delegate at any time; null puts the sender back into the no-op state.
     */
    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }
    
}
