package com.melbevan.vcc.ng.eie.common.statistics;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.statistics.impl.Stats;

import java.sql.Timestamp;

/**
 * Counts successes and failures of reads, writes and events, remembers the latest data, time and
 * error of each, and tracks operational intervals.
 */
public interface Statistics {

	void readDone(SupportedDataType data);

	void readFailed(String reason);

	void writeDone(SupportedDataType data);

	void writeFailed(String reason);

	void eventDone(SupportedDataType data);

	void eventFailed(String reason);

	/**
	 * Marks the start of an operational interval; only such intervals count towards uptime.
	 */
	void isOperational();

	/**
	 * Closes the current operational interval, if one is open.
	 */
	void isNotOperational();

	long getFailedEvents();

	long getFailedReads();

	long getFailedWrites();

	long getSuccessfullEvents();

	long getSuccessfullReads();

	long getSuccessfullWrites();

	Timestamp getLastSuccessfullWriteTime();

	SupportedDataType getLastWrittenData();

	Timestamp getLastSuccessfullReadTime();

	SupportedDataType getLastReadData();

	Timestamp getLastEventTime();

	SupportedDataType getLastEventData();

	String getLastWriteErrorReason();

	String getLastReadErrorReason();

	String getLastEventErrorReason();

	Timestamp getLastWriteErrorTime();

	Timestamp getLastReadErrorTime();

	Timestamp getLastEventErrorTime();

	Stats getReadStatistics();

	Stats getWriteStatistics();

	Stats getEventStatistics();

	/**
	 * Seconds UP time since Creation. Only time of operational statements are taken in account.
	 * 
	 * @return Seconds UP time
	 */
	long getSecondsUptime();

	/**
	 * Sets a parent statistics object which receives all actions done by this statistics
	 * 
	 * @param parent
	 */
	void setParent(Statistics parent);
	
	/**
	 * Lets each counter check whether its measuring interval has elapsed even when no action
	 * arrives.
	 */
	void calculateFlow();
}
