/*
 * Adds a function-group key to the chain, which is the function-group-1 key when voBuilder builds
 * it; the constructor hands the parent's symptom-type key and the parent up.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * Used to catch search params for SA search
 * 
 *
 */
public class Functiongroup2QueryVO extends FunctiongroupQueryVO {
	
	private String funcgroupId;
			
	public Functiongroup2QueryVO(String functiongroupId, FunctiongroupQueryVO fgqVO){
		super(fgqVO.getSymptomtypeId(), fgqVO);
		this.funcgroupId = functiongroupId;
	}

	public String getFuncgroupId() {
		return funcgroupId;
	}

	public void setFuncgroupId(String funcgroupId) {
		this.funcgroupId = funcgroupId;
	}
	
	
	
	
}
