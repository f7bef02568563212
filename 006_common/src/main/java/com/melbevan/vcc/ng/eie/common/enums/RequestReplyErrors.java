/*
 * Wraps one nested enum of outcome kinds for request-reply exchanges, running from NO_ERROR
 * through device, datapoint, address and internal faults to UNKNOWN_ERROR.
 */
package com.melbevan.vcc.ng.eie.common.enums;

public class RequestReplyErrors {
    public enum ERROR_TYPE {
        NO_ERROR,
        HARDWARE_FAULT,
        VALUE_INVALID,
        TEMPORARILY_UNAVAILABLE,
        DATAPOINT_ACCESS_DENIED,
        DATAPOINT_UNDEFINED,
        INVALID_ADDRESS,
        TYPE_UNSUPPORTED,
        DATAPOINT_ACCESS_UNSUPPORTED,
        DATAPOINT_NON_EXISTENT,
        VIRTUAL_DEVICE_INTERNAL_ERROR,
        DEVICE_DRIVER_INTERNAL_ERROR,
        UNKNOWN_ERROR
    }
}
