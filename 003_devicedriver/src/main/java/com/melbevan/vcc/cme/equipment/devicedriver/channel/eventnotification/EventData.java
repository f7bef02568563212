package com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.sql.Timestamp;

/**
 * Common Event Notification data container
 */
public class EventData {
    /**
     * All fields start null, and no setter checks its argument, so every getter may return null.
     */
    private SupportedDataType data;
    private String dataPointID;

    private SupportedDataType metaData;
    /**
     * Stays null until setTimestamp is called; no time is recorded automatically.
     */
    private Timestamp timestamp = null;

    // Constructors
    public EventData() {
    }

    // Public Methods
    /**
     * Retrieves Event data
     *
     * @return Event data
     */
    public SupportedDataType getData() {
        return data;
    }

    public void setData(SupportedDataType d) {
        this.data = d;
    }

    /**
     * Retrieves dataPointID of event data
     *
     * @return event dataPointID
     */
    public String getDataPointID() {
        return dataPointID;
    }

    public void setDataPointID(String id) {
        this.dataPointID = id;
    }

    /**
     * Retrieves meta data for this event
     *
     * @return Event metadata
     */
    public SupportedDataType getMetaData() {
        return metaData;
    }

    public void setMetaData(SupportedDataType md) {
        this.metaData = md;
    }

    /**
     * Retrieves timestamp the event occurred at
     *
     * @return event timestamp
     */
    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp ts) {
        this.timestamp = ts;
    }
}
