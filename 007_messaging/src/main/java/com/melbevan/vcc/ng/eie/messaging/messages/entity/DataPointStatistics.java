/*
 * Groups three ActionStats, for reads, writes and events, that belong to one data point.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.entity;

import java.io.Serializable;

public class DataPointStatistics implements Serializable {

    ActionStats readStatistics = null;

    ActionStats writeStatistics = null;

    ActionStats eventStatistics = null;

    private static final long serialVersionUID = -5111840391755965236L;

    /**
     * Each group is created up front and no setters exist, so callers update the returned objects
     * in place.
     */
    public DataPointStatistics() {
	readStatistics = new ActionStats();
	writeStatistics = new ActionStats();
	eventStatistics = new ActionStats();
    }

    public ActionStats getEventStatistics() {
	return eventStatistics;
    }

    public ActionStats getReadStatistics() {
	return readStatistics;
    }

    public ActionStats getWriteStatistics() {
	return writeStatistics;
    }

}
