/*
 * Tracks a connected flag and a rolling log of the last ten timestamped status events reported
 * through StatusCallback, and exposes both as a Struct for status reporting. Only openSuccess and
 * closeSuccess change the flag. Successful receives and writes are logged only when debug logging
 * is on. The event list is locked on its own monitor, so callbacks and toSupportedDataType can run
 * on different threads.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.ng.eie.common.datatypes.Struct;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.util.LinkedList;

/**
 * A status holder for components using vcom consumers and producers, keeping
 * the connection state and the last 10 status events.
 */

public class StatusHolder implements StatusCallback {

	private static final Logger logger = Logger.getLogger(StatusHolder.class);
	/**
	 * A failed open or close leaves this at its previous value.
	 */
	private boolean connected = false;

	/**
	 * Oldest entry first; addStatusEvent keeps it at ten entries or fewer.
	 */
	private LinkedList<String> last10StatusEvents = new LinkedList<String>();
	private String componentName;

	public void closeFailure(String reason) {
		addStatusEvent("closeFailure [reason=" + reason + "]");
	}

	public void closeFailure(String reason, Throwable thr) {
		addStatusEvent("closeFailure [ " + reason + ", exceptionMessage="
				+ thr.getMessage() + "]");
	}

	public void closeSuccess() {
		connected = false;
		addStatusEvent("closeSuccess");
	}

	public void eventReceiveFailed(String reason) {
		addStatusEvent("eventReceiveFailed [reason=" + reason + "]");
	}

	public void eventReceiveFailed(String reason, Throwable thr) {
		addStatusEvent("eventReceiveFailed [reason=" + reason
				+ ", exceptionMessage=" + thr.getMessage() + "]");
	}

	/**
	 * With debug off, a successful receive adds no entry, so routine traffic never pushes older
	 * failures out of the ten-slot history.
	 */
	public void eventReceiveSuccess(byte[] dataReceived) {
		if (logger.isDebugEnabled()) {
			addStatusEvent("eventRecieveSuccess [dataReceived=\n"
					+ TypeHelper.bytes2ReadableString(dataReceived) + "]");
		}
	}

	public void openFailure(String reason) {
		addStatusEvent("openFailure [reason=" + reason + "]");
	}

	public void openFailure(String reason, Throwable thr) {
		addStatusEvent("openFailure [reason=" + reason + ", exceptionMessage="
				+ thr.getMessage() + "]");
	}

	public void openSuccess() {
		connected = true;
		addStatusEvent("openSuccess");
	}

	public void writeFailed(byte[] dataToWrite, int offset, int length,
			String reason) {
		addStatusEvent("writeFailed [reason=" + reason + ", dataToWrite=\n"
				+ TypeHelper.bytes2ReadableString(dataToWrite, offset, length)
				+ "]");
	}

	public void writeFailed(byte[] dataToWrite, int offset, int length,
			String reason, Throwable thr) {
		addStatusEvent("writeFailed [reason="
				+ reason
				+ ", dataToWrite=\n"
				+ TypeHelper.bytes2ReadableString(dataToWrite, offset, length)
				+ "], exceptionMessage=" + thr.getMessage());
	}

	/**
	 * Only the length bytes starting at offset in dataToWrite are rendered, not the whole array.
	 */
	public void writeSuccess(byte[] dataToWrite, int offset, int length) {
		if (logger.isDebugEnabled()) {
			addStatusEvent("writeSuccess [dataWritten=\n"
					+ TypeHelper.bytes2ReadableString(dataToWrite, offset,
							length) + "]");
		}
	}

	private void addStatusEvent(String statusEvent) {

		// Every stored entry starts with the current time, followed by a space and the event text.
		statusEvent = TypeHelper.timestamp2String(System.currentTimeMillis())
				+ " " + statusEvent;

		synchronized (this.last10StatusEvents) {

			// Drop the oldest events so only the last 10 are kept
			while (this.last10StatusEvents.size() >= 10) {
				this.last10StatusEvents.removeFirst();
			}
			this.last10StatusEvents.add(statusEvent);

		}

	}

	/**
	 * Builds a Struct with id componentName (null if setComponentName was never called), holding a
	 * Boolean with id "connected" and a nested Struct "last10Events" with one UTF8String with id
	 * "event" per entry, oldest first. The list is iterated under its lock so a concurrent
	 * addStatusEvent cannot change it mid-loop.
	 */
	public SupportedDataType toSupportedDataType() {

		Struct struct = new Struct();
		struct.setId(this.componentName);
		// Written fully qualified because a plain Boolean would resolve to java.lang.Boolean.
		com.melbevan.vcc.ng.eie.common.datatypes.Boolean connected = new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(
				this.connected);
		connected.setId("connected");
		struct.add(connected);

		Struct statusEvents = new Struct();
		statusEvents.setId("last10Events");
		synchronized (this.last10StatusEvents) {

			for (String statusString : this.last10StatusEvents) {
				UTF8String statusEvent = new UTF8String(statusString);
				statusEvent.setId("event");
				statusEvents.add(statusEvent);
			}
		}
		struct.add(statusEvents);

		return struct;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public boolean isConnected() {
		return connected;
	}

}
