/*
 * Marks leaf data types, adding nothing beyond SupportedDataType.
 */
package com.melbevan.vcc.ng.eie.common.datatypes;

public abstract class SimpleType extends SupportedDataType {
	private static final long serialVersionUID = 1L;

}
