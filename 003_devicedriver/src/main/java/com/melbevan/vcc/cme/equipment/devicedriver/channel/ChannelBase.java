/*
 * Base class for channels that carry reads, writes, status requests and event notifications
 * between device classes and a piece of equipment; subclasses supply the protocol through the
 * abstract hooks. Each public *Template method checks the enabled flag, counts the request as in
 * flight, opens the channel under openCloseMutex if needed, and then calls the hook. On-demand
 * channels are closed again once no request is outstanding and no data-point event is subscribed.
 * The onOpen, onClose and onAbort callbacks change the open state from outside without calling the
 * hooks. enable on a closed durable channel calls the owner's openChannel, so setOwnerRef has to
 * come before initialize or enable.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.channel;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventData;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventNotificationListener;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelDisabledException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelEnableException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelInitializationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelOpenException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelStatusException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.CommunicationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.EnableDataPointEventException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResponseListener;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.context.ContextBase;
import com.melbevan.vcc.cme.equipment.devicedriver.context.exception.ContextNotFoundException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.logging.LoggerThreadInfo;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;
import com.melbevan.vcc.ng.eie.common.statistics.Statistics;
import com.melbevan.vcc.ng.eie.common.statistics.impl.StatisticsImpl;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Map;

/**
 * A channel is a connection to a piece of real world equipment.
 * Channels are requested from a DeviceDriver and used by different device
 * classes to communicate with one or more pieces of equipment.
 * <p/>
 * A channel relies on and is managed by a DeviceDriver. It is basically
 * a wrapper of the DeviceDriver's functions. Think of it as a "proxy" on the
 * device-driver.
 */
public abstract class ChannelBase {

    /**
     * Error-code keys passed to the channel exceptions. The closed-write key's text is also
     * written out as a literal in writeTemplate's durable-channel path, so changing it here does
     * not change that path.
     */
    private static final String ERROR_CODE_CHANNEL_ALREADY_OPEN = "channel.already.open";
    private static final String ERROR_CODE_CHANNEL_ALREADY_CLOSED = "channel.already.closed";
    private static final String ERROR_CODE_OPEN_FAILED__CHANNEL_DISABLED = "open.failed.channel.disabled";
    private static final String ERROR_CODE_WRITE_FAILED__CHANNEL_DISABLED = "write.failed.channel.disabled";
    private static final String ERROR_CODE_READ_FAILED__CHANNEL_DISABLED = "read.failed.channel.disabled";
    private static final String ERROR_CODE_EVENT_FAILED__CHANNEL_DISABLED = "event.failed.channel.disabled";
    private static final String ERROR_CODE_WRITE_FAILED__CHANNEL_CLOSED = "write.failed.channel.closed";
    private static final String ERROR_CODE_EVENT_FAILED__CHANNEL_CLOSED = "event.failed.channel.closed";

    /**
     * Middle segment of the logger name built in the constructor, between the package name and the
     * channel id.
     */
    private static final String CHANNEL_LOGGER_TEXT = "Channel";


    /**
     * Chosen from ChannelConfigVO in the constructor and changeable through setType. Durable
     * channels are not reopened by writes or status requests. On-demand channels are opened per
     * request and auto-closed afterwards. Server channels refuse status requests while closed.
     */
    public enum Type {
        CLIENT_DURABLE, CLIENT_ONDEMAND, SERVER
    }


    /**
     * Read without taking openCloseMutex. It is changed by setChannelAsOpened and
     * setChannelAsNotOpened, and directly by setChannelOpen.
     */
    protected boolean channelOpen;

    /**
     * Raised once per successful enableDataPointEventsTemplate call. While it is above zero, an
     * on-demand channel is not auto-closed after a request. In this class it is otherwise changed
     * only through setSubscriptionCount.
     */
    private int subscriptionCount;

    /**
     * Driver that supplies the context and the reopen delays, and from which destroyTemplate
     * unregisters this channel.
     */
    private DeviceDriverBase deviceDriver;

    /**
     * Resolved once in the constructor from the configured context id and never reassigned
     * afterwards.
     */
    private ContextBase context;
    /**
     * The configuration of this channel.
     */
    protected ChannelConfigVO channelConfig;

    /**
     * Holds the guarding wrapper built by wrapEventNotificationListener, not the listener that was
     * passed in.
     */
    private EventNotificationListener eventNotificationListener;

    /**
     * Represents the amount of requests that are currently in progress.
     */
    private int outstandingRequests;

    /**
     * Represents ChannelBase Type i.e. CLIENT_DURABLE, CLIENT_ONDEMAND, SERVER
     */
    private Type type = Type.CLIENT_DURABLE;

    /**
     * Indicates whether the channel is initialized.
     */
     protected boolean initialized = false;

    /**
     * indicates whether the channel is enabled.
     */
    private boolean enabled = false;

    /**
     * If true the channel is enabled under initialization, otherwise not. 
     */
    private boolean autoEnable = false;

    /**
     * The owner of the channel, notified when it is opened, closed or aborted.
     */    
    protected ChannelOwner ownerRef = null;


    /**
     * The operational statistics object.
     */
    Statistics statistics = new StatisticsImpl();

    /**
     * This is a mutex to ensure that the channel is either opened or closed.
     * A channel can be closed while it keeps opening and vice versa. Therefore
     * they both lock the same mutex to block parallel execution of each of the methods
     * of opening or closing.
     */
    private Object openCloseMutex = new Object();

    /**
     * Per-channel logger, so each channel's messages can be filtered by its configured id.
     */
    protected Logger logger;

    /**
     * Copies type and the enabled flag from the configuration and resolves the context. It does
     * not enable or open anything; that is left to initialize and the template methods.
     */
    public ChannelBase(ChannelConfigVO channelConfig,
            DeviceDriverBase deviceDriver) throws IllegalInitialStateException, ChannelCreationException {
        this.channelConfig = channelConfig;

        this.deviceDriver = deviceDriver;
        this.type = channelConfig.getType();
        this.autoEnable = channelConfig.isEnabled();
        try {
            // A missing context aborts construction with ChannelCreationException, which keeps the
            // original exception as its cause, so a channel never exists without a context.
            this.context = deviceDriver.getContext(channelConfig.getContextID());
        } catch (ContextNotFoundException cnfe) {
            String err = "Error creating channel.";
            throw new ChannelCreationException(err, this, "error_creating_channel", cnfe);

        }

        // The name uses the runtime subclass's package, not this one's. For a channel id "C1" it
        // becomes "<subclass package>.Channel.C1".
        this.logger = Logger.
                getLogger(
                        getClass().getPackage().getName() + '.' +
                                CHANNEL_LOGGER_TEXT + '.' +
                                channelConfig.getId());

    }

    /**
     * Enables the channel when the configuration asks for it. A ChannelEnableException is rethrown
     * as ChannelInitializationException, and initialized then stays false.
     */
    public void initialize() throws ChannelInitializationException {
        if (logger.isDebugEnabled()) {
            logger.debug("initialize() is called");
        }

        if( autoEnable )
        {
            try {
                enable();
            } catch( ChannelEnableException coe) {
                String err = "Error initializing channel.";
                throw new ChannelInitializationException(err, this, "error_initializing_channel", coe);
            }
        }

        // Set only after a successful auto-enable, or when auto-enable is off.
        this.initialized = true;
        
        if (logger.isDebugEnabled()) {
            logger.debug("Channel initialized.");
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * These three checks compare against the current type field, so a later setType changes how
     * the template methods treat open, close and reopen.
     */
    public boolean isClientDurableConnection() {
        return this.type == Type.CLIENT_DURABLE;
    }

    public boolean isClientOnDemandConnection() {
        return this.type == Type.CLIENT_ONDEMAND;
    }

    public boolean isServer() {
        return this.type == Type.SERVER;
    }

    /**
     * Keeps the operational statistics in step with the open flag. setChannelOpen changes the flag
     * without this update.
     */
    protected void setChannelAsOpened()
    {
        channelOpen = true;
        statistics.isOperational();
    }

    protected void setChannelAsNotOpened()
    {
        channelOpen = false;
        statistics.isNotOperational();
    }

    /**
     * Hook run by readTemplate after the channel is known to be open, outside openCloseMutex, so
     * several reads may run concurrently. It fills readResult in place.
     */
    protected abstract void read(DataPointConfigVO dataPointConfig,ReadResult readResult)
            throws CommunicationException;

    /**
     * Hook run by writeTemplate outside openCloseMutex. The outcome is recorded in writeResult.
     */
    protected abstract void write(DataPointConfigVO dataPointConfig,
            SupportedDataType data, WriteResult writeResult)
            throws CommunicationException;

    /**
     * Hook run on a separate thread by SynchronousStatusRequestRunnable. Its exceptions are only
     * logged there.
     */
    protected abstract void statusRequest(StatusResult statusRequestResult)
            throws ChannelStatusException;

    /**
     * Subclass teardown, run by destroyTemplate after the channel has been closed and removed from
     * the driver.
     */
    protected abstract void destroy()
            throws ChannelDestroyException;

    /**
     * Establishes the connection. It is called only from openTemplate while openCloseMutex is
     * held.
     */
    protected abstract void open()
            throws ChannelOpenException;

    /**
     * Tears down the connection. It is called only from closeTemplate while openCloseMutex is
     * held.
     */
    protected abstract void close()
            throws ChannelCloseException;

    /**
     * Subclass-specific subscription for one data point. Success makes
     * enableDataPointEventsTemplate count a subscription.
     */
    protected abstract void enableDataPointEvents(DataPointConfigVO dataPointConfig)
            throws EnableDataPointEventException;

    /**
     * Opens through the subclass hook, then marks the channel open, logs, notifies the owner and
     * runs opened(), all under openCloseMutex. Java monitors are reentrant, so the read, write and
     * status paths can call it while already holding the mutex.
     */
    public void openTemplate() throws ChannelOpenException {
        synchronized (openCloseMutex) {
            // A second open is an error, not a no-op. Callers such as readTemplate check
            // isChannelOpen first to avoid it.
            if (isChannelOpen()) {
                throw new ChannelOpenException(
                        "Channel open called on an already open channel.",
						this, ERROR_CODE_CHANNEL_ALREADY_OPEN);
            }

            // If open() throws, the flag stays false, and neither the owner nor opened() is
            // reached.
            open();
			setChannelAsOpened();

            if( logger.isInfoEnabled() ) {
                StringBuffer optionsString = new StringBuffer("");
				// Each option is appended as ", key=[values]"; an option baud with value {"9600"}
				// adds ", baud=[9600]". deepToString also prints nested arrays.
				for(Map.Entry<String,String[]> entry : channelConfig.getOptions().entrySet() ) {
					optionsString.append(", "); 
					optionsString.append(entry.getKey());
					optionsString.append("=");
					optionsString.append(Arrays.deepToString(entry.getValue()));
				}
                logger.info("Channel opened. [channelID=" + channelConfig.getId() + optionsString.toString() + "]" , channelConfig.getBusinessContext());
            }
            // The owner is told before opened() runs, so the subclass hook sees an owner that
            // already counts the channel as open.
            if (ownerRef != null) {
				ownerRef.channelOpened(this);
            }
            // Runs last, still inside the mutex.
            opened();
        }
    }

    /**
     * Counterpart of openTemplate. Closing a channel that is not open throws, and the auto-close
     * paths catch and log that.
     */
    public void closeTemplate() throws ChannelCloseException {
        synchronized (openCloseMutex) {
            if (!isChannelOpen()) {
                throw new ChannelCloseException(
                        "Channel close called on an already closed channel.",
                        this, ERROR_CODE_CHANNEL_ALREADY_CLOSED);
            }

            // If close() throws, the channel stays marked open and the owner is not told.
            close();
			setChannelAsNotOpened();

            if( logger.isInfoEnabled() ) {
                logger.info("Channel closed. [channelID=" + channelConfig.getId() + "]" , channelConfig.getBusinessContext());
            }
            if (ownerRef != null) {
                ownerRef.channelClosed(this);
            }
        }
    }

    /**
     * Called after every open made through openTemplate or onOpen, while openCloseMutex is held.
     */
    protected void opened() {
        // Implementation could be added in sub-class if needed...
    }


    /**
     * These counters synchronize on the channel object, not on openCloseMutex, so updating a
     * counter never waits for an open or close in progress.
     */
    private synchronized void incrementSubscriptionCount() {
        this.subscriptionCount += 1;
    }

    private boolean isChannelSubscribed() {
        return subscriptionCount > 0;
    }

    private synchronized void incrementOutstandingRequests() {
        this.outstandingRequests += 1;
    }

    /**
     * Never goes below zero. A decrement at 0 leaves 0, so an extra decrement on an error path
     * cannot make the count negative.
     */
    private synchronized void decrementOutstandingRequests() {
        if (this.outstandingRequests > 0) {
            this.outstandingRequests -= 1;
        }
    }

    /**
     * Two reads in flight give 2. The first to finish drops it to 1, and only the second, reaching
     * 0, passes the auto-close check.
     */
    protected boolean isOutstandingRequests() {
        return outstandingRequests > 0;
    }

    /**
     * A disabled channel fails with access-denied. Otherwise the read runs on an open channel and
     * the filled ReadResult is returned. The request id comes from the calling thread's logger
     * info.
     */
    public final ReadResult readTemplate(DataPointConfigVO dataPointConfig)
            throws CommunicationException {        
        if( this.isDisabled() )
        {
            throw new CommunicationException("Read failed, channel is disabled.", this, ERROR_CODE_READ_FAILED__CHANNEL_DISABLED, RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_DENIED);
        }
        
        // The result is tagged with the calling thread's request id, so replies can be matched to
        // the request that made them.
        ReadResult readResult = new ReadResult(LoggerThreadInfo.getUniqueRequestId());

        try {
            // Counted before the open check, so an auto-close running meanwhile in another request
            // sees this read as outstanding.
            incrementOutstandingRequests();
            // Any channel type that is not open is opened here, including durable ones. Writes, by
            // contrast, refuse to reopen durable channels.
            // The check and the open are under openCloseMutex, so two requests on a closed channel
            // open it once, and a request never finds it open while an auto-close is under way.
            synchronized (openCloseMutex) {
                if (!isChannelOpen()) {
                    try {
                        openTemplate();
                    } catch( ChannelOpenException coe) {
                        String err = MessageFormat.format(
                                "Error reading on the channel. Channel ID=\"{0}\".", channelConfig.getId());
                        CommunicationException cre = new CommunicationException(err, this , "error_reading_channel",coe
                                , RequestReplyErrors.ERROR_TYPE.TEMPORARILY_UNAVAILABLE);
                        throw cre;
                    }
                }
            }
            // Runs outside the mutex, so a slow read does not block other requests from opening
            // the channel or passing the close check.
            read(dataPointConfig,readResult);
        } catch( CommunicationException ce )
        {
            // Already-typed failures, including the open failure above, pass through unchanged and
            // keep their error type.
            throw ce;
        } catch (Throwable t) {
            // Any other failure, including runtime exceptions from the subclass, is reported as
            // unsupported data-point access.
            String err = MessageFormat.format(
                    "Error reading on the channel. Channel ID=\"{0}\".", channelConfig.getId());
            CommunicationException ce = new CommunicationException(err, this , "datapoint_access_unsupported",t
                    , RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_UNSUPPORTED);
            throw ce;
        } finally {
            // The decrement runs on success and failure alike. After a failure the method exits
            // here, so the auto-close check below does not run.
            decrementOutstandingRequests();
        }

        // Auto-close for on-demand channels only happens once nothing else is in flight and no
        // data-point events are subscribed. Each read, write or status request decrements before
        // this check, so only the last finisher closes. The check and the close are under
        // openCloseMutex, so a request that starts meanwhile either is counted before the check or
        // finds the channel closed and opens it again. Two finishers can still both try to close;
        // the loser gets ChannelCloseException, which is just logged here.
        synchronized (openCloseMutex) {
            if (isClientOnDemandConnection()
                    && !isOutstandingRequests()
                    && !isChannelSubscribed()) {
                try {
                    closeTemplate();
                } catch (ChannelCloseException cce) {
                    logger.error(ErrorCode.ERROR_CLOSING_CHANNEL, "Closing channel caused exception. [channelID=" + channelConfig.getId() + "]", cce, channelConfig.getBusinessContext());
                }
            }
        }

        // Reached only when read completed without throwing.
        return readResult;
    }

    /**
     * Same flow as readTemplate, except that a closed durable channel is not reopened. The
     * WriteResult filled by the hook is returned.
     */
    public final WriteResult writeTemplate(DataPointConfigVO dataPointConfig,
            SupportedDataType data)
            throws CommunicationException {

        if( this.isDisabled() )
        {
            throw new CommunicationException("Write failed, channel is disabled.", this, ERROR_CODE_WRITE_FAILED__CHANNEL_DISABLED, RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_DENIED);
        }

        
        WriteResult writeResult = new WriteResult(LoggerThreadInfo.getUniqueRequestId()); 

        try {
            // Counted before the open check for the same reason as in readTemplate.
            incrementOutstandingRequests();
            synchronized (openCloseMutex) {
                if (!isChannelOpen()) {
                    if (isClientDurableConnection()) {
                        String err = MessageFormat.format(
                                "Error writing on the channel. Channel ID=\"{0}\".", channelConfig.getId());
                        // A closed durable channel is reported as temporarily unavailable rather
                        // than access-denied, which is the disabled case.
                        CommunicationException ce = new CommunicationException(err, this , "write.failed.channel.closed"
                                , RequestReplyErrors.ERROR_TYPE.TEMPORARILY_UNAVAILABLE);
                        throw ce;

                    } else {
                        try {
                            // On-demand and server channels are opened here through openTemplate.
                            openTemplate();
                        } catch( ChannelOpenException coe) {
                            String err = MessageFormat.format(
                                    "Error writing on the channel. Channel ID=\"{0}\".", channelConfig.getId());
                            CommunicationException ce = new CommunicationException(err, this
                                    , "dd_error_writing_channel", coe, RequestReplyErrors.ERROR_TYPE.TEMPORARILY_UNAVAILABLE);
                            throw ce;
                        }
                    }
                }
            }
            // Runs outside openCloseMutex, like read.
            write(dataPointConfig, data, writeResult);
        } catch( CommunicationException ce ) {
            throw ce;
        } catch (Throwable t) {
            String err = MessageFormat.format(
                    "Error writing on the channel. Channel ID=\"{0}\".", channelConfig.getId());
            // Unexpected failures are mapped to unsupported data-point access, the same as for
            // reads.
            throw new CommunicationException(err, this, "datapoint_access_unsupported",t
                    , RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_UNSUPPORTED);
        } finally {
            decrementOutstandingRequests();
        }

        // Same auto-close rule as after a read; a close failure is logged and the write result is
        // still returned.
        synchronized (openCloseMutex) {
            if (isClientOnDemandConnection()
                    && !isOutstandingRequests()
                    && !isChannelSubscribed()) {
                try {
                    closeTemplate();
                } catch (ChannelCloseException cce) {
                    logger.error(ErrorCode.ERROR_CLOSING_CHANNEL, "Closing channel caused exception. [channelID=" + channelConfig.getId() + "]", cce, channelConfig.getBusinessContext());
                }
            }
        }
        return writeResult;
    }


    /**
     * Returns as soon as the request has been handed to a new thread. The listener gets the
     * StatusResult from that thread, whether or not the hook succeeded.
     */
    public final void statusRequestTemplate(String uniqueRequestID, StatusResponseListener statusResponseListener)
            throws ChannelStatusException {

        if( this.isDisabled() )
        {
            throw new ChannelStatusException("Channel is disabled.", this, "error_status_channel_disabled");
        }

        // There is no finally here, so each early exit below decrements by hand. On success, the
        // worker thread does the decrement.
        incrementOutstandingRequests();
        synchronized (openCloseMutex) {
            if (!isChannelOpen()) {
                if (isClientDurableConnection()) {
                    // Durable channels are not opened for a status request, so this path fails
                    // immediately.
                    decrementOutstandingRequests();
                    String err = MessageFormat.format(
                            "Cannot retrieve status from a durable non-opened channel. Request ID=\"{0}\".", uniqueRequestID);
                    ChannelStatusException cse = new ChannelStatusException(err , this,"error_status_durable_channel_closed");
                    throw
                            cse;
                }
                else if (isClientOnDemandConnection()) {
                    try {
                        // Opening can fail; the counter is then decremented before throwing, so a
                        // failed request does not keep the channel from auto-closing.
                        openTemplate();
                    } catch( ChannelOpenException coe) {
                        decrementOutstandingRequests();
                        String err = MessageFormat.format(
                                "Error retrieving status from the channel. Request ID=\"{0}\".", uniqueRequestID);
                        ChannelStatusException cse = new ChannelStatusException(err , this,"error_status_channel",coe);
                        throw
                                cse;
                    }

                } else  if (isServer()) {
                    // A closed server channel means no client is connected, so there is nothing to
                    // query.
                    decrementOutstandingRequests();
                    throw new ChannelStatusException("Channel has no client connected." , this,"error_status_no_client_connected");
                }
            }
        }

        // One new thread per status request. The counter raised above stays raised until that
        // thread's finally block.
        new Thread(new SynchronousStatusRequestRunnable(statusResponseListener, uniqueRequestID)).start();

        // Clears the caller thread's logger info, including the request id, after the hand-off.
        resetThreadInfo();
    }

    /**
     * Fails unless a listener has been set. The counter goes up only after the subclass hook
     * succeeds, so a failed subscription does not block auto-close.
     */
    public final void enableDataPointEventsTemplate(DataPointConfigVO dataPointConfig)
            throws EnableDataPointEventException {      
        if( eventNotificationListener == null )
        {
            String err = "The channel must have an event listener to be able add a subscribtion.";
             throw new EnableDataPointEventException(err, this , "no_event_listener");
        }
        
        enableDataPointEvents(dataPointConfig);
        incrementSubscriptionCount();        
    }

    /**
     * Entry point for subclasses reporting an event. Both checked exception types are logged with
     * the channel id and event data, then rethrown unchanged.
     */
    public void eventNotification( EventData eventData )
            throws EieSemanticException, FordResourceException
    {
        try
        {
            // Goes through the wrapper, so a disabled or closed channel fails here with
            // ChannelDisabledException, and that failure is logged by the semantic catch below.
            eventNotificationListener.eventNotification(eventData);
        }
        catch ( EieSemanticException eieSemanticException )
        {
            logger.error( ErrorCode.FAILED_EVENT_NOTIFICATION,
                        "Event notification failed. [channelID=" + channelConfig.getId() + ", eventData=" + ( ( eventData != null ) ? eventData.toString() : "null" )
                        + "]",
                          eieSemanticException, channelConfig.getBusinessContext() );
            throw eieSemanticException;
        }
        catch ( FordResourceException fordResourceException )
        {
            logger.error( ErrorCode.FAILED_EVENT_NOTIFICATION,
                        "Event notification failed. [channelID=" + channelConfig.getId() + ", eventData=" + ( ( eventData != null ) ? eventData.toString() : "null" )
                        + "]",
                          fordResourceException, channelConfig.getBusinessContext() );
            throw fordResourceException;
        }

    }

    /**
     * Factory for empty event data that subclasses fill before calling eventNotification.
     */
    public EventData createEventData()
    {
        return new EventData();
    }

    /**
     * Runs the status hook off the caller's thread, then does the request bookkeeping and the
     * auto-close check that the caller skipped.
     */
    private class SynchronousStatusRequestRunnable implements Runnable {
        private StatusResponseListener statusResponseListener;
        private String uniqueRequestID;

        protected SynchronousStatusRequestRunnable(StatusResponseListener statusResponseListener, String uniqueRequestID) {
            this.statusResponseListener = statusResponseListener;
            this.uniqueRequestID = uniqueRequestID;
        }

        public void run() {

            // The new thread starts without the caller's logger info, so the request id is copied
            // over explicitly when one was given.
            if( uniqueRequestID != null )
            {
                LoggerThreadInfo.setUniqueRequestId(uniqueRequestID);
            }

            StatusResult statusResult = new StatusResult(uniqueRequestID);

            try {
                // Every Throwable is logged at info level and swallowed. The listener then
                // receives whatever the hook had filled in before failing.
                statusRequest(statusResult);
            } catch (Throwable t) {
                logger.info("Error retrieving status from the channel. [channelID=" + channelConfig.getId() + "]", t, channelConfig.getBusinessContext());
            } finally {

                // The decrement comes before the listener callback, so by the time the listener
                // sees the result, the request no longer counts as outstanding.
                decrementOutstandingRequests();
                statusResponseListener.statusResponse(statusResult);
            }

            // The same auto-close rule as in readTemplate, here on the worker thread.
            synchronized (openCloseMutex) {
                if (isClientOnDemandConnection()
                        && !isOutstandingRequests()
                        && !isChannelSubscribed()) {
                    try {
                        closeTemplate();
                    } catch (ChannelCloseException cce) {
                        logger.error(ErrorCode.ERROR_CLOSING_CHANNEL, "Closing channel caused exception. [channelID=" + channelConfig.getId() + "]", cce, channelConfig.getBusinessContext());
                    }
                }
            }
        }
    }


    /**
     * Clears the thread-local logger state of the thread that called statusRequestTemplate.
     */
    private void resetThreadInfo() {
        LoggerThreadInfo.resetThreadInfo();
    }

    /**
     * Unregisters the channel from its driver first, then closes it if it is open, then runs the
     * subclass destroy. A close failure stops teardown before destroy() runs, and the channel is
     * already removed from the driver at that point.
     */
    public final void destroyTemplate() throws ChannelDestroyException {
        deviceDriver.removeChannel(this);
        if (isChannelOpen()) {
            try {
                // Closing goes through closeTemplate, so the owner hears channelClosed before the
                // channel is destroyed.
                closeTemplate();
            } catch (ChannelCloseException cce) {
                String err = "Error destroying channel.";
                throw new ChannelDestroyException(err, this, "error_destroying_channel", cce );
            }
        }

        try {
            destroy();

            if(logger.isInfoEnabled() )
            {
                logger.info("Channel destroyed. [channelID=" + channelConfig.getId() + "]", channelConfig.getBusinessContext());
            }

        } catch( ChannelDestroyException cde )
        {
            throw cde;
        } catch( Throwable t) {
            String err = "Error destroying channel.";
            // Unexpected failures from destroy() are wrapped so callers see only
            // ChannelDestroyException.
            throw new ChannelDestroyException(err, this, "error_destroying_channel", t );
        }
    }


    public boolean isChannelOpen() {
        return channelOpen;
    }

    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    /**
     * Overwrites the counter without locking; a value above zero keeps an on-demand channel from
     * auto-closing.
     */
    public void setSubscriptionCount(int subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    /**
     * Changes the flag only. Statistics and the owner are not updated, unlike the open and close
     * paths.
     */
    public void setChannelOpen(boolean aChannelOpen) {
        this.channelOpen = aChannelOpen;
    }

    public DeviceDriverBase getDeviceDriver() {
        return deviceDriver;
    }

    public ChannelConfigVO getChannelConfig() {
        return channelConfig;
    }

    public ContextBase getContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

	/**
	 * Both delays come from the device driver, not from the channel configuration.
	 */
	public long getReopenDelayMilliSeconds() 
	{
		return deviceDriver.getReopenDelayMilliSeconds();
	}

	public long getFirstReopenDelayMilliSeconds() 
	{
		return deviceDriver.getFirstReopenDelayMilliSeconds();
	}

    /**
     * Callback for a connection that closed on the equipment side. It updates flag, statistics and
     * owner but never calls close(). A repeat call is only logged at debug level.
     */
    public void onClose() 
    {
        synchronized( openCloseMutex )
        {
            if (isChannelOpen()) 
            {
				setChannelAsNotOpened();
                if(logger.isInfoEnabled()) {
                    logger.info( "Channel closed. [channelID=" + channelConfig.getId() + "]", channelConfig.getBusinessContext() );
                }
                if( ownerRef != null)
                {
					ownerRef.channelClosed(this);
                }
            }
            else 
            {
                if( logger.isDebugEnabled() )
                {
                    logger.debug("Channel closed-method called on a already closed channel. [channelID=" + channelConfig.getId() + "]");
                }
            }
        }
    }

    /**
     * Like onClose, but logged as an error with the reason, and the owner gets channelAborted
     * instead of channelClosed.
     */
    public void onAbort(String abortReason) 
    {
        synchronized( openCloseMutex )
        {
            if( isChannelOpen() )
            {
				setChannelAsNotOpened();
                logger.error( ErrorCode.CHANNEL_ABORTED, "Channel aborted. [channelID=" + channelConfig.getId() + ", abortReason=" + abortReason + "]", channelConfig.getBusinessContext() );
                if( ownerRef != null )
                {
					ownerRef.channelAborted(this);
                }
            }
            else
            {
                if( logger.isDebugEnabled() )
                {
                    logger.debug( "Channel abort-method called on a already closed channel. [channelID=" + channelConfig.getId() + ", abortReason=" + abortReason + "]" );
                }
            }
        }
    }

    /**
     * Same as onAbort(String), with the cause attached to the error and debug log entries.
     */
    public void onAbort(String abortReason, Throwable tr) 
    {
        synchronized( openCloseMutex )
        {
            if( isChannelOpen() )
            {
				setChannelAsNotOpened();
                logger.error( ErrorCode.CHANNEL_ABORTED, "Channel aborted. [channelID=" + channelConfig.getId() + ", abortReason=" + abortReason + "]",tr, channelConfig.getBusinessContext() );
                if( ownerRef != null )
                {
					ownerRef.channelAborted(this);
                }
            }
            else
            {
                if( logger.isDebugEnabled() )
                {
                    logger.debug( "Channel abort-method called on a already closed channel. [channelID=" + channelConfig.getId() + ", abortReason=" + abortReason + "]", tr );
                }
            }
        }
    }

    /**
     * Callback for a connection that opened on the equipment side, such as a client reaching a
     * server channel. It does the bookkeeping of openTemplate without calling open().
     */
    public void onOpen() throws ChannelDisabledException
    {
        // Checked before taking the mutex, so a disabled channel refuses the open outright rather
        // than recording it.
        if( !isEnabled() )
        {
            throw new ChannelDisabledException("Channel is disabled and cannot be opened.", this, ERROR_CODE_OPEN_FAILED__CHANNEL_DISABLED);
        }

        synchronized( openCloseMutex )
        {
            if ( !isChannelOpen() ) 
            {
				setChannelAsOpened();

                if( logger.isInfoEnabled() )
                {
                    logger.info( "Channel opened. [channelID=" + channelConfig.getId() + "]", channelConfig.getBusinessContext() );
                }
                if ( ownerRef != null ) 
                {
                    ownerRef.channelOpened(this);
                }
                // Runs only on a real transition to open, not on a repeat call.
                opened();
            }
            else 
            {
                if( logger.isDebugEnabled() )
                {
                    logger.debug("Channel open-method called on an already opened channel. [channelID=" + channelConfig.getId() + "]");
                }
            }
        }
    }

    /**
     * Runs the subclass hook, sets the flag, then asks the owner to open a durable channel that is
     * not yet open. On-demand and server channels stay closed until a request or onOpen.
     */
    public void enable() throws ChannelEnableException
    {
        // If onEnable throws, the flag is never set and the channel stays disabled.
        onEnable();
        setEnabled(true);

        if( this.isClientDurableConnection() && !isChannelOpen())
        {
        	ownerRef.openChannel(this);
        }
        if( logger.isInfoEnabled() )
        {
            logger.info("Channel enabled. [channelID=" + channelConfig.getId() + "]", channelConfig.getBusinessContext() );
        }

    }
    protected void onEnable() throws ChannelEnableException
    {
        // Can be used in child class
    }

    /**
     * Runs the subclass hook, closes durable channels, then clears the flag. On-demand and server
     * channels are left as they are; the template methods refuse them afterwards through
     * isDisabled.
     */
    public void disable()
    {
        onDisable();
        if( this.isClientDurableConnection() )
        {
            try
            {
                // A durable channel that is already closed makes closeTemplate throw. That is
                // logged as a warning and does not stop the disable.
                closeTemplate();
            }
            catch ( ChannelCloseException e )
            {
                logger.warn( "Closing channel raised exception. [channelId=" + getChannelConfig().getId(), e );
            }
        }
        // Cleared only after the close attempt, so the channel still counts as enabled while it is
        // being closed.
        setEnabled(false);
        if( logger.isInfoEnabled() )
        {
            logger.info("Channel disabled. [channelID=" + channelConfig.getId() + "]", channelConfig.getBusinessContext() );
        }

    }
    protected void onDisable()
    {
        // Can be used in child class
    }

    private void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isDisabled()
    {
        return !this.enabled;
    }

    public void setOwnerRef(ChannelOwner ownerRef) {
        this.ownerRef = ownerRef;
    }

    /**
     * Read straight from the configuration on every call.
     */
    public boolean isReopenAtConnectionFailure()
    {
        return channelConfig.isReopenAtConnectionFailure();
    }


    /**
     * @return the operational statistics object, containing all supported operational statistics
     */
    public  Statistics getStatistics()
    {
        return statistics;
    }

    /**
     * Method to allow alternative provision of operational statistics
     *
     * @param statistics The statistics object to set
     */
    public void  setStatistics(Statistics statistics)
    {
        // Later open and close transitions report to the new object only.
        this.statistics = statistics;
    }

    public void setType(Type type) {
        // Changes behaviour immediately, because every template method reads the type at call
        // time.
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public EventNotificationListener getEventNotificationListener()
    {
        // Returns the guarding wrapper, not the listener given to the setter.
        return eventNotificationListener;
    }

    public void setEventNotificationListener(EventNotificationListener eventNotificationListener)
    {
        // Each call builds a new wrapper around the given listener; the previous wrapper is
        // dropped.
        this.eventNotificationListener = wrapEventNotificationListener(eventNotificationListener);
    }


    /**
     * Wraps the listener so that the actual listener is only called while the channel
     * is enabled and open.
     */
    private EventNotificationListener wrapEventNotificationListener(final EventNotificationListener eventNotificationListener) {
    	return new EventNotificationListener() {			
			@Override
			public void eventNotification(EventData eventData)
					throws EieSemanticException, FordResourceException {
		        // Disabled is checked before closed, so a channel that is both disabled and closed
		        // reports the disabled key. Both cases throw ChannelDisabledException.
		        if( ChannelBase.this.isDisabled() )
		        {
		            throw new ChannelDisabledException("Event-notification failed, channel is disabled.", this, ERROR_CODE_EVENT_FAILED__CHANNEL_DISABLED);
		        }
		        
		        if( !ChannelBase.this.isChannelOpen() )
		        {
		            // The closed case also uses ChannelDisabledException and differs from the
		            // disabled case only in its message and error key.
		            throw new ChannelDisabledException("Event-notification failed, channel is closed.", this, ERROR_CODE_EVENT_FAILED__CHANNEL_CLOSED);
		        }

		        /*
		         * Delegate the notification to the wrapped listener
		         */
		        eventNotificationListener.eventNotification(eventData);
			}
    	};
	}


}
