/*
 * Sorts CSCSearchResultRowVO rows by function group 2 and breaks ties by CSC. Rows that are null,
 * or whose function group 2 is null, are placed after all rows that have a value.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CSCSearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByFuncgroup implements Comparator<CSCSearchResultRowVO> {
	public int compare(CSCSearchResultRowVO resultObj1, CSCSearchResultRowVO resultObj2) {
		CSCSearchResultRowVO comp1 = null;
		CSCSearchResultRowVO comp2 = null;
		int answer = 0;

		if (resultObj1 instanceof CSCSearchResultRowVO || resultObj1 == null) {
			comp1 = resultObj1;
		}
		else {
			throw new ClassCastException("Object1 not SearchResultRowVO");
		}

		if (resultObj2 instanceof CSCSearchResultRowVO || resultObj2 == null) {
			comp2 = resultObj2;
		}
		else {
			throw new ClassCastException("Object2 not SearchResultRowVO");
		}

		
		// A null first argument yields 1 unless the second is also null, in which case both are equal.
		if (comp1 == null || comp1.getFunctionGroup2() == null) {
			if (comp2 == null || comp2.getFunctionGroup2() == null) {
				return 0;
			}
			// A row whose function group 2 is null counts the same as a null row: it gets 1 and
			// sorts later.
			answer = 1;
		}
		else {
			if (comp2 == null || comp2.getFunctionGroup2() == null) {
				answer = -1;
			}
			else {
				answer = comp1.getFunctionGroup2().compareTo(comp2.getFunctionGroup2());
			}

		}
		
		// A zero answer is only possible here when both function group values are present and
		// equal. The CSC comparison then orders rows within one function group.
		if ( answer == 0 ) {
			answer = comp1.getCSC().compareTo(comp2.getCSC());
		}

		return answer;
	}
}
