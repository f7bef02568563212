package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Table Configuration<br>
 * Table name ASConfig<br>
 * Defines the AS Configuration table.
 * 
 */
public class ASConfigDAO extends AbstractLexiconDescriptionDAO {

	/**
	 * When true, the read paths (findAll, finders, checkExistence) take connections from
	 * DatabaseReadOnly; insert, update and delete always use Database regardless of this flag.
	 */
	private boolean readOnly = false;

	/**
	 * Creates a DAO for the ASConfig table.
	 * 
	 * @param sql
	 * Prepared Statement for ASConfig table.
	 */
	protected ASConfigDAO(SQLStatements sql) {
		super(sql, "ASConfig");
	}

	protected ASConfigDAO(SQLStatements sql, boolean readOnlyNew) {
		this(sql);
		this.readOnly = readOnlyNew;
	}
	
	/**
	 * Uses the all-languages lookup, so it opens its own connection and honours the read-only
	 * setting.
	 */
	public boolean checkExistence(String id) throws SQLException {
		ASConfigVO object = findByPrimaryKey(id);
		if (object == null)
			return false;
		else
			return true;
	}
	
	public void delete( ASConfigVO vo ) 
		throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.ASCONFIG_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows deleted means the id is gone or the objVersion is stale; the lexicon
			// descriptions are then left untouched.
			if (updateCount <= 0)
				throw new OptimisticLockingException();
			// Descriptions are removed only after the row delete succeeded, using the same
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
	 * Finds and retrieves all AS Config objects stored.
	 * 
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent)
	 * @return List of ASConfigVO Value Objects, empty list if no object is found.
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
			ps = conn.prepareStatement(sql.ASCONFIG_FETCH_ALL);
			ps.setString(1, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add( readASConfigFromResultSet( rs, languageId ) );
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
	 * Finds and retrieves a list of AS Config objects by subscription-package.
	 * Opens and closes its own connection.
	 * 
	 * @param subscriptionPackageVo
	 * Value of the fkSubscriptionPackageID field for the object to be retrieved.
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent)
	 * @return List of ASConfigVO Value Objects, empty list if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public List findAllBySubscriptionPackage( SubscriptionPackageVO subscriptionPackageVo, String languageId ) throws SQLException 
	{	
		Connection conn = null;
		
		try {
			conn = getConnection();
			// The connection opened here is closed here; the overload below never closes the
			// connection it is given.
			return findAllBySubscriptionPackage( subscriptionPackageVo, conn, languageId );
		} finally {
			if ( conn != null )
				conn.close();
		}
	}

	/**
	 * Finds and retrieves a list of AS Config objects by subscription-package.
	 * Is based on a passed in connection. 
	 * 
	 * @param subscriptionPackageVo
	 * Value of the fkSubscriptionPackageID field for the object to be retrieved.
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent)
	 * @return List of ASConfigVO Value Objects, empty list if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public List findAllBySubscriptionPackage( SubscriptionPackageVO subscriptionPackageVo, Connection conn, String languageId ) 
		throws SQLException {
		
		Vector vector = new Vector();
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			ps = conn.prepareStatement(sql.ASCONFIG_FETCH_ALL_BY_SUBSCRIPTIONPACKAGE);
			// A null subscriptionPackageVo throws NullPointerException before any query runs.
			ps.setString(1, subscriptionPackageVo.getId());
			ps.setString(2, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add( readASConfigFromResultSet( rs, languageId ) );
			}
			return vector;
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
		}
	}

	
	/**
	 * Finds the AS Config for a specific ASConfigType Code.
	 * Only the first matching row is returned.
	 * 
	 * @param asConfigType
	 * ASConfig Type Code.
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent).
	 * @return ASConfigVO for the ASConfigType, null if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */

	public ASConfigVO findByASConfigType( String asConfigType, String languageId ) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.ASCONFIG_SINGLE_FETCH_BY_ASCONFIGTYPE);
			ps.setString(1, asConfigType);
			ps.setString(2, languageId);
			rs = ps.executeQuery();
			// Only the first row is used; further matches for the type are ignored.
			if (rs.next()) {
				return readASConfigFromResultSet( rs, languageId );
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
	 * Finds ASConfig for a given id, with the descriptions of all languages.
	 * 
	 * @param id
	 * Value of the id field for the object to be retrieved.
	 * @return AS Config ASConfigVO, null if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public ASConfigVO findByPrimaryKey( String id ) throws SQLException {
		// Null language selects the all-languages query, so the returned object carries every
		// description.
		return findByPrimaryKey(id, null);
	}

	/**
	 * Finds an ASConfig for a given id and languageid.
	 * 
	 * @param id
	 * Value of the id field for the object to be retrieved.
	 * @param languageId
	 * Locale identifier selecting the set of selected character strings
	 * out of the Lexicon (language dependent) If languageId is null then
	 * it will return all languages as VOs.
	 * @return ASConfigVO, null if no object is found.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public ASConfigVO findByPrimaryKey( String id, String languageId ) throws SQLException {
		
    		Connection conn = null;
    		PreparedStatement ps = null;
    		ResultSet rs = null;

    		try {
	    		conn = getConnection();
            
		    	if ( languageId == null ) {
    			    ps = conn.prepareStatement(sql.ASCONFIG_SINGLE_FETCH);
    			    ps.setString(1, id);
		    	} else {
	   			    ps = conn.prepareStatement(sql.ASCONFIG_SINGLE_FETCH_BY_LANGAUGE);
    			    ps.setString(1, id);
		    		ps.setString(2, languageId);
	    		}
	    		rs = ps.executeQuery();
	   			if (rs.next()) {
	                ASConfigVO object = readASConfigFromResultSet( rs, languageId );
                    
                    // With a null language the single-language description read above is followed
                    // by descriptions of all languages taken from the same result set.
                    if ( languageId == null )
                        object = (ASConfigVO)getAnyDescriptionVOs( object, rs );
	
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
	 * Chooses the read-only or read-write pool from the readOnly flag fixed at construction.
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
	 * Creates a new AS config record in the data store. The value object will be
	 * updated with the new identifier (id and objVersion)
	 * 
	 * @param vo
	 * ASConfigVO to be saved to the Data Store.
	 * @return
	 * ASConfigVO updated with generated keys and timestamp.
	 * @throws SQLException
	 * Any SQL related exception.
	 */
	public ASConfigVO insert( ASConfigVO vo ) throws SQLException {
		
		Connection conn = null;
		PreparedStatement ps = null;
		
		try {
			conn = Database.getConnection( this.getClass() );
			ps = conn.prepareStatement(sql.ASCONFIG_INSERT);
			
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Descriptions are inserted before the id check, so they see the vo's id and
			// objVersion as passed in, not the generated UUID or the reset version 0.
			vo = (ASConfigVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			
			// An empty id gets a time-based UUID; any other id is kept as given. A null id throws
			// NullPointerException here.
			if ( vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			// A new record always starts at version 0, whatever objVersion the caller set.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			
			// Instantiate the insert statement
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getAsConfigType());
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
	 * Creates a AS config value object from a ResultSet.
	 */
	private ASConfigVO readASConfigFromResultSet( ResultSet rs, String languageId ) throws SQLException {

		ASConfigVO vo = new ASConfigVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setAsConfigType(rs.getString("asConfigType"));
		vo.setLexiconId(rs.getString("fkLexiconId"));

		// The description is stored under languageId, which is null for the all-languages lookup.
		vo.setDescription(rs.getString("description"), languageId);
		return vo;
	}

	/**
	 * Updates an existing AS config in the data store.
	 * 
	 * @param vo
	 * ASConfigVO to be saved to the Data Store.
	 * @return
	 * ASConfigVO with updated timestamp and version.
	 * @throws SQLException
	 * Any SQL related exception.
	 * @throws OptimisticLockingException
	 * If specified objVersion is not the latest.
	 */
	public ASConfigVO update( ASConfigVO vo ) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		
		try {
			conn = Database.getConnection( this.getClass() );
			ps = conn.prepareStatement(sql.ASCONFIG_UPDATE);
	
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
	
			ps.setString(1, vo.getAsConfigType());
			ps.setString(2, vo.getLexiconId());
			// Parameter 3 is the new version and parameter 6 the expected current one; for
			// objVersion 4 the row is written as 5 only if it still holds 4.
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows updated means the id is gone or its objVersion moved on since the caller
			// read it.
			if (updateCount <= 0)
				throw new OptimisticLockingException();
			// The in-memory version is bumped only after the row update succeeded, so a failed
			// call leaves the caller's objVersion unchanged and a retry sends the same version as
			// before.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);
			
			// Lexicon descriptions are written with the already incremented version and the same
			// timestamp as the row, on the same connection.
			vo = (ASConfigVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			
			return vo;
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

    
}
