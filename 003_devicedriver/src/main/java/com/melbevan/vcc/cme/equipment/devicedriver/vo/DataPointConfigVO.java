package com.melbevan.vcc.cme.equipment.devicedriver.vo;

import java.util.Hashtable;

/**
 * VO used for data point configurations.
 * 
 */
public class DataPointConfigVO {

    /**
     * Unique identifier to identify this datapoint for a device driver
     */
    private String id;

    /**
     * Reference to the channel id
     */
    private String channelID;

    /**
     * The address description of the data point.
     */
    private String address;
    
    /** option to switch out individual info logging */
    private boolean infoLoggingDisabled = false;

    /**
     * The options of the data point. If all values are the same in the array, then simply use the first value.
     */
    private Hashtable<String, String[]> options = new Hashtable<String, String[]>();

    /**
     * Configuration of the write request functionality.
     */
    private WriteRequestConfigVO writeRequestConfig;

    /**
     * Configuration of the read response functionality.
     */
    private ReadResponeConfigVO readResponeConfig;

    /**
     * Configuration of the subscribe functionality.
     */
    private EventNotificationConfigVO eventNotificationConfig;
    
    /** business context for this data point */
    private String businessContext;

    /**
     * Empty Constructor.
     */
    public DataPointConfigVO() {
    }

    /**
     * Constructor.
     * 
     * @param dataPointID
     *            Id of the data point
     * @param channelID
     *            Id of the channel this data point will belong to
     */
    public DataPointConfigVO(String dataPointID, String channelID, String businessContext) {
        // The empty constructor leaves id, channel and business context null until their setters
        // run.
        this.id = dataPointID;
        this.channelID = channelID;
        this.businessContext = businessContext;
    }

    public String getAddress() {
        // Null until setAddress is called.
        return address;
    }

    /**
     * Sets the address
     * 
     * @param address
     *            address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public Hashtable<String, String[]> getOptions() {
        // Live table handed out so callers can add options; Hashtable throws on null keys or
        // values, and each value is an array whose first entry serves when all entries are equal.
        return options;
    }

    public String getChannelID() {
        return channelID;
    }

    public EventNotificationConfigVO getEventNotificationConfig() {
        // Null means no subscribe configuration was given; callers must check before use.
        return eventNotificationConfig;
    }

    public void setEventNotificationConfig(EventNotificationConfigVO eventNotificationConfig) {
        this.eventNotificationConfig = eventNotificationConfig;
    }

    public ReadResponeConfigVO getReadResponeConfig() {
        // Null means no read response configuration was given.
        return readResponeConfig;
    }

    public void setReadResponeConfig(ReadResponeConfigVO readResponeConfig) {
        this.readResponeConfig = readResponeConfig;
    }

    public WriteRequestConfigVO getWriteRequestConfig() {
        // Null means no write request configuration was given.
        return writeRequestConfig;
    }

    public void setWriteRequestConfig(WriteRequestConfigVO writeRequestConfig) {
        this.writeRequestConfig = writeRequestConfig;
    }

    public void setChannelID(String channelID) {
        // Setters allow a data point built with the empty constructor to be filled in afterwards,
        // or moved to another channel.
        this.channelID = channelID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessContext() {
        return businessContext;
    }

    public void setBusinessContext(String businessContext) {
        this.businessContext = businessContext;
    }

    /** @return see {@link #infoLoggingDisabled}. */
    public boolean isInfoLoggingDisabled() {
        // Defaults to false, so info logging is on for each data point unless switched off.
        return infoLoggingDisabled;
    }

    /**
     * @param disableInfoLogging see {@link #infoLoggingDisabled}.
     */
    public void setInfoLoggingDisabled(boolean disableInfoLogging) {
        infoLoggingDisabled = disableInfoLogging;
    }

}
