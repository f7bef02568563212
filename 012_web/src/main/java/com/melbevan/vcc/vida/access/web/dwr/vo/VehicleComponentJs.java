/*
 * Holds the id, description and selected flag for one vehicle component option. It is built from
 * an IvehicleComponentVO or from given values, and VehicleProfileDwr marks the only real option
 * selected.
 */
package com.melbevan.vcc.vida.access.web.dwr.vo;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;

/**
 * Value object that represents the description part of IvehicleComponentVO.
 * Used in vehicle profile dwr
 */
public class VehicleComponentJs {
	
	private String id;
	private String description;
	/**
	 * Starts false and only setSelected changes it; getSelected and isSelected both return it.
	 */
	private boolean selected = false;
		
	public VehicleComponentJs(IvehicleComponentVO ivehicleComponentVO) {
	    this.id = ivehicleComponentVO.getIdString();
	    this.description = ivehicleComponentVO.getDescription();
	}
	
        public VehicleComponentJs(String newId, String newDesc) {
            this.id = newId;
            this.description = newDesc;
        }
	
	public String getDescription() {
	    return description;
	}

	public String getId() {
	    return id;
	}
	
	public boolean getSelected() {
	    return selected;
	}
	
	public boolean isSelected() {
	    return selected;
	}

	public void setDescription(String description) {
	    this.description = description;
	}

	public void setId(String id) {
	    this.id = id;
	}

	public void setSelected(boolean selected) {
	    this.selected = selected;
	}
}
