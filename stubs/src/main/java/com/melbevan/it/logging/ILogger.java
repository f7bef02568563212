/*
 * Stand-in for the company framework's logging facade (not served by any registry):
 * the logger interface its callers use.
 */
package com.melbevan.it.logging;

public interface ILogger {

    boolean isLoggable(Level level);

    void log(Level level, String message);

    void log(Level level, String message, Throwable thrown);

    void log(Level level, String message, Object[] params);

    void severe(String message);

    void warning(String message);

    void info(String message);

    void fine(String message);
}
