package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 *
 * JavaBean that handles direct database access operations
 * using the PublicationLanguageVO object.
 *
 *
 */
public class PublicationLanguageDAO {

    protected SQLStatements sql = null;

    private boolean readOnly = false;

    /* constructors */
    protected PublicationLanguageDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * The readOnly flag only changes which connection the find methods use. It does not stop
     * insert, update or delete.
     */
    protected PublicationLanguageDAO(SQLStatements sql, boolean readOnly) {
        this(sql);
        this.readOnly = readOnly;
    }

    //business methods

    public boolean checkExistence(String id) throws SQLException {
        // This does a full read of the row, including its language lookup, just to test whether it
        // exists.
        PublicationLanguageVO object = findByPrimaryKey(id);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * This method is used to delete the given VO
     */
    public void delete(PublicationLanguageVO vo) throws SQLException,
            OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_DELETE);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // A delete matches on both id and version. A stale version or an id that is already
            // deleted removes nothing and raises OptimisticLockingException.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

        } finally {
            // Close resources
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     * This method is used find all the VOs in the DB.
     */
    public List findAll() throws SQLException {
        List answer = new ArrayList();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                PublicationLanguageVO publicationLanguageVO = readPublicationLanguageFromResultSet(rs);
                answer.add(publicationLanguageVO);
            }
        } finally {
            // Resources are closed in reverse order of opening: result set, then statement, then
            // connection.
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();

        }
        // An empty table gives an empty list, never null.
        return answer;
    }

    /**
     * This method is used to find all the PubLangVOs for the given Publication.
     */
    public List findAllByPublication(PublicationVO publicationVO) throws SQLException {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID);
            // The publication must not be null, because its id is read.
            ps.setString(1, publicationVO.getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readPublicationLanguageFromResultSet(rs));
            }

        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        // A Vector is returned, but it is typed only as List. It is empty if the publication has
        // no rows.
        return vector;
    }


    /**
     * This method is used to find all the publication Language VOs for the given publication.
     * This method considers the default LanguageVO for a "blank" PublicationLanguageVO.LanguageVO.
     * If the PublicationLanguageVO.Language_id is not found, the default LanguageVO is put in its place.
     */
    public List findAllByPublication_Composit(PublicationVO publicationVO) throws SQLException {
        List publicationLangauges = findAllByPublication(publicationVO);

        // Retrieve the default LanguageVO.
        LanguageVO defaultLanguageVo = DAOFactory.singletonCA().getLanguageDAO().findDefaultLanguage();

        // Change all the PublicationLangauges that have a non-existant LanguageVO or
        // just a blank LanguageVO with a null id.  This is important for the rendering of the screen.
        Map allLanguagesById = DAOFactory.singletonCA().getLanguageDAO().findAll_MapById(defaultLanguageVo.getId());
        // This edits the VOs returned by findAllByPublication in place and returns the same list.
        for (int i = 0; i < publicationLangauges.size(); i++) {
            PublicationLanguageVO vo = (PublicationLanguageVO) publicationLangauges.get(i);
            // Each language is replaced by the map entry for its id. An id that is not a key in
            // the map gives null, as Map.get does. Every VO must already have a non-null language,
            // because its id is read here.
            vo.setLanguage((LanguageVO) allLanguagesById.get(vo.getLanguage().getId()));
        }

        return publicationLangauges;
    }


    /**
     * This method is used to find all the publication Language VOs in the DB.
     * This method considers the default LanguageVO for a "blank" PublicationLanguageVO.LanguageVO.
     * If the PublicationLanguageVO.Language_id is not found, the default LanguageVO is put in its place.
     */
    public List findAll_Composit() throws SQLException {
        List allPublicationLangauges = findAll();

        // Retrieve the default LanguageVO.
        LanguageVO defaultLanguageVo = DAOFactory.singletonCA().getLanguageDAO().findDefaultLanguage();

        // Change all the PublicationLangauges that have a non-existant LanguageVO or
        // just a blank LanguageVO with a null id.  This is important for the rendering of the screen.
        Map allLanguagesById = DAOFactory.singletonCA().getLanguageDAO().findAll_MapById(defaultLanguageVo.getId());
        // The VOs returned by findAll are edited in place, in the same way as in
        // findAllByPublication_Composit.
        for (int i = 0; i < allPublicationLangauges.size(); i++) {
            PublicationLanguageVO vo = (PublicationLanguageVO) allPublicationLangauges.get(i);
            vo.setLanguage((LanguageVO) allLanguagesById.get(vo.getLanguage().getId()));
        }

        return allPublicationLangauges;
    }

    /**
     * This method is used find a PublicationLanguageVO based on the PK
    */
    public PublicationLanguageVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            // Only the first row is used. Any further rows are ignored.
            if (rs.next()) {
                return readPublicationLanguageFromResultSet(rs);
            } else {
                return null;
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }

    }

    /**
     * This method is used find a PublicationLanguageVO based on the primary keys for Publication
     * and Language
    */
    public PublicationLanguageVO findByPublicationAndLanguage(String publicationId, String languageId) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID_LANGAUGEID);
            ps.setString(1, publicationId);
            ps.setString(2, languageId);
            rs = ps.executeQuery();

            // Only the first match for the publication and language pair is returned. If there is
            // none, the result is null.
            if (rs.next()) {
                return readPublicationLanguageFromResultSet(rs);
            } else {
                return null;
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    private Connection getConnection() throws SQLException {
        Connection conn;
        // When readOnly is true, lookups use the DatabaseReadOnly connection instead of the main
        // one.
        if (!readOnly) {
            conn = Database.getConnection(this.getClass());            
        } else {
            conn = DatabaseReadOnly.getConnection(this.getClass());
        }
        return conn;
    }

    /**
     * This method is used insert the Given VO.
     */
    public PublicationLanguageVO insert(PublicationLanguageVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            // Writes always go through Database and ignore the readOnly flag. Only the find
            // methods use getConnection.
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // Only an empty id is replaced with a time-based UUID, and any other id is kept as
            // given. The id must not be null, because equals is called on it.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }

            // New rows always start at version 0, so the first update of this VO must carry 0.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            // set variables :
            int i = 1;
            ps.setString(i++, vo.getId());
            ps.setInt(i++, vo.getObjVersion());
            // The same timestamp is written to the row and set on the VO, so both hold the same
            // changed value.
            ps.setTimestamp(i++, newTimestamp);
            // The VO must carry a language object. Only its id is stored.
            ps.setString(i++, vo.getLanguage().getId());
            ps.setString(i++, vo.getPublication());

            // The publish date must not be null. It is copied into a new Timestamp holding the
            // same milliseconds.
            ps.setTimestamp(i++, new Timestamp(vo.getPublishDate().getTime()));
            ps.setLong(i++, vo.getPublicationSize());
            ps.setString(i++, vo.getCheckSum());
            ps.setString(i++, vo.getPublicationFilename());
            ps.setString(i++, vo.getInfo());
            ps.setString(i++, vo.getStatus());
            ps.setString(i++, vo.getSeverity());

            ps.executeUpdate();

            return vo;

        } finally {
            // Close resources
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     *  This is a helper method used by several find methods to build the value object
     *  given a ResultSet of data
     */
    private PublicationLanguageVO readPublicationLanguageFromResultSet(ResultSet rs) throws SQLException {
        // Column names here must match those in the fetch statements in SQLStatements.
        PublicationLanguageVO vo = new PublicationLanguageVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setPublishDate(rs.getTimestamp("publishDate"));
        vo.setPublicationSize(rs.getInt("publicationSize"));
        vo.setCheckSum(rs.getString("checkSum"));
        vo.setPublicationFilename(rs.getString("publicationFilename"));
        vo.setInfo(rs.getString("info"));
        vo.setStatus(rs.getString("status"));
        vo.setSeverity(rs.getString("severity"));
        // Each row triggers a separate LanguageDAO lookup, so reading N rows makes N extra
        // queries.
        vo.setLanguage(DAOFactory.singletonCA().getLanguageDAO().findByPrimaryKey(rs.getString("fkLanguage")));
        vo.setPublication(rs.getString("fkPublication"));

        return vo;
    }

    /**
     * This method is used to update information in the database, given a
     * PublicationLanguageVO to update
    */
    public PublicationLanguageVO update(PublicationLanguageVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            //set variables :
            int i = 1;
            ps.setString(i++, vo.getLanguage().getId());
            ps.setString(i++, vo.getPublication());
            ps.setTimestamp(i++, new Timestamp(vo.getPublishDate().getTime()));
            ps.setLong(i++, vo.getPublicationSize());
            ps.setString(i++, vo.getCheckSum());
            ps.setString(i++, vo.getPublicationFilename());
            ps.setString(i++, vo.getInfo());
            ps.setString(i++, vo.getStatus());
            ps.setString(i++, vo.getSeverity());

            // The new version goes into the SET part and the old version into the WHERE part, so
            // the row only matches if nobody else has updated it since this VO was read.
            ps.setInt(i++, vo.getObjVersion() + 1);
            ps.setTimestamp(i++, newTimestamp);

            // where clause
            ps.setString(i++, vo.getId());
            // This is the version the caller read. If another writer has bumped it since, no row
            // matches and the update count is zero.
            ps.setInt(i++, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // Zero rows means the id is gone or the version is stale. Either way the caller gets
            // OptimisticLockingException and the VO is left unchanged.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            } else {
                // The VO is advanced only after a successful write, so its version and timestamp
                // match the stored row. Example: a VO read at version 3 is written as 4 and then
                // holds 4. Reusing a VO after a failed update still fails, because it keeps 3.
                vo.setObjVersion(vo.getObjVersion() + 1);
                vo.setChanged(newTimestamp);
            }

            return vo;
        }finally {
            // Close resources
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }
}
