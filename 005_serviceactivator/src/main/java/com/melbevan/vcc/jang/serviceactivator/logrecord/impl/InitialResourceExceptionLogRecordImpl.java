package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.InitialResourceExceptionLogRecord;

/**
 * Adds no fields; the class name alone marks the record type at the start of toString output.
 */
public class InitialResourceExceptionLogRecordImpl extends LogRecordImpl implements InitialResourceExceptionLogRecord {
}
