/*
 * Reads, inserts, updates and deletes countries together with their lexicon descriptions, using
 * the shared helpers with source name "Country". Every public method opens one connection through
 * getConnection, which follows the readOnly flag. That connection is passed to the helpers, so
 * country and lexicon statements run on it together before it is closed in finally. update and
 * delete match on id and objVersion and throw OptimisticLockingException when no row is affected.
 * insert writes the lexicon rows before the country row, and delete removes the country row before
 * its lexicon rows.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

public class CountryDAO extends AbstractLexiconDescriptionDAO {
	
	/**
	 * Defaults to false, unlike AdminRuleDAO, so the one-argument constructor yields read-write
	 * connections.
	 */
	boolean readOnly = false;
	
	protected CountryDAO(SQLStatements sql) {
		super(sql, "Country");
	}
	
	protected CountryDAO(SQLStatements sql, boolean readOnlyNew) {
		this(sql);
		readOnly = readOnlyNew;
	}
                                                         
	/**
	 * A null languageId uses the single-parameter query and then gathers the matching row and
	 * every following row as descriptions; otherwise id and language are bound in that order.
	 * Returns null when no row matches.
	 */
	public CountryVO findByPrimaryKey(String id, String languageId)
    	throws SQLException
    {
		Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        CountryVO vo = null;

        try
        {
			conn = getConnection();
            if (languageId == null)
            {
                ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH);
                ps.setString(1, id);
            }
            else
            {
                ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH_BY_LANGAUGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }            
            rs = ps.executeQuery();
            if (rs.next())
            {
                vo = readCountryFromResultSet(rs, languageId);
                if (languageId == null)
                	vo = (CountryVO)super.getAnyDescriptionVOs(vo, rs);
            }
            
            if (vo==null)
                return null;
            else
                return vo;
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


	public CountryVO findByPrimaryKey(String id) throws SQLException
	{
		return findByPrimaryKey(id, null);
	}
	
	/**
	 * These column names must exist in every query this method reads; the distremail column fills
	 * the distributor email.
	 */
	private CountryVO readCountryFromResultSet(ResultSet rs, String languageId)
    	throws SQLException
    {
        CountryVO vo = new CountryVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setCountryCode(rs.getString("countrycode"));
        vo.setDistributorEmail(rs.getString("distremail"));
        vo.setLexiconId(rs.getString("fkLexiconId"));
        vo.setDescription(rs.getString("description"), languageId);
    	return vo;
    }

    /** Handles both single language and all languages
     * 
     * @param languageId - language id of the countries to return
     * @return List of CountryVO
     * @throws SQLException
     */
    public List<CountryVO> findAll(String languageId) throws SQLException
    {
    	Vector<CountryVO> vector = new Vector<CountryVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try
        {
        	conn = getConnection();
            ps = conn.prepareStatement(sql.COUNTRY_FETCH_ALL);
            // languageId is bound as given, even when null, and each row is read with that
            // language, so no per-country description lists are gathered here.
            ps.setString(1, languageId);
            rs = ps.executeQuery();
            while (rs.next())
            {
            	CountryVO vo = readCountryFromResultSet(rs, languageId); 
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
     * Both parameters are bound even when languageId is null; in that case the matching row and
     * all rows after it are also gathered as descriptions.
     */
    public CountryVO findByCountryCodeLanguage(String countryCode, String languageId)
	throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
		conn = getConnection();
		ps = conn.prepareStatement(sql.COUNTRY_SINGLE_FETCH_BY_COUNTRYCODE_LANGUAGE);
		ps.setString(1, countryCode);
		ps.setString(2, languageId);
		rs = ps.executeQuery();
		if (rs.next())
		{
			CountryVO vo = readCountryFromResultSet(rs, languageId);
			if(languageId == null) {
                           vo = (CountryVO)super.getAnyDescriptionVOs(vo, rs);
                        }
			return vo;
		}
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
     * The lexicon id and descriptions are inserted first so that the lexicon id bound as parameter
     * 6 already exists. They are stamped with the incoming objVersion, while the country row
     * always gets version 0 and the same timestamp. An empty id is replaced by a time-based UUID.
     * All statements share one connection and nothing here commits or rolls back, so whether they
     * form one transaction depends on that connection's settings.
     */
    public CountryVO insert(CountryVO vo) throws SQLException
    {
    	Connection conn = null;
    	PreparedStatement ps = null;
    	
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.COUNTRY_INSERT);
			
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			vo = (CountryVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			if (vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            
            // A new row starts at version 0 whatever version the caller supplied, and the VO is
            // set to match what is written.
            vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getCountryCode());
			ps.setString(5, vo.getDistributorEmail());
            ps.setString(6, vo.getLexiconId());
			ps.executeUpdate();
			
			return vo;
		}
		finally
		{
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}
    /**
     * Writes the new version (old plus one) and the new timestamp, while parameters 6 and 7 match
     * on id and the caller's old version. Example: a VO read at version 3 writes version 4 only if
     * the row still holds 3. Otherwise no row changes, and OptimisticLockingException is thrown
     * before any lexicon rows are touched. On success the VO moves to version 4, and its
     * descriptions are deleted and reinserted with version 4.
     */
    public CountryVO update(CountryVO vo) throws SQLException,
	OptimisticLockingException
	{
	Connection conn = null;
	PreparedStatement ps = null;
	
	try
	{
	conn = getConnection();
	ps = conn.prepareStatement(sql.COUNTRY_UPDATE);
	
	Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
	
	ps.setString(1, vo.getCountryCode());
	ps.setString(2, vo.getDistributorEmail());
	ps.setString(3, vo.getLexiconId());
	ps.setInt(4, vo.getObjVersion() + 1);
	ps.setTimestamp(5, newTimestamp);
	ps.setString(6, vo.getId());
	ps.setInt(7, vo.getObjVersion());
	
	int updateCount = ps.executeUpdate();
	if (updateCount <= 0)
	throw new OptimisticLockingException();
	
	//	Update changed Country entry
	vo.setObjVersion(vo.getObjVersion() + 1);
	vo.setChanged(newTimestamp);
	// Needs a non-empty lexicon id; otherwise updateLexiconDescriptions throws SQLException after
	// the country row has already been updated on this connection.
	vo = (CountryVO) super.updateLexiconDescriptions(vo, conn,
			vo.getObjVersion(), newTimestamp);
	
	return vo;
	}
	finally
	{
	if (ps != null)
	ps.close();
	if (conn != null)
	conn.close();
	}
	}
    
    /**
     * Matches on id and objVersion, so a stale VO throws OptimisticLockingException before any
     * lexicon rows are removed.
     */
    public void delete(CountryVO vo) throws SQLException, OptimisticLockingException
    {
    	Connection conn = null;
		PreparedStatement ps = null;
		
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.COUNTRY_DELETE);
			
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0)
				throw new OptimisticLockingException();
			
			//	Delete the Country's lexicon descriptions
			super.deleteLexiconDescriptions(vo, conn);
		}
		finally
		{
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
    }
    
    /**
     * Uses the all-languages lookup, so every description row is read just to test for existence.
     */
    public boolean checkExistence(String id) throws SQLException {
        CountryVO object = findByPrimaryKey(id);
        if (object==null)
            return false;
        return true;
    }
    
    /**
     * readOnly chooses between Database's read-only and read-write connections for every method,
     * writes included.
     */
    private Connection getConnection() throws SQLException{
    	if(readOnly)
    		return Database.getReadOnlyConnection(this.getClass());
    	else
			return Database.getReadWriteConnection(this.getClass());
    }

}
