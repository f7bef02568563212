package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies a whole JDBC result into memory and exposes it through a forward only cursor that starts
 * on row 0.
 */
class DataSet{
    private int currentRowNumber = 0;
    private List rowList = new ArrayList();
    int numberOfRows;

    /**
    * <p>
    * Create a DataSet object from a jdbc result set.
    * The ResultSet object is spooled into RowSet objects.
    */
    DataSet(ResultSet rs) throws SQLException {

        // Column values are stored from index 0, one below their JDBC column number.
        ResultSetMetaData rsm = rs.getMetaData();
        int noOfColumn = rsm.getColumnCount();
        List tempRow = null;

        // Create one row set per row of the result set
        while(rs.next()){
            tempRow = new ArrayList();
            for(int i=0; i<noOfColumn; i++){
                tempRow.add(rs.getObject(i+1));
            }
            rowList.add(new RowSet(tempRow));
        }
        // Fixed once the result has been read; an empty result gives 0, and hasCurrentRow is false
        // at once.
        numberOfRows = rowList.size();
    }

    /** pointer always points to the current row
     * ds.getCurrentRow() will always return the same row
     * until ds.moveToNextRow() moves the pointer to the next row
     *
     * @return RowSet
     */
    RowSet getCurrentRow(){
        // Throws IndexOutOfBoundsException when called after the last row; check hasCurrentRow
        // first.
        return (RowSet)rowList.get(currentRowNumber);
    }

    int getCurrentRowNumber(){
        return currentRowNumber;
    }

    int getNumberOfRows(){
        return numberOfRows;
    }

    /**
     * @return true if the pointer is on an existing row
     */
    boolean hasCurrentRow(){
        boolean answer= true;
        // The cursor is past the end when its index reaches the row count, e.g. index 3 with 3
        // rows.
        if(numberOfRows <= currentRowNumber){
            answer = false;
        }
        return answer;
    }

    void moveToNextRow(){
        // No bounds check here; hasCurrentRow reports when the end has been passed.
        currentRowNumber++;
    }

}
