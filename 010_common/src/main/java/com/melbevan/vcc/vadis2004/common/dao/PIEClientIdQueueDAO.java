package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.PIEClientIdQueueVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * PIEClientIdQueue DAO.
 */
public class PIEClientIdQueueDAO {
    /**
     * Holds the statement texts used by every method. Each call looks its statement up here and
     * binds parameters by position, so the placeholder order in those statements must match the
     * setter order below.
     */
    protected SQLStatements sql;

    /**
     * PIEClientIdQueueDAO constructor.
     *
     * @param someSql SQLStatements object contains SQL statements.
     */
    protected PIEClientIdQueueDAO(final SQLStatements someSql) {
        sql = someSql;
    }

    /**
     * Delete data.
     *
     * @param vo PIEClientIdQueueVO
     * @throws SQLException             if a database error occurs
     * @throws OptimisticLockingException when no row with the given id and
     *                                    object version was deleted
     */
    public void delete(final PIEClientIdQueueVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            // Every method opens its own connection and closes it in finally, so no two calls
            // share a transaction. A find followed by an update or delete can race with other
            // writers, and that race is caught only by the version check.
            conn = Database.getConnection(getClass());

            // prepare PIEClientIdQueueVO.
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_DELETE);
            ps.setString(1, vo.getId());
            // The object version is bound as a second key. A row that was changed since the caller
            // read it no longer matches, so nothing is deleted.
            ps.setInt(2, vo.getObjVersion());

            // delete.
            int updateCount = ps.executeUpdate();

            // when the result is 0, then the data is changed in the database.
            if (updateCount <= 0) {
                // A count of zero means the id is gone or its version moved on. A stale or already
                // deleted entry is reported the same way, and the caller has to re-read before
                // retrying.
                throw new OptimisticLockingException();
            }
        } finally {
            // Closed in reverse order of opening, statement before connection. If closing the
            // statement throws, the connection is not closed.
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Retrieves all PIE Client IDs in the queue.
     *
     * @return List of PIEClientIdQueueVO
     * @throws SQLException if a database error occurs
     */
    public List findAll() throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next()) {
                // Rows are kept in the order the fetch-all statement returns them. An empty queue
                // gives an empty list, never null.
                vector.add(readPIEClientIdQueueVOFromResultSet(rs));
            }
            return vector;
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
    }

    /**
     * Retrieves the waiting PIE Client IDs, specified by the passed in PIE Client ID, in the queue.
     *
     * @param pieClientId int
     * @return List of PIEClientIdQueueVO
     * @throws SQLException if a database error occurs
     */
    public List findAllByPieClientId(final int pieClientId) throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            // Uses the same statement as findByPieClientId. This method keeps every matching row,
            // while that one keeps only the first.
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_SINGLE_FETCH_BY_PIECLIENT);
            ps.setInt(1, pieClientId);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readPIEClientIdQueueVOFromResultSet(rs));
            }
            return vector;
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
    }

    /**
     * Retrieves the first waiting PIE Client ID, specified by the passed in PIE Client ID, in the queue.
     *
     * @param pieClientId int
     * @return PIEClientIdQueueVO, or null if none is found
     * @throws SQLException if a database error occurs
     */
    public PIEClientIdQueueVO findByPieClientId(final int pieClientId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_SINGLE_FETCH_BY_PIECLIENT);
            ps.setInt(1, pieClientId);
            rs = ps.executeQuery();
            // Only the first row is read, so which entry wins depends on the ordering in the
            // statement. Further rows for the same client are left in the queue.
            if (rs.next()) {
                return readPIEClientIdQueueVOFromResultSet(rs);
            } else {
                return null;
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
    }

    /**
     * Find PIEClientIdQueueVO by its primary key id.
     *
     * @param id String
     * @return vo PIEClientIdQueueVO, or null if none is found
     * @throws SQLException if a database error occurs
     */
    public PIEClientIdQueueVO findByPrimaryKey(final String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (rs.next()) {
                return readPIEClientIdQueueVOFromResultSet(rs);
            } else {
                return null;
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
    }

    /**
     * Retrieves the first waiting PIE Client ID in the queue.
     *
     * @return PIEClientIdQueueVO, or null if the queue is empty
     * @throws SQLException if a database error occurs
     */
    public PIEClientIdQueueVO findFirstInQueue() throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            // The next item comes entirely from the ordering and limiting in this statement.
            // Nothing here removes it, so two callers can get the same entry until one of them
            // deletes it.
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_SINGLE_FETCH_NEXT_ITEM);
            rs = ps.executeQuery();
            if (rs.next()) {
                return readPIEClientIdQueueVOFromResultSet(rs);
            } else {
                return null;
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
    }

    /**
     * Returns the size of the queue.
     *
     * @return int
     * @throws SQLException if a database error occurs
     */
    public int getQueueCount() throws SQLException {
        int queueCount = 0;

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_FETCH_ALL_COUNT);
            rs = ps.executeQuery();
            // A result with no row leaves the count at 0. The column must be aliased
            // number_in_queue in the count statement.
            if (rs.next()) {
                queueCount = rs.getInt("number_in_queue");
            }
            return queueCount;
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
    }

    /**
     * Insert data.
     *
     * @param vo PIEClientIdQueueVO
     * @return PIEClientIdQueueVO
     * @throws SQLException if a database error occurs
     */
    public PIEClientIdQueueVO insert(final PIEClientIdQueueVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());

            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_INSERT);

            // reference time.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // rewrite member variable's value.
            vo.setObjVersion(0);
            // The same timestamp is stored on the value object and bound as parameter 2, so the
            // returned object matches the stored row.
            vo.setChanged(newTimestamp);
            // An empty id means "generate one", and a time-based UUID string is assigned. A null
            // id throws NullPointerException here before anything is written.
            if (vo.getId().equals("")) {
                vo.setId((UUIDGenerator.getInstance().generateTimeBasedUUID()).toString());
            }

            // prepare PIEClientIdQueueVO.
            ps.setString(1, vo.getId());
            ps.setTimestamp(2, newTimestamp);
            ps.setInt(3, vo.getObjVersion());
            ps.setInt(4, vo.getPIEClientId());
            ps.setString(5, vo.getAction());
            ps.setString(6, vo.getCountryCode());
            ps.setString(7, vo.getCustomerNo());
            ps.setString(8, vo.getDistrictNo());

            // insert.
            ps.executeUpdate();

            // The caller's object is changed in place and returned, now carrying the id, version
            // and timestamp that were written.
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

    /**
     * Map a ResultSet to value object VO.
     *
     * @param rs ResultSet
     * @return PIEClientIdQueueVO
     * @throws SQLException if a database error occurs
     */
    private PIEClientIdQueueVO readPIEClientIdQueueVOFromResultSet(final ResultSet rs) throws SQLException {
        PIEClientIdQueueVO vo = new PIEClientIdQueueVO();

        // Columns are read by name, so every fetch statement used above must return these aliases,
        // including pieAction for the action.
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setPIEClientId(rs.getInt("pieClientId"));
        vo.setAction(rs.getString("pieAction"));
        vo.setCountryCode(rs.getString("countryCode"));
        vo.setCustomerNo(rs.getString("customerNo"));
        vo.setDistrictNo(rs.getString("districtNo"));

        return vo;
    }

    /**
     * Update data.
     *
     * @param vo PIEClientIdQueueVO
     * @return PIEClientIdQueueVO
     * @throws SQLException             if a database error occurs
     * @throws OptimisticLockingException when no row with the given id and
     *                                    object version was updated
     */
    public PIEClientIdQueueVO update(final PIEClientIdQueueVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());

            // prepare PIEClientIdQueueVO.
            ps = conn.prepareStatement(sql.PIECLIENTIDQUEUE_UPDATE);

            // reference time.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setInt(1, vo.getPIEClientId());
            ps.setString(2, vo.getAction());
            ps.setString(3, vo.getCountryCode());
            ps.setString(4, vo.getCustomerNo());
            ps.setString(5, vo.getDistrictNo());
            ps.setTimestamp(6, newTimestamp);
            // The new version is the old one plus one. Parameter 9 still binds the old version, so
            // the row updates only if nobody else has bumped it first. For example, a value object
            // at version 3 writes 4 where version is 3.
            ps.setInt(7, vo.getObjVersion() + 1);

            ps.setString(8, vo.getId());
            ps.setInt(9, vo.getObjVersion());

            // update.
            int updateCount = ps.executeUpdate();

            // when the result is 0, then the data is changed in the database.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // return the latest data.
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
