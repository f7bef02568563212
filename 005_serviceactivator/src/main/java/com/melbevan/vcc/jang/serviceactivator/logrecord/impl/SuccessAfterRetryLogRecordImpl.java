package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.SuccessAfterRetryLogRecord;

/**
 * Adds no fields; the record type is told apart only by this class name in toString.
 */
public class SuccessAfterRetryLogRecordImpl extends LogRecordImpl implements SuccessAfterRetryLogRecord {
}
