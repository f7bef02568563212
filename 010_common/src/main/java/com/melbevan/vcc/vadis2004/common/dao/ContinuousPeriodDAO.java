package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ContinuousPeriodVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * A Data Access Object class for <b>ContinuousPeriod</b>
 */
public class ContinuousPeriodDAO extends AbstractLexiconDescriptionDAO {

	/**
	 * Creates a ContinuousPeriodDAO using the specified SQL statements.
	 */
    protected ContinuousPeriodDAO (SQLStatements sql) {
			// The entity name "ContinuousPeriod" is handed to the lexicon description superclass.
			super(sql,"ContinuousPeriod");
    }
    /**
     * Checks the existence of an object in the database
     * @param id the String with the key of the object
     */
	public boolean checkExistence(String id) throws java.sql.SQLException {
		// This uses the fetch without a language, so a check also loads every description of the
		// row.
		ContinuousPeriodVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}
	    /**
     * Deletes the object 
     * @param vo the object to be deleted
     * @throws SQLException if the database cannot be accessed
     * @throws OptimisticLockingException if the object has been changed since fetched
     */
	public void delete( ContinuousPeriodVO vo )
		throws java.sql.SQLException, OptimisticLockingException {
		java.sql.Connection conn = null;
		try {
			conn = Database.getConnection(getClass());
			delete(vo,conn);
		} finally {
			if (conn != null)
				conn.close();
		}
	}
	/**
     * Deletes the object in the transactional context
     * @param vo the object to be deleted
     * @param conn the database connection of the transaction
     * @throws SQLException if the database cannot be accessed
     * @throws OptimisticLockingException if the object has been changed since fetched
     */
	public void delete( ContinuousPeriodVO vo, java.sql.Connection conn)
		throws java.sql.SQLException, OptimisticLockingException {
		java.sql.PreparedStatement ps = null;
		try {
			// The delete matches both id and objVersion, so it removes only the version the caller
			// read.
			ps = conn.prepareStatement( sql.CONTINUOUSPERIOD_DELETE );
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero affected rows means the row is gone or its version has changed since it was
			// read, and this is reported instead of being ignored.
			if(updateCount <= 0){
				throw new OptimisticLockingException();
			}
		} finally {
			if (ps != null)
				ps.close();
		}
	}
    /**
     * Identifies all the ContinuousPeriodVO objects in the database
     * @param languageId the language Id for which the description must be fetched
     * @return a list of the ContinuousPeriodVO objects
     */
	public List findAll(String languageId) throws java.sql.SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		java.sql.PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.CONTINUOUSPERIOD_FETCH_ALL);
			// The language id is the only parameter, and every description read is stored under
			// that language.
			ps.setString(1, languageId);

			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readContinuousPeriodVOFromResultSet(rs,languageId));
			}
			return vector;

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
	 * Identifies a specific object based on a given id.
	 * @param id the id of the requested object
	 * @return the requested ContinuousPeriodVO object or null
	 */
	public ContinuousPeriodVO findByPrimaryKey(String id) throws java.sql.SQLException {
		return findByPrimaryKey(id,null);
	}
	/** 
	 * Same as above, but contains a languageId in it
	 * @param languageId the String with the languageId
	 */
	public ContinuousPeriodVO findByPrimaryKey(String id, String languageId) throws java.sql.SQLException {

		Connection conn = null;
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			conn = Database.getConnection(getClass());

			// A null languageId selects the fetch with no language filter, and an id-only lookup
			// always takes this path.
			if (languageId == null) {
				ps = conn.prepareStatement(sql.CONTINUOUSPERIOD_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn.prepareStatement(sql.CONTINUOUSPERIOD_SINGLE_FETCH_BY_LANGAUGE);
				ps.setString(1, id);
				ps.setString(2, languageId);
			}

			rs = ps.executeQuery();
			
			// Only the first row is turned into a VO; further rows are only read by
			// getAnyDescriptionVOs.
			if (rs.next()) {

				ContinuousPeriodVO vo =
					readContinuousPeriodVOFromResultSet(rs, languageId);
				// Without a language, the descriptions of all languages are gathered from the same
				// result set.
				if (languageId == null)
					vo = (ContinuousPeriodVO) getAnyDescriptionVOs(vo,rs);
				return vo;
			}
			return null;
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
     * Inserting the object
     * @param vo the VO object to be inserted
     * @return the object inserted
     */
	public ContinuousPeriodVO insert(ContinuousPeriodVO vo) throws java.sql.SQLException, OptimisticLockingException {
		
		Connection conn = null;
		try {
			conn = Database.getConnection(getClass());
			return insert(vo,conn);
		} finally {
		 conn.close();
		}
	}
	/**
     * Inserting the object in a transactional context
     * @param vo the object to be inserted
     * @param conn the database connection of the transaction
     * @return the inserted object
     */
	private ContinuousPeriodVO insert( ContinuousPeriodVO vo , Connection conn) throws java.sql.SQLException {

		java.sql.PreparedStatement ps = null;
		try {

			ps = conn.prepareStatement(sql.CONTINUOUSPERIOD_INSERT);
	        Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Lexicon descriptions are written before the id and version are filled in, so they
			// get the caller's objVersion and the same timestamp as the row.
			vo = (ContinuousPeriodVO) super.insertLexiconDescriptions(vo,conn,vo.getObjVersion(),newTimestamp);
	
			// Only an empty id gets a new time-based UUID; any other id is kept as given.
			if(vo.getId().equals(""))
			vo.setId (UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			// A new row always starts at version 0, whatever version the caller set.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
			
			// The bind order must match CONTINUOUSPERIOD_INSERT: id, version, timestamp, type,
			// lexicon id.
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4,vo.getContinuousType());
			ps.setString(5, vo.getLexiconId());
			ps.executeUpdate();
			return vo;
		} finally {
			if (ps != null)
				ps.close();

		}
	}
	/**
	 * Helper method that creates a VO by filling it with information from a ResultSet
	 */
	private ContinuousPeriodVO readContinuousPeriodVOFromResultSet(ResultSet rs, String languageId)
		throws java.sql.SQLException
	{
		ContinuousPeriodVO continuousPeriodVO = new ContinuousPeriodVO();

		// Columns are read by name, so a query change must keep these column labels.
		continuousPeriodVO.setId               (rs.getString("id"));
		continuousPeriodVO.setObjVersion       (rs.getInt("objversion"));
		continuousPeriodVO.setChanged          (rs.getTimestamp("changed"));
		continuousPeriodVO.setContinuousType (rs.getString("continuousType"));
		continuousPeriodVO.setLexiconId        (rs.getString("fkLexiconId"));
		// The description is stored under languageId, which is null for the id-only fetch.
		continuousPeriodVO.setDescription	   (rs.getString("description"), languageId); 

		
		return continuousPeriodVO;
	}
	
		/**
	 * Updates the object 
	 * @param vo the VO object updated
	 * @return the object updated
	 * @throws SQLException if the database cannot be accessed
	 * @throws OptimisticLockingException if the object has been changed since fetched
	 */
	public ContinuousPeriodVO update(ContinuousPeriodVO vo) throws java.sql.SQLException, OptimisticLockingException {
		Connection conn = null;
		try {
			conn = Database.getConnection(getClass());
			return update(vo, conn);
		} finally {
			conn.close();

		}
	}
	/**
	 * Updates the object in a transactional context
	 * @param vo the VO object updated
	 * @param conn the database connection of the transaction
	 * @return the object updated
	 * @throws SQLException if the database cannot be accessed
	 * @throws OptimisticLockingException if the object has been changed since fetched
	 */
	private ContinuousPeriodVO update(ContinuousPeriodVO vo , Connection conn)
		throws java.sql.SQLException, OptimisticLockingException {

		java.sql.PreparedStatement ps = null;
		try {
			
			ps = conn.prepareStatement (sql.CONTINUOUSPERIOD_UPDATE);
		    Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1,vo.getContinuousType());
			ps.setString(2,vo.getLexiconId());
			// The new version is the old one plus 1, and parameter 6 keeps the old value for the
			// match. For example, 4 is written as 5 only where the row still holds 4, so a
			// concurrent update gives a count of 0.
			ps.setInt(3,vo.getObjVersion()+1);
			ps.setTimestamp(4,newTimestamp);
			ps.setString(5,vo.getId());
			ps.setInt(6,vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if(updateCount <= 0){
				throw new OptimisticLockingException();
			}
			// The VO is bumped only after the row update succeeded, so a failed lock check leaves
			// the caller's version as it was.
			vo.setObjVersion(vo.getObjVersion()+1);
			vo.setChanged(newTimestamp);
			// Descriptions are updated with the already-incremented version and the same timestamp
			// as the row.
			vo = (ContinuousPeriodVO) super.updateLexiconDescriptions(vo,conn,vo.getObjVersion(),newTimestamp);
			return vo;

		} finally {
			ps.close();

		}
	}
}
