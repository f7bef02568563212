package com.melbevan.vcc.cme.devicecomm.transport.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.devicecomm.core.common.PullSourcePushSinkChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging.DuplicatedSocketDefinitionException;
import com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging.RegistrationException;
import com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging.SocketServerDeviceDriverRegistry;
import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation.InjectedConversationSocketClient;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketClientListener;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * TCP server and client on loopback, in the messaging and the conversation flavour.
 */
public class SocketTransportTest {

    private static final String LOOPBACK = "127.0.0.1";

    /** Collects everything written to it; TCP may deliver one write in several pieces. */
    static class CollectingSink implements Sink {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public synchronized void write(byte[] data) throws IOException {
            write(data, 0, data.length);
        }

        public synchronized void write(byte[] data, int off, int len) throws IOException {
            bytes.write(data, off, len);
            notifyAll();
        }

        synchronized byte[] await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (bytes.size() < count && System.currentTimeMillis() < end) {
                wait(50);
            }
            return bytes.toByteArray();
        }
    }

    private static int freePort() throws IOException {
        ServerSocket s = new ServerSocket(0);
        try {
            return s.getLocalPort();
        } finally {
            s.close();
        }
    }

    private static SocketClient messagingClient(int port, Sink receivingSink) throws IOException {
        SocketClient client = new SocketClient();
        client.setRemoteHost(LOOPBACK);
        client.setRemotePort(port);
        client.setReceivingSink(receivingSink);
        client.setWaitForPullEngineStartTimeMilliSecs(20);
        client.open();
        return client;
    }

    @Test
    public void messagingServerAndClientCarryBytesBothWays() throws Exception {
        int port = freePort();
        final CollectingSink serverSink = new CollectingSink();
        final BlockingQueue<SocketClient> accepted = new ArrayBlockingQueue<SocketClient>(1);
        SocketServer server = new SocketServer();
        server.setPort(port);
        server.setSocketClientListener(new SocketClientListener() {
            public void socketClientConnected(SocketClient socketClient) {
                socketClient.setReceivingSink(serverSink);
                accepted.add(socketClient);
            }
        });
        server.open();
        CollectingSink clientSink = new CollectingSink();
        SocketClient client = messagingClient(port, clientSink);
        try {
            client.write("ping".getBytes("US-ASCII"));
            assertArrayEquals("ping".getBytes("US-ASCII"), serverSink.await(4));

            SocketClient serverSide = accepted.poll(5, TimeUnit.SECONDS);
            assertNotNull(serverSide);
            assertEquals(LOOPBACK, serverSide.getRemoteAddress());
            serverSide.write("pong".getBytes("US-ASCII"), 0, 4);
            assertArrayEquals("pong".getBytes("US-ASCII"), clientSink.await(4));
        } finally {
            client.close();
            server.close();
        }
    }

    @Test
    public void conversationServerAndClientCarryBytesToASink() throws Exception {
        int port = freePort();
        final CollectingSink serverSink = new CollectingSink();
        final BlockingQueue<PullSourcePushSinkChannel> pullers = new ArrayBlockingQueue<PullSourcePushSinkChannel>(1);
        com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation.SocketServer server =
            new com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation.SocketServer();
        server.setPort(port);
        server.setSocketListener(new com.melbevan.vcc.cme.devicecomm.transport.socket.server.conversation.SocketClientListener() {
            public void socketClientConnected(com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient socketClient) {
                PullSourcePushSinkChannel puller = new PullSourcePushSinkChannel();
                puller.setPullSource(socketClient);
                puller.setPushSink(serverSink);
                try {
                    puller.open();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                pullers.add(puller);
            }
        });
        server.open();
        com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient client =
            new com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient();
        client.setRemoteHost(LOOPBACK);
        client.setRemotePort(port);
        client.open();
        try {
            byte[] frame = {0x02, 'A', 'B', 0x03};
            client.write(frame);
            assertArrayEquals(frame, serverSink.await(frame.length));
        } finally {
            client.close();
            server.close();
            PullSourcePushSinkChannel puller = pullers.poll(1, TimeUnit.SECONDS);
            if (puller != null) {
                puller.close();
            }
        }
    }

    @Test
    public void conversationClientReportsPeerCloseAndRefusesUseWhenClosed() throws Exception {
        ServerSocket peer = new ServerSocket(0);
        com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient client =
            new com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient();
        client.setRemoteHost(LOOPBACK);
        client.setRemotePort(peer.getLocalPort());
        try {
            client.write(new byte[] {1});
            fail("write before open must fail");
        } catch (IOException expected) {
        }
        client.open();
        peer.accept().close();
        try {
            client.read(new byte[8]);
            fail("end of stream must be reported as IOException");
        } catch (IOException expected) {
            assertEquals("Socket is closed", expected.getMessage());
        } finally {
            client.close();
            peer.close();
        }
    }

    @Test
    public void conversationClientStaysClosedWhenTheConnectFails() throws Exception {
        com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient client =
            new com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient();
        client.setRemoteHost(LOOPBACK);
        client.setRemotePort(freePort());
        try {
            client.open();
            fail("nobody listens on the port");
        } catch (IOException expected) {
        }
        assertNull(client.getRemoteAddress());
        try {
            client.write(new byte[] {1});
            fail("write after a failed open must fail");
        } catch (IOException expected) {
        }
        client.close();
    }

    @Test
    public void injectedConversationClientStaysClosedWhenItHasNoSocket() throws Exception {
        InjectedConversationSocketClient client = new InjectedConversationSocketClient();
        try {
            client.open();
            fail("there is no socket to open");
        } catch (IOException expected) {
        }
        try {
            client.write(new byte[] {1});
            fail("write after a failed open must fail");
        } catch (IOException expected) {
        }
    }

    @Test
    public void registryRoutesClientsToTheirListenerAndRefusesDuplicates() throws Exception {
        int port = freePort();
        final BlockingQueue<SocketClient> routed = new ArrayBlockingQueue<SocketClient>(2);
        final CollectingSink sink = new CollectingSink();
        SocketServerDeviceDriverRegistry registry = new SocketServerDeviceDriverRegistry();
        SocketClientListener listener = new SocketClientListener() {
            public void socketClientConnected(SocketClient socketClient) {
                socketClient.setReceivingSink(sink);
                routed.add(socketClient);
            }
        };
        registry.registerSocketClientListener(listener, port, LOOPBACK);
        try {
            registry.registerSocketClientListener(listener, port, LOOPBACK);
            fail("a second listener for the same remote host must be refused");
        } catch (DuplicatedSocketDefinitionException expected) {
        }
        SocketClient client = messagingClient(port, new CollectingSink());
        try {
            client.write("data".getBytes("US-ASCII"));
            assertNotNull(routed.poll(5, TimeUnit.SECONDS));
            assertArrayEquals("data".getBytes("US-ASCII"), sink.await(4));
        } finally {
            client.close();
            registry.unregisterSocketClientListener(port, LOOPBACK);
        }
        // the last listener gone, the port's server is closed and the port can be bound again
        ServerSocket again = new ServerSocket(port);
        again.close();
    }

    @Test
    public void registryFailsWhenThePortIsTaken() throws Exception {
        ServerSocket taken = new ServerSocket(0);
        try {
            new SocketServerDeviceDriverRegistry().registerSocketClientListener(new SocketClientListener() {
                public void socketClientConnected(SocketClient socketClient) {
                }
            }, taken.getLocalPort());
            fail("opening the server on a taken port must fail");
        } catch (RegistrationException expected) {
            assertTrue(expected.getCause() instanceof IOException);
        } finally {
            taken.close();
        }
    }
}
