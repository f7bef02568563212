/*
 * Callback that receives each conversation client that the conversation SocketServer has built and
 * opened.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation;

import com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient;

public interface SocketClientListener {

    public void socketClientConnected(SocketClient socketClient);
}
