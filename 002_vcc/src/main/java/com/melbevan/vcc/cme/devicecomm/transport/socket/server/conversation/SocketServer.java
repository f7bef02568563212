/*
 * Wraps every accepted socket in an opened conversation client and passes it to the registered
 * listener.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation;

import com.melbevan.vcc.cme.devicecomm.transport.socket.server.common.AbstractSocketServer;

import java.io.IOException;
import java.net.Socket;

public class SocketServer extends AbstractSocketServer {

    private SocketClientListener socketClientListener = null;

    public void setSocketListener(SocketClientListener socketClientListener) {
        this.socketClientListener = socketClientListener;
    }

    /**
     * Invoked when a socket comes in from client.
     * @param socket the new client socket to handle.
     */
    @Override
    public void clientConnected(Socket socket) throws IOException {
        final InjectedConversationSocketClient socketClient = new InjectedConversationSocketClient();
        socketClient.setSocket(socket);
        // Opened before the listener sees it, so its streams are ready; a null socket makes open
        // throw and the listener is skipped.
        socketClient.open();
        // A listener must be set before clients connect; this runs on the accept thread.
        socketClientListener.socketClientConnected(socketClient);
    }
}
