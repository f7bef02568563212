package com.melbevan.vcc.cme.equipment.devicedriver.vo;

import java.util.Hashtable;

/**
 * VO used for context configs
 * 
 */
public class ContextConfigVO {

    /**
     * Id of the context
     */
    private String id;

    /**
     * ID of the device driver this context corresponds to
     */
    private String deviceDriverID;

    /** business context for this context */
    private String businessContext;

    /** contextual options */
    private Hashtable<String, String[]> options = new Hashtable<String, String[]>();


    /**
     * Constructor
     * 
     * @param contextID
     *            id of the context
     * @param deviceDriverID
     *            ID of the devicedriver this context corresponds to
     */
    public ContextConfigVO(String contextID, String deviceDriverID, String businessContext) {
        // Values are stored as given without validation; a null driver id is kept as is.
        this.id = contextID;
        this.deviceDriverID = deviceDriverID;
        this.businessContext = businessContext;
    }

    public String getId() {
        return id;
    }

    public String getDeviceDriverID() {
        return deviceDriverID;
    }

    /** @return {@link #options}. */
    public Hashtable<String, String[]> getOptions() {
        // The stored table itself is returned, so callers mutate the stored options directly.
        return options;
    }

    public String getBusinessContext() {
        return businessContext;
    }

}
