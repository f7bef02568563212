package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.WebShopCustomerTypeXRefVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * WebShopCustomerTypeXRef Data Access Object (DAO).
 *
 */
public class WebShopCustomerTypeXRefDAO {
    /**
     * Important: This is a protected field that must be initialized by any extending classes with whatever is the
     * supported SQL implementation.
     */
    protected SQLStatements sql = null;

    /**
     * Creates a new WebShopCustomerTypeXRefDAO object.
     */
    protected WebShopCustomerTypeXRefDAO(SQLStatements sql) {
        super();
        this.sql = sql;
    }

    /**
     * Check if an entry which all fields corresponds to the supplied keys exists in the database.
     *
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public boolean checkExistence(String id) throws SQLException {
        // This is the same lookup as findByPrimaryKey, so it costs a full row fetch and its own
        // connection.
        WebShopCustomerTypeXRefVO object = findByPrimaryKey(id);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Deletes an entry from the database.
     *
     * @param vo WebShopCustomerTypeXRef to delete.
     * @throws SQLException If anything goes wrong in the database connection currency.
     * @throws OptimisticLockingException If the WebShopCustomerTypeXRef has been changed since it was read.
     */
    public void delete(WebShopCustomerTypeXRefVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_DELETE);

            ps.setString(1, vo.getId());
            // Deletion also matches on objVersion, so a row changed since it was read is not
            // deleted and the zero count raises the locking exception.
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // Any result other than a positive count, either no such id or a version mismatch, is
            // reported as the same exception.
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
     * Fetches all entries from the database.
     *
     * @return A List of WebShopCustomerTypeXRefVO elements or an empty List if no entries exist in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public List findAll() throws SQLException {
        List vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                vector.add(readWebShopCustomerTypeXRefFromResultSet(rs));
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
     * Fetches an entry from the database that matches supplied key values.
     *
     * @param customerTypeVO customer type used to find the xref
     * @return The WebShopCustomerTypeXRef read from the database or null if no such entry exists in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public WebShopCustomerTypeXRefVO findByCustomerType(CustomerTypeVO customerTypeVO) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_CUSTOMERTYPE);

            ps.setString(1, customerTypeVO.getId());

            rs = ps.executeQuery();

            // Only the first matching row is returned. If several xrefs reference the same
            // customer type, which one comes back depends on the statement's ordering.
            if (rs.next()) {
                return readWebShopCustomerTypeXRefFromResultSet(rs);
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
     * Fetches an entry from the database that matches supplied key values.
     *
     * @param id The id of the WebShopCustomerTypeXRef to fetch.
     * @return The WebShopCustomerTypeXRef read from the database or null if no such entry exists in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public WebShopCustomerTypeXRefVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH);

            ps.setString(1, id);

            rs = ps.executeQuery();

            if (rs.next()) {
                return readWebShopCustomerTypeXRefFromResultSet(rs);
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
     * Fetches an entry from the database that matches supplied key values.
     *
     * @param webShopCustomerTypeId value to find the xref on
     * @return The WebShopCustomerTypeXRef read from the database or null if no such entry exists in the database.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public WebShopCustomerTypeXRefVO findByWebShopCustomerTypeId(int webShopCustomerTypeId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID);

            ps.setInt(1, webShopCustomerTypeId);

            rs = ps.executeQuery();

            // Only the first row is read, so any duplicates for this id are ignored.
            if (rs.next()) {
                return readWebShopCustomerTypeXRefFromResultSet(rs);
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
     * @param vo WebShopCustomerTypeXRef to insert.
     * @return The inserted WebShopCustomerTypeXRef.
     * @throws SQLException If anything goes wrong in the database connection currency.
     */
    public WebShopCustomerTypeXRefVO insert(WebShopCustomerTypeXRefVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            //auto generate time based UUID unless one has been supplied
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }

            // An insert always starts at version 0 and stamps the same time that is written to the
            // database, so the value object matches the stored row without a re-read.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setInt(4, vo.getWebShopCustomerTypeId());
            // getCustomerType() must be non-null on insert and update; only its id is stored, as
            // the foreign key.
            ps.setString(5, vo.getCustomerType().getId());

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

    private WebShopCustomerTypeXRefVO readWebShopCustomerTypeXRefFromResultSet(ResultSet rs)
        throws SQLException {
        WebShopCustomerTypeXRefVO vo = new WebShopCustomerTypeXRefVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setWebShopCustomerTypeId(rs.getInt("webshopcustomertypeid"));

        // Only the customer type id is filled in; the other customer type fields stay at whatever
        // the value object's constructor sets. The code relies on getCustomerType() being non-null
        // on a freshly constructed object.
        vo.getCustomerType().setId(rs.getString("fkcustomertype"));

        return vo;
    }

    /**
     * Updates an entry in the database.
     *
     * @param vo WebShopCustomerTypeXRef to update.
     * @return The updated WebShopCustomerTypeXRef.
     * @throws SQLException If anything goes wrong in the database connection currency.
     * @throws OptimisticLockingException If the WebShopCustomerTypeXRef has been changed since it was read.
     */
    public WebShopCustomerTypeXRefVO update(WebShopCustomerTypeXRefVO vo)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.WEBSHOPCUSTOMERTYPEXREF_UPDATE);

            // The timestamp is taken once so that the database row and the value object get the
            // same value.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setInt(1, vo.getWebShopCustomerTypeId());
            ps.setString(2, vo.getCustomerType().getId());
            // The new version is the read version plus one, and the WHERE clause matches the read
            // version in parameter 6. If another writer has already bumped it, no row matches and
            // the update count is 0. Example: the value object holds version 3, the row is written
            // as 4 only if it is still 3.
            ps.setInt(3, (vo.getObjVersion() + 1));
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // The value object is advanced only after the row count confirms the write, so a
            // failed update leaves it at the version that was read.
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
