package com.melbevan.vcc.ng.eie.messaging.integration.logger;

import com.melbevan.vcc.jang.core.exception.TechnicalErrorException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The Class LogMessageEncoding.
 * 
 * A helper class for logging all outgoing ESB business messages
 */
public class LogMessageEncoding implements MessageEncoding {

	/** The logger. */
	private static final Logger logger = Logger
			.getLogger(LogMessageEncoding.class);

	/** The delegate message encoding. */
	private MessageEncoding delegateMessageEncoding;

	/** The business context. */
	private String businessContext = "-";

	/**
	 * Sets the business context.
	 *
	 * @param businessContext
	 *            the new business context
	 */
	public void setBusinessContext(String businessContext) {
		this.businessContext = businessContext;
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.jang.messaging.MessageEncoding#encodeToStream(java.io.OutputStream, java.lang.Object)
	 */
	@Override
	public void encodeToStream(OutputStream originalOutputStream,
			Object message) throws AbstractMessagingException {
		byte[] dataWritten;
		// This stays "null" if the delegate fails before producing any bytes, so the warning still
		// has some text to show.
		String messageStr = "null";
		try {
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			// The message is encoded into memory first, so the same bytes can be both written out
			// and logged.
			delegateMessageEncoding.encodeToStream(arrayOutputStream, message);
			dataWritten = arrayOutputStream.toByteArray();
			messageStr = new String(dataWritten);
			// The success line is logged only after the bytes have been written to the original
			// stream.
			writeToOriginalOutStream(originalOutputStream, dataWritten);
			logger.info("VirtualDevice --> ESB. [messageSent=" + messageStr
					+ "]", businessContext);
		} catch (AbstractMessagingException ame) {
			logger.warn("Failed sending to ESB [message=" + messageStr + "]",
					ame);
			throw ame;
		} catch (IOException ioe) {
			logger.warn("Failed sending to ESB [message=" + messageStr + "]",
					ioe);
			// The IOException comes from writing to the original stream, so messageStr already
			// holds the encoded message here.
			throw new TechnicalErrorException("Failed sending to ESB [message="
					+ messageStr + "]", ioe);
		}

	}

	/**
	 * Write to original out stream.
	 *
	 * @param originalOutputStream
	 *            the original output stream
	 * @param dataWritten
	 *            the data written
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void writeToOriginalOutStream(OutputStream originalOutputStream,
			byte[] dataWritten) throws IOException {
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
				originalOutputStream, 1024);
		BufferedInputStream bufferedInputStream = new BufferedInputStream(
				new ByteArrayInputStream(dataWritten),
				1024);
		byte[] buffer = new byte[1024];
		int read = -1;
		while ((read = bufferedInputStream.read(buffer)) != -1) {
			bufferedOutputStream.write(buffer, 0, read);
		}

		bufferedInputStream.close();
		// Closing the buffered wrapper flushes it and also closes originalOutputStream, so the
		// caller cannot write to that stream afterwards.
		bufferedOutputStream.close();
	}

	/**
	 * Sets the delegate message encoding.
	 *
	 * @param delegateMessageEncoding
	 *            the new delegate message encoding
	 */
	public void setDelegateMessageEncoding(
			MessageEncoding delegateMessageEncoding) {
		this.delegateMessageEncoding = delegateMessageEncoding;
	}

}
