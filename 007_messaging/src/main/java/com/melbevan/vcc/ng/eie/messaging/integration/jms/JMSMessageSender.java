/*
 * Sends JMS text messages over one connection and session opened in the constructor, as topic
 * publish or queue send depending on the factory container's domain. Requests go to a default
 * destination or, when topics are created dynamically, to a topic named from prefix, the
 * DataPointId property and suffix. Responses carry the request's id as correlation id and go to
 * its JMSReplyTo or to the default destination. The session is shared by all calls, and destroy()
 * closes it and the connection, so it must be called last.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.jms;

import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

public class JMSMessageSender {

	private static Logger logger = Logger.getLogger(JMSMessageSender.class);
	
	private JmsConnectionFactoryContainer connectionFactoryContainer;
	private Connection conn;
	private Session session;
	/**
	 * The constructor sets exactly one of these two, matching the domain; the other stays null.
	 */
	private TopicPublisher defaultTopicPublisher = null;
	private QueueSender defaultQueueSender = null;
	
	public JMSMessageSender(JmsConnectionFactoryContainer connectionFactoryContainer,
	                        Destination defaultDestination) throws JMSException {

		this.connectionFactoryContainer = connectionFactoryContainer; 
		
		ConnectionFactory connectionFactory = connectionFactoryContainer.getConnectionFactory();
		
		if (connectionFactoryContainer.isPubSubDomain())
		{
			conn = ((TopicConnectionFactory)connectionFactory).createTopicConnection();
			session = ((TopicConnection)conn).createTopicSession(
					false, 
					Session.AUTO_ACKNOWLEDGE);
			// The default publisher is bound to defaultDestination, which must be a Topic in this
			// branch and a Queue in the other.
			defaultTopicPublisher = ((TopicSession)session).createPublisher((Topic)defaultDestination);
		}
		else
		{
			conn = ((QueueConnectionFactory)connectionFactory).createQueueConnection();
			session = ((QueueConnection)conn).createQueueSession(
					false, 
					Session.AUTO_ACKNOWLEDGE);
			defaultQueueSender = ((QueueSession)session).createSender((Queue)defaultDestination);
		}
	}
	
	public String sendRequestMessage(String text, Map<String, String> properties)
			throws JMSException {
		
		TextMessage message = session.createTextMessage(text);

		// Set all message properties
		for (String key : properties.keySet()) {
			// Every map entry becomes a string property; a null map fails here, and the dynamic
			// topic name below also reads from it.
			message.setStringProperty(key, properties.get(key));
		}

		if (session instanceof TopicSession) {
			
			TopicSession topicSession = (TopicSession) session;
			
			// With dynamic topics a new topic and publisher are made for each call and the
			// publisher is closed right after, so the default publisher is bypassed.
			if (connectionFactoryContainer.isTopicsCreatedDynamically()) {
				
				StringBuilder uriBuilder = new StringBuilder();
				
				// Append the topic name prefix (if any)
				String topicNamePrefix = connectionFactoryContainer.getTopicNamePrefix();
				if (topicNamePrefix != null && topicNamePrefix.length() > 0)
					uriBuilder.append(topicNamePrefix);
				
				// Append other information to the topic name 
				uriBuilder.append(properties.get("DataPointId"));
				
				// Append the topic name suffix (if any)
				String topicOptions = connectionFactoryContainer.getTopicNameSuffix();
				if (topicOptions != null && topicOptions.length() > 0)
					uriBuilder.append(topicOptions);
								
				// For example prefix "p/", DataPointId "42" and suffix "?x" give the topic name
				// "p/42?x"; a missing DataPointId appends the text "null".
				Topic topic = topicSession.createTopic(uriBuilder.toString());
				TopicPublisher topicPublisher = topicSession.createPublisher(topic);
				topicPublisher.publish(message);
				topicPublisher.close();
			} else {
				if (defaultTopicPublisher == null) {
					logger.error(
							ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, 
							"There is no default topic publisher defined");
					throw new JMSException("There is no default topic publisher defined");
				}
				defaultTopicPublisher.publish(message);
			}
				
		} else if (session instanceof QueueSession) {
			if (defaultQueueSender == null) {
				logger.error(
						ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, 
						"There is no default queue sender defined");
				throw new JMSException("There is no default queue sender defined");
			}

			defaultQueueSender.send(message);
		}

		// The provider assigns the message id during send or publish, so it is read only
		// afterwards.
		return message.getJMSMessageID();
	}

	/**
	 * Replies to requestMessage: the response takes the request's message id as its correlation
	 * id, so the requester can match the two.
	 */
	public String sendResponseMessage(String text, Message requestMessage)
			throws JMSException {

		TextMessage responseMessage = session.createTextMessage(text);
		responseMessage.setJMSCorrelationID(requestMessage.getJMSMessageID());
		
		// Determine the response destination
		Destination replyDestination = requestMessage.getJMSReplyTo();
		
		// Should we send to specified replyTo?
		if (replyDestination != null) {
			// The reply destination type must match the session domain, since the session is cast
			// to TopicSession in this branch and to QueueSession in the queue branch.
			if (replyDestination instanceof Topic || replyDestination instanceof TemporaryTopic) {
				
				if (logger.isDebugEnabled())
					logger.debug("Sending response message to topic name \"" + ((Topic)replyDestination).getTopicName() + "\"...");
				
				// A short-lived publisher per reply, because reply destinations can differ for
				// each request; it is closed right after publishing.
				TopicPublisher topicPublisher = 
						((TopicSession)session).createPublisher((Topic)replyDestination);
				topicPublisher.publish(responseMessage);
				topicPublisher.close();
				
				if (logger.isDebugEnabled())
					logger.debug("Response message sent to topic name \"" + ((Topic)replyDestination).getTopicName() + "\".");
				
			} else if (replyDestination instanceof Queue || replyDestination instanceof TemporaryQueue) {
				if (logger.isDebugEnabled())
					logger.debug("Sending response message to queue name \"" + ((Queue)replyDestination).getQueueName() + "\"...");
				
				QueueSender queueSender = 
						((QueueSession)session).createSender((Queue)replyDestination);
				queueSender.send(responseMessage);
				queueSender.close();
				
				if (logger.isDebugEnabled())
					logger.debug("Response message sent to queue name \"" + ((Queue)replyDestination).getQueueName() + "\".");
				
			} else {
				logger.error(
						ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, 
						"JMSReplyTo destination of type \"" + replyDestination.getClass().getName() + "\" is not supported.");
				throw new JMSException("JMSReplyTo destination of type \"" + replyDestination.getClass().getName() + "\" is not supported.");
			}
		} else {
			// Default topic was specified?
			if (defaultTopicPublisher != null) {
				// Without a JMSReplyTo the reply falls back to the default publisher or sender,
				// whichever one the constructor created.
				if (logger.isDebugEnabled())
					logger.debug("Sending response message to default topic...");
				
				defaultTopicPublisher.publish(responseMessage);

				if (logger.isDebugEnabled())
					logger.debug("Response message sent to default topic.");
			} else if (defaultQueueSender != null) {
				if (logger.isDebugEnabled())
					logger.debug("Sending response message to default queue...");
				
				defaultQueueSender.send(responseMessage);

				if (logger.isDebugEnabled())
					logger.debug("Response message sent to default queue.");
			} else {
				logger.error(
						ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, 
						"There is no default response destination defined.");
				throw new JMSException("There is no default response destination defined.");
			}
		}
		
		return responseMessage.getJMSMessageID();
	}

	/**
	 * Closes session, then connection, each in its own try so a failure on the session still lets
	 * the connection close; all errors are swallowed.
	 */
	public void destroy() throws Exception {

		if (logger.isDebugEnabled())
			logger.debug("Closing session and connection...");
		
		try {
			session.close();
			if (logger.isDebugEnabled())
				logger.debug("Session closed.");
		} catch (Exception ignored) {
		}
		
		try {
			conn.close();
			if (logger.isDebugEnabled())
				logger.debug("Connection closed.");
		} catch (Exception ignored) {
		}
	}
}
