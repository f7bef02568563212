/*
 * Orders search result rows by document title, then by function group.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByTitle implements Comparator<SearchResultRowVO> {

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
		
		// getDocTitle cannot return null, since docTitle starts empty and every assignment goes
		// through replace, so only a null row takes the sort-last branches.
		if (comp1 == null || comp1.getDocTitle() == null) {
			if (comp2 == null || comp2.getDocTitle() == null) {
				return 0;
			}
			answer = 1;
		} else if (comp2 == null || comp2.getDocTitle() == null) {
			answer = -1;
		} else {
			// Titles are compared after the quote replacement that getDocTitle applies.
			answer = comp1.getDocTitle().compareTo(comp2.getDocTitle());
		}
		
		// And function groups
		if (answer == 0) {
			answer = comp1.getFunctionGroup().compareTo(comp2.getFunctionGroup());
		}

		return answer;
	}
}
