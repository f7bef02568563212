package com.melbevan.vcc.cme.devicecomm.protocol.rfc1006;

/**
 * Represents the RFC-1006 Protocol.
 */

public class RFC1006Protocol {

}
