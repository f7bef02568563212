package com.melbevan.vcc.cme.equipment.devicedriver.channel.read;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.RequestReply;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

/** Contains the result of a read operation. */
public class ReadResult extends RequestReply {
    
    /** This constant can be used as a special value for uniqueRequestID in order to avoid using that field. */
    private static final String NO_REQUEST_ID = "N/A";


    /** The result of the read operation (may be null if errors happened). */
    private SupportedDataType resultSpecification;


    /** Creates a ReadResult that is not associated with a uniqueRequestID. */
    public ReadResult() {
        // Delegates so that a ReadResult without an ID carries "N/A" rather than null into
        // RequestReply.
        this(NO_REQUEST_ID);
    }

    /**
     * Create a ReadResult.
     * 
     * @param uniqueRequestID
     *            This string uniquely identifies an EventRequest or ReadRequest sent by a DeviceDriver. It can be modified.
     */
    public ReadResult(String uniqueRequestID) {
        super(uniqueRequestID);
    }


    /**
     * Returns the read data. This is null if errors happened.
     */
    public SupportedDataType getResultSpecification() {
        return this.resultSpecification;
    }

    /** Sets the data that was read. */
    public void setResultSpecification(SupportedDataType resultSpecification) {
        // Stays null unless set, so a ReadResult built but never filled reads as the error case.
        this.resultSpecification = resultSpecification;
    }

}
