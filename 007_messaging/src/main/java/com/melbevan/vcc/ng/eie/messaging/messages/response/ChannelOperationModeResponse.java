package com.melbevan.vcc.ng.eie.messaging.messages.response;

import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

import java.io.Serializable;

/**
 * Encapsulates the response to a channel operation mode request
 * <p><b>Responsibilities:</b>
 * <p><ul>
 * Allow the controller to communicate the status of it enclosed request/response</li>
 * <li>Provide a header that shows the destination of the response
 * </li></ul>
 */
public class ChannelOperationModeResponse implements Serializable
{
    /**
     * The response header
     */
    private Header header;
    /**
     * The status response from the controller
     */
    private com.melbevan.vcc.ng.eie.common.datatypes.Boolean success = com.melbevan.vcc.ng.eie.common.datatypes.Boolean.FALSE;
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
     * Construct a new Channel Operation response
     **/
    public ChannelOperationModeResponse() {
    }

    /**
     ************************************************************************************************************
     * Construct a new Channel Operation response
     * 
     * @param header
     *        The response header
     * @param channelId
     *        The channel identifier
     * @param success
     *        the status response
     **/
    public ChannelOperationModeResponse(final Header header, final UTF8String channelId, final com.melbevan.vcc.ng.eie.common.datatypes.Boolean success) {
        // Fields are stored as given with no null checks, so a null success here replaces the
        // FALSE default and toString will then throw.
        this.header = header;
        this.success = success;
        this.channelId = channelId;
    }

    /**
     ************************************************************************************************************
     * Construct a new Channel Operation response
     * 
     * @param header
     *        The response header
     * @param channelId
     *        The channel identifier
     * @param success
     *        the status response
     **/
    public ChannelOperationModeResponse(final Header header, final String channelId, final Boolean success) {
        this.header = header;
        // Wraps the Java Boolean in the datatypes Boolean; what a null argument does depends on
        // that constructor, since no check is made here.
        this.success = new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(success);
        // The plain String is wrapped so the field always holds a UTF8String, matching the other
        // constructor and the getter type.
        this.channelId = new UTF8String(channelId);
    }

    /**
     ************************************************************************************************************
     * Get the header for the response
     * 
     * @return The header object.
     **/
    public Header getHeader() {
        return header;
    }//GetHeader

    /**
     ************************************************************************************************************
     * Set the header for the response
     * 
     * @param header
     *        The header object.
     **/
    public void setHeader(final Header header) {
        this.header = header;
    }//SetHeader

    /**
     ************************************************************************************************************
     * Return the entire response object as a string
     * 
     * @return The object as a string
     **/
    @Override
    public String toString() {
        // Only header and success are written; channelId is left out of the text form.
        final StringBuffer reply = new StringBuffer();

        // Throws NullPointerException when header is null, which is the case after the no-argument
        // constructor until setHeader is called.
        reply.append("Header: " + header.toString());
        // Also dereferences success, so a null passed to a constructor or setSuccess makes this
        // throw.
        reply.append("\r\n" + "success: " + success.toString());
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

    /**
     * @return the success
     */
    public com.melbevan.vcc.ng.eie.common.datatypes.Boolean getSuccess() {
        return success;
    }

    /**
     * @param success
     *        the success to set
     */
    public void setSuccess(final com.melbevan.vcc.ng.eie.common.datatypes.Boolean success) {
        // No null check, so null replaces the FALSE default and toString will then throw.
        this.success = success;
    }
}//ChannelOperationModeResponse
