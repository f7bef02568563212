/*
 * Reads and writes rows of the user_shoppingLists table through ResultCreator. Each method builds
 * its own ResultCreator and passes it the SQL text with string parameters. The read methods turn
 * rows into ShoppingListVO through getShoppingList, which reads columns by position, so every
 * SELECT must list Id, fkUser, ShoppingListName, ShoppingListNumber, Changed in that order.
 * addShoppingList inserts a row and then reads it back with getLastSLDataByUser.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShoppingListDAO {

    /**
     * Holds statement texts; among the methods shown only updateShoppingListChangeDate reads its
     * query from here.
     */
    private SQLStatements sql;

    /**
     * Defaults to false; passed to every ResultCreator except the one in addShoppingList, which
     * uses the no-argument constructor.
     */
    private boolean readOnly = false;

    /**
     * Creates the DAO with the given statements.
     *
     * @param sql SQLStatements
     */
    ShoppingListDAO(SQLStatements sql) {
        this.sql = sql;
    }

    ShoppingListDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }

    public ShoppingListVO addShoppingList(ShoppingListVO shoppingList) throws SQLException {
        ResultCreator rsc = new ResultCreator();
        // Changed is stamped by the database's getDate(), not by a value from the caller.
        String query = "INSERT INTO user_shoppingLists (fkUser,ShoppingListName,Changed) values (?, ?, getDate())";
        List<String> queryparam = new ArrayList<String>();
        queryparam.add(shoppingList.getFkUser());
        queryparam.add(shoppingList.getName());
        rsc.executeUpdate(this.getClass(), query, queryparam);
        // The returned VO comes from a fresh read: the row for this user with the highest Id,
        // which is taken to be the row just inserted.
        return this.getLastSLDataByUser(shoppingList.getFkUser());
    }

    public ShoppingListVO getLastSLDataByUser(String user) throws SQLException {
        // When no row matches, an empty VO is returned rather than null.
        ShoppingListVO shoppingListVO = new ShoppingListVO();
        ResultCreator rsc = new ResultCreator(readOnly);
        // TOP 1 with ORDER BY Id DESC picks the user's newest row; NOLOCK lets the read go ahead
        // without waiting on shared locks.
        String query = "SELECT top 1 Id,fkUser,ShoppingListName,ShoppingListNumber,Changed FROM User_ShoppingLists WITH (NOLOCK) WHERE fkUser=? ORDER BY Id DESC";
        DataSet result = rsc.getResult(this.getClass(), query, user);

        if (result.hasCurrentRow()) {
            RowSet firstRow = result.getCurrentRow();
            if (!(firstRow == null)) {
                shoppingListVO = this.getShoppingList(firstRow);
            }
        }
        return shoppingListVO;
    }

    public ShoppingListVO getSLDataById(String id) throws SQLException {
        // An unknown id gives an empty VO, not null.
        ShoppingListVO shoppingListVO = new ShoppingListVO();
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = "SELECT Id, fkUser, ShoppingListName, ShoppingListNumber, Changed FROM User_ShoppingLists WHERE Id = ?";
        DataSet result = rsc.getResult(this.getClass(), query, id);

        if (result.hasCurrentRow()) {
            RowSet firstRow = result.getCurrentRow();
            if (!(firstRow == null)) {
                shoppingListVO = this.getShoppingList(firstRow);
            }
        }
        return shoppingListVO;
    }


    public List<ShoppingListVO> getSLDataByUser(String fkUser) throws SQLException {
        List<ShoppingListVO> answer = new ArrayList<>();
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = "SELECT Id,fkUser,ShoppingListName,ShoppingListNumber, Changed FROM User_ShoppingLists  WHERE fkUser=? ORDER BY ShoppingListName ";
        DataSet result = rsc.getResult(this.getClass(), query, fkUser);

        // moveToNextRow runs even when a row is null; if it were skipped, the loop would never
        // end. With no matching rows the list is empty.
        while (result.hasCurrentRow()) {
            RowSet row = result.getCurrentRow();
            if (!(row == null)) {
                answer.add(this.getShoppingList(row));
            }
            result.moveToNextRow();
        }
        return answer;
    }

    /**
     * Column indices 0 to 4 follow the SELECT order Id, fkUser, ShoppingListName,
     * ShoppingListNumber, Changed, and every value is read as a string.
     */
    private ShoppingListVO getShoppingList(RowSet rowSet) {
        ShoppingListVO shoppingListVO = new ShoppingListVO();
        shoppingListVO.setId(rowSet.getString(0));
        shoppingListVO.setFkUser(rowSet.getString(1));
        shoppingListVO.setName(rowSet.getString(2));
        shoppingListVO.setNum(rowSet.getString(3));
        shoppingListVO.setChangedDate(rowSet.getString(4));
        return shoppingListVO;
    }

    public void delete(String shoppingListId) throws SQLException {
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = "DELETE FROM user_shoppingLists WHERE Id=?";
        rsc.executeUpdate(this.getClass(), query, shoppingListId);
    }

    public void updateShoppingListNumber(String shoppingListNumber, String shoppingListId) throws SQLException {
        ResultCreator rsc = new ResultCreator(readOnly);
        // The parameter order, number first and then id, matches the placeholders; Changed is
        // refreshed on the server.
        String query = "UPDATE user_shoppingLists \tSET ShoppingListNumber=? ,Changed = getDate() WHERE Id=?";
        List<String> queryparam = new ArrayList<>();
        queryparam.add(shoppingListNumber);
        queryparam.add(shoppingListId);
        rsc.executeUpdate(this.getClass(), query, queryparam);
    }

    public String getMaxPartListNumber(String fkUser) throws SQLException {
        // Stays null only if the DataSet has no current row; otherwise it is column 0 of the
        // aggregate row.
        String answer = null;
        ResultCreator rsc = new ResultCreator(readOnly);
        // MAX works on the column's stored type and is limited to the given user's lists.
        String query = "SELECT max(ShoppingListNumber) as ShoppingListNumber FROM user_shoppingLists WHERE fkUser=?";
        DataSet result = rsc.getResult(this.getClass(), query, fkUser);

        if (result.hasCurrentRow()) {
            RowSet row = result.getCurrentRow();
            answer = row.getString(0);
            result.moveToNextRow();
        }
        return answer;
    }

    public void renameShoppingList(String shoppingListName, String shoppingListId) throws SQLException {
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = "UPDATE user_shoppingLists SET ShoppingListName=?  ,Changed = getDate() WHERE Id=? ";
        List<String> queryparam = new ArrayList<>();
        queryparam.add(shoppingListName);
        queryparam.add(shoppingListId);
        rsc.executeUpdate(this.getClass(), query, queryparam);
    }

    public void updateShoppingListChangeDate(String shoppingListId) throws SQLException {
        ResultCreator rsc = new ResultCreator(readOnly);
        // The statement text comes from SQLStatements and is bound with a single parameter, the
        // list id.
        String query = sql.USERSHOPPINGLIST_CHANGE_DATE;
        List<String> queryparam = new ArrayList<>();
        queryparam.add(shoppingListId);
        rsc.executeUpdate(this.getClass(), query, queryparam);
    }
}
