package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * Data access for customer types, whose descriptions are stored per language as lexicon entries
 * managed by the base class; every method opens its own connection and closes it before returning.
 */
public class CustomerTypeDAO extends AbstractLexiconDescriptionDAO {
	private boolean readOnly = false;

	protected CustomerTypeDAO(SQLStatements sql) {
		super(sql, "CustomerType");
	}

	/**
	 * With readOnlyNew true every call takes a read-only connection, so insert, update and delete
	 * are expected to fail on such an instance.
	 */
	protected CustomerTypeDAO(SQLStatements sql, boolean readOnlyNew) {
		this(sql);
		this.readOnly = readOnlyNew;
	}

	/**
	 * 
	 * Find a CustomerTypeVO by the primary key in the given language
	 * 
	 * @param id
	 *            the primary key
	 * @param languageId
	 *            the language to fetch all lexicons in, null indicates all languages
	 * @return a CustomerTypeVO matching the given primary key
	 * @throws SQLException
	 */
	public CustomerTypeVO findByPrimaryKey(String id, String languageId) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			// A null language selects the statement that returns one row per language, so all
			// descriptions can be collected from the same result set below.
			if (languageId == null) {
				ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE);
				ps.setString(1, id);
				ps.setString(2, languageId);
			}
			rs = ps.executeQuery();

			if (rs.next()) {
				CustomerTypeVO vo = readCustomerTypeFromResultSet(rs, languageId);

				// The cursor is already on the first row; the base class reads the remaining rows
				// into the same vo, so this must happen before the result set is closed.
				if (languageId == null) {
					// Get all lexicons
					vo = (CustomerTypeVO) getAnyDescriptionVOs(vo, rs);
				}

				return vo;
			} else {
				return null;
			}
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * 
	 * Find a CustomerTypeVO by its type in the given language
	 * 
	 * @param customerType
	 *            the customer type, matched in upper case
	 * @param languageId
	 *            the language to fetch all lexicons in, null gives no result
	 * @return a CustomerTypeVO matching the given type
	 * @throws SQLException
	 */
	public CustomerTypeVO findByCustomerType(String customerType, String languageId) throws SQLException {

		// A null type returns null at once, before any connection is opened.
		if (customerType == null) {
			return null;
		}

		// Upper-casing keeps the lookup case-insensitive for callers, e.g. "retail" matches a
		// stored "RETAIL".
		customerType = customerType.toUpperCase();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			// With no language this method gives no result, although a connection has already been
			// taken; the finally block still closes it.
			if (languageId == null) {
				return null;
			} else {
				ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE);
				ps.setString(1, customerType);
				ps.setString(2, languageId);
			}
			rs = ps.executeQuery();

			if (rs.next()) {
				return readCustomerTypeFromResultSet(rs, languageId);
			} else {
				return null;
			}
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * 
	 * Find a CustomerTypeVO by the primary key in any language
	 * 
	 * @param id
	 *            the primary key
	 * @return a CustomerTypeVO matching the given primary key
	 * @throws SQLException
	 */
	public CustomerTypeVO findByPrimaryKey(String id) throws SQLException {
		return findByPrimaryKey(id, null);
	}

	/**
	 * 
	 * Read a CustomerTypeVO from the given resultset in the given language
	 * 
	 * @param rs
	 *            the result-set
	 * @param languageId
	 *            the language of the read description
	 * @return a CustomerTypeVO
	 * @throws SQLException
	 */
	private CustomerTypeVO readCustomerTypeFromResultSet(ResultSet rs, String languageId) throws SQLException {
		CustomerTypeVO vo = new CustomerTypeVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setType(rs.getString("type"));
		vo.setPartnerPfx(rs.getInt("partnerpfx"));
		vo.setLexiconId(rs.getString("fkLexiconId"));
		// Only the description for languageId is set; with a null language the other descriptions
		// come from getAnyDescriptionVOs.
		vo.setDescription(rs.getString("description"), languageId);

		return vo;
	}

	/**
	 * 
	 * Read all CustomerTypeVOs in the given language
	 * 
	 * @param languageId
	 *            the language to fetch all lexicons in
	 * @return all CustomerTypeVOs in the given language
	 * @throws SQLException
	 */
	public List<CustomerTypeVO> findAll(String languageId) throws SQLException {

		Vector<CustomerTypeVO> vector = new Vector<CustomerTypeVO>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.CUSTOMERTYPE_FETCH_ALL);
			// The language is bound directly; the result holds one vo per matching row and is
			// empty, not null, when nothing matches.
			ps.setString(1, languageId);
			rs = ps.executeQuery();

			while (rs.next()) {
				CustomerTypeVO vo = readCustomerTypeFromResultSet(rs, languageId);
				vector.add(vo);
			}
		} finally {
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
	 * 
	 * Insert a new CustomerTypeVO and its nested lexicons
	 * 
	 * @param vo
	 *            a vo to insert
	 * @return the inserted vo with all updated values, nested objects updated
	 * @throws SQLException
	 */
	public CustomerTypeVO insert(CustomerTypeVO vo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.CUSTOMERTYPE_INSERT);

			// One timestamp is shared by the lexicon rows and this row so they carry the same
			// change time.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Insert the lexicon first so that a lexicon-id can be get to the database object
			vo = (CustomerTypeVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

			// Set the update-vo values
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// A new row always starts at objversion 0 whatever the vo held; later updates compare
			// against it.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getType());
			ps.setInt(5, vo.getPartnerPfx());
			ps.setString(6, vo.getLexiconId());

			// Execute the database query
			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		return vo;
	}

	/**
	 * 
	 * Update the given vo with changed values
	 * 
	 * @param vo
	 *            a vo to update
	 * @return an updated vo (with new objversion, changed timestamp and nested objects updated)
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 *             if locking fails
	 */
	public CustomerTypeVO update(CustomerTypeVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();

			ps = conn.prepareStatement(sql.CUSTOMERTYPE_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getType());
			ps.setInt(2, vo.getPartnerPfx());
			ps.setString(3, vo.getLexiconId());
			// Parameter 4 is the new version and parameter 7 the expected one: with objversion 3
			// the row is written as 4 only while it still holds 3.
			ps.setInt(4, vo.getObjVersion() + 1);
			ps.setTimestamp(5, newTimestamp);
			ps.setString(6, vo.getId());
			ps.setInt(7, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			// Zero rows means the id is unknown or another writer already raised the version; the
			// vo is left unchanged before the exception.
			if (updateCount > 0) {
				// Update the vo with the changed values (+1 to objversion and new timestamp)
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
			} else {
				// No row matched the id and objversion
				throw new OptimisticLockingException();
			}

			// Update the lexicons
			vo = (CustomerTypeVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		return vo;
	}

	/**
	 * 
	 * Delete the given vo and the nested lexicons
	 * 
	 * @param vo
	 *            a vo to delete
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 *             if locking fails
	 */
	public void delete(CustomerTypeVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();

			// Delete
			ps = conn.prepareStatement(sql.CUSTOMERTYPE_DELETE);
			ps.setString(1, vo.getId());
			// The delete also matches the version, so a stale vo removes nothing and throws
			// instead.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			// Deletes for the lexicons
			super.deleteLexiconDescriptions(vo, conn);
		} finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * Check if a CustomerType with the specified id exists
	 */
	public boolean checkExistence(String id) throws SQLException {
		// This runs the full all-languages fetch, reading every description row just to test
		// presence.
		CustomerTypeVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//  Utility methods
	////////////////////////////////////////////////////////////////////////////////////////
	private Connection getConnection() throws SQLException {
		if (this.readOnly) {
			return Database.getReadOnlyConnection(this.getClass());
		} else {
			return Database.getReadWriteConnection(this.getClass());
		}
	}	
}
