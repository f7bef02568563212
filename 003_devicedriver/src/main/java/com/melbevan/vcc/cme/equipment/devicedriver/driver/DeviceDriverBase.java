/*
 * Holds a device driver's configuration and keeps its contexts and channels in two tables keyed by
 * their config IDs. The constructor stores the configuration and runs initializeTemplate, which
 * builds a logger named after the package and driver ID and then calls the subclass's initialize.
 * The factory template methods wrap the subclass factories and turn a thrown error or a null
 * result into a factory exception. destroyTemplate tears down in a fixed order: every registered
 * channel, then every context, then the subclass's destroy. Only a failure in that last step
 * propagates.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.driver;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelFactoryException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextFactoryBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextFactoryException;
import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.exception.DriverCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.exception.DriverDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/*
 * All device drivers must extend this abstract class and
 * implement all its abstract methods.
 * 
 */
abstract public class DeviceDriverBase {

    /**
     * Middle segment of the logger name: a driver with ID d in package p logs under
     * p.DeviceDriver.d.
     */
    private static final String DEVICE_DRIVER_LOGGER_TEXT = "DeviceDriver";

    /**
     * Assigned in the constructor before initializeTemplate runs, so initialize and the
     * logger-name code can read it.
     */
    protected DeviceDriverConfigVO deviceDriverConfig = null;

    /**
     * Contexts keyed by their config ID. Putting a second context with the same ID replaces the
     * first, and, as with any Hashtable, a null ID or value throws NullPointerException.
     */
    private Hashtable<String, ContextBase> contexts = new Hashtable<String, ContextBase>();

    /**
     * Channels keyed by their config ID, under the same replace-on-duplicate and no-null rules as
     * the context table.
     */
    private Hashtable<String, ChannelBase> channels = new Hashtable<String, ChannelBase>();

    /**
     * Created in initializeTemplate before initialize is called, so subclasses can log from
     * initialize; it is null before that point.
     */
    protected Logger logger;

    /**
     * Delay for the first reopen attempt, default 1000 ms. It is only stored and exposed through
     * the accessors; nothing in this class reads it.
     */
    long firstReopenDelayMilliSeconds = 1000;
    // default 1 second delay (1000 milliseconds)
    long reopenDelayMilliSeconds = 1000;

    /**
     * Sets the configuration and initializes the driver.
     * 
     * @param deviceDriverConfig -
     *            the configuration (id, options, business context) of this
     *            device driver.
     */
    public DeviceDriverBase(DeviceDriverConfigVO deviceDriverConfig)
        throws DriverCreationException {
        // Must come before initializeTemplate, which reads the ID and options from this field.
        this.deviceDriverConfig = deviceDriverConfig;
        // Runs the subclass's initialize inside this constructor, before the subclass's field
        // initializers and constructor body run, so initialize cannot rely on values those would
        // set.
        initializeTemplate();

    }

    /**
     * Driver-specific initialization, called from the constructor.
     * 
     * @param config the configuration of this device driver
     * @throws DriverCreationException if the driver cannot be initialized
     */
    protected abstract void initialize(DeviceDriverConfigVO config)
        throws DriverCreationException;

    /**
     * @return the driver/library version information
     */
    public abstract DeviceDriverVersionInfo getVersionInfo();

    /**
     * Releases all resources allocated by this driver. Called by
     * {@link #destroyTemplate(boolean)} after all channels and contexts have
     * been destroyed.
     * 
     * @throws DriverDestroyException if the driver cannot be destroyed
     */
    abstract protected void destroy() throws DriverDestroyException;

    /**
     * Callers reach this through getContextFactoryTemplate, which rejects a null result or a
     * throwing implementation.
     */
    abstract protected ContextFactoryBase getContextFactory();

    abstract protected ChannelFactoryBase getChannelFactory();

    private final void initializeTemplate() throws DriverCreationException {

        try {
            // getClass() is the concrete subclass, so its package is used; for example, package
            // a.b and ID X1 give the logger name a.b.DeviceDriver.X1.
            logger =
                Logger.getLogger(getClass().getPackage().getName() + '.' +
                        DEVICE_DRIVER_LOGGER_TEXT + '.' +
                        deviceDriverConfig.getId());

            // Called only after the logger exists, so initialize can log.
            initialize(deviceDriverConfig);

            // The options text is built only when info logging is enabled, so the loop is skipped
            // otherwise.
            if(logger.isInfoEnabled()) {
                StringBuffer optionsString =
                    new StringBuffer(
                        "");
                // Each entry appends ", key=[values]". For example, options {port=["1","2"]} yield
                // ", port=[1, 2]", which follows the ID inside the brackets.
                for(Map.Entry<String, String[]> entry : deviceDriverConfig
                    .getOptions().entrySet()) {
                    optionsString.append(", ");
                    optionsString.append(entry.getKey());
                    optionsString.append("=");
                    optionsString.append(Arrays.deepToString(entry.getValue()));
                }
                logger.info("Driver initialized. [deviceDriverID=" +
                        deviceDriverConfig.getId() + optionsString.toString() +
                        "]", deviceDriverConfig.getBusinessContext());
            }
        }
        catch(DriverCreationException dce) {
            // Rethrown unchanged so that a subclass's own creation error is not wrapped a second
            // time.
            throw dce;
        }
        catch(Throwable t) {
            // Any other failure, including runtime errors from the logger or from initialize,
            // becomes a DriverCreationException with key error_initializing_driver and the
            // original failure as its cause.
            String err =
                MessageFormat.format("Error initializing device driver. (deviceDriverID={0})",
                    deviceDriverConfig.getId());
            throw new DriverCreationException(err, this,
                "error_initializing_driver", t);
        }
    }

    /**
     * Uses the key missing_context_factory both when getContextFactory throws and when it returns
     * null; only the throwing case carries a cause.
     */
    public final ContextFactoryBase getContextFactoryTemplate()
        throws ContextFactoryException {

        ContextFactoryBase contextFactory = null;
        try {
            contextFactory = getContextFactory();
        }
        catch(Throwable t) {
            String err =
                MessageFormat.format("The context factory is missing (is it implemented in the device driver? Driver ID=\"{0}\").",
                    deviceDriverConfig.getId());
            throw new ContextFactoryException(err, this,
                "missing_context_factory", t);
        }
        if(contextFactory == null) { // NOSONAR
            String err =
                MessageFormat.format("The context factory is missing (is it implemented in the device driver? Driver ID=\"{0}\").",
                    deviceDriverConfig.getId());
            throw new ContextFactoryException(err, this,
                "missing_context_factory");
        }

        return contextFactory;
    }

    /**
     * Follows the same contract as getContextFactoryTemplate, using the key
     * missing_channel_factory.
     */
    public final ChannelFactoryBase getChannelFactoryTemplate()
        throws ChannelFactoryException {

        ChannelFactoryBase channelFactory = null;
        try {
            channelFactory = getChannelFactory();

        }
        catch(Throwable t) {
            String err =
                MessageFormat.format("The channel factory is missing (is it implemented in the device driver? Driver ID=\"{0}\").",
                    deviceDriverConfig.getId());
            throw new ChannelFactoryException(err, this,
                "missing_channel_factory", t);
        }
        if(channelFactory == null) { // NOSONAR
            String err =
                MessageFormat.format("The channel factory is missing (is it implemented in the device driver? Driver ID=\"{0}\").",
                    deviceDriverConfig.getId());
            throw new ChannelFactoryException(err, this,
                "missing_channel_factory");
        }

        return channelFactory;
    }

    /**
     * Will destroy all channels and contexts of this device driver and then
     * the driver itself, logging errors.
     */
    public final void destroyTemplate() throws DriverDestroyException {
        destroyTemplate(true);
    }

    public final void destroyTemplate(boolean logErrors)
        throws DriverDestroyException {
        /*
         * if any exception occurs while destroying a channel or context, we
         * shut down as much as we can and log the exception if requested
         */
        List<ChannelBase> channels = getAllChannels();
        // Iterates a copied list, so changes to the channel table during the loop do not disturb
        // it. The local name shadows the field.
        for(ChannelBase channel : channels) {
            try {
                // A failure is caught and logged only when logErrors is true, so the remaining
                // channels are still destroyed.
                channel.destroyTemplate();
            }
            catch(Throwable t) {
                if(logErrors) {
                    logger.error(ErrorCode.ERROR_CLOSING_DRIVER,
                                 "Destroying " + "channel caused exception [channelID=" +
                                         channel.getChannelConfig().getId() +
                                         "]", t,
                                 deviceDriverConfig.getBusinessContext());
                }
            }
        }

        // Contexts are destroyed only after all channels, under the same catch-and-continue rule.
        List<ContextBase> contexts = getAllContexts();
        for(ContextBase context : contexts) {
            try {
                context.destroyTemplate();
            }
            catch(Throwable t) {
                if(logErrors) {
                    logger.error(ErrorCode.ERROR_CLOSING_DRIVER,
                                 "Destroying context" + " caused exception [" +
                                         "contextID=" +
                                         context.getContextConfig().getId() +
                                         "]", t,
                                 deviceDriverConfig.getBusinessContext());
                }
            }
        }

        try {
            // Subclass resources are released last. A DriverDestroyException here propagates
            // unchanged; the tables are not cleared by this method.
            destroy();
            // Logged only when destroy succeeds, whatever the value of logErrors.
            logger.info("Device Driver destroyed. [deviceDriverID=" +
                    deviceDriverConfig.getId() + "]",
                        deviceDriverConfig.getBusinessContext());
        }
        catch(DriverDestroyException dde) {
            throw dde;
        }
        catch(Throwable t) {
            // all other throwable exceptions
            String err =
                MessageFormat.format("Error destroying device driver. (Driver Id: {0})",
                    deviceDriverConfig.getId());
            // Any other throwable is wrapped with key error_destroying_driver, keeping the
            // original as its cause.
            throw new DriverDestroyException(err, this,
                "error_destroying_driver", t);

        }

    }

    /**
     * Returns the context previously registered under the same ID, or null.
     */
    public ContextBase putContext(ContextBase context) {
        return contexts.put(context.getContextConfig().getId(), context);
    }

    /**
     * An unknown ID raises ContextNotFoundException with key context_not_found instead of
     * returning null.
     */
    public ContextBase getContext(String contextID)
        throws ContextNotFoundException {
        ContextBase context = contexts.get(contextID);
        if(context == null) {
            String err =
                MessageFormat.format("The specified context (ID={0}) was not found.",
                    contextID);
            throw new ContextNotFoundException(err, this,
                "context_not_found");
        }
        return context;
    }

    /**
     * Removes by the given context's ID, so whatever is registered under that ID goes, even if it
     * is a different instance.
     */
    public ContextBase removeContext(ContextBase context) {
        return contexts.remove(context.getContextConfig().getId());
    }

    public List<ContextBase> getAllContexts() {
        // Returns a new list copied from the table; its order is unspecified.
        return Collections.list(contexts.elements());
    }

    public void removeAllContexts() {
        // Only forgets the contexts and does not call their destroyTemplate.
        contexts.clear();
    }

    public ChannelBase putChannel(ChannelBase channel) {
        // Returns the channel previously registered under the same ID, or null.
        return channels.put(channel.getChannelConfig().getId(), channel);
    }

    public ChannelBase getChannel(String channelID)
        throws ChannelNotFoundException {
        // An unknown ID raises ChannelNotFoundException with key channel_not_found.
        ChannelBase channel = channels.get(channelID);
        if(channel == null) { // NOSONAR
            String err =
                MessageFormat.format("The specified channel (ID={0}) was not found.",
                    channelID);
            throw new ChannelNotFoundException(err, this,
                "channel_not_found");
        }
        return channel;
    }

    public ChannelBase removeChannel(ChannelBase channel) {
        // Removal is by config ID, not by instance identity.
        return channels.remove(channel.getChannelConfig().getId());
    }

    public List<ChannelBase> getAllChannels() {
        // Returns a copy, so callers can iterate it while the table changes.
        return Collections.list(channels.elements());
    }

    public void removeAllChannels() {
        // Only forgets the channels and does not destroy them.
        channels.clear();
    }

    public DeviceDriverConfigVO getDeviceDriverConfig() {
        return deviceDriverConfig;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Gets length of time in milliseconds to wait before attempting to re-open
     * a driver after a failure was detected.
     */
    public long getReopenDelayMilliSeconds() {
        return reopenDelayMilliSeconds;
    }

    /**
     * Sets number of milliseconds to wait before attempting to re-open a driver
     * after a failure was detected.
     */
    public void setReopenDelayMilliSeconds(long failedInitDelay) {
        // Stored without checks, so a zero or negative value is accepted as given.
        this.reopenDelayMilliSeconds = failedInitDelay;
    }

    /**
     * Gets length of time in milliseconds to wait before the first attempt to
     * re-open a driver after a failure was detected.
     */
    public long getFirstReopenDelayMilliSeconds() {
        return firstReopenDelayMilliSeconds;
    }

    /**
     * Sets number of milliseconds to wait before the first attempt to re-open
     * a driver after a failure was detected.
     */
    public void setFirstReopenDelayMilliSeconds(long firstReopenDelayMilliSeconds) {
        this.firstReopenDelayMilliSeconds = firstReopenDelayMilliSeconds;
    }
}
