/*
 * Builds a symptom value object from an existing CscSymptomVO through the superclass constructor
 * and adds a raw node list, stored and returned by reference.
 */
package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomVO;

import java.util.List;

public class CscComponentNodeVO extends CscSymptomVO {

	private List nodeList;
	/**
	 * Constructor
	 *  
	 * @param symptomVo service layer symptom vo
	 */
	public CscComponentNodeVO(CscSymptomVO symptomVo) {
		super(symptomVo); 
	}
	
	public List getNodeList() {
		return nodeList;
	}

	public void setNodeList(List nodeList) {
		this.nodeList = nodeList;
	}  
}
