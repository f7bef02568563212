package com.melbevan.vcc.cme.devicecomm.transport.vcom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.VCOMConversationClient;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.VCOMConversationServer;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.StatusHolder;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.VCOMMessageReceiver;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.VCOMMessageSender;
import com.vcom.client.VcomRelay;
import com.vcom.client.VcomServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * VCOM distributions and conversations between 002's senders and receivers, through the VCOM
 * stand-in server on loopback.
 */
public class VcomTransportTest {

    private static final String LOOPBACK = "127.0.0.1";

    private VcomRelay relay;

    @Before
    public void startRelay() throws IOException {
        relay = VcomRelay.start(0);
    }

    @After
    public void stopRelay() {
        relay.stop();
    }

    @Test
    public void distributionsReachTheReceiverOfTheExpediterInOrder() throws Exception {
        final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        VCOMMessageReceiver receiver = new VCOMMessageReceiver();
        receiver.setServerHostName(LOOPBACK);
        receiver.setServerPort(relay.getPort());
        receiver.setExpediterName("EIE-IN");
        receiver.setReceivingSink(new Sink() {
            public void write(byte[] data) throws IOException {
                write(data, 0, data.length);
            }

            public void write(byte[] data, int off, int len) throws IOException {
                received.add(new String(data, off, len, "ISO-8859-1"));
            }
        });
        VCOMMessageSender sender = new VCOMMessageSender();
        sender.setServerHostName(LOOPBACK);
        sender.setServerPort(relay.getPort());
        sender.setPartnerName("EIE-IN");
        sender.setSenderTag("test");
        // sent before the receiver starts: the distribution waits at the expediter
        sender.open();
        sender.write("first".getBytes("ISO-8859-1"));
        receiver.open();
        try {
            byte[] big = new byte[25000];
            Arrays.fill(big, (byte) 'x');
            sender.write(big);
            assertEquals("first", received.poll(5, TimeUnit.SECONDS));
            // a message longer than one record arrives whole
            assertEquals(new String(big, "ISO-8859-1"), received.poll(5, TimeUnit.SECONDS));
            assertNull(received.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            sender.close();
            receiver.close();
        }
    }

    @Test
    public void aReceiverThatCannotGetItsServerRetriesAfterTheWaitAndGivesUp() throws Exception {
        final Thread opener = Thread.currentThread();
        final VcomServerHolder holder = new VcomServerHolder(LOOPBACK, relay.getPort(), false) {
            public VcomServer getVcomServer() {
                // the server is there for the open, and gone for the listener
                if (Thread.currentThread() != opener) {
                    throw new IllegalStateException("vcom server gone");
                }
                return super.getVcomServer();
            }
        };
        final CountDownLatch gaveUp = new CountDownLatch(1);
        VCOMMessageReceiver receiver = new VCOMMessageReceiver();
        receiver.setServerProvider(new VCOMServerProvider() {
            public synchronized VcomServerHolder provideVcomServer() {
                return holder;
            }
        });
        receiver.setExpediterName("EIE-IN");
        receiver.setRestartTrialsOnError(1);
        receiver.setSecsBetweenRestartTrials(1);
        receiver.setStatusCallback(new StatusHolder() {
            public void openFailure(String reason) {
                gaveUp.countDown();
            }
        });
        long started = System.currentTimeMillis();
        receiver.open();
        try {
            assertTrue("the receiver never gave up", gaveUp.await(5, TimeUnit.SECONDS));
            assertTrue("no wait before the retry", System.currentTimeMillis() - started >= 1000);
        } finally {
            receiver.close();
            holder.disconnectVcomServer();
        }
    }

    @Test
    public void conversationCarriesMessagesBothWaysUntilTheClientReleasesIt() throws Exception {
        VCOMConversationServer server = conversationServer();
        VCOMConversationClient client = conversationClient();
        // the client opens and sends before the server takes the conversation up
        client.open();
        try {
            client.write("question".getBytes("ISO-8859-1"));
            server.open();
            byte[] buffer = new byte[64];
            int read = server.read(buffer);
            assertEquals("question", new String(buffer, 0, read, "ISO-8859-1"));

            server.write("answer".getBytes("ISO-8859-1"));
            read = client.read(buffer);
            assertEquals("answer", new String(buffer, 0, read, "ISO-8859-1"));

            // released by the client, the conversation ends for the server
            client.close();
            assertEquals(-1, server.read(buffer));
        } finally {
            client.close();
            server.close();
        }
    }

    @Test(timeout = 10000)
    public void aConversationMessageLongerThanThePipeBufferIsReadInPieces() throws Exception {
        VCOMConversationServer server = conversationServer();
        VCOMConversationClient client = conversationClient();
        client.open();
        try {
            byte[] big = new byte[3000];
            Arrays.fill(big, (byte) 'y');
            client.write(big);
            server.open();
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            // a read asks for a new message while fewer than len bytes are buffered, so len divides
            // the message
            byte[] buffer = new byte[1000];
            while (received.size() < big.length) {
                int read = server.read(buffer);
                assertTrue("end of conversation before the whole message", read > 0);
                received.write(buffer, 0, read);
            }
            assertArrayEquals(big, received.toByteArray());
        } finally {
            client.close();
            server.close();
        }
    }

    private VCOMConversationServer conversationServer() {
        VCOMConversationServer server = new VCOMConversationServer();
        server.setServerHostName(LOOPBACK);
        server.setServerPort(relay.getPort());
        server.setExpediterName("EIE-CONV");
        server.setTimeOutConnect(10);
        return server;
    }

    private VCOMConversationClient conversationClient() {
        VCOMConversationClient client = new VCOMConversationClient();
        client.setServerHostName(LOOPBACK);
        client.setServerPort(relay.getPort());
        client.setPartnerName("EIE-CONV");
        client.setTimeOutConnect(10);
        return client;
    }
}
