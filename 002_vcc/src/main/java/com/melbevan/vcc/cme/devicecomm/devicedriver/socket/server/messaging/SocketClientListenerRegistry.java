/*
 * Keeps a two-level table from local port to remote address, and from remote address to the
 * SocketClientListener that should receive connections from it. A missing remote host or port is
 * stored as the NO_HOST and -1 markers, so a registration without them acts as a broader match
 * that lookups fall back to. Registration and removal are synchronized, and a port's entry is
 * dropped once its last listener goes.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging;

import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketClientListener;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.util.Hashtable;
import java.util.Map;

class SocketClientListenerRegistry {

    /**
     * Marker host stored when a registration names no remote host; together with port -1 it forms
     * the port-wide catch-all key.
     */
    private static final String NO_REMOTE_HOST_DEFINED = "NO_HOST";

    private static final Logger logger = Logger.getLogger(SocketClientListenerRegistry.class);

    /**
     * Marker port stored when no remote port is given; lookup falls back to it after an exact
     * host-and-port miss.
     */
    private static final int NO_REMOTE_PORT_DEFINED = -1; 
    /**
     * Keyed by local port number; an entry is created on first registration and removed when its
     * last listener is unregistered or hasAnyListeners finds it empty.
     */
    private Map<Integer, LocalPort> localPorts = new Hashtable<Integer, LocalPort>();

    /**
     * A new LocalPort is put into the map already holding its listener, so it is never stored
     * empty. For an existing port an equal remote address is rejected rather than overwritten, and
     * host case is ignored, so "Dev1":80 after "dev1":80 throws
     * DuplicatedSocketDefinitionException.
     */
    synchronized void registerSocketClientListener(SocketClientListener socketClientListener, int localPort, String remoteHost, int remotePort)
        throws DuplicatedSocketDefinitionException {
        LocalPort lPort = localPorts.get(localPort);
        RemoteAddress remoteAddress = new RemoteAddress(remoteHost, remotePort);
        if (lPort == null) {
            //new local-port alltogether
            lPort = new LocalPort(localPort);
            lPort.registerSocketClientListener(remoteAddress, socketClientListener);
            localPorts.put(localPort, lPort);
        }
        else {
            if(lPort.hasRemoteAddress(remoteAddress)) {
                throw new DuplicatedSocketDefinitionException("Host:[" + remoteHost + "], port:["+remotePort+"] is already registered");
            }
            //existing local-port but new remote address
            lPort.registerSocketClientListener(remoteAddress, socketClientListener);
        }
        
    }
    /**
     * Registers for the host on any remote port by storing port -1.
     */
    void registerSocketClientListener(SocketClientListener socketClientListener, int localPort, String remoteHost)
        throws DuplicatedSocketDefinitionException {
        registerSocketClientListener(socketClientListener, localPort, remoteHost, NO_REMOTE_PORT_DEFINED);
    }

    /**
     * Registers the port-wide catch-all, NO_HOST with port -1; a second catch-all on the same port
     * counts as a duplicate.
     */
    void registerSocketClientListener(SocketClientListener socketClientListener, int localPort) 
        throws DuplicatedSocketDefinitionException {
        registerSocketClientListener(socketClientListener, localPort, NO_REMOTE_HOST_DEFINED, NO_REMOTE_PORT_DEFINED);
    }
    

    /**
     * Removing an address that was never registered does nothing; the port entry is dropped once
     * it holds no listeners.
     */
    synchronized void unregisterSocketClientListener(int localPort, String remoteHost, int remotePort) {
        LocalPort lPort = localPorts.get(localPort);
        RemoteAddress remoteAddress = new RemoteAddress(remoteHost, remotePort);
        if (lPort != null) {
            lPort.unregisterSocketClientListener(remoteAddress);
            if (lPort.hasAnyListeners() == false) {
                localPorts.remove(localPort);
            }
        }
    }

    /**
     * Removes only the host's any-port registration, since the key used carries port -1.
     */
    void unregisterSocketClientListener(int localPort, String remoteHost) {
        unregisterSocketClientListener(localPort, remoteHost, NO_REMOTE_PORT_DEFINED);
    }

    void unregisterSocketClientListener(int localPort) {
        unregisterSocketClientListener(localPort, NO_REMOTE_HOST_DEFINED, NO_REMOTE_PORT_DEFINED);
    }

    /**
     * Besides answering, this prunes a port entry found empty, so calling it can change the map;
     * an unknown port gives false.
     */
    public boolean hasAnyListeners(int localPort) {
        if (!localPorts.containsKey(localPort)) {
            return false;
        } else {
            LocalPort lPort = localPorts.get(localPort);
            if (lPort.hasAnyListeners() == true) {
                return true;
            } else {
                localPorts.remove(localPort);
            }

        }
        return false;
    }
    /**
     * Tries the exact host and port first, then clears the port on the same key object and
     * retries. For example, a listener registered for "dev1" with no port serves a client at
     * dev1:5000 when no dev1:5000 entry exists. This method takes no lock on the registry; only
     * the individual Hashtable calls are synchronized.
     */
    SocketClientListener lookupSocketClientListener(int localPort, String remoteHost, int remotePort) {
        LocalPort lPort = localPorts.get(localPort);
        if(lPort == null) {
            return null;
        }
        RemoteAddress remoteAddress = new RemoteAddress(remoteHost, remotePort);
        SocketClientListener socketClientListener = lPort.lookupSocketClientListener(remoteAddress);
        if(socketClientListener != null) {
          return socketClientListener;
        }
        remoteAddress.clearPort();
        return lPort.lookupSocketClientListener(remoteAddress);
    }

    /**
     * Matches only a registration made for this host without a port.
     */
    SocketClientListener lookupSocketClientListener(int localPort, String remoteHost) {
        LocalPort lPort = localPorts.get(localPort);
        if(lPort == null) {
            return null;
        }
        RemoteAddress remoteAddress = new RemoteAddress(remoteHost);
        return lPort.lookupSocketClientListener(remoteAddress);
    }

    /**
     * Matches only the port-wide catch-all registration.
     */
    SocketClientListener lookupSocketClientListener(int localPort) {
        LocalPort lPort = localPorts.get(localPort);
        if(lPort == null) {
            return null;
        }
        RemoteAddress remoteAddress = new RemoteAddress();
        return lPort.lookupSocketClientListener(remoteAddress);
    }
    
    /**
     * Holds the listeners for one local port, keyed by remote address; equality and hash use only
     * the port number.
     */
    private static class LocalPort {

        private int localPort;

        LocalPort(int localPort) {
            this.localPort = localPort;
        }

        Map<RemoteAddress, SocketClientListener> remoteAddressSocketClientListenerMap = new Hashtable<RemoteAddress, SocketClientListener>();

        SocketClientListener lookupSocketClientListener(RemoteAddress remoteAddress) {
            return remoteAddressSocketClientListenerMap.get(remoteAddress);
        }

        void registerSocketClientListener(RemoteAddress remoteAddress, SocketClientListener socketClientListener) {
            remoteAddressSocketClientListenerMap.put(remoteAddress, socketClientListener);
        }

        void unregisterSocketClientListener(RemoteAddress remoteAddress) {
            remoteAddressSocketClientListenerMap.remove(remoteAddress);
        }

        boolean hasRemoteAddress(RemoteAddress remoteAddress) {
            return remoteAddressSocketClientListenerMap.containsKey(remoteAddress);
        }

        boolean hasAnyListeners() {
            return !remoteAddressSocketClientListenerMap.isEmpty();
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof LocalPort)) {
                return false;
            }
            LocalPort lPort = (LocalPort) obj;
            return (lPort.localPort == this.localPort);
        }

        @Override
        public int hashCode() {
            return this.localPort;

        }
    }

    /**
     * Map key combining host and port; equals ignores host case and hashCode lowercases the host
     * to stay consistent with it, so "Dev1:80" and "dev1:80" hash and compare alike.
     */
    private static class RemoteAddress {
        private String remoteHost = NO_REMOTE_HOST_DEFINED;
        private int  remotePort = NO_REMOTE_PORT_DEFINED;
        RemoteAddress(String remoteHost, int remotePort) {
            this.remoteHost = remoteHost;
            this.remotePort = remotePort;
        }
        RemoteAddress(String remoteHost) {
            this(remoteHost,  NO_REMOTE_PORT_DEFINED);
        }
        RemoteAddress() {
            this(NO_REMOTE_HOST_DEFINED, NO_REMOTE_PORT_DEFINED);
        }
        
        /**
         * Changes the key in place, which lookup does only to its own unstored key; changing a key
         * already stored in a map would leave it in the wrong hash bucket.
         */
        void  clearPort() {
            this.remotePort = NO_REMOTE_PORT_DEFINED;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof RemoteAddress)) {
                return false;
            }
            RemoteAddress rAddress = (RemoteAddress)obj;
            return (rAddress.remoteHost.equalsIgnoreCase(
                this.remoteHost)  && rAddress.remotePort   == this.remotePort );

        }

        @Override
        public int hashCode() {           
            return (this.remoteHost.toLowerCase()+":"+this.remotePort).hashCode();
        }
    }

}
