package com.melbevan.vcc.jang.alarmreporting;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.logrecord.LogRecord;

/**
 * Sends an alarm that describes a failure (its log record) to whoever monitors the service.
 */
public interface AlarmPublisher {

    void publish(LogRecord logRecord) throws FordResourceException;

    /**
     * Passes an explicit severity instead of the one the single-argument form uses.
     */
    void publish(LogRecord logRecord, int severity) throws FordResourceException;
}
