package com.melbevan.vcc.jang.serviceactivator;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.messaging.logrecord.InitialResourceExceptionLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.RetryLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.SemanticExceptionLogRecord;

/**
 * Lets an application add to the log records of failed messages before they are logged.
 */
public interface MessagingExceptionProcessing {

    /**
     * Called with a semantic failure and its record before it is logged; values the application
     * sets on the record become part of the logged text.
     */
    void processSemanticExceptionLogRecord(SemanticException ex, SemanticExceptionLogRecord logRecord);

    /**
     * Called for the first resource failure of a message; the test sees this record describe
     * attempt one.
     */
    void processInitialResourceExceptionLogRecord(FordResourceException ex,
                                                  InitialResourceExceptionLogRecord logRecord);

    /**
     * Called with a retry's record and the resource exception that caused the retry.
     */
    void processRetryLogRecord(FordResourceException ex, RetryLogRecord logRecord);
}
