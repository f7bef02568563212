package com.melbevan.vcc.ng.eie.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the string as its UTF-8 bytes; returns -1 at the end.
 */
public class StringInputStream extends InputStream {

	private InputStream sr;

	public StringInputStream(String source) {
		sr = new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public int read() throws IOException {
		return sr.read();
	}

}
