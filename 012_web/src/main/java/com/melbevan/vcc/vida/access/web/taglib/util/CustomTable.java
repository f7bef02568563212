/*
 * Renders a collection as an HTML table when the tag starts. Each element becomes a cell that
 * holds its String.valueOf text inside a td carrying styleClass, and a row marker is written
 * before every noOfColumns-th element. The collection, column count and style class are tag
 * attributes set before doStartTag. A null collection writes nothing and is only logged, and the
 * tag body is included after the table in either case.
 */
package com.melbevan.vcc.vida.access.web.taglib.util;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;

public class CustomTable extends TagSupport {
  
    private Collection collection;
    private int noOfColumns;
    private String delimeter;
    private String styleClass;

    private static String TABLE = "<table>";
    private static String TABLE_END = "</table>";
    private static String TR = "<tr>";
    
    private static String end_attribute_and_tag = "\" />";                    
    private Logger log = Logger.getLogger(CustomTable.class);
    
    private static String td_class = "<td class=\"";                   
    private static String TD_END = "</td>";
   
    
    public int doStartTag() throws JspException {
    	
    	Collection tableData = getCollection();
    	
    	if (tableData != null) {
	    	StringBuffer tableBuffer = new StringBuffer(TABLE);
	    	Iterator tableDataIt = tableData.iterator();
	    	int i = 0;
	    	
	    	while (tableDataIt.hasNext()){
	    		// Positions 0, noOfColumns, 2*noOfColumns and so on open a row. With 3 columns and
	    		// 7 elements, rows start at items 0, 3 and 6, giving rows of 3, 3 and 1 cells. A
	    		// column count of zero makes the modulo throw ArithmeticException at the first
	    		// element.
	    		boolean newRow = i % noOfColumns == 0; 
	    		
	    		if (newRow) {
	    			tableBuffer.append(TR);
	    		}
	    		// String.valueOf turns a null element into the text null, so null elements still
	    		// produce a cell.
	    		tableBuffer.append(getColumn(String.valueOf(tableDataIt.next())));
	    		i++;
	    	}
	    	tableBuffer.append(TABLE_END);	    	
	    	/** Writes the table to the current writer of the page */
	    	ResponseUtils.write(super.pageContext, tableBuffer.toString());
	    	
    	}
    	else {
    		log.info("Collection applied was null");
    	}	
    	
    	return EVAL_BODY_INCLUDE;
    }

	public Collection getCollection() {
		return collection;
	}



	/**
	 * Creates one column for a table with correct css class.
	 * @param data = data in a column
	 * @return = a String containing the column filled with data.
	 */ 
	private String getColumn(String data) {
		StringBuffer col = new StringBuffer(td_class);
		// An unset styleClass is appended by StringBuffer as the text null.
		col.append(getStyleClass());
		col.append(end_attribute_and_tag);
		col.append(data);
		col.append(TD_END);
		return col.toString();
	}



	public String getDelimeter() {
		return delimeter;
	}



	public int getNoOfColumns() {
		return noOfColumns;
	}



	public String getStyleClass() {
		return styleClass;
	}



	public void setCollection(Collection collection) {
		this.collection = collection;
	}



	public void setDelimeter(String value) {
		this.delimeter = value;
	}



	public void setNoOfColumns(int i) {
		noOfColumns = i;
	}



	public void setStyleClass(String value) {
		styleClass = value;
	}

    
    
}
