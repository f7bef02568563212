package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * VO for a set of search results.
 *
 */
public class XmlSearchResultContainer implements Serializable{

    /**
     * "-1" marks a category that was never set.
     */
    private String searchCategory = "-1";  // Default if not set.

	public final static int PART_SEARCH_RESULT = 1;
	public final static int SECTION_SEARCH_RESULT = 2;
	public final static int XML_SEARCH_RESULT = 3;
    /**
     * Resolves and caches the class object in a static field on first use, then reuses it.
     */
    private static Logger log = Logger.getLogger(XmlSearchResultContainer.xmlSearchResultContainerClass == null ? (XmlSearchResultContainer.xmlSearchResultContainerClass = loadClass("com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchResultContainer")) : XmlSearchResultContainer.xmlSearchResultContainerClass);

    /**
     * Each {@link XmlSearchResultRowVO} represents one row in the search results.
     */
    private List searchResultRows = new ArrayList();

	/**
	  * The number of rows that will be displayed per page.
	  */
	  private int pageSize;
	  /**
	  * The page that is being displayed. Initially is set to 0.
	  */
	  private int currentPage;

    public void appendRow(XmlSearchResultRowVO row) {
        if (searchResultRows == null) {
            searchResultRows = new ArrayList();
        }
        searchResultRows.add(row);
    }
    static Class xmlSearchResultContainerClass;

	/**
	 * A missing class is rethrown as an Error, so callers are not forced to catch a checked
	 * exception.
	 */
	static Class loadClass(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}

    public int getCurrentPage() {
	    return currentPage;
	}

	/**
	 * One-based row number, e.g. page 2 with pageSize 10 gives 21.
	 */
	public int getFirstVisibleSearchResultRow() {
		return (this.getCurrentPage() * pageSize) + 1;
	}
	
	/**
	 * Clipped to the total size, e.g. 25 rows, page 2, pageSize 10 gives min(30, 25) = 25.
	 */
	public int getLastVisibleSearchResultRow() {
		int answer = ((this.getCurrentPage() + 1) * pageSize);
		
		if (this.getSize() < answer) {
			answer = this.getSize();
		}
		
		return answer;
	}

	/**
	 * Get's the number of pages required to display the entire result set.
	 * @return the number of pages in the result set. (integer)
	 */
	public int getNumPages() {
		int answer = 1;  // At least one page even if set is null.
		if (searchResultRows != null && pageSize > 0) {
			// Rounds up by adding 0.999 and truncating, e.g. 25/10 = 2.5 gives 3 and 20/10 = 2.0
			// gives 2. A fraction below 0.001 is lost, so for a row count over 1000 times the page
			// size one page can be dropped. An empty list gives 0, not 1.
			answer = (int) (((float)searchResultRows.size() / pageSize) + 0.999);
		}
		return answer;
	}

	public int getPageSize() {
		return pageSize;
	}

    public String getSearchCategory() {
        return searchCategory;
    }

	/**
	 * Any lookup failure, including a bad index, is logged and returns null instead of throwing.
	 */
	public XmlSearchResultRowVO getSearchResultRow(int index) {
		try {
			return (XmlSearchResultRowVO)searchResultRows.get(index);
		} catch (Exception e) {
			log.error("Incorrect index", e);
			return null;
		}
	}

    /**
     * @return List
     */
    public List getSearchResultRows() {
        return searchResultRows;
    }


    /**
     * Return only the search results for the current page.
     * @return List of search Result VO's.
     */
    public List getSearchResultRowsPage() {
	    /* If we have no records, just return the empty list. */
	    if (searchResultRows.size() == 0) {
	        // Returns the backing list itself, not a copy.
	        return searchResultRows;
	    }
	    /* If we are pulling the last page, and it's not a full page,
	       then we have to return a partial page. */
	    if (searchResultRows.size() < this.pageSize * (this.currentPage + 1)) {
	        // Both branches return subList views, so changes to them write through to
	        // searchResultRows. Sorting or appending afterwards invalidates a view that is still
	        // held.
	        return searchResultRows.subList(this.pageSize * this.currentPage,
                                               searchResultRows.size() );
	    } else {
	        /* Else lets return a full page of rows. */
	        return searchResultRows.subList(this.pageSize * this.currentPage,
                                                  this.pageSize * (this.currentPage + 1));
	    }
	}


	public int getSearchResultType() {
		return XML_SEARCH_RESULT;
	}


	/**
	 * @return int
	  */
	public int getSize() {
		int answer = 0;
		if (searchResultRows != null) {
			answer = searchResultRows.size();
		}
		return answer;
	}

	/**
	 * Get's the page to display on the screen, numbering the first page 1 instead of 0.
	 * @return the page to display on the screen. (integer 1-x)
	 */
	public int getUserInterfaceCurrentPage() {
		return this.getCurrentPage() + 1;
	}

	/**
	 * Checks to make sure all of the rows that will be displayed on the screen are complete.
	 * If any of the rows are incomplete, returns false.
	 */
	public boolean isCurrentPageCompleted() {
		// Scans only the rows on the current page, so rows on other pages are not checked.
		boolean answer = true;
		List rows = getSearchResultRowsPage();
		
		for (Iterator i = rows.iterator(); i.hasNext(); ) {
			XmlSearchResultRowVO row = (XmlSearchResultRowVO)i.next();
			if (!row.isCompleted()) {
				answer = false;
			}
		}
		
		return answer;
	}

	
	/**
	  * Sets the page that is to be displayed to the user; ignored if it is outside the range of pages.
	  * @param currentPage the currentPage to set (defaults to 0)
	  */
	public void setCurrentPage(int currentPage) {
		// Only pages from 0 to getNumPages - 1 are accepted, so the stored page stays inside the list.
		if (currentPage >= 0 && currentPage < this.getNumPages()) {
		this.currentPage = currentPage;
		}
	}

	public void setPageSize(int rowsPerPage) {
		this.pageSize = rowsPerPage;
	}

	public void setSearchCategory(String category) {
		searchCategory = category;
	}
	
    /**
     * Sorts search results by their natural order.
     */
	public void sort() {
	    // Natural order comes from XmlSearchResultRowVO.compareTo: completed rows first, then by
	    // function group and title.
	    Collections.sort(searchResultRows);
	}    
		
    /**
     * Reverses the current order if requested, otherwise sorts using the given comparator.
     *
     * @param c
     * @param reverseSort
     */
    public void sort(Comparator c, boolean reverseSort) {
        // When reverseSort is true the comparator is ignored and the current order is only
        // flipped. This gives a descending result only if the list was sorted with the same
        // comparator just before.
        if (reverseSort) {
            Collections.reverse(searchResultRows);
        } else {
            Collections.sort(searchResultRows, c);
        }
    }

    /**
     * Reverses the current order if requested, otherwise sorts by natural order.
     * 
     * @param reverseSort
     */
    public void sort(boolean reverseSort) {
        if (reverseSort) {
            Collections.reverse(searchResultRows);
        } else {
            Collections.sort(searchResultRows);
        }
    }

}
