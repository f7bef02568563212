package com.melbevan.vcc.cme.devicecomm.transport.datagram.server;

import java.net.DatagramPacket;

/**
 * Interface that is implemented by any clients implementing UDP datagram-server functionality.
 */

public interface DatagramPacketReceiver {

    /**
     * Method is invoked when a datagram is received by server.
     *
     * @param datagramPacket the received packet.
     */
    void receiveDatagramPacket(DatagramPacket datagramPacket);
}
