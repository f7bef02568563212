package com.melbevan.vcc.cme.equipment.devicedriver.vo;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;

import java.util.Hashtable;

/**
 * VO used for {@link ChannelBase} configurations.
 * 
 */
public class ChannelConfigVO {

    /**
     * The options of the channel. If all values are the same in the array, then
     * simply use the first value.
     */
    private Hashtable<String, String[]> options = new Hashtable<String, String[]>();

    /**
     * Id of the channel
     */
    private String id;

    /**
     * ID of the device context
     */
    private String contextID;

    /**
     * Indicates if the channel should reopen, if there was an exception during
     * the connection process.
     */
    private boolean reopenAtConnectionFailure = false;

    /**
     * Type of this channel
     */
    private ChannelBase.Type type = ChannelBase.Type.CLIENT_DURABLE;

    /** business context for this channel */
    private String businessContext;

    /** channel enabled or not */
    private boolean enabled = true;

    /**
     * Constructor
     * 
     * @param channelID id of the channel
     * @param contextID context of this channel
     */
    public ChannelConfigVO(String channelID, String contextID, String businessContext) {
        // No null checks: the ids and business context are stored as given, and later lookups see
        // exactly these values.
        this.id = channelID;
        this.contextID = contextID;
        this.businessContext = businessContext;
    }

    /**
     * Returns the live table, not a copy, so callers fill options by putting into it; Hashtable
     * rejects null keys and null values.
     */
    public Hashtable<String, String[]> getOptions() {
        return options;
    }

    public String getId() {
        return id;
    }

    public String getContextID() {
        return contextID;
    }

    /**
     * @return reinitAtConnectionFailure see
     *         {@link #reopenAtConnectionFailure}.
     */
    public boolean isReopenAtConnectionFailure() {
        // Defaults to false, so a channel does not reopen after a connection failure unless this
        // is set.
        return reopenAtConnectionFailure;
    }

    /**
     * @param reinitAtConnectionFailure see
     *            {@link #reopenAtConnectionFailure}.
     */
    public void setReopenAtConnectionFailure(boolean reinitAtConnectionFailure) {
        this.reopenAtConnectionFailure = reinitAtConnectionFailure;
    }

    public String getBusinessContext() {
        return businessContext;
    }

    /**
     * @return the type
     */
    public ChannelBase.Type getType() {
        // Defaults to CLIENT_DURABLE when no type is configured.
        return type;
    }

    /**
     * set the type
     * 
     * @param type the type
     */
    public void setType(ChannelBase.Type type) {
        this.type = type;
    }

    /**
     * @return Returns if the channel is enabled
     */
    public boolean isEnabled() {
        // Channels start enabled; a config must clear this explicitly to disable one.
        return enabled;
    }

    /**
     * Method to set the channel enabled flag
     * 
     * @param enabled true if the channel is enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
