package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionLengthVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Massages data for the SUBSCRIPTION_LENGTH table.
 */
public class SubscriptionLengthDAO {
    /**
     * A collection of sql statements for a given database vendor.
     */
    protected SQLStatements sql;

    /**
     * Constructor.  It expects the appropriate sql parameter
     * represented as a SQLStatements object.
     */
    protected SubscriptionLengthDAO(final SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Checks the existence of a row in the SUBSCRIPTION_LENGTH table.
     *
     * @return true if a row with the given id exists
     */
    public boolean checkExistence(final String id) throws SQLException {
        SubscriptionLengthVO object = findByPrimaryKey(id);
        if (object == null) {
            return false;
        }
        return true;
    }

    /**
     * Deletes the row in the database represented by the given SUBSCRIPTION_LENGTHVO.
     *
     * @param vo
     * @throws OptimisticLockingException when trying to delete an old value of an object
     */
    public void delete(final SubscriptionLengthVO vo)
            throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            // The delete matches both id and objVersion, so deleting from a stale copy affects no
            // row and throws.
            ps = conn.prepareStatement(sql.SUBSCRIPTIONLENGTH_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows also results when the id does not exist at all, and that case raises the
            // same exception.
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
     * findAll
     * @return all subscription lengths
     * @throws SQLException
     */
    public List findAll() throws SQLException {
        // get all
        List rVal = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONLENGTH_FETCH_ALL);

            rs = ps.executeQuery();
            // Each row is mapped through the shared reader, and an empty table yields an empty
            // list rather than null.
            while (rs.next()) {
                rVal.add(readSubscriptionLengthFromResultSet(rs));
            }
            return rVal;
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
     * Queries the database using the given SUBSCRIPTION_LENGTHVO's primary keys and returns
     * a SUBSCRIPTION_LENGTHVO that is populated with the results.
     *
     * @return Table Object
     * @throws SQLException
     */
    public SubscriptionLengthVO findByPrimaryKey(final String id)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONLENGTH_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // Returns null when no row matches, which checkExistence relies on.
            if (rs.next()) {
                SubscriptionLengthVO tmp = readSubscriptionLengthFromResultSet(rs);
                return tmp;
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
     * Creates a row in the database represented by the given SUBSCRIPTION_LENGTHVO.
     *
     * @param vo an SUBSCRIPTION_LENGTHVO representing the object to insert.
     * @return the inserted object
     */
    public SubscriptionLengthVO insert(final SubscriptionLengthVO vo)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONLENGTH_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Only an empty id is replaced by a time-based UUID, and any other id is kept; a null
            // id throws NullPointerException.
            if (vo.getId().equals("")) {
                vo.setId(
                    UUIDGenerator.getInstance()
                        .generateTimeBasedUUID().toString());
            }
            // New rows always start at version 0 with the current time, and the VO is updated so
            // it matches the stored row.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);

            ps.setInt(4, vo.getDays());

            // The update count is not checked, so a failed insert shows up only as an
            // SQLException.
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

    /**
     * Helper method that reads the result set into a SUBSCRIPTION_LENGTHVO object.
     *
     * @param rs a ResultSet that has been set to the correct position
     * @return a populated SUBSCRIPTION_LENGTHVO object
     */
    private SubscriptionLengthVO readSubscriptionLengthFromResultSet(
        final ResultSet rs) throws SQLException {
        SubscriptionLengthVO vo = new SubscriptionLengthVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));

        // getInt returns 0 for a NULL days column, so a missing value reads as 0 days.
        vo.setDays(rs.getInt("days"));

        return vo;
    }

    /**
     * Updates a row in the database represented by the given SUBSCRIPTION_LENGTHVO.
     *
     * @param vo an SUBSCRIPTION_LENGTHVO representing the object to update.
     * @throws OptimisticLockingException when an attempt to update an old version of the data is detected
     */
    public SubscriptionLengthVO update(final SubscriptionLengthVO vo)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONLENGTH_UPDATE);
            int updateCount = 0;

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setInt(1, vo.getDays());

            // The new version is the old one plus 1, and the row is matched on id and the old
            // version at parameters 4 and 5. For example, a VO at version 2 updates only a row
            // still at 2 and stores 3.
            ps.setInt(2, vo.getObjVersion() + 1);
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getId());
            ps.setInt(5, vo.getObjVersion());

            updateCount = ps.executeUpdate();
            // Zero rows means another writer changed or removed the row first.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // update the VO object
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
