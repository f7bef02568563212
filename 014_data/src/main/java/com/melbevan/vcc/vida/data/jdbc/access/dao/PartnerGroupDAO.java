package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
* This class implements basic database CRUD operations for the entity PartnerGroup. 
*/
public class PartnerGroupDAO extends AbstractLexiconDescriptionDAO
{

    /** Stores a flag indicating if this DAO was set to read only access when constructed. */
    private boolean readOnly = false;


    /**
     * Creates an instance of PartnerGroupDAO.
     *
     */
    protected PartnerGroupDAO(SQLStatements sql)
    {
        // The second argument identifies the entity to the lexicon description base class.
        super(sql,"PartnerGroup");
    }

    /**
     * Creates an instance of PartnerGroupDAO.
     *
     * @param readOnlyNew boolean flag indicating if only read access is being requested from the
     *            DAO.
     */
    protected PartnerGroupDAO(SQLStatements sql, boolean readOnlyNew)
    {
        this(sql);
        // This field shadows nothing in the superclass as far as shown; only this class's
        // getConnection reads it.
        readOnly = readOnlyNew;
    }
    
    
    /**
     * Finds the <code>PartnerGroup</code> by primary key.
     * 
     * @return <code>PartnerGroup</code>
     * @throws SQLException
     */
    public PartnerGroupVO findByPrimaryKey(String id) throws SQLException
    {
        // A null language selects the fetch that is not restricted by language.
        return this.findByPrimaryKey(id,null);
    }

    
    /**
     * Finds the <code>PartnerGroup</code> by primary key, the language id designating which language is loaded.
     * 
     * @return <code>PartnerGroup</code>
     * @throws SQLException
     */
    public PartnerGroupVO findByPrimaryKey(String id, String languageId) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            if (languageId==null)
            {
                // The two statements take different parameter counts: one for the id alone, two
                // when a language is given.
                ps = conn.prepareStatement(sql.PARTNERGROUP_SINGLE_FETCH);
                ps.setString(1, id);
            }
            else
            {
                ps = conn.prepareStatement(sql.PARTNERGROUP_SINGLE_FETCH_BY_LANGUAGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();
            if (rs.next())
            {
                PartnerGroupVO vo = readPartnerGroupFromResultSet(rs,languageId);
                // Without a language the lexicon id and every description come with it, as update
                // writes them back.
                if (languageId==null)
                    vo = (PartnerGroupVO) getAnyDescriptionVOs(vo, rs);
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

    public PartnerGroupVO findByCode(String code) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PARTNERGROUP_SINGLE_FETCH_BY_CODE);
            ps.setString(1, code);
            rs = ps.executeQuery();
            if (rs.next()) {
                // Unlike findByPrimaryKey, this path also loads descriptions from the same result
                // set through the base class.
                PartnerGroupVO vo = readPartnerGroupFromResultSet(rs, null);
                 // The base-class helper returns its result as a general type, so it is cast back
                 // to PartnerGroupVO.
                 vo = (PartnerGroupVO) getAnyDescriptionVOs(vo, rs);
                return vo;
            } else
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

    /**
     * Reads the <code>PartnerGroup</code> native values of the <code>PartnerGroup</code> table fields.
     * With a language id it also reads the lexicon id and the description in that language.
     * 
     * @param rs the result set
     * @return <code>PartnerGroupVO</code> containing the mapped field values.
     * @throws SQLException
     */
    private PartnerGroupVO readPartnerGroupFromResultSet(ResultSet rs, String languageId) 
        throws SQLException
    {
        PartnerGroupVO vo = new PartnerGroupVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setPartnerGroupCode(rs.getString("partnerGroupCode"));
        // The statements bound to a language select the description in that language.
        if (languageId != null)
        {
            vo.setLexiconId(rs.getString("fkLexiconId"));
            vo.setDescription(rs.getString("description"), languageId);
        }

        return vo;
        
    }

    /**
     * Finds all <code>PartnerGroup</code>
     * 
     * @return <code>List</code> containing <code>PartnerGroup</code>
     * @throws SQLException
     */
    public List<PartnerGroupVO> findAll(String languageId) throws SQLException
    {
        Vector<PartnerGroupVO> vector = new Vector<PartnerGroupVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PARTNERGROUP_FETCH_ALL);
            // A null languageId is bound as-is, with no switch to a different statement as
            // findByPrimaryKey makes.
            ps.setString(1,languageId);
            rs = ps.executeQuery();
            while (rs.next())
            {
                PartnerGroupVO vo = this.readPartnerGroupFromResultSet(rs,languageId);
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
     * Create a new PartnerGroup. This will create a new VO which should be used
     * in case of success.
     *
     * @param vo the value object to be inserted in the database
     *
     * @return PartnerGroupVO
     *
     * @exception SQLException 
     */
    public PartnerGroupVO insert(PartnerGroupVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PARTNERGROUP_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Store the lexicon descriptions first
            vo = (PartnerGroupVO)super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

            // This runs after the description insert, so the base class sees the id as the caller
            // supplied it, possibly "".
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getPartnerGroupCode());
            // The lexicon id is read after insertLexiconDescriptions has returned, so it reflects
            // whatever that call set on the value object.
            ps.setString(5, vo.getLexiconId());

            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return vo;
    }

    /**
     * Update a PartnerGroup by id.
     *
     * @param vo The value object to be persisted into the database
     *
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public PartnerGroupVO update(PartnerGroupVO vo) 
        throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PARTNERGROUP_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Setup update parameters
            ps.setString(1, vo.getPartnerGroupCode());
            ps.setString(2, vo.getLexiconId());
            ps.setInt(3, vo.getObjVersion() + 1);
            ps.setTimestamp(4, newTimestamp);
            // As in delete, the row is matched by id and the version the caller read.
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            // Update partner group
            int updateCount = ps.executeUpdate();

            // Check that partner group has been updated
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);
            
            // Descriptions are updated only after the row update succeeds, and on the same
            // connection.
            vo = (PartnerGroupVO)super.updateLexiconDescriptions(vo,conn,vo.getObjVersion(),newTimestamp);
     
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
     * Delete a PartnerGroup. 
     *
     * @param vo PartnerGroupVO to be deleted
     *
     * @exception SQLException
     * @throws OptimisticLockingException
     */
    public void delete(PartnerGroupVO vo) throws SQLException, OptimisticLockingException    
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.PARTNERGROUP_DELETE);
            ps.setString(1, vo.getId());
            // The version is part of the match, so a stale version yields zero rows and throws.
            ps.setInt(2, vo.getObjVersion());

            // Delete partner group
            int updateCount = ps.executeUpdate();

            // Check that partner group has been deleted
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

            // Descriptions are deleted only after the row delete succeeds; if this call fails, the
            // row is already gone.
            super.deleteLexiconDescriptions(vo,conn);
            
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
     * Checks existence of a PartnerGroup entity by primary key.
     *
     * @param id primary key of the PartnerGroup to check for existence
     * @return true if the entity exists
     *
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
        PartnerGroupVO object = this.findByPrimaryKey(id); 
     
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
