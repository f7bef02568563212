package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;

import java.io.IOException;

/**
 * Handles status requests from device driver channel.
 */
public interface StatusRequestHandler {
	
	void statusRequest(StatusResult statusResult) throws IOException;

}
