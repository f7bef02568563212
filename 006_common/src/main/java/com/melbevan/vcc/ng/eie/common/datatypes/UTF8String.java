package com.melbevan.vcc.ng.eie.common.datatypes;

/**
 * Holds a text value.
 */
public class UTF8String extends SimpleType {
	private String value;
	private static final long serialVersionUID = 1L;

	public UTF8String(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * A null value prints as the text null.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<UTF8String");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		return buf.append(">").append(value).append("</UTF8String>").toString();
	}

	/**
	 * Returns null when the value is null.
	 */
	public String toReadableString() {
		return value;
	}
}
