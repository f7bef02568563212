/*
 * Callbacks reporting the outcome of opening, closing, receiving and writing. Each failure has a
 * form with and without a Throwable. Write callbacks take the buffer plus an offset and length, so
 * only that slice was meant.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

/**
 * A status callback for tracking status.
 */

interface StatusCallback {
	void openSuccess();

	void openFailure(String reason);

	void openFailure(String reason, Throwable thr);

	void closeSuccess();

	void closeFailure(String reason);

	void closeFailure(String reason, Throwable thr);

	void eventReceiveSuccess(byte[] dataReceived);

	void eventReceiveFailed(String reason);

	void eventReceiveFailed(String reason, Throwable thr);

	void writeSuccess(byte[] dataToWrite, int offset, int length);

	void writeFailed(byte[] dataToWrite, int offset, int length, String reason);

	void writeFailed(byte[] dataToWrite, int offset, int length, String reason,
			Throwable thr);
}
