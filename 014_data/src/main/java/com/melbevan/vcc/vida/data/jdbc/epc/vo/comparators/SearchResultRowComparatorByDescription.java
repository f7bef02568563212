/*
 * Orders search result rows by part description, then function group, then document title, all
 * compared as text. It can be passed to SearchResultContainer.sort(Comparator, boolean).
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByDescription implements Comparator<SearchResultRowVO> {

	public int compare(SearchResultRowVO first, SearchResultRowVO second) {
		
		int answer = 0;
		
		// Both parameters are typed SearchResultRowVO, so a non-null argument always passes this
		// test, and null passes by the && clause.
		if ((!(first instanceof SearchResultRowVO)) && first != null) {
			throw new ClassCastException("Object1 not SearchResultRowVO");
		}
		SearchResultRowVO comp1 = first;
		
		if ((!(second instanceof SearchResultRowVO)) && second != null) {
			throw new ClassCastException("Object2 not SearchResultRowVO");
		}
		SearchResultRowVO comp2 = second;
		
		// A null row or description sorts last. If both are null they are equal.
		if (comp1 == null || comp1.getPartDescription() == null) {
			if (comp2 == null || comp2.getPartDescription() == null) {
				return 0;
			}
			answer = 1;
		} else if (comp2 == null || comp2.getPartDescription() == null) {
			answer = -1;
		} else {
			answer = comp1.getPartDescription().compareTo(comp2.getPartDescription());
		}

		// Sort by functional group number

		if (answer == 0) {
			// Reached with answer 0 only when both descriptions are present and equal, since a
			// missing one already set 1 or -1 or returned 0, so comp1 and comp2 are non-null here.
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());
		}

		// And doc name if necessary
		
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
		}

		return answer;
	}
}
