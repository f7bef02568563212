package com.melbevan.vcc.cme.equipment.devicedriver.channel.status;

/**
 * Listener for status replies. Unlike the read listener, the "N/A" default is set by the field
 * initializer, so the no-argument constructor needs no body.
 */
public abstract class StatusResponseListener {

    /** The DataPoint's ID the ResponseListener was used with. */
    protected String dataPointID;

    /** This string uniquely identifies an EventRequest or ReadRequest sent by a DeviceDriver. It can be modified. */
    protected String uniqueRequestID = "N/A";

    public StatusResponseListener() {
    }

    public StatusResponseListener(String uniqueRequestID) {
        // Overwrites the "N/A" default, and a null argument is stored as null.
        this.uniqueRequestID = uniqueRequestID;
    }

    /**
     * This is the returned data.
     * @param statusResult Possibly <code>null</code> if errors occur. Otherwise it contains the data
     *                     previously asked for.
     */
    public abstract void statusResponse(StatusResult statusResult);

    /**
     * Sets a DataPointID this ResponseListener is used with. This is necessary 
     * because this Bean could be subscribed to multiple different DataPoints in the DeviceDriverConfig.
     * @see #getDataPointID()
     */
    public void setDataPointID(String dataPointID) {
        // Not set by any constructor, so getDataPointID() returns null until this is called.
        this.dataPointID = dataPointID;
    }

    /**
     * Returns the DataPointID this ResponseListener was used with. This can be useful if a
     * Response or Event should be handled differently depending on the DataPoint. See
     * {@link #setDataPointID(String)}.
     */
    public String getDataPointID() {
        return this.dataPointID;
    }

    public String getUniqueRequestID() {
        return uniqueRequestID;
    }
}
