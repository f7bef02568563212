package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.InstalledLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for InstalledLanguage rows. Reads can go to a read-only connection, but writes
 * always use the regular database.
 */
public class InstalledLanguageDAO {

	/* SQL STATEMENT HELPER */
	protected SQLStatements sql = null;
	private boolean readOnly = false;

	/**
	 * constructor
	 */
	protected InstalledLanguageDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * With readOnlyNew set to true, only the find methods switch to the read-only source; insert
	 * and update ignore the flag.
	 */
	protected InstalledLanguageDAO(SQLStatements sql, boolean readOnlyNew) {

		this(sql);
		readOnly = readOnlyNew;
	}

	/**
	 * Checks whether the object with the current id already exists in the database. Returns true 
	 * if it exists and otherwise false.
	 *
	 * @param id  the record id to check
	 *
	 * @return boolean true the record id already exists
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public boolean checkExistence(String id) throws SQLException {
		/* Retrieve the Object using the primary key */
		InstalledLanguageVO object = this.findByPrimaryKey(id);
		if (object == null) {
			return false;
		}

		return true;
	}

	/**
	 * Loads all 'InstalledLanguage' for an 'InstalledPublication' from the database.
	 * 
	 * @param fkInstalledPublicationId the id of the 'InstalledPublication'
	 * @return list of 'InstalledLanguageVO' 
	 * @throws SQLException
	 */
	public List findByInstalledPublicationId(String fkInstalledPublicationId) throws SQLException {
		// The result is never null; no matching rows gives an empty list.
		ArrayList list = new ArrayList();
		/*
		 * Get an access to the connection wrapper
		 */
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		InstalledLanguageVO vo = null;
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql.INSTALLEDLANGUAGE_FETCH_BY_INSTALLEDPUBLICATIONID);
			ps.setString(1, fkInstalledPublicationId);
			rs = ps.executeQuery();
			/* For each row of the result set */
			while (rs.next()) {
				/* A new object is produced */
				vo = readInstalledLanguageFromResultSet(rs);
				/* and added to the list */
				list.add(vo);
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
		return list;
	} // end-findByInstalledPublicationId

	/**
	 * Load from the database only the object with the desired primary key.
	 *
	 * @param id the primarykey of InstalledLanguage to find
	 *
	 * @return the InstalledLanguageVO if the record is found or null if not.
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public InstalledLanguageVO findByPrimaryKey(String id) throws SQLException {
		/*
		* Get an access to the connection wrapper
		*/
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		InstalledLanguageVO vo = null;
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql.INSTALLEDLANGUAGE_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			/* If a row was found */
			if (rs.next()) {
				/* A new object is produced */
				vo = readInstalledLanguageFromResultSet(rs);
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (ps != null) {
				ps.close();
			}
			if (con != null) {
				con.close();
			}
		} // end-finally
		/*
		* Return the result
		*/
		return vo;
	} // end-findByPrimaryKey

	/**
	 * Returns a database connection.
	 * 
	 * @return a read-only connection if this DAO is read-only, otherwise a regular one
	 * @throws SQLException
	 */
	private Connection getConnection() throws SQLException {
		Connection con;
		// The read-only flag is fixed when the object is built and chooses the connection source
		// for every read.
		if (!readOnly) {
			con = Database.getConnection(getClass());
		} else {
			con = DatabaseReadOnly.getConnection(getClass());
		}

		return con;
	}

	/**
	 * Inserts the InstalledLanguage into the database.
	 * @param vo the VO to insert
	 *
	 * @return the new value object
	 *
	 * @throws SQLException - the exception is thrown, if a SQL-Error occur.
	 */
	public InstalledLanguageVO insert(InstalledLanguageVO vo) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			// Always the writable connection, even for a read-only instance, because
			// getConnection() would hand out the read-only one.
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INSTALLEDLANGUAGE_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			//if empty set newId
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			} // end-if
			// Every insert starts the row at version 0.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			/* Fill fields */
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getDescription());
			// The language and installed publication must be non-null and carry ids.
			ps.setString(5, vo.getLanguage().getId());
			ps.setString(6, vo.getInstalledPublication().getId());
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
	 * @return InstalledLanguageVO - the generated value object.
	 *
	 * @throws SQLException - if an error occurs during reading VO from DB.
	 */
	private InstalledLanguageVO readInstalledLanguageFromResultSet(ResultSet rs) throws SQLException {

		InstalledLanguageVO vo = new InstalledLanguageVO();
		/*
		 * Read the fields
		 */
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setDescription(rs.getString("description"));

		// Only the publication id is set; the rest of that VO stays at its defaults.
		vo.getInstalledPublication().setId(rs.getString("fkInstalledPublication"));

		String languageId = rs.getString("fkLanguage");
		// Each row starts a separate lookup on its own connection. A list of n rows therefore
		// makes n extra queries, and a language that does not exist gives a null language on the
		// VO.
		LanguageDAO languageDAO = DAOFactory.singleton().getLanguageDAO();
		LanguageVO languageVO = languageDAO.findByPrimaryKey(languageId);
		vo.setLanguage(languageVO);

		return vo;
	} // end-readInstalledLanguageFromResultSet

	/**
	 * Updates the object in the database.
	 *
	 * @param vo to update
	 *
	 * @return the updated InstalledLanguageVO
	 *
	 * @throws SQLException - if an error occurs during updating data in db.
	 * @throws OptimisticLockingException - if optimistic locking failed.
	 */
	public InstalledLanguageVO update(InstalledLanguageVO vo) throws SQLException, OptimisticLockingException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = Database.getConnection(getClass());
			ps = con.prepareStatement(sql.INSTALLEDLANGUAGE_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			/* Fill fields */
			ps.setString(1, vo.getDescription());
			ps.setString(2, vo.getInstalledPublication().getId());
			ps.setString(3, vo.getLanguage().getId());
			// The version is bumped in the row only where the old version still matches.
			ps.setInt(4, vo.getObjVersion() + 1);
			ps.setTimestamp(5, newTimestamp);
			ps.setString(6, vo.getId());
			ps.setInt(7, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Nothing updated means a concurrent change or delete; the VO keeps its old version.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			} // end-if
			// This mirrors the stored version so the same VO can be updated again without a
			// reload.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (con != null) {
				con.close();
			}
		} // end-finally
		return vo;
	} // end-update

} // end-InstalledLanguageDAO
