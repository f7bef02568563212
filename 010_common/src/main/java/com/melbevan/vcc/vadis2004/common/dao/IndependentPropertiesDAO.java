package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.IndependentPropertiesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for IndependentProperties rows, which also serve as a counter source through
 * getNewId.
 */
public class IndependentPropertiesDAO {

	/* SQL STATEMENT HELPER */
	private SQLStatements sql = null;

	protected IndependentPropertiesDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Checks whether the object with the current id already exists in the database. Returns true if it
	 * exists and otherwise false.
	 *
	 * @param id  the record id to check
	 *
	 * @return boolean true the record id already exists
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public boolean checkExistence(String id) throws SQLException {
		/* Retrieve the Object using the primary key */
		IndependentPropertiesVO object = this.findByPrimaryKey(id);
		if (object == null) {
			return false;
		}

		return true;
	}

	/**
	 * Deletes this value object from the database.
	 *
	 * @param vo the IndependentPropertiesVO to delete
	 *
	 * @throws SQLException - if an error occurs during deleting the VO from DB.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public void delete(IndependentPropertiesVO vo) throws SQLException, OptimisticLockingException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTPROPERTIES_DELETE);
			ps.setString(1, vo.getId());
			// Optimistic locking: the row is deleted only if its stored version still equals the
			// VO's.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			} // end-if
		} finally {
			if (ps != null)
				ps.close();
			if (con != null)
				con.close();
		} // end-finally
	} // end-delete

	/**
		* Looks for all entries in the database.
		*
		* @throws SQLException - the exception is thrown if a SQL error occur.
		* @return List - a vector with IndependentPropertiesVO-Objects, size is 0 if no entry was found.
		*/
	public List findAll() throws SQLException {
		// The result is never null; an empty table gives an empty list.
		Vector vector = new Vector();
		/*
					* Get an access to the connection wrapper
					*/
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTPROPERTIES_FETCH_ALL);
			rs = ps.executeQuery();
			/* For each row of the result set */
			while (rs.next()) {
				/* Add a new object to the vector */
				vector.add(this.readIndependentPropertiesFromResultSet(rs));
			} // end-while
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (con != null)
				con.close();
		} // end-finally
		return vector;
	} // end-findAll

	/**
	 * Load from the database only the object with the desired primary key.
	 *
	 * @param id the primarykey of IndependentProperties to find
	 *
	 * @return the IndependentPropertiesVO if the record is found or null if not.
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public IndependentPropertiesVO findByPrimaryKey(String id) throws SQLException {
		/*
		 * Get an access to the connection wrapper
		 */
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		IndependentPropertiesVO vo = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTPROPERTIES_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			/* If a row was found */
			if (rs.next()) {
				/* A new object is produced */
				vo = readIndependentPropertiesFromResultSet(rs);
			}
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (con != null)
				con.close();
		} // end-finally
		/* Return the result */
		return vo;
	} // end-findByPrimaryKey

	/**
	 * Gets the first record found in IndependentProperties, increments its last used id
	 * and stores it.
	 *
	 * @return IndependentPropertiesVO the updated value object
	 *
	 * @throws SQLException - if an error occurs during writing data to DB.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public IndependentPropertiesVO getNewId() throws SQLException, OptimisticLockingException {
		// Only the first row returned is used. If the table has several rows, which one counts
		// depends on the FETCH_ALL query order.
		ListIterator vos = findAll().listIterator();
		IndependentPropertiesVO vo = null;

		if (vos.hasNext()) {
			vo = (IndependentPropertiesVO) vos.next();
			// reget it for objVersionProtection
			vo = findByPrimaryKey(vo.getId());
		} else {
			// An empty table is reported as an SQLException, so no counter is ever created here.
			throw new SQLException("There is no record in table IndependentProperties to update.");
		}

		int lastUsedId = vo.getLastUsedId();
		// For example, a stored 41 becomes 42 in the returned VO. The caller uses getLastUsedId()
		// of the result as the new id.
		vo.setLastUsedId(lastUsedId + 1);

		// If two callers read the same version, the second update throws
		// OptimisticLockingException, so no number is handed out twice. The caller has to retry.
		vo = update(vo);

		return vo;
	} // end-getNewId

	/**
	 * Inserts the IndependentProperties into the database.
	 * @param vo the VO to insert
	 *
	 * @return the new value object
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public IndependentPropertiesVO insert(IndependentPropertiesVO vo) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTPROPERTIES_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Only an empty id gets a generated UUID; a null id throws NullPointerException.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// Any incoming version is overwritten; every inserted row starts at 0.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			/* Fill fields */
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getPrefix());
			ps.setString(5, vo.getDistrict());
			ps.setString(6, vo.getCustomer());
			// The initial counter value is stored as given, so the first getNewId returns this
			// value plus one.
			ps.setInt(7, vo.getLastUsedId());
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
			if (con != null)
				con.close();
		} // end-finally
		return vo;
	} // end-insert

	/**
	 * Locates a record from a result set and builds an value object that contains the data of the
	 * record.
	 *
	 * @param rs - resultset of DB to work.
	 *
	 * @return IndependentPropertiesVO - the generated value object.
	 *
	 * @throws SQLException - if an error occurs during reading VO from DB.
	 */
	private IndependentPropertiesVO readIndependentPropertiesFromResultSet(ResultSet rs) throws SQLException {

		IndependentPropertiesVO vo = new IndependentPropertiesVO();

		/* Read the fields */
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setPrefix(rs.getString("prefix"));
		vo.setDistrict(rs.getString("district"));
		vo.setCustomer(rs.getString("customer"));
		vo.setLastUsedId(rs.getInt("lastUsedId"));

		return vo;
	} // end-readIndependentPropertiesFromResultSet

	/**
	 * Updates the object in the database.
	 *
	 * @param vo to update
	 *
	 * @return the updated IndependentPropertiesVO
	 *
	 * @throws SQLException - if an error occurs during updating data in db.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public IndependentPropertiesVO update(IndependentPropertiesVO vo) throws SQLException, OptimisticLockingException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTPROPERTIES_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			/* Fill fields */
			ps.setString(1, vo.getPrefix());
			ps.setString(2, vo.getDistrict());
			ps.setString(3, vo.getCustomer());
			ps.setInt(4, vo.getLastUsedId());
			// The new version is set while the old version in the WHERE clause guards against lost
			// updates.
			ps.setInt(5, vo.getObjVersion() + 1);
			ps.setTimestamp(6, newTimestamp);
			ps.setString(7, vo.getId());
			ps.setInt(8, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows updated means the row changed or vanished since it was read.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
			// The VO is bumped only after success, so it stays in step with the stored row.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);
		} finally {
			if (ps != null)
				ps.close();
			if (con != null)
				con.close();
		} // end-finally
		return vo;
	} // end-update

} // end-IndependentPropertiesDAO
