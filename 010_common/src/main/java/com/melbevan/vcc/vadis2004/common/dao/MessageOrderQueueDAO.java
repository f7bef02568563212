/*
 * Keeps a database-backed queue of messages, using the same per-call JDBC pattern as
 * MessageErrorsDAO. Each public method gets a connection from Database, prepares one
 * MESSAGEORDERQUEUE statement from the SQLStatements object, and closes everything in finally.
 * Rows map to MessageOrderQueueVO through one shared reader, and writes check objVersion so stale
 * copies raise OptimisticLockingException. getFirstInQueue acts as a take: it reads the next item
 * and then deletes it through the private delete on the same connection, so an item is returned
 * only when that call removed it.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.utils.GUIDHelper;
import com.melbevan.vcc.vadis2004.common.vo.MessageOrderQueueVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class MessageOrderQueueDAO {
	/**
	 * Source of the statement text; each method reads one MESSAGEORDERQUEUE constant from it.
	 */
	protected SQLStatements sql;

	protected MessageOrderQueueDAO(SQLStatements sql) {
		this.sql = sql;
	}

	public boolean checkExistence(String id) throws SQLException {
		MessageOrderQueueVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		}
		return true;
	}

	/**
	 * Opens a connection only to hand it to the private overload, which owns the statement; the
	 * connection is closed here.
	 */
	public void delete(MessageOrderQueueVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		try {
			conn = Database.getConnection(getClass());
			delete(vo, conn);
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}
	
	/**
	 * Runs the versioned delete on a connection the caller owns and closes only the statement,
	 * leaving the connection open. getFirstInQueue relies on this to read and remove on one
	 * connection.
	 */
	private void delete(MessageOrderQueueVO vo, Connection conn) throws SQLException, OptimisticLockingException {
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			// No row deleted means the id is gone or its stored version differs from the caller's,
			// which is reported as OptimisticLockingException.
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	public List findAll() throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_FETCH_ALL);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readMessageOrderVOFromResultSet(rs));
			}
			return vector;
		} finally {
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
	}

	/**
	 * Returns every row whose message type matches, as a Vector that is empty when none do.
	 */
	public List findAllByMessageType(String messageType) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_FETCH_ALL_BY_MESSAGETYPE);
			ps.setString(1, messageType);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readMessageOrderVOFromResultSet(rs));
			}
			return vector;
		} finally {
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
	}

	public MessageOrderQueueVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			if (rs.next()) {
				return readMessageOrderVOFromResultSet(rs);
			} else {
				return null;
			}
		} finally {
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
	}
	
	

	/**
	 * Returns null both when the queue is empty and when the delete found the row already changed
	 * or taken, so a null result does not prove the queue is empty.
	 */
	public MessageOrderQueueVO getFirstInQueue() throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		MessageOrderQueueVO vo = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_SINGLE_FETCH_NEXT_ITEM);
			rs = ps.executeQuery();
			if (rs.next()) {
				vo = readMessageOrderVOFromResultSet(rs);
				try {
					// The delete runs on the same connection while the result set is still open.
					// The item is returned only if this delete removed the row at the version just
					// read.
					delete(vo, conn);
					return vo;
				} catch (OptimisticLockingException e) {
					// The item was changed or removed in the meantime; nothing is returned
				}
			} else {
				return null;
			}
			// Reached only after the delete above lost its optimistic-lock check.
			return null;
		} finally {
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
	}

	/**
	 * Stays 0 when the count query returns no row; otherwise it is read from the number_in_queue
	 * column.
	 */
	public int getQueueCount() throws SQLException {
		int queueCount = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_FETCH_ALL_COUNT);
			rs = ps.executeQuery();
			if (rs.next()) {
				queueCount = rs.getInt("number_in_queue");
			}
		} finally {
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
		return queueCount;

	}

	public MessageOrderQueueVO insert(MessageOrderQueueVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Check to see if the object ID is information is already provided, if not generate one
			if (vo.getId().equals("")) {
				vo.setId(GUIDHelper.getGUID());
			}
			// New rows start at version 0, which a later update or delete must present to succeed.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			ps.setString(1, vo.getId());
			ps.setTimestamp(2, newTimestamp);
			ps.setInt(3, vo.getObjVersion());
			ps.setString(4, vo.getMessageId());
			ps.setString(5, vo.getMessageType());
			ps.setTimestamp(6, new Timestamp(vo.getMessageDate().getTime()));
			ps.setString(7, vo.getMessageBody());
			// No exception text is stored for queue items, so the insert binds eight parameters
			// rather than nine.
			ps.setString(8, vo.getSystemIdentifier());
			ps.executeUpdate();
			return vo;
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
	 * Maps the current row by column name; it does not call next, so callers position the cursor
	 * first.
	 */
	private MessageOrderQueueVO readMessageOrderVOFromResultSet(ResultSet rs) throws SQLException {
		MessageOrderQueueVO messageOrderVO = new MessageOrderQueueVO();
		messageOrderVO.setId(rs.getString("id"));
		messageOrderVO.setMessageId(rs.getString("messageId"));
		messageOrderVO.setMessageType(rs.getString("messageType"));
		messageOrderVO.setMessageDate(rs.getTimestamp("messageDate"));
		messageOrderVO.setMessageBody(rs.getString("messageBody"));
		messageOrderVO.setSystemIdentifier(rs.getString("systemIdentifier"));
		messageOrderVO.setChanged(rs.getTimestamp("changed"));
		messageOrderVO.setObjVersion(rs.getInt("objversion"));
		return messageOrderVO;
	}

	public MessageOrderQueueVO update(MessageOrderQueueVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEORDERQUEUE_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			ps.setString(1, vo.getMessageId());
			ps.setString(2, vo.getMessageType());
			ps.setTimestamp(3, new Timestamp(vo.getMessageDate().getTime()));
			ps.setString(4, vo.getMessageBody());
			ps.setString(5, vo.getSystemIdentifier());
			ps.setTimestamp(6, newTimestamp);
			// Parameter 7 is the new version and parameter 9 the expected one: a copy at version 0
			// writes 1 only if the stored row is still at 0.
			ps.setInt(7, vo.getObjVersion() + 1);
			ps.setString(8, vo.getId());
			ps.setInt(9, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			} else {
				// The in-memory copy is brought to the written version and timestamp only after a
				// row was updated, so the next update presents the right version.
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
				return vo;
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
}
