package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * Natural ordering compares only the id strings, so ids sort as text: "10" comes before "9".
 */
public class CSCSearchResultRowVO implements Comparable<CSCSearchResultRowVO> {
	
	private String id;
	private String rootId;
	private String compFunc;
	private String csc;
	private String deviation;
	private String component_1;
	private String component_2;
	private String status;
	private String funcGroup1;
	private String funcGroup2;
	private String funcGroup2Text;
	private String compFuncText;
	
	/**
	 * Build a CSCSearchResultRow with the passed in params. 
	 * 
	 * @param id
	 * @param csc
	 * @param deviation
	 * @param comp1
	 * @param comp2
	 * @param status
	 */
	public CSCSearchResultRowVO(String id, String csc, String deviation, 
			String comp1, String comp2, String status, String funcGroup2, 
			String funcGroup2Text, String rootId, 
			String compFunc, String funcGroup1, String compFuncText) {
		
		this.id = id;
		this.csc = csc;
		this.deviation = deviation;
		this.component_1 = comp1;
		this.component_2 = comp2;
		this.status = status;
		this.funcGroup2 = funcGroup2;
		this.funcGroup2Text = funcGroup2Text;
		this.rootId = rootId;
		this.compFunc = compFunc;
		this.funcGroup1 = funcGroup1;
		this.compFuncText = compFuncText;
	}
	
	public String getFunctionGroup1(){
		return funcGroup1;
	}
	
	public String getComponentFunction(){
		return compFunc;
	}
		
	public String getRootId() {
		return rootId;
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
	
	/**
	 * Returns the ID of Function Group 2. 
	 * @return
	 */
	public String getFunctionGroup2() {
		return funcGroup2;
	}
	
	/**
	 * Returns the Function Group 2 text. 
	 * @return
	 */	
	public String getFunctionGroup2Text() {
		return funcGroup2Text;
	}
	
	/**
	 * Returns the Component function text.
	 * @return
	 */
	public String getComponentFunctionText(){
		return compFuncText;
	}
	

	/**
	 * Compares Ids and returns 
	 * a negative integer, zero, or a positive integer as this object 
	 * is less than, equal to, or greater than the specified object.
	 * 
	 * @throws ClassCastException if the specified object's type prevents it
	 *         from being compared to this Object.
	 */
	public int compareTo(CSCSearchResultRowVO obj) throws ClassCastException {
		
		// The parameter type already rules out other classes, so this only throws when obj is
		// null, because instanceof is false for null.
		if (!(obj instanceof CSCSearchResultRowVO))
            throw new ClassCastException();
		
        // Throws NullPointerException if either row has a null id.
        return this.getId().compareTo(obj.getId());
	}	
}
