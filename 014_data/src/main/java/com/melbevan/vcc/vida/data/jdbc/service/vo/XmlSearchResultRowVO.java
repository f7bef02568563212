/*
 * Holds one XML search result row: function group, chronicle id, document title, tree item id,
 * qualifier title and id, service-information id, a sorted set of vehicle profiles and a completed
 * flag. compareTo gives the natural order that XmlSearchResultContainer.sort uses. The row is
 * Serializable so it can travel inside that container.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchVehicleProfileVO;

import java.io.Serializable;
import java.util.TreeSet;

public class XmlSearchResultRowVO implements Comparable<XmlSearchResultRowVO>, Serializable {
	static final long serialVersionUID = 7843280962265955348L;
	/**
	 * The string fields start as "", so compareTo can call compareTo on functionGroup and docTitle
	 * without a null check unless a setter stores null.
	 */
	private String functionGroup = "";
	private String chronicleId = "";
	private String docTitle = "";
	private String treeItemId = "";
	private String qualifierTitle = "";
	private String qualifierId = "";
	private String servInfoId = "";
	/**
	 * Created as an empty TreeSet on first get. A TreeSet with no comparator orders by natural
	 * ordering, so its elements must be mutually Comparable.
	 */
	private TreeSet<XmlSearchVehicleProfileVO> vehicleProfileVOs = null;
	/**
	 * Defaults to false; compareTo uses it as the first sort key.
	 */
	private boolean completed=false;

	public void setServInfoId(String id) {
		servInfoId = id;
	}
	
	public String getServInfoId() {
		return servInfoId;
	}
	
	public void setTreeItemId(String id) {
		treeItemId = id;
	}
	
	public String getTreeItemId() {
		return treeItemId;
	}

	public String getChronicleId() {
		return chronicleId;
	}

	public String getDocTitle() {
		return docTitle;
	}

	public String getFunctionGroup() {
		return functionGroup;
	}

	public TreeSet<XmlSearchVehicleProfileVO> getVehicleProfileVOs() {
		if (vehicleProfileVOs == null) {
			vehicleProfileVOs = new TreeSet<XmlSearchVehicleProfileVO>();
		}
		return vehicleProfileVOs;
	}

	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

	public void setFunctionGroup(String functionGroup) {
		this.functionGroup = functionGroup;
	}

	public void setVehicleProfileVOs(TreeSet<XmlSearchVehicleProfileVO> vehicleProfileVOs) {
		this.vehicleProfileVOs = vehicleProfileVOs;
	}

	public String getQualifierTitle() {
		return qualifierTitle;
	}

	public void setQualifierTitle(String qualifierTitle) {
		this.qualifierTitle = qualifierTitle;
	}

	public String getQualifierId() {
		return qualifierId;
	}

	public void setQualifierId(String qualifierId) {
		this.qualifierId = qualifierId;
	}

	/**
	 * Completed rows sort before uncompleted ones, and two uncompleted rows compare as 0 whatever
	 * their titles. Two completed rows compare by functionGroup and then by docTitle: group "A"
	 * with title "Z" sorts before group "B" with title "A". Collections.sort is stable, so
	 * uncompleted rows keep their insertion order.
	 */
	public int compareTo(XmlSearchResultRowVO comp){
		int answer=0;
	     //sort completed rows before uncompleted ones
		if (!this.isCompleted() ){
			if (comp.isCompleted()){
				answer=1;
			} else {
				//both aren't completed
				answer = 0;
			}
		} else {
			//other row is not completed
			if (! comp.isCompleted() ){
				if (this.isCompleted()){
					answer = -1;
				} else {
					answer = 0;
				}
			} else {
				answer = this.functionGroup.compareTo(comp.getFunctionGroup());
				if (answer == 0) {
					answer = this.docTitle.compareTo(comp.getDocTitle());
				}
			}
		}
		return answer;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

}
