package com.melbevan.vcc.ng.eie.messaging.messages.response;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

import java.io.Serializable;

/**
 * Encapsulates the response to get status requests
 * <p><b>Responsibilities:</b>
 * <p><ul>
 * Allow the controller or virtual device driver to communicate the status of it enclosed request</li>
 * <li>Carry an optional local detail block along with the physical status
 * </li></ul>
 */
public class StatusResponse implements Serializable
{
    /**
     * The response header
     */
    private Header header;

    /**
     * The status response string
     */
    private UTF8String physicalStatus;

    /**
     * The optional local detail block from the virtual device
     */
    private SupportedDataType localDetail;

    /**
     * the channel id of this deployment.
     */
    private UTF8String channelId;
    
    /**
     * Serialized form version; change it when the serialized fields change, or previously stored
     * or sent instances will fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     ************************************************************************************************************
     * Construct a new GetStatus response
     **/
    public StatusResponse() {
    }

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The response header
     * @param localDetail
     *        The object containing the status response
     * @param physicalStatus
     *        The status response string
     **/
    public StatusResponse(final Header header, final SupportedDataType localDetail, final String physicalStatus) {
        // ChannelId is not set by any constructor and stays null until setChannelId is called.
        this.header = header;
        this.localDetail = localDetail;
        // The status text is always wrapped here; what a null string does depends on the
        // UTF8String constructor.
        this.physicalStatus = new UTF8String(physicalStatus);
    }//StatusResponse

    /**
     ************************************************************************************************************
     * Get the header for the response
     * 
     * @return The header object.
     **/
    public Header getHeader() {
        return header;
    }//getHeader

    /**
     ************************************************************************************************************
     * Get the local detail block for the response
     * 
     * @return The local detail object.
     **/
    public SupportedDataType getLocalDetail() {
        return localDetail;
    }//getLocalDetail

    /**
     ************************************************************************************************************
     * Set the header for the response
     * 
     * @param header
     *        The header object.
     **/
    public void setHeader(final Header header) {
        this.header = header;
    }//setHeader

    /**
     ************************************************************************************************************
     * Set the local detail for the response
     * 
     * @param body
     *        The local detail object.
     **/
    public void setLocalDetail(final SupportedDataType body) {
        this.localDetail = body;
    }//setLocalDetail

    /**
     * @return the physicalStatus
     */
    public UTF8String getPhysicalStatus() {
        return physicalStatus;
    }

    /**
     * @param physicalStatus
     *        the physicalStatus to set
     */
    public void setPhysicalStatus(final UTF8String physicalStatus) {
        this.physicalStatus = physicalStatus;
    }

    /**
     ************************************************************************************************************
     * Return the entire response object as a string
     * 
     * @return The object as a string
     **/
    @Override
    public String toString() {
        final StringBuffer reply = new StringBuffer();

        // Throws NullPointerException when header is null, which is the case after the no-argument
        // constructor.
        reply.append("Header: " + header.toString());
        // PhysicalStatus must also be set, since it is dereferenced without a null check, unlike
        // localDetail below.
        reply.append("\r\n" + "Physical Status: " + physicalStatus.toString());
        // The local detail block is optional and is only printed when present.
        if(localDetail != null) {
            reply.append("\r\n" + "Local Detail: " + localDetail.toString());
        }//if
        // ChannelId is left out of the text form.
        return reply.toString();
    }//toString

    /**
     * @return the channelId
     */
    public UTF8String getChannelId() {
        return channelId;
    }

    /**
     * @param channelId
     *        the channelId to set
     */
    public void setChannelId(final UTF8String channelId) {
        this.channelId = channelId;
    }
}//StatusResponse
