package com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging;

import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;

/**
 * Injected messaging socket-client, i.e. an instance of this class
 * should only by the socket-server and not by any client-code.
 */
class InjectedMessagingSocketClient extends SocketClient {

    /**
     * Overridden only to make setSocketClient reachable from this package for the messaging
     * server.
     */
    @Override
    public void setSocketClient(com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient socketClient) {
        super.setSocketClient(socketClient);
    }
}
