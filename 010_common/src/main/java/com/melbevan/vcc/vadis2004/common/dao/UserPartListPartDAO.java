/*
 * Reads and inserts the line items of a shopping list in user_shoppingListParts. Both
 * getPartListForSwMgr methods return the software-product items of one list as UserPartListPartsVO
 * objects with only VIN and part number filled. The first goes through ResultCreator and
 * getUserPartListPart, while the second builds its own IN clause on a plain JDBC connection from
 * Database. insertPart writes one item with a fresh change timestamp and also stores that
 * timestamp on the VO it was given. The JDBC paths close the result set, statement and connection
 * in finally blocks.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListPartsVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is used for database CRUD processes related to the UserPartList part
 * and pertains to all request/transactions that require access to adding/retrieving request records to the database.
 */
public class UserPartListPartDAO {

    // instance variables
    private SQLStatements sql;
    
    private static Logger log = Logger
    .getLogger(UserPartListDAO.class);
    
    /**
     * Passed to ResultCreator in the single-argument lookup; the JDBC methods do not use it.
     */
    private boolean readOnly = false;

    /**
     * Separates both the generated placeholders and the id list written to the log.
     */
    private static final String LISTDELIM = ",";
    
    UserPartListPartDAO(SQLStatements sql) {
        this.sql = sql; 
    }
    
    UserPartListPartDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        readOnly = readOnlyNew;
    }

    /**
     * partList is the list key bound to fkShoppingList, and isSoftwareProduct=1 keeps only
     * software items.
     */
    public List getPartListForSwMgr(String partList) throws SQLException {
        List answer = new ArrayList();
        ResultCreator rsc = new ResultCreator(readOnly);
        
        String query = "SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 ";
        DataSet resDataSet = rsc.getResult(this.getClass(),query,partList);        
        while(resDataSet.hasCurrentRow()){
            RowSet rowSet = resDataSet.getCurrentRow();
            if(rowSet!=null){
                answer.add(getUserPartListPart(rowSet));
            }
            resDataSet.moveToNextRow();
        }
        // Logs the list key together with the number of rows found.
        log.debug(new StringBuffer("getPartListForSwMgr with partList:'").append(partList).append("' noOfanswers=").append(answer.size()).toString());
        return answer;
    }

    /* Same as the method above, but restricted to the given list of line item ids,
     * which are bound as the query's id list. */
    public List getPartListForSwMgr(String partList, List idList) throws SQLException {

        List answer = new ArrayList();
        
        StringBuffer query = new StringBuffer("SELECT Vin,PartNumber FROM user_shoppingListParts  WHERE fkShoppingList=? AND isSoftwareProduct=1 AND id in(");
        // Appends one placeholder per id, so three ids give "id in(?,?,?)"; this count must equal
        // the number of values bound below.
        for (int i = 0; i < idList.size(); i++) {
            if (i > 0) {
                query.append(LISTDELIM);
            }
            query.append("?");
        }
        query.append(")");
        // Used only for the debug message at the end.
        String idListDelimeted = StringFormatting.toStringWithDelimeter(idList,LISTDELIM);

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(query.toString());
            ps.setString(1, partList);
            // Index 1 holds partList, so the ids start at 2; with three ids they take indexes 2, 3
            // and 4.
            int index = 2;
            for (Iterator it = idList.iterator(); it.hasNext();) {
                // setObject lets the driver pick the SQL type from each id's Java type.
                ps.setObject(index++, it.next());
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                UserPartListPartsVO userPartListVO = new UserPartListPartsVO();
                // JDBC columns are 1-based here, unlike the 0-based RowSet read in
                // getUserPartListPart.
                userPartListVO.setVin(rs.getString(1));
                userPartListVO.setPartNumber(rs.getString(2));
                answer.add(userPartListVO);
            }
        } finally {
            // Closes in reverse order of opening, and the connection is closed even when the query
            // throws.
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
        
        log.debug(new StringBuffer("getPartListForSwMgr with partList:'").append(partList).append("' and idList='").append(idListDelimeted).append("' noOfanswers=").append(answer.size()).toString());
        return answer;
    }
    
    /*
     * Returns the UserPartListPartsVO constructed from the data in the rowset
     */
    private UserPartListPartsVO getUserPartListPart(RowSet rowSet) {
        // Position 0 is Vin and 1 is PartNumber, matching the SELECT column order.
        UserPartListPartsVO userPartListVO = new UserPartListPartsVO();
        userPartListVO.setVin(rowSet.getString(0));
        userPartListVO.setPartNumber(rowSet.getString(1));
        return userPartListVO;
    }

    /**
     * Returns the same VO it was given, now carrying the change timestamp; no generated id is read
     * back.
     */
    public UserPartListPartsVO insertPart(UserPartListPartsVO userPartListPartsVO) throws SQLException {
        
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement("INSERT into user_shoppinglistparts (fkShoppingList, isAddedManually,  partNumber, sectionCode, selectedVehicleProfile, chassisNumber, vin, registrationNumber, isSoftwareProduct, description, quantity, price, jobNumber, partsPrefix, isAddedToSoftwareManager, changed)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            // A single timestamp goes to both the VO and the changed column, so the two agree.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            
            userPartListPartsVO.setChanged(newTimestamp);
            
            // Parameters 1 to 16 follow the INSERT column list in order, so moving a column means
            // renumbering these calls.
            ps.setInt(1, userPartListPartsVO.getFkShoppingList());
            ps.setBoolean(2, userPartListPartsVO.isAddedManually());
            ps.setString(3, userPartListPartsVO.getPartNumber());
            ps.setString(4, userPartListPartsVO.getSectionCode());
            ps.setString(5, userPartListPartsVO.getSelectedVehicleProfiles());
            ps.setString(6, userPartListPartsVO.getChassisNumber());
            ps.setString(7, userPartListPartsVO.getVin());
            ps.setString(8, userPartListPartsVO.getRegistrationNumber());
            ps.setBoolean(9, userPartListPartsVO.isSoftwareProduct());
            ps.setString(10, userPartListPartsVO.getDescription());
            ps.setDouble(11, userPartListPartsVO.getQuantity());
            ps.setDouble(12, userPartListPartsVO.getPrice());
            ps.setFloat(13, userPartListPartsVO.getJobNumber());
            ps.setString(14, userPartListPartsVO.getPartsPrefix());
            ps.setBoolean(15, userPartListPartsVO.isAddedToSoftwareManager());
            ps.setTimestamp(16, newTimestamp);

            
            // The update count is not checked, and a failed insert reaches the caller as an
            // SQLException.
            ps.executeUpdate();
   
       } catch (SQLException e) {
            // a failed insert is passed on to the caller
            throw e;
       } finally {
            // The statement is closed before the connection, and both are closed whether or not
            // the insert failed.
            if (ps != null)
             {
                ps.close();
            }
            if (conn != null)
             {
                conn.close();
            }
        }
        return userPartListPartsVO;
    }
    
}
