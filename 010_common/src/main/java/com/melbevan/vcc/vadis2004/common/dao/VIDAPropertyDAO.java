package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.VIDAPropertyVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * VIDAProperty Data Access Object (DAO).
 *
 */
public class VIDAPropertyDAO {
    /**
     * Important: This is a protected field that must be initialized by any extending classes with whatever is the
     * supported SQL implementation.
     */
    protected SQLStatements sql = null;

    /**
     * Creates a new VIDAPropertyDAO object.
     */
    protected VIDAPropertyDAO(SQLStatements sql) {
        super();
        this.sql = sql;
    }

    /**
     * Check if an entry which all fields corresponds to the supplied keys exists in the database.
     *
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public boolean checkExistence(String key) throws SQLException {
        // Existence is decided by a full fetch of the row, so this opens its own connection
        // through findByKey.
        VIDAPropertyVO object = findByKey(key);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Deletes an entry from the database.
     *
     * @param vo VIDAProperty to delete.
     * @throws SQLException If anything goes wrong in the database connection currency.
     * @throws OptimisticLockingException If no entry with the key of the VIDAProperty exists.
     */
    public void delete(VIDAPropertyVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.VIDAPROPERTY_DELETE);

            ps.setString(1, vo.getKey());

            int updateCount = ps.executeUpdate();

            // Zero rows means no row has this key, so a missing key is reported as a locking
            // conflict rather than passing silently. This table has no version column, so there is
            // no check for concurrent changes.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

        } finally {
            // The statement is closed before the connection, the reverse of the order they were
            // opened. Each close is guarded because the opening step may have thrown before the
            // variable was set.
            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all entries from the database.
     *
     * @return A List of VIDAPropertyVO elements or an empty List if no entries exist in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public List findAll() throws SQLException {
        List vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.VIDAPROPERTY_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                vector.add(readPropertyFromResultSet(rs));
            }
        } finally {
            // The result set, then the statement, then the connection are closed, the reverse of
            // the order they were opened. If a close throws, the closes after it are skipped.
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
     * Fetches an entry from the database that matches supplied key values.
     *
     * @param key The key of the VIDAProperty to fetch.
     * @return The VIDAProperty read from the database or null if no such entry exists in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public VIDAPropertyVO findByKey(String key) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.VIDAPROPERTY_SINGLE_FETCH_BY_KEY);

            ps.setString(1, key);

            rs = ps.executeQuery();

            // Only the first row is read; any further rows for the same key are ignored.
            if (rs.next()) {
                return readPropertyFromResultSet(rs);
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
     * Inserts an entry into the database.
     *
     * @param vo VIDAProperty to insert.
     * @return The inserted VIDAProperty.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public VIDAPropertyVO insert(VIDAPropertyVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.VIDAPROPERTY_INSERT);

            // The key is bound before the value; the insert statement's column order has to match.
            // No existence check is made, so a duplicate key fails only if the database enforces
            // uniqueness.
            ps.setString(1, vo.getKey());
            ps.setString(2, vo.getValue());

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

    private VIDAPropertyVO readPropertyFromResultSet(ResultSet rs) throws SQLException {
        VIDAPropertyVO vo = new VIDAPropertyVO();

        // The column names must match the aliases returned by both the fetch-all and fetch-by-key
        // statements.
        vo.setKey(rs.getString("propertyKey"));
        vo.setValue(rs.getString("propertyValue"));

        return vo;
    }

    /**
     * Method used to test the DAO's ability to connect to the database.
     *
     * @throws SQLException on any error.
     */
    public void testConnection() throws SQLException {
        Connection conn = null;

        try {
            conn = Database.getConnection(getClass());

            // Fetching metadata forces a real call on the connection, so a broken connection fails
            // here rather than on first use.
            conn.getMetaData();
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Updates an entry in the database.
     *
     * @param vo VIDAProperty to update.
     * @return The updated VIDAProperty.
     * @throws SQLException If anything goes wrong in the database connection currency.
     * @throws OptimisticLockingException If no entry with the key of the VIDAProperty exists.
     */
    public VIDAPropertyVO update(VIDAPropertyVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.VIDAPROPERTY_UPDATE);

            // The value is bound first and the key second, so the update statement must take the
            // new value before the key in its WHERE clause.
            ps.setString(1, vo.getValue());
            ps.setString(2, vo.getKey());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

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
