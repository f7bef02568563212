package com.melbevan.vcc.cme.equipment.devicedriver.datapoint;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.CommunicationException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.read.ReadResult;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.write.WriteResult;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.statistics.Statistics;
import com.melbevan.vcc.ng.eie.common.statistics.impl.StatisticsImpl;

/**
 * Use {@link DataPoint#read()}, {@link DataPoint#write(SupportedDataType)} to execute the desired operation
 * through the owning channel.
 */
public class DataPoint {

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(DataPoint.class);

    /**
     * This constant can be used as a special value for uniqueRequestID to omit it.
     */
    private static final String NO_REQUEST_ID = "N/A";


    /** The holder for all relevant data. */
    private DataPointConfigVO dataPointConfig;
    
    /** The channel that owns this DataPoint. */
    private ChannelBase channel;

    /** 
     * This statistic instance is used for capturing statistical data related to this DataPoint. 
     * Its parent is the statistics of the owning channel, if there is one.
     */
    Statistics statistics;

    /**
     * Creates a DataPoint.
     * 
     * @param channel the channel owning this DataPoint.
     * @param dataPointConfig configuration that will be used to read/write the DataPoint
     */
    public DataPoint(ChannelBase channel, DataPointConfigVO dataPointConfig) {
        // A null channel is accepted here and only skips statistics parenting. read() and write()
        // still dereference the channel.
        super();
        this.channel = channel;
        this.dataPointConfig = dataPointConfig;
        
        //create statistics 
        this.statistics = new StatisticsImpl();
        
        // Add the channel's statistics as the parent of the DataPoint's Statistics
        if(channel != null) {
            // Links this DataPoint's statistics to the channel's, so counts recorded here have the
            // channel's statistics as their parent.
            statistics.setParent(channel.getStatistics());
        }
    }

    /**
     * Blocking request for data referenced by the DataPoint.
     *
     * @return {@link ReadResult}
     */
    public ReadResult read() throws CommunicationException {
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("DataPoint reading... [dataPointID="
                             + this.dataPointConfig.getId() + "]");
            }
            
            ReadResult readResult;

            // Assumes readTemplate returns a non-null result, because isSuccess is called on it
            // directly.
            readResult = channel.readTemplate(dataPointConfig);

            if(readResult.isSuccess()) {
                if (logger.isInfoEnabled() && !isInfoLoggingDisabled()) {
                    SupportedDataType data = readResult.getResultSpecification();
                    String readData = "";
                    // A successful read can still carry null data, which is logged as an empty
                    // string.
                    if(data != null) {
                        readData = data.toString();
                    }
                    logger.info("DataPoint read. [dataPointID=" + dataPointConfig.getId() + 
                            ", readData=" + readData + "]", dataPointConfig.getBusinessContext());
                }

                // Success is recorded even when the data is null.
                statistics.readDone(readResult.getResultSpecification());
            } else {
                if (logger.isInfoEnabled() && !isInfoLoggingDisabled()) {
                    // The error code is assumed to be non-null when isSuccess() is false.
                    logger.info("DataPoint read failed. [dataPointID=" + dataPointConfig.getId() + 
                            ", errorCode=" + readResult.getErrorCode().toString() + "]", 
                            dataPointConfig.getBusinessContext());
                }
                
                statistics.readFailed(readResult.getErrorCode().toString());
            }
            

            // finished normally
            return readResult;

        } catch (CommunicationException e) {
            // A CommunicationException is counted as a failed read and then rethrown, so callers
            // still see it. Other exceptions are not counted.
            statistics.readFailed(e.getMessageCode());
            throw e;
        }
    }

    /**
     * Writes the given data to the DataPoint.
     *
     * @param data the data to be written
     * @return {@link WriteResult}
     */
    public WriteResult write(SupportedDataType data) throws CommunicationException {
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("DataPoint writing... [dataPointID=" + dataPointConfig.getId() + "]");
            }
   
            // Unlike read(), the returned result is not checked for success. Any write that does
            // not throw is counted as done.
            WriteResult writeResult = channel.writeTemplate(dataPointConfig, data);            

            if (logger.isInfoEnabled() && !isInfoLoggingDisabled()) {
                // Null data is logged as "null", whereas a null read is logged as an empty string.
                String writeData = null;
                if(data != null) {
                    writeData = data.toString();
                }
                logger.info("DataPoint write. [dataPointID=" + dataPointConfig.getId() + 
                        ", writeData=" + writeData + "]", dataPointConfig.getBusinessContext());
            }

            statistics.writeDone(data);
            return writeResult;
        } catch (CommunicationException e) {
            // Only a CommunicationException is counted as a failed write before it is rethrown.
            statistics.writeFailed(e.getMessageCode());
            throw e;
        }

    }

    public DataPointConfigVO getDataPointConfig() {
        return dataPointConfig;
    }
    
    /**
     * Sets the Statistics instance for this DataPoint.
     * 
     * @param statistics the statistics to be set
     */
    public void setStatistics(Statistics statistics) {
        // Replaces the statistics wholesale, including the parent link set in the constructor.
        this.statistics = statistics;
    }
    
    /**
     * @return this DataPoint's statistics instance
     */
    public Statistics getStatistics() {
        return this.statistics;
    }

    /**
     * This method returns whether logging of messages at the INFO level is disabled
     * for this DataPoint instance.  Normally DataPoints would log an INFO log
     * message when messages are read/written to the DataPoint.  This method allows 
     * DataPoints to selectively disable the logging of INFO level messages.
     *
     * @return true if logging of INFO messages is disabled
     */
    public boolean isInfoLoggingDisabled() {
        // Read from the config on every call, so it follows any change to that config.
        return this.dataPointConfig.isInfoLoggingDisabled();
    }
}
