package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.UserRoleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * This class is used for the database CRUD processes related to the UserRole and
 * pertains to all request/transactions that require access to adding/retrieving
 * user roles in the database.
 */
public class UserRoleDAO extends AbstractLexiconDescriptionDAO {
    private boolean readOnly = false;

    protected UserRoleDAO(SQLStatements sql) {
        super(sql, "UserRole");
    }

    protected UserRoleDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        readOnly = readOnlyNew;
    }

    /**
     * Checks the existence of a user role in the datastore given its id
     * @param id the id of the user role to find
     * @return true if user role exists, false if it doesn't
     */
    public boolean checkExistence(String id) throws SQLException {
        // Existence is decided by the single-language-free lookup, so any row with this id counts.
        UserRoleVO object = findByPrimaryKey(id);

        if (object == null)
         {
            return false;
        } else {
            return true;
        }
    }

    /**
     * This deletes the user role object from the datastore given the
     * passed in user role.
     * @param vo the user role object to be deleted
     */
    public void delete(UserRoleVO vo) throws SQLException, OptimisticLockingException  {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERROLE_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            // The delete matches both id and objVersion; zero rows affected means the row is gone
            // or was changed since it was read.
            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
            // Lexicon descriptions are removed only after the role row delete succeeded, on the
            // same connection.
            super.deleteLexiconDescriptions(vo,conn);

        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Returns a Vector of UserRoleVOs with the description in the specified language,
     * one for each record in the system.
     * @param languageId the ID of the language to be used, ie 'EN_US'
     * @return the Vector of UserRoleVOs
     */
    public List findAll(String languageId) throws SQLException {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERROLE_FETCH_ALL);
            ps.setString(1, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                // The languageId is passed through so each VO carries its description in that
                // language.
                vector.add(readUserRoleFromResultSet(rs, languageId));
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

    /**
     * Returns a Vector of UserRoleVOs associated with a CustomerType and Lexicon in the specified language.
     * @param languageId the ID of the language to be used, ie 'EN_US'
     * @param customerType the customertype to use in fetch
     * @return the Vector of UserRoleVOs
     */
    public List findAllByCustomerType(String languageId, CustomerTypeVO customerType) throws SQLException {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERROLE_FETCH_BY_CUSTOMERTYPE);
            // Parameter order is customer type first, then language, as the prepared statement
            // expects.
            ps.setString(1, customerType.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readUserRoleFromResultSet(rs, languageId));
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

    /**
     * Returns the UserRoleVO with the primary key indicated in the default language.
     * @param id
     * @return the UserRoleVO
     */
    public UserRoleVO findByPrimaryKey(String id) throws SQLException {
        return findByPrimaryKey(id, null);
    }

    /**
     * If languageId is null, returns the UserRoleVO with the primary key indicated, in all languages.
     *
     * If languageId is not null, returns the UserRoleVO with the primary key indicated, in the
     * language indicated.
     *
     * @param id the primary key
     * @param languageId the language ID, or null for all languages
     * @return the UserRoleVO
     */
    public UserRoleVO findByPrimaryKey(String id, String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            // A null languageId selects the statement that returns all languages; the other
            // statement also binds the language as the second parameter.
            if (languageId == null) {
                ps = conn.prepareStatement(sql.USERROLE_SINGLE_FETCH);
                ps.setString(1, id);
            } else {
                ps = conn.prepareStatement(sql.USERROLE_SINGLE_FETCH_BY_LANGUAGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();

            if (rs.next()) {
                UserRoleVO value = readUserRoleFromResultSet(rs, languageId);
                // Only in the all-languages case are the remaining description rows gathered from
                // the result set into the VO.
                if (languageId == null) {
                    value = (UserRoleVO) this.getAnyDescriptionVOs(value, rs);
                }
                return value;
            }

            // Returns null when no row matches, which checkExistence relies on.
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

    public UserRoleVO insert(UserRoleVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERROLE_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // First set the lexicon descriptions and lexiconId on the VO
            vo = (UserRoleVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

            // generate an id if none was given
            if (vo.getId().equals(""))
             {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }

            // since we are inserting set the version to 0
            vo.setObjVersion(0);
            // update the changed timestamp
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getRole());
            ps.setString(5, vo.getCustomerType().getId());
            ps.setString(6, vo.getLexiconId());
            ps.executeUpdate();

            return vo;

        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    private UserRoleVO readUserRoleFromResultSet(ResultSet rs, String languageId) throws SQLException {
        UserRoleVO vo = new UserRoleVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setRole(rs.getString("role"));
        vo.getCustomerType().setId(rs.getString("fkCustomerType"));
        vo.setLexiconId(rs.getString("fkLexiconId"));

        // With a null languageId the description is stored under a null language key.
        vo.setDescription(rs.getString("description"), languageId);

        return vo;
    }

    /**
     * For this UserRole VO, set the respective data in the database to all the values in the object.
     * This method will increment the UserRole's objVersion and changed timestamp fields, and update the VO then return it.
     *
     * @param vo The UserRoleVO to save
     * @return The same VO passed in, but with the updated objVersion and changed values
     * @throws SQLException
     * @throws OptimisticLockingException If a newer version of the object exists in the database
     */
    public UserRoleVO update(UserRoleVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.USERROLE_UPDATE);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getRole());
            ps.setString(2, vo.getCustomerType().getId());
            ps.setString(3, vo.getLexiconId());
            // The new version is the old plus one, and the WHERE clause matches the old version
            // (parameter 7), so a concurrent update makes this affect no rows. For version 4 the
            // row becomes 5 only if it still holds 4.
            ps.setInt(4, vo.getObjVersion() + 1);
            ps.setTimestamp(5, newTimestamp);
            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means another writer already raised the version, or the row was deleted.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // update the changed timestamp and version for the user role
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            // no matter what, update the lexicon items for this usrole
            vo = (UserRoleVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

            return vo;

        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }
}
