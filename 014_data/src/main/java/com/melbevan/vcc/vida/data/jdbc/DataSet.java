/*
 * Copies every row of a JDBC ResultSet into memory on construction, then offers a forward-only
 * cursor over the copies. Callers loop with hasCurrentRow, getCurrentRow and moveToNextRow; the
 * ResultSet is only read, not closed here.
 */
package com.melbevan.vcc.vida.data.jdbc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the DataSet.
 */
public class DataSet {
    
    private int currentRowNumber = 0;
    private List<RowSet> rowList = new ArrayList<RowSet>();
    private int numberOfRows;
    
    public DataSet(ResultSet rs) throws SQLException {
        ResultSetMetaData rsm =rs.getMetaData();
        int noOfColumn = rsm.getColumnCount();
        List<Object> tempRow = null;
        while (rs.next()) {
            tempRow = new ArrayList<Object>();
            for (int i = 0; i < noOfColumn; i++) {
                // JDBC columns are 1-based, so list index i holds column i+1.
                tempRow.add(rs.getObject(i+1));
            }
            this.rowList.add(new RowSet(tempRow));
        }//while loop
        this.numberOfRows = this.rowList.size();
    }
    
    public RowSet getCurrentRow() {
        // Throws IndexOutOfBoundsException once the cursor passes the last row, so check
        // hasCurrentRow first.
        return this.rowList.get(this.currentRowNumber);
    }
    
    public void moveToNextRow() {
        this.currentRowNumber++;
    }

    public boolean hasCurrentRow() {
        boolean answer = true;
        // With 3 rows, cursor values 0 to 2 report a row and 3 does not.
        if(this.numberOfRows <= this.currentRowNumber) {
            answer = false;
        }
        return answer;
    }
    
    public int getNumberOfRows() {
        return numberOfRows;
    }
    
    public int getCurrentRowNumber() {
        return currentRowNumber;
    }

}
