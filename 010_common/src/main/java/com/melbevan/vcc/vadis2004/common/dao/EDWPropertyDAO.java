/*
 * Stores key/value properties through JDBC, opening and closing a connection in each method. The
 * key is the only identifier and there is no version column, so update and delete match on the key
 * alone. checkExistence is built on findByKey, and testConnection only opens a connection and
 * reads its metadata.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.EDWPropertyVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class EDWPropertyDAO {

	protected SQLStatements sql;

	protected EDWPropertyDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * True when findByKey returns a row for this key.
	 */
	public boolean checkExistence(String key) throws SQLException {
		EDWPropertyVO vo = findByKey(key);
		if (vo == null) {
			return false;
		} else {
			return true;
		}
	}

	public void delete(EDWPropertyVO edwPropertyVO)
			throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.EDWPROPERTY_DELETE);
			ps.setString(1, edwPropertyVO.getKey());
			int updateCount = ps.executeUpdate();
			
			// With no version to compare, zero deleted rows only means no row had this key, which
			// is still reported as OptimisticLockingException.
			if ( updateCount <= 0 ) {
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
	 * Takes no parameters; every row becomes a VO, and an empty table yields an empty Vector.
	 */
	public List findAll() throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.EDWPROPERTY_FETCH_ALL);
			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readPropertyFromResultSet(rs));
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

	public EDWPropertyVO findByKey(String key) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.EDWPROPERTY_SINGLE_FETCH_BY_KEY);
			ps.setString(1, key);
			rs = ps.executeQuery();

			// Only the first matching row is returned; null means the key was not found.
			if (rs.next()) {
				return readPropertyFromResultSet(rs);
			}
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

	public EDWPropertyVO insert(EDWPropertyVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.EDWPROPERTY_INSERT);

			// Key then value are bound; the VO is returned as passed, since nothing is generated
			// here.
			ps.setString(1, vo.getKey());
			ps.setString(2, vo.getValue());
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
	 * propertyKey and propertyValue map onto the VO's key and value.
	 */
	private EDWPropertyVO readPropertyFromResultSet(ResultSet rs)
			throws SQLException {
		EDWPropertyVO vo = new EDWPropertyVO();
		vo.setKey(rs.getString("propertyKey"));
		vo.setValue(rs.getString("propertyValue"));
		return vo;
	}

	/**
	 * Any SQLException from obtaining the connection or its metadata reaches the caller; success
	 * returns nothing.
	 */
	public void testConnection() throws SQLException {
		Connection conn = null;

		try {
			conn = Database.getConnection(this.getClass());
			conn.getMetaData();
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}

	public EDWPropertyVO update(EDWPropertyVO vo)
			throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.EDWPROPERTY_UPDATE);

			// The value is parameter 1 and the matching key parameter 2; an absent key updates
			// zero rows and raises OptimisticLockingException.
			ps.setString(1, vo.getValue());
			ps.setString(2, vo.getKey());
			int updateCount = ps.executeUpdate();

			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			} else {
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
