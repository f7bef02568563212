/*
 * Holds the rows of one XML search result and pages through them. Rows are added with appendRow
 * and ordered with the sort methods, which use each row's compareTo or a given comparator.
 * setPageSize and setCurrentPage pick which slice getSearchResultRowsPage returns. The first and
 * last visible row methods and the user-interface page give one-based numbers for display. The
 * container is Serializable, so its rows and paging state travel with it.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlSearchResultContainer implements Serializable {
	static final long serialVersionUID = 922094196992099045L;
	/**
	 * Defaults to "-1" until setSearchCategory is called.
	 */
	private String searchCategory="-1";
	/**
	 * log is static, so it is not written out with the object when serialized.
	 */
	private static Logger log = Logger.getLogger(XmlSearchResultContainer.class);
	/**
	 * Created by the constructor and handed out directly by getSearchResultRows. Page views are
	 * subLists of it, so changes made through them alter the container.
	 */
	private List<XmlSearchResultRowVO> searchResultRows;
	private int pageSize;
	private int currentPage;
	private int nextPage;

	public XmlSearchResultContainer() {
		searchResultRows = new ArrayList<XmlSearchResultRowVO>();
	}

	/**
	 * An invalid index is logged and answered with null instead of an exception, so callers must
	 * check for null.
	 */
	public XmlSearchResultRowVO getSearchResultRow(int index) {
		XmlSearchResultRowVO answer;
		try {
			answer = searchResultRows.get(index);
		} catch (Exception e) {
			log.error("Incorrect index", e);
			answer = null;
		}
		return answer;
	}

	public List<XmlSearchResultRowVO> getSearchResultRows() {
		return searchResultRows;
	}
	
	public void setSearchCategory(String searchCategory) {
		this.searchCategory = searchCategory;
	}
	public String getSearchCategory() {
		return this.searchCategory;
	}
	

	public int getSize() {
		int answer = 0;
		if (searchResultRows != null) {
			answer = searchResultRows.size();
		}
		return answer;
	}

	public void appendRow(XmlSearchResultRowVO row) {
		if(searchResultRows==null) {
			searchResultRows = new ArrayList<XmlSearchResultRowVO>();
		}
		searchResultRows.add(row);
	}

	/**
	 * Only pages from 0 to getNumPages() - 1 are set; other values are ignored without error.
	 */
	public void setCurrentPage(int page) {
		if (page >= 0 && page < getNumPages())
			currentPage = page;
	}

	public void setPageSize(int rowsPerPage) {
		pageSize = rowsPerPage;
	}

	/**
	 * Rounds up by adding .999 before truncating: 25 rows at 10 per page gives 2.5+.999, truncated
	 * to 3, and 20 rows gives 2.999, truncated to 2. With no rows and a positive page size it
	 * returns 0, so setCurrentPage then rejects every page. A pageSize of 0 or less gives 1.
	 */
	public int getNumPages() {
		int answer = 1;
		if (searchResultRows != null) {
			if (pageSize > 0) {
				answer = (int) (((float) searchResultRows.size()) / ((float) pageSize) + .999);
			} 
		}
		return answer;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Returns a subList view of the backing rows for currentPage, not a copy. With a pageSize of 0
	 * or less, the single page holds all rows.
	 */
	public List getSearchResultRowsPage() {
		// An empty list is returned as is. For pageSize 10 and currentPage 2, 25 rows is fewer
		// than 30, so the view is rows 20 to 24. With 35 rows it is rows 20 to 29.
		if( searchResultRows.size() == 0 || pageSize <= 0){
			return searchResultRows;
		}
		else if (searchResultRows.size() < (pageSize * (currentPage + 1))) {
			//the page holds fewer rows than pageSize
			return searchResultRows.subList((pageSize * currentPage), searchResultRows.size());

		} else {
			return searchResultRows.subList((pageSize * currentPage), pageSize * (currentPage + 1));
		}
		
	}

	/**
	 * Converts the zero-based currentPage to the one-based number shown to users.
	 */
	public int getUserInterfaceCurrentPage() {
		return getCurrentPage() + 1;
	}

	/**
	 * One-based index of the first row on the page: page 2 with pageSize 10 gives 21.
	 */
	public int getFirstVisibleSearchResultRow() {
		return getCurrentPage() * pageSize + 1;
	}

	/**
	 * The page end, capped at the row count: page 2 with pageSize 10 and 25 rows gives min(30, 25)
	 * = 25. With pageSize 0 it returns 0.
	 */
	public int getLastVisibleSearchResultRow() {
		int answer = (getCurrentPage() + 1) * pageSize;
		if (getSize() < answer)
			answer = getSize();
		return answer;
	}

	/**
	 * Uses XmlSearchResultRowVO.compareTo, which puts completed rows first and then orders by
	 * function group and document title.
	 */
	public void sort() {
		Collections.sort(searchResultRows);
	}

	/**
	 * With true this only reverses the current order and does no sorting, so call sort() first to
	 * get a descending order.
	 */
	public void sort(boolean reverseSort) {
		if (reverseSort) {
			Collections.reverse(searchResultRows);
		} else {
			Collections.sort(searchResultRows);
		}
	}
	
	/**
	 * With true the comparator is ignored and the current order is only reversed. With false the
	 * rows are sorted by c.
	 */
	public void sort(Comparator<XmlSearchResultRowVO> c, boolean reverseSort){
		if (reverseSort) {
			Collections.reverse(searchResultRows);
		} else {
			
			Collections.sort(searchResultRows , c);
		}
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * True only if every row on the current page is completed. An empty page gives true.
	 */
	public boolean isCurrentPageCompleted() {
		boolean answer = true;
		List rows = getSearchResultRowsPage();
		Iterator i = rows.iterator();
		while(i.hasNext()){
			XmlSearchResultRowVO row = (XmlSearchResultRowVO) i.next();
			if( ! row.isCompleted() )answer = false;
		}
		return answer;
	}

	/**
	 * Accepts any value up to and including getNumPages(), negatives too, and ignores larger ones.
	 */
	public void setNextPage(int page) {
		if (page <= getNumPages())
			nextPage = page;
	}
	
	public int getNextPage() {
		return nextPage;
	}

}
