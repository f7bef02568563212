/*
 * Holds string ids for a root, two function-group levels, a component and a csc id, plus which of
 * two tabs was chosen. The four tree ids are joined into comma-separated path strings, and
 * toString dumps them as quoted lines.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;

public class SymptomOrientationVO implements Serializable
{
	static final long serialVersionUID = -7323269852644664705L;
	private String rootId = "";
	private String	funcGroupId1 = "";
	private String	funcGroupId2	    	=	"";
	private String componentid = "";
	private String cscId = ""; 
	/**
	 * tabChosen stays empty until one of the two no-argument tab methods stores its constant. No
	 * setter accepts an arbitrary value.
	 */
	private String	tabChosen = "";
	private static final String COMPONENTFUNCTION = "ComponentFunction";
	private static final String FUNCTIONGROUP = "FunctionGroup";
	private static final String ROOTID = "rootId='";
	private static final String FUNCGROUPID1 = "funcGroupId1='";
	private static final String FUNCGROUPID2 = "funcGroupId2='";
	private static final String COMPONENTID = "componentid='";
	private static final String NL = "'\n";
	
	
	public SymptomOrientationVO(){};
	
	public String getTabChosen() {
		return tabChosen;
	}
	public void setComponentFunctionTab() {
		this.tabChosen = COMPONENTFUNCTION;
	}
	public void setFunctionGroupTab() {
		this.tabChosen = FUNCTIONGROUP;
	}
	public String getComponentid() {
		return componentid;
	}
	public String getFuncGroupId1() {
		return funcGroupId1;
	}
	public String getFuncGroupId2() {
		return funcGroupId2;
	}
	public String getRootId() {
		return rootId;
	}
	public String getCscId()
	{
		return cscId;
	}
	
	public void setComponentid(String componentId) {
		this.componentid = componentId;
	}
	
	
	public void setFuncGroupId1(String funcGroupId1) {
		this.funcGroupId1 = funcGroupId1;
	}
	
	public void setFuncGroupId2(String funcGroupId2) {
		this.funcGroupId2 = funcGroupId2;
	}
	
	public void setCscId(String cscId)
	{
		this.cscId = cscId;
	}
	
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}
	
	/**
	 * Joins four ids in root, group 1, group 2, component order. For example, "R", "F1", "F2" and
	 * "C" give "R,F1,F2,C"; with all defaults the result is ",,,". cscId is not included.
	 */
	public String getOrientationPath()
	{
		return rootId+","+funcGroupId1+","+funcGroupId2+","+componentid;
	}
	
	/**
	 * Puts the component first and the root last, with two empty slots between them. For example,
	 * componentid "C" and rootId "R" give "C,,,R".
	 */
	public String getOrientationPathForComponent()
	{
		return componentid+",,,"+rootId;
	}
	

	
	/**
	 * Each id is written as name='value' and closed by the NL constant's quote and newline. cscId
	 * and tabChosen are not printed.
	 */
	public String toString()
	{
		StringBuffer answer = new StringBuffer("************SymptonListForm********\n");
		answer.append(ROOTID);
		answer.append(getRootId());
		answer.append(NL);		
		answer.append(FUNCGROUPID1);
		answer.append(getFuncGroupId1());
		answer.append(NL);		
		answer.append(FUNCGROUPID2);
		answer.append(getFuncGroupId2());
		answer.append(NL);
		answer.append(COMPONENTID);
		answer.append(getComponentid());
		answer.append(NL);		
		return answer.toString();
	}

}
