package com.melbevan.vcc.jang.messaging.logrecord;

import javax.jms.Destination;

/**
 * A retry of a message that failed again with a resource error.
 */
public interface RetryLogRecord extends LogRecord {

    void setRetryCount(int retryCount);

    void setMessageId(String messageId);

    void setMessageSource(Destination messageSource);
}
