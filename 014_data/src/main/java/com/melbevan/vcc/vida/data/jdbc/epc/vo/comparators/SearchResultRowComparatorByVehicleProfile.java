package com.melbevan.vcc.vida.data.jdbc.epc.vo.comparators;

import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchVehicleProfileVO;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class SearchResultRowComparatorByVehicleProfile implements Comparator<SearchResultRowVO> {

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
		
		// getVehicleProfileVOs creates an empty set when none is held, so the null test never
		// fires. An empty set makes the row sort last; two such rows go by the keys below.
		if (comp1 != null && comp2 != null && comp1.getVehicleProfileVOs().size() == 0
				&& comp2.getVehicleProfileVOs().size() == 0) {
			answer = 0;
		} else if (comp1 == null || comp1.getVehicleProfileVOs() == null || comp1.getVehicleProfileVOs().size() == 0) {
			answer = 1;
		} else if (comp2 == null || comp2.getVehicleProfileVOs() == null || comp2.getVehicleProfileVOs().size() == 0) {
			answer = -1;
		} else {
			//Note we just get the first result in the set. It's a TreeSet.
			Set<SearchVehicleProfileVO> vpSet1 = comp1.getVehicleProfileVOs();
			Iterator iter = vpSet1.iterator();
			
			String titleToCompare1 = null;			
			if (iter.hasNext()) {
				SearchVehicleProfileVO vo1 = (SearchVehicleProfileVO) iter.next();
				titleToCompare1 = vo1.getTitle();
			}
			
			Set<SearchVehicleProfileVO> vpSet2 = comp2.getVehicleProfileVOs();
			iter = vpSet2.iterator();
			
			String titleToCompare2 = null;			
			if (iter.hasNext()) {
				SearchVehicleProfileVO vo2 = (SearchVehicleProfileVO) iter.next();
				titleToCompare2 = vo2.getTitle();
			}
						
			// Both sets are non-empty here, so both titles have been read. A profile whose title
			// was set to null would still throw NullPointerException.
			answer = titleToCompare1.compareTo(titleToCompare2);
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
