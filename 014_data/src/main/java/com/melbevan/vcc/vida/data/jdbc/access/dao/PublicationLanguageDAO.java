/*
 * Reads and writes publication-language rows through JDBC, turning each row into a
 * PublicationLanguageVO. Each query or write method opens its own connection through
 * getConnection, which chooses a read-only or read-write connection from the flag fixed at
 * construction. It then closes the result set, the statement and the connection in a finally
 * block. Row mapping in readPublicationLanguageFromResultSet loads the language with a separate
 * lookup per row, and the _Composit variants then swap each language for one taken from a map
 * keyed by language id. Update and delete compare objversion for optimistic locking and throw
 * OptimisticLockingException when no row matches.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * Data Access class for Publication Language Data
 */
public class PublicationLanguageDAO
{

    /**
     * Holds the SQL text; the placeholder order in each statement must match the parameter indexes
     * bound below.
     */
    protected SQLStatements sql;
    /**
     * When true, getConnection hands out read-only connections; it is set only by the two-argument
     * constructor.
     */
    private boolean readOnly = false;

    protected PublicationLanguageDAO(SQLStatements sql)
    {
        this.sql = sql;
    }

    protected PublicationLanguageDAO(SQLStatements sql, boolean readOnlyNew)
    {
        this(sql);
        readOnly = readOnlyNew;
    }

    public List findAll_Composit() throws SQLException
    {
        // Each row already carries a language loaded by readPublicationLanguageFromResultSet; the
        // loop below replaces it.
        List allPublicationLangauges = findAll();

        LanguageVO defaultLanguageVo = DAOFactory.singleton().getLanguageDAO().findDefaultLanguage();
        // The map is keyed by language id, and the default language's id is passed in. A row whose
        // language id is not in the map ends up with a null language.
        Map allLanguagesById = DAOFactory.singleton().getLanguageDAO().findAll_MapById(defaultLanguageVo.getId());

        for (int i = 0; i < allPublicationLangauges.size(); i++)
        {
            PublicationLanguageVO vo = (PublicationLanguageVO)allPublicationLangauges.get(i);

            vo.setLanguage((LanguageVO)allLanguagesById.get(vo.getLanguage().getId()));
        }

        return allPublicationLangauges;
    }

    /**
     * Returns every row in the order the fetch-all statement yields, or an empty list when the
     * table has none.
     */
    public List<PublicationLanguageVO> findAll() throws SQLException
    {
        List<PublicationLanguageVO> answer = new ArrayList<PublicationLanguageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_ALL);

            rs = ps.executeQuery();
            while (rs.next())
            {
                PublicationLanguageVO publicationLanguageVO = readPublicationLanguageFromResultSet(rs);
                answer.add(publicationLanguageVO);
            }
        }
        finally
        {
            // Each close is guarded because an earlier step may have thrown before that resource
            // was created; resources close in reverse order of opening.
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
        return answer;
    }

    /**
     * Returns null when no row has this id; if several rows matched, only the first would be read.
     */
    public PublicationLanguageVO findByPrimaryKey(String id) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (!rs.next())
            {
                return null;
            }

            return readPublicationLanguageFromResultSet(rs);
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Binds the publication id to parameter 1 and the language id to parameter 2, and returns null
     * when the pair has no row.
     */
    public PublicationLanguageVO findByPublicationAndLanguage(String publicationId, String languageId) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID_LANGAUGEID);
            ps.setString(1, publicationId);
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            if (!rs.next())
            {
                return null;
            }

            return readPublicationLanguageFromResultSet(rs);
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Works like findAll_Composit but limited to one publication's rows, replacing each row's
     * language from the id-keyed map.
     */
    public List<PublicationLanguageVO> findAllByPublication_Composit(PublicationVO publicationVO) throws SQLException
    {
        List<PublicationLanguageVO> publicationLangauges = findAllByPublication(publicationVO);

        LanguageVO defaultLanguageVo = DAOFactory.singleton().getLanguageDAO().findDefaultLanguage();
        Map allLanguagesById = DAOFactory.singleton().getLanguageDAO().findAll_MapById(defaultLanguageVo.getId());

        for (int i = 0; i < publicationLangauges.size(); i++)
        {
            PublicationLanguageVO vo = publicationLangauges.get(i);

            vo.setLanguage((LanguageVO)allLanguagesById.get(vo.getLanguage().getId()));
        }

        return publicationLangauges;
    }

    /**
     * Returns a Vector, which is empty when the publication has no rows; publicationVO must be
     * non-null because its id is read.
     */
    public List<PublicationLanguageVO> findAllByPublication(PublicationVO publicationVO) throws SQLException
    {
        Vector<PublicationLanguageVO> vector = new Vector<PublicationLanguageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_FETCH_BY_PUBLICATIONID);
            ps.setString(1, publicationVO.getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                vector.add(readPublicationLanguageFromResultSet(rs));
            }
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }

        return vector;
    }

    /**
     * Reads the current row by column name and does not move the cursor; the caller drives
     * rs.next().
     */
    private PublicationLanguageVO readPublicationLanguageFromResultSet(ResultSet rs) throws SQLException
    {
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
        // Runs a separate language lookup for every row while this result set is still open.
        vo.setLanguage(DAOFactory.singleton().getLanguageDAO().findByPrimaryKey(rs.getString("fkLanguage")));
        // The publication is kept only as its id string, not as a loaded PublicationVO.
        vo.setPublication(rs.getString("fkPublication"));

        return vo;
    }

    /**
     * Changes the passed VO in place by setting its id, version and timestamp, writes it as a new
     * row and returns that same instance.
     */
    public PublicationLanguageVO insert(PublicationLanguageVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_INSERT);

            // Set the VO fields
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // Only an empty id gets a new time-based UUID; a caller-supplied id is kept, and a
            // null id throws NullPointerException here.
            if (vo.getId().equals(""))
            {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // A new row always starts at version 0, so any version already on the VO is discarded.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            // The same timestamp is written to the row and stored on the VO, so both agree.
            ps.setTimestamp(3, newTimestamp);

            ps.setString(4, vo.getLanguage().getId());
            ps.setString(5, vo.getPublication());
            // The publish date is rebuilt from its millisecond value, so any date type with
            // getTime can be bound.
            ps.setTimestamp(6, new Timestamp(vo.getPublishDate().getTime()));
            ps.setLong(7, vo.getPublicationSize());
            ps.setString(8, vo.getCheckSum());
            ps.setString(9, vo.getPublicationFilename());
            ps.setString(10, vo.getInfo());
            ps.setString(11, vo.getStatus());
            ps.setString(12, vo.getSeverity());

            ps.executeUpdate();
            return vo;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Binds the incremented version as a new value and the current version as a condition. For
     * example, a VO at version 4 updates only a row still at 4 and sets it to 5.
     */
    public PublicationLanguageVO update(PublicationLanguageVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = getConnection();

            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getLanguage().getId());
            ps.setString(2, vo.getPublication());
            ps.setTimestamp(3, new Timestamp(vo.getPublishDate().getTime()));
            ps.setLong(4, vo.getPublicationSize());
            ps.setString(5, vo.getCheckSum());
            ps.setString(6, vo.getPublicationFilename());
            ps.setString(7, vo.getInfo());
            ps.setString(8, vo.getStatus());
            ps.setString(9, vo.getSeverity());

            ps.setInt(10, vo.getObjVersion() + 1);
            ps.setTimestamp(11, newTimestamp);

            ps.setString(12, vo.getId());
            // and the old versionNumber
            ps.setInt(13, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // If no row was updated, then our versionNumber must have been out of sync.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
            // The VO's version and timestamp change only after a successful update, so after an
            // exception it still holds the old version.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Deletes the row only when both the id and the VO's version match; a stale or missing row
     * raises OptimisticLockingException.
     */
    public void delete(PublicationLanguageVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = getConnection();

            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_DELETE);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // If no row was deleted, then our versionNumber must have been out of sync.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Performs a full fetch and row mapping, including the language lookup, just to test for
     * presence.
     */
    public boolean checkExistence(String id) throws SQLException
    {
        PublicationLanguageVO object = findByPrimaryKey(id);

        if (object == null)
        {
            return false;
        }

        else
        {
            return true;
        }
    }

    /**
     * The connection is obtained for this class, and the caller must close it, as each method's
     * finally block does.
     */
    private Connection getConnection() throws SQLException
    {
        if (readOnly)
        {
            return Database.getReadOnlyConnection(getClass());
        }
        else
        {
            return Database.getReadWriteConnection(getClass());
        }
    }
}
