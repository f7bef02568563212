package com.melbevan.vcc.jang.serviceactivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.alarmreporting.AlarmPublisher;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.messaging.ByteArrayMessageDecoder;
import com.melbevan.vcc.jang.messaging.logrecord.LogRecord;

import java.util.ArrayList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jms.core.JmsTemplate;

/**
 * The adapter retries resource errors and moves messages it cannot process to the error queue
 * with their log record.
 */
public class JMSServiceActivatorAdapterTest {

    /**
     * JUnit creates a new test instance per method, so adapter, alarms and calls start fresh in
     * each test.
     */
    private final JMSServiceActivatorAdapter adapter = new JMSServiceActivatorAdapter();
    private final List<String> alarms = new ArrayList<String>();
    private int calls;

    @Before
    public void setUp() {
        adapter.setMessageDecodingBean(new ByteArrayMessageDecoder());
        // Keeps the pauses between retries short so the retry tests run quickly.
        adapter.setRetrySleepTime(1);
        adapter.setAlarmRetryThreshold(2);
        // Records each alarm as text; the severity form puts "severity:" in front so a test can
        // check it.
        adapter.setAlarmPublisher(new AlarmPublisher() {
            public void publish(LogRecord logRecord) {
                alarms.add(logRecord.toString());
            }

            public void publish(LogRecord logRecord, int severity) {
                alarms.add(severity + ":" + logRecord);
            }
        });
    }

    /**
     * Gives the message a JMS destination, as a received message would have.
     */
    private static TextMessage text(String body) throws Exception {
        ActiveMQTextMessage message = new ActiveMQTextMessage();
        message.setText(body);
        message.setJMSDestination(new ActiveMQQueue("in"));
        return message;
    }

    /** Fails with a resource error the given number of times, then succeeds. */
    private ServiceActivator failing(final int failures) {
        return new ServiceActivator() {
            public Object processMessage(Object message) throws FordResourceException {
                // A field rather than a local so the anonymous class can change it; it counts
                // every attempt across retries.
                calls++;
                // e.g. failures 3 throws on calls 1 to 3 and returns null on call 4.
                if (calls <= failures) {
                    throw new FordResourceException("database down " + calls);
                }
                return null;
            }
        };
    }

    @Test
    public void resourceErrorsAreRetriedUntilTheMessageIsProcessed() throws Exception {
        adapter.setServiceActivatorBean(failing(3));
        adapter.onMessage(text("<a/>"));
        assertEquals("first attempt and three retries", 4, calls);
        // the alarm raised when the second retry fails describes the first failure
        assertEquals(1, alarms.size());
        assertTrue(alarms.get(0), alarms.get(0).startsWith("60:InitialResourceExceptionLogRecordImpl["));
        assertTrue(alarms.get(0), alarms.get(0).contains("database down 1"));
    }

    @Test
    public void outsideAContainerTheFourthRetryIsTheLast() throws Exception {
        // Integer.MAX_VALUE makes every attempt fail, so the count shows where the adapter stops.
        adapter.setServiceActivatorBean(failing(Integer.MAX_VALUE));
        adapter.onMessage(text("<a/>"));
        // The first attempt plus four retries.
        assertEquals(5, calls);
    }

    @Test
    public void messagesThatCannotBeProcessedAreCopiedToTheErrorQueue() throws Exception {
        // An in-VM broker without persistence or JMX, so no server has to run and nothing is
        // stored on disk.
        ActiveMQConnectionFactory factory =
            new ActiveMQConnectionFactory("vm://adaptertest?broker.persistent=false&broker.useJmx=false");
        // the embedded broker lives while a connection to it is open
        Connection keepBrokerUp = factory.createConnection();
        try {
            JmsTemplate errorQueue = new JmsTemplate(factory);
            errorQueue.setDefaultDestinationName("errors");
            // Five seconds: a missing copy makes receive return null and fail the assertion
            // instead of blocking.
            errorQueue.setReceiveTimeout(5000);
            adapter.setErrorQueueJmsTemplate(errorQueue);
            adapter.setServiceActivatorBean(new ServiceActivator() {
                public Object processMessage(Object message) throws SemanticException {
                    // The empty braces make an anonymous subclass; unknownCustomer turns up as
                    // errorCode in the log record.
                    throw new SemanticException("order", "unknownCustomer") {
                    };
                }
            });

            TextMessage original = text("<order customer='7'/>");
            // A custom property, to check that properties are copied along with the body.
            original.setStringProperty("origin", "test");
            adapter.onMessage(original);

            Message copy = errorQueue.receive();
            assertNotNull("nothing on the error queue", copy);
            assertEquals("<order customer='7'/>", ((TextMessage) copy).getText());
            assertEquals("test", copy.getStringProperty("origin"));
            // The log record travels with the copy as a string property.
            String logRecord = copy.getStringProperty(JMSServiceActivatorAdapter.JMS_PROP_LOG_RECORD);
            assertTrue(logRecord, logRecord.startsWith("SemanticExceptionLogRecordImpl["));
            assertTrue(logRecord, logRecord.contains("errorCode=unknownCustomer"));
            // The original body follows "Original message contents:" and a newline in the record's
            // text.
            assertTrue(logRecord, logRecord.contains("Original message contents:\n<order customer='7'/>"));
            // One alarm for the message that could not be processed.
            assertEquals(1, alarms.size());
        } finally {
            keepBrokerUp.close();
        }
    }
}
