package com.melbevan.vcc.ng.eie.messaging.integration.logger;

import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.core.exception.TechnicalErrorException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.logging.LoggerThreadInfo;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue.FindElementValue;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue.FindElementValueException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class LogMessageDecoding.
 * 
 * A helper class for logging all incoming ESB business messages
 */
public class LogMessageDecoding implements MessageDecoding {

	/** The logger. */
	private static final Logger logger = Logger
			.getLogger(LogMessageDecoding.class);

	/** The delegate message decoding. */
	private MessageDecoding delegateMessageDecoding;

	/** The business context. */
	private String businessContext;

	/** The find element value. */
	private FindElementValue findElementValue = new FindElementValue(
			"UniqueID");

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.jang.messaging.MessageDecoding#decodeFromStream(java.io.InputStream)
	 */
	@Override
	public Object decodeFromStream(InputStream inStream)
			throws AbstractMessagingException, SemanticException {
		byte[] inData;

		try {
			// The stream is read fully into memory because the bytes are used three times: to find
			// UniqueID, for logging, and as input to the delegate.
			inData = readInData(inStream);
		} catch (IOException e) {
			throw new TechnicalErrorException(
					"Failed reading inStream-data from ESB.", e);
		}

		// This decodes with the platform default charset, so the logged text can differ from what
		// the delegate sees for non-ASCII input.
		String message = new String(inData);

		try {
			try {
				// If UniqueID cannot be found, only a warning is logged and decoding still goes
				// ahead.
				String uid = findElementValue.findElementValue(inData);
				LoggerThreadInfo.setUniqueRequestId(uid);
			} catch (FindElementValueException e) {
				logger.warn("Failed sniffing out UniqueID from incoming message-data.", e);
			}
			logger.info("ESB --> VirtualDevice. [message="
					+ message.toString() + "]", businessContext);
			// The delegate gets a fresh stream over the buffered bytes because the original stream
			// has already been consumed.
			return delegateMessageDecoding
					.decodeFromStream(new ByteArrayInputStream(inData));
		} catch (AbstractMessagingException ame) {
			// Log business logic message exceptions as warnings
			logger.warn(
					"Failed processing message from ESB [message="
							+ message.toString() + "]", ame);
			// Rethrown unchanged after logging, so callers still see the original exception type.
			throw ame;
		} catch (SemanticException se) {
			logger.warn(
					"Failed processing message from ESB [message="
							+ message.toString() + "]", se);
			throw se;
		}
	}

	/**
	 * Read in data.
	 *
	 * @param inStream
	 *            the in stream
	 * @return the byte[]
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private byte[] readInData(InputStream inStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
				outputStream, 1024);

		BufferedInputStream bufferedInputStream = new BufferedInputStream(
				inStream, 1024);
		byte[] buffer = new byte[1024];
		int read = -1;

		// Copies in 1024-byte chunks until end of stream; an empty stream yields an empty array.
		while ((read = bufferedInputStream.read(buffer)) != -1) {
			bufferedOutputStream.write(buffer, 0, read);
		}

		// Closing the buffered output flushes its remaining bytes into outputStream before
		// toByteArray is called. Closing the buffered input also closes inStream.
		bufferedInputStream.close();
		bufferedOutputStream.close();

		return outputStream.toByteArray();
	}

	/**
	 * Sets the delegate message decoding.
	 *
	 * @param delegateMessageDecoding
	 *            the new delegate message decoding
	 */
	public void setDelegateMessageDecoding(
			MessageDecoding delegateMessageDecoding) {
		this.delegateMessageDecoding = delegateMessageDecoding;
	}

	/**
	 * Sets the business context.
	 *
	 * @param businessContext
	 *            the new business context
	 */
	public void setBusinessContext(String businessContext) {
		this.businessContext = businessContext;
	}

}
