package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * This class implements basic database CRUD operations for the entity Publication.
 */
public class PublicationDAO
{
    
    /**
     * Holds the SQL statement texts used by every query in this class.
     */
    protected SQLStatements sql;
    
    /** number of fk children. */
    protected static final int NO_OF_CHILDREN = 2;

    /** Stores a flag indicating if this DAO was set to read only access when constructed. */
    private boolean readOnly = false;


    /**
     * Creates an instance of PublicationDAO.
     */
    protected PublicationDAO(SQLStatements sql)
    {
        super();
        this.sql = sql;
    }


    /**
     * Creates an instance of PublicationDAO.
     *
     * @param readOnlyNew boolean flag indicating if only read access is being requested from the
     *            DAO.
     */
    protected PublicationDAO(SQLStatements sql, boolean readOnlyNew)
    {
        this(sql);
        readOnly = readOnlyNew;
    }

    /**
     * Finds the <code>PublicationVO</code> by primary key, with its composite publication languages.
     * 
     * @param id Primary key of <code>PublicationVO</code> to find
     * @return <code>PublicationVO</code>
     * @throws SQLException
     */
    public PublicationVO findByPrimaryKey_Composit(String id) throws SQLException
    {
        PublicationVO vo = findByPrimaryKey(id);
        // If the publication is not found, findByPrimaryKey returns null and null is returned.
        if (vo == null)
            return null;
        vo.setPublicationLanguages(DAOFactory.singleton().getPublicationLanguageDAO().findAllByPublication_Composit(vo));
        return vo;
    }


    /**
     * Finds the <code>PublicationVO</code> by primary key.
     * 
     * @param id Primary key of <code>PublicationVO</code> to find
     * @return <code>PublicationVO</code>
     * @throws SQLException
     */
    public PublicationVO findByPrimaryKey(String id) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        PublicationVO vo = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (rs.next())
            {
                vo = readPublicationFromResultSet(rs);
                return vo;
            }
            else
                return null;
        }
        finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Finds the <code>PublicationVO</code> by publication title, with its composite publication languages.
     * 
     * @param publicationTitle Publication title of <code>PublicationVO</code> to find
     * @return <code>PublicationVO</code>
     * @throws SQLException
     */
    public PublicationVO findByPublicationTitle_Composit(String publicationTitle) throws SQLException
    {
        PublicationVO vo = findByPublicationTitle(publicationTitle);
        // A title that is not found returns null from findByPublicationTitle, and null is
        // returned here.
        if (vo == null)
            return null;
        vo.setPublicationLanguages(DAOFactory.singleton().getPublicationLanguageDAO().findAllByPublication_Composit(vo));
        return vo;
    }
    
    
    /**
     * Finds the <code>PublicationVO</code> by publication title.
     * 
     * @param publicationTitle Publication title of <code>PublicationVO</code> to find
     * @return <code>PublicationVO</code>
     * @throws SQLException
     */
    public PublicationVO findByPublicationTitle(String publicationTitle) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_SINGLE_FETCH_BY_PUBLICATIONTITLE);
            ps.setString(1, publicationTitle);
            rs = ps.executeQuery();
            if (rs.next())
            {
                return readPublicationFromResultSet(rs);
            }
            else
                return null;
        }
        finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    
    /**
     * Finds all <code>PublicationVO</code>, each with its composite publication languages.
     * 
     * @return <code>List</code> containing <code>PublicationVO</code>
     * @throws SQLException
     */
    public List findAll_Composit() throws SQLException
    {
        List publicationList = findAll();
        // Publications are indexed by id so each composite language can be attached in a single
        // pass.
        Hashtable<String,PublicationVO> publicationsById = new Hashtable<String,PublicationVO>();
        for (int i=0;i<publicationList.size();i++) {
            PublicationVO vo = (PublicationVO)publicationList.get(i);
            publicationsById.put(vo.getId(), vo);            
            vo.getPublicationLanguages().clear();
        }
        List publicationLanguageCompositList = DAOFactory.singleton().getPublicationLanguageDAO().findAll_Composit();
        for (int i=0;i<publicationLanguageCompositList.size();i++) {
            PublicationLanguageVO plVo = (PublicationLanguageVO)publicationLanguageCompositList.get(i);
            // A language whose publication is not in the list gives null here and is skipped.
            // The lists filled by readPublicationFromResultSet were cleared above, so entries are
            // loaded once.
            PublicationVO publicationVo = publicationsById.get(plVo.getPublication());
            if (publicationVo == null)
                continue;
            publicationVo.getPublicationLanguages().add(plVo);            
        }
        return publicationList;
    }

    /**
     * Finds all <code>PublicationVO</code> in the database.
     * 
     * @return <code>List</code> of <code>PublicationVO</code>s
     * @throws SQLException
     */
    public List<PublicationVO> findAll() throws SQLException
    {
        Vector<PublicationVO> vector = new Vector<PublicationVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next())
            {
                PublicationVO vo = this.readPublicationFromResultSet(rs);
                vector.add(vo);
            }
        }
        finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
        return vector;
    }

    /**
     * Finds the updated <code>PublicationVO</code>s in the database.
     * 
     * @return <code>List</code> of <code>PublicationVO</code>s
     * @throws SQLException
     */
    public List<PublicationVO> findUpdates() throws SQLException
    {
        Vector<PublicationVO> vector = new Vector<PublicationVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_FETCH_UPDATES);
            rs = ps.executeQuery();
            while (rs.next())
            {
                PublicationVO vo = this.readPublicationFromResultSet(rs);
                vector.add(vo);
            }
        }
        finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
        return vector;
    }


    /**
     * Reads the <code>PublicationVO</code> field values in the ResultSet to the Publication,
     * loading its publication type and publication languages.
     * 
     * @param rs the result set
     * @throws SQLException
     */
    private PublicationVO readPublicationFromResultSet(ResultSet rs) 
        throws SQLException
    {
        PublicationVO vo = new PublicationVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setParentPublicationTitle(rs.getString("parentPublicationTitle"));
        vo.setPublicationTitle(rs.getString("publicationTitle"));
        // Each row triggers further lookups through other DAOs, one query for the type and one for
        // the languages. A list of n publications therefore costs about 2n extra queries, each
        // with its own connection, while this result set stays open.
        vo.setPublicationType(
                DAOFactory.singleton().getPublicationTypeDAO().findByPrimaryKey(rs.getString("fkPublicationType")));
        vo.setInfo(rs.getString("info"));

        // The list is built here from the value object, whose id is already set by the lines
        // above.
        vo.setPublicationLanguages(DAOFactory.singleton().getPublicationLanguageDAO().findAllByPublication(vo));
                
        return vo;
        
    }

    /**
     * Create a new <code>PublicationVO</code>. This will create a new PublicationVO which should be used
     * in case of success.
     *
     * @param vo the value object to be inserted in the database
     *
     * @return PublicationVO
     *
     * @exception SQLException 
     */
    public PublicationVO insert(PublicationVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            
            if (vo.getId().equals("")) 
            {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getParentPublicationTitle());
            ps.setString(5, vo.getPublicationTitle());
            // The publication type must be non-null; only its id is stored.
            ps.setString(6, vo.getPublicationType().getId());
            ps.setString(7, vo.getInfo());
            ps.executeUpdate();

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
        return vo;
    }

    /**
     * Update a <code>PublicationVO</code> by id.
     *
     * @param vo The value object to be persisted into the database
     *
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public PublicationVO update(PublicationVO vo) 
        throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Setup update parameters
            ps.setString(1, vo.getParentPublicationTitle());
            ps.setString(2, vo.getPublicationTitle());
            ps.setString(3, vo.getPublicationType().getId());
            ps.setString(4, vo.getInfo());
            // The caller's version is bound unchanged, and the value object's version is not
            // advanced after a successful update.
            ps.setInt(5, vo.getObjVersion());
            ps.setTimestamp(6, newTimestamp);
            ps.setString(7, vo.getId());

            // Update publication
            int updateCount = ps.executeUpdate();

            // Check that publication has been updated
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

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
     * Delete a <code>PublicationVO</code>. 
     *
     * @param vo the value object to be deleted from the database
     *
     * @exception SQLException
     * @throws OptimisticLockingException
     */
    public void delete(PublicationVO vo) throws SQLException, OptimisticLockingException    
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATION_DELETE);
            ps.setString(1, vo.getId());
            // A stale version matches no row and raises OptimisticLockingException.
            ps.setInt(2, vo.getObjVersion());

            // Delete publication
            int updateCount = ps.executeUpdate();

            // Check that publication has been deleted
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
     * Delete the <code>PublicationLanguageVO</code>s of a publication. 
     *
     * @param vo the publication whose languages are to be deleted from the database
     *
     * @exception SQLException
     * @throws OptimisticLockingException
     */
    public void deletePublicationLanguage(PublicationVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PUBLICATIONLANGUAGE_DELETE_BY_PUBLICATION);
            ps.setString(1, vo.getId());
            // The publication's version is bound as well, so whether languages are removed depends
            // on how the SQL uses it.
            ps.setInt(2, vo.getObjVersion());

            // Delete publication languages
            int updateCount = ps.executeUpdate();

            // Check that publication languages have been deleted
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
     * Checks existence of a <code>PublicationVO</code> entity by primary key. In this implementation
     * we find the entity and return true if it exists.
     *
     * @param id primary key of the PublicationVO to check for existence
     * @return true if the entity exists
     *
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
        // This loads the type and languages as well, because findByPrimaryKey reads the full
        // object.
        PublicationVO object = this.findByPrimaryKey(id); 
        if (object == null)
            return false;
        return true;
    }

    /**
     * Returns a read only or read write connection, depending on how this DAO
     * instance was constructed.
     *
     * @return <code>Connection</code> from the pool.
     * @throws SQLException If there is an error instantiating a connection from the pool.
     */
    private Connection getConnection() throws SQLException
    {
        if (readOnly)
        {
            return Database.getReadOnlyConnection(this.getClass());
        }
        else
        {
            return Database.getReadWriteConnection(this.getClass());
        }
    }
    
}
