package com.melbevan.vcc.cme.equipment.devicedriver.channel.write;

/**
 * Handles response notifications of a write request.
 */
public abstract class WriteResponseListener {

    /** The DataPoint's ID the ResponseListener was used with. */
    protected String dataPointID;

    /** This string uniquely identifies an EventRequest or ReadRequest sent by a DeviceDriver. It can be modified. */
    protected String uniqueRequestID = "N/A";

    /** Create a WriteResponseListener without a uniqueRequestID. */
    public WriteResponseListener() {
    }

    /** Create a WriteResponseListener with an arbitrary uniqueRequestID. */
    public WriteResponseListener(String uniqueRequestID) {
        // Overwrites the "N/A" default, and a null argument is stored as null.
        this.uniqueRequestID = uniqueRequestID;
    }

    /**
     * This is the returned data.
     * 
     * @param writeResult
     *            Possibly <code>null</code> if errors occur. Otherwise it contains the data previously asked for.
     */
    public abstract void writeResponse(WriteResult writeResult);

    /**
     * Sets a DataPointID this ResponseListener is used with. This is necessary because this Bean could be subscribed
     * to multiple different DataPoints in the DeviceDriverConfig.
     * 
     * @see #getDataPointID()
     */
    public void setDataPointID(String dataPointID) {
        // Not set by any constructor, so getDataPointID() returns null until this is called.
        this.dataPointID = dataPointID;
    }

    /**
     * Returns the DataPointID this ResponseListener was used with. This can be useful if a Response or Event should be
     * handled differently depending on the DataPoint. See {@link #setDataPointID(String)}.
     */
    public String getDataPointID() {
        return this.dataPointID;
    }

    /** Returns the uniqueRequestID that was used in creating the WriteResponseListener. */
    public String getUniqueRequestID() {
        return this.uniqueRequestID;
    }

}
