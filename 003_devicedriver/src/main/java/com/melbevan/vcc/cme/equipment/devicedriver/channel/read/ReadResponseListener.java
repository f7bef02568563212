package com.melbevan.vcc.cme.equipment.devicedriver.channel.read;

/**
 * Handles response notifications of a read request.
 */
public abstract class ReadResponseListener {

    /** This constant can be used as a special value for uniqueRequestID to omit it. */
    private static final String NO_REQUEST_ID = "N/A";


    /** The DataPoint's ID the ResponseListener was used with. */
    protected String dataPointID;

    /** This string uniquely identifies an EventRequest or ReadRequest sent by a DeviceDriver. It can be modified. */
    protected String uniqueRequestID;


    /** Create a ReadResponseListener with an arbitrary uniqueRequestID. */
    public ReadResponseListener(String uniqueRequestID) {
        // The value is stored as given, so null or "N/A" passed here cannot be told apart from the
        // no-argument form by getUniqueRequestID().
        this.uniqueRequestID = uniqueRequestID;
    }

    /** Create a ReadResponseListener without a uniqueRequestID. */
    public ReadResponseListener() {
        // "N/A" marks a listener with no request ID, so callers comparing IDs must treat this
        // value as absent rather than as a real ID.
        this.uniqueRequestID = NO_REQUEST_ID;
    }


    /**
     * This is the returned data.
     *
     * @param readResult
     *            Possibly <code>null</code> if errors occur. Otherwise it contains the data previously asked for.
     */
    public abstract void readResponse(ReadResult readResult);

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

    /** Returns the uniqueRequestID that was used in creating the ReadResponseListener. */
    public String getUniqueRequestID() {
        return this.uniqueRequestID;
    }

}
