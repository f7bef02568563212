/*
 * Holds the inputs for structured-note filtering: the component ids to look up, the upholstery and
 * exterior colour codes as single strings, and the note type codes 7 and 8 compared against.
 */
package com.melbevan.vcc.vida.bl.epc.vo;

import java.util.ArrayList;
import java.util.Collection;

public class EpcFilteringContainerVO
{
	public final static String UPHOLSTERY_CODE_TYPE = "8";
	public final static String EXTERIOR_COLOR_CODE_TYPE = "7";
	
	
	private Collection     componentIdList;
	/**
	 * ManageEpcFiltering searches this string with indexOf, and skips type-8 matching when it is
	 * empty.
	 */
	private String     upholsteryCodeList;
	private String     exteriorcolorCodeList;
	
	public Collection     getComponentIdList() {
		// A null list is replaced by a new empty list that is stored here.
		if (componentIdList == null)
			componentIdList = new ArrayList<String>();
		return componentIdList;
	}
	
	public String     getExteriorcolorCodeList() {
		return exteriorcolorCodeList;
	}
	
	public String     getUpholstoryCodeList() {
		return upholsteryCodeList;
	}

	public void setComponentIdList(Collection list){
		componentIdList = list;
	}
	public void setExteriorcolorCodeList(String list){
		exteriorcolorCodeList = list;
	}
	public void setUpholstoryCodeList(String list)
	{
		upholsteryCodeList = list;
	}	

}
