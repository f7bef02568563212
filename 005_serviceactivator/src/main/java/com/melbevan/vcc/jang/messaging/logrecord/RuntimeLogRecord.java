package com.melbevan.vcc.jang.messaging.logrecord;

/**
 * A runtime error that stops the message listener.
 */
public interface RuntimeLogRecord extends LogRecord {

    void setStackTrace(String stackTrace);
}
