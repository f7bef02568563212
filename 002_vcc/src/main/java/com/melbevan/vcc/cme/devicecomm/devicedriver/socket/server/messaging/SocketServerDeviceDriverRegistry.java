/*
 * Runs one SocketServer per local port and routes each incoming connection to the listener chosen
 * by a SocketClientListenerRegistry. A server is opened on the first registration for its port and
 * closed once unregistering leaves that port with no listeners. Each server gets a delegate
 * listener bound to its port, which on every connection searches the registry from the most
 * specific match to the port-wide catch-all and closes the client if nothing matches. The public
 * register and unregister methods are synchronized on this object.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging;

import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketClientListener;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketServer;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class SocketServerDeviceDriverRegistry {

    private static final Logger logger = Logger.getLogger(SocketServerDeviceDriverRegistry.class);

    /**
     * Shared with the delegate listeners, which query it from connection callbacks without taking
     * this object's lock.
     */
    private SocketClientListenerRegistry socketClientRegistry = new SocketClientListenerRegistry();
    /**
     * Open servers keyed by local port; an entry is added only after open succeeds and removed on
     * shutdown even if close fails.
     */
    private Map<Integer, SocketServer> socketServers = new Hashtable<Integer, SocketServer>();
    public SocketServerDeviceDriverRegistry() {
    }

    /**
     * The server is opened before the listener is recorded, so a failed open throws
     * RegistrationException and leaves no registration behind; the duplicate check runs after the
     * server is already open.
     */
    public synchronized void registerSocketClientListener(SocketClientListener socketClientListener, int localPort, String remoteHost, int remotePort)
            throws RegistrationException {
        initializeSocketServer(localPort);
        this.socketClientRegistry.registerSocketClientListener(socketClientListener, localPort, remoteHost, remotePort);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener registrered for [localPort=" + localPort + ", remoteHost=" + remoteHost + ", remotePort"
                    + remotePort + "]");
        }
    }

    /**
     * Same flow as the four-argument form, registering the host for any remote port.
     */
    public synchronized void registerSocketClientListener(SocketClientListener socketClientListener, int localPort, String remoteHost)
            throws RegistrationException {
        initializeSocketServer(localPort);
        this.socketClientRegistry.registerSocketClientListener(socketClientListener, localPort, remoteHost);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener registrered for [localPort=" + localPort + ", remoteHost=" + remoteHost + "]");
        }
    }
    /**
     * Same flow, registering the port-wide catch-all that receives clients no narrower
     * registration matches.
     */
    public synchronized void registerSocketClientListener(SocketClientListener socketClientListener, int localPort)
        throws RegistrationException {
        initializeSocketServer(localPort);
        this.socketClientRegistry.registerSocketClientListener(socketClientListener, localPort);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener registrered for [localPort=" + localPort+ "]");
        }
    }

    /**
     * After removal, hasAnyListeners also prunes an empty port entry, and a false result closes
     * and forgets that port's server.
     */
    public synchronized void unregisterSocketClientListener(int localPort, String remoteHost, int remotePort) {
        this.socketClientRegistry.unregisterSocketClientListener(localPort, remoteHost, remotePort);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener unregistrered for [localPort=" + localPort + ", remoteHost=" + remoteHost + ", remotePort"
                    + remotePort + "]");
        }
        if (!this.socketClientRegistry.hasAnyListeners(localPort)) {
            shutdownSocketServer(localPort);
        }
    }

    /**
     * Same flow as the three-argument form, removing the host's any-port registration.
     */
    public synchronized void unregisterSocketClientListener(int localPort, String remoteHost) {
        this.socketClientRegistry.unregisterSocketClientListener(localPort, remoteHost);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener unregistrered for [localPort=" + localPort + ", remoteHost=" + remoteHost + "]");
        }
        if (!this.socketClientRegistry.hasAnyListeners(localPort)) {
            shutdownSocketServer(localPort);
        }
    }
    
    /**
     * Removes the catch-all and closes the server if no other registration remains for the port.
     */
    public synchronized void unregisterSocketClientListener(int localPort) {
        this.socketClientRegistry.unregisterSocketClientListener(localPort);
        if (logger.isDebugEnabled()) {
            logger.debug("SocketClientListener unregistrered for [localPort=" + localPort + "]");
        }
        if (!this.socketClientRegistry.hasAnyListeners(localPort)) {
            shutdownSocketServer(localPort);
        }
    }
    

    /**
     * Does nothing when a server for the port already exists, which lets several registrations
     * share one server; the delegate listener and port are set before open is called.
     */
    private synchronized void initializeSocketServer(int localPort) throws RegistrationException {

        SocketServer server = this.socketServers.get(localPort);
        if (server == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Initializing socket server on local port:[" + localPort + "]");
            }
            server = new SocketServer();
            server.setSocketClientListener(getDelegateListener(localPort));
            server.setPort(localPort);
            try {
                server.open();
            } catch (IOException e) {
                throw new RegistrationException("Failed initialize the socket server on localport:[" + localPort + "]", e);
            }
            // Stored only after a successful open, so a port that failed to open can be tried
            // again by a later registration.
            this.socketServers.put(localPort, server);

        } 

    }

    /**
     * The finally block removes the entry even when close throws, so a later registration opens a
     * fresh server instead of finding this one.
     */
    private void shutdownSocketServer(int localPort) {
        SocketServer server = this.socketServers.get(localPort);
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                logger.warn("Shutting down socket-server caused exception. [localPort=" + localPort + "]", e);
            } finally {
                socketServers.remove(localPort);
            }
        }
    }

    /**
     * Captures localPort so each server's callbacks search only that port's registrations.
     */
    private SocketClientListener getDelegateListener(final int localPort) {
        return new SocketClientListener() {

            /**
             * @see com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketClientListener#socketClientConnected(com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient)
             */
            public void socketClientConnected(SocketClient socketClient) {
                String remoteHostName = socketClient.getRemoteHostName();
                String remoteAddress = socketClient.getRemoteAddress();
                int remotePort = socketClient.getRemotePort();
                SocketClientListener socketClientListener = socketClientRegistry.lookupSocketClientListener(localPort, remoteHostName, remotePort);
                if(socketClientListener  == null) {
                    socketClientListener =  socketClientRegistry.lookupSocketClientListener(localPort, remoteHostName);
                }
                if(socketClientListener  == null) {
                    socketClientListener =  socketClientRegistry.lookupSocketClientListener(localPort, remoteAddress, remotePort);
                }
                if(socketClientListener  == null) {
                    socketClientListener =  socketClientRegistry.lookupSocketClientListener(localPort, remoteAddress);
                }                
                if(socketClientListener  == null) {
                    socketClientListener =  socketClientRegistry.lookupSocketClientListener(localPort);
                }
                // Unmatched clients are closed here, and a failure while closing is only logged.
                if (socketClientListener != null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Socket client connected on localPort:["+localPort+"] " + "from remote host:[" + remoteHostName + "/" + remoteAddress + ":" + remotePort + "]");
                    }
                    socketClientListener.socketClientConnected(socketClient);
                } else {

                    logger.warn("No socketClientListener registered for client connecting from:[" + remoteHostName + "/" + remoteAddress + ":"
                            + remotePort + "], " + "will close down the socket client");

                    try {
                        socketClient.close();
                    } catch (IOException e) {
                        logger.warn("Exception caught when closing socket client", e);
                    }
                }

            }
        };
    }

    /**
     * Closes every server, logging each failure and moving on to the next; the server map and the
     * listener registrations are left as they are.
     */
    public void shutDownRegistry() {
        for (SocketServer socketServer : socketServers.values() ) {
            try {
                socketServer.close();
            } catch (IOException e) {
                logger.warn("Exception caught when closing down socket server",e);
            }
        }

        
    }

}
