/*
 * Reads and writes time option rows over JDBC, taking every SQL text from the shared SQLStatements
 * object. Public methods without a Connection argument open their own connection from Database and
 * close it in a finally block. The public Connection overload of delete uses the caller's
 * connection and leaves it open. Rows are turned into VOs only by readTimeOptionVOFromResultSet.
 * Writes use the objVersion column for optimistic locking: delete and update match on id and
 * version, while insert starts every row at version 0.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ContinuousPeriodVO;
import com.melbevan.vcc.vadis2004.common.vo.TimeOptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class TimeOptionDAO {

    /**
     * Source of the SQL text for every statement this DAO prepares; set once by the constructor
     * and never reassigned.
     */
    protected SQLStatements sql;

    protected TimeOptionDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * check if time option still is there
     */
    public boolean checkExistence(String id) throws SQLException {

        // Existence is decided by a full single-row fetch on its own connection; any SQLException
        // from that fetch propagates instead of yielding false.
        if (findByPrimaryKey(id) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * deletes a TimeOption VO
     */
    public void delete(TimeOptionVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;

        try {
            // The finally block closes the connection even when delete throws, including
            // OptimisticLockingException.
            conn = Database.getConnection(this.getClass());
            delete(vo, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * deletes a TimeOption VO
     */
    public void delete(TimeOptionVO vo, Connection conn) throws SQLException, OptimisticLockingException {
        PreparedStatement ps = null;

        try {
            // The statement binds the id first and the expected objVersion second.
            ps = conn.prepareStatement(sql.TIMEOPTIONS_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // A count of zero means no row has this id or its version differs, e.g. the VO holds
            // version 3 while the row holds 4. Both cases raise the same exception, and the VO is
            // left unchanged.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

    /** 
     * finds all TimeOption VOs 
     */
    public List findAll() throws SQLException {
        // One VO is added per row, in the order the query returns them; an empty table gives an
        // empty list, never null.
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.TIMEOPTIONS_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                vector.add(readTimeOptionVOFromResultSet(rs));
            }

        } finally {
            // Resources are closed in reverse order of opening: result set, statement, connection.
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
     * Returns the vo corresponding to a given continuousPeriod
     */
    public TimeOptionVO findByContinuousPeriod(ContinuousPeriodVO continuousPeriodVO) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.TIMEOPTIONS_SINGLE_FETCH_BY_CONTINUOUSPERIOD);
            // The continuous period VO must be non-null, since only its id is bound as the
            // parameter.
            ps.setString(1, continuousPeriodVO.getId());
            rs = ps.executeQuery();

            // Only the first matching row is mapped and later rows are ignored. With no row, the
            // method falls through to return null after the finally block has closed everything.
            if (rs.next()) {
                return readTimeOptionVOFromResultSet(rs);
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

        return null;
    }

    /** 
     * Returns the vo corresponding to a given Id
     */
    public TimeOptionVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());

            ps = conn.prepareStatement(sql.TIMEOPTIONS_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            // Same rule as the continuous period lookup: first row or null.
            if (rs.next()) {
                return readTimeOptionVOFromResultSet(rs);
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

        return null;
    }

    /**
     * inserts the given VO 
     */
    public TimeOptionVO insert(TimeOptionVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;

        try {
            conn = Database.getConnection(this.getClass());
            // Delegates to the private overload on a fresh connection, which is closed afterwards
            // whether or not the insert succeeds.
            return insert(vo, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * inserts the given VO
     */
    private TimeOptionVO insert(TimeOptionVO vo, Connection conn) throws SQLException {
        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.TIMEOPTIONS_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // generate new ID, version, changed
            if (vo.getId().equals("")) {
                // Only an empty id is replaced by a time-based UUID. A non-empty id is kept as the
                // key, and a null id makes equals throw NullPointerException.
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // The version restarts at 0 whatever the VO held. The same timestamp goes to the row
            // and the VO, so both carry identical change times.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setBoolean(4, vo.isContinuous());

            // A missing nested VO or an empty id is stored as SQL NULL rather than an empty
            // string; the reader leaves the nested id untouched for NULL columns.
            if (vo.getSubscriptionLengthVO() == null || vo.getSubscriptionLengthVO().getId().equals("")) {
                ps.setNull(5, java.sql.Types.VARCHAR);
            } else {
                ps.setString(5, vo.getSubscriptionLengthVO().getId());
            }

            if (vo.getContinuousPeriodVO() == null || vo.getContinuousPeriodVO().getId().equals("")) {
                ps.setNull(6, java.sql.Types.VARCHAR);
            } else {
                ps.setString(6, vo.getContinuousPeriodVO().getId());
            }

            // The update count is not checked here, unlike delete and update.
            ps.executeUpdate();

            // The caller's VO instance is returned, now carrying the id, version 0 and timestamp
            // written to the row.
            return vo;

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * helper
     */
    private TimeOptionVO readTimeOptionVOFromResultSet(ResultSet rs) throws SQLException {
        // The nested getters are dereferenced directly, so this relies on a new TimeOptionVO
        // already holding continuous period and subscription length objects.
        TimeOptionVO timeOptionVO = new TimeOptionVO();

        timeOptionVO.setId(rs.getString("id"));
        timeOptionVO.setObjVersion(rs.getInt("objversion"));
        timeOptionVO.setChanged(rs.getTimestamp("changed"));
        timeOptionVO.setContinuous(rs.getBoolean("isContinuous"));

        // A NULL foreign key leaves the nested VO's id as the constructor set it.
        if (rs.getString("fkContinuousPeriod") != null) {
            timeOptionVO.getContinuousPeriodVO().setId(rs.getString("fkContinuousPeriod"));
        }

        if (rs.getString("fkSubscriptionLength") != null) {
            timeOptionVO.getSubscriptionLengthVO().setId(rs.getString("fkSubscriptionLength"));
        }

        return timeOptionVO;
    }

    /**
     * updates the given VO 
     */
    public TimeOptionVO update(TimeOptionVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;

        try {
            conn = Database.getConnection(this.getClass());
            return update(vo, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * updates the given VO
     */
    private TimeOptionVO update(TimeOptionVO vo, Connection conn) throws SQLException, OptimisticLockingException {
        PreparedStatement ps = null;

        try {

            ps = conn.prepareStatement(sql.TIMEOPTIONS_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setBoolean(1, vo.isContinuous());
            // These ids are bound as they are, with no null or empty-string mapping, so both
            // nested VOs must be non-null here.
            ps.setString(2, vo.getSubscriptionLengthVO().getId());
            ps.setString(3, vo.getContinuousPeriodVO().getId());

            // set new values
            ps.setTimestamp(4, newTimestamp);
            // The row gets version n+1 only where its version is still n. For example, a VO at
            // version 5 writes 6 where the version column equals 5.
            ps.setInt(5, vo.getObjVersion() + 1);

            // where clause
            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means another writer changed or removed the row since this VO was read.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // The VO is advanced only after the row changed, so a failed update leaves its version
            // and timestamp as they were.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }
}
