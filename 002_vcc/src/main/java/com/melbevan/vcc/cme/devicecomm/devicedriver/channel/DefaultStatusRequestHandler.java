/*
 * Answers every status request with success and a physical status of "Unknown", without checking
 * any device.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;

import java.io.IOException;

/**
 * Default implementation of {@link StatusRequestHandler}.
 * 
 */
public class DefaultStatusRequestHandler implements StatusRequestHandler {

    @Override
    public void statusRequest(StatusResult statusResult) throws IOException {
        statusResult.setSuccess(true);
        statusResult.setPhysicalStatus("Unknown");
    }

}
