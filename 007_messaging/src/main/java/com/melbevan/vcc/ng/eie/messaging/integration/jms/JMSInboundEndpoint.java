/*
 * Receives JMS messages from one queue or topic, decodes each, hands it to a ServiceActivator and
 * sends the result back through a JMSOutboundEndpoint. All collaborators are injected by setters
 * and must be set before start(). start() launches a daemon thread whose run() opens a topic or
 * queue connection, registers this object as the message listener, then sleeps until stopRequest
 * is set. start() and stop() poll the shared state field every 250 ms to learn when that thread
 * has started, stopped or failed. Per-message errors are logged and never rethrown, so one bad
 * message does not stop the listener.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.jms;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.core.exception.TechnicalErrorException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.jms.JmsBytesMessageInputStream;
import com.melbevan.vcc.jang.messaging.jms.JmsTextMessageInputStream;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.MessageHelper;
import com.melbevan.vcc.ng.eie.messaging.exception.ServiceActivatorSemanticException;
import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.StartInboundEndpointException;
import com.melbevan.vcc.ng.eie.messaging.messages.request.DataPointRequest;

import java.text.MessageFormat;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

public class JMSInboundEndpoint implements InboundEndpoint, MessageListener, Runnable  {

	private static Logger logger = Logger.getLogger(JMSInboundEndpoint.class);
	
	/**
	 * Poll interval used by start() and stop() while they wait for the listener thread to change
	 * state.
	 */
	private static final long MSECS_250 = 250;
	/**
	 * Sleep interval of the listener thread while it waits for stopRequest.
	 */
	private static final long MSECS_500 = 500;
	
	/**
	 * Must be a Topic in the pub/sub domain and a Queue otherwise, since run*Connection casts it
	 * to match connectionFactoryContainer's domain.
	 */
	private Destination destination;
	/**
	 * Optional; when set it becomes the connection's client id and, for topics, also the durable
	 * subscription name.
	 */
	private String clientID;
	private JmsConnectionFactoryContainer connectionFactoryContainer;
	private MessageDecoding messageDecoder;
	private ServiceActivator serviceActivator;
	private JMSOutboundEndpoint outboundEndpoint;
	
	/**
	 * Volatile so the listener thread sees the flag written by stop() from another thread.
	 */
	private volatile boolean stopRequest = false;
	/**
	 * Written by the listener thread and polled by start() and stop(); moves from NOT_STARTED to
	 * STARTED and then STOPPED, or to ERROR on any failure.
	 */
	private int state = STATE_NOT_STARTED;
	/**
	 * Message of the exception that caused STATE_ERROR, copied into the exception thrown by
	 * start().
	 */
	private String errorMsg = null;
	
	private Thread listenerThread;

	@Override
	public void run() {
		
		// The domain decides which connection type is opened; both variants block until a stop is
		// requested or a failure occurs.
		if (connectionFactoryContainer.isPubSubDomain()) {
			runTopicConnection();
		} else {
			runQueueConnection();
		}
		
	}

	/**
	 * Listener for requests
	 */
	public void onMessage(Message requestMessage) {

		Object requestContent = null;
		try {
			
			// Text and bytes messages are decoded by the same messageDecoder through different
			// stream wrappers; any other message type is logged and dropped without a reply.
			if (requestMessage instanceof TextMessage)
			{
				if (logger.isDebugEnabled())
					logger.debug("TextMessage received: " + requestMessage);
				
				requestContent = messageDecoder.decodeFromStream(new JmsTextMessageInputStream((TextMessage)requestMessage));
				processMessage(requestMessage, requestContent);
			}
			
			else if (requestMessage instanceof BytesMessage)
			{
				if (logger.isDebugEnabled())
					logger.debug("BytesMessage received: " + requestMessage);
				
		     requestContent = (DataPointRequest) messageDecoder.decodeFromStream(new JmsBytesMessageInputStream((BytesMessage)requestMessage));
		     processMessage(requestMessage, requestContent);
			} else {
				String err = MessageFormat.format("The received message has illegal format. Additional info: {0}", 
						                          requestMessage.toString());
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, err);
			}

		} catch (SemanticException se) {
			
			// Only failures from decoding reach these handlers, because processMessage catches
			// everything thrown by the business logic and the reply.
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
					     MessageHelper.getInstance().getSemanticExceptionMessage(se) + ", " + requestMessage.toString(),
					     se);
			
		} catch (TechnicalErrorException tee) {
			
			Object[] args = new Object[] {tee.getMessage(), requestMessage.toString(), tee};
			String err = MessageFormat.format("Unexpected error while handling the received message. Additional info: {0}, {1}",
					                          args);
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, err);
			
		} catch (Throwable t) {
			
			Object[] args = new Object[] {t.getMessage(), requestMessage.toString()};
			String err = MessageFormat.format("Unexpected error while handling the received message. Additional info: {0}, {1}",
					                          args);
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, err, t);
		}

	}
	
	/**
	 * Runs the business logic and sends its result as the reply; a failed send is logged under its
	 * own error code, and no reply at all is sent when the service activator throws.
	 */
	private void processMessage(Message requestMessage, Object requestContent) {
		
		try {
			
			// Run business logic
			Object responseContent = serviceActivator.processMessage(requestContent);
			
			// Send response
			try {
				outboundEndpoint.sendResponse(responseContent, requestMessage);
			} catch (Throwable t) {
				logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, "An unexpected error occurred.", t);
			}
			
		} catch (SemanticException se) {

			handleSemanticException(se, requestMessage);
			
		} catch (FordResourceException fre) {
			
			this.handleFordResourceException(fre, requestMessage, requestContent);

		} catch (Throwable t) {

			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, "An unexpected error occurred.", t);
			
		}
	}
	
	private void handleFordResourceException(FordResourceException fre, Message message, Object decodedMessage) {
		
		logger.error(
				ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
				"Unhandled FordResourceException, ex=" + fre.getMessage(),
				fre);
	}
	
	
	/**
	 * Logs a semantic failure; when a ServiceActivatorSemanticException wraps an
	 * EieSemanticException the inner exception is logged with its own message, otherwise the
	 * formatted message of the outer exception is used.
	 */
	private void handleSemanticException(SemanticException se, Message message) {
		
		if (ServiceActivatorSemanticException.class.isInstance(se)) {
			if (se.getCause() != null && 
					EieSemanticException.class.isInstance(se.getCause())) {
				EieSemanticException ce = (EieSemanticException)se.getCause();
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, ce.getMessage(), ce);
			} else {
			logger.error(
					ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
					MessageHelper.getInstance().getSemanticExceptionMessage(se), 
					se);
			}
		}
		
		else {
			logger.error(
					ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
					MessageHelper.getInstance().getSemanticExceptionMessage(se), 
					se);
		}
	}

	@Override
	public void start() throws StartInboundEndpointException {
		
		// This object is the Runnable, so run() executes on the new thread; daemon status keeps
		// that thread from holding the JVM open.
		listenerThread = new Thread(this, "JMSInboundEndpoint listener thread");
		listenerThread.setDaemon(true);
		listenerThread.start();
		
		// Waiting from the endpoint to start...
		while (state == STATE_NOT_STARTED) {
			try { Thread.sleep(MSECS_250); } catch (InterruptedException ignored) {}
		}
		
		// Any state other than NOT_STARTED ends the wait above; only ERROR becomes an exception,
		// with errorMsg from the listener thread in its text.
		if (state == STATE_ERROR) {
			String err = MessageFormat.format("Unexpected error while starting the endpoint. Additional info: {0}", errorMsg);
			throw new StartInboundEndpointException(err, this, "msg_error_starting_endpoint");
		}

	}

	@Override
	public void stop() {
		
		// Requires start() to have run first, since listenerThread is only created there; the
		// interrupt cuts short the listener's current 500 ms sleep so shutdown begins at once.
		stopRequest = true;
		listenerThread.interrupt();
		
		// Waiting from the endpoint to stop...
		while (state != STATE_STOPPED && state != STATE_ERROR) {
			try { Thread.sleep(MSECS_250); } catch (InterruptedException ignored) {}
		}
		
	}

	public void setDestination(Destination destination) {
		this.destination = destination;
	}
	
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	/**
	 * Supplies both the connection factory and the pub/sub flag that run() uses to choose between
	 * topic and queue handling.
	 */
	public void setConnectionFactoryContainer(JmsConnectionFactoryContainer connectionFactoryCont) {
		this.connectionFactoryContainer = connectionFactoryCont;
	}
	
	public void setMessageDecoder(MessageDecoding messageDecoder) {
		this.messageDecoder = messageDecoder;
	}

	public void setServiceActivator(ServiceActivator serviceActivator) {
		this.serviceActivator = serviceActivator;
	}
	
	public void setOutboundEndpoint(JMSOutboundEndpoint outboundEndpoint) {
		this.outboundEndpoint = outboundEndpoint;
	}

	
	/**
	 * Topic variant of the listener loop: builds connection, session and subscriber, registers
	 * this object as listener, starts delivery, waits for stopRequest, then tears everything down
	 * in reverse order.
	 */
	void runTopicConnection() {

		TopicConnection topicConn = null;
		
		try {
			
			topicConn =
				((TopicConnectionFactory)connectionFactoryContainer.getConnectionFactory()).createTopicConnection();
			
			// JMS only accepts a client id on a fresh connection, so it is set before the session
			// is created.
			if (clientID != null)
				topicConn.setClientID(clientID);
			
			TopicSession session =
				topicConn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			
			TopicSubscriber subscriber = null;
			if (clientID != null)
			{
				// With a ClientID a durable subscription is created
				subscriber =
					session.createDurableSubscriber((Topic)destination, clientID, null, false);
			}
			else
			{
				subscriber =
					session.createSubscriber((Topic)destination, null, false);
			}
			
			// Registering the listener before topicConn.start() means no message is delivered
			// without a handler.
			subscriber.setMessageListener(this);
			
			// Now start to receive messages
			topicConn.start();
			
			// Set only after delivery has begun, which releases the wait in start().
			state = STATE_STARTED;
			
			if (logger.isDebugEnabled())
				logger.debug("Endpoint (" + destination + ") has started subscribing");
			
			// This will return when a stop action is received
			while (! stopRequest)
			{
				try { Thread.sleep(MSECS_500); } catch (InterruptedException ignored) {}
			}
			
			// Close the subscriber and remove the durable subscription (if any)
			subscriber.close();
			if (clientID != null)
			{
				// Unsubscribing deletes the durable subscription, so messages published while this
				// endpoint is stopped are not kept for this client id.
				session.unsubscribe(clientID);
			}
			session.close();
			
			topicConn.stop();
			
			state = STATE_STOPPED;
			
			if (logger.isDebugEnabled())
				logger.debug("Endpoint (" + destination + ") terminated");
			
		} catch (Exception ex) {
			
			// Any failure ends the loop with
			// STATE_ERROR. That state also ends the wait in stop().
			errorMsg = ex.getMessage();
			state = STATE_ERROR;
			
		} finally {

			// Runs on every path, including after STATE_ERROR, so the connection is closed even
			// when setup failed part way.
			try {
				if (topicConn != null) {
					topicConn.close();
				}
			} catch (Exception ignoredButLogged) {
				logger.warn(
						"Unexpected exception when closing the topic connection, ex=" +
						ignoredButLogged);
			}
		}
		
	}
	
	/**
	 * Queue variant of the same loop; no durable subscription exists here, so teardown only closes
	 * the session and stops the connection.
	 */
	void runQueueConnection() {

		QueueConnection queueConn = null;
		
		try {
			
			queueConn =
				((QueueConnectionFactory)connectionFactoryContainer.getConnectionFactory()).createQueueConnection();
			
			if (clientID != null)
				queueConn.setClientID(clientID);
			
			QueueSession session =
				queueConn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			
			QueueReceiver queueReceiver = session.createReceiver((Queue)destination);
			queueReceiver.setMessageListener(this);
			queueConn.start();
			
			state = STATE_STARTED;
			
			if (logger.isDebugEnabled())
				logger.debug("Queue Endpoint (" + destination + ") is listening.");

			// This will return when a stop action is received
			while (! stopRequest)
			{
				try { Thread.sleep(MSECS_500); } catch (InterruptedException ignored) {}
			}
			
			session.close();

			queueConn.stop();
			
			state = STATE_STOPPED;
			
			if (logger.isDebugEnabled())
				logger.debug("Queue Endpoint (" + destination + ") terminated");
			
		} catch (Throwable ex) {
			
			// Catches Throwable, so even Errors end in STATE_ERROR and release the waits in
			// start() and stop().
			errorMsg = ex.getMessage();
			state = STATE_ERROR;
			
		} finally {

			try {
				if (queueConn != null) {
					queueConn.close();
				}
			} catch (Exception ignoredButLogged) {
				logger.warn(
						"Unexpected exception when closing the Queue connection, ex=" +
						ignoredButLogged);
			}
		}
		
	}
}
