package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * The counterpart of vadis2004.common.dao.PublicationTypeDAO on this data layer's statements, Database and value objects.
 * Data access for publication types. Every write uses the optimistic locking column objversion:
 * update and delete only match a row whose version equals the one the caller holds.
 */
public class PublicationTypeDAO {

	/**
	 * The statements come from the caller; every method reads its SQL text from here.
	 */
	protected SQLStatements sql;
	/** an indicator, if the DAOs are used read only */
	private boolean readOnly = false;

	/**
	 * Create a DAO with the given statements.
	 * 
	 * @param sql
	 *            are the SQL statements to be used.
	 */
	protected PublicationTypeDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Create a DAO with the given statements.
	 * 
	 * @param sql
	 *            are the SQL statements to be used.
	 * @param readOnly
	 *            shows if the DAOs are used read only
	 */
	protected PublicationTypeDAO(SQLStatements sql, boolean readOnly) {
		// this(sql) must come first, so sql is set before readOnly.
		this(sql);
		// Only the lookups that go through getConnection honour this flag; insert, update and
		// delete always open a writable connection.
		this.readOnly = readOnly;
	}

	/**
	 * Check if the value object (identified by PrimaryKey) exists or not.
	 * 
	 * @param id
	 *            - Key to identify an object
	 * @return true when the object exists or false when it does not exist.
	 */
	public boolean checkExistence(String id) throws SQLException {

		// Costs a full row fetch and mapping; the result only tells whether a row matched the key.
		PublicationTypeVO object = findByPrimaryKey(id);

		// A SQLException from the lookup propagates, so false only ever means no row matched.
		if (object == null) {
			return false;
		}

		return true;
	}

	/**
	 * Deletes a value object (delete values in db).
	 * 
	 * @param vo
	 *            will be deleted in the database.
	 */

	public void delete(PublicationTypeVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			// Uses the writable connection directly, so a DAO created read only can still delete.
			conn = Database.getReadWriteConnection(getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_DELETE);

			// Parameter order is id, then version, and must match PUBLICATIONTYPE_DELETE.
			ps.setString(1, vo.getId());
			// The version binds the delete to the state the caller last read. If another writer
			// has since raised it, no row matches.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			// Zero rows means the row is gone or has a newer version, and both are reported as an
			// optimistic locking conflict. No exception means exactly the caller's version was
			// removed.
			if (updateCount <= 0) { throw (new OptimisticLockingException()); }

		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * Retrieve a list of all value objects.
	 * 
	 * @return a List of PublicationTypeVO.
	 * @see PublicationTypeVO
	 */
	public List findAll() throws SQLException {
		// An empty table gives an empty list, never null.
		Vector vector = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_FETCH_ALL);
			rs = ps.executeQuery();
			// Rows keep the order the statement returns them in.
			while (rs.next())
				vector.add(readPublicationTypeFromResultSet(rs));
		} finally {
			// Closed in reverse order of opening; each is null-checked because opening may have
			// failed part way.
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		return vector;
	}

	/**
	 * Retrieve a PublicationTypeVO object by its Key <b>id </b>.
	 * 
	 * @param id
	 *            will provide the Key.
	 * @return the PublicationTypeVO object, or null if none was found.
	 * @see PublicationTypeVO
	 */
	public PublicationTypeVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			// Only the first row is read, so if the statement matched several rows, the rest are
			// ignored silently.
			if (rs.next()) { return (readPublicationTypeFromResultSet(rs)); }
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}

		// No row for the key gives null, not an exception.
		return (null);
	}

	/**
	 * Retrieve a PublicationTypeVO object by its <b>type</b>.
	 * 
	 * @param type
	 *            is the publication type to look for.
	 * @return the PublicationTypeVO object, or null if none was found.
	 * @see PublicationTypeVO
	 */
	public PublicationTypeVO findByType(String type) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_SINGLE_FETCH_BY_TYPE);
			ps.setString(1, type);
			rs = ps.executeQuery();
			// Types are expected to be unique; if several rows share one, only the first row
			// returned by the statement is used.
			if (rs.next()) { return (readPublicationTypeFromResultSet(rs)); }
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}

		return (null);
	}

	/**
	 * This method returns a connection for read or write accesses, depending on
	 * the <code>readonly</code> mode.
	 * 
	 * @throws SQLException
	 *             if no connection could be obtained.
	 */
	private final Connection getConnection() throws SQLException {
		Connection conn;

		// readOnly defaults to false, so the single-argument constructor always reads through the
		// writable Database.
		if (!readOnly) {
			conn = Database.getReadWriteConnection(this.getClass());
		} else {
			conn = Database.getReadOnlyConnection(this.getClass());
		}
		return conn;
	}

	/**
	 * Inserts a value object (insert values in db).
	 * 
	 * @param vo
	 *            will be inserted in the database.
	 */
	public PublicationTypeVO insert(PublicationTypeVO vo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getReadWriteConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_INSERT);

			// Taken once, so the stored changed value and the vo's agree to the millisecond.
			Timestamp t = new Timestamp(System.currentTimeMillis());
			// An empty id is replaced by a time-based UUID, and a caller-supplied non-empty id is
			// kept as is. A null id throws NullPointerException here, before anything is written.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// A new row always starts at version 0, whatever the vo carried, so the first update
			// expects 0 and writes 1.
			vo.setObjVersion(0);
			// The same timestamp is stored on the vo and bound as parameter 3, so the vo matches
			// the row without re-reading it.
			vo.setChanged(t);

			// Positions 1 to 5 (id, version, changed, type, description) must match the column
			// order of PUBLICATIONTYPE_INSERT.
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, t);

			ps.setString(4, vo.getType());

			ps.setString(5, vo.getDescription());

			ps.executeUpdate();

			// The passed vo is mutated and returned; callers holding it see the new id, version
			// and timestamp.
			return vo;

		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * Builds a PublicationTypeVO from the current row of the result set.
	 * 
	 * @param rs
	 *            is positioned on the row to read.
	 * @return the filled value object
	 * @exception SQLException
	 */
	private PublicationTypeVO readPublicationTypeFromResultSet(ResultSet rs) throws SQLException {

		// The labels id, objversion, changed, type and description must appear in the select list
		// of every fetch statement that maps through here.
		PublicationTypeVO vo = new PublicationTypeVO();
		vo.setId(rs.getString("id"));
		// getInt returns 0 for an SQL NULL version.
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));

		vo.setType(rs.getString("type"));
		vo.setDescription(rs.getString("description"));

		return vo;
	}

	/**
	 * Update a value object in the database (update values in db).
	 * 
	 * @param vo
	 *            is the object which will be updated.
	 * @throws OptimisticLockingException
	 * @throws SQLException
	 */
	public PublicationTypeVO update(PublicationTypeVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			// connect to db
			conn = Database.getReadWriteConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONTYPE_UPDATE);

			// One timestamp is bound and later copied to the vo, so the vo's changed value equals
			// the stored one.
			Timestamp t = new Timestamp(System.currentTimeMillis());
			// Positions 1 to 4 fill the SET part and 5 and 6 the WHERE part of
			// PUBLICATIONTYPE_UPDATE, so that statement must follow this order.
			ps.setString(1, vo.getType());
			ps.setString(2, vo.getDescription());
			// New version is bound first and the old version last, as the WHERE value. Example: a
			// vo holding version 3 writes 4 only where the row still has 3.
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, t);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());

			/**
			 * execute update and check if an update could be made<br>
			 * otherwise there was an update of a newer version of this vo in the
			 * database an this update is not allowed because of the optimistic
			 * locking strategy
			 */
			int updateCount = ps.executeUpdate();
			// The vo is only changed after a successful update. On conflict it keeps its old
			// version and timestamp, so the caller can reload.
			if (updateCount <= 0) { throw (new OptimisticLockingException()); }

			// increment the information on the locking/versioning state of this vo
			vo.setObjVersion(vo.getObjVersion() + 1);
			// set the new change timestamp
			vo.setChanged(t);
			// return the vo
			return vo;
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}
}
