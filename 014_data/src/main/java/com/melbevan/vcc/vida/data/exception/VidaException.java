package com.melbevan.vcc.vida.data.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.rmi.RemoteException;

import javax.naming.NamingException;

/**
 *
 * VidaException Class, this class is the super class of all VIDA exceptions.
 */
public class VidaException extends Exception implements Serializable {

    /**
     * class serial version
     */
    static final long serialVersionUID = 8885683975616092049L;
    /** Exception key */
    protected String key;
    /** optional parameter */
    protected String param0;
    /** optional parameter */
    protected String param1;
    /** exception cause */
    protected Throwable cause = null;
    /** Stack trace */
    protected String stackTrace = "";

    /**
     * default constructor
     */
    public VidaException() {
    }

    /**
     * The key doubles as the Throwable message; fillInStackTrace is called again so the cached
     * trace text is rebuilt after the fields are set.
     */
    public VidaException(final String key) {
        super(key);
        this.key = key;
        this.param0 = null;
        this.param1 = null;
        this.fillInStackTrace();
    }

    /**
     * Chains to the key constructor first, so the stack text is captured before param0 is
     * assigned.
     */
    public VidaException(final String key, final String param0) {
        this(key);
        this.param0 = param0;
    }

    public VidaException(final String key, final String param0,
            final String param1) {
        this(key, param0);
        this.param1 = param1;
    }

    /**
     * Stores cause.toString() in param0, overwriting any parameter; cause must not be null or
     * toString throws.
     */
    public VidaException(final String key, final Throwable cause) {
        this(key);
        this.cause = cause;
        this.param0 = cause.toString();
        this.param1 = null;
        this.fillInStackTrace();
    }

    /**
     * The key comes from the cause type before the cause is stored; calling fillInStackTrace again
     * appends the "Caused by" section.
     */
    public VidaException(final Throwable cause) {
        this(VidaException.getExceptionMessageKey(cause));
        this.cause = cause;
        this.param0 = cause.toString();
        this.param1 = null;
        this.fillInStackTrace();
    }

    /**
     * Initializes the <i>cause</i> of this throwable to the specified value.
     *
     * @param cause
     * @return
     */
    @Override
    public Throwable initCause(final Throwable cause) {

        // Overrides Throwable's own cause bookkeeping with the local cause field; a second call
        // throws even if the first set null.
        Throwable result = null;

        if (this.cause == null) {
            this.cause = cause;
            this.fillInStackTrace();
            result = this;

        } else {
            // Also throws when a constructor already stored a cause, so DatabaseExceptionChecker
            // must only use the key-based constructors before calling initCause.
            throw new IllegalStateException("Already initialized");
        }

        return result;
    }

    /**
     * Maps a cause to a message key: NamingException and RemoteException get their own keys, and
     * anything else, null included, falls back to "error.exception".
     */
    private static String getExceptionMessageKey(final Throwable cause) {
        String key = "error.exception";

        if (cause instanceof NamingException) {
            key = "error.exception.namingexception";
        } else if (cause instanceof RemoteException) {
            key = "error.exception.remoteexception";
        }

        return key;
    }

    public String getKey() {
        return this.key;
    }

    public String getParam0() {
        return this.param0;
    }

    public String getParam1() {
        return this.param1;
    }

    /**
     * Returns the local field rather than Throwable's cause, so causes are reported consistently.
     */
    public Throwable getCause() {
        return this.cause;
    }

    public String getStackTraceString() {
        return this.stackTrace;
    }

    /**
     * Records the current stack trace information in this Throwable object.
     *
     * @return
     */
    @Override
    public Throwable fillInStackTrace() {
        // The trace is rendered once into a String here; printStackTrace only replays it, so it
        // goes stale if the cause changes without another call.
        Throwable t = null;

        t = super.fillInStackTrace();

        StringWriter stringWriter = new StringWriter();
        PrintWriter out = new PrintWriter(stringWriter);

        // Calls the superclass printer directly; the overridden printStackTrace would only echo
        // the cached string, which is still empty at this point.
        super.printStackTrace(out);

        // Throwable's constructor runs fillInStackTrace before the fields are set, so the cause is
        // still null then; the constructors call it again to include it.
        if (this.cause != null) {
            out.print("Caused by: ");
            this.cause.printStackTrace(out);
        }

        out.flush();
        this.stackTrace = stringWriter.toString();

        return t;
    }

    /**
     * Prints this throwable and its backtrace to the standard error stream.
     */
    @Override
    public void printStackTrace() {
        // Uses print, not println, because the cached trace already ends with a line break.
        System.err.print(this.getStackTraceString());
    }

    /**
     * Prints this throwable and its backtrace to the specified print stream.
     *
     * @param s <code>PrintStream</code> to use for output
     */
    @Override
    public void printStackTrace(final PrintStream s) {
        s.println(this.getStackTraceString());
        s.flush();
    }

    /**
     * Prints this throwable and its backtrace to the specified print writer.
     *
     * @param s <code>PrintWriter</code> to use for output
     */
    @Override
    public void printStackTrace(final PrintWriter s) {
        s.println(this.getStackTraceString());
        s.flush();
    }

    @Override
    public String toString() {
        // Renders as "Class: key {param0} {param1}", leaving out whichever parameters are null.
        StringBuffer sb = new StringBuffer();

        sb.append(this.getClass().getName());
        sb.append(": ").append(this.key);

        if (this.param0 != null) {
            sb.append(" {").append(this.param0).append("}");
        }

        if (this.param1 != null) {
            sb.append(" {").append(this.param1).append("}");
        }

        return sb.toString();
    }
}
