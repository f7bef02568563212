package com.melbevan.vcc.cme.devicecomm.transport.vcom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Hands out one VcomServerHolder per configured port in round-robin order, creating them lazily on
 * first use.
 */
public class VCOMServerProvider {

    private String serverHostName;
    private String serverPort;

    private boolean trace = false;

    private List<VcomServerHolder> servers;
    private Iterator<VcomServerHolder> serverIter;

    /**
     * Configure serverhost-name for VCOM-service.
     * @param host od vcom-server
     */
    public void setServerHostName(String host) {
        this.serverHostName = host;
    }

    /**
     * Configure server-ports for VCOM-service.
     * @param port on vcom-server, comma separated if more than one port
     */
    public void setServerPort(String port) {
        this.serverPort = port;
    }

    /**
     * Returns a VcomServerHolder instance from the list of VcomServerHolder instance.
     * Instances are rotated around till there when last instance in the list is returned
     * for the first instance in the list will be returned out etc, etc.
     * @return VcomServerHolder instance in round robin fashion.
     */
    public synchronized VcomServerHolder provideVcomServer() throws IOException {
        // Host, port and trace are read only once, at first call; later setter calls have no
        // effect until destroy.
        if (servers == null) {
            initialize();
        }
        // Wraps to the start when the end is reached, e.g. ports "1,2" give 1, 2, 1, 2. An empty
        // port list makes next throw NoSuchElementException.
        if (!serverIter.hasNext()) {
            serverIter = servers.iterator();
        }
        return serverIter.next();
    }

    private synchronized void initialize() throws IOException {
        if (servers != null) {
            return;
        }

        servers = new ArrayList<VcomServerHolder>();

        // Create VcomServerHolder for each vcom-port
        VcomServerHolder server;
        for (String serverPort : getServerPortIterator()) {
            // A non-numeric token throws NumberFormatException, leaving servers non-null but
            // partly filled.
            server = new VcomServerHolder(this.serverHostName, Integer.parseInt(serverPort), this.trace);
            servers.add(server);
        } // for
        serverIter = servers.iterator();
    }

    private List<String> getServerPortIterator() {
        // Splits on commas and trims, so "1, 2" yields "1" and "2"; empty tokens between commas
        // are skipped.
        StringTokenizer stringTokenizer = new StringTokenizer(serverPort, ",");
        List<String> serverPorts = new ArrayList<String>();
        while (stringTokenizer.hasMoreTokens()) {
            serverPorts.add(stringTokenizer.nextToken().trim());
        }
        return serverPorts;
    }

    /**
     * Release all opened vcom-servers.
     */
    public void destroy() {
        // Throws NullPointerException if called before any server was provided. Not synchronized
        // with provideVcomServer.
        for (VcomServerHolder server : servers) {
            if (server != null) {
                server.disconnectVcomServer();
            }
        }
        // The next provideVcomServer call rebuilds the list from current settings.
        servers = null;
    }
}
