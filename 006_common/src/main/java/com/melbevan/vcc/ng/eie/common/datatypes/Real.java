package com.melbevan.vcc.ng.eie.common.datatypes;

/**
 * Holds a floating point value.
 */
public class Real extends SimpleType {
	private double value;
	private static final long serialVersionUID = 1L;

	public Real(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<Real");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		// Uses Java's double text, e.g. 1.0E10 or NaN.
		return buf.append(">").append(value).append("</Real>").toString();
	}

	public String toReadableString() {
		return String.valueOf(value);
	}
}
