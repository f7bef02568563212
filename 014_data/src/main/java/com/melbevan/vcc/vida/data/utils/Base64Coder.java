package com.melbevan.vcc.vida.data.utils;

import java.util.Base64;

/**
 * Base64 encoding of binary data into text.
 */
public class Base64Coder {

	public static char[] encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data).toCharArray();
	}

	public static String decode(String data) {
		// The decoded bytes become text in the platform default charset. Input that isn't valid
		// Base64 throws IllegalArgumentException.
		return new String(Base64.getDecoder().decode(data));
	}
}
