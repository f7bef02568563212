package com.melbevan.vcc.jang.serviceactivator.scheduled;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.it.logging.ILogger;
import com.melbevan.it.logging.Level;
import com.melbevan.it.logging.LogFactory;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.serviceactivator.JMSServiceActivatorAdapter;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

/**
 * Extension of the JMSServiceActivatorAdapter to handle the processing of messages and to handle sending the response message
 * if needed.
 * 
 */
public class JMSScheduledActivatorAdapter extends JMSServiceActivatorAdapter{
	private static ILogger log = LogFactory.getInstance("PROPERTY").getLogger(JMSScheduledActivatorAdapter.class.getName());
	public static final String RESULT_OK = "0";
	private JmsTemplate replyToJmsTemplate;
	/**
	 * Method to handle a recieved message.  Once the message is handled, it sends a response message if
	 * the replyTo was set.
	 * @param msg the received message
	 */
	public void onMessage(Message msg) {
		//convert the message to a map to pass in
		Map<String, Object> args = new HashMap<String, Object>();
		// RESULT_OK doubles as the success reply and as the flag that no step has failed yet; any
		// other value is an error text.
		String returnMessage = RESULT_OK;
		// Any message that is not a MapMessage is still processed, with an empty argument map.
		if (msg instanceof MapMessage) {
			MapMessage map = (MapMessage) msg;
			try {
				Enumeration e = map.getMapNames();
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					args.put(name, map.getObject(name));
				}			
			} catch (JMSException e) {
				returnMessage = "Failed to enumerate the map names in the message.";
				log.log(Level.SEVERE, returnMessage, e);
			}
		}
		// The bean is only called when the map was read in full; after an enumeration failure the
		// error text is sent as the reply instead.
		if (RESULT_OK.equals(returnMessage)) {
			//Hand the arguments to the service activator bean
			try {
				getServiceActivatorBean().processMessage(args);
			} catch (SemanticException e) {
				returnMessage = "Failed to execute job: " + e.getMessage();
				log.log(Level.SEVERE, returnMessage, e);
			} catch (FordResourceException e) {
				returnMessage = "Failed to execute job: " + e.getMessage();
				log.log(Level.SEVERE, returnMessage, e);
			}
			
		}
		
		
		//Process the response message
		try {
			Destination replyToDestination = msg.getJMSReplyTo();
			// Without a JMSReplyTo nothing is sent, and the outcome, success or error, only
			// appears in this log line.
			if (replyToDestination == null) {
				log.severe("ReplyTo destination not set in message. Reply will not be sent! Message: " + returnMessage);
			}
			else {
				// Copied into a final local so the anonymous MessageCreator can use it.
				final String returnMessageToSend = returnMessage;
				getReplyToJmsTemplate().send(replyToDestination,
                        new MessageCreator() {
                            public Message createMessage(Session session) throws JMSException {
                                TextMessage textMessage = session.createTextMessage(returnMessageToSend);
                                // The reply's correlation ID is the request's JMS message ID, so
                                // the sender can match this reply to its request.
                                textMessage.setJMSCorrelationID(msg.getJMSMessageID());
                                return textMessage;
                            }
                        });
			}
		} catch (JMSException e) {
			// A failed reply is only logged, never rethrown, so the received message is not
			// redelivered on that account.
			log.log(Level.SEVERE, "Failed to send return message.", e);
		}
		
	}
	
	
	
	/**
	 * @return the replyToJmsTemplate
	 */
	public JmsTemplate getReplyToJmsTemplate() {
		return replyToJmsTemplate;
	}



	/**
	 * @param replyToJmsTemplate the replyToJmsTemplate to set
	 */
	public void setReplyToJmsTemplate(JmsTemplate replyToJmsTemplate) {
		this.replyToJmsTemplate = replyToJmsTemplate;
	}



}
