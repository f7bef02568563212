/*
 * Adds the symptom-type key above the language level; from the given SymptomtypeQueryVO, the
 * constructor passes on only the ISO language.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * Used to catch search params for SA search
 * 
 *
 */
public class FunctiongroupQueryVO extends SymptomtypeQueryVO {
	
	private String symptomtypeId;
			
	public FunctiongroupQueryVO(String symptomTypeId, SymptomtypeQueryVO stqVO){
		super(stqVO.getISOLanguage());
		this.symptomtypeId = symptomTypeId;
	}

	public String getSymptomtypeId() {
		return symptomtypeId;
	}

	public void setSymptomtypeId(String symptomtypeId) {
		this.symptomtypeId = symptomtypeId;
	}
	

}
