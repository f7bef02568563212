/*
 * Stores and reads message error records through JDBC, using statement text held by the
 * SQLStatements object given at construction. Each public method opens its own connection from
 * Database, runs one statement, and closes the result set, statement and connection in a finally
 * block. Rows become MessageErrorVO objects through one shared mapping method. Insert, update and
 * delete keep an objVersion counter, so a write against a stale copy raises
 * OptimisticLockingException instead of succeeding.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.utils.GUIDHelper;
import com.melbevan.vcc.vadis2004.common.vo.MessageErrorVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class MessageErrorsDAO {
	/**
	 * Source of the statement text for every query here; each method reads one MESSAGEERRORS
	 * constant from it when preparing.
	 */
	protected SQLStatements sql;

	/**
	 * Protected, so only subclasses and classes in this package can create an instance.
	 */
	protected MessageErrorsDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Loads the whole row through findByPrimaryKey just to test it for null, so each check costs
	 * one full fetch on its own connection.
	 */
	public boolean checkExistence(String id) throws SQLException {
		MessageErrorVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		}
		return true;
	}

	public void delete(MessageErrorVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			// The statement is bound with the id and the version the caller holds. Zero rows
			// affected means the row is gone or its version moved on, for example when the caller
			// holds version 2 but another update made it 3.
			int updateCount = ps.executeUpdate();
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
	 * Returns a Vector of every row the fetch-all statement yields, empty when there are none.
	 */
	public List findAll() throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_FETCH_ALL);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readMessageErrorVOFromResultSet(rs));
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

	public List findAllByMessageType(String messageType) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_FETCH_ALL_BY_MESSAGETYPE);
			ps.setString(1, messageType);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readMessageErrorVOFromResultSet(rs));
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
	 * Returns the first matching row mapped to a value object, or null when the id matches
	 * nothing.
	 */
	public MessageErrorVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			if (rs.next()) {
				return readMessageErrorVOFromResultSet(rs);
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

	public int getQueueCount() throws SQLException {
		int queueCount = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_FETCH_ALL_COUNT);
			rs = ps.executeQuery();
			// When the count query returns no row the result stays 0; otherwise the value is read
			// from the column named number_in_queue.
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

	public MessageErrorVO insert(MessageErrorVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_INSERT);
			// One timestamp serves both the changed column and the value object, so the two match
			// exactly.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Check to see if the object ID is information is already provided, if not generate one
			if (vo.getId().equals("")) {
				vo.setId(GUIDHelper.getGUID());
			}
			// A new row starts at version 0, so its first update writes 1 and its first delete
			// must present 0.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			ps.setString(1, vo.getId());
			ps.setTimestamp(2, newTimestamp);
			ps.setInt(3, vo.getObjVersion());
			ps.setString(4, vo.getMessageId());
			ps.setString(5, vo.getMessageType());
			// The message date is copied into a new Timestamp, so getMessageDate must not be null.
			ps.setTimestamp(6, new Timestamp(vo.getMessageDate().getTime()));
			ps.setString(7, vo.getMessageBody());
			ps.setString(8, vo.getMessageException());
			ps.setString(9, vo.getSystemIdentifier());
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
	 * Maps the current row by column name without moving the cursor; callers call next first.
	 */
	private MessageErrorVO readMessageErrorVOFromResultSet(ResultSet rs) throws SQLException {
		MessageErrorVO messageErrorVO = new MessageErrorVO();
		messageErrorVO.setId(rs.getString("id"));
		messageErrorVO.setMessageId(rs.getString("messageId"));
		messageErrorVO.setMessageType(rs.getString("messageType"));
		messageErrorVO.setMessageDate(rs.getTimestamp("messageDate"));
		messageErrorVO.setMessageBody(rs.getString("messageBody"));
		messageErrorVO.setMessageException(rs.getString("messageException"));
		messageErrorVO.setSystemIdentifier(rs.getString("systemIdentifier"));
		messageErrorVO.setChanged(rs.getTimestamp("changed"));
		messageErrorVO.setObjVersion(rs.getInt("objversion"));
		return messageErrorVO;
	}

	public MessageErrorVO update(MessageErrorVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.MESSAGEERRORS_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			ps.setString(1, vo.getMessageId());
			ps.setString(2, vo.getMessageType());
			ps.setTimestamp(3, new Timestamp(vo.getMessageDate().getTime()));
			ps.setString(4, vo.getMessageBody());
			ps.setString(5, vo.getMessageException());
			ps.setString(6, vo.getSystemIdentifier());
			ps.setTimestamp(7, newTimestamp);
			// Parameter 8 is the new version and parameter 10 the expected old one: a caller at
			// version 3 writes 4 only if the stored row still has 3.
			ps.setInt(8, vo.getObjVersion() + 1);
			ps.setString(9, vo.getId());
			ps.setInt(10, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			} else {
				// The value object takes the stored version and timestamp only after the write
				// succeeded, so it can be updated again without re-reading.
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
