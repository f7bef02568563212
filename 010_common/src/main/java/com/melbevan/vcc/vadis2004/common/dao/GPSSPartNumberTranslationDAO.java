/*
 * Reads and writes GPSS part number translation records over JDBC, each storing a fictive and an
 * actual part number with an optional description for one customer organisation. Finders run a
 * prepared statement and map rows through readGPSSPartNumberTranslationFromResultSet, while insert
 * and update stamp a new timestamp and keep the objversion counter on the VO in step with the
 * stored row. The readOnly flag, fixed at construction, makes getConnection take connections from
 * DatabaseReadOnly instead of Database. Every method that opens a connection closes it, with its
 * statement and result set, in a finally block.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.GPSSPartNumberTranslationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/*
 * BDO class GPSSPartNumberTranslationDAO
 * has SQL Statement read object or list of objects.
 */
public class GPSSPartNumberTranslationDAO {

    /**
     * Statement set holding the GPSSPARTNUMBERTRANSLATION SQL used by every method.
     */
    protected SQLStatements sql;
    /**
     * When true, getConnection hands out DatabaseReadOnly connections; the one-argument
     * constructor leaves it false.
     */
    protected boolean readOnly = false;

    protected GPSSPartNumberTranslationDAO(SQLStatements sql) {
        this.sql = sql;
    }

    protected GPSSPartNumberTranslationDAO(SQLStatements sql, boolean read) {
        this.sql = sql;
        readOnly = read;
    }

    /*
     * checkExistence
     * 
     * @param id String @exception SQLException @return object boolean
     */
    public boolean checkExistence(String id) throws SQLException {
        // Any row found for the id counts as existing; a missing row gives false rather than an
        // exception.
        GPSSPartNumberTranslationVO object = findByPrimaryKey(id);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * delete
     * 
     * @param vo GPSSPartNumberTranslationVO @exception SQLException @exception
     * OptimisticLockingException
     */
    public void delete(GPSSPartNumberTranslationVO vo) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            // Takes its connection from Database directly rather than through getConnection, so
            // the readOnly flag has no effect on delete.
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_DELETE);

            // Only the id is bound, so unlike update the delete does not compare objVersion; zero
            // affected rows still raises OptimisticLockingException, for instance when the id is
            // already gone.
            ps.setString(1, vo.getId());
            int updateCount = ps.executeUpdate();

            if (updateCount <= 0)
                throw new OptimisticLockingException();
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * deleteAll
     * 
     * @param cusVO CustomerOrgVO @exception SQLException @exception
     * OptimisticLockingException
     */
    public void deleteAll(CustomerOrgVO cusVO) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_DELETE_ALL);

            // All translations of the customer organisation are removed in one statement; an
            // organisation with no translations deletes zero rows and so causes an
            // OptimisticLockingException.
            ps.setString(1, cusVO.getId());
            int updateCount = ps.executeUpdate();

            if (updateCount <= 0)
                throw new OptimisticLockingException();
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findByCustomerOrgVO
     * 
     * @param cusVO CustomerOrgVO @exception SQLException @return list List
     */
    public List findByCustomerOrgVO(CustomerOrgVO cusVO) throws SQLException {
        // Returns an empty Vector, not null, when the organisation has no translations.
        List list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn
                    .prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG);

            ps.setString(1, cusVO.getId());
            rs = ps.executeQuery();

            while (rs.next()) {
                list.add(readGPSSPartNumberTranslationFromResultSet(rs));
            }
            return list;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findByPrimaryKey
     * 
     * @param id String @exception SQLException
     * 
     * @return gPSSPartNumberTranslationVo GPSSPartNumberTranslationVO
     */
    public GPSSPartNumberTranslationVO findByPrimaryKey(String id)
            throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn
                    .prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH);

            ps.setString(1, id);
            rs = ps.executeQuery();

            // Only the first row for the id is mapped; null signals that no translation exists.
            if (rs.next()) {
                return readGPSSPartNumberTranslationFromResultSet(rs);
            } else {
                return null;
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * getConnection
     * 
     * @exception SQLException
     * 
     * @return conn Connection
     */
    private Connection getConnection() throws SQLException {
        Connection conn;
        if (!readOnly) {
            conn = Database.getConnection(getClass());
        } else {
            conn = DatabaseReadOnly.getConnection(getClass());
        }
        return conn;
    }

    /*
     * insert
     * 
     * @param vo GPSSPartNumberTranslationVO @exception SQLException @return vo
     * GPSSPartNumberTranslationVO
     */
    public GPSSPartNumberTranslationVO insert(
            GPSSPartNumberTranslationVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_INSERT);

            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System
                    .currentTimeMillis());
            // An empty id gets a time-based UUID; the id must not be null, since equals is called
            // on it.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID()
                        .toString());
            }
            // Version starts at 0 and changed is set on the VO, so the returned object matches the
            // stored row.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            // getCustomerOrgVO must return a non-null object carrying the owning organisation's
            // id, which is stored as the foreign key.
            ps.setString(4, vo.getCustomerOrgVO().getId());
            ps.setString(5, vo.getFictivePartNumber());
            ps.setString(6, vo.getActualPartNumber());
            ps.setString(7, vo.getDescription());

            ps.executeUpdate();

            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * reads all GPSSPartNumberTranslationVO variables
     * 
     * @param rs ResultSet @exception SQLException
     * 
     * @return GPSSPartNumberTranslationVO
     */
    private GPSSPartNumberTranslationVO readGPSSPartNumberTranslationFromResultSet(
            ResultSet rs) throws SQLException {
        GPSSPartNumberTranslationVO vo = new GPSSPartNumberTranslationVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));

        // Relies on a new VO already holding a CustomerOrgVO, which is filled in place; only its
        // id is set, no other organisation data is loaded.
        vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));
        vo.setFictivePartNumber(rs.getString("fictivePartNumber"));
        vo.setActualPartNumber(rs.getString("actualPartNumber"));
        // description is only set when the column is not null
        if (rs.getString("description") != null) {
            vo.setDescription(rs.getString("description"));
        }
        return vo;
    }

    /*
     * update
     * 
     * @param vo GPSSPartNumberTranslationVO @exception SQLException @exception
     * OptimisticLockingException
     * 
     * @return vo GPSSPartNumberTranslationVO
     */
    public GPSSPartNumberTranslationVO update(
            GPSSPartNumberTranslationVO vo) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_UPDATE);

            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System
                    .currentTimeMillis());

            // Bind order: the four data columns, the new version (old + 1) and timestamp, then the
            // id and the current version; a VO at version 7 binds 8 and then 7.
            ps.setString(1, vo.getCustomerOrgVO().getId());
            ps.setString(2, vo.getFictivePartNumber());
            ps.setString(3, vo.getActualPartNumber());
            ps.setString(4, vo.getDescription());
            ps.setInt(5, vo.getObjVersion() + 1);
            ps.setTimestamp(6, newTimestamp);
            ps.setString(7, vo.getId());
            ps.setInt(8, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // No affected row means the version no longer matched or the row was removed; the VO
            // is left unchanged when this is thrown.
            if (updateCount <= 0)
                throw new OptimisticLockingException();

            // Version and changed are updated on the VO only after success, so the caller can
            // update the same VO again without reloading it.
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
