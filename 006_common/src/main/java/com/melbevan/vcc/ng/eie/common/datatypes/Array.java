/*
 * Keeps an ordered list of values that must all share the run-time class of the first one added,
 * and prints them either as nested tagged text or as one readable line per element. add checks
 * each new value through isElementTypeAllowed before storing it. toString raises the indent shared
 * through SupportedDataType before printing its children and lowers it afterwards, so nested
 * arrays and structs come out one level deeper.
 */
package com.melbevan.vcc.ng.eie.common.datatypes;

import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;

import java.util.ArrayList;
import java.util.List;

public class Array extends SupportedDataType {
	/** Holds all of the elements of the array */
	private List<SupportedDataType> elements = new ArrayList<SupportedDataType>();
	private static final long serialVersionUID = 1L;

	public void add(SupportedDataType element) throws MixedTypesException {
		if (!isElementTypeAllowed(element)) {
			throw new MixedTypesException("The submitted object is of a different type.", this, "MIXED_TYPES");
		}
		elements.add(element);
	}

	/** An element is allowed if the array is empty or it has the type of the first element. */
	private boolean isElementTypeAllowed(SupportedDataType element) {
		boolean isElementTypeAllowed;
		if (elements.size() == 0) {
			isElementTypeAllowed = true;
		} else {
			// isInstance also accepts subclasses of the first element's class, so a later element
			// may be a subtype of the first but never a supertype.
			isElementTypeAllowed = elements.get(0).getClass().isInstance(element);
		}
		return isElementTypeAllowed;
	}

	public List<SupportedDataType> getElements() {
		return elements;
	}

	public SupportedDataType get(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<Array");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		buf.append(">\n");
		incIndent();
		for (SupportedDataType element : elements) {
			buf.append(element.toString()).append("\n");
		}
		decIndent();
		buf.append(indentString).append("</Array>");
		return buf.toString();
	}

	public String toReadableString() {
		// TODO: nicer printout with more details
		StringBuffer buf = new StringBuffer();
		for (SupportedDataType element : elements) {
			buf.append(element.toReadableString()).append("\n");
		}
		return buf.toString();
	}
}
