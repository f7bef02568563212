/*
 * Plain holder for one event: the data point ID, the message header, the data value and separate
 * metadata, each set and read through accessors.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.eventnotification;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * General event notification message
 */
public class EventNotification {
    private String dataPointID;
    private Header header;
    private SupportedDataType data;
    /**
     * Kept apart from data, and null until setMetaData is called.
     */
    private SupportedDataType metaData;

    public SupportedDataType getData() {
	return data;
    }

    public void setData(SupportedDataType data) {
	this.data = data;
    }


    public Header getHeader() {
	return header;
    }

    public void setHeader(Header header) {
	this.header = header;
    }

    public String getDataPointID() {
	return dataPointID;
    }

    public void setDataPointID(String dataPointID) {
	this.dataPointID = dataPointID;
    }

	public SupportedDataType getMetaData() {
		return metaData;
	}

	public void setMetaData(SupportedDataType metaData) {
		this.metaData = metaData;
	}

}
