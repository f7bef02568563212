package com.melbevan.vcc.ng.eie.common.exception;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

/**
 * Holds the message, cause and URL-encoded message code for the Eie exception classes, which wrap
 * it.
 */
public class DelegateException extends Exception {
	/** Logger */
	private static Logger logger = Logger.getLogger(EieSemanticException.class);
	String messageCode;
	/**
	 * Static, so setting it affects the keys of every exception instance at once.
	 */
	static String messageCodeUrl = null;
	// Constants
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * 
	 * @param errorMsg
	 *            The error message to log
	 * @param caller
	 *            The service/calling class that is initiating this exception
	 * @param msgCode
	 *            Message code associated with this exception
	 */
	public DelegateException(String errorMsg, Object caller, String msgCode) {
		super(errorMsg);
		// The code is the caller's class name, then "_", then msgCode. For example, Array with
		// "MIXED_TYPES" gives "...datatypes.Array_MIXED_TYPES". A null caller throws a
		// NullPointerException.
		setMessageCode(caller.getClass().getName() + "_" + msgCode);
	}

	/**
	 * Constructor
	 * 
	 * @param errorMsg
	 *            The error message to log
	 * @param caller
	 *            The service/calling class that is initiating this exception
	 * @param msgCode
	 *            Message code associated with this exception
	 * @param parentException
	 *            The Exception that was caught in this situation
	 */
	public DelegateException(String errorMsg, Object caller, String msgCode, Throwable parentException) {
		super(errorMsg, parentException);
		setMessageCode(caller.getClass().getName() + "_" + msgCode);
	}

	// Getters/setters

	/**
	 * Returns message code for this exception, with the URL prefix prepended (if set).
	 * 
	 * @return
	 */
	public String getCompleteMessageCodeUrl() {
		if (messageCodeUrl != null) {
			// Plain concatenation, so any separator must already be at the end of the prefix.
			return messageCodeUrl + this.messageCode;
		} else {
			return messageCode;
		}
	}

	/**
	 * Sets the Exception Key URL that will be prepended to the message code of the Exception.
	 * 
	 * @param exceptionKeyUrl
	 *            The Exception Key URL to set.
	 */
	public static void setMessageCodeUrl(String exceptionKeyUrl) {
		messageCodeUrl = exceptionKeyUrl;
	}

	/**
	 * Gets the error key of this exception
	 * 
	 * @return The message code
	 */
	public String getMessageCode() {
		return messageCode;
	}

	/**
	 * Overridden method, including causeException message at the end of main exception
	 * 
	 * @return The Message of the Exception, appended with key of this exception
	 */
	public String getMessage() {
		// getCompleteMessageCodeUrl appends a "[Key: ...]" line to the message.
		return getMessageWithoutKey() + "\r\n[Key: " + getCompleteMessageCodeUrl() + "]";
	}

	/**
	 * Returns a formatted stacktrace
	 * 
	 * @return Stacktrace
	 */
	public String getMessageWithStacktrace() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getMessageWithoutKey()).append("\r\n[Key: ").append(this.getCompleteMessageCodeUrl()).append("]")
				.append("\r\nStacktrace: ");
		for (StackTraceElement ste : getStackTrace()) {
			sb.append("\r\n").append(ste.toString());
		}
		return sb.toString();
	}

	/**
	 * Returns the message with physical message (without key), including any parentException message
	 * 
	 * @return Physical message of the exception (without key)
	 */
	public String getMessageWithoutKey() {
		if (this.getCause() != null) {
			// Only the direct cause's message is included. Deeper causes are not walked.
			return super.getMessage() + "\r\nParent exception: " + this.getCause().getMessage();
		} else {
			return super.getMessage();
		}
	}

	/**
	 * Sets the error key of this exception - URL-encoded.
	 * 
	 * @param exceptionKey
	 *            the exception key
	 */
	private void setMessageCode(String exceptionKey) {
		try {
			// UTF-8 is always supported, so the catch below does not run in practice. If it did,
			// messageCode would stay null.
			this.messageCode = URLEncoder.encode(exceptionKey, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Object[] args = { exceptionKey, e.toString() };
		String err = MessageFormat.format(
				"The key to transform cannot be transformed to be URL compliant. Key \"{0}\", Error {1}", args);
			logger.warn(err);
		}
	}

	/**
	 * Overridden method
	 * 
	 * @return The message of the Exception with appended key code
	 */
	public String toString() {
		return this.getMessage();
	}

}
