package com.melbevan.vcc.cme.equipment.devicedriver.channel;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;

import java.text.MessageFormat;

/**
 * Abstract factory for the creation and initialization of channels
 */
public abstract class ChannelFactoryBase {

    /**
     * Forms the middle segment of the logger name built in the constructor, between the package
     * name and the driver id.
     */
    private static final String CHANNEL_FACTORY_LOGGER_TEXT = "ChannelFactory";

    /**
     * The device driver from which this factory was instantiated
     */
    protected DeviceDriverBase deviceDriver;

    /**
     * The logger of this factory
     */
    protected Logger logger;

    /**
     * Construct the channel factory base using the device driver.
     *
     * @param deviceDriver the device driver whose channels will be produced by this factory.
     */
    protected ChannelFactoryBase(DeviceDriverBase deviceDriver) {
        this.deviceDriver = deviceDriver;
        // Logger name is package + ".ChannelFactory." + driver id, e.g.
        // "...channel.ChannelFactory.D1" for driver id "D1". Dereferences the driver config, so
        // the driver must be non-null and configured.
        logger = Logger.getLogger(getClass().getPackage().getName() + '.' + CHANNEL_FACTORY_LOGGER_TEXT + '.' + deviceDriver.getDeviceDriverConfig().getId());
    }

    /**
     * Abstract method to be defined by extending classes to create channels
     *
     * @param channelConfig the configuration of the channel
     *
     * @return the channel created by the implemented method
     */
    protected abstract ChannelBase createChannel(ChannelConfigVO channelConfig) throws ChannelCreationException, IllegalInitialStateException;

    /**
     * Calls the overridden <code>createChannel</code> method and performs generic error handling for the creation of channels
     *
     * @param channelConfig the configuration of the channel
     *
     * @return the newly created channel after it has been created and initialized by the implemented factory
     *
     * @throws com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException if the channel already exists or its creation failed
     */
    public final ChannelBase createChannelTemplate(ChannelConfigVO channelConfig) throws ChannelCreationException {
        ChannelBase channel = null;
        try {
            // Trying to create a channel with the same id throws an ChannelCreationException.
            // deviceDriver.getChannel returns a channel if it already exists, otherwise
            // it throws a ChannelNotFoundException.
            deviceDriver.getChannel(channelConfig.getId());
            // The id is passed in an Object array, so MessageFormat fills {0} with it, quotes
            // included in the message.
            String err = MessageFormat.format("Trying to create duplicate channels (ID=\"{0}\").", new Object[]{channelConfig.getId()});
            // Reached only when getChannel returned normally, meaning the id is already taken;
            // this throw is not caught by the handler below.
            throw new ChannelCreationException(err, this, "channel_already_created");
        } catch (ChannelNotFoundException shouldHappen) {
            // ChannelNotFoundException is good, because it means we can create a new channel.
            try {
                // Creation and registration both sit inside the inner try, so a failure in either
                // is wrapped the same way.
                channel = createChannel(channelConfig);

                // Registration happens only after createChannel returns, so a failed creation
                // never leaves a channel stored under this id.
                deviceDriver.putChannel(channel);
                return channel;
            } catch (ChannelCreationException cce) {
                // Rethrown unchanged so the subclass's own message and key survive instead of
                // being wrapped a second time.
                throw cce;
            } catch (Throwable t) {
                // Any other Throwable, including runtime errors and IllegalInitialStateException,
                // is wrapped with the "error_creating_channel" key and kept as the cause.
                String err = "Error creating channel.";
                throw new ChannelCreationException(err, this, "error_creating_channel", t);
            }
        }
    }

    /**
     * Retrieve the deviceDriver of this factory
     *
     * @return the deviceDriver of this factory
     */
    protected DeviceDriverBase getDeviceDriver() {
        return deviceDriver;
    }

}
