package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.DefaultStatusRequestHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.EnableDisableHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.StatusRequestHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.SupportedDataTypeConverter;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContent;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContentException;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DataContentHandler;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DefaultDataContent;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent.DefaultDataContentHandler;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventData;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelDestroyException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelDisabledException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelEnableException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelOpenException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelStatusException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.CommunicationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.status.StatusResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.DataPointOptions;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsProvider;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsUtil;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;
import com.melbevan.vcc.ng.eie.common.logging.LoggerThreadInfo;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * All Communication zu be done with the represented equipment
 * - here converting into raw data and vice versa.
 *
 */
public abstract class AbstractChannel extends ChannelBase implements Sink {


    /** constant for exception error code */
    protected static final String ERROR_CODE_CLOSE_FAILED =
    "close.failed";

    /** constant for exception error code */
    protected static final String ERROR_CODE_DATA_UNDEFINED_FAILED =
    "data.undefined";

    /** constant for exception error code */
    protected static final String ERROR_CODE_DATA_TYPE_NOT_SUPPORTED =
    "data.type.not.supported";

    /** constant for exception error code */
    protected static final String ERROR_CODE_FAILED_INTERPRET_DATA =
    "failed.interpret.data";

    /** constant for exception error code */
    protected static final String ERROR_CODE_OPEN_FAILED =
    "open.failed";

    /** constant for exception error code */
    protected static final String ERROR_CODE_NO_SINK_DEFINED =
    "no.sink.defined";

    /** constant for exception error code */
    protected static final String ERROR_CODE_NO_SOURCE_DEFINED =
    "no.source.defined";

    /** constant for exception error code */
    protected static final String ERROR_CODE_READ_FAILED =
    "read.failed";

    /** constant for exception error code */
    protected static final String ERROR_CODE_WRITE_FAILED =
    "write.failed";

    /** constant for exception error code */
    protected static final String ERROR_CODE_STATUS_REQUEST_FAILED =
    "status.request.failed";


    protected Sink sink = null;
    protected Source source = null;
    protected Channel channel = null;
    protected DataContentHandler dataContentHandler = null;
    /**
     * Keyed by DataPointConfigVO id. HashMap gives no iteration order, which decides the order of
     * broadcast notifications and the first match in address routing.
     */
    protected final Map<String, DataPointConfigVO> subscriptions = new HashMap<String, DataPointConfigVO>();
    protected StatusRequestHandler statusRequestHandler = null;
    protected EnableDisableHandler enableDisableHandler = null;
    /**
     * Upper limit of bytes taken by one read call; also the size of the buffer allocated each
     * time.
     */
    protected int readPackageSize = 1024;

    public AbstractChannel(ChannelConfigVO channelConfig, DeviceDriverBase deviceDriver)
        throws IllegalInitialStateException, ChannelCreationException {
        super(channelConfig, deviceDriver);
        // The defaults are installed here so read, write and statusRequest always find a handler
        // unless a setter replaces it with null.
        setDataContentHandler(new DefaultDataContentHandler());
        setStatusRequestHandler(new DefaultStatusRequestHandler());
    }

    /** @see ChannelBase#destroy()
     *  override if you need
     */
    protected void destroy() throws ChannelDestroyException {
        // do nothing
    }

    /** @see ChannelBase#open()
        * default implementation - calls channel.open() to open
     */
    public void open() throws ChannelOpenException {
        // Without a channel, open does nothing and raises no error; close below behaves the same.
        if (channel != null) {
            try {
                channel.open();
            }
            catch (IOException e) {
                throw new ChannelOpenException("Opening channel failed due to exception",
                    this,
                    ERROR_CODE_OPEN_FAILED,
                    e);
            }
        }
    }

    /** @see ChannelBase#close()
        * default implementation - calls channel.close() to close
     */
    public void close() throws ChannelCloseException {
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException e) {
                throw new ChannelCloseException("Closing channel failed due to exception",
                    this,
                    ERROR_CODE_CLOSE_FAILED,
                    e);
            }
        }
    }

    /**
     * Providing defaults for reading data.
     * Synchron reading data from the Channel's source.
     * The raw data is converted by the dataContentHandler's toDataContent(byte[], OptionsProvider).
     *
     * @param dataPointConfig
     * @param readResult capsulates the read result successfully or failed
     * @throws CommunicationException
     *
     */
    protected void read(DataPointConfigVO dataPointConfig, ReadResult readResult) throws CommunicationException {

        // Every exception in this block, including the missing-source CommunicationException
        // thrown just below, is wrapped again as read.failed with UNKNOWN_ERROR, so callers see
        // that code rather than no.source.defined.
        try {
            if (source == null)
                throw new CommunicationException("No Source to read from have been set!",
                    this,
                    ERROR_CODE_NO_SOURCE_DEFINED,
                    RequestReplyErrors.ERROR_TYPE.DEVICE_DRIVER_INTERNAL_ERROR);

            /**
             * Just reading into a byte array having the max length of the many read-package-size
             */
            byte[] buffer = new byte[readPackageSize];

            /**
             * take what really was read!
             */
            int read = source.read(buffer);

            // The source may fill less than the buffer, so the array is cut to the count it
            // reports; toDataContent then sees only real bytes. For example, with readPackageSize
            // 1024 and 10 bytes read, a 10-byte copy is passed on. When exactly readPackageSize
            // bytes arrive, the buffer is used as is.
            if (read != readPackageSize) {
                /**
                 * adjust the real size having loaded.
                 */
                byte[] newBuffer = new byte[read];
                System.arraycopy(buffer, 0, newBuffer, 0, read);
                buffer = newBuffer;
            }

            DataContent dataContent =
                dataContentHandler.toDataContent(buffer, getOptionsProvider(dataPointConfig));

            SupportedDataType dataType = dataContent.getSupportedDataType();

            readResult.setResultSpecification(dataType);
            readResult.operationSucceeded();
        }
        catch (Exception e) {
            throw new CommunicationException("Read failed due to exception",
                this,
                ERROR_CODE_READ_FAILED,
                e,
                RequestReplyErrors.ERROR_TYPE.UNKNOWN_ERROR);
        }
    }

    /**
     * Providing defaults for writing data.
     * Synchron writing data to the Channel's sink.
     * The data is converted by the dataContentHandler's toBytes(DataContent, OptionsProvider).
     *
     * @param dataPointConfig
     * @param data
     * @param writeResult capsulates the write result successfully or does not.
     * @throws CommunicationException - this also includes the possible cause having appeared
     *        - check value error(constraints violation)
     *        - type of data not supported
     *        - unknown error
     *
     */
    protected void write(DataPointConfigVO dataPointConfig, SupportedDataType data, WriteResult writeResult)
        throws CommunicationException {

        // Both checks run before any conversion, so a missing sink or null data never reaches the
        // handler.
        if (sink == null)
            throw new CommunicationException("No Sink to write to have been set!",
                this,
                ERROR_CODE_NO_SINK_DEFINED,
                RequestReplyErrors.ERROR_TYPE.DEVICE_DRIVER_INTERNAL_ERROR);

        if (data == null)
            throw new CommunicationException("Data cannot be null!",
                this,
                ERROR_CODE_DATA_UNDEFINED_FAILED,
                RequestReplyErrors.ERROR_TYPE.VALUE_INVALID);

        byte[] dataToSend = null;

        // Building and converting the content is kept apart from the sink write, so conversion
        // problems come back as TYPE_UNSUPPORTED and I/O problems as write.failed with
        // UNKNOWN_ERROR.
        try {

            DefaultDataContent dataContent = new DefaultDataContent();
            dataContent.setAddress(dataPointConfig.getAddress());
            dataContent.setTimestamp(new Timestamp(System.currentTimeMillis()));
            dataContent.setSupportedDataType(data);

            String uid = writeResult.getUniqueRequestID();

            // Falls back to the request id of the current thread when the result carries none, so
            // the outgoing content always gets an id from one of the two.
            if (uid == null)
                uid = LoggerThreadInfo.getUniqueRequestId();

            dataContent.setUniqueID(uid);

            OptionsProvider optionsProvider = getOptionsProvider(dataPointConfig);

            // The support check uses the same options as the conversion that follows, so both see
            // the same data point settings.
            if (!dataContentHandler.isSupportedContent(dataContent, optionsProvider))
                throw new CommunicationException("Data type [" + data.getTypeString() + "] is not supported",
                    this,
                    ERROR_CODE_DATA_TYPE_NOT_SUPPORTED,
                    RequestReplyErrors.ERROR_TYPE.TYPE_UNSUPPORTED);

            dataToSend =
                dataContentHandler.toBytes(dataContent,
                    optionsProvider);
        }
        catch (DataContentException e) {
            throw new CommunicationException("Failed to convert raw data into SupportedDataType.",
                this,
                ERROR_CODE_FAILED_INTERPRET_DATA,
                e,
                RequestReplyErrors.ERROR_TYPE.TYPE_UNSUPPORTED);
        }

        try {
            sink.write(dataToSend);
            // Success is marked only after the sink accepted all bytes; on an IOException the
            // result is left untouched.
            writeResult.operationSucceeded();
        }
        catch (IOException e) {
            throw new CommunicationException("Failed writing due to exception.",
                this,
                ERROR_CODE_WRITE_FAILED,
                e,
                RequestReplyErrors.ERROR_TYPE.UNKNOWN_ERROR);
        }
    }

    protected void enableDataPointEvents(DataPointConfigVO dataPointConfig) {
        // Subscriptions are keyed by data point id, so a second call with the same id keeps the
        // first config and does not register its address again.
        if (!subscriptions.containsKey(dataPointConfig.getId())) {
            subscriptions.put(dataPointConfig.getId(), dataPointConfig);
            try {
                // A registration failure is only logged, and the id stays in subscriptions, so
                // later events can still be routed to it.
                dataContentHandler.registerDatapointAddress(dataPointConfig.getAddress());
            }
            catch (DataContentException e) {
                // just log - the subscription stays registered
                logger.warn("Couldn't register datapoint-address at DataContentHandler-implementation.",
                    e);
            }
        }
    }

    /**
     * Implement all what the channel does requesting for a status
     * @param statusResult
     * @throws ChannelStatusException
     */
    protected void statusRequest(StatusResult statusResult) throws ChannelStatusException {
        try {
            // Only IOException is mapped to status.request.failed; other exceptions from the
            // handler pass through unchanged.
            statusRequestHandler.statusRequest(statusResult);
        }
        catch (IOException e) {
            throw new ChannelStatusException("Status request failed",
                this,
                ERROR_CODE_STATUS_REQUEST_FAILED,
                e);
        }
    }

    /**
     * Used for EventNotification received from physical device.
     *
     * The given data will be used to create a corresponding DataContent-object
     * depending on the configured dataContentHandler.
     * For every subscribed DataPointConfigVO an according EventData-Object will be created and
     * fired via the eventNotification delivery method inherited.
     * The conversion is done by the dataContentHandler's toDataContent(byte[], OptionsProvider).
     *
     * @param data
     * @throws IOException
     */
    public void write(byte[] data) throws IOException {
        // Writes the whole array; a null array fails on data.length before anything is fired.
        write(data, 0, data.length);
    }

    public void write(byte[] data, int off, int len) throws IOException {
        // A len of zero or less fires nothing, so empty writes raise no event and no warning.
        if (len > 0) { // just call if anything to write ...
            // Only a real slice is copied, so the handler always gets an array that holds exactly
            // the bytes to process. For example, off 2 and len 3 on an 8-byte array give a new
            // 3-byte array; off 0 and len 8 reuse the array.
            if (off != 0 || data.length != len) {
                byte[] newData = new byte[len];
                System.arraycopy(data, off, newData, 0, len);
                data = newData;
            }
            try {
                // The handler decides the routing: broadcast goes to all subscriptions, otherwise
                // the address found in the data picks one subscription.
                if (dataContentHandler.broadCastData())
                    fireBroadCastEvents(data);
                else
                    fireEventForSpecificAddress(data);
            }
            catch (DataContentException e) {
                // Conversion and notification failures are logged and not rethrown, so the
                // IOException contract of the Sink is never used for them and the writer carries
                // on.
                logger.warn("Failed firing event", e);
            }
            catch (EieSemanticException e) {
                logger.warn("Failed firing event", e);
            }
            catch (FordResourceException e) {
                logger.warn("Failed firing event", e);
            }
        }
    }

    /**
     *    <br/> just set the underlying resource (or alter the) channel in use at any time.
     * @param channel  the channel to set
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     *    <br/> just set the underlying resource (or alter the) sink in use at any time.
     * @param sink  the sink to set
     */
    public void setSink(Sink sink) {
        this.sink = sink;
    }

    /**
     *    <br/> just set the underlying resource (or alter the) source in use at any time.
     * @param source  the source to set
     */
    public void setSource(Source source) {
        this.source = source;
    }

    /**
    *  <br/> Depending on the channel being implemented the request/reply-handling and the retrieved status information
    *  will be different. Thuse the statusRequestHandler is configurable.
    */
    public void setStatusRequestHandler(StatusRequestHandler statusRequestHandler) {
        this.statusRequestHandler = statusRequestHandler;
    }

    public void setReadPackageSize(int readPackageSize) {
        this.readPackageSize = readPackageSize;
    }

    /**
     *    <br/> Sets the dataTypeConverter on the default dataContentHandler;
     *     a custom dataContentHandler is left untouched.
     */
    public void setDataTypeConverter(SupportedDataTypeConverter dataTypeConverter) {
        // Only the default handler takes a converter. After setDataContentHandler installs another
        // handler, this call only logs, so the converter must be set before the handler is
        // replaced.
        if (dataContentHandler instanceof DefaultDataContentHandler)
            ((DefaultDataContentHandler)dataContentHandler).setDataTypeConverter(dataTypeConverter);
        else
            logger.warn("Cannot set dataTypeConverter, a custom dataContentHandler already set!");
    }

    /**
     *    <br/> The dataContentHandler converts between raw data and DataContent.
     */
    public void setDataContentHandler(DataContentHandler dataContentHandler) {
        this.dataContentHandler = dataContentHandler;
    }

    public void setEnableDisableHandler(EnableDisableHandler enableDisableHandler) {
        this.enableDisableHandler = enableDisableHandler;
    }

    /**
     * A new options object is built for every call and is bound to the given data point and this
     * channel.
     */
    protected OptionsProvider getOptionsProvider(DataPointConfigVO dataPointConfigVO) {
        return new DataPointOptions(dataPointConfigVO, this);
    }


    private void fireBroadCastEvents(byte[] data) throws DataContentException,
        EieSemanticException,
        FordResourceException {
        DataContent dataContent =
            dataContentHandler.toDataContent(data, new OptionsUtil());
        SupportedDataType supportedDataType = dataContent.getSupportedDataType();
        // Broadcast converts the data once, without data-point options, and hands the same
        // SupportedDataType object and timestamp to every subscriber.
        if (!subscriptions.isEmpty()) {
            for (DataPointConfigVO dataPointConfig : subscriptions.values()) {
                EventData eventData = new EventData();
                eventData.setData(supportedDataType);
                eventData.setDataPointID(dataPointConfig.getId());
                eventData.setTimestamp(dataContent.getTimestamp());
                // The request id of the thread is replaced only when the content carries a
                // non-blank id; otherwise the id already set on the thread stays in effect for the
                // notifications.
                if (dataContent.getUniqueID() != null &&
                    !"".equals(dataContent.getUniqueID().trim()))
                    LoggerThreadInfo.setUniqueRequestId(dataContent.getUniqueID());
                eventNotification(eventData);
                logger.debug("Event subscriber notified for datapoint id:" +
                             dataPointConfig.getId());
            }
        }
        else {
            // With no subscribers, the converted content is dropped and only the raw bytes are
            // logged.
            logger.warn("No registered subscriber datapoint found to receive event. Event data will be discarded:[" +
                        TypeHelper.bytes2ReadableString(data) + "]");
        }
    }

    private void fireEventForSpecificAddress(byte[] data) throws DataContentException,
        EieSemanticException,
        FordResourceException {
        // A null address means the data cannot be routed; it is logged and dropped.
        String address = dataContentHandler.getDeviceAddress(data);
        if (address != null) {
            // Only the first subscription whose address matches is notified, then the method
            // returns. Further subscriptions with the same address get nothing, and which one is
            // first follows HashMap iteration order.
            for (DataPointConfigVO dataPointConfig : subscriptions.values()) {
                if (dataPointConfig.getAddress().equals(address)) {
                    EventData eventData = new EventData();
                    DataContent dataContent =
                        dataContentHandler.toDataContent(data, getOptionsProvider(dataPointConfig));
                    eventData.setData(dataContent.getSupportedDataType());
                    eventData.setDataPointID(dataPointConfig.getId());
                    eventData.setTimestamp(dataContent.getTimestamp());
                    eventNotification(eventData);
                    logger.debug("Event subscriber notified for datapoint id:" +
                                 dataPointConfig.getId());
                    return;
                }
            }
            logger.warn("No registred dataPoint found for address:[" + address +
                        "] data will be discarded:[" +
                        TypeHelper.bytes2ReadableString(data) + "]");
        }
        else {
            logger.warn("No address was identified data will be discarded:[" +
                        TypeHelper.bytes2ReadableString(data) + "]");
        }
    }

    @Override
    public void onAbort(String mess, Throwable thr) {
        // The channel is closed before the base class handles the abort. A failing close is only
        // logged, so super.onAbort always runs.
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException e) {
                logger.warn("Closing channel caused exception..", e);
            }
        }
        super.onAbort(mess, thr);
    }

    @Override
    public void onAbort(String mess) {
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException e) {
                logger.warn("Closing channel caused exception..", e);
            }
        }
        super.onAbort(mess);
    }

    @Override
    public void onClose() {
        // The same close-then-delegate order as onAbort; a close failure never stops
        // super.onClose.
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException e) {
                logger.warn("Closing channel caused exception..", e);
            }
        }
        super.onClose();
    }

    @Override
    public void onOpen() throws ChannelDisabledException {
        if (channel != null) {
            try {
                // Unlike open(), a failure here is only logged, and super.onOpen still runs with
                // the channel possibly not open.
                channel.open();
            }
            catch (IOException e) {
                logger.warn("Opening channel caused exception..", e);
            }
        }
        super.onOpen();
    }

    protected void onDisable() {
        // Without an enable/disable handler, disabling and enabling have no channel-specific
        // effect.
        if (enableDisableHandler != null)
            enableDisableHandler.onDisable();
    }

    protected void onEnable() throws ChannelEnableException {
        if (enableDisableHandler != null)
            enableDisableHandler.onEnable();
    }
}
