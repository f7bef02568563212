package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds CSC search rows and does the paging over them. Pages are zero based, and a page size of 0
 * or less counts as a single page.
 */
public class CscSearchResultContainer implements Serializable {

    private Logger log = Logger.getLogger(CscSearchResultContainer.class);
    static final long serialVersionUID = -1908687794394970701L;

    public static final int PART_SEARCH_RESULT =1;
    public static final int SECTION_SEARCH_RESULT =2;   
    public static final int XML_SEARCH_RESULT =3;
 
    private List<CSCSearchResultRowVO> searchResultRows;

    private int pageSize;
    private int currentPage;

    /**
     * Constructor.
     */
    public CscSearchResultContainer() {
        searchResultRows = new ArrayList<CSCSearchResultRowVO>();
    }

   public CSCSearchResultRowVO getSearchResultRow(int index) {
    	try {
    		// An out-of-range index is logged and returns null rather than throwing, so callers
    		// must check for null.
    		return this.searchResultRows.get(index);
    	} catch (Exception e) {
    		log.error("Incorrect index", e);
    		return null;
    	}
    }
    
    /**
     * @return Returns the searchResultRows.
     */
    public List getSearchResultRows() {
         return searchResultRows; 
    }

    /**
     * @return Returns the searchResultType.
     */
    public int getSearchResultType() {
        return XML_SEARCH_RESULT;
    }

    /**
     * @return Returns the size of the search result.
     */
    public int getSize() {
    	int answer = 0;
        if (searchResultRows != null)
            answer = searchResultRows.size();
        return answer;
    }

    /**
     * Appends a row to the search result.
     * @param row
     */
    public void appendRow(CSCSearchResultRowVO row) {
        if (searchResultRows == null) {
            searchResultRows = new ArrayList<CSCSearchResultRowVO>();
        }
        searchResultRows.add(row);
    }

    /**
     * Set the current page. The numbering is zero based, i.e. 0 is first page.
     * @param page
     */
    public void setCurrentPage(int page) {
        // Only pages from 0 to getNumPages() - 1 are accepted.
        // Out-of-range values are ignored without any error.
        if (page >= 0 && page < getNumPages())
            currentPage = page;
    }

    /**
     * Set number of rows per page.
     * @param rowsPerPage
     */
    public void setPageSize(int rowsPerPage) {
        pageSize = rowsPerPage;
    }

    /**
     * @return Returns the total number of pages in the result list.
     */
    public int getNumPages() {
    	int answer = 1;
        if (searchResultRows != null && pageSize > 0)
            answer = (int)(((float)searchResultRows.size()/(float)pageSize) + 0.999);
        return answer;
    }

    /**
     * @return Returns the current page. Numbering starts as zero, i.e. 0 is first page (visible page is 1).
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * @return Returns the search result for the current page only.
     */
    public List getSearchResultRowsPage() {
    	if (searchResultRows.size() == 0 || pageSize <= 0)
    		return searchResultRows;
    	// The last page can be shorter than pageSize: with 25 rows, size 10 and page 2 this
    	// returns indexes 20 to 24. The returned sublist is a view on the stored list.
    	if (searchResultRows.size() < pageSize*(currentPage+1))
    		return searchResultRows.subList(pageSize*currentPage, searchResultRows.size());
     	return searchResultRows.subList(pageSize*currentPage, pageSize*(currentPage+1));
    }
    
    /**
     * @return Returns current page for showing on webpage, i.e. numbering starting with 1.
     */
    public int getUserInterfaceCurrentPage() {
    	return getCurrentPage() + 1;
    }
    
    /**
     * @return Returns the first row number on the page (i.e. not the array index).
     */
    public int getFirstVisibleSearchResultRow() {
    	// Gives the row number as shown to the user, starting at 1: page 1 with size 10 gives 11.
    	return getCurrentPage() * pageSize + 1;
    }
    
    /**
     * @return Returns the last row number on the page (i.e. not the array index).
     */
    public int getLastVisibleSearchResultRow() {
    	// Capped at the total row count, so with 25 rows and size 10, page 2 shows 30 capped to
    	// 25.
    	int answer = (getCurrentPage() + 1)*(pageSize);
    	if (this.getSize() < answer)
    		answer = this.getSize();
    	return answer;
    } 
    
    /** 
     * Sorts the search result by row id.
     */
    public void sort() {
        Collections.sort(searchResultRows);
    }

    /**
     * Sorts the search result by row id, or, if reverseSort is set,
     * only reverses the current order.
     * @param reverseSort
     */
    public void sort(boolean reverseSort) {
        if (reverseSort){
            // Reversing keeps whatever order was there before; it does not first sort by id.
            Collections.reverse(searchResultRows);
        } else {
        	Collections.sort(searchResultRows);
        }
    }
    
    /**
     * Sorts the search result based on the comparator, or, if reverseSort
     * is set, only reverses the current order.
     * @param c the comparator that specify the criteria to sort by.
     * @param reverseSort
     */
    public void sort(Comparator<CSCSearchResultRowVO>  c, boolean reverseSort) {
        if (reverseSort){
            Collections.reverse(searchResultRows);
        } else {
        	Collections.sort(searchResultRows, c);
        }
    }
        
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("SearchResultContainer: ");
        
        List rows = this.getSearchResultRows();
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            CSCSearchResultRowVO vo = (CSCSearchResultRowVO)iter.next();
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
