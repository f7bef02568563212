package com.melbevan.vcc.ng.eie.common.util;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class ExceptionHelper {

    /**
     * Creates the exception message of the given throwable. This will contain the stacktrace and a short description
     * text from the given throwable objects.
     * 
     * @param t              The throwable object.
     * @return               The exception message.
     */
    public static String createExceptionMessage(Throwable t) {
        // No leading message line is written.
        return createExceptionMessage(null, t);
    }

    /**
     * Creates the exception message of the given message and throwable. This will contain the message, the stacktrace
     * and a short description text from the given throwable object.
     * 
     * @param msg            The message.
     * @param t              The throwable object.
     * @return               The exception message.
     */
    public static String createExceptionMessage(String msg, Throwable t) {
        // The full stack trace is printed first into an in-memory writer.
        CharArrayWriter cw = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(cw, true);
        t.printStackTrace(pw);

        StringBuffer buf = new StringBuffer();
        if (msg != null) {
            buf.append(msg);
            buf.append("\n");
        }
        // Result is the optional message line, a "Stacktrace:" header, t.toString(), then the
        // printed trace.
        buf.append("Stacktrace:\n");
        buf.append(t.toString());
        buf.append("\n");
        buf.append(cw.toString());
        
        return buf.toString();        
    }

}
