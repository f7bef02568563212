package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.RuntimeLogRecord;

/**
 * Adds no fields; the simple class name heads the string form to mark the record type.
 */
public class RuntimeLogRecordImpl extends LogRecordImpl implements RuntimeLogRecord {
}
