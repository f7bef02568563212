/*
 * Request naming one data point to read, with its header stored in the inherited field.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.request;

import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Request to read a data point
 */
public class ReadRequest extends DataPointRequest{
	private String dataPointID;

	public ReadRequest(Header header, String dataPointID) {
		this.header = header;
		this.dataPointID = dataPointID;
	}


	public String getDataPointID() {
		return dataPointID;
	}


	public void setDataPointID(String dataPointID) {
		this.dataPointID = dataPointID;
	}

	
}
