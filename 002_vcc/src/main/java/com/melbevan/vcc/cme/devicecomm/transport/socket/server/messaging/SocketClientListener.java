/*
 * Receives each messaging client that the messaging SocketServer builds, before that client is
 * opened.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging;

import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;

public interface SocketClientListener {

    public void socketClientConnected(SocketClient socketClient);
}
