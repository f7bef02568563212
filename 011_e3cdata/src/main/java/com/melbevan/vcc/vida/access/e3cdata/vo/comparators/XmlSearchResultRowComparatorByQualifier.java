package com.melbevan.vcc.vida.access.e3cdata.vo.comparators;

import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultRowVO;

import java.util.Comparator;

/**
 * Comparator that compares two {@link XmlSearchResultRowVO} objects by their
 * qualifiers.
 *
 */
public class XmlSearchResultRowComparatorByQualifier implements Comparator {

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
		if (comp1 != null && comp1.getQualifierTitle() != null && comp1.isCompleted()) {
			if (comp2 != null && comp2.getQualifierTitle() != null && comp2.isCompleted()) {
				answer = comp1.getQualifierTitle().compareTo(comp2.getQualifierTitle());
			} else {
				answer = -1;
			}
		} else {
			if (comp2 == null || comp2.getQualifierTitle() == null || !comp2.isCompleted()) {
				return 0;
			}
			answer = 1;
		}

		// Also reached when the qualifier titles are equal. Both rows are non-null here because
		// answer stays 0 only from the compareTo branch.
		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());	
		}
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());	
		}		

		return answer;
	}

}
