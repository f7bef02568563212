/*
 * Loads the comments that match a user name, element id and type id, mapping each row to a
 * UserCommentVO. It queries through the ResultCreator, DataSet and RowSet helpers instead of raw
 * JDBC. The readOnly flag is fixed at construction and passed to every ResultCreator this DAO
 * creates.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.UserCommentQueryVO;
import com.melbevan.vcc.vadis2004.common.vo.UserCommentVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserCommentDAO {

    protected SQLStatements sql;
    private boolean readOnly = false;

    protected UserCommentDAO(SQLStatements sql) {
        this.sql = sql;
    }

    protected UserCommentDAO(SQLStatements sql, boolean readOnly) {
        this(sql);
        this.readOnly = readOnly;
    }

    public List findAll(UserCommentQueryVO commentQueryVO) throws SQLException {
        List answer = new ArrayList();
        RowSet row = null;
        ResultCreator rsc = new ResultCreator(readOnly);
        String query = sql.USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE;
        // The list order must match the placeholders of the query: user name, element id, type id.
        List queryList = new ArrayList();

        queryList.add(commentQueryVO.getUserName());
        queryList.add(commentQueryVO.getElementId());
        queryList.add(commentQueryVO.getTypeId());

        DataSet result = rsc.getResult(getClass(), query, queryList);
        // The cursor is moved explicitly every pass, so a null row is skipped without stalling the
        // loop.
        while (result.hasCurrentRow()) {
            row = result.getCurrentRow();
            if (row != null) {
                answer.add(loadFromActiveRow(row));
            }
            result.moveToNextRow();
        }

        return answer;
    }

    /**
     * maps the columns of the current row onto a comment VO
     */
    private UserCommentVO loadFromActiveRow(RowSet rowSet)
            throws SQLException {
        UserCommentVO userCommentVO = new UserCommentVO();

        // Columns are read by zero-based position, so the select list of the query must keep
        // exactly this order.
        userCommentVO.setCommentId(rowSet.getString(0));
        userCommentVO.setUserId(rowSet.getString(1));
        userCommentVO.setElementId(rowSet.getString(2));
        userCommentVO.setType(rowSet.getString(3));
        userCommentVO.setTitle(rowSet.getString(4));
        userCommentVO.setComment(rowSet.getString(5));
        userCommentVO.setVehicleprofile(rowSet.getString(6));
        userCommentVO.setCreationDate(rowSet.getString(7));
        userCommentVO.setModified(rowSet.getString(8));

        return userCommentVO;
    }
}
