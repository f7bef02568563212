package com.melbevan.vcc.cme.devicecomm.example;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.CommunicationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.request.WriteRequest;
import com.melbevan.vcc.ng.eie.messaging.messages.response.WriteResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.WriteRequestFromJaxbConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.WriteResponseToJaxbConverter;

import java.util.Map;

/**
 * Carries out a decoded write request: its value is written to the channel of its data point and
 * the outcome answered as a write response (a JAXB object for the outbound endpoint's encoder).
 */
public class WriteRequestActivator implements ServiceActivator {

    private final WriteRequestFromJaxbConverter requestConverter = new WriteRequestFromJaxbConverter();
    private final WriteResponseToJaxbConverter responseConverter = new WriteResponseToJaxbConverter();
    private DeviceDriverBase deviceDriver;
    private Map<String, DataPointConfigVO> dataPoints;

    /**
     * The message is the JAXB object produced by the inbound endpoint's decoder.
     */
    public Object processMessage(Object message) throws FordResourceException {
        WriteRequest request = (WriteRequest) requestConverter.convert(message);
        // The request's unique id is reused so the requester can match the response; only the
        // timestamp is new.
        Header header = new Header(TypeHelper.timestamp2String(System.currentTimeMillis()),
            request.getHeader().getUniqueID());
        WriteResponse response;
        DataPointConfigVO dataPoint = dataPoints.get(request.getDataPointID());
        // An unknown data point is answered as an error response, not thrown.
        if (dataPoint == null) {
            response = new WriteResponse(header, false, RequestReplyErrors.ERROR_TYPE.DATAPOINT_NON_EXISTENT);
        } else {
            try {
                WriteResult result =
                    deviceDriver.getChannel(dataPoint.getChannelID()).writeTemplate(dataPoint, request.getData());
                // On success the error is always NO_ERROR; the result's error code is used only on
                // failure.
                response = new WriteResponse(header, result.isSuccess(),
                    result.isSuccess() ? RequestReplyErrors.ERROR_TYPE.NO_ERROR : result.getErrorCode());
            } catch (CommunicationException e) {
                response = new WriteResponse(header, false, e.getErrorType());
            }
        }
        return responseConverter.convert(response);
    }

    public void setDeviceDriver(DeviceDriverBase deviceDriver) {
        this.deviceDriver = deviceDriver;
    }

    /** The data points that can be written, by id. */
    public void setDataPoints(Map<String, DataPointConfigVO> dataPoints) {
        this.dataPoints = dataPoints;
    }
}
