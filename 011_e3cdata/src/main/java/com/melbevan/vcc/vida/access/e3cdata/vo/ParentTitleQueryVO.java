package com.melbevan.vcc.vida.access.e3cdata.vo;

public class ParentTitleQueryVO {
	private String languageId;
	private String parentNodeId;
	private String nodeId;
	private String functionGroup;
	/**
	 * Label prefixes for toString. Each value is wrapped in single quotes and the line is ended by
	 * CRETURN.
	 */
	private static final String LANGUAGEID="languageId='";
    private static final String NODEID="nodeId='";
    private static final String PARENTNODEID="parentnodeId='";
    private static final String FUNCGROUP="funcgroup='";
    private static final String CRETURN="'\n";
	/**
	 * Returns the functionGroup.
	 * @return String
	 */
	public String getFunctionGroup() {
		return functionGroup;
	}

	/**
	 * Returns the languageId.
	 * @return String
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Returns the nodeId.
	 * @return String
	 */
	public String getNodeId() {
		return nodeId;
	}

	/**
	 * Returns the parentNodeId.
	 * @return String
	 */
	public String getParentNodeId() {
		return parentNodeId;
	}

	/**
	 * Sets the functionGroup.
	 * @param functionGroup The functionGroup to set
	 */
	public void setFunctionGroup(String functionGroup) {
		this.functionGroup = functionGroup;
	}

	/**
	 * Sets the languageId.
	 * @param languageId The languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	/**
	 * Sets the nodeId.
	 * @param nodeId The nodeId to set
	 */
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * Sets the parentNodeId.
	 * @param parentNodeId The parentNodeId to set
	 */
	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}
	
	/**
	 * Returns all properties of this object as text.
	 */
	public String toString (){
		// The output is the class name, then one line per field in the form name='value'. A null
		// field appears as 'null'.
		StringBuffer sb = new StringBuffer (this.getClass().getName());
		sb.append("\n");
		sb.append(LANGUAGEID).append(this.getLanguageId()).append(CRETURN);
		sb.append(NODEID).append(this.getNodeId()).append(CRETURN);
		sb.append(PARENTNODEID).append(this.getParentNodeId()).append(CRETURN);
		sb.append(FUNCGROUP).append(this.getFunctionGroup()).append(CRETURN);		
		return sb.toString();
	}
}
