/*
 * Reads and writes ASInstance rows over JDBC, using SQL text taken from the SQLStatements given to
 * the protected constructor. Each public method opens its own connection through Database and
 * closes the statement and connection in a finally block. Insert fills in an id when it is empty,
 * starts the version at 0 and stamps the time. Update and delete match the stored objVersion for
 * optimistic locking. Delete also calls the ComputerInfo DAO from DAOFactory once the row is gone.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASInstanceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class ASInstanceDAO {

	/**
	 * Source of the ASINSTANCE_* statements, whose placeholder order must match the parameter
	 * indexes set below.
	 */
	protected SQLStatements sql;

	protected ASInstanceDAO(SQLStatements sql) {
		this.sql = sql;
	}
	
	/**
	 * deletes a ASInstance in the database.
	 */
	public void delete(ASInstanceVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		
		try {

			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.ASINSTANCE_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			
			// Zero rows means the id is gone or the version has changed since the row was read, so
			// the caller gets an OptimisticLockingException.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
			// Reached only when the row delete succeeded; the ComputerInfo delete takes no
			// argument from this vo.
			DAOFactory.singleton().getComputerInfoDao().delete();
		} finally {
			// The statement is closed before the connection, and both are closed on the exception
			// path as well.
			if (ps != null){
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	public List fetch() throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.ASINSTANCE_FETCH);
			rs = ps.executeQuery();

			// Each row becomes one value object; an empty result gives an empty list.
			while (rs.next()) {
				vector.add(readASInstanceFromResultSet(rs));
			}
		} finally {
			if (rs != null){
				rs.close();
			}
			if (ps != null){
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}

		return vector;
	}

	public ASInstanceVO insert(ASInstanceVO vo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {

			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.ASINSTANCE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// An empty id marks a new instance, which gets a time-based UUID; any other id is kept
			// as given.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// The vo itself is updated, so the caller sees the version and timestamp that were
			// written.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);

			// A null or empty syncId is stored as SQL NULL, and reading maps NULL back to an empty
			// string.
			if (vo.getSyncId() != null && !vo.getSyncId().equals("")) {
				ps.setString(4, vo.getSyncId());
			} else {
				ps.setNull(4, Types.VARCHAR);
			}

			ps.setString(5, vo.getComputerInfo().getId());
			ps.setInt(6, vo.getPIEClientId());
			ps.setString(7, vo.getASConfig().getId());
			// The customer org is optional; when it or its id is missing or empty, the column is
			// set to NULL.
			if (vo.getCustomerOrg() != null && vo.getCustomerOrg().getId() != null
					&& !vo.getCustomerOrg().getId().equals("")) {
				ps.setString(8, vo.getCustomerOrg().getId());
			} else {
				ps.setNull(8, Types.VARCHAR);
			}

			ps.executeUpdate();

			return vo;

		} finally {
			if ( ps!=null) ps.close();
			if ( conn !=null) conn.close();
		}
	}

	private ASInstanceVO readASInstanceFromResultSet(ResultSet rs)
			throws SQLException {

		ASInstanceVO vo = new ASInstanceVO();

		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));

		if (rs.getString("syncId") != null) {
			vo.setSyncId(rs.getString("syncId"));
		} else {
			vo.setSyncId("");
		}

		vo.setPIEClientId(rs.getInt("PIEClientId"));

		// fkASConfig is copied as read, while the computer info and customer org ids are set only
		// when the column is not NULL.
		vo.getASConfig().setId(rs.getString("fkASConfig"));
		if (rs.getString("fkComputerInfo") != null) {
			vo.getComputerInfo().setId(rs.getString("fkComputerInfo"));
		}

		if (rs.getString("fkCustomerOrg") != null) {
			vo.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));
		}

		return vo;
	}


	/**
	 * updates the ASInstance in the database.
	 */
	public ASInstanceVO update(ASInstanceVO vo) throws SQLException,
			OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {

			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.ASINSTANCE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			if (vo.getSyncId() != null && !vo.getSyncId().equals("")) {
				ps.setString(1, vo.getSyncId());
			} else {
				ps.setNull(1, Types.VARCHAR);
			}

			ps.setString(2, vo.getComputerInfo().getId());
			ps.setInt(3, vo.getPIEClientId());
			ps.setString(4, vo.getASConfig().getId());

			if (vo.getCustomerOrg() != null && vo.getCustomerOrg().getId() != null
					&& !vo.getCustomerOrg().getId().equals("")) {
				ps.setString(5, vo.getCustomerOrg().getId());
			} else {
				ps.setNull(5, Types.VARCHAR);
			}

			// SET columns come first, then the WHERE id and old version; e.g. a vo at version 3
			// writes 4 only if the row still holds 3.
			ps.setInt(6, vo.getObjVersion() + 1);
			ps.setTimestamp(7, newTimestamp);

			// where parameters
			ps.setString(8, vo.getId());
			ps.setInt(9, vo.getObjVersion());
			int updCnt = ps.executeUpdate();

			// On a lock failure the vo keeps its old version and timestamp.
			if (updCnt <= 0) {
				throw new OptimisticLockingException();
			}

			// stamp update made
			vo.setObjVersion(vo.getObjVersion() + 1);
			// The vo changes only after a successful write, so it stays in step with the stored
			// row for the next update.
			vo.setChanged(newTimestamp);

			return vo;
		} finally {
			if ( ps!=null) ps.close();
			if ( conn != null) conn.close();
		}

	}


}
