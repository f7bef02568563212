package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageEncoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encoder writing the content of a byte array to an output stream.
 */
public class ByteArrayMessageEncoder implements MessageEncoding {

	/***************************************************************************************************************************
	 * Writes the given byte array to the output stream and closes the stream.
	 * Nothing is written for a null or empty array.
	 * 
	 * @param outStream
	 *            - The stream to write the data to.
	 * @param obj
	 *            - The data to write, expected to be a byte array.
	 * @throws AbstractMessagingException
	 *             if writing fails or obj is not a byte array
	 **************************************************************************************************************************/
	public void encodeToStream(OutputStream outStream, Object obj)
			throws AbstractMessagingException {

		if (obj == null) {
			return;
		}

		// A non-null value of any type other than byte[] is rejected with WrongTypeException
		// rather than written.
		if (obj instanceof byte[]) {
			byte[] bytes = (byte[]) obj;
			if (bytes.length == 0) {
				return;
			}
			// The stream is closed here after a successful write, so the caller must not expect to
			// reuse it; on the null or empty path it is left open.
			try {
				outStream.write(bytes);
				outStream.flush();
				outStream.close();

			} catch (IOException e) {
				// IOException from write, flush or close is wrapped so callers only see the
				// messaging exception type.
				throw new VCOMMessagingIOException(
						"Failed writing data to outputstream", e);
			}
		} else {
			throw new WrongTypeException(
					"Instance of <byte[]> - byte array expected, found:"
							+ obj.getClass().getName());
		}

	}

}
