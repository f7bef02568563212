package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * Holds the filtering information given to daos.
 * 
 *
 */

public class EpcFilteringVO {

	private String catComponentId;
	private String structuredNodeType;
	/**
	 * The field named structuredNoteValue pairs with structuredNodeType. hasStructuredNote needs
	 * both to be filled in.
	 */
	private String structuredNoteValue;

	public EpcFilteringVO(String catComponentId, String structuredNodeType, String structuredNoteValue) {
		this.catComponentId = catComponentId;
		this.structuredNodeType = structuredNodeType;
		this.structuredNoteValue = structuredNoteValue;
	}

	public String getCatComponentId() {
		return catComponentId;
	}

	public String getStructuredNodeType() {
		return structuredNodeType;
	}

	public String getStructuredNoteValue() {
		return structuredNoteValue;
	}
	public void setCatComponentId(String catComponentId){
		this.catComponentId=catComponentId;
	}
	public void setStructuredNodeType(String structuredNodeType){
		this.structuredNodeType=structuredNodeType;
	}
	public void setStructuredNoteValue(String structuredNoteValue){
		this.structuredNoteValue=structuredNoteValue;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// A null field prints as "null".
		StringBuffer answer = new StringBuffer("\n");
		answer.append(getClass().getName());
		answer.append("\ncatComponentId: "+getCatComponentId()); //$NON-NLS-1$
		answer.append("\nstructuredNodeType: "+getStructuredNodeType()); //$NON-NLS-1$
		answer.append("\nstructuredNoteValue: "+getStructuredNoteValue()); //$NON-NLS-1$
		return answer.toString();
	}
	
	/**
	 * @return true when both the structured node type and value are set
	 */
	public boolean hasStructuredNote() {
		boolean answer = true;
		// False if either value is null, blank, or the text "null" in any case.
		if(isEmpty(structuredNodeType) || isEmpty(structuredNoteValue)) {
			answer = false;
		}
		return answer;
	}

	/**
	 * Tells whether the string is null, blank or the text "null".
	 * @param s
	 * @return
	 */
	private boolean isEmpty(String s) {
		boolean answer = false;
		if (
			s == null
			|| s.trim().length() == 0 
			|| "null".equalsIgnoreCase(s) //$NON-NLS-1$
		) {	answer = true; }
		return answer;
	}
}
