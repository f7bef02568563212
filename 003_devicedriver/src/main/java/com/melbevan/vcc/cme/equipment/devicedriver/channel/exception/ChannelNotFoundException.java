package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieConfigurationException;

/**
 * Thrown to indicate that a channel could not be found during request
 */
public class ChannelNotFoundException extends EieConfigurationException
{
        
    /**
     * A configuration exception, unlike its siblings; createChannelTemplate catches it to mean the
     * id is still free.
     */
    public ChannelNotFoundException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying lookup failure as the parent exception.
     */
    public ChannelNotFoundException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }
}
