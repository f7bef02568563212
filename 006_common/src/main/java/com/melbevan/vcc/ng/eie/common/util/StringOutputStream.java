/*
 * Collects written bytes as chars, each byte becoming the char with the same code 0 to 255, with
 * no charset decoding.
 */
package com.melbevan.vcc.ng.eie.common.util;

import java.io.IOException;
import java.io.OutputStream;

public class StringOutputStream extends OutputStream {

	private StringBuffer buf = new StringBuffer();

	@Override
	public void write(int in) throws IOException {
		// The mask keeps the low byte only; for example, 451 appends the char with code 195.
		buf.append((char)(in & 0xFF));
	}

	@Override
	public String toString() {
		return buf.toString();
	}

}
