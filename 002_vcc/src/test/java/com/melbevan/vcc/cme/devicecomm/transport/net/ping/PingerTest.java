package com.melbevan.vcc.cme.devicecomm.transport.net.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The pinger against this machine's loopback address.
 */
public class PingerTest {

    private static final String LOOPBACK = "127.0.0.1";

    private static Pinger pinger(PingCallback callback) {
        Pinger pinger = new Pinger();
        pinger.setRemoteHost(LOOPBACK);
        // A 2000 ms ping timeout and 50 ms sleep let two results arrive well inside the 5 second
        // polls.
        pinger.setPingTimeOutMilliSeconds(2000);
        pinger.setSleepMilliSeconds(50);
        pinger.setPingCallback(callback);
        return pinger;
    }

    @Test
    public void pingsTheHostUntilClosed() throws Exception {
        final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
        Pinger pinger = pinger(new PingCallback() {
            public void pingSucceeded(String remoteAddress) {
                results.add("succeeded " + remoteAddress);
            }

            public void pingFailed(String remoteAddress) {
                results.add("failed " + remoteAddress);
            }
        });
        pinger.open();
        try {
            assertEquals("succeeded 127.0.0.1", results.poll(5, TimeUnit.SECONDS));
            assertEquals("succeeded 127.0.0.1", results.poll(5, TimeUnit.SECONDS));
        } finally {
            pinger.close();
        }
        // Lets a ping already under way report before clearing. Any result after that came from
        // pinging after close.
        Thread.sleep(300);
        results.clear();
        assertNull(results.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aCallbackErrorIsReportedAsFailureAndStopsPinging() throws Exception {
        final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
        Pinger pinger = pinger(new PingCallback() {
            public void pingSucceeded(String remoteAddress) {
                // The pinger turns this exception into pingFailed and then stops, as the asserts
                // below check.
                throw new IllegalStateException("callback broken");
            }

            public void pingFailed(String remoteAddress) {
                results.add("failed " + remoteAddress);
            }
        });
        pinger.open();
        try {
            assertEquals("failed 127.0.0.1", results.poll(5, TimeUnit.SECONDS));
            // Ten times the sleep interval with no callback shows pinging stopped.
            assertNull(results.poll(500, TimeUnit.MILLISECONDS));
        } finally {
            pinger.close();
        }
    }
}
