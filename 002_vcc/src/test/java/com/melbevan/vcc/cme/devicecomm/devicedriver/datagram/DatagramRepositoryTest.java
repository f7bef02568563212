package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The datagram server behind {@link DatagramRepository}, on loopback: packets are routed to the sink
 * registered for the sender's address, and the write-back sink answers the sender.
 */
public class DatagramRepositoryTest {

    private static final String LOOPBACK = "127.0.0.1";

    /** Keeps a copy of each packet, as the server reuses its receive buffer. */
    static class QueueSink implements Sink {
        final BlockingQueue<byte[]> packets = new LinkedBlockingQueue<byte[]>();

        public void write(byte[] data) throws IOException {
            write(data, 0, data.length);
        }

        public void write(byte[] data, int off, int len) throws IOException {
            packets.add(Arrays.copyOfRange(data, off, off + len));
        }

        byte[] next() throws InterruptedException {
            return packets.poll(2, TimeUnit.SECONDS);
        }

        byte[] none() throws InterruptedException {
            return packets.poll(200, TimeUnit.MILLISECONDS);
        }
    }

    private DatagramRepository repository;
    private int localPort;
    private DatagramSocket peerA;
    private DatagramSocket peerB;

    @Before
    public void setUp() throws Exception {
        repository = new DatagramRepository();
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName(LOOPBACK));
        localPort = probe.getLocalPort();
        probe.close();
        peerA = new DatagramSocket(0, InetAddress.getByName(LOOPBACK));
        peerB = new DatagramSocket(0, InetAddress.getByName(LOOPBACK));
        peerA.setSoTimeout(2000);
        peerB.setSoTimeout(2000);
    }

    @After
    public void tearDown() {
        peerA.close();
        peerB.close();
    }

    private void send(DatagramSocket from, String text) throws IOException {
        byte[] data = text.getBytes("US-ASCII");
        from.send(new DatagramPacket(data, data.length, new InetSocketAddress(LOOPBACK, localPort)));
    }

    private static String receive(DatagramSocket at) throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        at.receive(packet);
        return new String(packet.getData(), 0, packet.getLength(), "US-ASCII");
    }

    @Test
    public void routesByRemotePortThenByHostAndAnswersTheLastSender() throws Exception {
        QueueSink portSink = new QueueSink();
        QueueSink hostSink = new QueueSink();
        repository.registerDatagramSink(portSink, LOOPBACK, localPort, LOOPBACK, peerA.getLocalPort());
        Sink writeBack = repository.registerDatagramSink(hostSink, LOOPBACK, localPort, LOOPBACK);
        try {
            send(peerA, "from-a");
            assertArrayEquals("from-a".getBytes("US-ASCII"), portSink.next());
            assertNull(hostSink.none());

            // any other port of the host falls back to the host-wide sink, whose port is captured
            send(peerB, "from-b");
            assertArrayEquals("from-b".getBytes("US-ASCII"), hostSink.next());
            assertNull(portSink.none());

            writeBack.write("reply".getBytes("US-ASCII"));
            assertEquals("reply", receive(peerB));
        } finally {
            repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK, peerA.getLocalPort());
            repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK);
        }
    }

    @Test
    public void packetsFromAnUnregisteredSenderAreDropped() throws Exception {
        QueueSink portSink = new QueueSink();
        repository.registerDatagramSink(portSink, LOOPBACK, localPort, LOOPBACK, peerA.getLocalPort());
        try {
            send(peerB, "stray");
            send(peerA, "wanted");
            assertArrayEquals("wanted".getBytes("US-ASCII"), portSink.next());
            assertNull(portSink.none());
        } finally {
            repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK, peerA.getLocalPort());
        }
    }

    @Test
    public void registrationRulesAndShutdownOfTheLastServer() throws Exception {
        QueueSink sink = new QueueSink();
        repository.registerDatagramSink(sink, LOOPBACK, localPort, LOOPBACK);
        try {
            repository.registerDatagramSink(new QueueSink(), LOOPBACK, localPort, LOOPBACK);
            fail("the same remote address twice must be refused");
        } catch (DuplicatedDatagramDefinitionException expected) {
        }
        repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK);
        try {
            repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK);
            fail("unregistering twice must be refused");
        } catch (MissingDatagramDefinitionException expected) {
        }
        // the last sink gone, the server has released the port
        new DatagramSocket(localPort, InetAddress.getByName(LOOPBACK)).close();
    }

    @Test
    public void aServerThatFailedToOpenIsOpenedByTheNextRegistration() throws Exception {
        DatagramSocket holder = new DatagramSocket(localPort, InetAddress.getByName(LOOPBACK));
        try {
            repository.registerDatagramSink(new QueueSink(), LOOPBACK, localPort, LOOPBACK);
            fail("the port is in use");
        } catch (IOException expected) {
        } finally {
            holder.close();
        }
        QueueSink sink = new QueueSink();
        repository.registerDatagramSink(sink, LOOPBACK, localPort, LOOPBACK);
        try {
            send(peerA, "after-retry");
            assertArrayEquals("after-retry".getBytes("US-ASCII"), sink.next());
        } finally {
            repository.unregisterDatagramSink(LOOPBACK, localPort, LOOPBACK);
        }
    }
}
