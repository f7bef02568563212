/*
 * Serializable holder for one kind of action: success and failure counts, the last error reason
 * and time, the last success time, the last data value, and rate figures. It only stores values;
 * other code computes and sets them.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.entity;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.io.Serializable;
import java.sql.Timestamp;

public class ActionStats implements Serializable {
    long successfullActions;

    long failedActions;

    /**
     * The last-error, last-success and last-data fields stay null until the first matching event
     * is recorded.
     */
    String lastErrorReason = null;

    Timestamp lastErrorTime = null;

    Timestamp lastSuccessfullTime = null;

    SupportedDataType lastData = null;

    /**
     * The rate figures start at -1, marking them as not yet computed.
     */
    long msgsLastTimeIntervall = -1;

    long averageActionsSinceStart = -1;

    long topActionsFlow = -1;

    /**
     * Length of the measuring interval, in milliseconds; 60000 is one minute.
     */
    long timeIntervallMs = 60000;

    private static final long serialVersionUID = -5111840391755965235L;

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
    
    public void setSuccessfullActions(long successfullActions) {
	this.successfullActions = successfullActions;
    }

    public void setFailedActions(long failedActions) {
	this.failedActions = failedActions;
    }

    public void setMsgsLastTimeIntervall(long msgsLastTimeIntervall) {
	this.msgsLastTimeIntervall = msgsLastTimeIntervall;
    }

    public void setAverageActionsSinceStart(long averageActionsSinceStart) {
	this.averageActionsSinceStart = averageActionsSinceStart;
    }

    public void setTopActionsFlow(long topActionsFlow) {
	this.topActionsFlow = topActionsFlow;
    }
    
}
