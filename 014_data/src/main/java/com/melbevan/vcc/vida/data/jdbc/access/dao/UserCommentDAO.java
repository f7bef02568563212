/*
 * Lists, updates, deletes and inserts user comments using SQL texts held in the SQLStatements
 * fields. Each method gets a connection from getConnection, binds its parameters by position and
 * closes the result set, statement and connection in finally. update, delete and insert throw
 * OptimisticLockingException when no row is affected. findAll maps each result row through
 * loadFromActiveRow, which reads columns by 1-based position.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserCommentDAO {
    /**
     * Supplies all four statement texts; their placeholder and column order must match the
     * bindings and loadFromActiveRow.
     */
    protected SQLStatements sql;

    /**
     * Selects a read-only or read-write connection in getConnection; defaults to false.
     */
    private boolean readOnly = false;

    /**
     * Creates the DAO with the given statements.
     *
     * @param sql SQLStatements
     */
    protected UserCommentDAO(SQLStatements sql) {
        this.sql = sql;
    }

    protected UserCommentDAO(SQLStatements sql, boolean readOnly) {
        this(sql);
        this.readOnly = readOnly;
    }

    public List<UserCommentVO> findAll(UserCommentQueryVO commentQueryVO) throws SQLException {
        List<UserCommentVO> answer = new ArrayList<UserCommentVO>();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE);
            // Binds user name, element id and type id in that order; with no matching rows an
            // empty list is returned.
            ps.setString(1, commentQueryVO.getUserName());
            ps.setString(2, commentQueryVO.getElementId());
            ps.setString(3, commentQueryVO.getTypeId());

            rs = ps.executeQuery();
            while (rs.next()) {
                answer.add(loadFromActiveRow(rs));
            }
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection.
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return answer;
    }

    public void update(UserCommentVO commentVO) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.USERCOMMENTS_UPDATE_BY_COMMENTID);
            ps.setString(1, commentVO.getComment());
            // getModified is cast to String, so a value of any other type throws
            // ClassCastException before the statement runs.
            ps.setString(2, (String) commentVO.getModified());
            ps.setString(3, commentVO.getCommentId());

            updateCount = ps.executeUpdate();
            // Zero rows means nothing matched the statement's conditions, and this is reported as
            // OptimisticLockingException.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    public void delete(String commentId) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;
        // Do the delete!
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.USERCOMMENTS_DELETE_BY_COMMENTID);
            ps.setString(1, commentId);
            updateCount = ps.executeUpdate();
            // A comment id that matches no row ends in OptimisticLockingException.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    public void insert(UserCommentVO commentVo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        int updateCount = 0;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.USERCOMMENTS_INSERT);
            // Five parameters in order: user id, element id, type, comment text, creation date.
            ps.setString(1, commentVo.getUserId());
            ps.setString(2, commentVo.getElementId());
            ps.setString(3, commentVo.getType());
            ps.setString(4, commentVo.getComment());
            ps.setString(5, commentVo.getCreationDate());

            updateCount = ps.executeUpdate();
            // An insert that affects no rows is reported with the same exception as a failed
            // update.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * JDBC columns are 1-based; positions 1 to 7 must match the select list of
     * USERCOMMENTS_FETCH_BY_USERID_ELEMENTID_AND_TYPE.
     */
    private UserCommentVO loadFromActiveRow(ResultSet rowSet) throws SQLException {
        UserCommentVO userCommentVO = new UserCommentVO();
        userCommentVO.setCommentId(rowSet.getString(1));
        userCommentVO.setUserId(rowSet.getString(2));
        userCommentVO.setElementId(rowSet.getString(3));
        userCommentVO.setType(rowSet.getString(4));
        userCommentVO.setComment(rowSet.getString(5));
        userCommentVO.setCreationDate(rowSet.getString(6));
        userCommentVO.setModified(rowSet.getString(7));
        return userCommentVO;
    }

    /*
     * @throws SQLException
     * @see {@link Database#getReadOnlyConnection(Class)}
     * @see {@link Database#getReadWriteConnection(Class)}
     */
    private Connection getConnection() throws SQLException {
        // The caller owns the returned connection and closes it in its finally block.
        if (readOnly) {
            return Database.getReadOnlyConnection(this.getClass());
        } else {
            return Database.getReadWriteConnection(this.getClass());
        }
    }

}
