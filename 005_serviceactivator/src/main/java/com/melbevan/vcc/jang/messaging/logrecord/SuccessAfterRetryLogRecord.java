package com.melbevan.vcc.jang.messaging.logrecord;

import javax.jms.Destination;

/**
 * A message processed after one or more retries.
 */
public interface SuccessAfterRetryLogRecord extends LogRecord {

    void setMessageId(String messageId);

    void setMessageSource(Destination messageSource);
}
