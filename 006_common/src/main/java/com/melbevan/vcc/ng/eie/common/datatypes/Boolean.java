package com.melbevan.vcc.ng.eie.common.datatypes;

/**
 * Holds a boolean value.
 */
public class Boolean extends SimpleType {
	private boolean value;
	private static final long serialVersionUID = 1L;

	/**
	 * Shared instances for the two values; the public constructor still allows further ones.
	 */
	public static final Boolean TRUE = new Boolean(true);
	public static final Boolean FALSE = new Boolean(false);

	public Boolean(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}

	/**
	 * e.g. <Boolean id="a">true</Boolean> after indentString; the id attribute appears only when
	 * getId() is not null.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<Boolean");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		return buf.append(">").append(value).append("</Boolean>").toString();
	}

	public String toReadableString() {
		return String.valueOf(value);
	}
}
