package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.IndependentDefaultSCVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for IndependentDefaultSC rows. Each public method opens its own connection and
 * closes it in a finally block, so calls never share a transaction.
 */
public class IndependentDefaultSCDAO {

	/* SQL STATEMENT HELPER */
	private SQLStatements sql = null;

	/**
	 * The SQL text comes from the given helper. Parameter positions below must match the order of
	 * placeholders in those statements.
	 */
	protected IndependentDefaultSCDAO(SQLStatements sql) {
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
		IndependentDefaultSCVO object = this.findByPrimaryKey(id);
		// A missing row comes back from findByPrimaryKey as null, which maps to false here.
		if (object == null) {
			return false;
		}
		
		return true;
	}

	/**
	 * Deletes this value object from the database.
	 *
	 * @param vo the IndependentDefaultSCVO to delete
	 *
	 * @throws SQLException - if an error occurs during deleting the VO from DB.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public void delete(IndependentDefaultSCVO vo) throws SQLException, OptimisticLockingException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_DELETE);
			ps.setString(1, vo.getId());
			// The version is part of the delete condition, so the row is removed only if nobody
			// changed it since it was read.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows means the id is gone or its version moved on. Both cases are reported as a
			// locking conflict, not as "not found".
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
	 * Fetches all Independant Default SC entries from the database.
	 * Unnecessary fields are not loaded.
	 * The countries are read with their language ID.
	 * 
	 * @param languageId as String
	 * @return List as array of IndependentDefaultSCVOs
	 * @throws SQLException - if an error occurs during reading data from DB.
	 */
	public List findAll(String languageId) throws SQLException {
		// The result is never null; no rows gives an empty list.
		Vector vector = new Vector();
		/*
		 * Get an access to the connection wrapper
		 */
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_FETCH_ALL);
			// The language id picks which country description is joined in, so the rows carry the
			// description column that the reader asks for below.
			ps.setString(1, languageId);
			rs = ps.executeQuery();
			/* For each row of the result set */
			while (rs.next()) {
				/* Add a new object to the vector */
				vector.add(
					readIndependentDefaultSCFromResultSet(rs, true));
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
	 * Fetches Independant Default SC from the database.
	 * For a given country id.
	 * Unnecessary fields are not loaded.
	 * 
	 * @param countryVO as CountryVO
	 * @return IndependentDefaultSCVO
	 * @throws SQLException - if an error occurs during reading data from DB.
	 */
	public IndependentDefaultSCVO findByCountryVO(CountryVO countryVO) throws SQLException {
		/*
		 * Get an access to the connection wrapper
		 */
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		IndependentDefaultSCVO vo = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_SINGLE_FETCH_BY_COUNTRY);
			// Throws NullPointerException if countryVO is null. Only the first matching row is
			// used, even if the query returns more.
			ps.setString(1, countryVO.getId());
			rs = ps.executeQuery();
			/* If a row was found */
			if (rs.next()) {
				/* A new object is produced */
				vo = readIndependentDefaultSCFromResultSet(rs, false);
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
	} // end-findByCountryVO
	
	/**
	 * Load from the database only the object with the desired primary key.
	 *
	 * @param id the primarykey of IndependentDefaultSCVO to find
	 *
	 * @return the IndependentDefaultSC if the record is found or null if not.
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public IndependentDefaultSCVO findByPrimaryKey(String id) throws SQLException {
		/*
		 * Get an access to the connection wrapper
		 */
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		IndependentDefaultSCVO vo = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			/* If a row was found */
			if (rs.next()) {
				/* A new object is produced */
				vo = readIndependentDefaultSCFromResultSet(rs, false);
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
	 * Inserts the IndependentDefaultSC into the database.
	 * @param vo the VO to insert
	 *
	 * @return the new value object
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public IndependentDefaultSCVO insert(IndependentDefaultSCVO vo) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Only an empty id is replaced. A null id throws NullPointerException here, and any
			// other preset id is inserted unchanged.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}	
			// New rows always start at version 0, whatever the VO held. Later update and delete
			// calls must pass this version back.
			vo.setObjVersion(0);
			// The same timestamp goes to the VO and to the row, so the caller's copy matches the
			// database.
			vo.setChanged(newTimestamp);
			/* Fill fields */
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			// Both related VOs must be non-null with ids set, or setString gets a
			// NullPointerException.
			ps.setString(4, vo.getCountryVO().getId());
			ps.setString(5, vo.getCustomerOrgVO().getId());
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
	 * @param readCountryDescription - whether the country description is read as well.
	 *
	 * @return IndependentDefaultSCVO - the generated value object.
	 *
	 * @throws SQLException - if an error occurs during reading VO from DB.
	 */
	private IndependentDefaultSCVO readIndependentDefaultSCFromResultSet(ResultSet rs, boolean readCountryDescription)
		throws SQLException {

		IndependentDefaultSCVO vo = new IndependentDefaultSCVO();
		/*
		 * Read the fields
		 */
		vo.setId(rs.getString("id"));
		// This assumes the new VO already holds non-null country and customer org objects to fill
		// in.
		vo.getCountryVO().setId(rs.getString("fkCountry"));
		vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setObjVersion(rs.getInt("objversion"));
		
		// The column is read only when asked for, because the single-row queries may not return
		// it.
		if (readCountryDescription) {
			vo.getCountryVO().setDescription(
				rs.getString("description"));
		}
		return vo;
	} // end-readIndependentDefaultSCFromResultSet

	/**
	 * Updates the object in the database.
	 *
	 * @param vo to update
	 *
	 * @return the updated IndependentDefaultSCVO
	 *
	 * @throws SQLException - if an error occurs during updating data in db.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public IndependentDefaultSCVO update(IndependentDefaultSCVO vo) throws SQLException, OptimisticLockingException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INDEPENDENTDEFAULTSC_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			/* Fill fields */
			ps.setString(1, vo.getCountryVO().getId());
			ps.setString(2, vo.getCustomerOrgVO().getId());
			// The new version is written while the old one is used as the match condition. For
			// example, version 3 is stored as 4 only where the row still has 3.
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// No row updated means another writer got in first or the row was deleted. The VO is
			// then left unchanged.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
			// The VO version is raised only after a successful update, so a failed attempt can be
			// retried with the same VO after a reload.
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
	
} // end-IndependentDefaultSCDAO
