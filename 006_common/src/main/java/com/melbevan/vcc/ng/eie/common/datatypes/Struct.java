package com.melbevan.vcc.ng.eie.common.datatypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps children both in insertion order and by id. Children without an id appear only in the
 * list.
 */
public class Struct extends SupportedDataType {
	/** The child SDT's of this Struct, in insertion order. */
	List<SupportedDataType> supportedDataTypes = new ArrayList<SupportedDataType>();
	/**
	 * Lookup map for all of the child SDT's in this Struct.
	 */
	Map<String, SupportedDataType> supportedDataTypesMap = new HashMap<String, SupportedDataType>();
	private static final long serialVersionUID = 1L;

	/**
	 * Adds a child SDT to this struct.
	 * 
	 * @param supportedDataType
	 *            - The child SDT to add to this Struct
	 */
	public void add(SupportedDataType supportedDataType) {
		// A null child is added to the list and then throws on getId, leaving the list and the map
		// inconsistent.
		supportedDataTypes.add(supportedDataType);

		// Also add SDT to the lookup Map.
		String id = supportedDataType.getId();
		if (id != null) {
			// A duplicate id replaces the earlier map entry, but both children stay in the list,
			// so getById and get(index) can disagree.
			supportedDataTypesMap.put(id, supportedDataType);
		}
	}

	/**
	 * Gets the SDT's held by this struct.
	 * 
	 * @return List<SupportedDataType> - The list of SDT's held by this struct.
	 */
	public List<SupportedDataType> getSupportedDataTypes() {
		// Returns the live list. Adding through it bypasses the id map.
		return supportedDataTypes;
	}

	/**
	 * Gets the SDT at the given index.
	 * 
	 * @param index
	 *            - The index of the SDT you want to get.
	 * @return SupportedDataType - The SupportedDataType at the given index.
	 *         Gets the SDT from the child list.
	 */
	public SupportedDataType get(int index) {
		return supportedDataTypes.get(index);
	}

	/**
	 * Gets the SDT from the lookup map.
	 * 
	 * @param id
	 *            - The id of the SDT you want to get.
	 * @return SupportedDataType - The SDT held by the given id
	 */
	public SupportedDataType getById(String id) {
		// Returns null for an unknown id, or for a child added without an id.
		return supportedDataTypesMap.get(id);
	}

	/**
	 * Gets the number of SDT's attached to this struct.
	 * 
	 * @return
	 */
	public int size() {
		return supportedDataTypes.size();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(indentString).append("<Struct");
		if (getId() != null) {
			buf.append(" id=\"").append(getId()).append("\"");
		}
		buf.append(">\n");
		// The shared static indent is raised only for the children. Pairing it with decIndent
		// keeps sibling output aligned.
		incIndent();
		for (SupportedDataType supportedDataType : supportedDataTypes) {
			buf.append(supportedDataType.toString()).append("\n");
		}
		decIndent();
		buf.append(indentString).append("</Struct>");
		return buf.toString();
	}

	public String toReadableString() {
		// TODO: nicer printout with more details
		StringBuffer buf = new StringBuffer();
		for (SupportedDataType supportedDataType : supportedDataTypes) {
			buf.append(supportedDataType.toReadableString()).append("\n");
		}
		return buf.toString();
	}
}
