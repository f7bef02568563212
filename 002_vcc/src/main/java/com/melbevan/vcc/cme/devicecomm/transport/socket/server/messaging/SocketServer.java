/*
 * Builds a messaging client on top of a conversation client for each accepted socket, hands it to
 * the registered listener, and then opens it. The conversation client is opened first, so its
 * streams exist when the messaging client starts reading, and the listener gets the client before
 * reading starts.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging;

import com.melbevan.vcc.cme.devicecomm.transport.socket.server.common.AbstractSocketServer;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation.InjectedConversationSocketClient;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class SocketServer extends AbstractSocketServer {

    private static final Logger logger = Logger.getLogger(SocketServer.class);

    private SocketClientListener messSocketClientListener = null;

    public void setSocketClientListener(SocketClientListener socketClientListener) {
        this.messSocketClientListener = socketClientListener;
    }

    /**
     * Invoked when a socket comes in from client.
     * @param socket the new client socket to handle.
     */
    @Override
    public void clientConnected(Socket socket) throws IOException {
        // The null check and the address lookup run only with debug logging on, so they add no
        // cost otherwise.
        if (logger.isDebugEnabled()) {
            if (socket == null) {
                logger.warn("Socket was null!!");
            } else {
                // Logging
                String remoteClient = "<NotAvailable>";
                final SocketAddress socketAddress = socket.getRemoteSocketAddress();
                if (socketAddress != null) {
                    if (socketAddress instanceof InetSocketAddress) {
                        final InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
                        // getHostName may do a reverse DNS lookup, which is why this stays inside
                        // the debug guard.
                        remoteClient = inetSocketAddress.getHostName() + ":" + inetSocketAddress.getPort();
                    } else {
                        remoteClient = socketAddress.toString();
                    }
                }
                // getPort is the configured listening port, not the client's port.
                logger.debug("Socket client connected. [localPort=" + getPort() + ", remoteClient=" + remoteClient + "]");
            }
        }

        final InjectedMessagingSocketClient messSocketClient = new InjectedMessagingSocketClient();
        final InjectedConversationSocketClient socketClient = new InjectedConversationSocketClient();

        // Configure the injected conversation-socket-client and make it ready
        socketClient.setSocket(socket);
        // Wired before the conversation client is opened, so the messaging client refers to the
        // same client whose streams are opened next.
        messSocketClient.setSocketClient(socketClient);
        // A null socket makes this throw, so neither the listener call nor the messaging open is
        // reached.
        socketClient.open();

        // A listener must be set before clients connect; it is called before the messaging client
        // is opened.
        messSocketClientListener.socketClientConnected(messSocketClient);

        // Start reading from socket
        messSocketClient.open();
    }
}
