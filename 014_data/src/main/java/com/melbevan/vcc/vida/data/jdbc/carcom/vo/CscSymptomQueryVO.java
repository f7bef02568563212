/*
 * Final level of the query-parameter chain, adding the component-function key; voBuilder creates
 * each level in turn, starting from the language.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * Used to catch search params for SA search
 * 
 *
 */
public class CscSymptomQueryVO extends ComponentQueryVO {

	private String componentId;
	
	public CscSymptomQueryVO(String componentId, ComponentQueryVO cqVO){
		super(cqVO.getFuncgroup2Id(), cqVO);
		this.componentId = componentId;
	}
	
	/**
	 * Each level copies only what its super constructor receives, and the first step takes just
	 * the ISO language, so the int language id is set on the result last.
	 */
	public static CscSymptomQueryVO voBuilder(String componentId, String functiongroup2, String functiongroup1,
										String symptontype, String isoLanguage, int languageId){
		SymptomtypeQueryVO stqVO = new SymptomtypeQueryVO(isoLanguage);
		FunctiongroupQueryVO fgqVO = new FunctiongroupQueryVO(symptontype, stqVO);
		Functiongroup2QueryVO fg2QVO = new Functiongroup2QueryVO(functiongroup1, fgqVO);
		ComponentQueryVO cqVO = new ComponentQueryVO(functiongroup2, fg2QVO);
		CscSymptomQueryVO answer = new CscSymptomQueryVO(componentId, cqVO);
		answer.setLanguageId(languageId);
		return answer;
	}
	
	public String getComponentId() {
		return componentId;
	}
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}	

}
