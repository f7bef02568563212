package com.melbevan.vcc.jang.messaging.logrecord;

import javax.jms.Destination;

/**
 * The first resource error raised for a message.
 */
public interface InitialResourceExceptionLogRecord extends LogRecord {

    void setStackTrace(String stackTrace);

    void setMessageId(String messageId);

    void setMessageSource(Destination messageSource);
}
