package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a fully materialised copy of a ResultSet so the cursor can be walked after the database
 * resources are closed.
 */
class DataSet  
{
    private int currentRowNumber = 0;
    private List rowList = new ArrayList();
    int numberOfRows;
/**
 * Reads all rows of the ResultSet into memory.
 */
DataSet(ResultSet rs) throws SQLException
{
    // get metadata from the database
    ResultSetMetaData rsm = rs.getMetaData();
    
    // how many columns?
    int noOfColumn = rsm.getColumnCount();
    List tempRow = null;
    
    while (rs.next())
    {
        tempRow = new ArrayList();
        
        for (int i = 0; i < noOfColumn; i++)
        {
            // fill the row with columns
            tempRow.add(rs.getObject(i + 1));
        }
        
        // fill the dataset with rows
        rowList.add(new RowSet(tempRow));
    }
    
    // This count is fixed at construction, since rows are never added afterwards.
    numberOfRows = rowList.size();
}
RowSet getCurrentRow()
{
    // Throws IndexOutOfBoundsException once the cursor passes the last row; check hasCurrentRow
    // first.
    return (RowSet)rowList.get(currentRowNumber);
}
int getCurrentRowNumber()
{
    return currentRowNumber;
}
    int getNumberOfRows() {
        return numberOfRows;
    }
    boolean hasCurrentRow()
    {
        boolean answer = true;

        // True only while the cursor is below the row count, so an empty set has no current row
        // from the start.
        if (numberOfRows <= currentRowNumber)
        {
            answer = false;
        }

        return answer;
    }
/**
 * There is no upper bound here; moving past the end only makes hasCurrentRow false.
 */
void moveToNextRow()
{
    // increment the cursor
    currentRowNumber++;
}
}
