/*
 * Enumerates failure kinds for driver, channel and datapoint handling and for message exchange
 * with an ESB. Each constant's ordinal follows declaration order, so inserting one shifts the
 * ordinals of all that follow.
 */
package com.melbevan.vcc.ng.eie.common.constants;

/**
 * Enum used to hold error codes.
 */
public enum ErrorCode {
    ABNORMAL_TERMINATION,
    CONFIGURATION_ERROR,
    ERROR_CLOSING_DRIVER,
    FAILED_OPEN_CHANNEL,
    ERROR_CLOSING_CHANNEL,
    CHANNEL_ABORTED,
    FAILED_EVENT_NOTIFICATION,
    FAILED_CREATING_DATAPOINT_CHANNEL_NOT_FOUND,
    FAILED_READING_DATAPOINT,
    FAILED_WRITING_DATAPOINT,
    FAILED_SENDING_READRESPONSE_TO_ESB,
    FAILED_SENDING_WRITERESPONSE_TO_ESB,
    FAILED_READING_STATUS_FROM_CHANNEL,
    FAILED_SENDING_STATUS_RESPONSE_TO_ESB,
    FAILED_RETRIEVING_MESSAGE_FROM_ESB,
    FAILED_SENDING_MESSAGE_TO_ESB
}
