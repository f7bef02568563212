package com.melbevan.vcc.cme.equipment.devicedriver.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextFactoryException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.exception.DriverCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.exception.DriverDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DeviceDriverBaseTest {

    /** Records the order in which the template methods call the driver's own parts. */
    static final List<String> calls = new ArrayList<String>();

    /**
     * A driver whose parts record their calls. A "fail" option makes initialize throw, and a set
     * destroyFailure makes destroy throw.
     */
    static class TestDriver extends DeviceDriverBase {
        boolean withFactories = true;
        RuntimeException destroyFailure;

        TestDriver(DeviceDriverConfigVO config) throws DriverCreationException {
            super(config);
        }

        protected void initialize(DeviceDriverConfigVO config) throws DriverCreationException {
            calls.add("initialize " + config.getId());
            if (config.getOptions().containsKey("fail")) {
                throw new IllegalStateException("no device");
            }
        }

        public DeviceDriverVersionInfo getVersionInfo() {
            return new DeviceDriverVersionInfo("vendor", "model", "1.0");
        }

        protected void destroy() {
            calls.add("destroy driver");
            if (destroyFailure != null) {
                throw destroyFailure;
            }
        }

        protected ContextFactoryBase getContextFactory() {
            // Returns null when withFactories is false, so the test can show
            // getContextFactoryTemplate refusing a missing factory.
            return withFactories ? new ContextFactoryBase(this) {
                protected ContextBase createContext(ContextConfigVO config, DeviceDriverBase driver) {
                    return new ContextBase(config, driver) {
                        protected void destroy() {
                            calls.add("destroy context " + getContextConfig().getId());
                        }
                    };
                }
            } : null;
        }

        protected ChannelFactoryBase getChannelFactory() {
            return new ChannelFactoryBase(this) {
                // Any exception from the channel constructor is wrapped, because createChannel may
                // only throw ChannelCreationException.
                protected ChannelBase createChannel(ChannelConfigVO config) throws ChannelCreationException {
                    try {
                        return new TestChannel(config, getDeviceDriver());
                    } catch (Exception e) {
                        throw new ChannelCreationException("test", this, "test", e);
                    }
                }
            };
        }
    }

    static class TestChannel extends ChannelBase {
        TestChannel(ChannelConfigVO config, DeviceDriverBase driver) throws Exception {
            super(config, driver);
        }

        /**
         * A channel with the "fail" option throws on destroy, to show that destroyTemplate goes on
         * past it.
         */
        protected void destroy() throws ChannelDestroyException {
            calls.add("destroy channel " + getChannelConfig().getId());
            if (getChannelConfig().getOptions().containsKey("fail")) {
                throw new ChannelDestroyException("stuck", this, "stuck");
            }
        }

        protected void read(DataPointConfigVO dataPoint, ReadResult result) {
        }

        protected void write(DataPointConfigVO dataPoint, SupportedDataType data, WriteResult result) {
        }

        protected void statusRequest(StatusResult result) {
        }

        protected void open() {
        }

        protected void close() {
        }

        protected void enableDataPointEvents(DataPointConfigVO dataPoint) {
        }
    }

    /**
     * Clears calls first because the list is static and shared by all tests. Builds d1 with
     * context ctx and channels ch1 (fails on destroy) and ch2.
     */
    private static TestDriver driverWithChannels() throws Exception {
        calls.clear();
        TestDriver driver = new TestDriver(new DeviceDriverConfigVO("d1", "bc"));
        // Both channels below name ctx as their context, and the test checks that ch2 is bound to
        // this very instance.
        driver.getContextFactoryTemplate().createContextTemplate(new ContextConfigVO("ctx", "d1", "bc"));
        ChannelConfigVO failing = new ChannelConfigVO("ch1", "ctx", "bc");
        failing.getOptions().put("fail", new String[] {"yes"});
        driver.getChannelFactoryTemplate().createChannelTemplate(failing);
        driver.getChannelFactoryTemplate().createChannelTemplate(new ChannelConfigVO("ch2", "ctx", "bc"));
        return driver;
    }

    @Test
    public void driverBuildsContextsAndChannelsAndDestroysThemAllInOrder() throws Exception {
        TestDriver driver = driverWithChannels();
        assertEquals("initialize d1", calls.get(0));
        assertSame(driver.getContext("ctx"), driver.getChannel("ch2").getContext());
        try {
            // A second channel with an id already in use is refused under the
            // _channel_already_created key.
            driver.getChannelFactoryTemplate().createChannelTemplate(new ChannelConfigVO("ch2", "ctx", "bc"));
            fail("duplicate channel created");
        } catch (ChannelCreationException e) {
            assertTrue(e.getMessageCode(), e.getMessageCode().endsWith("_channel_already_created"));
        }

        driver.destroyTemplate();

        // The failing channel is logged and the rest is still destroyed, the driver last.
        assertEquals(5, calls.size());
        // The two channels may be destroyed in either order, so only their positions 1 and 2 are
        // checked.
        assertTrue(calls.subList(1, 3).contains("destroy channel ch1"));
        assertTrue(calls.subList(1, 3).contains("destroy channel ch2"));
        assertEquals("destroy context ctx", calls.get(3));
        assertEquals("destroy driver", calls.get(4));
        assertTrue(driver.getAllChannels().isEmpty());
        assertTrue(driver.getAllContexts().isEmpty());
        try {
            driver.getChannel("ch2");
            fail("destroyed channel found");
        } catch (ChannelNotFoundException e) {
            // expected
        }
    }

    @Test
    public void failuresInTheDriversOwnPartsAreWrappedWithTheirKeys() throws Exception {
        DeviceDriverConfigVO config = new DeviceDriverConfigVO("d2", "bc");
        config.getOptions().put("fail", new String[] {"yes"});
        try {
            // initialize throws a plain IllegalStateException; the constructor still reports it as
            // DriverCreationException with that cause.
            new TestDriver(config);
            fail("failing initialize accepted");
        } catch (DriverCreationException e) {
            assertTrue(e.getMessageCode().endsWith("_error_initializing_driver"));
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        TestDriver driver = driverWithChannels();
        // The factories are switched off only after setup, so building succeeds and only the later
        // lookup fails.
        driver.withFactories = false;
        try {
            driver.getContextFactoryTemplate();
            fail("missing factory returned");
        } catch (ContextFactoryException e) {
            assertTrue(e.getMessageCode().endsWith("_missing_context_factory"));
            // No cause, because the factory is absent rather than failing.
            assertNull(e.getCause());
        }

        driver.destroyFailure = new IllegalStateException("busy");
        try {
            // The driver's own RuntimeException comes back as DriverDestroyException with the same
            // instance as its cause.
            driver.destroyTemplate(false);
            fail("failing destroy accepted");
        } catch (DriverDestroyException e) {
            assertTrue(e.getMessageCode().endsWith("_error_destroying_driver"));
            assertSame(driver.destroyFailure, e.getCause());
        }
    }
}
