package com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation;

import com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Injected conversation socket-client, i.e. an instance of this class
 * should only by the socket-server and not by any client-code.
 */
public class InjectedConversationSocketClient extends SocketClient {

    private static final Logger logger = Logger.getLogger(InjectedConversationSocketClient.class);

    /**
     * Only the socket server should use this method!!!
     * @param socket the accepted client socket
     */
    public void setSocket(Socket socket) {
        if (logger.isDebugEnabled()) {
            logger.debug("setSocket called");
        }
        // A null socket is stored without error; open then fails on it.
        this.socket = socket;
        if (socket != null) {
            // Remote details are copied only for IP addresses; local port is recorded for any
            // non-null socket.
            if (socket.getRemoteSocketAddress() instanceof InetSocketAddress) {
                final InetSocketAddress inetSocketAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
                super.setRemoteHostName(inetSocketAddress.getHostName());
                super.setRemoteAddress(inetSocketAddress.getAddress().getHostAddress());
                super.setRemotePort(inetSocketAddress.getPort());
            }
            super.setLocalPort(socket.getLocalPort());
        }
    }

    /**
     * Only the socket server should use this method!!!
     * @throws IOException if no socket has been set
     */
    @Override
    public void open() throws IOException {
        if (logger.isDebugEnabled()) {
            logger.debug("opened called");
        }
        if (socket == null) {
            throw new IOException("Socket have been closed (or not properly initialized)");
        }

        inStream = socket.getInputStream();
        outStream = socket.getOutputStream();
        // Marked open only once the streams are set, so a failed open leaves the flag false.
        open = true;
    }
}
