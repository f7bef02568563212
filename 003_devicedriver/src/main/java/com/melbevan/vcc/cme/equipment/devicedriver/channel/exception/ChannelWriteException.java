package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieResourceException;

/**
 * Thrown to indicate a write operation on a channel could not be completed due to an error
 */
public class ChannelWriteException extends EieResourceException
{
    /**
     * A resource exception, like the read error, rather than a semantic one.
     */
    public ChannelWriteException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying write failure as the parent exception.
     */
    public ChannelWriteException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }
}
