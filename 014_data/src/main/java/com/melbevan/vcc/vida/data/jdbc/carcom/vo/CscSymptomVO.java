/*
 * Holds one symptom row with no setters, so every value is fixed once a constructor runs. The row
 * has the CSC code, status, deviation and two component texts, the symptom-type, function-group
 * and component-function texts, and the two function-group ids. The copy constructor reads another
 * instance through its getters, and the other constructor takes each value directly.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

public class CscSymptomVO {
	
	private String id;
	private String csc;
	private String deviation;
	private String component_1;
	private String component_2;
	private String status;
	private String symptomType;
	private String funcGroup1;
	private String funcGroup2;
	private String funcGroup1Id; 
	private String funcGroup2Id;	
	private String componentFunc;
	
	/**
	 * Copies all twelve fields through the other instance's getters. The String references are
	 * shared, which is harmless because strings cannot change. A null argument throws
	 * NullPointerException on the first getter call.
	 */
	public CscSymptomVO(CscSymptomVO vo){
		id = vo.getId();
		csc = vo.getCSC();
		deviation = vo.getDeviation();
		component_1 = vo.getComponent1();
		component_2 = vo.getComponent2();
		status = vo.getStatus();
		symptomType = vo.getSymptomType();
		
		funcGroup1 = vo.getFunctionGroup1();
		funcGroup2 = vo.getFunctionGroup2();
		componentFunc = vo.getComponentFunction();
		
		funcGroup1Id = vo.getFunctionGroup1Id();
		funcGroup2Id = vo.getFunctionGroup2Id();
	}

	/**
	 * All arguments are Strings, so the compiler cannot catch a swap. Their order differs from the
	 * field order: the tenth argument becomes componentFunc, and the eleventh and twelfth become
	 * funcGroup1Id and funcGroup2Id.
	 */
	public CscSymptomVO(String id, String csc, String deviation, 
			String comp1, String comp2, String status, String symptomType,
			String funcGroup1, String funcGroup2, String componentFunc,
			String funcGroup1Id, String funcGroup2Id) {
		
		this.id = id;
		this.csc = csc;
		this.deviation = deviation;
		this.component_1 = comp1;
		this.component_2 = comp2;
		this.status = status;
		this.symptomType = symptomType;
		
		this.funcGroup1 = funcGroup1;
		this.funcGroup2 = funcGroup2;
		this.componentFunc = componentFunc;
		
		this.funcGroup1Id = funcGroup1Id;
		this.funcGroup2Id = funcGroup2Id;
	}
	
	public String getFunctionGroup1Id() {
		return funcGroup1Id;
	}
	
	public String getFunctionGroup2Id() {
		return funcGroup2Id;
	}
	
	
	public String getComponentFunction(){
		return componentFunc;
	}

	public String getSymptomType(){
		return symptomType;
	}

	public String getFunctionGroup1(){
		return funcGroup1;
	}
	
	public String getFunctionGroup2(){
		return funcGroup2;
	}
	
	/**
	 * Returns the Id of this object. 
	 * @return
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the CSC code of this object. 
	 * @return
	 */
	public String getCSC() {
		return csc;
	}

	/**
	 * Returns the Deviation. 
	 * @return
	 */
	public String getDeviation() {
		return deviation;
	}

	/**
	 * Returns the Component_1. 
	 * @return
	 */
	public String getComponent1() {
		return component_1;
	}

	/**
	 * Returns the Component_2. 
	 * @return
	 */
	public String getComponent2() {
		return component_2;
	}
	
	/**
	 * Returns the Status. 
	 * @return
	 */
	public String getStatus() {
		return status;
	}	
}
