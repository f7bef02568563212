package com.melbevan.vcc.ng.eie.common.datatypes;

import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

/**
 * Holds an octet string (raw bytes) value.
 */
public class OctetString extends SimpleType {
	private byte[] value;
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the caller's array itself, so later changes to it show in this value.
	 */
	public OctetString(byte[] value) {
		this.value = value;
	}

	/**
	 * Returns the held array, not a copy.
	 */
	public byte[] getValue() {
		return value;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<OctetString");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		return buf.append(">").append(TypeHelper.bytes2OctetString(value)).append("</OctetString>").toString();
	}

	public String toReadableString() {
		return TypeHelper.bytes2ReadableString(value);
	}
}
