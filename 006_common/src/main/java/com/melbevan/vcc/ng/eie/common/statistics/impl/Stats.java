/*
 * Keeps success and failure counters for one kind of action, plus the last data, time and error.
 * It also measures flow: actions in the current interval (default 60 s), the highest such count
 * seen, and an average per interval since the class was loaded. Each actionSucceeded or
 * actionFailed increments a counter and calls calculateFlow. That raises the peak and, once more
 * than one interval has passed, recomputes the average and resets the interval count.
 */
package com.melbevan.vcc.ng.eie.common.statistics.impl;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.sql.Timestamp;

public class Stats {

	long successfullActions;

	long failedActions;

	String lastErrorReason = null;

	Timestamp lastErrorTime = null;

	Timestamp lastSuccessfullTime = null;

	SupportedDataType lastData = null;

	long msgsLastTimeIntervall = 0;

	long averageActionsSinceStart = 0;

	long topActionsFlow = 0;

	long timeIntervallMs = 60 * 1000; //default 1 Minute

	long lastIntervallStart = 0;
	
	/**
	 * Static, so the average is measured from class loading and shared by all instances, not from
	 * each instance's creation.
	 */
	static long appStartTime = System.currentTimeMillis();

	public Stats() {
		lastIntervallStart = System.currentTimeMillis();
	}

	public void actionSucceeded() {
		successfullActions++;
		msgsLastTimeIntervall++;
		calculateFlow();
	}
	
	public void calculateFlow(){
		long now = System.currentTimeMillis();
		// The peak is updated before the reset below, so the count of a finished interval still
		// counts toward it.
		updateTopActionsFlow();
		// Example: with 60000 ms, an action 61000 ms after the last rollover recomputes the
		// average and starts a new interval at zero.
		if (now - lastIntervallStart > timeIntervallMs) {
			calculateNewAverage();
			lastIntervallStart = now;
			msgsLastTimeIntervall = 0;
		}
	}

	private void updateTopActionsFlow() {
		if (topActionsFlow < msgsLastTimeIntervall) {
			topActionsFlow = msgsLastTimeIntervall;
		}
	}

	private void calculateNewAverage() {
		long diff = System.currentTimeMillis() - appStartTime;
		long totalIntervalls = diff / timeIntervallMs;
		// Example: 150000 ms since class load gives 2 whole intervals, so 300 actions give an
		// average of 150; the division truncates.
		averageActionsSinceStart = (successfullActions + failedActions)/totalIntervalls;
	}

	public void actionFailed() {
		failedActions++;
		msgsLastTimeIntervall++;
		calculateFlow();
	}

	public long getSuccessfullActions() {
		return successfullActions;
	}

	public long getFailedActions() {
		return failedActions;
	}

	public String getLastErrorReason() {
		return lastErrorReason;
	}

	public Timestamp getLastErrorTime() {
		return lastErrorTime;
	}

	public Timestamp getLastSuccessfullTime() {
		return lastSuccessfullTime;
	}

	public SupportedDataType getLastData() {
		return lastData;
	}

	public void setLastErrorReason(String lastErrorReason) {
		this.lastErrorReason = lastErrorReason;
	}

	public void setLastErrorTime(Timestamp lastErrorTime) {
		this.lastErrorTime = lastErrorTime;
	}

	public void setLastSuccessfullTime(Timestamp lastSuccessfullTime) {
		this.lastSuccessfullTime = lastSuccessfullTime;
	}

	public void setLastData(SupportedDataType lastData) {
		this.lastData = lastData;
	}

	public long getTimeIntervallMs() {
		return timeIntervallMs;
	}

	/**
	 * Takes effect at the next calculateFlow; the running interval count is not reset.
	 */
	public void setTimeIntervallMs(long timeIntervallMs) {
		this.timeIntervallMs = timeIntervallMs;
	}

	public long getMsgsLastTimeIntervall() {
		return msgsLastTimeIntervall;
	}

	public long getAverageActionsSinceStart() {
		return averageActionsSinceStart;
	}

	public long getTopActionsFlow() {
		return topActionsFlow;
	}

}
