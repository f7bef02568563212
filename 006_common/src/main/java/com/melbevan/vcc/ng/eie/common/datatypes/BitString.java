/*
 * Wraps a string value as a simple data type; both printing methods emit fixed placeholder text
 * and never include the stored value.
 */
package com.melbevan.vcc.ng.eie.common.datatypes;

public class BitString extends SimpleType {
	private String value;
	private static final long serialVersionUID = 1L;
	
	public BitString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return new StringBuffer(indentString).append("<BitString>NOT YET IMPLEMENTED</BitString>").toString();
	}

	public String toReadableString() {
		// TODO: nicer printout with more details
		return "BitString NOT YET IMPLEMENTED";
	}
	
}
