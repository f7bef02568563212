/*
 * Orders search result rows by PS code, then function group, then document title, all compared as
 * text.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByPS implements Comparator<SearchResultRowVO> {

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
		
		// A null row, null code or empty code sorts after any row with a code; two such rows
		// return 0 at once and skip the tie-breaks. Codes "" and "B" give 1, so the empty one goes
		// last.
		if (comp1 == null || comp1.getPSCode() == null || comp1.getPSCode().length() == 0) {
			if (comp2 == null || comp2.getPSCode() == null || comp2.getPSCode().length() == 0) {
				return 0;
			}
			answer = 1;
		} else if (comp2 == null || comp2.getPSCode() == null || comp2.getPSCode().length() == 0) {
			answer = -1;
		} else {
			answer = comp1.getPSCode().compareTo(comp2.getPSCode());
		}

		// Sort by functional group number

		if (answer == 0) {
			// Reached with answer 0 only for two non-empty, equal codes, so both rows are non-null
			// here.
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());
		}

		// And doc name if necessary
		
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
		}

		return answer;
	}
}
