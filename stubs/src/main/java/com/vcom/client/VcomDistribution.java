/*
 * Stand-in for the VCOM message bus client (an outside product that cannot be had here): a
 * distribution, i.e. a message of one or more records queued at a named expediter of the relay.
 * A sender connects to the partner (dscons), sends records (dssend) and releases (dsrlse) to
 * deliver them; a receiver reserves the next distribution of an expediter (dsconr), reads its
 * records (dsrecv) and releases it as accepted (R-value 1), rolled back (-1) or held (-2).
 */
package com.vcom.client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VcomDistribution {

    private final VcomServer server;
    private int returnCode = VcomConstants.RC_OK;
    private int rValue = 1;
    private int timeOutConnect = -1;
    private int timeOutExpire = -1;
    private String senderTag = "";
    private String distributionId;
    /** the partner a sent distribution goes to, or the expediter a received one came from */
    private String expediter;
    private boolean receiving;
    private boolean open;
    private final List<byte[]> records = new ArrayList<byte[]>();
    private int nextRecord;
    private byte[] current;

    VcomDistribution(VcomServer server) {
        this.server = server;
    }

    /** Connects for sending to the partner (an expediter name). */
    public boolean dscons(String partnerName) {
        if (!server.isConnected()) {
            return fail(VcomConstants.RC_NOT_CONNECTED);
        }
        VcomServer.Exchange exchange = null;
        try {
            exchange = server.open("DSCONS");
            returnCode = exchange.in.readInt();
            if (returnCode == VcomConstants.RC_OK) {
                distributionId = exchange.in.readUTF();
                expediter = partnerName;
                receiving = false;
                open = true;
                records.clear();
            }
        } catch (IOException e) {
            returnCode = VcomConstants.RC_NOT_CONNECTED;
        } finally {
            server.done(exchange);
        }
        return returnCode == VcomConstants.RC_OK;
    }

    public boolean dssend(byte[] data) {
        if (!open || receiving) {
            return fail(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
        }
        if (!server.isConnected()) {
            return fail(VcomConstants.RC_NOT_CONNECTED);
        }
        records.add(data.clone());
        returnCode = VcomConstants.RC_OK;
        return true;
    }

    public boolean dssend(String data) {
        return dssend(data.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Reserves the next distribution of the expediter, waiting timeOutConnect seconds (-1: until
     * one comes; 0: not at all).
     */
    public boolean dsconr(String expediterName) {
        if (!server.isConnected()) {
            return fail(VcomConstants.RC_NOT_CONNECTED);
        }
        VcomServer.Exchange exchange = null;
        try {
            exchange = server.open("DSCONR");
            exchange.out.writeUTF(expediterName);
            exchange.out.writeInt(timeOutConnect);
            returnCode = exchange.in.readInt();
            if (returnCode == VcomConstants.RC_OK) {
                distributionId = exchange.in.readUTF();
                senderTag = exchange.in.readUTF();
                records.clear();
                int count = exchange.in.readInt();
                for (int i = 0; i < count; i++) {
                    records.add(VcomServer.readBytes(exchange.in));
                }
                exchange.out.writeBoolean(true);
                expediter = expediterName;
                receiving = true;
                open = true;
                nextRecord = 0;
                rValue = 1;
                server.reserved(this, true);
            }
        } catch (IOException e) {
            returnCode = VcomConstants.RC_NOT_CONNECTED;
        } finally {
            server.done(exchange);
        }
        return returnCode == VcomConstants.RC_OK;
    }

    /** Moves to the next record; false with return code -45 after the last one. */
    public boolean dsrecv() {
        if (!open || !receiving) {
            return fail(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
        }
        if (nextRecord >= records.size()) {
            current = null;
            return fail(VcomConstants.RC_END_OF_DATA);
        }
        current = records.get(nextRecord++);
        returnCode = VcomConstants.RC_OK;
        return true;
    }

    public int getDataLength() {
        return current == null ? 0 : current.length;
    }

    public void getData(byte[] buffer) {
        System.arraycopy(current, 0, buffer, 0, current.length);
    }

    public byte[] getBytes() {
        return current.clone();
    }

    /** Releases the distribution with the current R-value. */
    public boolean dsrlse() {
        if (!open) {
            return fail(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
        }
        if (!receiving && rValue < 0) {
            // a sent distribution rolled back is simply not delivered
            open = false;
            returnCode = VcomConstants.RC_OK;
            return true;
        }
        VcomServer.Exchange exchange = null;
        try {
            if (receiving) {
                exchange = server.open("DSRLSE");
                exchange.out.writeUTF(expediter);
                exchange.out.writeUTF(distributionId);
                exchange.out.writeInt(rValue);
            } else {
                exchange = server.open("DSPUT");
                exchange.out.writeUTF(expediter);
                exchange.out.writeUTF(distributionId);
                exchange.out.writeUTF(senderTag == null ? "" : senderTag);
                exchange.out.writeInt(timeOutExpire);
                exchange.out.writeInt(records.size());
                for (byte[] record : records) {
                    VcomServer.writeBytes(exchange.out, record);
                }
            }
            returnCode = exchange.in.readInt();
        } catch (IOException e) {
            returnCode = VcomConstants.RC_NOT_CONNECTED;
        } finally {
            server.done(exchange);
        }
        if (returnCode == VcomConstants.RC_OK) {
            open = false;
            if (receiving) {
                server.reserved(this, false);
            }
        }
        return returnCode == VcomConstants.RC_OK;
    }

    private boolean fail(int rc) {
        returnCode = rc;
        return false;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getRValue() {
        return rValue;
    }

    public void setRValue(int rValue) {
        this.rValue = rValue;
    }

    public void setTimeOutConnect(int seconds) {
        this.timeOutConnect = seconds;
    }

    public void setTimeOutExpire(int seconds) {
        this.timeOutExpire = seconds;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public String getDistributionId() {
        return distributionId;
    }
}
