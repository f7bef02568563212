package com.melbevan.vcc.ng.eie.common.datatypes;

/**
 * Holds an integer value.
 */
public class Integer extends SimpleType {
	/**
	 * A long despite the class name, so values beyond the int range fit.
	 */
	private long value;
	private static final long serialVersionUID = 1L;

	public Integer(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	/**
	 * e.g. <Integer>42</Integer> after indentString, with an id attribute only when one is set.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<Integer");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		return buf.append(">").append(value).append("</Integer>").toString();
	}

	public String toReadableString() {
		return String.valueOf(value);
	}
}
