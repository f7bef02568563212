/*
 * Request naming a channel and the operation mode to switch it to; the header is stored in the
 * field inherited from DataPointRequest.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.request;

import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Request for change the operation mode of channel
 */
public class ChannelOperationModeRequest extends DataPointRequest {


	private String channelId;
	private String operationMode;
	
	/**
	 * The mode is taken as a free string and is not checked here.
	 */
	public ChannelOperationModeRequest(Header header, String channelId, String operationMode) {
		this.header = header;
		this.channelId = channelId;
		this.operationMode = operationMode;
	}
	
	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getOperationMode() {
		return operationMode;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}
	

}
