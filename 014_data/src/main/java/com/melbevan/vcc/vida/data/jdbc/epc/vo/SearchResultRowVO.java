/*
 * Carries one search hit: document ids and title, function group, part number, description, notes,
 * PS code, component id and a sorted set of vehicle profiles. Every string field starts empty, and
 * the profile set starts null until getVehicleProfileVOs creates it. The natural order, used by
 * SearchResultContainer.sort(), is function group then part number, both as text. Single quotes in
 * the document title become double quotes both when the title is set and when it is read.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeSet;

public class SearchResultRowVO implements Comparable<SearchResultRowVO>, Serializable {

	static final long serialVersionUID = -6131103395826056104L;
	
	private String orientationPath;
	private String functionGroup;
	private String docId;
	private String docIeId;
	private String docTitle;
	private String parentDocId;
	private String assemblyLevel;
	private String id;
	/**
	 * Ordered and deduplicated by SearchVehicleProfileVO.compareTo; stays null until
	 * getVehicleProfileVOs is called.
	 */
	private TreeSet<SearchVehicleProfileVO> vehicleProfileVOs;
	private String partNumber;
	private String partDescription;
	private String partNotes;
	private String PSCode;
	private String componentId;

	public SearchResultRowVO() {
		orientationPath = "";
		functionGroup = "";
		docId = "";
		docIeId = "";
		docTitle = "";
		parentDocId = "";
		assemblyLevel = "";
		id = "";
		vehicleProfileVOs = null;
		partNumber = "";
		partDescription = "";
		partNotes = "";
		PSCode = "";
		componentId = "";
	}

	public String getDocId() {
		return docId;
	}

	public String getDocTitle() {
		
		// Rewrites the stored field as well as the return value, so this getter changes the
		// object; repeated calls give the same text.
		docTitle = docTitle.replace('\'','"');
		
		return docTitle;
	}

	public String getFunctionGroup() {
		return functionGroup;
	}

	public String getOrientationPath() {
		return orientationPath;
	}

	public String getParentDocId() {
		return parentDocId;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getPartNumber() {
		return partNumber;
	}
	
	/**
	 * Parses partNumber as a decimal int. Null, blank, non-numeric or out-of-int-range text all
	 * give 0, so the result is never null: "123" gives 123, "12A" gives 0.
	 */
	public Integer getPartNumberInt() {
		Integer answer = null;
		if (partNumber != null && partNumber.trim().length() > 0) {
			try {
				answer = new Integer(partNumber);
			} catch (Exception anyErr) {
				// Do nothing
			}
		}
		
		if (answer == null) {
			answer = new Integer(0);
		}

		return answer;
	}

	public String getPSCode() {
		return PSCode;
	}

	/**
	 * Creates and stores an empty set on first call, so callers can add to the returned set and
	 * never see null.
	 */
	public TreeSet<SearchVehicleProfileVO> getVehicleProfileVOs() {
		
		if (vehicleProfileVOs == null) {
			vehicleProfileVOs = new TreeSet<SearchVehicleProfileVO>();
		}
		
		return vehicleProfileVOs;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setDocTitle(String docTitle) {
		// A null title throws here because replace is called on it.
		this.docTitle = docTitle.replace('\'','"');
	}

	public void setFunctionGroup(String functionGroup) {
		this.functionGroup = functionGroup;
	}

	public void setOrientationPath(String orientationPath) {
		this.orientationPath = orientationPath;
	}

	public void setParentDocId(String parentDocId) {
		this.parentDocId = parentDocId;
	}

	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPSCode(String PSCode) {
		this.PSCode = PSCode;
	}

	/**
	 * Stores the given set itself, not a copy, and accepts null, which the next
	 * getVehicleProfileVOs call replaces with an empty set.
	 */
	public void setVehicleProfileVOs(TreeSet<SearchVehicleProfileVO> set) {
		vehicleProfileVOs = set;		
	}

	public String getDocIeId() {
		return docIeId;
	}

	public void setDocIeId(String docIeId) {
		this.docIeId = docIeId;
	}

	public String getAssemblyLevel() {
		return assemblyLevel;
	}

	public void setAssemblyLevel(String assemblyLevel) {
		this.assemblyLevel = assemblyLevel;
	}

	public String getPartNotes() {
		return partNotes;
	}

	public void setPartNotes(String partNotes) {
		this.partNotes = partNotes;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public int compareTo(SearchResultRowVO comp) {
		
		int answer = 0;
		// Both keys are compared as plain strings, so part number "10" sorts before "9".
		answer = functionGroup.compareTo(comp.getFunctionGroup());
		if (answer == 0) {
			answer = partNumber.compareTo(comp.getPartNumber());
		}
		return answer;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("SeachResultRowVO: ");
		buffer.append("\nOrientationPath: ");
		buffer.append(orientationPath);
		buffer.append("\nFunctionGroup: ");
		buffer.append(functionGroup);
		buffer.append("\nDocId: ");
		buffer.append(docId);
		buffer.append("\nDocIEId: ");
		buffer.append(docIeId);
		buffer.append("\nDocTitle: ");
		buffer.append(docTitle);
		buffer.append("\nParentDocId: ");
		buffer.append(parentDocId);
		buffer.append("\nAssemblyLevel: ");
		buffer.append(assemblyLevel);
		buffer.append("\nId: ");
		buffer.append(id);
		buffer.append("\nPartNumber: ");
		buffer.append(partNumber);
		buffer.append("\nPartDescription: ");
		buffer.append(partDescription);
		buffer.append("\nPartNotes: ");
		buffer.append(partNotes);
		buffer.append("\nPSCode: ");
		buffer.append(PSCode);
		buffer.append("\nComponentId: ");
		buffer.append(componentId);
		buffer.append("\nVehicleProfileVOs: ");
		SearchVehicleProfileVO vo = null;
		// Profiles are appended in the set's sorted order; nothing follows the label when the set
		// is still null.
		if (vehicleProfileVOs != null) {
			Iterator iter = vehicleProfileVOs.iterator();
			while (iter.hasNext()) {
				vo = (SearchVehicleProfileVO) iter.next();
				buffer.append(vo.toString());
			}
		}
		
		return buffer.toString();
	}

}
