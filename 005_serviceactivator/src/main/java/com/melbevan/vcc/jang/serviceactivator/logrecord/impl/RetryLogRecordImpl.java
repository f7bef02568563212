package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.RetryLogRecord;

/**
 * Adds no fields; only the class name, shown first in toString, sets this record apart.
 */
public class RetryLogRecordImpl extends LogRecordImpl implements RetryLogRecord {
}
