/*
 * Holds the two keys for an XML attribute query, a chronicle id and a tree item id, and is built
 * through the three-argument constructor.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

public class XmlAttributeQueryVO {

	private String chronicleId;
	private String treeItemId;
	
	/**
	 * Being private, this constructor leaves the three-argument one as the only way to build an
	 * instance from outside.
	 */
	private XmlAttributeQueryVO(){
		
	}
	
	/**
	 * parentChronicleId is stored as the tree item id. languageId is accepted but not stored.
	 */
	public XmlAttributeQueryVO(String chronicleId, String languageId, String parentChronicleId){
		setChronicleId(chronicleId);
		setTreeItemId(parentChronicleId);
	}
	public String getChronicleId() {
		return chronicleId;
	}

	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}

	public String getTreeItemId() {
		return treeItemId;
	}

	public void setTreeItemId(String treeItemId) {
		this.treeItemId = treeItemId;
	}

}
