/*
 * Stand-in for the VCOM message bus client (an outside product that cannot be had here): a
 * conversation, i.e. a two-way exchange of messages between a client that opens it to a partner
 * name (cscons) and a server that takes it up under that name (csconr), carried by the relay
 * VcomRelay. Messages the client sends before the server takes the conversation wait for it.
 */
package com.vcom.client;

import java.io.IOException;

public class VcomConversation {

    private final VcomServer server;
    private int returnCode = VcomConstants.RC_OK;
    private int timeOutConnect = -1;
    private int timeOutReceive = 0;
    private String senderTag = "";
    private String conversationId;
    private String side;
    private String data;

    VcomConversation(VcomServer server) {
        this.server = server;
    }

    /** Opens a conversation to partnerName; the partner takes it up with csconr. */
    public boolean cscons(String partnerName) {
        return connect("CSCONS", partnerName, "A");
    }

    /** Takes up the next conversation opened to expediterName, waiting timeOutConnect seconds. */
    public boolean csconr(String expediterName) {
        return connect("CSCONR", expediterName, "B");
    }

    private boolean connect(String command, String name, String mySide) {
        if (!server.isConnected()) {
            return fail(VcomConstants.RC_NOT_CONNECTED);
        }
        VcomServer.Exchange exchange = null;
        try {
            exchange = server.open(command);
            exchange.out.writeUTF(name);
            exchange.out.writeInt(timeOutConnect);
            returnCode = exchange.in.readInt();
            if (returnCode == VcomConstants.RC_OK) {
                conversationId = exchange.in.readUTF();
                side = mySide;
            }
        } catch (IOException e) {
            returnCode = VcomConstants.RC_NOT_CONNECTED;
        } finally {
            server.done(exchange);
        }
        return returnCode == VcomConstants.RC_OK;
    }

    public boolean cssend(byte[] bytes, int off, int len) {
        byte[] message = new byte[len];
        System.arraycopy(bytes, off, message, 0, len);
        return call("CSSEND", message);
    }

    /** Receives the next message (see getData), waiting timeOutReceive seconds (0: until one comes). */
    public boolean csrecv() {
        return call("CSRECV", null);
    }

    public boolean csrlse() {
        return call("CSRLSE", null);
    }

    private boolean call(String command, byte[] message) {
        if (conversationId == null) {
            return fail(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
        }
        VcomServer.Exchange exchange = null;
        try {
            exchange = server.open(command);
            exchange.out.writeUTF(conversationId);
            exchange.out.writeUTF(side);
            if (message != null) {
                VcomServer.writeBytes(exchange.out, message);
            }
            if ("CSRECV".equals(command)) {
                exchange.out.writeInt(timeOutReceive);
            }
            returnCode = exchange.in.readInt();
            if (returnCode == VcomConstants.RC_OK && "CSRECV".equals(command)) {
                data = new String(VcomServer.readBytes(exchange.in));
            }
        } catch (IOException e) {
            returnCode = VcomConstants.RC_NOT_CONNECTED;
        } finally {
            server.done(exchange);
        }
        return returnCode == VcomConstants.RC_OK;
    }

    private boolean fail(int rc) {
        returnCode = rc;
        return false;
    }

    public String getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public void setTimeOutConnect(int seconds) {
        this.timeOutConnect = seconds;
    }

    public void setTimeOutReceive(int seconds) {
        this.timeOutReceive = seconds;
    }
}
