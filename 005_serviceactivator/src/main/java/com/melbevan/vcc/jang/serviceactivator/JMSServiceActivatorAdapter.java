package com.melbevan.vcc.jang.serviceactivator;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.it.logging.ILogger;
import com.melbevan.it.logging.Level;
import com.melbevan.it.logging.LogFactory;
import com.melbevan.vcc.jang.alarmreporting.AlarmPublisher;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.core.exception.SemanticExceptionMessageHelper;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.InvalidXmlException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.jang.messaging.jms.JmsBytesMessageInputStream;
import com.melbevan.vcc.jang.messaging.jms.JmsTextMessageInputStream;
import com.melbevan.vcc.jang.messaging.logrecord.InitialResourceExceptionLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.LogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.RetryLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.RuntimeLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.SemanticExceptionLogRecord;
import com.melbevan.vcc.jang.messaging.logrecord.SuccessAfterRetryLogRecord;
import com.melbevan.vcc.jang.serviceactivator.logrecord.impl.InitialResourceExceptionLogRecordImpl;
import com.melbevan.vcc.jang.serviceactivator.logrecord.impl.RetryLogRecordImpl;
import com.melbevan.vcc.jang.serviceactivator.logrecord.impl.RuntimeLogRecordImpl;
import com.melbevan.vcc.jang.serviceactivator.logrecord.impl.SemanticExceptionLogRecordImpl;
import com.melbevan.vcc.jang.serviceactivator.logrecord.impl.SuccessAfterRetryLogRecordImpl;
import com.melbevan.vcc.jang.util.JmsTemplateHelper;
import com.melbevan.vcc.jang.util.ResourceBundleUtil;
import com.melbevan.vcc.jang.util.StackTraceHelper;

import java.sql.Timestamp;
import java.util.Properties;

import javax.ejb.MessageDrivenContext;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsOperations;
import org.springframework.jms.core.MessageCreator;

/**
 * <p>
 * A JMS Service Activator Adapter.
 * </p>
 * <p>
 * The adapter uses {@link MessageDecoding} to construct a message POJO from
 * the incoming JMS message and then passes that POJO to the configured
 * <code>ServiceActivator</code>, which carries out the behavior.
 * </p>
 * <p>
 * Decoding and semantic errors move the message to the error queue, resource
 * errors are retried, and runtime errors bring down the message listener.
 * </p>
 */
public class JMSServiceActivatorAdapter {

    /** JMS property name under which the log record is attached to messages sent to the error queue. */
    public static final String JMS_PROP_LOG_RECORD = "LOG_RECORD";

    /** The default amount of time (in millis) to sleep when attempting retry. */
    public static final long DEFAULT_RETRY_SLEEP_TIME = 500L;

    /** The default amount of time (in millis) to sleep when idle in loop. */
    public static final long DEFAULT_LOOP_SLEEP_TIME = 1000L;

    /** The default number of retries before an alarm is raised. */
    public static final int DEFAULT_ALARM_RETRY_THRESHOLD = 5;

    /**
     * The service activator that this bean uses as a delegate.
     */
    private ServiceActivator serviceActivatorBean;

    /**
     * The message decoding bean.
     */
    private MessageDecoding messageDecodingBean;

    /**
     * Exception processing bean.
    **/
    private MessagingExceptionProcessing messagingExceptionProcessingBean;

    /**
     * This MessageDrivenBean's MessageDrivenContext.
     */
    private MessageDrivenContext messageDrivenContext;

    /** Amount of time to sleep between retry attempt. */
    private long retrySleepTime = DEFAULT_RETRY_SLEEP_TIME;

    /** 
     * Number of retries before an alarm is raised.
     */
    private int alarmRetryThreshold = DEFAULT_ALARM_RETRY_THRESHOLD;

    /**
     * The message encoding bean.
     */
    private MessageEncoding messageEncodingBean;

    /**
     * The contractId to append to LogRecords.
     */
    private String contractId = "";

    /**
     * JMS operations template for moving messages to the error queue.
     */
    private JmsOperations errorQueueJmsTemplate;

    /**
     * AlarmingPublisher for sending alarms to listeners when errors are
     * encountered.
     */
    private AlarmPublisher alarmPublisher;

    /** The logger */
    private static ILogger log = LogFactory.getInstance("PROPERTY").getLogger(JMSServiceActivatorAdapter.class.getName());

    /**
     * Return the delegate service activator for this instance.
     * 
     * @return The delegate service activator.
     */
    public ServiceActivator getServiceActivatorBean() {
        return serviceActivatorBean;
    }

    /**
     * Default Constructor.
     */
    public JMSServiceActivatorAdapter() {
    }

    /**
     * Processes the incoming <code>Message</code> and delegates processing to a
     * service activator.
     * 
     * Messages that cannot be decoded or that cause a semantic exception are
     * moved to the error queue. Resource exceptions raised by the service
     * activator are retried. Runtime exceptions shut down the message listener.
     *
     * @param message
     *            the <code>Message</code> to process.
    */
    public void onMessage(Message message) {
        Object decodedMessage = null;

        // This block handles exceptions raised while decoding the message.
        try {
            // Each outcome of decoding is handled here so the service activator only ever receives
            // a successfully decoded object.
            decodedMessage = decodeMessage(message);
        } catch(AbstractMessagingException ex) {
            SemanticExceptionLogRecord logRecord
                = createSemanticExceptionLogRecord(ex, message);
            // The error queue move happens before logging and alarming. If the move fails,
            // moveToErrorQueue alarms with a temporary message and then restores the original, so
            // the record logged next carries the original text.
            moveToErrorQueue(message, logRecord);
            log.severe(logRecord.toString());
            sendAlarm(logRecord);
            return;
        } catch(SemanticException ex) {
            SemanticExceptionLogRecord logRecord
                = createSemanticExceptionLogRecord(ex, message);

            if (messagingExceptionProcessingBean != null) {
                messagingExceptionProcessingBean.processSemanticExceptionLogRecord(ex, logRecord);
            }

            moveToErrorQueue(message, logRecord);
            log.severe(logRecord.toString());
            sendAlarm(logRecord);
            return;
        } catch(FordResourceException fre) {
            InitialResourceExceptionLogRecord logRecord
                = createInitialResourceExceptionLogRecord(fre, message);
            log.severe(logRecord.toString());
            sendAlarm(logRecord);

            // Bring down the message listener so the message is not
            // acknowledged and can be delivered again.
            shutdownMessageListener(false, fre.getMessage());
            return;
        } catch(RuntimeException rte) {
            // this case is probably the result of decoding the message.
            // Log and alarm, then shut down the listener.
            RuntimeLogRecord logRecord
                = createRuntimeExceptionLogRecord(rte);
            log.severe(logRecord.toString());
            sendAlarm(logRecord);

            // Bring down the message listener.  We cannot allow the message
            // to be binned
            shutdownMessageListener(true, rte.getMessage());
            return;
        }

        // This block handles all exceptions from the service activator.
        try {
            // decodedMessage is always set by the time this runs, because every catch above
            // returns or throws.
            serviceActivatorBean.processMessage(decodedMessage);
        } catch (FordResourceException fre) {
            // Only resource errors from the first processing attempt go into the retry loop.
            // Semantic errors are binned and runtime errors stop the listener.
            handleFordResourceException(fre, message, decodedMessage);
        }
        catch (SemanticException se) {
            handleSemanticException(se, message);
        }
        catch (RuntimeException rte) {
            // a runtime exception indicates a serious error.  Log and alarm.
            // Then allow the message listener to shutdown.
            handleRuntimeException(rte);

            // Bring down the message listener.  We cannot allow the message
            // to be binned
            shutdownMessageListener(true, rte.getMessage());
        }
    }

    /**
     * Decode the specified message.
     * 
     * @param message
     *            The message to decode.
     * @return The decoded message as a POJO message.
     * @throws InvalidXmlException
     *             If the message body is missing, unreadable or of an
     *             unknown message type.
     * @throws AbstractMessagingException
     *             If the message cannot be decoded.
     * @throws SemanticException
     *             If semantic issues are found in the message XML.
     * @throws FordResourceException
     *             In the event of a system error.
     */
    Object decodeMessage(Message message)
        throws InvalidXmlException, AbstractMessagingException,
        SemanticException, FordResourceException
    {
        // Only text and bytes messages can be decoded. Any other JMS type is reported as invalid
        // XML, so it is moved to the error queue instead of stopping the listener.
        if (message instanceof TextMessage) {
            // check for null payloads
            try {
                // A text message with a null body is rejected here. Without this check the decoder
                // would be handed an empty stream.
                if (((TextMessage) message).getText() == null) {
                    throw new InvalidXmlException
                        (ResourceBundleUtil.formatMessage
                         (this,
                          "TEXT_MESSAGE_BODY_IS_NULL",
                          ""));
                }
            } catch (InvalidXmlException ex) {
                // This is rethrown as is so the generic catch below does not wrap the null-body
                // error a second time under the "could not read" key.
                throw ex;
            } catch (Exception ex) {
                // Couldn't get to message contents.  Throw an invalid XML
                // exception.
                throw new InvalidXmlException
                    (ResourceBundleUtil.formatMessage
                     (this,
                      "COULD_NOT_READ_TEXT_BODY",
                      ex.getMessage()));
            }

            // The null check above reads the text body once, and this decode reads it again
            // through the stream wrapper.
            return messageDecodingBean.decodeFromStream
                (new JmsTextMessageInputStream((TextMessage) message));

        } else if (message instanceof BytesMessage) {
            return messageDecodingBean.decodeFromStream
                (new JmsBytesMessageInputStream
                 ((BytesMessage) message));

        } else {
            throw new InvalidXmlException
                (ResourceBundleUtil.formatMessage
                 (this,
                  "UNKNOWN_MESSAGE_TYPE",
                  message.getClass().getName()));
        }
    }


    /**
     * perform retry logic for the specified FordResourceException.
     * 
     * @param fre
     * @param message
     * @param decodedMessage
     */
    private void handleFordResourceException(
                                             FordResourceException fre,
                                             Message message,
                                             Object decodedMessage)
    {
        // The initial record is logged once here. It is also the record used for the threshold
        // alarm during retries, so that alarm describes the first failure, not the latest retry.
        InitialResourceExceptionLogRecord logRecord
            = createInitialResourceExceptionLogRecord(fre, message);

        if (messagingExceptionProcessingBean != null) {
            messagingExceptionProcessingBean.processInitialResourceExceptionLogRecord(fre, logRecord);
        }

        log.severe(logRecord.toString());

        // Allow multiple retries so long as the exception received is a
        // FordResourceException.
        int retryCount = 0;
        boolean success = false;
        boolean semanticExceptionOccured = false;

        // The loop continues until an attempt succeeds or a semantic error bins the message.
        // Inside a container, repeated resource errors keep it retrying with no upper bound. A
        // runtime error leaves the loop only because shutdownMessageListener throws.
        while (!success && !semanticExceptionOccured) {

            try {
                // The sleep happens before every attempt, including the first retry, so each
                // attempt waits at least retrySleepTime. With the default of 500 ms, four retries
                // add at least 2 seconds.
                sleep();
            } catch (InterruptedException ignore) {
                // Should never get here.  If for some reason it does, we are
                // safe.  Bring down the listener to reboot.
                shutdownMessageListener(true, ignore.getMessage());
            }

            // retryCount counts retries only, not the original attempt. The first pass of the loop
            // is retry 1.
            retryCount++;

            // Prevent an infinite loop outside a container: the fourth
            // attempt is the last one.
            if (!isInContainer() && retryCount >= 4) {
                // Setting success here still lets this pass make its attempt. Outside a container
                // the loop therefore ends after the fourth retry whatever that attempt's outcome
                // is, and the success record below is still written.
                success = true;
            }

            try {
                // try again
                serviceActivatorBean.processMessage(decodedMessage);
                success = true;
            }
            catch (FordResourceException tryAgain) {
                // log failed retry
                RetryLogRecord retryLogRecord
                    = createRetryLogRecord(tryAgain, message, retryCount);

                if (messagingExceptionProcessingBean != null) {
                    messagingExceptionProcessingBean.processRetryLogRecord(tryAgain, retryLogRecord);
                }

                log.warning("Retry " + retryCount +
                            " failed for service activator. Details: " +
                            tryAgain.getMessage());

                // Send alarm based on retry threshold setting.
                if (retryCount == alarmRetryThreshold) {
                    sendAlarm(logRecord, 60);
                }
            }
            catch (SemanticException se) {
                // log and throw-away
                handleSemanticException(se, message);
                // handleSemanticException has already moved the message to the error queue, so the
                // loop stops without logging success.
                semanticExceptionOccured = true;
            }
            catch (RuntimeException rte) {
                // a runtime exception indicates a serious error.  Log and
                // alarm.  Then allow the message listener to shutdown.
                handleRuntimeException(rte);

                // Bring down the message listener.  We cannot allow the
                // message to be binned
                shutdownMessageListener(true, rte.getMessage());
            }
        }

        // success is false only when a semantic error ended the loop.
        if (success) {
            // log success.
            SuccessAfterRetryLogRecord successLogRecord
                = createSuccessAfterRetryLogRecord(message, retryCount);

            // The record is built even when INFO is off; only its string conversion is skipped.
            if (log.isLoggable(Level.INFO))
                log.info(successLogRecord.toString());
        }
    }

    /**
     * Sleep for the amount of time specified by the retry-sleep-time
     * setting in this message listener.
     * 
     * @throws InterruptedException
     *             if the sleep operation is interrupted.
     */
    protected void sleep()
        throws InterruptedException
    {
        // A non-positive retrySleepTime is not checked here. Thread.sleep rejects a negative value
        // with an IllegalArgumentException, which the retry loop would handle as a runtime error.
        Thread.sleep(retrySleepTime);
    }


    private void handleSemanticException(SemanticException se, Message message) {
        SemanticExceptionLogRecord logRecord
            = createSemanticExceptionLogRecord(se, message);

        if (messagingExceptionProcessingBean != null) {
            messagingExceptionProcessingBean.processSemanticExceptionLogRecord(se, logRecord);
        }

        // Here the record is logged before the move, so the log shows the message as it was before
        // any error queue failure. onMessage uses the opposite order.
        log.severe(logRecord.toString());
        moveToErrorQueue(message, logRecord);
        sendAlarm(logRecord);
    }

    /**
     * handle a runtime exception by logging and attempting to send an alarm.
     * 
     * @param rte
     *            The runtime exception to be handled.
     */
    protected void handleRuntimeException(RuntimeException rte)
    {
        RuntimeLogRecord logRecord
            = createRuntimeExceptionLogRecord(rte);
        log.severe(logRecord.toString());
        sendAlarm(logRecord);
    }

    /**
     * Invoke the configured alarm publisher to publish an alarm.  If an
     * exception occurs while invoking the alarm publisher, shutdown the
     * message listener.
     * 
     * @param logRecord
     *            The Log record to be published
     */
    protected void sendAlarm(LogRecord logRecord)
    {
        if (alarmPublisher != null) {
            try {
                // If publishing fails, the listener is stopped without another alarm, so a broken
                // publisher cannot cause recursive alarm attempts. With no publisher configured,
                // alarms are silently skipped.
                alarmPublisher.publish(logRecord);
            } catch (FordResourceException ex) {
                // If publish fails, shut down the listener without another alarm
                shutdownMessageListener(false, ex.getMessage());
            }
        }
    }

    /**
     * Invoke the configured alarm publisher to publish an alarm.  If an
     * exception occurs while invoking the alarm publisher, shutdown the
     * message listener.
     * 
     * @param logRecord
     *            The Log record to be published
     * @param severity
     *            The severity value associated with the alarm
     */
    protected void sendAlarm(LogRecord logRecord, int severity)
    {
        if (alarmPublisher != null) {
            try {
                alarmPublisher.publish(logRecord, severity);
            } catch (FordResourceException ex) {
                // If publish fails, shut down the listener without another alarm
                shutdownMessageListener(false, ex.getMessage());
            }
        }
    }

    /** 
     * Create a success log record from the input.
     * 
     * @param message
     *            The message that was processed
     * @param retryCount
     *            The number of attempts required to successfully process
     *            the message
     * @return The SuccessAfterRetryLogRecord 
     */
    private SuccessAfterRetryLogRecord
        createSuccessAfterRetryLogRecord(Message message,
                                         int retryCount)
    {
        SuccessAfterRetryLogRecord successLogRecord
            = new SuccessAfterRetryLogRecordImpl();

        // The common properties require serviceActivatorBean to be set, because its class name is
        // read.
        setCommonLogRecordProperties(successLogRecord);

        successLogRecord.setLogMessage
            ("The message was successfully processed after " + retryCount +
             " attempt(s).");
        try {
            // Message id and source are best effort. A JMSException leaves them unset rather than
            // hiding the error being recorded.
            successLogRecord.setMessageId(message.getJMSMessageID());
        } catch(JMSException ex) {
        }

        try {
            successLogRecord.setMessageSource(message.getJMSDestination());
        } catch(JMSException ex) {
        }

        return successLogRecord;
    }

    /**
     * Create an error log record from the input.
     * 
     * @param fre
     *            The FordResourceException that was thrown
     * @param message
     *            The message that caused the error
     * @return The InitialResourceExceptionLogRecord 
     */
    InitialResourceExceptionLogRecord
        createInitialResourceExceptionLogRecord(
                                                FordResourceException fre,
                                                Message message)
    {
        InitialResourceExceptionLogRecord logRecord
            = new InitialResourceExceptionLogRecordImpl();

        setCommonLogRecordProperties(logRecord);

        logRecord.setStackTrace
            (StackTraceHelper.stackTrace2String(fre));
        logRecord.setLogMessage
            (fre.getMessage());

        try {
            logRecord.setMessageId(message.getJMSMessageID());
        } catch(JMSException ex) {
        }

        try {
            logRecord.setMessageSource(message.getJMSDestination());
        } catch(JMSException ex) {
        }

        return logRecord;
    }

    /**
     * Create a runtime exception log record from the input.
     * 
     * @param rte
     *            The RuntimeException that was thrown
     * @return The RuntimeLogRecord 
     */
    RuntimeLogRecord createRuntimeExceptionLogRecord(RuntimeException rte)
    {
        RuntimeLogRecord logRecord
            = new RuntimeLogRecordImpl();

        setCommonLogRecordProperties(logRecord);

        logRecord.setStackTrace
            (StackTraceHelper.stackTrace2String(rte));
        logRecord.setLogMessage
            (rte.getMessage());

        return logRecord;
    }

    /**
     * Create a retry log record from the input.
     * 
     * @param fre
     *            The FordResourceException that was thrown
     * @param message
     *            The message that caused the error
     * @param retryCount
     *            The current retry attempt count
     * @return The RetryLogRecord
     */
    RetryLogRecord createRetryLogRecord(
                                        FordResourceException fre,
                                        Message message, int retryCount)
    {
        RetryLogRecord logRecord
            = new RetryLogRecordImpl();

        setCommonLogRecordProperties(logRecord);

        logRecord.setRetryCount(retryCount);
        logRecord.setLogMessage(fre.getMessage());

        try {
            logRecord.setMessageId(message.getJMSMessageID());
        } catch(JMSException ex) {
        }

        try {
            logRecord.setMessageSource(message.getJMSDestination());
        } catch(JMSException ex) {
        }

        return logRecord;
    }

    /**
     * Create a semantic exception log record from the input.
     * 
     * @param se
     *            The semantic exception that was thrown
     * @param message
     *            The message that caused the error
     * @return The SemanticExceptionLogRecord 
     */
    SemanticExceptionLogRecord createSemanticExceptionLogRecord(
                                                                SemanticException se,
                                                                Message message)
    {
        SemanticExceptionLogRecord logRecord
            = new SemanticExceptionLogRecordImpl();

        setCommonLogRecordProperties(logRecord);

        // Unlike the messaging-exception variant, this record takes its error code and business
        // component name from the exception itself.
        logRecord.setErrorCode(se.getErrorCode());
        logRecord.setConsumingBcName(se.getBusinessComponentName());
        logRecord.setStackTrace
            (StackTraceHelper.stackTrace2String(se));

        StringBuffer buffer = new StringBuffer();
        try {
            // If formatting the semantic exception fails, its failure message is used so the
            // record still gets a log message.
            buffer.append(SemanticExceptionMessageHelper.format(se));
        } catch(RuntimeException re) {
            buffer.append(re.getMessage());
        }

        // The original text body is appended so the error queue record shows the payload. Bytes
        // message bodies are never included.
        if (message instanceof TextMessage) {
            try {
                buffer.append("\nOriginal message contents:\n");
                buffer.append(((TextMessage) message).getText());
            } catch(JMSException ex) {
                // If the body cannot be read, the header line above is already in the buffer, so
                // this note follows it.
                buffer.append("Could not read contents of TextMessage.");
            }
        }

        logRecord.setLogMessage(buffer.toString());

        // No message id is set on semantic records; only the source destination is recorded.
        try {
            logRecord.setMessageSource(message.getJMSDestination());
        } catch(JMSException ex) {
        }

        return logRecord;
    }

    /**
     * Create a semantic exception log record from a messaging exception.
     * 
     * @param se
     *            The messaging exception that was thrown
     * @param message
     *            The message that caused the error
     * @return The SemanticExceptionLogRecord 
     */
    protected SemanticExceptionLogRecord createSemanticExceptionLogRecord(
                                                                          AbstractMessagingException se,
                                                                          Message message)
    {
        SemanticExceptionLogRecord logRecord
            = new SemanticExceptionLogRecordImpl();

        setCommonLogRecordProperties(logRecord);

        // set undeterminable values as constants
        logRecord.setErrorCode("N/A");
        logRecord.setConsumingBcName("N/A");

        logRecord.setStackTrace
            (StackTraceHelper.stackTrace2String(se));

        StringBuffer buffer = new StringBuffer();
        buffer.append(se.getMessage());

        if (message instanceof TextMessage) {
            try {
                buffer.append("\nOriginal message contents:\n");
                buffer.append(((TextMessage) message).getText());
            } catch(JMSException ex) {
                buffer.append("Could not read contents of TextMessage.");
            }
        }

        logRecord.setLogMessage(buffer.toString());

        try {
            logRecord.setMessageSource(message.getJMSDestination());
        } catch(JMSException ex) {
        }

        return logRecord;
    }

    /**
     * Set the properties that will get set on all log records.
     * 
     * @param logRecord
     *            The log record on which to set the properties.
     */
    private void setCommonLogRecordProperties(LogRecord logRecord)
    {
        // This is the one place every log record is stamped. A null serviceActivatorBean makes
        // every record creation fail with a NullPointerException.
        logRecord.setServiceActivatorName
            (serviceActivatorBean.getClass().getName());
        logRecord.setTimestamp
            (new Timestamp(System.currentTimeMillis()));
        logRecord.setContractId(getContractId());
    }

    /**
     * Move the specified JMS message to the error queue.
     * 
     * @param message
     *            The JMS message to move to the error queue.
     * @param logRecord
     *            The log record describing the error for which the message
     *            is being moved to the error queue
     */
    protected void moveToErrorQueue(Message message, SemanticExceptionLogRecord logRecord) {
        try {
            // FordResourceException and JmsException are handled differently. The first raises an
            // alarm, while the second is only logged at severe level and the message is not
            // resent.
            cloneAndSendMessage(message, logRecord);
        } catch (FordResourceException ex) {
            // Could not move the message.  Log and alarm.
            log.log(Level.SEVERE, "FordResourceException caught when message "
                    + "was moved to error queue. Possible reason: Error queue is full.", ex);

            // The original text is saved so it can be restored after the alarm. Callers keep using
            // the same record and must see the original text afterwards.
            String origMesg = logRecord.getLogMessage();

            StringBuffer errMsg = new StringBuffer();

            errMsg.append("FordResourceException caught when message "
                    + "was moved to error queue. Possible reason: Error queue is full.");
            errMsg.append("\n");
            errMsg.append("Original log record message :");
            errMsg.append("\n");
            errMsg.append(logRecord.getLogMessage());

            // Replace the log record message with the full details of the
            // reason message could not be moved
            logRecord.setLogMessage(errMsg.toString());

            // The alarm carries the replaced text. The message is restored right after, even
            // though this path gives no guarantee the alarm was published.
            sendAlarm(logRecord, 60);
            logRecord.setLogMessage(origMesg);

        } catch (JmsException ex) {
            // Abort the process of sending the message, for example in case of wrong error queue 
    		StringBuffer errMsg = new StringBuffer();
            // This path sends no alarm, so a wrongly configured error queue only shows up in the
            // log.
            errMsg.append("Could not resend the message, ex=");
            errMsg.append(ex);
            errMsg.append(". Stacktrace:");
            errMsg.append(StackTraceHelper.stackTrace2String(ex));
            errMsg.append(". The log record was: ");
            errMsg.append(logRecord.toString());

            log.severe(errMsg.toString());
    	}
    }

    /**
     * Clone the specified message and forward it on to the error queue.
     * 
     * @param message
     *            The JMS message to move to the error queue.
     * @param logRecord
     *            The log record attached to the cloned message.
     * @throws FordResourceException
     *             If an error occurs.
     */
    protected void cloneAndSendMessage(Message message, LogRecord logRecord)
        throws FordResourceException, JmsException
    {
        Properties clonedMessageProperties = new Properties();

        // The whole log record's string form travels with the copy under the LOG_RECORD property,
        // so the error queue message explains itself.
        clonedMessageProperties.put(JMS_PROP_LOG_RECORD, logRecord.toString());

        // Copy the message and attach the log record as a property.
        MessageCreator messageCloner = new MessageCloner(message,
            messageDrivenContext, clonedMessageProperties);

        JmsTemplateHelper.send(errorQueueJmsTemplate, messageCloner);
    }

    /**
     * If an error condition is encountered, shutdown the message listener by
     * throwing a runtime exception.  If the sendAlarm flag is set, then
     * construct a log record for this exception and send it
     * 
     * @param sendAlarm
     *            If true, then construct a log record for the input
     *            exception and send it
     * @param message
     *            The message to put into the exception text
     */
    protected void shutdownMessageListener(boolean sendAlarm, String message)
    {
        // The shutdown message embeds the delegate's toString. It is built even when sendAlarm is
        // false, so it is also logged.
        RuntimeException ex = new RuntimeException(
                                                   "Exception caught by service activator. Forcing message " +
                                                   "listener used by service activator bean " + serviceActivatorBean +
                                                   " to shutdown. " + message);

        // Callers pass false when the alarm publisher itself has failed, which avoids a loop
        // through sendAlarm.
        if (sendAlarm) {
            // create log record
            RuntimeLogRecord logRecord
                = createRuntimeExceptionLogRecord(ex);

            // send alarm.
            sendAlarm(logRecord);
        }

        log.log(Level.SEVERE, "Message listener forced to shutdown.", ex);
        // This always throws, so no statement after a call to this method runs.
        throw ex;
    }

    /**
     * Set the service activator bean that will be used as the delegate that
     * processes our application message types.
     * 
     * @param serviceActivatorBean
     *            the bean to use.
     */
    public void setServiceActivatorBean(ServiceActivator serviceActivatorBean) {
        this.serviceActivatorBean = serviceActivatorBean;
    }

    /**
     * @return The message decoding bean.
     */
    public MessageDecoding getMessageDecodingBean() {
        return messageDecodingBean;
    }

    /**
     * @param messageDecodingBean
     *            The message decoding bean.
     */
    public void setMessageDecodingBean(MessageDecoding messageDecodingBean) {
        this.messageDecodingBean = messageDecodingBean;
    }

    /**
     * @return The messaging exception processing bean.
     */
    public MessagingExceptionProcessing getMessagingExceptionProcessingBean() {
        return messagingExceptionProcessingBean;
    }

    /**
     * @param messagingExceptionProcessingBean
     *            The messaging exception processing bean.
     */
    public void setMessagingExceptionProcessingBean(
                                                    MessagingExceptionProcessing messagingExceptionProcessingBean)
    {
        this.messagingExceptionProcessingBean = messagingExceptionProcessingBean;
    }

    /**
     * @return The alarm retry threshold.
     */
    public int getAlarmRetryThreshold() {
        return alarmRetryThreshold;
    }

    /**
     * @param alarmRetryThreashold
     *            The alarm retry threshold.
     */
    public void setAlarmRetryThreshold(int alarmRetryThreashold) {
        // The value is compared with equality against the retry count, so it must be at least 1
        // for the threshold alarm ever to fire.
        this.alarmRetryThreshold = alarmRetryThreashold;
    }

    /**
     * Set a reference to message driven context.
     * 
     * @param context
     *            A message driven context.
     */
    public void setMessageDrivenContext(MessageDrivenContext context) {
        // A non-null context marks this bean as running in a container, which lifts the retry cap.
        this.messageDrivenContext = context;
    }

    /**
     * Get the amount of time to sleep on encountering a retryable error.
     * 
     * @return the amount of time to sleep on encountering a retryable error.
     */
    public long getRetrySleepTime() {
        return retrySleepTime;
    }

    /**
     * Set the amount of time to sleep on encountering a retryable error.
     * 
     * @param retrySleepTime
     *            the amount of time to sleep on encountering a retryable error.
     */
    public void setRetrySleepTime(long retrySleepTime) {
        this.retrySleepTime = retrySleepTime;
    }

    /**
     * @return The message encoding bean.
     */
    public MessageEncoding getMessageEncodingBean() {
        return messageEncodingBean;
    }

    /**
     * @param messageEncodingBean
     *            The message encoding bean.
     */
    public void setMessageEncodingBean(MessageEncoding messageEncodingBean) {
        this.messageEncodingBean = messageEncodingBean;
    }

    /**
     * @return true if this bean is running inside a container.
     */
    private boolean isInContainer() {
        // This only checks that a context has been set. It does not detect whether a container is
        // actually present.
        return (messageDrivenContext != null);
    }

    /**
     * @param contractId
     *            The contract id.
     */
    public void setContractId(String contractId) {
        // The contract id is copied into every log record. The default is an empty string, not
        // null.
        this.contractId = contractId;
    }

    /**
     * @return The contract id.
     */
    public String getContractId() {
        return contractId;
    }

    /**
     * Return the JMS operation for error queue.
     * 
     * @return The error queue template.
     */
    public JmsOperations getErrorQueueJmsTemplate() {
        return errorQueueJmsTemplate;
    }

    /**
     * @param template
     *            The error queue jms template.
     */
    public void setErrorQueueJmsTemplate(JmsOperations template) {
        this.errorQueueJmsTemplate = template;
    }

    /**
     * @param alarmPublisher
     *            The publisher used to send alarms.
     */
    public void setAlarmPublisher(AlarmPublisher alarmPublisher) {
        this.alarmPublisher = alarmPublisher;
    }

}
