/*
 * Creates and reads a user's part lists, stored as rows of the User_ShoppingLists table, through
 * ResultCreator with inline SQL. Reads return UserPartListVO objects filled by getUserPartList
 * from the four selected columns; addPartList inserts a row and then reads back the user's
 * highest-id list as its result. The readOnly flag, fixed at construction, is passed to
 * ResultCreator for the reads but not for the insert.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.UserPartListAddQueryVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class UserPartListDAO {
        private SQLStatements sql;
        private static Logger log =
                Logger.getLogger(UserPartListDAO.class);

        /**
         * False unless the two-argument constructor is used; forwarded to each read's
         * ResultCreator.
         */
        private boolean readOnly = false;

        UserPartListDAO(SQLStatements sql) {
            this.sql = sql;
        }

        UserPartListDAO(SQLStatements sql, boolean readOnlyNew) {
            this(sql);
            readOnly = readOnlyNew;
        }

        public UserPartListVO addPartList(UserPartListAddQueryVO
                                            userPartListAddQueryVO)
                                          throws SQLException {
           log.debug("addPartList starting");
            ResultCreator rsc = new ResultCreator();
            // Only user, name and time are supplied; Id and ShoppingListNumber are not set by this
            // statement.
            String query =
                    "INSERT INTO user_shoppingLists (fkUser,ShoppingListName,Changed) values (?,?,?) ";
            List queryparam = new ArrayList();
            queryparam.add(userPartListAddQueryVO.getUserId());
            queryparam.add(userPartListAddQueryVO.getName());
            queryparam.add(userPartListAddQueryVO.getCurrenTime());
            rsc.executeUpdate(this.getClass(),query,queryparam);
            // The result comes from a separate query for the user's row with the highest Id, not
            // from the insert itself.
            return getLastSLDataByUser(userPartListAddQueryVO.getUserId());
        }

        // get the most recently created part list of a user

        public UserPartListVO getLastSLDataByUser(String user)
                                           throws SQLException{
        	log.debug("get getLastSLDataByUser start user:" +user);
            // Returned empty, not null, when the user has no list.
            UserPartListVO userPartListVO = new UserPartListVO();
            ResultCreator rsc = new ResultCreator(readOnly);
            String query =
                    "SELECT top 1 Id,fkUser,ShoppingListName,ShoppingListNumber FROM User_ShoppingLists WHERE fkUser=? ORDER BY Id DESC";
            DataSet result = rsc.getResult(this.getClass(), query, user);
            if (result.hasCurrentRow()) {
                RowSet firstRow = result.getCurrentRow();
                if (firstRow != null) {
                	userPartListVO = getUserPartList(firstRow);
                }
            }

            log.debug("get getLastSLDataByUser end");
            return userPartListVO;
        }
        
        public UserPartListVO getSLDataById(String id)
									    throws SQLException{
	    	log.debug("get ShoppinglistDataById start id:" +id);
	        // An unknown id yields an empty VO rather than null.
	        UserPartListVO userPartListVO = new UserPartListVO();
	        ResultCreator rsc = new ResultCreator(readOnly);
	        String query =
	                "SELECT     Id, fkUser, ShoppingListName, ShoppingListNumber " +
	                "FROM       User_ShoppingLists " +
	                "WHERE     Id = ?";
	        DataSet result = rsc.getResult(this.getClass(), query, id);
	        if (result.hasCurrentRow()) {
	            RowSet firstRow = result.getCurrentRow();
	            if (firstRow != null) {
	            	userPartListVO = getUserPartList(firstRow);
	            }
	        }
	
	        log.debug("get ShoppinglistDataById end");
	        return userPartListVO;
        }

        public List getSLDataByUser(String fkUser)throws SQLException {
            // Holds all of the user's lists sorted by name; empty, not null, when there are none.
            List answer = new ArrayList();
            ResultCreator rsc = new ResultCreator(readOnly);

            String query =
                    "SELECT Id,fkUser,ShoppingListName,ShoppingListNumber FROM " +
                    "User_ShoppingLists  " +
                    "WHERE fkUser=? ORDER BY ShoppingListName ";
            DataSet result = rsc.getResult(this.getClass(), query, fkUser);
            while (result.hasCurrentRow()) {
                RowSet row = result.getCurrentRow();
                if (row != null) {
                	UserPartListVO UserPartListVO;
                    UserPartListVO = getUserPartList(row);
                    answer.add(UserPartListVO);
                }

                // Must run on every pass, including a null row, or the loop would never reach the
                // end of the data.
                result.moveToNextRow();
            }

            return answer;
        }

        /**
         * Reads columns by position starting at 0, so every query feeding it must select Id,
         * fkUser, ShoppingListName, ShoppingListNumber in that order.
         */
        private UserPartListVO getUserPartList(RowSet rowSet) {
        	UserPartListVO userPartListVO = new UserPartListVO();
            userPartListVO.setId(rowSet.getString(0));
            userPartListVO.setFkUser(rowSet.getString(1));
            userPartListVO.setName(rowSet.getString(2));
            userPartListVO.setNum(rowSet.getString(3));
            return userPartListVO;
        }


}
