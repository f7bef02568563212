package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionFormClassVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsPageElementVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Massages data for the STRUTSPAGE_ELEMENT table.
 */
public class StrutsPageElementDAO {
    /**
     * A collection of sql statements for a given database vendor.
     */
    protected SQLStatements sql;

    /**
     * Constructor.  It expects the appropriate sql parameter
     * represented as a SQLStatements object.
     */
    protected StrutsPageElementDAO(final SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Checks the existence of a row in the STRUTSPAGE_ELEMENT table.
     *
     * @return true if a row with the given id exists
     */
    public boolean checkExistence(final String id) throws SQLException {
        StrutsPageElementVO object = findByPrimaryKey(id);
        if (object == null) {
            return false;
        }
        return true;
    }

    /**
     * Deletes the row in the database represented by the given STRUTSPAGE_ELEMENTVO.
     *
     * @param vo
     * @throws OptimisticLockingException when trying to delete an old value of an object
     */
    public void delete(final StrutsPageElementVO vo)
            throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        PreparedStatement psUserPermissionPageElement = null;
        try {
            // Every statement below runs on this one connection, and no commit or rollback is
            // issued here, so whether the two deletes land together depends on the connection's
            // auto-commit setting.
            conn = Database.getConnection(this.getClass());
            int updateCount = 0;

            // delete User Permission Page Element objects
            psUserPermissionPageElement = conn.prepareStatement(
                    sql.USERPERMISSION_PAGEELEMENT_DELETE_BY_STRUTSPAGEELEMENT);
            psUserPermissionPageElement.setString(1, vo.getId());
            // An element may have no user permission links, so zero link rows deleted is not an
            // error.
            psUserPermissionPageElement.executeUpdate();

            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_DELETE);
            ps.setString(1, vo.getId());
            // The delete matches both id and objVersion, so a caller holding an older copy matches
            // no row; for example, a copy read at version 2 fails once the row has reached version
            // 3.
            ps.setInt(2, vo.getObjVersion());

            updateCount = ps.executeUpdate();
            // If this check fails, the link rows deleted above stay deleted unless the connection
            // is rolled back outside this method.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            // Resources are closed in reverse order of opening; the connection is closed last,
            // after both statements.
            if (ps != null) {
                ps.close();
            }
            if (psUserPermissionPageElement != null) {
                psUserPermissionPageElement.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * findAll
     * @return all page elements
     * @throws SQLException
     */
    public List findAll() throws SQLException {
        // get all db page elements
        List rVal = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_FETCH_ALL);

            rs = ps.executeQuery();
            // Each row is mapped through the shared reader, so every element here holds only the
            // id of its action form class, not the rest of that object.
            while (rs.next()) {
                rVal.add(readStrutsPageElementFromResultSet(rs));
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
     * Find all by STRUTS_ACTIONFORMCLASS
     *
     * @param strutsActionFormClassVo
     * @return the matching page elements
     *
     * @exception SQLException
     */
    public List findAllByStrutsActionFormClass(
        final StrutsActionFormClassVO strutsActionFormClassVo)
        throws SQLException {
        List list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_FETCH_BY_ACTIONFORMCLASS);
            // Passing a null VO throws NullPointerException before any query runs.
            ps.setString(1, strutsActionFormClassVo.getId());

            rs = ps.executeQuery();
            while (rs.next()) {
                list.add(readStrutsPageElementFromResultSet(rs));
            }
            return list;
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
     * Find all by USERPERMISSION and STRUTS_ACTIONFORMCLASS
     *
     * @param userPermissionVo
     * @param strutsActionFormClassVo
     * @return the matching page elements
     *
     * @exception SQLException
     */
    public List findAllByUserPermissionAndStrutsActionFormClass(
        final UserPermissionVO userPermissionVo,
        final StrutsActionFormClassVO strutsActionFormClassVo)
        throws SQLException {
        List list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS);
            // The query takes five parameters in a fixed order, with the user permission id at 1,
            // 3 and 5 and the action form class id at 2 and 4; the order of these calls must match
            // the placeholders in the statement.
            ps.setString(1, userPermissionVo.getId());
            ps.setString(2, strutsActionFormClassVo.getId());
            ps.setString(3, userPermissionVo.getId());
            ps.setString(4, strutsActionFormClassVo.getId());
            ps.setString(5, userPermissionVo.getId());

            rs = ps.executeQuery();
            while (rs.next()) {
                list.add(readStrutsPageElementFromResultSet(rs));
            }
            return list;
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
     * Find by name (compared in upper case)
     *
     * @param name
     * @return the page element, or null if none is found
     *
     * @exception SQLException
     */
    public StrutsPageElementVO findByName(final String name)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_SINGLE_FETCH_BY_NAME);
            // The name is upper-cased here, so callers pass it in any case; a null name throws
            // NullPointerException before the query runs.
            ps.setString(1, name.toUpperCase());
            rs = ps.executeQuery();
            // Only the first matching row is read; if more than one row matches, the rest are
            // ignored.
            if (rs.next()) {
                return readStrutsPageElementFromResultSet(rs);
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
     * Queries the database using the given STRUTSPAGE_ELEMENTVO's primary keys and returns
     * a STRUTSPAGE_ELEMENTVO that is populated with the results.
     *
     * @return Table Object
     * @throws SQLException
     */
    public StrutsPageElementVO findByPrimaryKey(final String id)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // Returns null when no row matches, which checkExistence relies on.
            if (rs.next()) {
                return readStrutsPageElementFromResultSet(rs);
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
     * Creates a row in the database represented by the given STRUTSPAGE_ELEMENTVO.
     *
     * @param vo an STRUTSPAGE_ELEMENTVO representing the object to insert.
     * @return the inserted object
     */
    public StrutsPageElementVO insert(final StrutsPageElementVO vo)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // A caller-supplied id is kept, and only an empty id is replaced by a time-based UUID;
            // a null id throws NullPointerException here.
            if (vo.getId().equals("")) {
                vo.setId(
                    UUIDGenerator.getInstance()
                        .generateTimeBasedUUID().toString());
            }
            // A new row always starts at version 0 with the current time, whatever the VO held
            // before, so the caller's VO then matches the stored row.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);

            ps.setString(4, vo.getName());

            ps.setString(5, vo.getDescription());

            // The VO must carry an action form class object, or this line throws
            // NullPointerException.
            ps.setString(6, vo.getStrutsActionFormClass().getId());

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
     * Helper method that reads the result set into a STRUTSPAGE_ELEMENTVO object.
     *
     * @param rs a ResultSet that has been set to the correct position
     * @return a populated STRUTSPAGE_ELEMENTVO object
     */
    private StrutsPageElementVO readStrutsPageElementFromResultSet(
        final ResultSet rs) throws SQLException {
        StrutsPageElementVO vo = new StrutsPageElementVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));

        vo.setName(rs.getString("name"));

        vo.setDescription(rs.getString("description"));

        // This fills in the VO's existing action form class object rather than creating one, so
        // only its id is set.
        vo.getStrutsActionFormClass().setId(rs.getString("fkStrutsActionFormClass"));

        return vo;
    }

    /**
     * Updates a row in the database represented by the given STRUTSPAGE_ELEMENTVO.
     *
     * @param vo an STRUTSPAGE_ELEMENTVO representing the object to update.
     * @throws OptimisticLockingException when an attempt to update an old version of the data is detected
     */
    public StrutsPageElementVO update(final StrutsPageElementVO vo)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STRUTSPAGEELEMENT_UPDATE);
            int updateCount = 0;

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getName());
            ps.setString(2, vo.getDescription());

            ps.setString(3, vo.getStrutsActionFormClass().getId());
            // Parameters 4 and 5 are the new version and timestamp; parameters 6 and 7 select the
            // row by id and the current version. For example, a VO at version 4 writes version 5
            // only where the stored row is still at 4.
            ps.setInt(4, vo.getObjVersion() + 1);
            ps.setTimestamp(5, newTimestamp);

            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());

            updateCount = ps.executeUpdate();
            // A count of zero means the row was changed or deleted since this VO was read, or the
            // id does not exist.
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
