/*
 * Orders search result rows by function group, placing rows that have a group before rows without
 * one, then breaks ties by part number, document title and part description in turn.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;

import java.util.Comparator;

public class SearchResultRowComparatorByFunctionGroup implements Comparator<SearchResultRowVO> {

	@Override
	public int compare(SearchResultRowVO spr1, SearchResultRowVO spr2) {
		int answer=0;
		
		if (spr1 != null && spr1.getFunctionGroup() != null) {
			if (spr2 !=null && spr2.getFunctionGroup() !=null) {
				answer = (spr1.getFunctionGroup()).compareTo(spr2.getFunctionGroup());
			}
			else {
				answer=-1;
			}
		}
		else {
			// Null rows and rows with no group compare equal, returning before any tie-breaker
			// runs.
			if (spr2 == null || spr2.getFunctionGroup() == null) {
				return 0;
			}
			answer = 1;
		}
		
		// Reached with zero only when both groups exist and are equal.
		if(answer==0){
			answer = spr1.getPartNumberInt().compareTo(spr2.getPartNumberInt());
		} 

		if(answer==0) {
			answer = (spr1.getDocTitle()).compareTo(spr2.getDocTitle());
		}
		
		if (answer==0) {
			answer = spr1.getPartDescription().compareTo(spr2.getPartDescription());
		}
		return answer;
	}

}
