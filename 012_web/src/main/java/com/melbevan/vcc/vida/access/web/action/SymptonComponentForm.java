package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.dms.client.impl.ICscCode;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Form for one symptom component row. The csc value is exposed twice: as getCsc for the bean
 * property and as getCscCode for the ICscCode interface.
 */
public class SymptonComponentForm extends ActionForm implements ICscCode {

	private String id;
	private String csc;
	private String deviation;
	private String component1;
	
	private String component2;
	private String status;
	private String jobNumber;
	
	private String componentFunction;
	private String symptomType;
	private String funcGroup1;
	private String funcGroup2;
	private String funcGroup1Id;
	private String funcGroup2Id;
	
	/**
	 * Created empty at construction, so it is never null. Holds SymptonComponentNodeForm entries
	 * in the order they were added.
	 */
	private List symptomComponentNodes = new ArrayList();
	/**
	 * @param symptomComponentNode The node to add.
	 */
	public void addSymptomComponentNode(SymptonComponentNodeForm symptomComponentNode) {
		// Nodes are appended in call order and duplicates are kept. SymptonListHelper.remap adds
		// them in node-list order.
		symptomComponentNodes.add(symptomComponentNode);
	}
	public String getComment1() {
		return component1;
	}
	public String getComment2() {
		return component2;
	}
	/**
	 * @return Returns the component1.
	 */
	public String getComponent1() {
		return component1;
	}
	/**
	 * @return Returns the component2.
	 */
	public String getComponent2() {
		return component2;
	}
	/**
	 * @return Returns the componentFunction.
	 */
	public String getComponentFunction() {
		return componentFunction;
	}
	/**
	 * @return Returns the csc.
	 */
	public String getCsc() {
		return csc;
	}

	/**
	 * @return Returns the csc.
	 */
	public String getCscCode() {
		// Returns the same field as getCsc. This getter satisfies ICscCode, so both names must
		// stay in step.
		return csc;
	}

	/**
	 * @return Returns the deviation.
	 */
	public String getDeviation() {
		return deviation;
	}
	/**
	 * @return Returns the funcGroup1.
	 */
	public String getFunctionGroup1() {
		return funcGroup1;
	}
	/**
	 * @return Returns the funcGroup1Id.
	 */
	public String getFunctionGroup1Id() {
		return funcGroup1Id;
	}
	/**
	 * @return Returns the funcGroup2.
	 */
	public String getFunctionGroup2() {
		return funcGroup2;
	}
	/**
	 * @return Returns the funcGroup2Id.
	 */
	public String getFunctionGroup2Id() {
		return funcGroup2Id;
	}
	
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return Returns the jobNumber.
	 */
	public String getJobNumber() {
		return jobNumber;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @return Returns the symptomComponentNodes.
	 */
	public List getSymptomComponentNodes() {
		// Returns the live list, not a copy, so callers that change it change this form.
		return symptomComponentNodes;
	}
	 /**
	 * @return size of the list
	 */
	public int getSymptomComponentNodesSize() {
		// Gives views the node count without going through the list. The result is 0 when no nodes
		// were added.
		return symptomComponentNodes.size();
	}
	/**
	 * @return Returns the symptomType.
	 */
	public String getSymptomType() {
		return symptomType;
	}
	/**
	 * @param component1 The component1 to set.
	 */
	public void setComponent1(String component1) {
		this.component1 = component1;
	}
	/**
	 * @param component2 The component2 to set.
	 */
	public void setComponent2(String component2) {
		this.component2 = component2;
	}
	/**
	 * @param componentFunction The componentFunction to set.
	 */
	public void setComponentFunction(String componentFunction) {
		this.componentFunction = componentFunction;
	}
	/**
	 * @param csc The csc to set.
	 */
	public void setCsc(String csc) {
		this.csc = csc;
	}
	/**
	 * @param deviation The deviation to set.
	 */
	public void setDeviation(String deviation) {
		this.deviation = deviation;
	}
	/**
	 * @param funcGroup1 The funcGroup1 to set.
	 */
	public void setFunctionGroup1(String funcGroup1) {
		this.funcGroup1 = funcGroup1;
	}
	/**
	 * @param funcGroup1Id The funcGroup1Id to set.
	 */
	public void setFunctionGroup1Id(String funcGroup1Id) {
		this.funcGroup1Id = funcGroup1Id;
	}
	/**
	 * @param funcGroup2 The funcGroup2 to set.
	 */
	public void setFunctionGroup2(String funcGroup2) {
		this.funcGroup2 = funcGroup2;
	}
	/**
	 * @param funcGroup2Id The funcGroup2Id to set.
	 */
	public void setFunctionGroup2Id(String funcGroup2Id) {
		this.funcGroup2Id = funcGroup2Id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param jobNumber The jobNumber to set.
	 */
	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @param symptomType The symptomType to set.
	 */
	public void setSymptomType(String symptomType) {
		this.symptomType = symptomType;
	}

}
