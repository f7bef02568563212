/*
 * Reads and writes Functionality records over JDBC, together with their lexicon descriptions,
 * which are handled by helper methods inherited from AbstractLexiconDescriptionDAO. Each finder
 * runs a prepared statement keyed by an id, a code, a user, a subscription package or a package
 * type definition, plus a language. It turns each row into a FunctionalityVO through
 * readFunctionalityFromResultSet, so every such query must return the id, objversion, changed,
 * functionalitycode, fkLexiconId and description columns. Update and delete use the objversion
 * column as an optimistic lock: they bind the version the caller holds and throw
 * OptimisticLockingException when no row is affected. Methods that open a connection close it in a
 * finally block, while the overloads that take a Connection leave it open for the caller.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.FunctionalityVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeDefVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/*
 * BDO class FunctionalityDAO
 * has SQL Statement read object or list of objects.
 */
public class FunctionalityDAO extends AbstractLexiconDescriptionDAO {

    /*
     * constructor
     * 
     * @param sql SQL Statement
     */
    protected FunctionalityDAO(SQLStatements sql) {
        // The sql field used throughout this class is not declared here, so the statement set
        // handed to the base constructor is what every method reads its SQL from.
        super(sql, "Functionality");
    }

    /*
     * checkExistence
     * 
     * @param id String
     * @exception SQLException
     * @return object boolean
     */
    public boolean checkExistence(String id) throws SQLException {
        // Looks up without a language, so the plain single-row fetch is used; any row for the id
        // counts as existing.
        FunctionalityVO object = findByPrimaryKey(id);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * delete
     * 
     * @param vo FunctionalityVO
     * @exception SQLException
     * @exception OptimisticLockingException
     */
    public void delete(FunctionalityVO vo) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.FUNCTIONALITY_DELETE);

            // Binds both the id and the version the caller holds, so the delete only affects the
            // row if that version still matches what the statement compares against.
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();

            // Zero affected rows is reported as an optimistic locking conflict, and because the
            // throw comes first, the lexicon descriptions are left untouched in that case.
            if (updateCount <= 0)
                throw new OptimisticLockingException();

            // Lexicon descriptions are removed only after the functionality row delete succeeded,
            // and on the same connection.
            super.deleteLexiconDescriptions(vo, conn);
        } finally {
            // Each resource is null-checked because getConnection or prepareStatement may throw
            // before it is assigned; the statement is closed before its connection.
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findAll
     * 
     * @param languageId
     *            String
     * @exception SQLException
     * @return list List
     */
    public List findAll(String languageId) throws SQLException {
        // The list is created before the query, so callers get an empty Vector rather than null
        // when nothing matches.
        List list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.FUNCTIONALITY_FETCH_ALL);

            // The language id is the only parameter; each row's description is stored under that
            // same language by readFunctionalityFromResultSet.
            ps.setString(1, languageId);
            rs = ps.executeQuery();

            while (rs.next()) {
                list.add(readFunctionalityFromResultSet(rs, languageId));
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
     * findAllBySubscriptionPackage
     * 
     * @param subscriptionPackageVo SubscriptionPackageVO
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllBySubscriptionPackage(
            SubscriptionPackageVO subscriptionPackageVo, String languageId)
            throws SQLException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            // Opens its own connection, delegates to the Connection overload and closes the
            // connection once the list has been built or an exception has escaped.
            return findAllBySubscriptionPackage(subscriptionPackageVo, conn,
                    languageId);
        } finally {
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findAllBySubscriptionPackage
     * 
     * @param subscriptionPackageVo SubscriptionPackageVO
     * @param conn Connection
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllBySubscriptionPackage(
            SubscriptionPackageVO subscriptionPackageVo, Connection conn,
            String languageId) throws SQLException {
        List list = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Uses the caller's connection and closes only the statement and result set, so the
            // caller keeps ownership of conn and can reuse it for several finders.
            ps = conn.prepareStatement(sql.FUNCTIONALITY_SUBSCRIPTIONPACKAGE_FETCH);

            // Parameter 1 is the subscription package id, parameter 2 the language used both in
            // the query and for the descriptions read back.
            ps.setString(1, subscriptionPackageVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();

            while (rs.next()) {
                list.add(readFunctionalityFromResultSet(rs, languageId));
            }
            return list;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
        }
    }

    /*
     * findAllBySubscriptionPackageTypeDef
     * 
     * @param subscriptionPackageTypeDefVo SubscriptionPackageTypeDefVO
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllBySubscriptionPackageTypeDef(
            SubscriptionPackageTypeDefVO subscriptionPackageTypeDefVo,
            String languageId) throws SQLException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            // Same pattern as the subscription package finder: own connection, delegate, close.
            return findAllBySubscriptionPackageTypeDef(
                    subscriptionPackageTypeDefVo, conn, languageId);
        } finally {
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findAllBySubscriptionPackageTypeDef
     * 
     * @param spt SubscriptionPackageTypeDefVO
     * @param conn Connection
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllBySubscriptionPackageTypeDef(
            SubscriptionPackageTypeDefVO spt, Connection conn, String languageId)
            throws SQLException {
        List list = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The caller owns conn; only the statement and result set are closed here.
            ps = conn.prepareStatement(sql.FUNCTIONALITY_SUBSCRIPTIONPACKAGETYPEDEF_FETCH);

            ps.setString(1, spt.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();

            while (rs.next()) {
                list.add(readFunctionalityFromResultSet(rs, languageId));
            }
            return list;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
        }
    }

    /*
     * findAllByUser
     * 
     * @param userVo UserVO
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllByUser(UserVO userVo, String languageId)
            throws SQLException {
        Connection conn = null;
        try {
            conn = Database.getConnection(getClass());
            // Opens a connection only for the duration of the delegated query and closes it in
            // finally.
            return findAllByUser(userVo, conn, languageId);
        } finally {
            if (conn != null)
                conn.close();
        }
    }

    /*
     * findAllByUser
     * 
     * @param userVO UserVO
     * @param conn Connection
     * @param languageId String
     * @exception SQLException
     * @return list List
     */
    public List findAllByUser(UserVO userVO, Connection conn, String languageId)
            throws SQLException {
        List list = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Filters functionalities by the user's id (parameter 1) and language (parameter 2),
            // on the caller's connection, which stays open.
            ps = conn.prepareStatement(sql.FUNCTIONALITY_USERFILTER_FETCH);

            ps.setString(1, userVO.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();

            while (rs.next()) {
                list.add(readFunctionalityFromResultSet(rs, languageId));
            }
            return list;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
        }
    }

    /*
     * findByFunctionalityCode
     * 
     * @param functionalityCode String
     * @param languageId String
     * @exception SQLException
     * @return FunctionalityVO FunctionalityVO
     */
    public FunctionalityVO findByFunctionalityCode(String functionalityCode,
            String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Returns null before any connection is opened when no language is given, so this finder
        // never falls back to a language-independent lookup.
        if (languageId == null)
            return null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn
                    .prepareStatement(sql.FUNCTIONALITY_FETCH_BY_CODE_AND_LANGUAGE);

            ps.setString(1, functionalityCode);
            ps.setString(2, languageId);
            rs = ps.executeQuery();

            // Only the first matching row is read; any further rows for the same code and language
            // are ignored.
            if (rs.next()) {
                FunctionalityVO functionalityVo = readFunctionalityFromResultSet(
                        rs, languageId);
                return functionalityVo;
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
     * findByPrimaryKey
     * 
     * @param id String
     * @exception SQLException
     * @return FunctionalityVO FunctionalityVO
     */
    public FunctionalityVO findByPrimaryKey(String id) throws SQLException {
        // Passing null selects the language-independent fetch and the extra description handling
        // in the two-argument overload.
        return findByPrimaryKey(id, null);
    }

    /*
     * findByPrimaryKey
     * 
     * @param id String
     * @param languageId String
     * @exception SQLException
     * @return FunctionalityVO FunctionalityVO
     */
    public FunctionalityVO findByPrimaryKey(String id, String languageId)
            throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(getClass());
            // The language decides both the statement and how many parameters are bound: only the
            // id without a language, the id and the language with one.
            if (languageId == null) {
                ps = conn.prepareStatement(sql.FUNCTIONALITY_SINGLE_FETCH);
                ps.setString(1, id);
            } else {
                ps = conn
                        .prepareStatement(sql.FUNCTIONALITY_SINGLE_FETCH_BY_LANGUAGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();

            if (rs.next()) {
                FunctionalityVO functionalityVo = readFunctionalityFromResultSet(
                        rs, languageId);

                // Without a language, the description read above was stored under a null language,
                // and the result set, still on its first row, is handed to the inherited
                // getAnyDescriptionVOs, whose returned object is returned in place of the one just
                // read.
                if (languageId == null) {
                    functionalityVo = (FunctionalityVO) getAnyDescriptionVOs(
                            functionalityVo, rs);
                }
                return functionalityVo;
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
     * insert
     * 
     * @param vo FunctionalityVO
     * @exception SQLException
     * @return vo FunctionalityVO
     */
    public FunctionalityVO insert(FunctionalityVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.FUNCTIONALITY_INSERT);

            // One timestamp serves both the lexicon descriptions and the functionality row, so
            // both carry the same change time.
            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System
                    .currentTimeMillis());
            // Descriptions are written first with the incoming objVersion; the returned object
            // replaces vo, so the id check and the bindings below use it.
            vo = (FunctionalityVO) super.insertLexiconDescriptions(vo, conn,
                    vo.getObjVersion(), newTimestamp);
            // An empty id gets a time-based UUID; a null id would throw NullPointerException on
            // equals, so callers must pass at least an empty string.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID()
                        .toString());
            }
            // A new record always starts at version 0 whatever the caller set, and the VO is
            // updated to mirror what is stored.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getFunctionalityCode());
            // The lexicon id bound here is read from the VO returned by insertLexiconDescriptions.
            ps.setString(5, vo.getLexiconId());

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
     * reads all FunctionalityVO variables
     * 
     * @param rs ResultSet
     * @param languageId String
     * @exception SQLException
     * @return functionalityVO FunctionalityVO
     */
    private FunctionalityVO readFunctionalityFromResultSet(ResultSet rs,
            String languageId) throws SQLException {
        // Builds a fresh VO from the current row only; the cursor is not moved, so callers drive
        // rs.next().
        FunctionalityVO functionalityVO = new FunctionalityVO();

        functionalityVO.setId(rs.getString("id"));
        functionalityVO.setObjVersion(rs.getInt("objversion"));
        functionalityVO.setChanged(rs.getTimestamp("changed"));

        functionalityVO
                .setFunctionalityCode(rs.getString("functionalitycode"));
        functionalityVO.setLexiconId(rs.getString("fkLexiconId"));
        // The description is stored under the given language id, which is null when
        // findByPrimaryKey is called without one.
        functionalityVO.setDescription(rs.getString("description"), languageId);

        return functionalityVO;
    }

    /*
     * update
     * 
     * @param vo FunctionalityVO
     * @exception SQLException
     * @exception OptimisticLockingException
     * @return vo FunctionalityVO
     */
    public FunctionalityVO update(FunctionalityVO vo) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.FUNCTIONALITY_UPDATE);

            java.sql.Timestamp newTimestamp = new java.sql.Timestamp(System
                    .currentTimeMillis());

            // Bind order: new data values first, then the new version (old + 1) and timestamp, and
            // last the id and the old version; for a VO at version 3 this binds 4 and then 3.
            ps.setString(1, vo.getFunctionalityCode());
            ps.setString(2, vo.getLexiconId());
            ps.setInt(3, vo.getObjVersion() + 1);
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // No affected row means the version compared against no longer matched or the row is
            // gone; the VO's version is left unchanged when this is thrown.
            if (updateCount <= 0)
                throw new OptimisticLockingException();

            // The version is bumped on the VO only after the row update succeeded, so the lexicon
            // update below receives the new version, e.g. 4.
            vo.setObjVersion(vo.getObjVersion() + 1);

            // The lexicon update gets the same timestamp as the row, and the object it returns
            // becomes the result.
            vo = (FunctionalityVO) super.updateLexiconDescriptions(vo, conn, vo
                    .getObjVersion(), newTimestamp);

            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }
}
