package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.devicecomm.junit.MockChannel;
import com.melbevan.vcc.cme.devicecomm.junit.MockSink;
import com.melbevan.vcc.cme.devicecomm.junit.MockSource;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventData;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventNotificationListener;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.CommunicationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverVersionInfo;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.ng.eie.common.datatypes.OctetString;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * An on-demand channel over a device reached through a source, a sink and an underlying channel:
 * requests open the device, exchange bytes with it and close it again.
 */
public class AbstractChannelTest {

    private MockChannel device;
    private MockSource deviceOutput;
    private MockSink deviceInput;
    private AbstractChannel channel;
    private DataPointConfigVO dataPoint;

    @Before
    public void setUp() throws Exception {
        // Its factories return null because the test puts the context and channel in place
        // directly.
        DeviceDriverBase driver = new DeviceDriverBase(new DeviceDriverConfigVO("driver", "test")) {
            protected void initialize(DeviceDriverConfigVO config) {
            }

            public DeviceDriverVersionInfo getVersionInfo() {
                return null;
            }

            protected void destroy() {
            }

            protected ContextFactoryBase getContextFactory() {
                return null;
            }

            protected ChannelFactoryBase getChannelFactory() {
                return null;
            }
        };
        // Registers the context that the channel config names as its parent, "context".
        driver.putContext(new ContextBase(new ContextConfigVO("context", "driver", "test"), driver) {
            protected void destroy() {
            }
        });
        ChannelConfigVO config = new ChannelConfigVO("channel", "context", "test");
        // On demand: each read or write request opens the device and closes it again.
        config.setType(ChannelBase.Type.CLIENT_ONDEMAND);
        // The empty body makes an anonymous subclass with the default behaviour only.
        channel = new AbstractChannel(config, driver) {
        };
        device = new MockChannel();
        deviceOutput = new MockSource();
        deviceInput = new MockSink();
        channel.setChannel(device);
        channel.setSource(deviceOutput);
        channel.setSink(deviceInput);
        // The channel must be enabled before it accepts requests.
        channel.enable();
        dataPoint = new DataPointConfigVO("dp1", "channel", "test");
        dataPoint.setAddress("addr1");
    }

    @Test
    public void readRequestOpensTheDeviceReadsItsAnswerAndClosesIt() throws Exception {
        // Queued bytes become the answer of the next read from the device.
        deviceOutput.addRead(new byte[] {0x01, 0x02, 0x03});

        ReadResult result = channel.readTemplate(dataPoint);

        assertTrue(result.isSuccess());
        assertArrayEquals(new byte[] {0x01, 0x02, 0x03}, ((OctetString) result.getResultSpecification()).getValue());
        // Exactly one open and one close per request, in that order.
        assertEquals(2, device.getEvents().size());
        assertEquals(MockChannel.EventType.OPEN, device.getEvents().get(0));
        assertEquals(MockChannel.EventType.CLOSE, device.getEvents().get(1));
    }

    @Test
    public void readWithoutAnAnswerFails() throws Exception {
        try {
            // Nothing is queued on the source, so the read gets no answer.
            channel.readTemplate(dataPoint);
            fail("a device that answers nothing must fail the read");
        } catch (CommunicationException expected) {
            assertEquals(RequestReplyErrors.ERROR_TYPE.UNKNOWN_ERROR, expected.getErrorType());
        }
    }

    @Test
    public void writeRequestSendsTheConvertedBytesToTheDevice() throws Exception {
        WriteResult result = channel.writeTemplate(dataPoint, new OctetString(new byte[] {0x0A, 0x0B}));

        assertTrue(result.isSuccess());
        assertEquals(1, deviceInput.getWrites().size());
        assertArrayEquals(new byte[] {0x0A, 0x0B}, deviceInput.getWrites().get(0));
    }

    @Test
    public void writeOfAnUnsupportedTypeIsRefusedBeforeReachingTheDevice() throws Exception {
        try {
            // Fully qualified to keep it apart from java.lang.Boolean.
            channel.writeTemplate(dataPoint, new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(true));
            fail("the default converter handles octet strings only");
        } catch (CommunicationException expected) {
            assertEquals(RequestReplyErrors.ERROR_TYPE.TYPE_UNSUPPORTED, expected.getErrorType());
        }
        // The conversion fails first, so nothing reaches the device.
        assertTrue(deviceInput.getWrites().isEmpty());
    }

    @Test
    public void bytesFromTheDeviceAreNotifiedToEverySubscribedDataPoint() throws Exception {
        final List<EventData> events = new ArrayList<EventData>();
        channel.setEventNotificationListener(new EventNotificationListener() {
            public void eventNotification(EventData eventData) {
                events.add(eventData);
            }
        });
        channel.enableDataPointEventsTemplate(dataPoint);
        // Opened explicitly, since no request opens it in this test.
        channel.openTemplate();

        // Offset 1, length 2: only 0x10 and 0x20 are notified, and the 0x7F bytes around them are
        // outside the range.
        channel.write(new byte[] {0x7F, 0x10, 0x20, 0x7F}, 1, 2);

        assertEquals(1, events.size());
        assertEquals("dp1", events.get(0).getDataPointID());
        assertArrayEquals(new byte[] {0x10, 0x20}, ((OctetString) events.get(0).getData()).getValue());
    }
}
