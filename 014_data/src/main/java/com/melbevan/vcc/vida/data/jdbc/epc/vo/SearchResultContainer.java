/*
 * Holds an ordered list of search result rows and hands them out one page at a time. A caller
 * appends rows, may sort them by their natural order or by a comparator, and sets a page size and
 * then a current page. The page view, the visible-row bounds and getNumPages all derive from those
 * two ints and the list size. Pages are 0-based inside and shown 1-based through
 * getUserInterfaceCurrentPage. A page size of 0 or less turns paging off, so the whole list counts
 * as one page.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SearchResultContainer implements Serializable {

	static final long serialVersionUID = 2911551202440809699L;
	
	public static final int PART_SEARCH_RESULT = 1;
	public static final int SECTION_SEARCH_RESULT = 2;
	private static Logger log = Logger.getLogger(SearchResultContainer.class);
	private List<SearchResultRowVO> searchResultRows = new ArrayList<SearchResultRowVO>();
	private int pageSize;
	private int currentPage;

	
	public SearchResultRowVO getSearchResultRow(int index) {
		
		SearchResultRowVO answer = null;
		
		try {
			// An index outside 0 to size-1 is logged and yields null instead of throwing.
			answer = searchResultRows.get(index);
		} catch (Exception anyErr) {
			log.error("Incorrect index",anyErr);
		}
		return answer;
		
	}

	public List<SearchResultRowVO> getSearchResultRows() {
		return searchResultRows;
	}

	public int getSize() {
		
		int answer = 0;
		
		if (searchResultRows != null) {
			answer = searchResultRows.size();
		}
		
		return answer;
	}

	public void appendRow(SearchResultRowVO row) {
		
		if (searchResultRows == null) {
			searchResultRows = new ArrayList<SearchResultRowVO>();
		}
		
		searchResultRows.add(row);
	}
	
	/**
	 * The range comes from getNumPages, so set the page size and add the rows before choosing a
	 * page; with no rows and a positive page size getNumPages is 0, and every page is refused.
	 */
	public void setCurrentPage(int page) {
		
		// Only pages from 0 to getNumPages() - 1 are accepted.
		if (page >= 0 && page < getNumPages()) {
			currentPage = page;
		}
	}

	/**
	 * Does not reset currentPage, so a page chosen under another page size stays as it is.
	 */
	public void setPageSize(int rowsPerPage) {
		
		pageSize = rowsPerPage;
	}
	
	public int getNumPages() {
		
		int answer = 1;
		
		if (searchResultRows != null && pageSize > 0) {
			// Rounds up by adding .999: 25 rows at 10 per page give 2.5 + .999 = 3.499, cast to 3;
			// 20 rows give 2.999, cast to 2; no rows give 0.
			answer = (int)(((float)searchResultRows.size() / (float)pageSize) + .999);
		}
		
		return answer;
	}

	public int getCurrentPage() {
		return currentPage;
	}
	
	public List<SearchResultRowVO> getSearchResultRowsPage() {
		
		if (searchResultRows.size() == 0 || pageSize <= 0) {
			return searchResultRows;
		} else if (searchResultRows.size() < (pageSize * (currentPage + 1))) {
			// The last page may be short: with 25 rows, page size 10 and current page 2, 25 < 30,
			// so rows 20 to 24 are returned. Both branches return subList views backed by
			// searchResultRows, not copies.
			return searchResultRows.subList((pageSize * currentPage), searchResultRows.size());
		} else {
			return searchResultRows.subList((pageSize * currentPage), (pageSize * (currentPage + 1)));
		}
	}
	
	public int getUserInterfaceCurrentPage() {
		return getCurrentPage() + 1;
	}

	public int getFirstVisibleSearchResultRow() {
		// 1-based number of the first row shown: page 2 at 10 per page gives 21.
		return (getCurrentPage() * pageSize) + 1;
	}
	
	public int getLastVisibleSearchResultRow() {
		int answer = (getCurrentPage() + 1) * pageSize;
		// Capped at the row count, so page 2 of 25 rows at 10 per page ends at 25, not 30.
		if (getSize() < answer) {
			answer = getSize();
		}
		return answer;
	}
	
	public void sort() {
		
		Collections.sort(searchResultRows);
		
	}
	
	public void sort(boolean reverseSort) {
		// true only reverses the current order and compares nothing.
		if (reverseSort) {
			Collections.reverse(searchResultRows);
		} else {
			Collections.sort(searchResultRows);
		}		
	}

	public void sort(Comparator<SearchResultRowVO> comparator,
			boolean reverseSort) {
		
		// The comparator is applied only when reverseSort is false; true just reverses the present
		// order.
		if (reverseSort) {
			Collections.reverse(searchResultRows);
		} else {
			Collections.sort(searchResultRows, comparator);
		}	 		
	}

	public String toString() {
	
		StringBuffer buffer = new StringBuffer();
		buffer.append("SearchResultContainer: ");
		
		SearchResultRowVO vo = null;
		
		List rows = getSearchResultRows();
		Iterator iter = rows.iterator();
		while (iter.hasNext()) {
			vo = (SearchResultRowVO) iter.next();
			buffer.append("\nSearchResultRow: ");
			buffer.append(vo.toString());
		}
		buffer.append("\nPageSize: ");
		buffer.append(pageSize);
		buffer.append("\nCurrentPage: ");
		buffer.append(currentPage);
		
		return buffer.toString();
	}
}
