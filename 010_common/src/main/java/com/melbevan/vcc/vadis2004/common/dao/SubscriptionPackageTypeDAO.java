/*
 * Reads and writes subscription package type rows through JDBC, turning each row into a
 * SubscriptionPackageTypeVO with id, version, change time, type and description. Every public
 * method gets its own connection from Database, runs one statement taken from the shared
 * SQLStatements object and closes everything in a finally block. Rows carry an integer version:
 * insert starts it at 0, update raises it by one, and update and delete throw
 * OptimisticLockingException when their statement affects no row. All reads go through one private
 * mapper, so the column names are kept in one place.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class SubscriptionPackageTypeDAO {
    /**
     * Source of the SQL texts for every operation here; the protected constructor means instances
     * are made from this package or a subclass.
     */
    protected SQLStatements sql;

    protected SubscriptionPackageTypeDAO(SQLStatements sql) {
        this.sql = sql;
    }

    public boolean checkExistence(String id) throws SQLException {
        // Runs a full single-row fetch on its own connection just to learn whether a row exists.
        SubscriptionPackageTypeVO object = findByPrimaryKey(id);
        if (object == null) {
            return false;
        } else {
            return true;
        }

    }

    public void delete(SubscriptionPackageTypeVO vo)
            throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            // Each call opens and closes its own connection, so calls on this DAO do not share a
            // transaction.
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_DELETE);
            ps.setString(1, vo.getId());
            // The statement is matched on the version the caller last read as well as the id, not
            // on the id alone.
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
            // No affected row means the row was not deleted, and the caller gets an exception
            // rather than a silent no-op.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            // Statement is closed before the connection, in reverse order of opening; the null
            // checks cover a failure before either was created.
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    public List findAll() throws SQLException {
        // Stays empty when the query returns no rows, so the caller gets an empty list, never
        // null.
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readSubscriptionPackageTypeFromResultSet(rs));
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

    public SubscriptionPackageTypeVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // Only the first row is read; no row gives null.
            if (rs.next()) {
                SubscriptionPackageTypeVO SubscriptionPackageTypeVO = readSubscriptionPackageTypeFromResultSet(rs);
                if (SubscriptionPackageTypeVO == null) {
                    return null;
                }
                return SubscriptionPackageTypeVO;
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


    public SubscriptionPackageTypeVO findByType(String type) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_FETCH_BY_TYPE);
            ps.setString(1, type);
            rs = ps.executeQuery();
            // If several rows share the type, only the first one the query returns is used.
            if (rs.next()) {
                SubscriptionPackageTypeVO SubscriptionPackageTypeVO = readSubscriptionPackageTypeFromResultSet(rs);
                if (SubscriptionPackageTypeVO == null) {
                    return null;
                }
                return SubscriptionPackageTypeVO;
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


    public SubscriptionPackageTypeVO insert(SubscriptionPackageTypeVO vo) throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // An empty id means the caller wants one generated, so a time-based UUID string is
            // assigned; any other id is kept as given, and a null id throws NullPointerException
            // here.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // The passed object is changed in place, so after the call it matches the stored row.
            vo.setObjVersion(0);
            // The same timestamp goes to both the object and the statement, so both hold the same
            // change time.
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getType());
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
     * Mapping relies on the result columns being named id, objversion, changed, type and
     * description.
     */
    private SubscriptionPackageTypeVO readSubscriptionPackageTypeFromResultSet(ResultSet rs) throws SQLException {
        SubscriptionPackageTypeVO vo = new SubscriptionPackageTypeVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setType(rs.getString("type"));
        vo.setDescription(rs.getString("description"));
        return vo;
    }


    public SubscriptionPackageTypeVO update(SubscriptionPackageTypeVO vo)
            throws SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPE_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            ps.setString(1, vo.getType());
            ps.setString(2, vo.getDescription());
            // The new version is bound here and the old one as the last parameter; with vo at
            // version 3, the row is written with 4 and matched on 3.
            ps.setInt(3, vo.getObjVersion() + 1);
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
            // The object is bumped only after a row was updated, so on a lock failure it still
            // holds its old version and change time.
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
