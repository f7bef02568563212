/*
 * Maps user records between database rows and UserVO objects: lookups by primary key or login id,
 * listing by customer org, insert, versioned update and deletes. Each public method gets a
 * connection through getConnection, runs a statement from the injected SQLStatements, and closes
 * its result set, statement and connection in a finally block. Per-user DMS key/value settings
 * live in a separate table and are handled by private helpers that reuse the caller's connection.
 * Update and delete bind the caller's objversion into the statement and treat zero affected rows
 * as an OptimisticLockingException, so callers must pass a VO whose version was read from the
 * store.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.safehaus.uuid.UUIDGenerator;

/**
 * DAO for UserVO objects.
 */
public class UserDAO {
	/**
	 * Only written to when an update affects no rows.
	 */
	private static Logger log = Logger.getLogger(UserDAO.class);
	protected static final int NO_OF_FILTERS = 3;

	/**
	 * Supplies every SQL string used here; the positional parameter indexes bound below must stay
	 * in step with the placeholder order of these statements.
	 */
	private SQLStatements sql;
	/**
	 * Decides which connection source getConnection uses and is fixed once the DAO is constructed.
	 */
	private boolean readOnly = false;

	protected UserDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * With readOnlyNew set to true, every method, including the writes, asks Database for
	 * read-only connections.
	 */
	protected UserDAO(SQLStatements sql, boolean readOnlyNew)  {
		this(sql);
		readOnly = readOnlyNew;
	}

	/**
	 * Gets a UserVO object from the datastore.
	 *
	 * @param id The unique identifier for the UserVO object.
	 * @return Filled UserVO object.
	 * @throws SQLException
	 */
	public UserVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		UserVO vo = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_SINGLE_FETCH);

			ps.setString(1, id);

			rs = ps.executeQuery();
			// Only the first matching row is read; when there is no row, vo stays null and that
			// null is what the caller receives.
			if (rs.next()) {
				vo = readUserFromResultSet(rs, true);
				// DMS settings are loaded on the same connection, before the finally block closes
				// it.
				fetchDMSSettings(vo, conn);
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

		return vo;
	}

	/**
	 * Gets a UserVO object from the datastore.
	 *
	 * @param userId the userid.
	 * @return Filled UserVO object.
	 * @throws SQLException
	 */
	public UserVO findByUserId(String userId) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		UserVO vo = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_SINGLE_FETCH_BY_USERID);

			ps.setString(1, userId);

			rs = ps.executeQuery();
			// If several rows share the login id, only the first one the query returns is used.
			if (rs.next()) {
				vo = readUserFromResultSet(rs, true);
				fetchDMSSettings(vo, conn);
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

		return vo;
	}

	/**
	 * Reads a UserVO object from a database ResultSet.
	 *
	 * @param rs The ResultSet to read from.
	 * @param readAll Flag indicating if all UserVO values should be read.
	 *
	 * @return The filled UserVO object.
	 *
	 * @throws SQLException
	 */
	private UserVO readUserFromResultSet(ResultSet rs, boolean readAll) throws SQLException {
		// Every column named below must exist in any query whose rows are passed here. NULL text
		// columns are skipped, so the VO keeps whatever value its constructor gave that field; for
		// example, an email saved as "" is stored as NULL and comes back at the constructor
		// default.
		UserVO vo = new UserVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));

		vo.setUserId(rs.getString("userid"));

		String tempString = rs.getString("firstName");
		if (tempString != null) {
			vo.setFirstName(tempString);
		}
		tempString = rs.getString("lastName");
		if (tempString != null) {
			vo.setLastName(tempString);
		}
		tempString = rs.getString("password");
		if (tempString != null) {
			vo.setPassword(tempString);
		}

		vo.setIsActive(rs.getBoolean("isActive"));
		vo.setIsSuspended(rs.getBoolean("isSuspended"));

		tempString = rs.getString("email");
		if (tempString != null) {
			vo.setEmail(tempString);
		}
		tempString = rs.getString("phone");
		if (tempString != null) {
			vo.setPhone(tempString);
		}
		tempString = rs.getString("mobilePhone");
		if (tempString != null) {
			vo.setMobilePhone(tempString);
		}
		tempString = rs.getString("TIEUserId");
		if (tempString != null) {
			vo.setTIEUserId(tempString);
		}

		tempString = rs.getString("TIEPassword");
		if (tempString != null) {
			vo.setTIEPassword(tempString);
		}

		tempString = rs.getString("TIEURL");
		if (tempString != null) {
			vo.setTIEURL(tempString);
		}

		tempString = rs.getString("DMSUserId");
		if (tempString != null) {
			vo.setDMSUserId(tempString);
		}

		tempString = rs.getString("DMSPassword");
		if (tempString != null) {
			vo.setDMSPassword(tempString);
		}

		tempString = rs.getString("DMSDefaultPrefix");
		if (tempString != null) {
			vo.setDMSDefaultPrefix(tempString);
		}

		tempString = rs.getString("DMSURL");
		if (tempString != null) {
			vo.setDMSURL(tempString);
		}

		// The admin rule id is read in both modes; only the references and licence key inside the
		// readAll block depend on the flag.
		vo.getAdminRule().setId(rs.getString("fkAdminRule"));

		// List queries pass false, so their VOs carry no customer org, user role, licence key,
		// language or partner group ids.
		if (readAll) {
			vo.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));
			vo.getUserRole().setId(rs.getString("fkUserRoles"));
			vo.setLicenceKey(rs.getBytes("licenceKey"));
			vo.getLanguage().setId(rs.getString("fkLanguage"));
			vo.getPartnerGroup().setId(rs.getString("fkPartnerGroup"));
		}
		// Read in both modes, like the admin rule id.
		vo.setPriceWithVAT(rs.getBoolean("IsPriceWithVAT"));
		return vo;
	}

	/**
	 * Gets a List of all UserVO objects for a CustomerOrgVO.
	 *
	 * @param customerOrgVo The owning customer org.
	 *
	 * @return List of UserVO objects.
	 *
	 * @throws SQLException
	 */
	public List<UserVO> findAllByCustomerOrg(CustomerOrgVO customerOrgVo) throws SQLException {
		Vector<UserVO> vector = new Vector<UserVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_FETCH_ALL_BY_CUSTOMERORG);

			// A null org, a null id or an empty id binds SQL NULL instead of a value.
			if (customerOrgVo != null && customerOrgVo.getId() != null && !customerOrgVo.getId().equals("")) {
				ps.setString(1, customerOrgVo.getId());
			} else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}

			rs = ps.executeQuery();
			while (rs.next()) {
				// List entries are read in short form and get no DMS settings loaded.
				UserVO user = readUserFromResultSet(rs, false);
				vector.add(user);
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

		// No matching rows gives an empty list, not null.
		return vector;
	}

	/**
	 * Writes the UserVO to the database.
	 *
	 * @param vo The object to be written.
	 * @return Resulting vo object (with changed timestamp, objversion, and potentially an ID).
	 *
	 * @throws SQLException
	 */
	public UserVO insert(UserVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_INSERT);
			// One timestamp is both bound into the row and copied into the VO, so the returned
			// changed value matches the stored one.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// getId() must not be null. An empty id is replaced by a new time-based UUID, and any
			// other id is used as given.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// A new row always starts at objversion 0, whatever version the caller set.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getUserId());
			ps.setBytes(5, vo.getLicenceKey());

			// A null and an empty string are both stored as SQL NULL; the same pattern repeats for
			// each optional text column below.
			if (vo.getFirstName() != null && !vo.getFirstName().equals("")) {
				ps.setString(6, vo.getFirstName());
			} else {
				ps.setNull(6, java.sql.Types.VARCHAR);
			}
			if (vo.getLastName() != null && !vo.getLastName().equals("")) {
				ps.setString(7, vo.getLastName());
			} else {
				ps.setNull(7, java.sql.Types.VARCHAR);
			}

			vo.setPassword("x");
			if (vo.getPassword() != null && !vo.getPassword().equals("")) {
				ps.setString(8, vo.getPassword()); // insert "x"
			} else {
				ps.setNull(8, java.sql.Types.VARCHAR);
			}

			ps.setBoolean(9, vo.getIsActive());
			ps.setBoolean(10, vo.getIsSuspended());

			if (vo.getEmail() != null && !vo.getEmail().equals("")) {
				ps.setString(11, vo.getEmail());
			} else {
				ps.setNull(11, java.sql.Types.VARCHAR);
			}
			if (vo.getPhone() != null && !vo.getPhone().equals("")) {
				ps.setString(12, vo.getPhone());
			} else {
				ps.setNull(12, java.sql.Types.VARCHAR);
			}
			if (vo.getMobilePhone() != null && !vo.getMobilePhone().equals("")) {
				ps.setString(13, vo.getMobilePhone());
			} else {
				ps.setNull(13, java.sql.Types.VARCHAR);
			}
			if (vo.getTIEUserId() != null && !vo.getTIEUserId().equals("")) {
				ps.setString(14, vo.getTIEUserId());
			} else {
				ps.setNull(14, java.sql.Types.VARCHAR);
			}
			if (vo.getTIEPassword() != null && !vo.getTIEPassword().equals("")) {
				ps.setString(15, vo.getTIEPassword());
			} else {
				ps.setNull(15, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSUserId() != null && !vo.getDMSUserId().equals("")) {
				ps.setString(16, vo.getDMSUserId());
			} else {
				ps.setNull(16, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSPassword() != null && !vo.getDMSPassword().equals("")) {
				ps.setString(17, vo.getDMSPassword());
			} else {
				ps.setNull(17, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSDefaultPrefix() != null && !vo.getDMSDefaultPrefix().equals("")) {
				ps.setString(18, vo.getDMSDefaultPrefix());
			} else {
				ps.setNull(18, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSURL() != null && !vo.getDMSURL().equals("")) {
				ps.setString(19, vo.getDMSURL());
			} else {
				ps.setNull(19, java.sql.Types.VARCHAR);
			}
			// Related ids are bound without an empty check, and each related VO (admin rule, org,
			// role, language, partner group) must be non-null on the VO.
			ps.setString(20, vo.getAdminRule().getId());
			ps.setString(21, vo.getCustomerOrg().getId());
			ps.setString(22, vo.getUserRole().getId());
			ps.setString(23, vo.getLanguage().getId());
			ps.setString(24, vo.getPartnerGroup().getId());
			ps.setBoolean(25, vo.isPriceWithVAT());
			// TIEURL is bound last, at index 26, apart from the other TIE values, so this index
			// must track the placeholder order of USER_INSERT.
			if (vo.getTIEURL() != null && !vo.getTIEURL().equals("")) {
				ps.setString(26, vo.getTIEURL());
			} else {
				ps.setNull(26, java.sql.Types.VARCHAR);
			}

			ps.executeUpdate();

			// Settings rows are written after the user row and keyed by the id fixed above, which
			// may be the newly generated UUID.
			insertDMSSettings(vo, conn);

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

	/**
	 * Writes the values of the UserVO object to the datastore.
	 *
	 * @param vo The object to be updated.
	 * @return Resulting vo object (with changed timestamp).
	 *
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 */
	public UserVO update(UserVO vo) throws SQLException, OptimisticLockingException{
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_UPDATE);

			// The new timestamp goes into the statement, but it is copied into the VO only after
			// the row-count check passes.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getUserId());
			ps.setBytes(2, vo.getLicenceKey());

			if (vo.getFirstName() != null && !vo.getFirstName().equals("")) {
				ps.setString(3, vo.getFirstName());
			} else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			if (vo.getLastName() != null && !vo.getLastName().equals("")) {
				ps.setString(4, vo.getLastName());
			} else {
				ps.setNull(4, java.sql.Types.VARCHAR);
			}

			vo.setPassword("x");
			if (vo.getPassword() != null && !vo.getPassword().equals("")) {
				ps.setString(5, vo.getPassword()); // update "x"
			} else {
				ps.setNull(5, java.sql.Types.VARCHAR);
			}

			ps.setBoolean(6, vo.getIsActive());
			ps.setBoolean(7, vo.getIsSuspended());

			if (vo.getEmail() != null && !vo.getEmail().equals("")) {
				ps.setString(8, vo.getEmail());
			} else {
				ps.setNull(8, java.sql.Types.VARCHAR);
			}
			if (vo.getPhone() != null && !vo.getPhone().equals("")) {
				ps.setString(9, vo.getPhone());
			} else {
				ps.setNull(9, java.sql.Types.VARCHAR);
			}
			if (vo.getMobilePhone() != null && !vo.getMobilePhone().equals("")) {
				ps.setString(10, vo.getMobilePhone());
			} else {
				ps.setNull(10, java.sql.Types.VARCHAR);
			}
			if (        vo.getTIEUserId() != null && !vo.getTIEUserId().equals("")) {
				ps.setString(11,vo.getTIEUserId());
			} else {
				ps.setNull(11, java.sql.Types.VARCHAR);
			}
			if (vo.getTIEPassword() != null && !vo.getTIEPassword().equals("")) {
				ps.setString(12, vo.getTIEPassword());
			} else {
				ps.setNull(12, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSUserId() != null && !vo.getDMSUserId().equals("")) {
				ps.setString(13, vo.getDMSUserId());
			} else {
				ps.setNull(13, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSPassword() != null && !vo.getDMSPassword().equals("")) {
				ps.setString(14, vo.getDMSPassword());
			} else {
				ps.setNull(14, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSDefaultPrefix() != null && !vo.getDMSDefaultPrefix().equals("")) {
				ps.setString(15, vo.getDMSDefaultPrefix());
			} else {
				ps.setNull(15, java.sql.Types.VARCHAR);
			}
			if (vo.getDMSURL() != null && !vo.getDMSURL().equals("")) {
				ps.setString(16, vo.getDMSURL());
			} else {
				ps.setNull(16, java.sql.Types.VARCHAR);
			}
			ps.setString(17, vo.getAdminRule().getId());
			ps.setString(18, vo.getCustomerOrg().getId());
			ps.setString(19, vo.getUserRole().getId());
			ps.setString(20, vo.getLanguage().getId());
			ps.setString(21, vo.getPartnerGroup().getId());
			ps.setBoolean(22, vo.isPriceWithVAT());
			// Indexes 23 and 27 both take the caller's objversion. This method never changes
			// vo.getObjVersion(), so the returned VO keeps the version it came in with.
			ps.setInt(23, vo.getObjVersion());
			ps.setTimestamp(24, newTimestamp);

			if (vo.getTIEURL() != null && !vo.getTIEURL().equals("")) {
				ps.setString(25, vo.getTIEURL());
			} else {
				ps.setNull(25, java.sql.Types.VARCHAR);
			}

			// Id and objversion come last as the row selector, so a stale version matches no row.
			ps.setString(26, vo.getId());
			ps.setInt(27, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			// Zero rows means the id no longer exists or the version differs; in that case the VO
			// keeps its old changed value and the settings are not touched.
			if (updateCount <= 0) {
				log.error("UserDAO.update failed for user with id: " + vo.getId() + " Objversion: " + vo.getObjVersion());
				throw new OptimisticLockingException();
			}

			// Settings are replaced as a whole: every old row is removed and the VO's current map
			// is inserted, so a key dropped from the map also disappears from the store.
			deleteDMSSettings(vo, conn);
			insertDMSSettings(vo, conn);

			vo.setChanged(newTimestamp);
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

	/**
	 * Deletes a UserVO.
	 *
	 * @param vo The object to be deleted.
	 *
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 */
	public void delete(UserVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		PreparedStatement psSubscriptionDelete = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_DELETE);

			// The version is checked before any dependent row is touched: the recent VINs go
			// through their own DAO and connection, so a failed version check on the user delete
			// below could not bring them back.
			UserVO stored = findByPrimaryKey(vo.getId());
			// A user that no longer exists is treated as a version conflict too.
			if (stored == null || stored.getObjVersion() != vo.getObjVersion()) {
				throw new OptimisticLockingException();
			}

			// Dependent rows (DMS settings, then recent VINs) are removed before the user row so
			// the user is never deleted while they still point at it.
			deleteDMSSettings(vo, conn);
			RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
			recentVINDAO.deleteAllByUser(vo);

			ps.setString(1, vo.getId());
			// The statement binds the version again, so a change made between the check above and
			// this statement also affects zero rows and throws.
			ps.setInt(2, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
		} finally {
			if (psSubscriptionDelete != null) {
				psSubscriptionDelete.close();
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
	 * Deletes all users in the datastore.
	 *
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 */
	public void deleteAll() throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.USER_DELETE_ALL);

			// Order: settings on this connection first, then recent VINs through their own DAO,
			// and the user rows last.
			deleteAllDMSSettings(conn);
			RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
			recentVINDAO.deleteAll();
			int updateCount = ps.executeUpdate();
			// An empty user table also affects zero rows and therefore throws, so this exception
			// does not only signal a version conflict.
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
	 * Adds each dmsKey/dmsValue row for the user's id to the VO's settings. The caller owns conn
	 * and closes it; this method closes only its own statement and result set.
	 */
	private void fetchDMSSettings(UserVO vo, Connection conn) throws SQLException{
		PreparedStatement psFetchDMSSettings = null;
		ResultSet rs = null;
		try{
			psFetchDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_FETCH);
			psFetchDMSSettings.setString(1, vo.getId());
			rs = psFetchDMSSettings.executeQuery();
			while(rs.next()){
				vo.setDMSUserSettings(rs.getString("dmsKey"), rs.getString("dmsValue"));

			}
		}finally {
			if (rs != null) {
				rs.close();
			}
			if (psFetchDMSSettings != null) {
				psFetchDMSSettings.close();
			}
		}

	}

	/**
	 * Runs one insert per map entry on the caller's connection, binding key, value and user id in
	 * that order; an empty map inserts nothing.
	 */
	private void insertDMSSettings(UserVO vo, Connection conn) throws SQLException{
		PreparedStatement psInsertDMSSettings = null;
		Enumeration e = vo.getDMSUserSettings().keys();
		String key;
		String value;
		try{
			psInsertDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_INSERT);
			while(e.hasMoreElements()){
				key = (String)e.nextElement();
				value = vo.getDMSUserSettings().get(key);
				// Entries with an empty key are skipped, so they are never stored.
				if(!key.equals("")){			
					psInsertDMSSettings.setString(1, key);
					psInsertDMSSettings.setString(2, value);
					psInsertDMSSettings.setString(3, vo.getId());
					psInsertDMSSettings.executeUpdate();	
				}		
			}
		}finally {
			if (psInsertDMSSettings != null) {
				psInsertDMSSettings.close();
			}
		}
	}

	/**
	 * Removes every settings row for the user's id. Zero affected rows is not an error here,
	 * unlike the user statements.
	 */
	private void deleteDMSSettings(UserVO vo, Connection conn) throws SQLException{
		PreparedStatement psDeleteDMSSettings = null;

		try{
			psDeleteDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_DELETE);
			psDeleteDMSSettings.setString(1, vo.getId());		
			psDeleteDMSSettings.executeUpdate();
		}finally {
			if (psDeleteDMSSettings != null) {
				psDeleteDMSSettings.close();
			}
		}
	}

	/**
	 * Clears the settings of all users on the caller's connection, which deleteAll does before it
	 * removes the user rows.
	 */
	private void deleteAllDMSSettings(Connection conn) throws SQLException{
		PreparedStatement psDeleteDMSSettings = null;

		try{
			psDeleteDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_DELETE_ALL);
			psDeleteDMSSettings.executeUpdate();
		}finally {
			if (psDeleteDMSSettings != null) {
				psDeleteDMSSettings.close();
			}
		}
	}

	/**
	 * The caller closes the returned connection in its own finally block; the readOnly flag alone
	 * picks which Database method supplies it, and both are passed this DAO's runtime class.
	 */
	private Connection getConnection() throws SQLException {
		if (readOnly) {
			return Database.getReadOnlyConnection(getClass());
		}
		return Database.getReadWriteConnection(getClass());
	}
}
