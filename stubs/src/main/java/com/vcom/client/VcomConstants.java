/*
 * Stand-in for the VCOM message bus client (an outside product that cannot be had here): the
 * return codes of the stand-in (see VcomRelay) and their texts.
 */
package com.vcom.client;

public final class VcomConstants {

    public static final int RC_OK = 0;
    public static final int RC_NOT_CONNECTED = -10;
    public static final int RC_TIMEOUT = -31;
    public static final int RC_CONVERSATION_RELEASED = -35;
    public static final int RC_NO_DISTRIBUTION = -41;
    public static final int RC_END_OF_DATA = -45;
    public static final int RC_UNKNOWN_DISTRIBUTION = -50;
    public static final int RC_PROTOCOL_ERROR = -99;

    private VcomConstants() {
    }

    public static String getRcText(int rc) {
        switch (rc) {
            case RC_OK: return "OK";
            case RC_NOT_CONNECTED: return "Not connected to the VCOM server";
            case RC_TIMEOUT: return "Time-out";
            case RC_CONVERSATION_RELEASED: return "Conversation released by the partner";
            case RC_NO_DISTRIBUTION: return "No distribution available";
            case RC_END_OF_DATA: return "No more data in the distribution";
            case RC_UNKNOWN_DISTRIBUTION: return "Unknown distribution or conversation";
            case RC_PROTOCOL_ERROR: return "Protocol error";
            default: return "Unknown return code";
        }
    }
}
