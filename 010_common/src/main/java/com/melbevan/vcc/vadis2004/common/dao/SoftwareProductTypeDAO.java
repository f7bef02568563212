/*
 * Reads and writes software product type rows through JDBC, using SQL text from the shared sql
 * object and the inherited lexicon description methods for language-dependent descriptions. Each
 * public method without a Connection parameter opens its own connection and closes it in finally,
 * while the overloads that take a Connection leave closing to the caller. Every query maps rows
 * through readSoftwareProductTypeFromResultSet. Writes use the objVersion counter for optimistic
 * locking: update and delete match the row by id plus the version that was read, and throw
 * OptimisticLockingException when nothing matches.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.SoftwareProductTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeDefVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUID;
import org.doomdark.uuid.UUIDGenerator;

public class SoftwareProductTypeDAO extends AbstractLexiconDescriptionDAO {

    /**
     * Protected, so only classes in the same package or subclasses can create this DAO with a
     * given SQLStatements instance.
     */
    protected SoftwareProductTypeDAO(SQLStatements sql) {
        super(sql, "SoftwareProductType");
    }

    /**
     * Can be used to check if a software product type VO exists with the actual id
     * 
     * @param id
     *            the id you are checking
     * @return true if found
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException {
        // Goes through findByPrimaryKey with a null language, so the language-independent fetch
        // runs, including getAnyDescriptionVOs; any returned row counts as existing.
        SoftwareProductTypeVO object = this.findByPrimaryKey(id);
        if (object == null) { return false;
        } else {
            return true;
        }
    }

    /**
     * Deletes the SoftwareProductTypeVO. It verifies the objectVersion, if the SoftwareProductTypeVO data has changed since read out an OptimisticLockingException is thrown.
     * 
     * @param softwareProductTypeVo
     * 
     * @throws SQLException
     * @throws OptimisticLockingException
     * 
     */
    public void delete(SoftwareProductTypeVO softwareProductTypeVo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_DELETE);
            ps.setString(1, softwareProductTypeVo.getId());
            // Binding the version read earlier means a row whose version was raised by a later
            // update no longer matches the WHERE clause.
            ps.setInt(2, softwareProductTypeVo.getObjVersion());
            int updateCount = ps.executeUpdate();

            // A count of zero covers both a row already deleted and a stale version; either way
            // the descriptions are left untouched and the caller gets OptimisticLockingException.
            if (updateCount <= 0) { throw new OptimisticLockingException(); }
            // Runs on the same connection and only after the main row delete matched at least one
            // row.
            super.deleteLexiconDescriptions(softwareProductTypeVo, conn);
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     * returns a vector of SoftwareProductTypeVO objects
     * 
     * @return a collection (java.util.Vector) of SoftwareProductTypeVO objects
     * @throws SQLException
     */
    public List findAll(String languageId) throws SQLException {
        // Stays empty when the query returns no rows. The same languageId filters the query and is
        // passed to the reader, so each description is stored under that language.
        Vector vector = new Vector();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Database.getConnection(this.getClass());
            ps = con.prepareStatement(sql.SOFTWAREPRODUCTTYPE_FETCH_ALL);
            ps.setString(1, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readSoftwareProductTypeFromResultSet(rs, languageId));
            }
            return vector;
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (con != null) con.close();
        }
    }

    /**
     * Opens a connection, delegates to the overload below, and closes the connection even when
     * that call throws.
     */
    public List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, String languageId) throws SQLException {
        Connection conn = null;

        try {
            conn = Database.getConnection(this.getClass());
            return findAllBySubscriptionPackage(subscriptionPackageVo, conn, languageId);
        } finally {
            if (conn != null) conn.close();
        }
    }

    /**
     * The caller owns conn; only the statement and result set are closed here, so the connection
     * stays usable for further work.
     */
    public List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, Connection conn, String languageId) throws SQLException {
        List softwareProductTypeVoList = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_PACKAGE_FETCH);
            // Parameter order is package id first, then language id.
            ps.setString(1, subscriptionPackageVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                softwareProductTypeVoList.add(readSoftwareProductTypeFromResultSet(rs, languageId));
            }
            return softwareProductTypeVoList;
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
        }
    }

    /**
     * Opens a connection, delegates to the overload below, and closes the connection even when
     * that call throws.
     */
    public List findAllBySubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO subscriptionPackageTypeDefVo, String languageId) throws SQLException {
        Connection conn = null;

        try {
            conn = Database.getConnection(this.getClass());
            return findAllBySubscriptionPackageTypeDef(subscriptionPackageTypeDefVo, conn, languageId);
        } finally {
            if (conn != null) conn.close();
        }
    }

    /**
     * The caller owns conn; only the statement and result set are closed here.
     */
    public List findAllBySubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO subscriptionPackageTypeDefVo, Connection conn, String languageId) throws SQLException {
        List softwareProductTypeVoList = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_PACKAGETYPEDEF_FETCH);
            ps.setString(1, subscriptionPackageTypeDefVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                softwareProductTypeVoList.add(readSoftwareProductTypeFromResultSet(rs, languageId));
            }
            return softwareProductTypeVoList;
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
        }
    }

    /**
     * fetches the SoftwareProductTypeVO with the given pieId in the given language.
     * 
     * @param pieId
     * @param languageId
     * @return the SoftwareProductTypeVO found, or null if nothing is found or languageId is null
     * @throws SQLException
     */
    public SoftwareProductTypeVO findByPieId(String pieId, String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        // A null language returns null before any connection is opened.
        if (languageId == null) return null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_FETCH_BY_PIEID_AND_LANGAUGE);
            ps.setString(1, pieId);
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            // Only the first matching row is used; any further rows are ignored.
            if (rs.next()) {
                return readSoftwareProductTypeFromResultSet(rs, languageId);
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return null;
    }

    /**
     * A null language selects the fetch that is not filtered by language.
     */
    public SoftwareProductTypeVO findByPrimaryKey(String softwareProductTypeId) throws SQLException {
        return findByPrimaryKey(softwareProductTypeId, null);
    }

    /**
     * fetches a SoftwarePRoductTypeVO object from database.
     * 
     * @param softwareProductTypeId
     * 
     *            softwareProductTypeId of the SoftwarePRoductTypeVO object intended to fetch
     * @return A SoftwareProductTypeVO object persisted in database with softwareProductTypeId, if found or null, if nothing is found.
     * @throws SQLException
     */
    public SoftwareProductTypeVO findByPrimaryKey(String softwareProductTypeId, String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        SoftwareProductTypeVO softwareProductTypeVO = null;
        try {
            conn = Database.getConnection(this.getClass());
            // Null language uses the statement with only the id parameter; any other value uses
            // the statement that binds id and language.
            if (languageId == null) {
                ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_SINGLE_FETCH);
                ps.setString(1, softwareProductTypeId);
            } else {
                ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_SINGLE_FETCH_BY_LANGAUGE);
                ps.setString(1, softwareProductTypeId);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();

            if (rs.next()) {
                // On the null-language path the reader stores the description under a null
                // language id.
                softwareProductTypeVO = readSoftwareProductTypeFromResultSet(rs, languageId);
                // Only on the language-independent path the result set is handed to
                // getAnyDescriptionVOs, and its returned object replaces the VO that is returned.
                if (languageId == null) softwareProductTypeVO = (SoftwareProductTypeVO) getAnyDescriptionVOs(softwareProductTypeVO, rs);
                return softwareProductTypeVO;
            }

        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }

        return null;
    }

    /**
     * used to insert a softwareProductTypeVO to DB. main use is for inserting a new softwareProductTypeVO
     * 
     * @param softwareProductTypeVo
     *            softwareProductTypeVo to be inserted
     * 
     * @return The SoftwareProductTypeVO object inserted.
     * @throws SQLException
     */
    public SoftwareProductTypeVO insert(SoftwareProductTypeVO softwareProductTypeVo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_INSERT);

            // A single timestamp is shared by the description rows and the main row, so both carry
            // the same change time.
            Timestamp actualTimestamp = new Timestamp(System.currentTimeMillis());
            // Descriptions are written first, on the same connection, with the VO's incoming
            // objVersion, before an id is generated and before the version is reset to 0.
            softwareProductTypeVo = (SoftwareProductTypeVO) super.insertLexiconDescriptions(softwareProductTypeVo, conn, softwareProductTypeVo.getObjVersion(), actualTimestamp);

            // An empty id is replaced by a time-based UUID string, and a non-empty id is kept. A
            // null id makes equals throw NullPointerException.
            if (softwareProductTypeVo.getId().equals("")) {
                UUIDGenerator generator = UUIDGenerator.getInstance();
                UUID newUUID = generator.generateTimeBasedUUID();
                softwareProductTypeVo.setId(newUUID.toString());
            }
            // A new row always starts at version 0 with the insert timestamp, whatever values the
            // VO carried in.
            softwareProductTypeVo.setObjVersion(0);
            softwareProductTypeVo.setChanged(actualTimestamp);

            // Bind order is id, version, changed, pieId, lexicon id.
            ps.setString(1, softwareProductTypeVo.getId());
            ps.setInt(2, softwareProductTypeVo.getObjVersion());
            ps.setTimestamp(3, actualTimestamp);
            ps.setString(4, softwareProductTypeVo.getPieId());
            ps.setString(5, softwareProductTypeVo.getLexiconId());
            ps.executeUpdate();
            return softwareProductTypeVo;
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     * Reads product type data from resultset and assembles a SoftwareProductTypeVO object
     * 
     * @param rs
     * @return
     * @throws SQLException
     */
    private SoftwareProductTypeVO readSoftwareProductTypeFromResultSet(ResultSet rs, String languageId) throws SQLException {
        SoftwareProductTypeVO vo = new SoftwareProductTypeVO();
        vo.setId(rs.getString("id"));
        // getInt yields 0 when the column is SQL NULL.
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setPieId(rs.getString("pieId"));
        vo.setLexiconId(rs.getString("fkLexiconId"));

        // language dependend description
        vo.setDescription(rs.getString("description"), languageId);

        return vo;
    }

    /**
     * Updates a SoftwareProductTypeVO. If the SoftwareProductTypeVO data in DB has changed since read out an OptimisticLockingException is thrown.
     * 
     * @param softwareProductTypeVO
     * @return softwareProductTypeVO
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public SoftwareProductTypeVO update(SoftwareProductTypeVO softwareProductTypeVO) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SOFTWAREPRODUCTTYPE_UPDATE);
            // One timestamp serves the main row and the description update below.
            Timestamp actualTimestamp = new Timestamp(System.currentTimeMillis());

            // SET values come first, then the WHERE keys. For example, a VO read at version 3
            // writes version 4, matched on id and version 3.
            ps.setString(1, softwareProductTypeVO.getPieId());
            ps.setString(2, softwareProductTypeVO.getLexiconId());
            ps.setInt(3, softwareProductTypeVO.getObjVersion() + 1);
            ps.setTimestamp(4, actualTimestamp);
            ps.setString(5, softwareProductTypeVO.getId());
            ps.setInt(6, softwareProductTypeVO.getObjVersion());
            int count = ps.executeUpdate();
            // No matching row means the stored version moved on or the row is gone; the VO keeps
            // its old version and timestamp.
            if (count <= 0) { throw new OptimisticLockingException(); }
            // The VO is advanced only after the row update succeeded, so it matches the stored
            // row, for example 3 becomes 4.
            softwareProductTypeVO.setObjVersion(softwareProductTypeVO.getObjVersion() + 1);
            softwareProductTypeVO.setChanged(actualTimestamp);

            // Descriptions are updated after the main row with the new version and the same
            // timestamp, and the returned object replaces the VO.
            softwareProductTypeVO = (SoftwareProductTypeVO) super.updateLexiconDescriptions(softwareProductTypeVO, conn, softwareProductTypeVO.getObjVersion(), actualTimestamp);

            return softwareProductTypeVO;
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

}
