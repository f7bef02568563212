package com.melbevan.vcc.ng.eie.common.exception;

import com.melbevan.it.exception.FordResourceException;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Resource-failure exception. It delegates all message, cause and stack trace handling to an inner
 * DelegateException.
 */
public class EieResourceException extends FordResourceException implements MessageCodeHolderException {
    private DelegateException delegateException;
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     *
     * @param errorMsg The error message to log
     * @param caller   The service/calling class that is initiating this exception
     * @param msgCode  Message code associated with this exception
     */
    public EieResourceException(String errorMsg, Object caller, String msgCode) {
        // Stack traces come from the delegate, created here, so frames point into this
        // constructor.
        this.delegateException = new DelegateException(errorMsg, caller, msgCode);
    }

    /**
     * Constructor
     *
     * @param errorMsg        The error message to log
     * @param caller          The service/calling class that is initiating this exception
     * @param msgCode         Message code associated with this exception
     * @param parentException The Exception that was caught in this situation
     */
    public EieResourceException(String errorMsg, Object caller, String msgCode, Throwable parentException) {
        this.delegateException = new DelegateException(errorMsg, caller, msgCode, parentException);
    }

    // Getters/setters

    /**
     * Returns message code for this exception, with the URL prefix prepended (if set).
     *
     * @return
     */
    public String getCompleteMessageCodeUrl() {
        return this.delegateException.getCompleteMessageCodeUrl();
    }

    /**
     * Sets the Exception Key URL that will be prepended to the message code of the Exception.
     *
     * @param exceptionKeyUrl The Exception Key URL to set.
     */
    public static void setMessageCodeUrl(String exceptionKeyUrl) {
        // Sets the shared static prefix, so every Eie exception type is affected.
        DelegateException.setMessageCodeUrl(exceptionKeyUrl);
    }

    /**
     * Gets the error key of this exception
     *
     * @return The message code
     */
    public String getMessageCode() {
        return this.delegateException.getMessageCode();
    }

    /**
     * Overridden method, including causeException message at the end of main exception
     *
     * @return The Message of the Exception, appended with key of this exception
     */
    public String getMessage() {
        return this.delegateException.getMessage();
    }

    /**
     * Returns a formatted stacktrace
     *
     * @return Stacktrace
     */
    public String getMessageWithStacktrace() {
        return this.delegateException.getMessageWithStacktrace();
    }

    /**
     * Returns the message with physical message (without key), including any parentException message
     *
     * @return Physical message of the exception (without key)
     */
    public String getMessageWithoutKey() {
        return this.delegateException.getMessageWithoutKey();
    }

    /**
     * Overridden method
     *
     * @return The message of the Exception with appended key code
     */
    public String toString() {
        return this.delegateException.getMessage();
    }

    /**
     * Returns the cause {@link Throwable} causing this exception
     */
    public Throwable getCause() {
        // The cause is held only by the delegate. Superclass cause handling is bypassed.
        return this.delegateException.getCause();
    }

    /**
     * Returns all messages of exceptions, appended with any nested exception
     */
    public String getAllMessages() {
        // XXX add call to getAllmessages on cause
        return this.delegateException.getMessageWithoutKey();
    }

    public Throwable getNestedException() {
        return getCause();
    }

    // Delegate methods from Throwable

    public void printStackTrace() {
        this.delegateException.printStackTrace();
    }

    public void printStackTrace(PrintStream ps) {
        this.delegateException.printStackTrace(ps);
    }

    public void printStackTrace(PrintWriter pw) {
        this.delegateException.printStackTrace(pw);
    }

    public String getLocalizedMessage() {
        return this.delegateException.getLocalizedMessage();
    }

    public StackTraceElement[] getStackTrace() {
        return this.delegateException.getStackTrace();
    }

    public synchronized Throwable initCause(Throwable cause) {
        // Sets the delegate's cause. This fails if a parentException was already given to the
        // constructor.
        return this.delegateException.initCause(cause);
    }

    public void setStackTrace(StackTraceElement[] stackTrace) {
        this.delegateException.setStackTrace(stackTrace);
    }

}
