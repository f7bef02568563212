/*
 * Stand-in for the company framework's logging facade (not served by any registry):
 * every factory name ("LOG4J", "PROPERTY") hands on to log4j 1.2.
 */
package com.melbevan.it.logging;

import java.text.MessageFormat;

public class LogFactory {

    private static final LogFactory INSTANCE = new LogFactory();

    public static LogFactory getInstance(String type) {
        return INSTANCE;
    }

    public ILogger getLogger(String name) {
        return new Log4jLogger(org.apache.log4j.Logger.getLogger(name));
    }

    private static final class Log4jLogger implements ILogger {

        private final org.apache.log4j.Logger delegate;

        Log4jLogger(org.apache.log4j.Logger delegate) {
            this.delegate = delegate;
        }

        public boolean isLoggable(Level level) {
            return delegate.isEnabledFor(level.toLog4j());
        }

        public void log(Level level, String message) {
            delegate.log(level.toLog4j(), message);
        }

        public void log(Level level, String message, Throwable thrown) {
            delegate.log(level.toLog4j(), message, thrown);
        }

        public void log(Level level, String message, Object[] params) {
            if (isLoggable(level)) {
                delegate.log(level.toLog4j(), params == null ? message : MessageFormat.format(message, params));
            }
        }

        public void severe(String message) {
            log(Level.SEVERE, message);
        }

        public void warning(String message) {
            log(Level.WARNING, message);
        }

        public void info(String message) {
            log(Level.INFO, message);
        }

        public void fine(String message) {
            log(Level.FINE, message);
        }
    }
}
