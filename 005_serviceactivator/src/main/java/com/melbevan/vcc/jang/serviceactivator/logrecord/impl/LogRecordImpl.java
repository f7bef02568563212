package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.LogRecord;

import java.sql.Timestamp;

import javax.jms.Destination;

/**
 * The fields the log records share; the string form names the record type and lists each field
 * that was set.
 */
abstract class LogRecordImpl implements LogRecord {

    /**
     * Every field starts null and stays null until its setter runs; toString leaves null fields
     * out.
     */
    private String serviceActivatorName;
    private Timestamp timestamp;
    private String contractId;
    private String logMessage;
    private String messageId;
    private Destination messageSource;
    /**
     * Boxed so a record whose retry count was never set omits it, while a count of 0 is still
     * shown.
     */
    private Integer retryCount;
    private String errorCode;
    private String consumingBcName;
    private String stackTrace;

    public void setServiceActivatorName(String serviceActivatorName) {
        this.serviceActivatorName = serviceActivatorName;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageSource(Destination messageSource) {
        this.messageSource = messageSource;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = Integer.valueOf(retryCount);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setConsumingBcName(String consumingBcName) {
        this.consumingBcName = consumingBcName;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * Fields come out in this fixed order with logMessage and stackTrace last, e.g.
     * RetryLogRecordImpl[retryCount=2, errorCode=E7]; with nothing set the result is
     * RetryLogRecordImpl[].
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer(getClass().getSimpleName()).append('[');
        append(buffer, "serviceActivatorName", serviceActivatorName);
        append(buffer, "timestamp", timestamp);
        append(buffer, "contractId", contractId);
        append(buffer, "messageId", messageId);
        append(buffer, "messageSource", messageSource);
        append(buffer, "retryCount", retryCount);
        append(buffer, "errorCode", errorCode);
        append(buffer, "consumingBcName", consumingBcName);
        append(buffer, "logMessage", logMessage);
        append(buffer, "stackTrace", stackTrace);
        return buffer.append(']').toString();
    }

    /**
     * Null adds nothing. Otherwise a ", " goes first unless the buffer still ends with the opening
     * '[', which marks the first entry.
     */
    private static void append(StringBuffer buffer, String name, Object value) {
        if (value != null) {
            if (buffer.charAt(buffer.length() - 1) != '[') {
                buffer.append(", ");
            }
            buffer.append(name).append('=').append(value);
        }
    }
}
