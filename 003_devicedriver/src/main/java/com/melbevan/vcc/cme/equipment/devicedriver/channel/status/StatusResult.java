/*
 * Holds the outcome of one status request: a success flag, the status data, a physical status
 * string and the request ID given at construction. A responder fills it through the setters, and
 * readers check isSuccess before trusting getLocalDetail. Instances are passed to
 * StatusResponseListener.statusResponse.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.channel.status;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

public class StatusResult {

    /**
     * Named values for the physical status. setPhysicalStatus stores whatever string it is given,
     * so these values are not enforced here.
     */
    public final static String PHYSICAL_STATUS_OPERATIONAL = "Operational";
    public final static String PHYSICAL_STATUS_PARTIALLY_OPERATIONAL = "PartiallyOperational";
    public final static String PHYSICAL_STATUS_INOPERABLE = "Inoperable";
    public final static String PHYSICAL_STATUS_NEEDS_COMISSIONING = "NeedsCommissioning";
    public final static String PHYSICAL_STATUS_UNKNOWN = "Unknown";

    /**
     * A new result counts as failed until setSuccess(true) is called.
     */
    private boolean success = false;
    private SupportedDataType localDetail;
    /**
     * This field has no setter, so it keeps the value passed to the constructor, null included.
     */
    private String uniqueRequestID;
    private String physicalStatus;

    public StatusResult(String uniqueRequestID) {
        this.uniqueRequestID = uniqueRequestID;
    }

    /** Returns the status data. */
    public SupportedDataType getLocalDetail() {
        return localDetail;
    }

    /** Sets the status data. */
    public void setLocalDetail(SupportedDataType localDetail) {
        this.localDetail = localDetail;
    }

    /**
     * @return <code>true</code> if request was processed successfully and {@link #getLocalDetail} is valid,
     *         <code>false</code> if errors occurred.
     * 
     */
    public boolean isSuccess() {
        return success;
    }

    /** Marks the result as successful (or not). */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUniqueRequestID() {
        return uniqueRequestID;
    }

    public String getPhysicalStatus() {
        return physicalStatus;
    }

    public void setPhysicalStatus(String physicalStatus) {
        this.physicalStatus = physicalStatus;
    }
}
