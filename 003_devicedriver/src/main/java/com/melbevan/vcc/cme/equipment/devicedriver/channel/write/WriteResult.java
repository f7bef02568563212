package com.melbevan.vcc.cme.equipment.devicedriver.channel.write;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.RequestReply;

/** Contains the result of a write operation. */
public class WriteResult extends RequestReply {

    /**
     * Create a WriteResult.
     * 
     * @param uniqueRequestID
     *            This string uniquely identifies an EventRequest or ReadRequest sent by a DeviceDriver. It can be modified.
     */
    public WriteResult(String uniqueRequestID) {
        // There is no no-argument form, so every WriteResult needs an ID from the caller.
        super(uniqueRequestID);
    }

}
