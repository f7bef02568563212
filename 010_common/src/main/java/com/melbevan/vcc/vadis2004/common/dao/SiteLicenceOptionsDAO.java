/*
 * Stores and reads site licence option rows through JDBC, each row linking an AS config id to a
 * customer type id along with its own id, an object version and a change timestamp. SQL text comes
 * from the injected SQLStatements and connections from Database.getConnection, and each finder
 * opens and closes its own connection. The public insert and update open a connection, pass it to
 * a private overload that closes only its statement, and close the connection in a finally block.
 * Update and delete send the id together with the current objVersion and throw
 * OptimisticLockingException when no row is affected, so a VO read before another writer changed
 * the row cannot overwrite or remove it.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SiteLicenceOptionsVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class SiteLicenceOptionsDAO {

    /**
     * Supplies the SQL text for every operation, so it must be non-null before any query or write
     * runs.
     */
    protected SQLStatements sql = null;

    /**
     * Protected, so instances come only from subclasses or from classes in this package.
     */
    protected SiteLicenceOptionsDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Answers by doing a full fetch through findByPrimaryKey, which opens and closes its own
     * connection; true means a row with this id was found.
     */
    public boolean checkExistence(String id) throws SQLException {
        SiteLicenceOptionsVO siteLicenceOptionsVO = null;
        siteLicenceOptionsVO = this.findByPrimaryKey(id);

        if (siteLicenceOptionsVO == null) {
            return false;
        } else {
            return true;
        }
    }

    public void delete(SiteLicenceOptionsVO siteLicenceOptionsVO) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            delete(siteLicenceOptionsVO, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Sends the id and the objVersion the caller holds; if the row is gone or its version has
     * moved on, the update count is 0 and OptimisticLockingException is thrown.
     */
    public void delete(SiteLicenceOptionsVO siteLicenceOptionsVO, Connection conn) throws SQLException,
            OptimisticLockingException {
        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_DELETE);
            ps.setString(1, siteLicenceOptionsVO.getId());
            ps.setInt(2, siteLicenceOptionsVO.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Maps every returned row into a Vector; when the query yields no rows the result is an empty
     * list, never null.
     */
    public List findAll() throws SQLException {
        Vector data = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                data.add(readSitelicenceOptionsVOFromResultSet(rs));
            }

            return data;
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
     * Both arguments must be non-null because getId is called on each; only the first matching row
     * is mapped, and null is returned when none match.
     */
    public SiteLicenceOptionsVO findByASConfigCustomerType(ASConfigVO asConfigVO,
            CustomerTypeVO customerTypeVO) throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_FETCH_SINGLE_BY_ASCONFIG_CUSTOMERTYPE);
            ps.setString(1, asConfigVO.getId());
            ps.setString(2, customerTypeVO.getId());
            rs = ps.executeQuery();

            if (rs.next()) {
                return readSitelicenceOptionsVOFromResultSet(rs);
            }

            return null;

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
     * Returns the mapped row for this id, or null when the query finds nothing.
     */
    public SiteLicenceOptionsVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            if (rs.next()) {
                return readSitelicenceOptionsVOFromResultSet(rs);
            }

            return null;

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
     * The connection is closed in the finally block even when the private insert throws.
     */
    public SiteLicenceOptionsVO insert(SiteLicenceOptionsVO siteLicenceOptionsVO) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            return insert(siteLicenceOptionsVO, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    private SiteLicenceOptionsVO insert(SiteLicenceOptionsVO siteLicenceOptionsVO, Connection conn)
            throws SQLException, OptimisticLockingException {

        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // An empty id is replaced by a time-based UUID, while any other id is kept as given; a
            // null id throws NullPointerException here.
            if (siteLicenceOptionsVO.getId().equals("")) {
                siteLicenceOptionsVO.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }

            // New rows always start at version 0, and the VO gets the same timestamp that is bound
            // as parameter 3, so the returned VO matches the values written.
            siteLicenceOptionsVO.setObjVersion(0);
            siteLicenceOptionsVO.setChanged(newTimestamp);

            ps.setString(1, siteLicenceOptionsVO.getId());
            ps.setInt(2, siteLicenceOptionsVO.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, siteLicenceOptionsVO.getAsConfigVO().getId());
            ps.setString(5, siteLicenceOptionsVO.getCustomerTypeVO().getId());

            ps.executeUpdate();

            return siteLicenceOptionsVO;
        } finally {
            if (ps != null)
                ps.close();
        }
    }

    /**
     * Reads columns by name and sets only the ids on the nested AS config and customer type VOs,
     * so a new SiteLicenceOptionsVO must already hold non-null nested objects.
     */
    private SiteLicenceOptionsVO readSitelicenceOptionsVOFromResultSet(ResultSet rs) throws SQLException {

        SiteLicenceOptionsVO siteLicenceOptionsVO = new SiteLicenceOptionsVO();

        siteLicenceOptionsVO.setId(rs.getString("id"));
        siteLicenceOptionsVO.setObjVersion(rs.getInt("objversion"));
        siteLicenceOptionsVO.setChanged(rs.getTimestamp("changed"));

        siteLicenceOptionsVO.getAsConfigVO().setId(rs.getString("fkASConfig"));
        siteLicenceOptionsVO.getCustomerTypeVO().setId(rs.getString("fkCustomerType"));

        return siteLicenceOptionsVO;
    }

    public SiteLicenceOptionsVO update(SiteLicenceOptionsVO siteLicenceOptionsVO) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            return update(siteLicenceOptionsVO, conn);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Parameters 1 to 4 carry the new foreign keys, timestamp and version, and parameters 5 and 6
     * carry the id and the version the caller read; for example, a VO at version 3 sends 4 as the
     * new version and 3 as the version to match.
     */
    private SiteLicenceOptionsVO update(SiteLicenceOptionsVO siteLicenceOptionsVO, Connection conn)
            throws SQLException, OptimisticLockingException {

        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.SITELICENCEOPTIONS_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, siteLicenceOptionsVO.getAsConfigVO().getId());
            ps.setString(2, siteLicenceOptionsVO.getCustomerTypeVO().getId());
            ps.setTimestamp(3, newTimestamp);
            ps.setInt(4, siteLicenceOptionsVO.getObjVersion() + 1);
            ps.setString(5, siteLicenceOptionsVO.getId());
            ps.setInt(6, siteLicenceOptionsVO.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
            // The VO's version and timestamp advance only after a row was updated, so after an
            // OptimisticLockingException the VO still holds the values it was read with.
            siteLicenceOptionsVO.setObjVersion(siteLicenceOptionsVO.getObjVersion() + 1);
            siteLicenceOptionsVO.setChanged(newTimestamp);
            return siteLicenceOptionsVO;
        } finally {
            if (ps != null)
                ps.close();
        }
    }
}
