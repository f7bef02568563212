/*
 * Holds one vehicle profile's id and title, both starting empty, and orders profiles for the
 * TreeSet kept in SearchResultRowVO.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;

public class SearchVehicleProfileVO implements Comparable, Serializable {

	static final long serialVersionUID = -1997581695795323253L;
	
	private String id;
	private String title;
	
	public SearchVehicleProfileVO() {
		id = "";
		title = "";
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int compareTo(Object other) {
		int answer = 0;
		// A null argument fails instanceof, so it also gets ClassCastException rather than
		// NullPointerException.
		if (!(other instanceof SearchVehicleProfileVO) || other == null) {
			throw new ClassCastException("Object not SearchVehicleProfileVO");
		}
		SearchVehicleProfileVO comp = (SearchVehicleProfileVO) other;
		// Equal ids count as duplicates; otherwise order by title
		if (!id.equals(comp.getId())) {
		// Different ids with the same title also give 0, so a TreeSet keeps only the first of
		// them.
		answer = title.compareTo(comp.getTitle());
		}

		return answer;
	}
	
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("SearchVehicleProfileVO: ");
		buffer.append("\nTitle: ");
		buffer.append(title);
		buffer.append("\nId: ");
		buffer.append(id);
		
		return buffer.toString();
	}

}
