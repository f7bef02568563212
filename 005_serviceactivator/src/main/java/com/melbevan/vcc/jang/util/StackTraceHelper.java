package com.melbevan.vcc.jang.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text, for log records.
 */
public final class StackTraceHelper {

    private StackTraceHelper() {
    }

    /**
     * Includes the cause chain as printStackTrace prints it; each line ends with the platform line
     * separator.
     */
    public static String stackTrace2String(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
