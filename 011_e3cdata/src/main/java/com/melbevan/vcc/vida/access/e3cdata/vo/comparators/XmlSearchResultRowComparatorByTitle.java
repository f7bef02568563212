package com.melbevan.vcc.vida.access.e3cdata.vo.comparators;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultRowVO;

import java.util.Comparator;

/**
 * Comparator that compares two {@link XmlSearchResultRowVO} objects by their
 * titles.
 *
 */
public class XmlSearchResultRowComparatorByTitle implements Comparator {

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

		// rows that are missing, untitled or not completed sort after the others.
		if (comp1 != null && comp1.getDocTitle() != null && comp1.isCompleted()) {
			if (comp2 != null && comp2.getDocTitle() != null && comp2.isCompleted()) {
				answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
			} else {
				answer = -1;
			}
		} else if (comp2 != null && comp2.getDocTitle() != null && comp2.isCompleted()) {
			answer = 1;
		} else {
			return 0;
		}

		// Ties on doc title fall back to function group; there is no further key.
		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());	
		}

		return answer;
	}

}
