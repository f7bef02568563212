package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

/**
 * Thrown when a channel, context or device driver option is missing or cannot be parsed.
 */
public class OptionException extends Exception {

    private static final long serialVersionUID = 1L;

    public OptionException(String message) {
        super(message);
    }

    /**
     * Keeps the parse failure as the cause, e.g. a NumberFormatException for a value out of range.
     */
    public OptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
