/*
 * Maps server consistency rows to ServerConsistencyVO objects through JDBC. Besides single and
 * full reads, insert, full update and delete, it has narrow updates for the last login, for the
 * client log together with the force-synch flag, and for the server-client time difference. Each
 * call gets its own connection from getConnection, takes its SQL from the shared SQLStatements
 * instance and closes everything in a finally block. Rows are mapped by
 * readServerConsistencyFromResultSet. Any write that affects no row throws
 * OptimisticLockingException, and a successful write refreshes only vo's changed time. test()
 * drives the DAO through DAOFactory and prints what it gets.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledUpdateVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ServerConsistencyDAO 
{
	/**
	 * When true, getConnection requests a read-only connection; only the two-argument constructor
	 * sets it.
	 */
	boolean readOnly = false;
	protected SQLStatements sql;

	protected ServerConsistencyDAO(SQLStatements sql)
	{
		this.sql = sql;
	}

	protected ServerConsistencyDAO(SQLStatements sql, boolean readOnly)
	{
		this.sql = sql;
		this.readOnly = readOnly;
	}

	/**
	 * Returns the mapped row for id, or null when the query yields no row; only the first matching
	 * row is read.
	 */
	public ServerConsistencyVO findByPrimaryKey(String id) throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_SINGLE_FETCH);
			ps.setString( 1, id );
			rs = ps.executeQuery();
			if( ! rs.next() )
			{
				return null;
			}
			else
			{
				return( readServerConsistencyFromResultSet(rs));
			}
		}
		finally
		{
			if( rs != null ) { rs.close(); }
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * The installed publication and update receive only their foreign-key ids, set on the nested
	 * objects the VO returns, so their other fields stay as the VO supplies them. The difference
	 * column fills serverLocalTimeDiff, and SQL NULL reads as 0 or false for the int and boolean
	 * columns.
	 */
	private ServerConsistencyVO readServerConsistencyFromResultSet(ResultSet rs) throws SQLException
	{
		ServerConsistencyVO vo = new ServerConsistencyVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setLastClientLog( rs.getTimestamp("lastClientLog") );
		vo.getInstalledPublicationVO().setId(rs.getString("fkInstalledPublication"));
		vo.getInstalledUpdateVO().setId(rs.getString("fkInstalledUpdate"));
		vo.setLastLogin( rs.getTimestamp("lastLogin") );
		vo.setForceSynch(rs.getBoolean("forceSynch"));
		vo.setForceNewInstallation(rs.getBoolean("ForceNewInstallation"));
		vo.setServerLocalTimeDiff(rs.getInt("difference"));
		return vo;
	}

	/**
	 * Returns every row in query order; an empty table gives an empty list.
	 */
	public List<ServerConsistencyVO> findAll() throws SQLException
	{
		Vector<ServerConsistencyVO> vector = new Vector<ServerConsistencyVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_FETCH_ALL);
			rs = ps.executeQuery();
		
			while( rs.next() )
			{
				vector.add( readServerConsistencyFromResultSet(rs) );
			}
		}
		finally
		{
			if( rs != null ) { rs.close(); }
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
		// The VOs hold copied values, so returning them after the cursor has closed is enough.
		return( vector );
	}

	/**
	 * Fills in the id when it is empty, sets objVersion 0 and the changed time, and returns the
	 * same object. It binds eight parameters, so this method does not pass forceNewInstallation or
	 * the time difference.
	 */
	public ServerConsistencyVO insert(ServerConsistencyVO vo) throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_INSERT);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			// A null id throws NullPointerException here; a supplied non-empty id is kept.
			if( vo.getId().equals( "" ))
				vo.setId( org.safehaus.uuid.UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
			vo.setObjVersion( 0 );
			vo.setChanged( newTimestamp );
			ps.setString( 1, vo.getId() );
			ps.setInt( 2, vo.getObjVersion() );
			ps.setTimestamp( 3, newTimestamp );
			ps.setString( 4, vo.getInstalledPublicationVO().getId() );
			ps.setString( 5, vo.getInstalledUpdateVO().getId() );
			// A null date is bound as SQL NULL typed DATE; otherwise the java.util.Date becomes a
			// Timestamp with its milliseconds kept.
			if( vo.getLastClientLog() == null )
				ps.setNull( 6, java.sql.Types.DATE );
			else
				ps.setTimestamp( 6, new Timestamp( vo.getLastClientLog().getTime() ));
			if( vo.getLastLogin() == null )
				ps.setNull( 7, java.sql.Types.DATE );
			else
				ps.setTimestamp( 7, new Timestamp( vo.getLastLogin().getTime() ));
			ps.setBoolean( 8, vo.isForceSynch() );
			ps.executeUpdate();
			return( vo );
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * Binds the publication and update ids, both dates, objVersion at 5, the new timestamp,
	 * forceSynch and finally the id at 8. The order must match SERVERCONSISTENCY_UPDATE, and zero
	 * affected rows throws OptimisticLockingException.
	 */
	public ServerConsistencyVO update(ServerConsistencyVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_UPDATE);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			ps.setString( 1, vo.getInstalledPublicationVO().getId() );
			ps.setString( 2, vo.getInstalledUpdateVO().getId() );
			if( vo.getLastClientLog() == null )
				ps.setNull( 3, java.sql.Types.DATE );
			else
				ps.setTimestamp( 3, new Timestamp( vo.getLastClientLog().getTime() ));
			if( vo.getLastLogin() == null )
				ps.setNull( 4, java.sql.Types.DATE );
			else
				ps.setTimestamp( 4, new Timestamp( vo.getLastLogin().getTime() ));
			ps.setInt( 5, vo.getObjVersion() );
			ps.setTimestamp( 6, newTimestamp );
			ps.setBoolean( 7, vo.isForceSynch() );
			ps.setString( 8, vo.getId() );
			int updateCount = ps.executeUpdate();
			if( updateCount > 0 )
			{
				vo.setChanged( newTimestamp );
				return( vo );
			}
			else
			{
				throw( new OptimisticLockingException() );
			}
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * Writes only the last-login date for the row matching vo's id and objVersion; the other
	 * fields in vo are not sent.
	 */
	public ServerConsistencyVO updateLastLogin(ServerConsistencyVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_UPDATE_LAST_LOGIN);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			if( vo.getLastLogin() == null )
				ps.setNull( 1, java.sql.Types.DATE );
			else
				ps.setTimestamp( 1, new Timestamp( vo.getLastLogin().getTime() ));
			ps.setString( 2, vo.getId() );
			ps.setInt( 3, vo.getObjVersion() );
			int updateCount = ps.executeUpdate();
			if( updateCount > 0 )
			{
				vo.setChanged( newTimestamp );
				return( vo );
			}
			else
			{
				throw( new OptimisticLockingException() );
			}
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * Writes the last client log date and forceSynch in one statement, matched on id and
	 * objVersion.
	 */
	public ServerConsistencyVO updateClientLog(ServerConsistencyVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_UPDATE_CLIENT_LOG);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			if( vo.getLastClientLog() == null )
				ps.setNull( 1, java.sql.Types.DATE );
			else
				ps.setTimestamp( 1, new Timestamp( vo.getLastClientLog().getTime() ));
			ps.setBoolean( 2, vo.isForceSynch() );
			ps.setString( 3, vo.getId() );
			ps.setInt( 4, vo.getObjVersion() );
			int updateCount = ps.executeUpdate();
			if( updateCount > 0 )
			{
				vo.setChanged( newTimestamp );
				return( vo );
			}
			else
			{
				throw( new OptimisticLockingException() );
			}
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}
	
	/**
	 * Writes serverLocalTimeDiff for the row matching id and objVersion; on success only the
	 * changed time in vo is refreshed.
	 */
	public ServerConsistencyVO updateServerClientTimeDiff(ServerConsistencyVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_UPDATE_SERVERCLIENT_TIME_DIFF);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			if( vo.getServerLocalTimeDiff() == 0 )
				ps.setInt( 1, new Integer( 0 ));
			else
				ps.setInt( 1, new Integer( vo.getServerLocalTimeDiff() ));
			ps.setString( 2, vo.getId() );
			ps.setInt( 3, vo.getObjVersion() );
			int updateCount = ps.executeUpdate();
			if( updateCount > 0 )
			{
				vo.setChanged( newTimestamp );
				return( vo );
			}
			else
			{
				throw( new OptimisticLockingException() );
			}
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * Deletes by id and objVersion, and throws OptimisticLockingException when nothing matched.
	 */
	public void delete(ServerConsistencyVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONSISTENCY_DELETE);
			ps.setString( 1, vo.getId() );
			ps.setInt( 2, vo.getObjVersion() );
			int updateCount = ps.executeUpdate();
			if( updateCount <= 0 )
			{
				throw( new com.melbevan.vcc.vida.data.exception.OptimisticLockingException() );
			}
		}
		finally
		{
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
	}

	/**
	 * Runs and maps the full single-row fetch just to test for null.
	 */
	public boolean checkExistence(String id) throws SQLException
	{
		ServerConsistencyVO object = findByPrimaryKey(id);
		if( object == null )
		{
			return( false );
		}
		return( true );
	}
	
	/**
	 * Works against the live database: it prints all rows, fetches one again by id, inserts a VO
	 * whose publication holds one installed language, and then updates a row with a new installed
	 * update and forceSynch false. Lock and SQL failures are printed, not rethrown.
	 */
	public static void test()
	{
		try {
			String id = null;
			ServerConsistencyVO vo = null;
			com.melbevan.vcc.vida.data.jdbc.access.dao.ServerConsistencyDAO dao = com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory.singleton().getServerConsistencyDAO();
			System.out.println( "\n\nServerConsistencyTest: findAll: " );
			Iterator iter = dao.findAll().iterator();
			// When the loop ends, id holds the id of the last row listed, and the findByPrimaryKey
			// below uses it.
			while( iter.hasNext() )
			{
				vo = (com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO) iter.next();
				id = vo.getId();
				System.out.println( vo.toString() );
			}
			System.out.println( "\n\nServerConsistencyTest: findByPrimaryKey: " );
			vo = dao.findByPrimaryKey(id);
			System.out.println( vo.toString() );
			System.out.println( "\n\nServerConsistencyTest: insert: " );
			vo = new ServerConsistencyVO();
			vo.setLastClientLog( new java.util.Date() );
			InstalledLanguageVO installedLangVO = new InstalledLanguageVO();
			installedLangVO.setId( "45BA95C6-F3C0-4BB3-918F-2E447A74EAA2" );
			installedLangVO.setDescription( "Installed lang desc" );
			LanguageVO langVO = new LanguageVO();
			langVO.setId( "034422AC-E201-4075-8367-11DE67B2B1F1" );
			langVO.setDescription( "swahili" );
			langVO.setCid( new Integer( 99 ));
			langVO.setLanguageCode( "sw-sw" );
			installedLangVO.setLanguage( langVO );
			InstalledPublicationVO installedPubVO = new InstalledPublicationVO();
			installedPubVO.setId( "45BA95C6-F3C0-4BB3-918F-2E447A74EAA2" );
			installedPubVO.setDescription( "InstalledPub desc" );
			installedPubVO.setPublicationTitle( "Pub Title" );
			List<InstalledLanguageVO> langList = new ArrayList();
			langList.add( installedLangVO );
			installedPubVO.setInstalledLanguages( langList );
			vo.setInstalledPublication( installedPubVO );
			vo.setLastLogin( new java.util.Date() );
			vo.setForceSynch( true );
			// insert sets the id when empty, version 0 and the changed time on this object, which
			// is then printed.
			vo = dao.insert(vo);
			System.out.println( vo.toString() );
			System.out.println( "\n\nServerConsistencyTest: update: " );
			// Takes whichever row the fetch-all query returns first, which need not be the row
			// just inserted.
			vo = dao.findAll().get(0);
			vo.setInstalledUpdateVO( new InstalledUpdateVO( "45BA95C6-F3C0-4BB3-918F-2E447A74EAA2", installedPubVO, "Update title", new java.util.Date() ));
			vo.setForceSynch( false );
			vo = dao.update(vo);
			System.out.println( vo.toString() );
		}
		catch (OptimisticLockingException ole) {ole.printStackTrace();} 
		catch (SQLException sqle) {sqle.printStackTrace();}
	}

	/**
	 * Picks the read-only or read-write connection from Database by the readOnly flag, passing
	 * this class; callers close it in their finally blocks.
	 */
	private Connection getConnection() throws SQLException
	{
		if(readOnly)
			return com.melbevan.vcc.vida.data.jdbc.Database.getReadOnlyConnection(this.getClass());
		else
			return com.melbevan.vcc.vida.data.jdbc.Database.getReadWriteConnection(this.getClass());
	}
}
