package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.io.Serializable;

/**
 * Each XML search result row can have one or more vehicle profiles associated with it.
 *
 */
public class XmlSearchVehicleProfileVO implements Comparable, Serializable{

    private String id="";
    private String title="";
    
	/**
	 * Compares two SearchVehicleProfileVO Objects: equal ids compare as equal,
	 * otherwise they are ordered by title.
	 *
	 * @param   other the element to be compared.
	 *
	 * @return  a negative integer, zero, or a positive integer as this object
	 *          is less than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object other) {		
		// Returns 0 for equal ids whatever the titles are. For different ids it orders by title,
		// so different ids with the same title also return 0.
		int answer = 0;
		
		if (!(other instanceof XmlSearchVehicleProfileVO) || other == null) {
			throw new ClassCastException("Object not SearchVehicleProfileVO");
		}
		XmlSearchVehicleProfileVO comp = (XmlSearchVehicleProfileVO)other;
		
		if (!this.id.equals(comp.getId())) {
			answer = this.title.compareTo(comp.getTitle());
		} 


		return answer;
		
	}

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String string) {
        id = string;
    }

    public void setTitle(String string) {
        title = string;
    }

}
