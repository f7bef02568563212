package com.melbevan.vcc.cme.devicecomm.transport.datagram;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.transport.datagram.client.messaging.DatagramClient;
import com.melbevan.vcc.cme.devicecomm.transport.datagram.server.DatagramPacketReceiver;
import com.melbevan.vcc.cme.devicecomm.transport.datagram.server.DatagramServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The UDP client to a datagram server on loopback: the server gets each datagram with its sender
 * and answers it, and the answer reaches the client's receiving sink.
 */
public class DatagramTransportTest {

    private static final String LOOPBACK = "127.0.0.1";

    @Test
    public void clientDatagramsReachTheServerAndItsAnswersTheClient() throws Exception {
        // Port 0 lets the system choose a free port. The probe is closed so the server can bind
        // that port, which another process could take in between.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName(LOOPBACK));
        int port = probe.getLocalPort();
        probe.close();

        final BlockingQueue<String> atServer = new LinkedBlockingQueue<String>();
        final DatagramServer server = new DatagramServer();
        server.setLocalHost(LOOPBACK);
        server.setLocalPort(port);
        server.setDatagramPacketReceiver(new DatagramPacketReceiver() {
            public void receiveDatagramPacket(DatagramPacket packet) {
                // getData returns the whole receive buffer, so offset and length bound this
                // datagram.
                String text = new String(packet.getData(), packet.getOffset(), packet.getLength());
                atServer.add(text);
                try {
                    // The answer goes to the datagram's own address and port, the client's socket.
                    // A send error is queued so the client-side poll fails showing it.
                    server.send(packet.getAddress().getHostAddress(), packet.getPort(), ("ACK " + text).getBytes());
                } catch (IOException e) {
                    atServer.add(e.toString());
                }
            }
        });
        server.open();

        final BlockingQueue<String> atClient = new LinkedBlockingQueue<String>();
        DatagramClient client = new DatagramClient();
        client.setRemoteHost(LOOPBACK);
        client.setRemotePort(port);
        client.setReceivingSink(new Sink() {
            public void write(byte[] data) throws IOException {
                write(data, 0, data.length);
            }

            public void write(byte[] data, int off, int len) throws IOException {
                atClient.add(new String(data, off, len));
            }
        });
        client.open();
        try {
            client.write("one".getBytes());
            // Offset 1 and length 3 send "two".
            client.write("-two-".getBytes(), 1, 3);
            // Order on loopback is assumed; UDP itself does not promise it.
            assertEquals("one", atServer.poll(5, TimeUnit.SECONDS));
            assertEquals("two", atServer.poll(5, TimeUnit.SECONDS));
            assertEquals("ACK one", atClient.poll(5, TimeUnit.SECONDS));
            assertEquals("ACK two", atClient.poll(5, TimeUnit.SECONDS));
        } finally {
            client.close();
            server.close();
        }
    }
}
