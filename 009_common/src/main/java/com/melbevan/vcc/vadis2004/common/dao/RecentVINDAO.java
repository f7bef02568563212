package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.doomdark.uuid.UUIDGenerator;

public class RecentVINDAO {

	protected SQLStatements sql;
	
	// When set, queries use the read-only data store.
	boolean readOnly = false;

    /**
     * The class is resolved through loadClass so the logger and findByUserAndVin share the cached
     * recentVinDaoClass.
     */
    private static Logger log = org.apache.log4j.Logger.getLogger(
         (RecentVINDAO.recentVinDaoClass != null ? RecentVINDAO.recentVinDaoClass :
          (recentVinDaoClass = loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVINDAO")))
    );


/** Needed for Logging **/
	static Class recentVinDaoClass;


	/**
	 * Hidden Constructor
	 */
	protected RecentVINDAO(SQLStatements sql) {
		this.sql = sql;
	}


	/**
	 * Hidden Constructor
	 */
	protected RecentVINDAO(SQLStatements sql, boolean readOnlyNew) {
		this(sql);
		readOnly = readOnlyNew;
	}	


	/**
	 * Returns whether or not the specified VO exists in the data store.
	 */
	public boolean checkExistence(String id) throws SQLException {
		// This goes through getConnection, so when readOnly is set, existence is checked against
		// the read-only store.
		RecentVINVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else
			return true;

	}

/** Need for Logger.getLogger, by default cannot call forName outside Try/Catch **/	
	static Class loadClass(String className) {
	  try {
	    return Class.forName(className);
	  } catch (ClassNotFoundException e) {
	    // A missing class is rethrown as an Error, because static initialisation cannot throw
	    // checked exceptions.
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}


	/**
	 *  Deletes a record and its recent symptoms from the database.
	 *
	 *  Preconditions:  The Object Version field must match the version in the database.
	 *
	 */
	public void delete(RecentVINVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_DELETE);

			// 1st, fill the recentsymptom table (deleting all recentsymptoms for this recentVIN)
			deleteRecentSymptoms(vo, conn);

			// 2nd, fill in the fields for recentvin
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());

			// The WHERE clause matches both id and objVersion; zero rows means the record is gone
			// or another writer has bumped the version since this VO was read.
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
	 *  Delete records in the database.
	 *
	 *  Preconditions: The data store is read-write.
	 *
	 */
	public void deleteAll() throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_DELETE_ALL);

			// 1st, fill the recentSymptom table
			deleteAllRecentSymptoms(conn);

			// Fill in the fields for recentvin
			ps.executeUpdate();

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
	 *  Deletes records from the database that reference this user.
	 *
	 *  Preconditions: The data store is read-write.
	 *
	 */
	public void deleteAllByUser(UserVO userVO) throws SQLException {
		Connection conn = null;

		try {
			conn = Database.getConnection(getClass());
			deleteAllByUser(conn, userVO);
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}

	/**
	 *  Deletes records from the database that reference this user.
	 *
	 */
	private void deleteAllByUser(Connection conn, UserVO userVo) throws SQLException {
		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql.RECENTVIN_DELETE_ALL_BY_USER);

			// 1st, fill the recentSymptom table (deleting all recentSymptoms for the recentVIN)
			deleteRecentSymptomsByUser(userVo, conn);

			// Fill in the fields for recentvin
			ps.setString(1, userVo.getId());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	private void deleteAllRecentSymptoms(Connection conn) throws SQLException {
		PreparedStatement psDeleteRecentSymptoms = null;
		try {
			psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_ALL);
			psDeleteRecentSymptoms.executeUpdate();
		} finally {
			if (psDeleteRecentSymptoms != null) {
				psDeleteRecentSymptoms.close();
			}
		}
	}

	/**
	 *  Delete an individual record from the database bassed on the userId and VIN.
	 *
	 *  Preconditions: The data store is read-write. There is only one of these records in 
	 *  the datastore.
	 *
	 */
	public void deleteByUserAndVin(UserVO vo, String vin) 
	    throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_DELETE_BY_USER_AND_VIN);

			// Fill in the fields for recentvin
			ps.setString(1, vo.getId());
			ps.setString(2, vin);


			// No version is checked here either; OptimisticLockingException just signals that no
			// row matched the user and VIN.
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
	 *  Delete an individual record from the database bassed on the userId and VIN.
	 *
	 *  Preconditions: The data store is read-write. There is only one of these records in 
	 *  the datastore.
	 *
	 */
	public void deleteByUserAndVin(String id, String vin) 
	    throws SQLException, OptimisticLockingException {

		UserVO userVo = new UserVO();
		userVo.setId(id);

		deleteByUserAndVin(userVo, vin);
	}

	/**
	 *  Delete last used record from the database bassed on the userId.
	 *
	 *  Preconditions: The data store is read-write. 
	 *
	 */
	public void deleteLastUsed(UserVO vo) 
	    throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_DELETE_LAST_USED_BY_USER);

			// Fill in the fields for recentvin
			ps.setString(1, vo.getId());

			// Zero affected rows is reported as OptimisticLockingException even though no version
			// is checked; it only means the user had no matching record.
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
	 *  Deletes entries from the recentsymptoms table related to this recentVin.
	 *
	 *  Preconditions:  The passed data object must be contain valid data or a sql exception 
	 *  	            will be thrown.
	 *
	 */
    private void deleteRecentSymptoms(RecentVINVO vo, Connection conn) 
    	throws SQLException {
	    PreparedStatement psDeleteRecentSymptoms = null;

    	try {
    		psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID);
    		// Each symptom delete is sent on the caller's connection, so the symptom rows and the
    		// recentvin row below are removed through the same connection.
    		psDeleteRecentSymptoms.setString(1, vo.getId());
    		psDeleteRecentSymptoms.executeUpdate();
    	}
	 	finally {
			if (psDeleteRecentSymptoms != null) {
				psDeleteRecentSymptoms.close();
			}
		}
    }

	/**
	 *  Deletes entries from the recentsymptoms table related to the recentVins of this user.
	 *
	 *  Preconditions:  The passed data object must be contain valid data or a sql exception 
	 *  	            will be thrown.
	 *
	 */
    private void deleteRecentSymptomsByUser(UserVO vo, Connection conn) 
    throws SQLException {
	    PreparedStatement psDeleteRecentSymptoms = null;

	    try {
	    	// This lookup opens its own connection, read-only when readOnly is set, separate from
	    	// conn; if the two stores differ, the ids found may not match the rows deleted on
	    	// conn.
	    	ArrayList recentVins = (ArrayList) findAllByUser(vo.getId());

	    	// With no recent VINs for the user the loop does nothing and no statement is prepared.
	    	for ( Iterator iter = recentVins.iterator(); iter.hasNext() ; ) {
	    		RecentVINVO recentVINVO = (RecentVINVO) iter.next();
	    		// One statement is prepared per recent VIN, and the previous one is closed first
	    		// so at most one is open at a time.
	    		if (psDeleteRecentSymptoms != null) {
	    			psDeleteRecentSymptoms.close();
	    		}
	    		psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID);
	    		psDeleteRecentSymptoms.setString(1, recentVINVO.getId());
	    		psDeleteRecentSymptoms.executeUpdate();
	    	}
	    }
	 	finally {
			if (psDeleteRecentSymptoms != null) {
				psDeleteRecentSymptoms.close();
			}
		}
    }

	/**
	 * Returns a collection of VOs of the specific type with the data from the data store.
	 * @return List
	 */
	public List findAllByUser(String fkUserId) throws SQLException {
		List vector = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			conn = this.getConnection();

			// Create a statement, including the selection condition.
			ps = conn.prepareStatement(sql.RECENTVIN_FETCH_ALL_BY_USER);
			ps.setString(1, fkUserId);

			// Select all rows from the Results
			rs = ps.executeQuery();
			while(rs.next())
	            vector.add(readRecentVINFromResultSet(rs));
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
	 * Returns the VO of the specific type matching the criteria with the data from the data store.
	 * @return RecentVINVO
	 */
	public RecentVINVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		RecentVINVO recentVINVO = null;

		try {

			conn = getConnection();
			// Create a statement, including the selection condition.
			ps = conn.prepareStatement(sql.RECENTVIN_SINGLE_FETCH);
			ps.setString(1, id);

			// Selet one row from the Results
			rs = ps.executeQuery();

			// Only the first matching row is used; any further rows are ignored.
			if (rs.next()) {
				recentVINVO = readRecentVINFromResultSet(rs);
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
		return recentVINVO;
	}

	/**
	 * Returns the VO of the specific type matching the criteria with the data from the data store.
	 * @return RecentVINVO
	 */
	public RecentVINVO findByUserAndVin(String userId, String vin) 
	    throws VidaException, SQLException {
		
		RecentVINVO answer = null;
		// This lookup goes through ResultCreator and reads a row set by position, unlike
		// findByPrimaryKey, which reads a ResultSet by column name.
		ResultCreator rsc = new ResultCreator(readOnly);

		String sqlSt = sql.RECENTVIN_FETCH_BY_USER_AND_VIN;
		
		List queryParameters = new ArrayList();
		queryParameters.add(userId);
		queryParameters.add(vin);
	
		DataSet ds = rsc.getResult((recentVinDaoClass != null ? recentVinDaoClass :
                (recentVinDaoClass = loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVINDAO"))),
				sqlSt,queryParameters);

		if (ds.hasCurrentRow()) {
			RowSet rs = ds.getCurrentRow();
			answer = readRecentVINFromRowSet(rs);
		}
		return answer;

	}

	/**
	 *	Returns a connection to the Database. Note that the Database returns a different object depending on the
	 *  type of access needed - read-write or read-only 
	 */
	private Connection getConnection() throws SQLException {
		Connection conn; 
		// Only reads go through this method; every write uses the read-write Database regardless
		// of readOnly.
		if (!readOnly)
			conn = Database.getConnection(getClass());
		else {
			conn = DatabaseReadOnly.getConnection(getClass());
		}
		return conn;
	}


	/**
	 *  Inserts a record in the database.
	 *  Sets the timestamp and initial object version in the VO object.
	 *  If the Id is empty, a new one is generated.
	 *  The passed data object must contain valid data or an sql exception will be thrown.
	 *
	 */
	public RecentVINVO insert(RecentVINVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_INSERT);

			// use the same timestamp for the VO and the changed field
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Generate a new Id, only if current Id is empty
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}

			// Set the object version to initialized and changed timestamp
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			// Fill in the fields
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getVIN());
			ps.setString(5, vo.getChassisNumber());
			ps.setString(6, vo.getRegistrationNumber());

			ps.setString(7, vo.getUser().getId());

			ps.setBoolean(8, vo.isIncludeTransmissionInVinDecoding());
			// The partner group must be a numeric string; null or non-numeric text throws
			// NumberFormatException before anything is written. The readers map a stored 0 to
			// null, so a VO read back with no partner group cannot be passed here unchanged.
			ps.setInt(9, Integer.parseInt(vo.getPartnerGroup()));

			ps.setBoolean(10, vo.isOverrideVin());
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
	 * Reads the object state from a result set.
	 * @return RecentVINVO
	 */
	private RecentVINVO readRecentVINFromResultSet(ResultSet rs) throws SQLException {
		RecentVINVO vo = new RecentVINVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setVIN(rs.getString("VIN"));
		vo.setChassisNumber(rs.getString("chassisNumber"));
		vo.setRegistrationNumber(rs.getString("registrationNumber"));

		vo.getUser().setId(rs.getString("fkUser"));

		vo.setOverrideVin(rs.getBoolean("overrideVin"));
		vo.setIncludeTransmissionInVinDecoding(rs.getBoolean("transmissionVinDecodingEnabled"));
		// A stored partner group of 0 becomes null rather than "0", so 0 serves as "no partner
		// group".
		vo.setPartnerGroup(rs.getInt("fkPartnerGroup") == 0 ? null : String.valueOf(rs.getInt("fkPartnerGroup")));

		return vo;
	}

	/**
	 * Reads the facade state from adata set.
	 * @return RecentVINVO
	 */
	private RecentVINVO readRecentVINFromRowSet(RowSet rs) 
	    throws VidaException, SQLException {
		RecentVINVO vo = new RecentVINVO();
		vo.setId(rs.getString(0));
		// The row set yields every column as text; a version that is not a valid integer throws
		// NumberFormatException.
		vo.setObjVersion(Integer.parseInt(rs.getString(1)));

		// A changed value that cannot be read is logged and left unset, so the rest of the VO is
		// still filled.
		try {
			vo.setChanged(rs.getDate(2));
		} catch (Exception e) {

			log.error("ParseException ", e);
		}
		vo.setVIN(rs.getString(3));
		vo.setChassisNumber(rs.getString(4));
		vo.setRegistrationNumber(rs.getString(5));

		// Only the text "true", in any case, gives true; any other value, including null, gives
		// false.
		vo.setOverrideVin(new Boolean(rs.getString(6)));
		vo.getUser().setId(rs.getString(7));

		vo.setIncludeTransmissionInVinDecoding(Boolean.valueOf(rs.getString(8)).booleanValue());
		// Same rule as the ResultSet reader: a partner group of 0 is returned as null.
		vo.setPartnerGroup(rs.getInt(9) == 0 ? null : String.valueOf(rs.getInt(9)));

		return vo;
	}

	/**
	 *  Updates a single record in the database.
	 *  Increments the object version and sets the timestamp in the VO object.
	 *
	 *  Preconditions:  The object id must not be empty and exist within the database.
	 *                 The Object Version field must match the version in the database.
	 *
	 *                 The passed data object must be contain valid data or a sql exception will be thrown.
	 *
	 */
	public RecentVINVO update(RecentVINVO vo) 
	    throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_UPDATE);
			
			// new timestamp for the changed field
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// 1st, fill in the fields for recentvin
			ps.setString(1, vo.getVIN());
			ps.setString(2, vo.getChassisNumber());
			ps.setString(3, vo.getRegistrationNumber());
			ps.setString(4, vo.getUser().getId());
			ps.setBoolean(5, vo.isOverrideVin());
			// The new version is the caller's version plus one, and parameter 11 holds the old
			// version as the match criterion, so two writers starting from the same version cannot
			// both succeed.
			ps.setInt(6, vo.getObjVersion() + 1);
			// Note, increment of 1, because that's the next value in the database
			ps.setTimestamp(7, newTimestamp);
			ps.setBoolean(8, vo.isIncludeTransmissionInVinDecoding());
			ps.setInt(9, vo.getPartnerGroup() == null ? 0 : Integer.parseInt(vo.getPartnerGroup()));

			// 2nd, set the where criteria
			ps.setString(10, vo.getId());
			ps.setInt(11, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			// Only if all is well do this object VO update
			vo.setObjVersion((vo.getObjVersion() + 1));
			vo.setChanged(newTimestamp);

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
	 *  Updates multiple records in the database based on the userVO.
	 *
	 *  Preconditions:  The object parameters must not be empty.
	 *                 RecentVin VO Object Version field must match the version in the database.
	 */
	public void updateByUser(UserVO userVO, RecentVINVO[] recentVINVOs) 
		throws SQLException, OptimisticLockingException {
		// A null user, a null array or an empty array is a no-op rather than an error.
		if (userVO == null || recentVINVOs == null || recentVINVOs.length == 0) return;
		try {
			if (recentVINVOs != null) {	
				for (Iterator iter = Arrays.asList(recentVINVOs).iterator(); iter.hasNext();) {
					RecentVINVO recentVINVO= (RecentVINVO) iter.next();
					// Each record is updated on its own connection; a failure stops the loop, and
					// records updated before it stay updated.
					this.update(recentVINVO);
				}
			}
		} catch (SQLException e) {
			log.error(new StringBuffer("SQLException while writing recent VIN: ").
		            append(e.getMessage()).toString());
			throw e;
		} catch (OptimisticLockingException ole) {
			log.error(new StringBuffer("OptimisticLockingException caught when updating recentVin: ").
						append(ole.getMessage()).toString());
			throw ole;
		}
	}

	/**
	 *  Updates the changed timestamp of a single record in the database.
	 *  This is used for tracking last access of recentsVIN
	 *  Increments the object version and sets the timestamp in the VO object.
	 *
	 *  Preconditions:  The object id must not be empty and exist within the database.
	 *                 The Object Version field must match the version in the database.
	 *                 The passed data object must be contain valid data or a sql exception will be thrown.
	 */
	public RecentVINVO updateChanged(RecentVINVO vo) 
		throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
            conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.RECENTVIN_UPDATE_CHANGED);

			// new timestamp for the changed field
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Fill in the fields
			ps.setTimestamp(1, newTimestamp);

			// Update where statement criteria
			ps.setString(2, vo.getId());
			ps.setInt(3, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			// Only if all is well do this object VO update
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);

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
}
