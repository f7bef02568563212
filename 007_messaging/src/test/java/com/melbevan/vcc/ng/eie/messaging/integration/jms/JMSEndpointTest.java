package com.melbevan.vcc.ng.eie.messaging.integration.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melbevan.it.exception.FordResourceException;

import com.melbevan.vcc.jang.messaging.jaxb.DefaultEncoderDecoder;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.impl.JmsConnectionFactoryDefinedContainer;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.pool.JMSMessageSenderPool;
import com.melbevan.vcc.ng.eie.messaging.integration.pool.PooledOutboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequest;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A request on a queue goes through JMSInboundEndpoint, the service activator and
 * JMSOutboundEndpoint back to the requester's reply queue, over an embedded broker.
 */
public class JMSEndpointTest {

    /**
     * Minimal request: a dataPointID attribute, then a Header holding Timestamp and UniqueID.
     * Timestamp must come first in the Header for it to be accepted.
     */
    private static final String REQUEST = "<r:ReadRequest xmlns:r='ng:eie:datapoint:readrequest' dataPointID='dp/1'>"
        + "<r:Header><h:Timestamp xmlns:h='ng:eie:common:header'>2024-01-02 03:04:05.006</h:Timestamp>"
        + "<h:UniqueID xmlns:h='ng:eie:common:header'>uid-9</h:UniqueID></r:Header></r:ReadRequest>";

    private ActiveMQConnectionFactory factory;
    private Connection client;
    private JMSInboundEndpoint inbound;
    private JMSMessageSenderPool senders;

    @Before
    public void startBroker() throws Exception {
        // The vm URL starts an in-JVM broker on first connection. The options keep it in memory
        // and without JMX.
        factory = new ActiveMQConnectionFactory("vm://jmsendpointtest?broker.persistent=false&broker.useJmx=false");
        client = factory.createConnection();
        // The connection must be started, or the consumers below never receive.
        client.start();
    }

    /**
     * The inbound endpoint replies through the sender pool, so it is stopped before the pool is
     * destroyed. The client connection is closed last.
     */
    @After
    public void stop() throws Exception {
        if (inbound != null) {
            inbound.stop();
        }
        if (senders != null) {
            senders.destroy();
        }
        client.close();
    }

    @Test
    public void requestIsProcessedAndAnsweredOnTheReplyQueue() throws Exception {
        Session session = client.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue requests = session.createQueue("eie.requests");
        Queue replies = session.createQueue("eie.replies");

        JmsConnectionFactoryDefinedContainer container = new JmsConnectionFactoryDefinedContainer();
        container.setConnectionFactory(factory);
        container.setPubSubDomain(false);

        DefaultEncoderDecoder codec = new DefaultEncoderDecoder(JaxbReadRequest.class);

        senders = new JMSMessageSenderPool();
        senders.setConnectionFactoryContainer(container);
        // This is the default destination. In this test the reply is expected on the request's
        // JMSReplyTo queue instead.
        senders.setDestination(session.createQueue("eie.default"));
        senders.setMaxPoolSize(2);
        senders.afterPropertiesSet();
        JMSOutboundEndpoint outbound = new JMSOutboundEndpoint();
        outbound.setMessageSenderPool(senders);
        outbound.setMessageEncoder(codec);

        // the service answers a read request with the request itself, its data point renamed
        ServiceActivator service = new ServiceActivator() {
            public Object processMessage(Object message) {
                JaxbReadRequest request = (JaxbReadRequest) message;
                request.setDataPointID("answer to " + request.getDataPointID());
                return request;
            }
        };

        inbound = new JMSInboundEndpoint();
        inbound.setConnectionFactoryContainer(container);
        inbound.setDestination(requests);
        inbound.setMessageDecoder(codec);
        inbound.setServiceActivator(service);
        inbound.setOutboundEndpoint(outbound);
        inbound.start();

        MessageProducer producer = session.createProducer(requests);
        TextMessage request = session.createTextMessage(REQUEST);
        request.setJMSReplyTo(replies);
        producer.send(request);

        MessageConsumer consumer = session.createConsumer(replies);
        TextMessage reply = (TextMessage) consumer.receive(10000);
        assertNotNull("no reply", reply);
        // The reply carries the request's message ID as its correlation ID, which lets the
        // requester match the two.
        assertEquals(request.getJMSMessageID(), reply.getJMSCorrelationID());
        JaxbReadRequest answer = (JaxbReadRequest) codec.decodeFromStream(
            new ByteArrayInputStream(reply.getText().getBytes(StandardCharsets.UTF_8)));
        assertEquals("answer to dp/1", answer.getDataPointID());
        assertEquals("uid-9", answer.getHeader().getUniqueID());

        // a request that cannot be decoded is dropped, with no reply
        producer.send(session.createTextMessage("<not-a-read-request/>"));
        // Waits one second. A null here means no reply came for the undecodable message.
        assertNull(consumer.receive(1000));
    }

    @Test
    public void pooledSendReturnsTheMessageIdAndAFailedSendFreesItsSender() throws Exception {
        Session session = client.createSession(false, Session.AUTO_ACKNOWLEDGE);
        JmsConnectionFactoryDefinedContainer container = new JmsConnectionFactoryDefinedContainer();
        container.setConnectionFactory(factory);
        container.setPubSubDomain(false);
        senders = new JMSMessageSenderPool();
        senders.setConnectionFactoryContainer(container);
        senders.setDestination(session.createQueue("eie.default"));
        // The pool holds one sender. If the failed send kept it, the later pooled send could not
        // borrow one and would fail rather than send.
        senders.setMaxPoolSize(1);
        senders.afterPropertiesSet();
        senders.setMaxWait(2000);
        final JMSOutboundEndpoint outbound = new JMSOutboundEndpoint();
        outbound.setMessageSenderPool(senders);
        outbound.setMessageEncoder(new DefaultEncoderDecoder(JaxbReadRequest.class));

        // a message that cannot be encoded fails after its sender was borrowed from the pool of one
        try {
            outbound.send("not a read request", new HashMap<String, String>());
            fail("a string is no read request");
        } catch (FordResourceException expected) {
        }

        PooledOutboundEndpoint pooled = new PooledOutboundEndpoint();
        // The factory always hands out the same outbound endpoint, so the pooled send uses the
        // sender pool the failed send used.
        pooled.setObjectPool(new GenericObjectPool(new BasePoolableObjectFactory() {
            public Object makeObject() {
                return outbound;
            }
        }));
        JaxbReadRequest request = (JaxbReadRequest) new DefaultEncoderDecoder(JaxbReadRequest.class).decodeFromStream(
            new ByteArrayInputStream(REQUEST.getBytes(StandardCharsets.UTF_8)));
        String messageId = pooled.send(request, new HashMap<String, String>());

        TextMessage sent = (TextMessage) session.createConsumer(session.createQueue("eie.default")).receive(10000);
        assertNotNull("nothing sent", sent);
        // The pooled send returns the JMS message ID of the message that reached eie.default.
        assertEquals(sent.getJMSMessageID(), messageId);
    }
}
