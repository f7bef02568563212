package com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * Interface for EventListeners to be notified of a channel's event notification
 */
public interface EventNotificationListener {

    /**
     * Notification of a channel's event
     *
     * @param eventData the EventData that occurred on the channel
     */
    void eventNotification(EventData eventData)
        throws EieSemanticException, FordResourceException;
}
