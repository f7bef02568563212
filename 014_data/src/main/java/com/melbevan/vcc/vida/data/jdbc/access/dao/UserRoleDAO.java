package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * Class UserRoleDAO provides access to UserRoleVO database table.
 */
public class UserRoleDAO extends AbstractLexiconDescriptionDAO
{
	
	/**
	 * When set, every query and write in this DAO runs on a read-only connection, so insert,
	 * update and delete are expected to fail at the database.
	 */
	private boolean readOnly = false;

	protected UserRoleDAO( SQLStatements sql )
	{
		super( sql, "UserRole" );
	}
	
	protected UserRoleDAO( SQLStatements sql, boolean newReadOnly )
	{
		this( sql );
		readOnly = newReadOnly;
	}

	/**
	 *  Finds a user role vo by primary key.
	 * 
	 * @param id the primary key
	 * @param languageId the language id, or null for descriptions in all languages
	 * @return the user role, or null if none is found
	 * @throws SQLException
	 */
	public UserRoleVO findByPrimaryKey(String id, String languageId)
			throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();

			// A null language fetches descriptions in all languages, and the id is the only
			// parameter; otherwise the language is bound as the second parameter.
			if (languageId == null) {
				ps = conn.prepareStatement(sql.USERROLE_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn
						.prepareStatement(sql.USERROLE_SINGLE_FETCH_BY_LANGUAGE);
				ps.setString(1, id);
				ps.setString(2, languageId);
			}
			rs = ps.executeQuery();

			// Only the first row is read into the role; a missing key gives null instead of an
			// exception.
			if (!rs.next()) {
				return null;
			}

			UserRoleVO vo = readUserRoleFromResultSet(rs, languageId);

			// With all languages, getAnyDescriptionVOs reads the descriptions from the rest of the
			// result set, so it must run while rs is still open.
			if (languageId == null) {
				vo = (UserRoleVO) getAnyDescriptionVOs( vo, rs );
			}

			return vo;

		} finally {
			// Closing runs in reverse order of opening; the connection is closed last because the
			// statement and result set depend on it.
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
	 * Finds a user role vo by primary key.
	 * 
	 * @param id the primary key
	 * @return the user role, or null if none is found
	 * @throws SQLException
	 */
	public UserRoleVO findByPrimaryKey(String id) throws SQLException {
		return findByPrimaryKey(id, null);
	}

	/**
	 * Reads a result set and reassemble a vo containing informations about user role.
	 * 
	 * @param rs a result set containing user role informantion
	 * @param languageId the language of descriptions
	 * @return a UserRoleVO
	 * @throws SQLException
	 */
	private UserRoleVO readUserRoleFromResultSet(ResultSet rs, String languageId)
			throws SQLException {
		UserRoleVO vo = new UserRoleVO();

		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setRole(rs.getString("role"));
		vo.getCustomerType().setId(rs.getString("fkCustomerType"));
		vo.setLexiconId(rs.getString("fkLexiconId"));

		vo.setDescription(rs.getString("description"), languageId);

		return vo;
	}

	/**
	 * Gets all roles for users.
	 * 
	 * @param languageId the language of description fields
	 * @return List of vo's containing role descriptions
	 * @throws SQLException
	 */
	public List<UserRoleVO> findAll(String languageId) throws SQLException {

		Vector<UserRoleVO> vector = new Vector<UserRoleVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			conn = getConnection();
			ps = conn.prepareStatement(sql.USERROLE_FETCH_ALL);
			// The language is bound as a query parameter, so a null language id yields whatever
			// the statement matches for a null value, not all languages.
			ps.setString(1, languageId);
			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readUserRoleFromResultSet(rs,
						languageId));
			}
		} finally {
			// Always make sure result sets and statements are closed,
			// and the connection is returned to the pool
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

		return vector;
	}

	/**
	 * Gets all roles for users considering a Customer Type.
	 * 
	 * @param languageId
	 *            the language of description fields
	 * @param customerType
	 *            the customer type the roles belong to
	 * @return List of vo's containing role descriptions
	 * @throws SQLException
	 */
	public List<UserRoleVO> findAllByCustomerType(String languageId,
			CustomerTypeVO customerType) throws SQLException {

		Vector<UserRoleVO> vector = new Vector<UserRoleVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			conn = getConnection();
			ps = conn.prepareStatement(sql.USERROLE_FETCH_BY_CUSTOMERTYPE);
			// customerType must not be null; its id is the first parameter and the language the
			// second.
			ps.setString(1, customerType.getId());
			ps.setString(2, languageId);
			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readUserRoleFromResultSet(rs,
						languageId));
			}
		} finally {
			// Always make sure result sets and statements are closed,
			// and the connection is returned to the pool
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
		return vector;
	}

	public UserRoleVO insert(UserRoleVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USERROLE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Descriptions are written on the same connection before the role row, using the
			// version the caller had, before it is reset to 0.
			vo = (UserRoleVO) super.insertLexiconDescriptions( vo, conn, vo.getObjVersion(), newTimestamp );

			// Only an empty id gets a time-based UUID; a null id throws here, and a non-empty id
			// is kept as given.
			if (vo.getId().equals(""))
				vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );

			// A new row always starts at version 0, whatever version the caller passed in.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getRole());
			ps.setString(5, vo.getCustomerType().getId());
			ps.setString(6, vo.getLexiconId());

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}

		return vo;
	}

	public UserRoleVO update(UserRoleVO vo) throws SQLException,
			OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		int updateCount = 0;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USERROLE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getRole());
			ps.setString(2, vo.getCustomerType().getId());
			ps.setString(3, vo.getLexiconId());

			// for optimistic locking
			ps.setInt(4, vo.getObjVersion() + 1);
			ps.setTimestamp(5, newTimestamp);

			ps.setString(6, vo.getId());
			ps.setInt(7, vo.getObjVersion());

			updateCount = ps.executeUpdate();

			// Zero rows means the row was changed or deleted since it was read; the vo keeps its
			// old version and descriptions are not touched.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			// Bumped only after a successful write so the vo matches the stored row, e.g. version
			// 3 becomes 4.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);

			vo = (UserRoleVO) super.updateLexiconDescriptions( vo, conn, vo.getObjVersion(), newTimestamp );
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}

		return vo;

	}

	public void delete(UserRoleVO vo) throws SQLException,
			OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		int updateCount = 0;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USERROLE_DELETE);

			ps.setString(1, vo.getId());
			// The delete matches only the version the caller read, so it fails on a stale copy
			// just as update does.
			ps.setInt(2, vo.getObjVersion());

			updateCount = ps.executeUpdate();

			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			// Descriptions are removed only after the role row is deleted; if this fails the role
			// row is already gone.
			super.deleteLexiconDescriptions( vo, conn );
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}

	}
	
	private Connection getConnection() throws SQLException
	{
		if ( readOnly )
			return Database.getReadOnlyConnection( this.getClass() );
		else
			return Database.getReadWriteConnection( this.getClass() );
	}
	
	/**
	 * Runs a full lookup with descriptions in all languages just to test presence.
	 */
	public boolean checkExistence(String id) throws SQLException {
		UserRoleVO object = findByPrimaryKey(id);
		if (object == null)
			return false;
		else 
		{
			return true;
		}
	}

}
