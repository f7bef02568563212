package com.melbevan.vcc.cme.devicecomm.example;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.UTF8StringConverter;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.messaging.Channel;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging.AddCharTermEncodeMessageSender;
import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverVersionInfo;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.exception.DriverCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;

/**
 * Driver of the example: devices reached over TCP that end each message with a line feed. A
 * channel writes its data points' values (UTF8String) through AddCharTermEncodeMessageSender to a
 * SocketClient; each line the device sends comes back through RemoveCharTermSink to the channel,
 * which notifies it to the subscribed data points. Channel options: remoteHost, remotePort.
 */
public class LineDeviceDriver extends DeviceDriverBase {

    /**
     * Appended to every value written and stripped from every line received, so both directions
     * must use the same character.
     */
    private static final char TERMINATOR = '\n';

    /** The context of the example's channels; it holds nothing of its own. */
    public static class LineContext extends ContextBase {

        public LineContext(ContextConfigVO contextConfig, DeviceDriverBase deviceDriver) {
            super(contextConfig, deviceDriver);
        }

        /**
         * Nothing to release; the context holds no resources.
         */
        protected void destroy() {
        }
    }

    public LineDeviceDriver(DeviceDriverConfigVO deviceDriverConfig) throws DriverCreationException {
        super(deviceDriverConfig);
    }

    protected void initialize(DeviceDriverConfigVO config) {
    }

    public DeviceDriverVersionInfo getVersionInfo() {
        return new DeviceDriverVersionInfo("EIE example", "line device", "1.0");
    }

    protected void destroy() {
    }

    protected ContextFactoryBase getContextFactory() {
        return new ContextFactoryBase(this) {
            protected ContextBase createContext(ContextConfigVO contextConfig, DeviceDriverBase deviceDriver) {
                return new LineContext(contextConfig, deviceDriver);
            }
        };
    }

    protected ChannelFactoryBase getChannelFactory() {
        return new ChannelFactoryBase(this) {
            protected ChannelBase createChannel(ChannelConfigVO channelConfig)
                throws ChannelCreationException, IllegalInitialStateException {
                SocketClient socketClient = new SocketClient();
                // Each option must be present with at least one value. remotePort must parse as an
                // int, or creation fails with NumberFormatException.
                socketClient.setRemoteHost(channelConfig.getOptions().get("remoteHost")[0]);
                socketClient.setRemotePort(Integer.parseInt(channelConfig.getOptions().get("remotePort")[0]));
                AddCharTermEncodeMessageSender sender = new AddCharTermEncodeMessageSender();
                sender.setSubSender(socketClient);
                // The sender appends this terminator to each encoded value before handing it to
                // the socket client.
                sender.setTermChar(TERMINATOR);

                Channel channel = new Channel(channelConfig, LineDeviceDriver.this);
                channel.setMessageSender(sender);
                // Values written to and notified from this channel are UTF8String.
                channel.setDataTypeConverter(new UTF8StringConverter());
                // Set after the channel exists because the channel is the sink that receives each
                // line from the device.
                socketClient.setReceivingSink(new RemoveCharTermSink(channel, TERMINATOR));
                return channel;
            }
        };
    }
}
