/*
 * Adds the function-group-2 key to the query chain; the constructor hands the parent's
 * function-group-1 key and the parent itself up, so the earlier keys are copied from it.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * Used to catch search params for SA search
 * 
 *
 */
public class ComponentQueryVO extends Functiongroup2QueryVO {
	
	private String funcgroup2Id;
			
	public ComponentQueryVO(String functiongroup2Id, Functiongroup2QueryVO fgq2VO){
		super(fgq2VO.getFuncgroupId(), fgq2VO);
		this.funcgroup2Id = functiongroup2Id;
	}

	public String getFuncgroup2Id() {
		return funcgroup2Id;
	}

	public void setFuncgroup2Id(String funcgroup2Id) {
		this.funcgroup2Id = funcgroup2Id;
	}	
	
}
