/*
 * Orders search result rows by part number read as an integer, then by function group, document
 * title and part description.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByPartNumber implements Comparator<SearchResultRowVO> {

	public int compare(SearchResultRowVO first, SearchResultRowVO second) {
		
		int answer = 0;
		
		if ((!(first instanceof SearchResultRowVO)) && first != null) {
			throw new ClassCastException("Object1 not SearchResultRowVO");
		}
		SearchResultRowVO comp1 = first;
		
		if ((!(second instanceof SearchResultRowVO)) && second != null) {
			throw new ClassCastException("Object2 not SearchResultRowVO");
		}
		SearchResultRowVO comp2 = second;

		// getPartNumberInt never returns null, so these branches only catch a null row; a
		// non-numeric part number counts as 0 and sorts among the zeros.
		if (comp1 == null || comp1.getPartNumberInt() == null) {
			if (comp2 == null || comp2.getPartNumberInt() == null) {
				return 0;
			}
			answer = 1;
		} else if (comp2 == null || comp2.getPartNumberInt() == null) {
			answer = -1;
		} else {
			// Numeric, unlike SearchResultRowVO.compareTo: "9" against "10" gives 9 < 10, so "9"
			// comes first.
			answer = comp1.getPartNumberInt().compareTo(comp2.getPartNumberInt());
		}

		// Sort by functional group number

		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());
		}

		// And doc name if necessary
		
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
		}
		
		// And part description
		
		if (answer == 0) {
			answer = comp1.getPartDescription().compareTo(comp2.getPartDescription());
		}

		return answer;
	}
}
