package com.melbevan.vcc.jang.serviceactivator.logrecord.impl;

import com.melbevan.vcc.jang.messaging.logrecord.SemanticExceptionLogRecord;

/**
 * Adds no fields; toString starts with this class name, as the adapter test checks.
 */
public class SemanticExceptionLogRecordImpl extends LogRecordImpl implements SemanticExceptionLogRecord {
}
