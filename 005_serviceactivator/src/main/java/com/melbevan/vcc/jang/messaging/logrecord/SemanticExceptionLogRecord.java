package com.melbevan.vcc.jang.messaging.logrecord;

import javax.jms.Destination;

/**
 * A message that cannot be processed as it stands and is moved to the error queue.
 */
public interface SemanticExceptionLogRecord extends LogRecord {

    void setErrorCode(String errorCode);

    void setConsumingBcName(String consumingBcName);

    void setStackTrace(String stackTrace);

    void setMessageSource(Destination messageSource);
}
