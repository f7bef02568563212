package com.melbevan.vcc.cme.devicecomm.example;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;
import com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging.SocketClient;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketClientListener;
import com.melbevan.vcc.cme.devicecomm.transport.socket.server.messaging.SocketServer;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ContextConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DeviceDriverConfigVO;
import com.melbevan.vcc.jang.messaging.jaxb.DefaultEncoderDecoder;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.util.StringOutputStream;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.JMSInboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.JMSOutboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.impl.JmsConnectionFactoryDefinedContainer;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.pool.JMSMessageSenderPool;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.request.WriteRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.WriteRequestToJaxbConverter;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;

/**
 * A program using EIE, wired end to end on this machine: a write request sent on a JMS queue
 * (embedded ActiveMQ broker) reaches JMSInboundEndpoint, whose service activator writes its value
 * to a device-driver channel over TCP to a device (a loopback peer that answers each line with
 * "ACK " and the line). The write response comes back on the request's reply queue, and the
 * device's answer as an event notification on the events queue. Prints both and ends.
 * Argument: the text to write (default "hello device").
 */
public class EieExample {

    /**
     * The vm transport runs the broker inside this JVM. It keeps no messages on disk and opens no
     * JMX port, so nothing outlives the run.
     */
    private static final String BROKER_URL = "vm://eie-example?broker.persistent=false&broker.useJmx=false";
    private static final String LOOPBACK = "127.0.0.1";
    /**
     * Applied to each of the two receives, so a run where nothing answers waits about 20 s in all.
     */
    private static final long RECEIVE_MILLIS = 10000;

    public static void main(String[] args) throws Exception {
        String[] answers = run(args.length > 0 ? args[0] : "hello device");
        System.out.println("WriteResponse: " + answers[0]);
        System.out.println("EventNotification: " + answers[1]);
    }

    /** Writes the text once; returns the XML of the write response and of the event that came back. */
    public static String[] run(String text) throws Exception {
        SocketServer device = startDevice();
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(BROKER_URL);
        Connection requester = factory.createConnection();
        JMSMessageSenderPool eventSenders = null;
        JMSMessageSenderPool replySenders = null;
        JMSInboundEndpoint inbound = null;
        LineDeviceDriver driver = null;
        try {
            // JMS delivers nothing to this connection's consumers until it is started.
            requester.start();
            JmsConnectionFactoryDefinedContainer container = new JmsConnectionFactoryDefinedContainer();
            container.setConnectionFactory(factory);
            // Queues, not topics, for every endpoint and pool built on this container.
            container.setPubSubDomain(false);
            Destination requests = new ActiveMQQueue("eie.example.requests");
            Destination replies = new ActiveMQQueue("eie.example.replies");
            Destination events = new ActiveMQQueue("eie.example.events");

            // the channel owner publishes the channel's events
            eventSenders = senderPool(container, events);
            EventPublisher owner = new EventPublisher();
            owner.setOutboundEndpoint(outboundEndpoint(eventSenders, JaxbEventNotification.class));

            // the driver, its context, a channel to the device and a data point on it
            driver = new LineDeviceDriver(new DeviceDriverConfigVO("line", "example"));
            // The channel config below names "devices" as its context, so the context must exist
            // before the channel is created.
            driver.getContextFactoryTemplate().createContextTemplate(new ContextConfigVO("devices", "line", "example"));
            ChannelConfigVO channelConfig = new ChannelConfigVO("display", "devices", "example");
            // Options are arrays; LineDeviceDriver reads only the first element of each.
            channelConfig.getOptions().put("remoteHost", new String[] {LOOPBACK});
            channelConfig.getOptions().put("remotePort", new String[] {String.valueOf(device.getPort())});
            channelConfig.setEnabled(true);
            ChannelBase channel = driver.getChannelFactoryTemplate().createChannelTemplate(channelConfig);
            // One object is both owner and listener: it opens the channel and publishes its
            // events.
            channel.setOwnerRef(owner);
            channel.setEventNotificationListener(owner);
            DataPointConfigVO dataPoint = new DataPointConfigVO("display/text", "display", "example");
            // The data point is subscribed before initialize, so lines from the device are
            // notified to it from the start.
            channel.enableDataPointEventsTemplate(dataPoint);
            channel.initialize();

            // write requests are carried out by the activator and answered on their reply queue
            WriteRequestActivator activator = new WriteRequestActivator();
            activator.setDeviceDriver(driver);
            Map<String, DataPointConfigVO> dataPoints = new HashMap<String, DataPointConfigVO>();
            // Keyed by the id a request carries; a request naming any other id is answered with
            // DATAPOINT_NON_EXISTENT.
            dataPoints.put(dataPoint.getId(), dataPoint);
            activator.setDataPoints(dataPoints);
            replySenders = senderPool(container, replies);
            inbound = new JMSInboundEndpoint();
            inbound.setConnectionFactoryContainer(container);
            inbound.setDestination(requests);
            inbound.setMessageDecoder(new DefaultEncoderDecoder(JaxbWriteRequest.class));
            inbound.setServiceActivator(activator);
            inbound.setOutboundEndpoint(outboundEndpoint(replySenders, JaxbWriteResponse.class));
            // Started last, once the activator and its driver are fully wired, so no request is
            // consumed half set up.
            inbound.start();

            // the requester: one write request, then the reply and the event
            Session session = requester.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer replyConsumer = session.createConsumer(replies);
            MessageConsumer eventConsumer = session.createConsumer(events);
            // The activator copies "example-1" into the response header, which ties the reply to
            // this request.
            WriteRequest request = new WriteRequest(new Header(TypeHelper.timestamp2String(System.currentTimeMillis()),
                "example-1"), dataPoint.getId(), new UTF8String(text));
            StringOutputStream xml = new StringOutputStream();
            new DefaultEncoderDecoder(JaxbWriteRequest.class).encodeToStream(xml,
                new WriteRequestToJaxbConverter().convert(request));
            TextMessage message = session.createTextMessage(xml.toString());
            // The reply queue the write response is sent to.
            message.setJMSReplyTo(replies);
            session.createProducer(requests).send(message);
            // A receive that times out yields null, which textOf turns into a placeholder rather
            // than an exception.
            return new String[] {textOf(replyConsumer.receive(RECEIVE_MILLIS)), textOf(eventConsumer.receive(RECEIVE_MILLIS))};
        } finally {
            // Teardown order: stop taking requests, then destroy the driver whose channel
            // publishes events, then the sender pools it uses, and the device last.
            if (inbound != null) {
                inbound.stop();
            }
            if (driver != null) {
                driver.destroyTemplate();
            }
            if (replySenders != null) {
                replySenders.destroy();
            }
            if (eventSenders != null) {
                eventSenders.destroy();
            }
            requester.close();
            device.close();
        }
    }

    /** The device: answers each line it gets with "ACK " and the line. */
    private static SocketServer startDevice() throws IOException {
        // Port 0 lets the OS choose a free port. The socket is closed again so the SocketServer
        // can bind that number.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        SocketServer device = new SocketServer();
        device.setPort(port);
        device.setSocketClientListener(new SocketClientListener() {
            public void socketClientConnected(final SocketClient connection) {
                // RemoveCharTermSink passes on each line without its '\n'. The answer adds '\n'
                // back so the driver's own RemoveCharTermSink sees whole lines.
                connection.setReceivingSink(new RemoveCharTermSink(new Sink() {
                    public void write(byte[] line) throws IOException {
                        write(line, 0, line.length);
                    }

                    public void write(byte[] line, int off, int len) throws IOException {
                        // Decoded and encoded as UTF-8, matching the UTF8String values the driver
                        // sends.
                        connection.write(("ACK " + new String(line, off, len, "UTF-8") + "\n").getBytes("UTF-8"));
                    }
                }, '\n'));
            }
        });
        device.open();
        return device;
    }

    private static JMSMessageSenderPool senderPool(JmsConnectionFactoryDefinedContainer container, Destination destination)
        throws Exception {
        JMSMessageSenderPool pool = new JMSMessageSenderPool();
        pool.setConnectionFactoryContainer(container);
        pool.setDestination(destination);
        // At most two senders per destination.
        pool.setMaxPoolSize(2);
        // Must run after the setters. These pools are built by hand, so nothing else here calls
        // it.
        pool.afterPropertiesSet();
        return pool;
    }

    private static JMSOutboundEndpoint outboundEndpoint(JMSMessageSenderPool senders, Class rootElementType) {
        JMSOutboundEndpoint endpoint = new JMSOutboundEndpoint();
        endpoint.setMessageSenderPool(senders);
        endpoint.setMessageEncoder(new DefaultEncoderDecoder(rootElementType));
        return endpoint;
    }

    private static String textOf(Message message) throws Exception {
        // A null message means the timeout ran out. Anything received is assumed to be a
        // TextMessage.
        return message == null ? "(none within " + RECEIVE_MILLIS + " ms)" : ((TextMessage) message).getText();
    }
}
