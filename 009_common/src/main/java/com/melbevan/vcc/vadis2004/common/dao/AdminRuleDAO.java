package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.AdminRuleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Provides data access to the AdminRule-table.<br>
 * Handles all loading/storing of AdminRule-objects.
 * 
 */
public class AdminRuleDAO extends AbstractLexiconDescriptionDAO {

	/**
	 * Selects DatabaseReadOnly for read paths only; insert, update and delete always use Database.
	 */
	boolean readOnly = false;

	/**
	 * Creates a DAO for the AdminRule table.
	 * 
	 * @param sql
	 * Prepared Statement for AdminRule table.
	 */
	protected AdminRuleDAO(SQLStatements sql) {
		super(sql, "AdminRule");
	}

	/**
	 * Creates a DAO for the AdminRule table.
	 * 
	 * @param sql
	 * Prepared Statement for AdminRule table.
	 */
	protected AdminRuleDAO(SQLStatements sql, boolean readOnlyNew) {
		// Calls super directly rather than this(sql), with the same effect.
		super(sql, "AdminRule");
		this.readOnly = readOnlyNew;
	}
	
	public boolean checkExistence(String id) throws SQLException {
		AdminRuleVO object = findByPrimaryKey(id);
		if (object == null)
			return false;
		else
			return true;
	}
	
	public void delete( AdminRuleVO vo ) 
		throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.ADMINRULE_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows deleted means a stale version or missing id; descriptions are then left
			// untouched.
			if (updateCount <= 0)
				throw new OptimisticLockingException();
			// Descriptions are deleted only after the row delete succeeded, on the same
			// connection.
			super.deleteLexiconDescriptions( vo, conn );
		} finally {
			if ( ps != null )
				ps.close();
			if ( conn != null )
				conn.close();
		}
	}
	
	/**
	 * Finds and retrieves all AdminRule objects stored.
	 * 
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent).
	 * @return List of AdminRuleVO Value Objects, empty list if no rules are found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public List findAll( String languageId ) throws SQLException {
		
		Vector vector = new Vector();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.ADMINRULE_FETCH_ALL);
			ps.setString(1, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add( readAdminRuleFromResultSet( rs, languageId ) );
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
	 * Finds AdminRuleVO for a given id, with the descriptions of all languages.
	 * 
	 * @param id
	 * rule identifier for the object to be retrieved.
	 * @return AdminRuleVO, null if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public AdminRuleVO findByPrimaryKey( String id ) throws SQLException {
		return findByPrimaryKey(id, null);
	}

	/**
	 * Finds AdminRuleVO for a given id and languageid.
	 * 
	 * @param id
	 * Value of the id field for the object to be retrieved.
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent) If languageId is null then
	 * it will return all languages as VOs.
	 * @return AdminRuleVO, null if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public AdminRuleVO findByPrimaryKey( String id, String languageId ) throws SQLException {
		
    		Connection conn = null;
    		PreparedStatement ps = null;
    		ResultSet rs = null;

    		try {
    		conn = getConnection();
		    	if ( languageId == null ) {
			    ps = conn.prepareStatement(sql.ADMINRULE_SINGLE_FETCH);
    			    ps.setString(1, id);
		    	} else {
			       	ps = conn.prepareStatement(sql.ADMINRULE_SINGLE_FETCH_BY_LANGAUGE);
		    		ps.setString(1, id);
		    		ps.setString(2, languageId);
	    		}
	    		rs = ps.executeQuery();
	   		// Only the first row is read into the object; the all-languages step reads
	   		// descriptions from the same result set.
	   		if (rs.next()) {
	                AdminRuleVO object = readAdminRuleFromResultSet( rs, languageId );
                    
                    // With a null language all language descriptions are added from the same
                    // result set.
                    if ( languageId == null )
                        object = (AdminRuleVO)getAnyDescriptionVOs( object, rs );
			        return object;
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
	
	/**
	 * Chooses the read-only or read-write pool from the flag fixed at construction.
	 */
	private Connection getConnection() throws SQLException {
		Connection conn = null;
		if (!readOnly) {
			conn = Database.getConnection( this.getClass() );
		} else {
			conn = DatabaseReadOnly.getConnection( this.getClass() );
		}
		return conn;
	}

	/**
	 * Creates a new AdminRule record in the data store. The value object will be
	 * updated with the new identifier (id and objVersion).
	 * 
	 * @param vo
	 * AdminRuleVO to be saved in the Data Store.
	 * @return
	 * Identity-updated AdminRuleVO.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public AdminRuleVO insert( AdminRuleVO vo ) throws SQLException {
		
		Connection conn = null;
		PreparedStatement ps = null;
		
		try {
			conn = Database.getConnection( this.getClass() );
			ps = conn.prepareStatement(sql.ADMINRULE_INSERT);
			
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Descriptions are inserted before the id check, seeing the id and objVersion as
			// passed in.
			vo = (AdminRuleVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			
			// Only an empty id is replaced by a time-based UUID; a null id throws
			// NullPointerException.
			if ( vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			// New records always start at version 0.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			
			// Instantiate the insert statement
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getRuleCode());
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
	
	/**
	 * Creates a AdminRule value object from a ResultSet.
	 */
	private AdminRuleVO readAdminRuleFromResultSet( ResultSet rs, String languageId ) throws SQLException {
		AdminRuleVO vo = new AdminRuleVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setRuleCode(rs.getString("ruleCode"));
		vo.setLexiconId(rs.getString("fkLexiconId"));

		vo.setDescription(rs.getString("description"), languageId);
		return vo;
	}

	/**
	 * Updates an existing AdminRule in the data store.
	 * 
	 * @param vo
	 * AdminRuleVO to be saved to the Data Store.
	 * @return
	 * AdminRuleVO with updated timestamp and version.
	 * @throws SQLException
	 * Any SQL related exception.
	 * @throws OptimisticLockingException
	 * If specified objVersion is not the latest.
	 */
	public AdminRuleVO update( AdminRuleVO vo ) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		
		try {
			conn = Database.getConnection( this.getClass() );
			ps = conn.prepareStatement(sql.ADMINRULE_UPDATE);
	
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
	
			ps.setString(1, vo.getRuleCode());
			ps.setString(2, vo.getLexiconId());
			// Parameter 3 is the new version and parameter 6 the expected current one; for
			// objVersion 2 the row becomes 3 only if it still holds 2.
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows updated means the id is gone or the objVersion is stale.
			if (updateCount <= 0)
				throw new OptimisticLockingException();
			// Incremented only after the row update succeeded, so a failed call leaves the
			// caller's objVersion unchanged.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);
			
			// Descriptions are updated with the new version and the row's timestamp on the same
			// connection.
			vo = (AdminRuleVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			
			return vo;
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}
	
}
