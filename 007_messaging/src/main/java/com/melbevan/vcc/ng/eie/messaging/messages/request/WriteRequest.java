/*
 * Request carrying the target data point ID and the value to write, with the header stored in the
 * inherited DataPointRequest field.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.request;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Request to write data to a data point
 */
public class WriteRequest extends DataPointRequest {

    private String dataPointID;

    private SupportedDataType data;

    public WriteRequest(Header header, String dataPointID, SupportedDataType data) {
	this.header = header;
	this.dataPointID = dataPointID;
	this.data = data;
    }

    /**
     * Leaves data null; the value must be supplied through setData before the request is used as a
     * write.
     */
    public WriteRequest(Header header, String dataPointID) {
	this.header = header;
	this.dataPointID = dataPointID;
    }

    public String getDataPointID() {
	return dataPointID;
    }

    public void setDataPointID(String dataPointID) {
	this.dataPointID = dataPointID;
    }

    public SupportedDataType getData() {
	return data;
    }

    public void setData(SupportedDataType data) {
	this.data = data;
    }


}
