package com.melbevan.vcc.ng.eie.messaging.integration.jms;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.ng.eie.common.util.ExceptionHelper;
import com.melbevan.vcc.ng.eie.common.util.StringOutputStream;
import com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.pool.JMSMessageSenderPool;

import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * The Class JMSOutboundEndpoint.
 *
 * JMSOutboundEndpoint class implements OutboundEndpoint and is used
 * to send encoded messages out over JMS.
 */
public class JMSOutboundEndpoint implements OutboundEndpoint {

	/** The message sender pool. */
	private JMSMessageSenderPool messageSenderPool;

	/** The message encoder. */
	private MessageEncoding messageEncoder;

	/**
	 * Sets the message encoder.
	 *
	 * @param messageEncoder the new message encoder
	 */
	public void setMessageEncoder(MessageEncoding messageEncoder) {
		this.messageEncoder = messageEncoder;
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint#send(java.lang.Object, java.util.Map)
	 */	
	public String send(Object message, Map<String, String> properties)
			throws AbstractMessagingException, FordResourceException {
		JMSMessageSender sender = null;
		String messageID = null;

		try {
			// The sender is borrowed from the pool for this one call and handed back once the
			// send has completed; after a failure it is invalidated instead.
			sender = (JMSMessageSender) messageSenderPool.borrowObject();
			StringOutputStream sos = new StringOutputStream();
			// The whole message is encoded into memory first, so the sender receives it as a
			// single string.
			messageEncoder.encodeToStream(sos, message);
			try {
				// The ID returned here is whatever the sender reports for the sent request, and it
				// is passed straight back to the caller.
				messageID = sender.sendRequestMessage(sos.toString(),
						properties);
			} catch (JMSException jmse) {
				throw new FordResourceException(ExceptionHelper
						.createExceptionMessage(jmse));
			}

			JMSMessageSender borrowed = sender;
			sender = null;
			messageSenderPool.returnObject(borrowed);

			return messageID;
		} catch (Exception e) {
			if (sender != null) {
				try {
					// a failed sender may hold a broken connection, so the pool destroys it
					messageSenderPool.invalidateObject(sender);
				} catch (Exception re) {
					// the original failure is reported below
				}
			}
			// Any failure leaves this method as a FordResourceException. That covers borrowing
			// from the pool, encoding, and the JMSException already wrapped above.
			throw new FordResourceException(ExceptionHelper
					.createExceptionMessage(e));
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint#close()
	 */
	@Override
	public void close() {

	}

	/**
	 * Sends a response to the given request message.
	 */
	public String sendResponse(Object responseContent, Message requestMessage)
			throws AbstractMessagingException, FordResourceException {
		JMSMessageSender sender = null;
		String messageID = null;

		try {
			// This follows the same borrow, encode, send and return order as send. The difference
			// is that the reply is tied to the given request message.
			sender = (JMSMessageSender) messageSenderPool.borrowObject();
			StringOutputStream sos = new StringOutputStream();
			messageEncoder.encodeToStream(sos, responseContent);
			try {
				messageID = sender.sendResponseMessage(sos.toString(),
						requestMessage);
			} catch (JMSException jmse) {
				throw new FordResourceException(ExceptionHelper
						.createExceptionMessage(jmse));
			}

			JMSMessageSender borrowed = sender;
			sender = null;
			messageSenderPool.returnObject(borrowed);

			return messageID;
		} catch (Exception e) {
			if (sender != null) {
				try {
					// a failed sender may hold a broken connection, so the pool destroys it
					messageSenderPool.invalidateObject(sender);
				} catch (Exception re) {
					// the original failure is reported below
				}
			}
			throw new FordResourceException(ExceptionHelper
					.createExceptionMessage(e));
		}
	}

	/**
	 * Set method for message sender pool.
	 *
	 * @param messageSenderPool the new message sender pool
	 */
	public void setMessageSenderPool(JMSMessageSenderPool messageSenderPool) {
		this.messageSenderPool = messageSenderPool;
	}
}
