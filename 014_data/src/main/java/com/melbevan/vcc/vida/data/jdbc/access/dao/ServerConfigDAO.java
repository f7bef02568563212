/*
 * Maps server configuration rows to ServerConfigVO objects through JDBC, with single-row and
 * full-table reads plus insert, update and delete. Each public method gets its own connection from
 * getConnection and runs one statement taken from the shared SQLStatements instance. It then
 * closes the result set, statement and connection in a finally block, so this class never joins
 * two calls into one transaction. All reads go through readServerConfigFromResultSet, while writes
 * bind parameters by position and so depend on the placeholder order of the matching SQL text.
 * Update and delete send the caller's objVersion and throw OptimisticLockingException when no row
 * is affected.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class ServerConfigDAO 
{
	/**
	 * When true, getConnection asks Database for a read-only connection; only the two-argument
	 * constructor sets it.
	 */
	boolean readOnly = false;
	/**
	 * Supplies the SQL text for every operation; the parameter indexes used below must agree with
	 * these statements.
	 */
	protected SQLStatements sql;

	protected ServerConfigDAO(SQLStatements sql)
	{
		this.sql = sql;
	}

	protected ServerConfigDAO(SQLStatements sql, boolean readOnly)
	{
		this.sql = sql;
		this.readOnly = readOnly;
	}

	/**
	 * Returns the mapped row for id, or null when the query yields no row; if several rows match,
	 * only the first is read.
	 */
	public ServerConfigVO findByPrimaryKey(String id) throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONFIG_SINGLE_FETCH);
			ps.setString( 1, id );
			rs = ps.executeQuery();
			if( ! rs.next() )
			{
				return null;
			}
			else
			{
				return( readServerConfigFromResultSet(rs));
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
	 * Copies the current row into a new VO by column label; the cursor must already be on a row,
	 * and getInt gives 0 for a SQL NULL number.
	 */
	private ServerConfigVO readServerConfigFromResultSet(ResultSet rs) throws SQLException
	{
		ServerConfigVO vo = new ServerConfigVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setPublishAreaURL(rs.getString("publishAreaUrl"));
		vo.setProxyServletUrl(rs.getString("proxyServletURL"));
		vo.setAdministrationUrl(rs.getString("administrationURL"));
		vo.setInboxPath(rs.getString("inboxPath"));
		vo.setIntegrationUrl(rs.getString("integrationURL"));
		vo.setIntegrationUserId(rs.getString("integrationUserId"));
		vo.setIntegrationPassword(rs.getString("integrationPassword"));
		vo.setDmsTimeout(rs.getInt("dmsTimeout"));
		vo.setMaxRecentVIN(rs.getInt("maxRecentVIN"));
		vo.setSessionTimeOut(rs.getInt("sessionTimeOut"));
		vo.setDealerLogotypeFileLocation(rs.getString("dealerLogotypeFileLocation"));
		vo.setComPort(rs.getString("comPort"));
		vo.setDasigServiceName(rs.getString("dasigServiceName"));
		vo.setQW90ServiceName(rs.getString("qw90ServiceName"));
		vo.setPieServiceName(rs.getString("pieServiceName"));
		vo.setMailTransmitterServiceName(rs.getString("mailTransmitterServiceName"));
		vo.setSpScriptServiceName(rs.getString("spScriptServiceName"));
		vo.setSWODLServiceName(rs.getString("sWODLServiceName"));
		vo.setSystemPollerServiceName(rs.getString("systemPollerServiceName"));
		vo.setTIEServiceName(rs.getString("tieServiceName"));
		vo.setClientInfoServiceName(rs.getString("clientInfoServiceName"));
		vo.setDroServiceName(rs.getString("droServiceName"));
		vo.setBaseDataUrl(rs.getString("baseDataURL"));
		return vo;
	}

	/**
	 * Collects every row in the order the query returns them; an empty table gives an empty list,
	 * never null.
	 */
	public List<ServerConfigVO> findAll() throws SQLException
	{
		Vector<ServerConfigVO> vector = new Vector<ServerConfigVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONFIG_FETCH_ALL);
			rs = ps.executeQuery();
		
			while( rs.next() )
			{
				vector.add( readServerConfigFromResultSet(rs) );
			}
		}
		finally
		{
			if( rs != null ) { rs.close(); }
			if( ps != null ) { ps.close(); }
			if (conn != null ) { conn.close(); } 
		}
		// The VOs hold copied values, so returning them after the finally block has closed the
		// cursor loses nothing.
		return( vector );
	}

	/**
	 * Stores vo as a new row and returns the same object, now carrying its id, objVersion 0 and
	 * the changed time that was written.
	 */
	public ServerConfigVO insert(ServerConfigVO vo) throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONFIG_INSERT);
			// One timestamp serves both the VO and parameter 3, so the returned object and the
			// stored row show the same changed time.
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			// An empty id is replaced by a time-based UUID string and a supplied id is kept; a
			// null id throws NullPointerException before the insert runs.
			if( vo.getId().equals( "" ))
				vo.setId( org.safehaus.uuid.UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
			vo.setObjVersion( 0 );
			vo.setChanged( newTimestamp );
			ps.setString( 1, vo.getId() );
			ps.setInt( 2, vo.getObjVersion() );
			ps.setTimestamp( 3, newTimestamp );
			// Positions follow SERVERCONFIG_INSERT, not the read order, so the publish area URL
			// comes at 23, after the service names.
			ps.setString( 4, vo.getProxyServletUrl() );
			ps.setString( 5, vo.getAdministrationUrl() );
			ps.setString( 6, vo.getInboxPath() );
			ps.setString( 7, vo.getIntegrationUrl() );
			ps.setString( 8, vo.getIntegrationUserId() );
			ps.setString( 9, vo.getIntegrationPassword() );
			ps.setInt( 10, vo.getDmsTimeout() );
			ps.setInt( 11, vo.getMaxRecentVIN() );
			ps.setInt( 12, vo.getSessionTimeOut() );
			ps.setString( 13, vo.getDealerLogotypeFileLocation() );
			ps.setString( 14, vo.getComPort() );
			ps.setString( 15, vo.getQW90ServiceName() );
			ps.setString( 16, vo.getPieServiceName() );
			ps.setString( 17, vo.getDasigServiceName() );
			ps.setString( 18, vo.getMailTransmitterServiceName() );
			ps.setString( 19, vo.getSpScriptServiceName() );
			ps.setString( 20, vo.getSWODLServiceName() );
			ps.setString( 21, vo.getSystemPollerServiceName() );
			ps.setString( 22, vo.getTIEServiceName() );
			ps.setString( 23, vo.getPublishAreaURL() );
			ps.setString( 24, vo.getClientInfoServiceName() );
			ps.setString( 25, vo.getDroServiceName() );
			ps.setString( 26, vo.getBaseDataUrl() );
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
	 * Writes vo's fields back and, when at least one row changed, stamps vo with the new changed
	 * time; the objVersion held in vo is not altered here.
	 */
	public ServerConfigVO update(ServerConfigVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONFIG_UPDATE);
			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
			ps.setString( 1, vo.getProxyServletUrl() );
			ps.setString( 2, vo.getAdministrationUrl() );
			ps.setString( 3, vo.getInboxPath() );
			ps.setString( 4, vo.getIntegrationUrl() );
			ps.setString( 5, vo.getIntegrationUserId() );
			ps.setString( 6, vo.getIntegrationPassword() );
			ps.setInt( 7, vo.getDmsTimeout() );
			ps.setInt( 8, vo.getMaxRecentVIN() );
			ps.setInt( 9, vo.getSessionTimeOut() );
			ps.setString( 10, vo.getDealerLogotypeFileLocation() );
			ps.setString( 11, vo.getComPort() );
			ps.setString( 12, vo.getQW90ServiceName() );
			ps.setString( 13, vo.getPieServiceName() );
			ps.setString( 14, vo.getDasigServiceName() );
			ps.setString( 15, vo.getMailTransmitterServiceName() );
			ps.setString( 16, vo.getSpScriptServiceName() );
			ps.setString( 17, vo.getSWODLServiceName() );
			ps.setString( 18, vo.getSystemPollerServiceName() );
			ps.setString( 19, vo.getTIEServiceName() );
			ps.setString( 20, vo.getClientInfoServiceName() );
			ps.setString( 21, vo.getDroServiceName() );
			ps.setString( 22, vo.getBaseDataUrl() );
			// The same objVersion is bound at 23 and again at 27, with the id at 26; any change to
			// the placeholders of SERVERCONFIG_UPDATE must be mirrored here.
			ps.setInt( 23, vo.getObjVersion() );
			ps.setTimestamp( 24, newTimestamp );
			ps.setString( 25, vo.getPublishAreaURL() );
			ps.setString( 26, vo.getId() );
			ps.setInt( 27, vo.getObjVersion() );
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
	 * Deletes by id and objVersion; when no row matched those two values,
	 * OptimisticLockingException is thrown.
	 */
	public void delete(ServerConfigVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = getConnection();
			ps = conn.prepareStatement(sql.SERVERCONFIG_DELETE);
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
	 * Answers by running and mapping the full single-row fetch, so it costs as much as
	 * findByPrimaryKey.
	 */
	public boolean checkExistence(String id) throws SQLException
	{
		ServerConfigVO object = findByPrimaryKey(id);
		if( object == null )
		{
			return( false );
		}
		return( true );
	}

	/**
	 * Chooses a read-only or read-write connection from Database by the readOnly flag, passing
	 * this class; the caller closes what it gets.
	 */
	private Connection getConnection() throws SQLException
	{
		if(readOnly)
			return com.melbevan.vcc.vida.data.jdbc.Database.getReadOnlyConnection(this.getClass());
		else
			return com.melbevan.vcc.vida.data.jdbc.Database.getReadWriteConnection(this.getClass());
	}
}
