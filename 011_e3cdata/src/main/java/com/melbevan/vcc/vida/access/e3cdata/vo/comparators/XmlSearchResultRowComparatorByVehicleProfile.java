/*
 * Orders search result rows by the title of the first vehicle profile in each row's set, and puts
 * rows that have profiles ahead of rows that have none. Ties, including two rows without profiles,
 * are broken by function group and then by document title. Because getVehicleProfileVOs creates an
 * empty set when none exists, comparing a row can leave it holding an empty set instead of null.
 */
package com.melbevan.vcc.vida.access.e3cdata.vo.comparators;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultRowVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchVehicleProfileVO;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

/**
 * Comparator that compares two {@link XmlSearchResultRowVO} objects by their
 * vehicle profile titles.
 *
 */
public class XmlSearchResultRowComparatorByVehicleProfile implements Comparator {

	/**
	 * Compares two objects.
	 * @param object1
	 * @param object2
	 * @return int
	 */
	public int compare(Object object1, Object object2) {

		int answer = 0;

		if (!(object1 instanceof XmlSearchResultRowVO) && object1 != null) {
			throw new ClassCastException("Object1 not SearchResultRowVO");
		}
		XmlSearchResultRowVO comp1 = (XmlSearchResultRowVO)object1;

		if (!(object2 instanceof XmlSearchResultRowVO) && object2 != null) {
			throw new ClassCastException("Object2 not SearchResultRowVO");
		}		
		XmlSearchResultRowVO comp2 = (XmlSearchResultRowVO)object2;

		// rows without vehicle profiles sort after the others.
		if (comp1 != null && comp1.getVehicleProfileVOs() != null && comp1.getVehicleProfileVOs().size() != 0) {
			if (comp2 != null && comp2.getVehicleProfileVOs() != null && comp2.getVehicleProfileVOs().size() != 0) {
				String titleToCompare1 = null;
				String titleToCompare2 = null;
				
				Set vpSet1 = comp1.getVehicleProfileVOs();
				
				// The set is a TreeSet, so its first element is the smallest by
				// XmlSearchVehicleProfileVO.compareTo, which orders by title: a set with titles
				// "B" and "A" yields "A".
				Iterator iter = vpSet1.iterator();
				if (iter.hasNext()) {
					XmlSearchVehicleProfileVO vo1 = (XmlSearchVehicleProfileVO)iter.next();
					titleToCompare1 = vo1.getTitle();
				}
				
				Set vpSet2 = comp2.getVehicleProfileVOs();
				
				iter = vpSet2.iterator();
				if (iter.hasNext()) {
					XmlSearchVehicleProfileVO vo2 = (XmlSearchVehicleProfileVO)iter.next();
					titleToCompare2 = vo2.getTitle();
				}
				
				answer = titleToCompare1.compareTo(titleToCompare2);		
				
			} else {
				// Only the first row has profiles, so it sorts first.
				answer = -1;
			}
		} else if (comp1 != null && comp2 != null
				&& (comp2.getVehicleProfileVOs() == null || comp2.getVehicleProfileVOs().size() == 0)) {
			// Neither row has profiles, so the order is left to the tie-breakers below.
			answer = 0;
		} else {
			// Reached when the first row is null, or has no profiles while the second row is null
			// or has some; the first row then sorts after.
			answer = 1;
		}

		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());	
		}
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());	
		}		

		return answer;
	}

}
