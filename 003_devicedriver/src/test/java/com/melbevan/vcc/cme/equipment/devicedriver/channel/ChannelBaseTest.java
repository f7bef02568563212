package com.melbevan.vcc.cme.equipment.devicedriver.channel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.cme.devicecomm.example.LineDeviceDriver;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Requests on an on-demand channel, which each request opens when closed and the last one closes.
 */
public class ChannelBaseTest {

    /** An on-demand channel whose device refuses a read while it is closed. */
    static class OnDemandChannel extends ChannelBase {
        volatile boolean deviceOpen;

        OnDemandChannel() throws Exception {
            super(onDemandConfig(), lineDriver());
            enable();
        }

        /** The example's driver, with the channel's context. */
        private static DeviceDriverBase lineDriver() throws Exception {
            DeviceDriverBase driver = new LineDeviceDriver(new DeviceDriverConfigVO("d1", "bc"));
            driver.getContextFactoryTemplate().createContextTemplate(new ContextConfigVO("ctx", "d1", "bc"));
            return driver;
        }

        private static ChannelConfigVO onDemandConfig() {
            ChannelConfigVO config = new ChannelConfigVO("ch1", "ctx", "bc");
            config.setType(Type.CLIENT_ONDEMAND);
            return config;
        }

        protected void read(DataPointConfigVO dataPoint, ReadResult result) {
            if (!deviceOpen) {
                throw new IllegalStateException("read on a closed device");
            }
        }

        protected void write(DataPointConfigVO dataPoint, SupportedDataType data, WriteResult result) {
        }

        protected void statusRequest(StatusResult result) {
        }

        protected void destroy() {
        }

        protected void open() {
            deviceOpen = true;
        }

        protected void close() {
            deviceOpen = false;
        }

        protected void enableDataPointEvents(DataPointConfigVO dataPoint) {
        }
    }

    static class Reader extends Thread {
        final ChannelBase channel;
        volatile Throwable failure;

        Reader(ChannelBase channel) {
            this.channel = channel;
        }

        public void run() {
            try {
                channel.readTemplate(new DataPointConfigVO("dp1", "ch1", "bc"));
            } catch (Throwable t) {
                failure = t;
            }
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the thread has ended or waits, for a lock or in the device. */
    private static void untilHeld(Thread thread) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (thread.isAlive() && thread.getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void twoReadsOnAClosedChannelOpenItOnce() throws Exception {
        final CountDownLatch opening = new CountDownLatch(1);
        final CountDownLatch opened = new CountDownLatch(1);
        OnDemandChannel channel = new OnDemandChannel() {
            protected void open() {
                opening.countDown();
                ChannelBaseTest.await(opened);
                super.open();
            }
        };
        Reader first = new Reader(channel);
        first.start();
        await(opening);
        Reader second = new Reader(channel);
        second.start();
        untilHeld(second);
        opened.countDown();
        first.join(5000);
        second.join(5000);
        assertNull(first.failure);
        assertNull(second.failure);
    }

    @Test
    public void aReadStartingWhileTheLastOneClosesIsNotClosedUnder() throws Exception {
        final CountDownLatch idle = new CountDownLatch(1);
        final CountDownLatch closing = new CountDownLatch(1);
        final CountDownLatch closed = new CountDownLatch(1);
        final Reader[] readers = new Reader[2];
        OnDemandChannel channel = new OnDemandChannel() {
            protected boolean isOutstandingRequests() {
                boolean outstanding = super.isOutstandingRequests();
                if (!outstanding && Thread.currentThread() == readers[0]) {
                    idle.countDown();
                    ChannelBaseTest.await(closing);
                }
                return outstanding;
            }

            protected void read(DataPointConfigVO dataPoint, ReadResult result) {
                if (Thread.currentThread() == readers[1]) {
                    idle.countDown();
                    try {
                        closed.await(1, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                super.read(dataPoint, result);
            }

            protected void close() {
                super.close();
                closed.countDown();
            }
        };
        readers[0] = new Reader(channel);
        readers[1] = new Reader(channel);
        readers[0].start();
        // the first read is done and has found no other request: it is about to close
        await(idle);
        readers[1].start();
        untilHeld(readers[1]);
        closing.countDown();
        readers[0].join(5000);
        readers[1].join(5000);
        assertNull(readers[0].failure);
        assertNull(readers[1].failure);
    }
}
