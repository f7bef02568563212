/*
 * Stores server configuration rows with plain JDBC and guards updates and deletes with optimistic
 * locking. Each method opens its own connection with Database.getConnection(getClass()), runs one
 * prepared statement from SQLStatements, and closes the result set, statement and connection in a
 * finally block. The objVersion column is the lock: update and delete match both id and version,
 * and they throw OptimisticLockingException when no row matches. Insert starts a row at version 0,
 * and each successful update raises the version by one in the row and in the VO. Reads map columns
 * by name through one shared helper.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ServerConfigVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class ServerConfigDAO {
	protected SQLStatements sql;
	protected ServerConfigDAO(SQLStatements sql) { this.sql = sql; }

	/**
	 * Loads the full row only to test it, and returns true exactly when findByPrimaryKey finds a
	 * row for the id.
	 */
	public boolean checkExistence(String id) throws SQLException{
		ServerConfigVO object = findByPrimaryKey(id);
		if(object==null){ return false; }
		return true;
	} // public boolean checkExistence(String id)...

	/**
	 * Delete an ServerConfig entry.
	 */
	public void delete(ServerConfigVO vo)
	throws SQLException, OptimisticLockingException{

        // The delete needs both the id and the version the caller last read, so a stale VO cannot
        // remove a row that changed since it was read.
        Connection conn = null;
        PreparedStatement ps = null;

		try {
			conn = Database.getConnection(getClass());

			ps = conn.prepareStatement(sql.SERVERCONFIG_DELETE);

			int index = 1;
			//WHERE
			ps.setString(index++, vo.getId());
			ps.setInt   (index++, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			// Zero rows means the id is gone or the version moved on; for example, a VO at version
			// 2 against a stored version 3 deletes nothing and throws.
			if(updateCount <= 0){	throw new OptimisticLockingException(); }

		} finally {
			if(ps!=null){ ps.close(); }
			if(conn!=null){ conn.close(); }
		}
	} // public void delete(ServerConfigVO vo)...

	/**
	 * Fetches all ServerConfigs.
	 */
	public List findAll() throws SQLException{
		// Rows are collected into a Vector and returned as a List, which is empty, not null, when
		// the table has no rows.
		Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SERVERCONFIG_FETCH_ALL);
			rs = ps.executeQuery();

			while(rs.next()){
				vector.add(readServerConfigFromResultSet(rs));
			}
		} finally {
			if(rs!=null){rs.close(); }
			if(ps!=null){ ps.close(); }
			if(conn!=null){ conn.close(); }
		}
		return vector;
	} // public List findAll()...

	/**
	 * Fetches ServerConfig with an id...
	 */
	public ServerConfigVO findByPrimaryKey(String id) throws SQLException{
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SERVERCONFIG_SINGLE_FETCH);
			ps.setString(1,id);
			rs = ps.executeQuery();

			// Only the first matching row is mapped; the return inside the try still runs the
			// finally block, so the resources are closed.
			if(rs.next()){
				return readServerConfigFromResultSet(rs);
			}
			return null;

		} finally {
			if(rs!=null){rs.close(); }
			if(ps!=null){ ps.close(); }
			if(conn!=null){ conn.close(); }
		}

	} // public ServerConfigVO findByPrimaryKey(String id)...

	/**
	 * Saves a ServerConfigVO
	 */
	public ServerConfigVO insert(ServerConfigVO vo) throws SQLException{

        Connection conn = null;
        PreparedStatement ps = null;

		try{
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SERVERCONFIG_INSERT);

			// One timestamp is written to both the VO and the row, so the returned VO matches what
			// was stored.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Only an empty id gets a new time-based UUID and a non-empty id is kept; a null id
			// throws NullPointerException at this equals call.
			if(vo.getId().equals("")){
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// A new row always starts at version 0 whatever the VO held, and the caller's VO is
			// changed in place and returned.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			int index = 1;
			// These 29 parameters must follow the placeholder order of SERVERCONFIG_INSERT, and
			// publishAreaURL comes last here but not in update.
			ps.setString(index++,    vo.getId());
			ps.setInt(index++,       vo.getObjVersion());
			ps.setTimestamp(index++, newTimestamp);
			ps.setString(index++,    vo.getProxyServletUrl());
			ps.setString(index++,    vo.getAdministrationUrl());
			ps.setString(index++,    vo.getInboxPath());
			ps.setString(index++,    vo.getIntegrationUrl());
			ps.setString(index++,    vo.getIntegrationUserId());
			ps.setString(index++,    vo.getIntegrationPassword());
			ps.setBoolean(index++,   vo.getOnlineDMSEnabled());
			ps.setInt(index++,       vo.getDmsTimeout());
			ps.setBoolean(index++,   vo.getColourCodeFiltrationEnabled());
			ps.setInt(index++,       vo.getMaxRecentVIN());
			ps.setInt(index++,       vo.getSessionTimeOut());
			ps.setString(index++,    vo.getDealerLogotypeFileLocation());
			ps.setBoolean(index++,   vo.getIsModemAvailable());
			ps.setBoolean(index++,   vo.getIsLANAvailable());
			ps.setString(index++,    vo.getComPort());
			ps.setString(index++,    vo.getQW90ServiceName());
			ps.setString(index++,    vo.getDasigServiceName());
			ps.setString(index++,    vo.getMailTransmitterServiceName());
			ps.setString(index++,    vo.getSpScriptServiceName());
			ps.setString(index++,    vo.getSWODLServiceName());
			ps.setString(index++,    vo.getSystemPollerServiceName());
			ps.setString(index++,    vo.getTIEServiceName());
			ps.setString(index++,    vo.getClientInfoServiceName());
			ps.setString(index++,    vo.getDroServiceName());
			ps.setString(index++,    vo.getBaseDataUrl());
			ps.setString(index++,    vo.getPublishAreaURL());
			ps.executeUpdate();

		} finally {
			if(ps!=null){ ps.close(); }
			if(conn!=null){ conn.close(); }
		}
		return vo;
	} // public ServerConfigVO insert(ServerConfigVO vo)...

	/**
	 * Columns are read by name, so the column order in the select does not matter; rs must already
	 * sit on a row.
	 */
	private ServerConfigVO readServerConfigFromResultSet(ResultSet rs) throws SQLException {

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
		vo.setOnlineDMSEnabled(rs.getBoolean("onlineDMSEnabled"));
		vo.setDmsTimeout(rs.getInt("dmsTimeout"));
		vo.setColourCodeFiltrationEnabled( rs.getBoolean("colourCodeFiltrationEnabled"));
        vo.setMaxRecentVIN( rs.getInt("maxRecentVIN"));
		vo.setSessionTimeOut( rs.getInt("sessionTimeOut"));
		vo.setDealerLogotypeFileLocation(rs.getString("dealerLogotypeFileLocation"));
		vo.setIsModemAvailable(rs.getBoolean("isModemAvailable"));
		vo.setIsLANAvailable(rs.getBoolean("isLANAvailable"));
		vo.setComPort(rs.getString("comPort"));
		vo.setDasigServiceName(rs.getString("dasigServiceName"));
		vo.setQW90ServiceName(rs.getString("qw90ServiceName"));
		vo.setMailTransmitterServiceName(rs.getString("mailTransmitterServiceName"));
		vo.setSpScriptServiceName(rs.getString("spScriptServiceName"));
		vo.setSWODLServiceName(rs.getString("sWODLServiceName"));
		vo.setSystemPollerServiceName(rs.getString("systemPollerServiceName"));
		vo.setTIEServiceName(rs.getString("tieServiceName"));
		vo.setClientInfoServiceName(rs.getString("clientInfoServiceName"));
		vo.setDroServiceName(rs.getString("droServiceName"));
		vo.setBaseDataUrl(rs.getString("baseDataURL"));

		return vo;
	} // private ServerConfigVO readServerConfigFromResultSet(ResultSet rs)...

	/**
	 * Updates an ServerConfig.
	 */
	public ServerConfigVO update(ServerConfigVO vo) throws SQLException, OptimisticLockingException{

        Connection conn = null;
        PreparedStatement ps = null;

		try{
			conn = Database.getConnection(getClass());

			ps = conn.prepareStatement(sql.SERVERCONFIG_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// The order must match SERVERCONFIG_UPDATE: parameters 1 to 25 are the settable
			// fields, 26 to 28 are the new version, timestamp and publish area URL, and 29 and 30
			// are the id and old version for WHERE.
			int index = 1;
			ps.setString(index++,   vo.getProxyServletUrl());
			ps.setString(index++,   vo.getAdministrationUrl());
			ps.setString(index++,   vo.getInboxPath());
			ps.setString(index++,   vo.getIntegrationUrl());
			ps.setString(index++,   vo.getIntegrationUserId());
			ps.setString(index++,   vo.getIntegrationPassword());
			ps.setBoolean(index++,  vo.getOnlineDMSEnabled());
			ps.setInt(index++,      vo.getDmsTimeout());
			ps.setBoolean(index++,  vo.getColourCodeFiltrationEnabled());
			ps.setInt(index++,      vo.getMaxRecentVIN());
			ps.setInt(index++,      vo.getSessionTimeOut());
			ps.setString(index++,   vo.getDealerLogotypeFileLocation());
			ps.setBoolean(index++,  vo.getIsModemAvailable());
			ps.setBoolean(index++,  vo.getIsLANAvailable());
			ps.setString(index++,   vo.getComPort());
			ps.setString(index++,   vo.getQW90ServiceName());
			ps.setString(index++,   vo.getDasigServiceName());
			ps.setString(index++,   vo.getMailTransmitterServiceName());
			ps.setString(index++,   vo.getSpScriptServiceName());
			ps.setString(index++,   vo.getSWODLServiceName());
			ps.setString(index++,   vo.getSystemPollerServiceName());
			ps.setString(index++,   vo.getTIEServiceName());
			ps.setString(index++,   vo.getClientInfoServiceName());
			ps.setString(index++,   vo.getDroServiceName());
			ps.setString(index++,   vo.getBaseDataUrl());
			// The row gets the next version while the WHERE clause uses the current one; a VO at
			// version 4 writes 5 only where the stored version is still 4.
			ps.setInt(index++,      vo.getObjVersion() + 1); //Update the version...
			ps.setTimestamp(index++,newTimestamp);
			ps.setString(index++,   vo.getPublishAreaURL());
			//WHERE
			ps.setString(index++,   vo.getId());
			ps.setInt(index++,      vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			// No matching row means another writer already raised the version or removed the row,
			// so nothing is written and the caller must reload.
			if(updateCount <= 0){
				throw new OptimisticLockingException();
			}

			// The VO's version and timestamp change only after the row update succeeds, so a
			// failed update leaves the caller's VO as it was.
			vo.setObjVersion(vo.getObjVersion() + 1); //Update the version...
			vo.setChanged(newTimestamp);

		} finally {
			if(ps!=null){ ps.close(); }
			if(conn!=null){ conn.close(); }
		}

		return vo;
	} // public ServerConfigVO update(ServerConfigVO vo)...
}
