package com.melbevan.vcc.ng.eie.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

/**
 * Each char read from the string is returned as an int, so chars above 255 do not fit one byte;
 * returns -1 at the end.
 */
public class StringInputStream extends InputStream {

	private StringReader sr;

	public StringInputStream(String source) {
		sr = new StringReader(source);
	}

	@Override
	public int read() throws IOException {
		return sr.read();
	}

}
