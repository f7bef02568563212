/*
 * Stand-in for the VCOM message bus client (an outside product that cannot be had here): a
 * connection to a VCOM server, here the stand-in relay VcomRelay reached over TCP (loopback).
 * Every call is one short exchange on its own socket, so blocking calls (waiting for a
 * distribution or a conversation message) do not hold up others; close() ends those in progress.
 */
package com.vcom.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VcomServer {

    private final String host;
    private final int port;
    private boolean trace;
    private volatile boolean connected;
    private final Set<Socket> openSockets = new HashSet<Socket>();
    /** received distributions not released yet; rolled back on disconnect */
    private final List<VcomDistribution> reserved = new ArrayList<VcomDistribution>();

    public VcomServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setTrace(boolean trace) {
        this.trace = trace;
    }

    /** Connects to the server; true if it answers. */
    public boolean consrv() {
        Exchange exchange = null;
        try {
            exchange = open("PING");
            connected = exchange.in.readInt() == VcomConstants.RC_OK;
        } catch (IOException e) {
            connected = false;
        } finally {
            done(exchange);
        }
        return connected;
    }

    /** Disconnects; distributions received and not released are rolled back. */
    public void discsrv() {
        List<VcomDistribution> open;
        synchronized (reserved) {
            open = new ArrayList<VcomDistribution>(reserved);
        }
        for (VcomDistribution distribution : open) {
            distribution.setRValue(-1);
            distribution.dsrlse();
        }
        connected = false;
    }

    /** Closes the connection, ending the calls still waiting for an answer. */
    public void close() {
        if (connected) {
            discsrv();
        }
        synchronized (openSockets) {
            for (Socket socket : openSockets) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
            openSockets.clear();
        }
    }

    public VcomDistribution newVcomDistribution() {
        return new VcomDistribution(this);
    }

    public VcomConversation newVcomConversation() {
        return new VcomConversation(this);
    }

    boolean isConnected() {
        return connected;
    }

    void reserved(VcomDistribution distribution, boolean open) {
        synchronized (reserved) {
            if (open) {
                reserved.add(distribution);
            } else {
                reserved.remove(distribution);
            }
        }
    }

    /** One call to the relay: the command is written, the answer is read from in. */
    final class Exchange {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Exchange(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(socket.getInputStream());
            this.out = new DataOutputStream(socket.getOutputStream());
        }
    }

    Exchange open(String command) throws IOException {
        Socket socket = new Socket(host, port);
        synchronized (openSockets) {
            openSockets.add(socket);
        }
        Exchange exchange = new Exchange(socket);
        exchange.out.writeUTF(command);
        if (trace) {
            System.out.println("VCOM " + host + ":" + port + " <- " + command);
        }
        return exchange;
    }

    void done(Exchange exchange) {
        if (exchange != null) {
            synchronized (openSockets) {
                openSockets.remove(exchange.socket);
            }
            try {
                exchange.socket.close();
            } catch (IOException ignored) {
                // done with it
            }
        }
    }

    static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
        out.writeInt(data.length);
        out.write(data);
    }

    static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }
}
