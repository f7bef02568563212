package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByNotes implements Comparator<SearchResultRowVO> {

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
		
		// A null row or empty notes sorts last, after every row that has notes; two such rows are
		// equal. Ties of equal notes then fall through to function group and title.
		if (comp1 == null || comp1.getPartNotes() == null || comp1.getPartNotes().length() == 0) {
			if (comp2 == null || comp2.getPartNotes() == null || comp2.getPartNotes().length() == 0) {
				return 0;
			}
			answer = 1;
		} else if (comp2 == null || comp2.getPartNotes() == null || comp2.getPartNotes().length() == 0) {
			answer = -1;
		} else {
			answer = comp1.getPartNotes().compareTo(comp2.getPartNotes());
		}
		
		// Sort by functional group number

		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());
		}

		// And doc name if necessary
		
		if (answer == 0) {
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
		}

		return answer;
	}
}
