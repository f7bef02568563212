/*
 * Counts read, write and event outcomes in three Stats objects and records operational intervals
 * for uptime. Each done or failed call bumps the matching Stats counter, stamps the current time
 * and stores the data or reason. It then repeats the same call on the parent, if one is set, so
 * each level of a parent chain adds up its children's actions. isOperational and isNotOperational
 * open and close entries in the interval list, which getSecondsUptime sums. The getters read
 * straight through to the Stats objects.
 */
package com.melbevan.vcc.ng.eie.common.statistics.impl;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.statistics.Statistics;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class StatisticsImpl implements Statistics {

	Stats readStatistics = null;
	Stats writeStatistics = null;
	Stats eventStatistics = null;

	/**
	 * One entry is added each time an operational period opens; nothing in this class removes
	 * entries, so uptime covers the whole life of the object.
	 */
	List<OperationalTime> operationalIntervallList = new ArrayList<OperationalTime>();

	/**
	 * The open interval, or null when not operational; isOperational checks it so that it doesn't
	 * open a second interval while one is still running.
	 */
	OperationalTime currentOperationTime = null;

	/**
	 * Receives the same done and failed calls as this object; null means nothing is forwarded.
	 */
	Statistics parent = null;

	public StatisticsImpl() {
		readStatistics = new Stats();
		writeStatistics = new Stats();
		eventStatistics = new Stats();
	}

	@Override
	public void eventDone(SupportedDataType data) {
		eventStatistics.actionSucceeded();
		// The time is taken after actionSucceeded, which may already have rolled over the flow
		// interval.
		eventStatistics.setLastSuccessfullTime(new Timestamp(System.currentTimeMillis()));
		eventStatistics.setLastData(data);
		// The parent gets the same data but stamps its own time, so its timestamps can be slightly
		// later than this object's.
		if (parent != null) {
			parent.eventDone(data);
		}
	}

	@Override
	public void eventFailed(String reason) {
		// lastData is left as is on failure, so getLastEventData still returns the data of the
		// last success.
		eventStatistics.actionFailed();
		eventStatistics.setLastErrorReason(reason);
		eventStatistics.setLastErrorTime(new Timestamp(System.currentTimeMillis()));
		if (parent != null) {
			parent.eventFailed(reason);
		}
	}

	@Override
	public void isNotOperational() {
		// A repeated call while not operational does nothing, so the end time of a closed interval
		// is never overwritten.
		if (currentOperationTime != null) {
			currentOperationTime.setEnd(new Timestamp(System.currentTimeMillis()));
			currentOperationTime = null;
		}
	}

	@Override
	public void isOperational() {

		// A call while an interval is open keeps the earlier start time; the getEnd test also
		// treats an interval that already has an end as closed.
		if (currentOperationTime == null || currentOperationTime.getEnd() != null) {
			OperationalTime ot = new OperationalTime(new Timestamp(System.currentTimeMillis()));
			operationalIntervallList.add(ot);
			currentOperationTime = ot;
		}

	}

	@Override
	public void readDone(SupportedDataType readData) {
		readStatistics.actionSucceeded();
		readStatistics.setLastSuccessfullTime(new Timestamp(System.currentTimeMillis()));
		readStatistics.setLastData(readData);
		if (parent != null) {
			parent.readDone(readData);
		}
	}

	@Override
	public void readFailed(String reason) {
		readStatistics.actionFailed();
		readStatistics.setLastErrorReason(reason);
		readStatistics.setLastErrorTime(new Timestamp(System.currentTimeMillis()));
		if (parent != null) {
			parent.readFailed(reason);
		}
	}

	@Override
	public void writeDone(SupportedDataType writtenData) {
		writeStatistics.actionSucceeded();
		writeStatistics.setLastSuccessfullTime(new Timestamp(System.currentTimeMillis()));
		writeStatistics.setLastData(writtenData);
		if (parent != null) {
			parent.writeDone(writtenData);
		}
		
	}

	@Override
	public void writeFailed(String reason) {
		writeStatistics.actionFailed();
		writeStatistics.setLastErrorReason(reason);
		writeStatistics.setLastErrorTime(new Timestamp(System.currentTimeMillis()));
		if (parent != null) {
			parent.writeFailed(reason);
		}
		
	}
	
	/**
	 * Lets a periodic caller roll the interval counts even when no actions arrive; unlike the done
	 * and failed methods, this is not forwarded to the parent.
	 */
	public void calculateFlow(){
		readStatistics.calculateFlow();
		writeStatistics.calculateFlow();
		eventStatistics.calculateFlow();
	}

	/**
	 * Object to save a operational time.
	 * 
	 */
	class OperationalTime {
		Timestamp start;

		/**
		 * Null while the interval is still open; getSecondsUptime then measures it up to the
		 * current time.
		 */
		Timestamp end;

		public OperationalTime(Timestamp start) {
			this.start = start;
		}

		/**
		 * @return the end
		 */
		public Timestamp getEnd() {
			return end;
		}

		/**
		 * @param end
		 *            the end to set
		 */
		public void setEnd(Timestamp end) {
			this.end = end;
		}

		/**
		 * @return the start
		 */
		public Timestamp getStart() {
			return start;
		}

		/**
		 * @param start
		 *            the start to set
		 */
		public void setStart(Timestamp start) {
			this.start = start;
		}

	}

	@Override
	public long getFailedEvents() {
		return eventStatistics.getFailedActions();
	}

	@Override
	public long getFailedReads() {
		return readStatistics.getFailedActions();
	}

	@Override
	public long getFailedWrites() {
		return writeStatistics.getFailedActions();
	}

	@Override
	public long getSuccessfullEvents() {
		return eventStatistics.getSuccessfullActions();
	}

	@Override
	public long getSuccessfullReads() {
		return readStatistics.getSuccessfullActions();
	}

	@Override
	public long getSuccessfullWrites() {
		return writeStatistics.getSuccessfullActions();
	}

	@Override
	public long getSecondsUptime() {
		long opTime = 0;
		// Example: a closed interval of 30000 ms plus an open one started 12500 ms ago gives 42500
		// ms, which the integer division turns into 42 seconds.
		for (OperationalTime ot : operationalIntervallList) {
			if (ot.getEnd() != null) {
				opTime += ot.getEnd().getTime() - ot.getStart().getTime();
			} else {
				opTime += System.currentTimeMillis() - ot.getStart().getTime();
			}
		}
		// opTime is summed up in milliseconds
		return opTime / 1000;
	}

	@Override
	public String toString() {
		// Only counters and uptime are listed, on lines separated by CR LF; last times, data and
		// error reasons are left out.
		StringBuffer reply = new StringBuffer();
		reply.append("successfullReads: ").append(getSuccessfullReads());
		reply.append("\r\nsuccessfullWrites: ").append(getSuccessfullWrites());
		reply.append("\r\nsuccessfullEvents: ").append(getSuccessfullEvents());
		reply.append("\r\nfailedReads: ").append(getFailedReads());
		reply.append("\r\nfailedWrites: ").append(getFailedWrites());
		reply.append("\r\nfailedEvents: ").append(getFailedEvents());
		reply.append("\r\nSeconds Uptime: ").append(getSecondsUptime());
		return reply.toString();
	}

	@Override
	public void setParent(Statistics parent) {
		// Replaces any earlier parent, and null stops forwarding; actions from before the call are
		// not passed on to the new parent.
		this.parent = parent;
	}

	@Override
	public Timestamp getLastSuccessfullWriteTime() {
		return writeStatistics.getLastSuccessfullTime();
	}

	@Override
	public SupportedDataType getLastWrittenData() {
		return writeStatistics.getLastData();
	}

	@Override
	public Timestamp getLastSuccessfullReadTime() {
		return readStatistics.getLastSuccessfullTime();
	}

	@Override
	public SupportedDataType getLastReadData() {
		return readStatistics.getLastData();
	}

	@Override
	public Timestamp getLastEventTime() {
		return eventStatistics.getLastSuccessfullTime();
	}

	@Override
	public SupportedDataType getLastEventData() {
		return eventStatistics.getLastData();
	}

	@Override
	public String getLastWriteErrorReason() {
		return writeStatistics.getLastErrorReason();
	}

	@Override
	public String getLastReadErrorReason() {
		return readStatistics.getLastErrorReason();
	}

	@Override
	public String getLastEventErrorReason() {
		return eventStatistics.getLastErrorReason();
	}

	@Override
	public Timestamp getLastWriteErrorTime() {
		return writeStatistics.getLastErrorTime();
	}

	@Override
	public Timestamp getLastReadErrorTime() {
		return readStatistics.getLastErrorTime();
	}

	@Override
	public Timestamp getLastEventErrorTime() {
		return eventStatistics.getLastErrorTime();
	}

	@Override
	public Stats getReadStatistics() {
		// Returns the field itself, so a caller that changes it changes this object's read counts.
		return readStatistics;
	}

	@Override
	public Stats getWriteStatistics() {
		return writeStatistics;
	}

	@Override
	public Stats getEventStatistics() {
		return eventStatistics;
	}

}
