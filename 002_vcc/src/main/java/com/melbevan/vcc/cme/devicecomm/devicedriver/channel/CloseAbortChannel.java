/*
 * Close and abort calls that TimeOutChannelAbort needs, adapted from AbstractChannel in its
 * setter.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;

interface CloseAbortChannel {

    void close() throws ChannelCloseException;

    void onAbort(String message);

}
