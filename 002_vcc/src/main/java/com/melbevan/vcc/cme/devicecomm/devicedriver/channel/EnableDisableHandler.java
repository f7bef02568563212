/*
 * Callbacks for a channel being enabled or disabled; only enabling may fail, with
 * ChannelEnableException.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelEnableException;

public interface EnableDisableHandler {
    
    void onEnable() throws ChannelEnableException; 
    
    void onDisable();

}
