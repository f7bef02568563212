/*
 * Defines a device-driver semantic exception for channel factory errors. Both constructors pass
 * their arguments unchanged to the parent class.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate an error in a channel factory
 */
public class ChannelFactoryException extends DeviceDriverSemanticException {

    // Constructors
    public ChannelFactoryException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }

    /**
     * Passes the triggering exception on to the parent, so it stays attached to this error.
     */
    public ChannelFactoryException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }

}
