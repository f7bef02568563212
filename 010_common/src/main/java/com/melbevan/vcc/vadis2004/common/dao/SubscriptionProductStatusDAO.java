/*
 * Reads and writes subscription product status rows through JDBC, each mapped to a
 * SubscriptionProductStatusVO with id, version, change time, status and description. Every public
 * method borrows its own connection from Database, runs one statement from the shared
 * SQLStatements object and closes the result set, statement and connection in a finally block. An
 * integer version on each row drives optimistic locking: insert sets it to 0, update moves it up
 * by one, and update and delete throw OptimisticLockingException when no row is affected. The
 * single private mapper turns the current result row into a value object for all read methods.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionProductStatusVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class SubscriptionProductStatusDAO {
    /**
     * Holds the statement texts; set once by the protected constructor and used by every method.
     */
    protected SQLStatements sql;

    protected SubscriptionProductStatusDAO(SQLStatements sql) {
        this.sql = sql;
    }

    public boolean checkExistence(String id) throws SQLException {
        // Existence is decided by a full fetch on a fresh connection.
        SubscriptionProductStatusVO object = findByPrimaryKey(id);
        if (object == null) {
            return false;
        } else {
            return true;
        }

    }

    public void delete(SubscriptionProductStatusVO vo)
            throws SQLException, OptimisticLockingException {
        // Actually deletes the product status.
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_DELETE);
            ps.setString(1, vo.getId());
            // The caller's version is bound next to the id, so the statement is tied to the
            // version the caller holds.
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
            // When the statement touches no row, the delete is reported as an
            // OptimisticLockingException, not ignored.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            // Closing happens in reverse order of opening, and the null checks cover failures
            // before the statement or connection existed.
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    public List findAll() throws SQLException {
        // An empty result leaves this empty, so the return value is never null.
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readSubscriptionProductStatusFromResultSet(rs));
            }
            return vector;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    public SubscriptionProductStatusVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // Only the first matching row is mapped; no match returns null.
            if (rs.next()) {
                SubscriptionProductStatusVO SubscriptionProductStatusVO = readSubscriptionProductStatusFromResultSet(rs);
                return SubscriptionProductStatusVO;
            }
            return null;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }




    public SubscriptionProductStatusVO findByStatus(String status) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_SINGLE_FETCH_BYSTATUS);
            ps.setString(1, status);
            rs = ps.executeQuery();
            // Should more than one row carry the status, only the first one the query yields is
            // returned.
            if (rs.next()) {
                SubscriptionProductStatusVO SubscriptionProductStatusVO = readSubscriptionProductStatusFromResultSet(rs);
                return SubscriptionProductStatusVO;
            }
            return null;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }


    public SubscriptionProductStatusVO insert(SubscriptionProductStatusVO vo) throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // An empty id asks for a generated time-based UUID string; any other id is stored as
            // given, and a null id throws NullPointerException on this call.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // The caller's object is changed in place, so on return it mirrors the inserted row.
            vo.setObjVersion(0);
            // The object gets the same timestamp the statement binds, so both agree on the change
            // time.
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getStatus());
            ps.setString(5, vo.getDescription());
            ps.executeUpdate();

            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Expects the result columns id, objversion, changed, status and description.
     */
    private SubscriptionProductStatusVO readSubscriptionProductStatusFromResultSet(ResultSet rs) throws SQLException {
        SubscriptionProductStatusVO vo = new SubscriptionProductStatusVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setStatus(rs.getString("status"));
        vo.setDescription(rs.getString("description"));
        return vo;
    }


    public SubscriptionProductStatusVO update(SubscriptionProductStatusVO vo)
            throws SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPRODUCTSTATUS_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            ps.setString(1, vo.getStatus());
            ps.setString(2, vo.getDescription());
            // The next version is written here, while the last parameter matches the current one;
            // a vo at version 7 writes 8 where the row still has 7.
            ps.setInt(3, vo.getObjVersion() + 1);
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
            // The version and change time on the object move forward only after a row was updated;
            // on a lock failure the object is left as it was.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

}
