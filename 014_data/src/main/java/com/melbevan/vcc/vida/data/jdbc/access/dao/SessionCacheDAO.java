package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The counterpart of vadis2004.common.dao.SessionCacheDAO on this data layer's statements, Database and value objects.
 */
public class SessionCacheDAO {
	
	protected SQLStatements sql;
	
	/**
	 * Package-private; the finders, insert and update follow it through getConnection.
	 */
	boolean readOnly = false;
	
	/**
	 * Default read/write database. 
	 * @param sql
	 */
	protected SessionCacheDAO(SQLStatements sql){
		this.sql = sql;
	}
	
	
	/**
	 * Defines to use the read/write or read only database.
	 * @param sql
	 * @param readOnly if true read only otherwise read/write.
	 */
	protected SessionCacheDAO(SQLStatements sql, boolean readOnly){
		// Sets sql directly rather than through this(sql), so both constructors must be kept in
		// step.
		this.sql = sql;
		this.readOnly =  readOnly;
	}	


	/**
	 * Always uses the read/write database, whatever readOnly says, unlike the finders and
	 * insert/update.
	 */
	public void delete(String userid) throws SQLException {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    try {
	      // Closing happens in reverse order of opening; if getConnection throws, both stay null
	      // and the finally block skips them.
	      conn = Database.getReadWriteConnection(this.getClass());
	      ps = conn.prepareStatement(sql.SESSIONCACHE_DELETE_BY_USERID);
	      ps.setString(1, userid);	
	      // A user id with no rows deletes nothing and raises no error.
	      ps.executeUpdate();
	    }
	    finally {
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	  }	
	
	/**
	 * Removes every session cache row for all users, with the read/write connection regardless of
	 * readOnly.
	 */
	public void deleteAll() throws SQLException {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    try {
	      conn = Database.getReadWriteConnection(this.getClass());
	      // Every user's session row is removed.
	      ps = conn.prepareStatement(sql.SESSIONCACHE_DELETE_ALL);
	      ps.executeUpdate();
	    }
	    finally {
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	  }	

	/**
	 * Returns null when no row matches the user id; if several match, only the first row is read.
	 */
	public SessionCacheVO findByUserId(String userid) throws SQLException {
	    SessionCacheVO sessionCacheVO = null;	   
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;
	    try {
	      conn = getConnection();
	      ps = conn.prepareStatement(sql.SESSIONCACHE_FETCH_BY_USERID);
	      ps.setString(1, userid);
	      rs = ps.executeQuery();
	      if (rs.next()) {
	    	  sessionCacheVO = readSessionCacheFromResultSet(rs);
	      }
	    }
	    finally {
	      if (rs != null) {
	        rs.close();
	      }
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	    return sessionCacheVO;
	  }	  
	
	/**
	 * Matches on both user id and session id, so a stale session id for a known user gives null.
	 */
	public SessionCacheVO findByVO(SessionCacheVO sessionCacheVO) throws SQLException {
	    SessionCacheVO tempvo = null;	   
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;
	    try {
	      conn = getConnection();
	      ps = conn.prepareStatement(sql.SESSIONCACHE_FETCH_BY_VO);
	      // The VO must not be null; parameter order is user id then session id, matching
	      // SESSIONCACHE_FETCH_BY_VO.
	      ps.setString(1, sessionCacheVO.getUserId());	
	      ps.setString(2, sessionCacheVO.getSessionId());	
	      rs = ps.executeQuery();
	      if (rs.next()) {
	    	  tempvo = readSessionCacheFromResultSet(rs);
	      }
	    }
	    finally {
	      if (rs != null) {
	        rs.close();
	      }
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	    return tempvo;
	  }
	
	/**
	 * Returns the connection to the read only database or read/write
	 * database.
	 * @return connection to the database
	 * @throws SQLException
	 */
	  private Connection getConnection() throws SQLException{
		  Connection conn;
		  if(!this.readOnly){
		      conn = Database.getReadWriteConnection(this.getClass());
		  }
		  else{  //return connection to the read only database
			conn = Database.getReadOnlyConnection(this.getClass());  
		  }
		  return conn;
	  }
	  

	/**
	 * Returns the same VO it was given, unchanged; no id or version is generated here.
	 */
	public SessionCacheVO insert(SessionCacheVO sessionCacheVO) throws SQLException {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    try {
	      // Unlike delete, insert follows readOnly, so a DAO made read only sends this insert over
	      // Database.getReadOnlyConnection.
	      conn = getConnection();
	      ps = conn.prepareStatement(sql.SESSIONCACHE_INSERT);     
	      // Parameter order is user id, then session id, and must match SESSIONCACHE_INSERT.
	      ps.setString(1, sessionCacheVO.getUserId());
	      ps.setString(2, sessionCacheVO.getSessionId());	      
	      ps.executeUpdate();
	      return sessionCacheVO;
	    }
	    finally {
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	  }	
	
	 /**
	  * Column labels "userId" and "sessionId" must match the select lists of both fetch
	  * statements.
	  */
	 public SessionCacheVO readSessionCacheFromResultSet(ResultSet rs) throws SQLException {
		 // Public, so other callers can map rows; the result set must already be on a row.
		 SessionCacheVO vo = new SessionCacheVO();
		 vo.setUserId(rs.getString("userId"));
		 vo.setSessionId(rs.getString("sessionId") );		
		 return vo;
	}
	  
	public SessionCacheVO update(SessionCacheVO sessionCacheVO) throws SQLException {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    try {
	      // Also goes through getConnection, so readOnly decides the connection here too.
	      conn = getConnection();
	      ps = conn.prepareStatement(sql.SESSIONCACHE_UPDATE);
	      // Binding order is session id first, then user id, the reverse of insert, so
	      // SESSIONCACHE_UPDATE must set the session id and match on the user id.
	      ps.setString(1, sessionCacheVO.getSessionId());
	      ps.setString(2, sessionCacheVO.getUserId());	      
	      // The update count is not read: if no row has this user id, nothing changes and the VO
	      // is still returned without error.
	      ps.executeUpdate();	      	
	      return sessionCacheVO;
	    }
	    finally {
	      if (ps != null) {
	        ps.close();
	      }
	      if (conn != null) {
	        conn.close();
	      }
	    }
	  }

}
