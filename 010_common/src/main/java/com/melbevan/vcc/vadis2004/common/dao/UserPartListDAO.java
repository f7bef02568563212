/*
 * Reads and writes users' shopping lists in the User_ShoppingLists table through ResultCreator,
 * and maps each row to a UserPartListVO with getUserPartList. addPartList inserts a row and then
 * calls getLastSLDataByUser to read back that user's newest list, so the caller gets the stored Id
 * and number. The read methods pass the readOnly flag set at construction to ResultCreator. Each
 * one walks the returned DataSet with hasCurrentRow, getCurrentRow and moveToNextRow.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.UserPartListAddQueryVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is used for database CRUD processes related to the UserPartList and
 * pertains to all request/transactions that require access to adding/retrieving request records to the database.
 */
public class UserPartListDAO {

    // instance variables
    private SQLStatements sql;
    
    private static Logger log = Logger
    .getLogger(UserPartListDAO.class);
    
    /**
     * Set only by the two-argument constructor and handed to every ResultCreator used for reading.
     */
    private boolean readOnly = false;
    
    UserPartListDAO(SQLStatements sql) {
        this.sql = sql; 
    }
    
    UserPartListDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        readOnly = readOnlyNew;
    }

    /**
     * Binds user id, name and current time to the three placeholders in that order; the VO
     * returned comes from a second query, not from the argument.
     */
    public UserPartListVO addPartList(UserPartListAddQueryVO userPartListAddQueryVO) throws SQLException {
        log.debug("addPartList starting");
        
        // Built with the no-argument ResultCreator, whereas the read methods pass readOnly.
        ResultCreator rsc = new ResultCreator();
        String query = "INSERT INTO user_shoppingLists " +
                    "(fkUser,ShoppingListName,Changed) " +
                    "values (?,?,?) ";
        List queryparam = new ArrayList();
       
        queryparam.add(userPartListAddQueryVO.getUserId());
        queryparam.add(userPartListAddQueryVO.getName());
        queryparam.add(userPartListAddQueryVO.getCurrenTime());

        rsc.executeUpdate(this.getClass(),query,queryparam);        
        
        
        // The user's row with the highest Id is taken as the row just written.
        return getLastSLDataByUser(userPartListAddQueryVO.getUserId());
        
    }

    /**
     * Returns an empty UserPartListVO, not null, when the user has no list; top 1 with ORDER BY Id
     * DESC keeps only the highest Id, so for a user with lists 7 and 12 it returns list 12.
     */
    public UserPartListVO getLastSLDataByUser(String user) throws SQLException {
        log.debug("get getLastSLDataByUser start user:"+user);
        UserPartListVO userPartListVO = new UserPartListVO();
        
        ResultCreator rsc = new ResultCreator(readOnly);
        DataSet res = null;
        String query = "SELECT top 1 Id," +
                    "fkUser," +
                    "ShoppingListName," +
                    "ShoppingListNumber," +
                    "Changed " +
                    "FROM User_ShoppingLists " +
                    "WHERE fkUser=? " +
                    "ORDER BY Id DESC";
        res = rsc.getResult(this.getClass(),query,user);
        if(res.hasCurrentRow()){
            RowSet rowSet = res.getCurrentRow();
            if(rowSet!=null){
                userPartListVO = getUserPartList(rowSet);
            }
        }
        log.debug("get getLastSLDataByUser end");
        return userPartListVO;
    }

    /**
     * Gives the same empty VO as getLastSLDataByUser when no row has this Id.
     */
    public UserPartListVO getSLDataById(String id) throws SQLException {
        log.debug("get ShoppinglistDataById start id:"+id);
        UserPartListVO userPartListVO = new UserPartListVO();
        ResultCreator rsc = new ResultCreator(readOnly);
        DataSet res = null;
        String query = "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber, Changed " +
                    "FROM       User_ShoppingLists " +
                    "WHERE     Id = ?";
        res = rsc.getResult(this.getClass(),query,id);
        if(res.hasCurrentRow()){
            RowSet rowSet = res.getCurrentRow();
            if(rowSet!=null){
                userPartListVO = getUserPartList(rowSet);
            }
        }
        
        log.debug("get ShoppinglistDataById end");
        return userPartListVO;
    }


    
    /**
     * Returns every list of the user sorted by name, or an empty list when there are none.
     */
    public List getSLDataByUser(String fkUser) throws SQLException {
        List answer = new ArrayList();
        ResultCreator rsc = new ResultCreator(readOnly);
        DataSet res = null;
        String query = "SELECT "+
        "Id,"+
        "fkUser,"+
        "ShoppingListName,"+
        "ShoppingListNumber,"+
        "Changed "+
        "FROM User_ShoppingLists "+
        " WHERE fkUser=? "+
        "ORDER BY ShoppingListName ";
        res = rsc.getResult(this.getClass(),query,fkUser);        
        while(res.hasCurrentRow()){
            RowSet rowSet = res.getCurrentRow();
            if(rowSet!=null){
                answer.add(getUserPartList(rowSet));
            }
            // Moves the cursor so the loop stops after the last row.
            res.moveToNextRow();
        }
        
        return answer;
    }

    /**
     * Reads columns by 0-based position, so all three SELECTs must keep the order Id, fkUser,
     * ShoppingListName, ShoppingListNumber, Changed.
     */
    private UserPartListVO getUserPartList(RowSet rowSet) {
        UserPartListVO userPartListVO = new UserPartListVO();
        userPartListVO.setId(rowSet.getString(0));
        userPartListVO.setFkUser(rowSet.getString(1));
        userPartListVO.setName(rowSet.getString(2));
        userPartListVO.setNum(rowSet.getString(3));
        userPartListVO.setChangedDate(rowSet.getString(4));
        return userPartListVO;
    }

    
    
}
