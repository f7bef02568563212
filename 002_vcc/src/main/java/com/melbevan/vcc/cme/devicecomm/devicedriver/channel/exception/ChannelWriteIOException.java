package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.exception;

import java.io.IOException;

/**
 * IOException raised when writing to a channel fails.
 */
public class ChannelWriteIOException extends IOException {

    /**
     * Constructs a new {@code ChannelWriteIOException} with the current stack trace.
     */
    public ChannelWriteIOException() {
    }
    /**
     * Constructs a new {@code Exception} with the current stack trace
     * and the specified detail message.
     * 
     * @param detailMessage
     *            the detail message for this exception.
     */
    public ChannelWriteIOException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * Constructs a new {@code Exception} with the current stack trace
     * and the specified cause.
     * 
     * @param cause
     *            the cause of this exception
     */
    public ChannelWriteIOException(Throwable cause) {
        // The superclass has no cause constructor in use here, so the cause is attached afterwards
        // with initCause. The message stays null.
        initCause(cause);
    }
    /**
     * Constructs a new {@code Exception} with the current stack trace,
     * the specified detail message and the specified cause.
     * 
     * @param detailMessage
     *            the detail message for this exception.
     * @param cause
     *            the cause of this exception
     */
    public ChannelWriteIOException(String detailMessage, Throwable cause) {
        // The message and cause are set in two steps; initCause may only be called once, and the
        // super(String) constructor leaves the cause unset so this call succeeds.
        super(detailMessage);
        initCause(cause);
    }


}
