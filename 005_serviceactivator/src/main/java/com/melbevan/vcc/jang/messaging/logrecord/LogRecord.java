package com.melbevan.vcc.jang.messaging.logrecord;

import java.sql.Timestamp;

/**
 * A record of what happened to a message in a service activator; its string form is logged,
 * attached to messages moved to the error queue and published as an alarm.
 */
public interface LogRecord {

    void setServiceActivatorName(String serviceActivatorName);

    void setTimestamp(Timestamp timestamp);

    void setContractId(String contractId);

    void setLogMessage(String logMessage);

    String getLogMessage();
}
