/*
 * Reacts to a reported failure by closing the injected channel and then calling its onAbort with
 * the message and cause, after logging both at debug level.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common.AbstractChannel;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

/**
 * Exception handler that closes and aborts the channel when an exception occurs.
 */
public class ChannelAbortExceptionHandler implements ExceptionHandler {

    private static final Logger logger = Logger.getLogger(ChannelAbortExceptionHandler.class);

    private boolean aborting = false;

    private AbstractChannel abstractChannel;

    public void handleException(String onAbortMessage, Throwable thr) {
        if (logger.isDebugEnabled()) {
            logger.debug(onAbortMessage, thr);
        }
        // The flag, checked again under the lock, stops a nested call from inside close or onAbort
        // on the same thread from starting a second abort. Resetting it in finally lets a later
        // failure abort again.
        if (!aborting) {
            synchronized (this) {
                if (!aborting) {
                    aborting = true;
                    logger.debug("Will abort channel");
                    try {
                        try {
                            abstractChannel.close();    
                        } catch (ChannelCloseException e) {
                            logger.debug("Caught exception when closing channel", e);
                        }
                        abstractChannel.onAbort(onAbortMessage, thr);
                        logger.debug("onAbort called on channel");
                    } finally {
                        aborting = false;
                    }
                }
            }
        }
    }

    /**
     * Injection point.
     */
    public void setAbstractChannel(AbstractChannel abstractChannel) {
        this.abstractChannel = abstractChannel;
    }

}
