/*
 * Keeps a counter of the last used user id in a table and hands out new ids by incrementing it.
 * Every method opens and closes its own connection. getNewUserId chains findAll, findByPrimaryKey
 * and update, each on a separate connection. The objVersion check in update makes a concurrent
 * increment between the read and the write surface as OptimisticLockingException.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.UserIdDraftSerieVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * DAO for the UserIDDraftSerie records, which hold the last used user id
 */
public class UserIDDraftSerieDAO {

    /**
     * Holds the SQL text for every statement; set only by the constructor.
     */
    private SQLStatements sql;

    protected UserIDDraftSerieDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * check if record still is there
     */
    public boolean checkExistence(String id) throws SQLException {

        // Decided by a full fetch on its own connection; SQLException propagates.
        if (findByPrimaryKey(id) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * deletes a VO
     */
    public void delete(UserIdDraftSerieVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());

            // The statement binds the id, then the version that the row must still have.
            ps = conn.prepareStatement(sql.USERIDDRAFTSERIE_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means the record is gone or its version moved on; the exception is thrown
            // before the finally block closes the statement and connection.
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
     * finds all VOS 
     */
    public List findAll() throws SQLException {
        // Every row is mapped in query order; an empty table yields an empty list.
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.USERIDDRAFTSERIE_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                vector.add(readUserIdDraftSerieFromResultSet(rs));
            }
        } finally {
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

        return vector;
    }

    /** 
     * Returns the vo corresponding to a given Id
     */
    public UserIdDraftSerieVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Stays null when no row matches and is returned only after all resources are closed.
        UserIdDraftSerieVO vo = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.USERIDDRAFTSERIE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            if (rs.next()) {
                vo = readUserIdDraftSerieFromResultSet(rs);
            }
        } finally {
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
        return vo;
    }

    /*
     * Procedure:
     *   fetch last used user id, store in vo
     *   increase it, store in vo and update db
     */
    public int getNewUserId() throws SQLException, OptimisticLockingException {
        // Only the first record returned is used; any further records are ignored.
        ListIterator vos = findAll().listIterator();
        UserIdDraftSerieVO vo = null;
        int lastUsedClientId;

        if (vos.hasNext()) {
            vo = (UserIdDraftSerieVO) vos.next();

            // re-read the record before updating it
            vo = this.findByPrimaryKey(vo.getId());
            // Example: a stored value of 1041 at version 7 becomes 1042. The update writes 1042
            // and version 8 where the version is still 7, and 1042 is returned. A concurrent
            // change makes update throw, with no retry here.
            lastUsedClientId = vo.getLastUsedUserId();
            vo.setLastUsedUserId(lastUsedClientId + 1);
            vo = update(vo);
            return vo.getLastUsedUserId();
        }
        // Reached only when findAll returned no rows.
        throw new SQLException("There is no record in table UserIDDraftSerie to update.");
    }

    /**
     * inserts the given VO
     */
    public UserIdDraftSerieVO insert(UserIdDraftSerieVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.USERIDDRAFTSERIE_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // generate new ID, version, changed
            if (vo.getId().equals("")) {
                // Only an empty id is replaced; a null id makes equals throw.
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // Version starts at 0 and the VO gets the same timestamp written to the row.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            // The counter is stored as the caller set it, so new ids continue from this value.
            ps.setInt(4, vo.getLastUsedUserId());

            ps.executeUpdate();

            return vo;
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    private UserIdDraftSerieVO readUserIdDraftSerieFromResultSet(ResultSet rs) throws SQLException {
        UserIdDraftSerieVO vo = new UserIdDraftSerieVO();

        // Columns are read by name, so their order in the query does not matter.
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setLastUsedUserId(rs.getInt("lastUsedUserId"));
        return vo;
    }

    /**
     * updates the given VO 
     */
    public UserIdDraftSerieVO update(UserIdDraftSerieVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERIDDRAFTSERIE_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Binding order is counter, new version and timestamp, then the id and old version for
            // the where clause.
            ps.setInt(1, vo.getLastUsedUserId());
            ps.setInt(2, vo.getObjVersion() + 1);
            ps.setTimestamp(3, newTimestamp);

            // where clause
            ps.setString(4, vo.getId());
            ps.setInt(5, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // No matching row means the id is unknown or the version read earlier is outdated.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // The VO advances only after success, so the caller can compare it against the row
            // afterwards.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;

        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }
}
