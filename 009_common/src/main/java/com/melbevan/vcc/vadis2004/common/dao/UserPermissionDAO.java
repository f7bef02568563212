package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionFormClassVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsPageElementVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.doomdark.uuid.UUIDGenerator;

/**
 * A Data Access Object for the UserPermission.
 */

public class UserPermissionDAO {

	private static Logger log = Logger.getLogger(UserPermissionDAO.class);

	private SQLStatements sql;
	
	protected UserPermissionDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Checks if a UserPermission already exists and returns a boolean based on that
	 *
	 * @param   id  the ID of the UserPermission to check
	 * @return  exists  a boolean reflecting if the UserPermission exists
	 * @throws SQLException
	 */
	 public boolean checkExistence(String id) throws SQLException {
	 	// A full load including all filters is done just to test for existence.
	 	UserPermissionVO object = findByPrimaryKey(id);
	 	
	 	if (object == null)
	 		return false;
	 	else
	 		return true;
	 }  	


	/**
	 * Removes a UserPermission record from the database 
	 * 
	 * @param vo  The UserPermissionVO used to hold the data needed for delete
	 * @throws SQLException
	 */ 	 	
	public void delete(UserPermissionVO vo) throws SQLException, OptimisticLockingException {
		Connection connection = null;
		PreparedStatement prepStmnt = null;

		try {
			connection = Database.getConnection(this.getClass());
			prepStmnt = connection.prepareStatement(sql.USERPERMISSION_DELETE);

			// The filter rows go before the permission row and on the same connection, matched by
			// the current objVersion, which must therefore still be the stored one.
			deleteAllFilters(vo, connection);

			int i=1;
			prepStmnt.setString(i++, vo.getId());
			prepStmnt.setInt(i++, vo.getObjVersion());
 
			int updateCount = prepStmnt.executeUpdate();
			// Zero rows deleted means the id or objVersion no longer match, which is reported as
			// an optimistic locking conflict.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

		} finally {
			if (prepStmnt != null) 
				prepStmnt.close();
			if (connection != null)
				connection.close();
		}
	}

	/**
	 * Size of the statement array in deleteAllFilters, one entry for each filter table.
	 */
	protected static final int NO_OF_FILTERS = 3;
	
	/**
	 * Removes all filter items from the user permission
	 */
	public void deleteAllFilters(UserPermissionVO userPermissionVo, Connection connection) throws SQLException {
		String[] deleteSQL_Statements = new String[NO_OF_FILTERS];
		
		deleteSQL_Statements[0] = sql.USERPERMISSION_ACTIONFORMCLASSES_DELETE;
		deleteSQL_Statements[1] = sql.USERPERMISSION_ACTIONS_DELETE;
		deleteSQL_Statements[2] = sql.USERPERMISSION_PAGEELEMENT_DELETE;

		PreparedStatement psFilterDelete = null;
		
		for (int i = 0; i < NO_OF_FILTERS; i++) {
			try {
				psFilterDelete = connection.prepareStatement(deleteSQL_Statements[i]);
				psFilterDelete.setString(1, userPermissionVo.getId());
				psFilterDelete.setInt(2, userPermissionVo.getObjVersion());
				
				psFilterDelete.executeUpdate();
			} finally {
				// The statement is closed after each pass so only one delete statement is open at
				// a time.
				psFilterDelete.close();
			}
		}
	}
	
	/**
	 * @return	a list of all UserPermissions in the system.
	 * @throws SQLException
	 */
	public List findAll() throws SQLException {
		List results = new Vector();
		Connection conn = null;
		PreparedStatement prepStmnt = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(this.getClass());
			prepStmnt = conn.prepareStatement(sql.USERPERMISSION_FETCH_ALL);
			rs = prepStmnt.executeQuery();
			
			while (rs.next()) {
				// Rows from findAll and findAllByCustomerType hold only the base fields; actions
				// and page elements are not filled in.
				results.add(readUserPermissionFromResultSet(rs));
			}
		} finally { 
			if (rs != null)
				rs.close();
			if (prepStmnt != null)
				prepStmnt.close();
			if (conn != null)
				conn.close();
		}
		
		return results;
	}
	
	/** 
	 *
	 * @param customerTypeVo
	 * @return	a list of UserPermissions searching by customer type.
	 * @throws SQLException
	 */
	public List findAllByCustomerType(CustomerTypeVO customerTypeVo) throws SQLException {
		List results = new Vector();
		Connection conn = null;
		PreparedStatement prepStmnt = null;
		ResultSet rs = null;
		try {
			conn = Database.getConnection(this.getClass());
			prepStmnt = conn.prepareStatement(sql.USERPERMISSION_FETCH_BY_CUSTOMERTYPE);
			// customerTypeVo must not be null because its id is read directly. The rows are
			// returned without their filters loaded.
			prepStmnt.setString(1, customerTypeVo.getId());
			rs = prepStmnt.executeQuery();
			
			while (rs.next()) {
				results.add(readUserPermissionFromResultSet(rs));
			}
		} finally { 
			if (rs != null)
				rs.close();
			if (prepStmnt != null)
				prepStmnt.close();
			if (conn != null)
				conn.close();
		}

		return results;
	}
	/**
	 * Searches for a UserPermissionVO by the UserPermissions name.
	 *
	 * @param   name  the name of UserPermission for which to search
	 * @return	userPermissionVo	a UserPermissionVO containing the data from the database
	 * @throws SQLException
	 */
	public UserPermissionVO findByName(String name) throws SQLException {
		Connection connection = null;
		PreparedStatement prepStmnt = null;
		ResultSet resultSet = null;
		UserPermissionVO userPermissionVo = null;

		try {
			connection = Database.getConnection(this.getClass());
			prepStmnt = connection.prepareStatement(sql.USERPERMISSION_SINGLE_FETCH_BY_NAME);

			// The name is upper-cased before binding, so the search matches only if the stored
			// names compare equal in upper case.
			prepStmnt.setString(1, name.toUpperCase());
			resultSet = prepStmnt.executeQuery();
			
			// Only the first matching row is used; further rows are ignored.
			if (resultSet.next()) {
				userPermissionVo = readUserPermissionFromResultSet(resultSet);
			}

		} finally { 
			if (resultSet != null)
				resultSet.close(); 
			if (prepStmnt != null)
				prepStmnt.close();
			if (connection != null)
				connection.close();
		}

		// Filters are loaded on a second connection only after the first is closed; when nothing
		// was found, null is returned without loading.
		if (userPermissionVo != null) {
			userPermissionVo = loadAllPermissions(userPermissionVo);
		}

		return userPermissionVo;
	}

	/**
	 * Searches for a UserPermissionVO by the UniqueID.
	 *
	 * @param   id  the UniqueID of UserPermission for which to search
	 * @return	userPermissionVo	a UserPermissionVO containing the data from the database
	 * @throws SQLException
	 */
	public UserPermissionVO findByPrimaryKey(String id) throws SQLException {
		Connection connection = null;
		PreparedStatement prepStmnt = null;
		ResultSet resultSet = null;
		UserPermissionVO userPermissionVo = null;
		
		try {
			connection = Database.getConnection(this.getClass());
			prepStmnt = connection.prepareStatement(sql.USERPERMISSION_SINGLE_FETCH);

			prepStmnt.setString(1, id);
			resultSet = prepStmnt.executeQuery();
			
			if (resultSet.next()) {
				userPermissionVo = readUserPermissionFromResultSet(resultSet);
			}
			
		} finally {
			if (resultSet != null)
				resultSet.close();
			if (prepStmnt != null)
				prepStmnt.close();
			if (connection != null)
				connection.close();
		}

		if (userPermissionVo != null) {
			userPermissionVo = loadAllPermissions(userPermissionVo);
		}
		
		return userPermissionVo;
	}

	/**
	 * Searches for a UserPermissionVO by UserVO.
	 *
	 * @param   userVo  the UserVO belonging to a given UserPermissionVO
	 * @return	userPermissionVo	a UserPermissionVO containing the data from the database
	 * @throws SQLException
	 */
	public UserPermissionVO findByUser(UserVO userVo) throws SQLException {
		UserPermissionVO userPermissionVo = null;
		Connection connection = null;
		PreparedStatement prepStmnt = null;
		ResultSet resultSet = null;

		try {
			connection = Database.getConnection(this.getClass());
			prepStmnt = connection.prepareStatement(sql.USERPERMISSION_FETCH_BY_USER);

			prepStmnt.setString(1, userVo.getId());
			resultSet = prepStmnt.executeQuery();

			if (resultSet.next()) {
				userPermissionVo = readUserPermissionFromResultSet(resultSet);
			}

		} finally {
			if (resultSet != null)
				resultSet.close();
			if (prepStmnt != null)
				prepStmnt.close();
			if (connection != null)
				connection.close();
		}
		
		if (userPermissionVo != null) {
			userPermissionVo = loadAllPermissions(userPermissionVo);
		}
		
		return userPermissionVo;
	}

	/** 
	 *
	 * @param customerTypeId
	 * @return	default user permission by customer type ID
	 * @throws SQLException
	 */
	public UserPermissionVO findDefaultByCustomerType(String customerTypeId) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStmnt = null;
		ResultSet rs = null;
		UserPermissionVO userPermissionVo = null;
		
		try {
			conn = Database.getConnection(this.getClass());
			prepStmnt = conn.prepareStatement(sql.USERPERMISSION_SINGLE_FETCH_DEFAULT);
			prepStmnt.setString(1, customerTypeId);
			rs = prepStmnt.executeQuery();
			
			// If several defaults exist for the type, only the first row returned is used.
			if (rs.next()) {
				userPermissionVo = readUserPermissionFromResultSet(rs);
			}
		} finally { 
			if (rs != null)
				rs.close();
			if (prepStmnt != null)
				prepStmnt.close();
			if (conn != null)
				conn.close();
		}
		
		if (userPermissionVo != null) {
			userPermissionVo = loadAllPermissions(userPermissionVo);
		}

		return userPermissionVo;
	}

	/**
	 * Inserts a UserPermission record into the database
	 *
	 * @param vo  The UserPermissionVO used to hold the data to insert
	 * @throws SQLException
	 * @return	vo	the inserted UserPermissionVO
	 */	
	public UserPermissionVO insert(UserPermissionVO vo) throws SQLException {
		Connection connection = null;
		PreparedStatement prepStmnt = null;
		
		try {
			connection = Database.getConnection(this.getClass());
			prepStmnt = connection.prepareStatement(sql.USERPERMISSION_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// An empty id gets a new time-based UUID; any other id is kept, so the caller can
			// choose the key.
			if (vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			// A new record always starts at version 0, which later updates and deletes must match.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			int i=1;
			prepStmnt.setString(i++, vo.getId());
			prepStmnt.setInt(i++, vo.getObjVersion());
			// The same timestamp is written to the row and its filters so they share one change
			// time.
			prepStmnt.setTimestamp(i++, newTimestamp);
			prepStmnt.setString(i++, vo.getName());
			prepStmnt.setString(i++, vo.getDescription());
			prepStmnt.setBoolean(i++, vo.getDefault());
			// getCustomerType() must return an object here, because its id is read without a
			// check.
			prepStmnt.setString(i++, vo.getCustomerType().getId());

			prepStmnt.executeUpdate();

			// The filters take the version 0 just set on vo, so a later update can find and delete
			// them.
			insertAllFilters(vo, vo.getObjVersion(), newTimestamp, connection);
			
			return vo;
		} finally {
			if (prepStmnt != null)
				prepStmnt.close();
			if (connection != null)
				connection.close();
		}
	}

	/**
	 * Inserts the action form classes, permitted actions and page element
	 * permissions of the given UserPermissionVO. Errors are logged and rethrown.
	 */
	private void insertAllFilters(UserPermissionVO vo, int newObjVersion, Timestamp newTimestamp, Connection connection) throws SQLException {
		Iterator itrActionFormClasses = vo.getActionFormClasses().iterator();
		StrutsActionFormClassVO actionClassVo = null;
		StrutsActionVO actionVo = null;
		StrutsPageElementVO pageElementVo = null;

		PreparedStatement psActionFormClassesInsert = null;
		PreparedStatement psActionsInsert = null;
		PreparedStatement psPageElementsInsert = null;
		try {
			psActionFormClassesInsert = connection.prepareStatement(sql.USERPERMISSION_ACTIONFORMCLASSES_INSERT);
			psActionsInsert = connection.prepareStatement(sql.USERPERMISSION_ACTIONS_INSERT);
			psPageElementsInsert = connection.prepareStatement(sql.USERPERMISSION_PAGEELEMENT_INSERT);

			while (itrActionFormClasses.hasNext()) {
				actionClassVo = (StrutsActionFormClassVO) itrActionFormClasses.next();

				// Every filter row carries the owning permission's version and timestamp, which
				// deleteAllFilters matches on.
				psActionFormClassesInsert.setInt(1, newObjVersion);
				psActionFormClassesInsert.setTimestamp(2, newTimestamp);
				psActionFormClassesInsert.setString(3, vo.getId());
				psActionFormClassesInsert.setString(4, actionClassVo.getId());

				psActionFormClassesInsert.executeUpdate();

				// Handling all permitted Actions within the ActionClass
				Iterator itrActions = actionClassVo.getActions().iterator();

				while (itrActions.hasNext()) {
					actionVo = (StrutsActionVO) itrActions.next();

					if (actionVo.getPermitted()) {
						psActionsInsert.setInt(1, newObjVersion);
						psActionsInsert.setTimestamp(2, newTimestamp);
						psActionsInsert.setString(3, vo.getId());
						psActionsInsert.setString(4, actionClassVo.getId());
						psActionsInsert.setString(5, actionVo.getId());

						psActionsInsert.executeUpdate();
					}
				}

				// Handling access to all permitted PageElements within the ActionClass 
				Iterator itrPageElements = actionClassVo.getPageElements().iterator();

				while (itrPageElements.hasNext()) {
					pageElementVo = (StrutsPageElementVO) itrPageElements.next();

					if (pageElementVo.getPermissionType() != StrutsPageElementVO.PERMISSIONTYPE_NA) {
						psPageElementsInsert.setInt(1, newObjVersion);
						psPageElementsInsert.setTimestamp(2, newTimestamp);
						psPageElementsInsert.setString(3, vo.getId());
						psPageElementsInsert.setString(4, actionClassVo.getId());
						psPageElementsInsert.setString(5, pageElementVo.getId());
						psPageElementsInsert.setInt(6, pageElementVo.getPermissionType());

						psPageElementsInsert.executeUpdate();
					}
				}
			}
		} catch (SQLException sqle) {
			log.error("Error when inserting Permissions. ", sqle);
			throw sqle;
		} finally {
			if (psActionFormClassesInsert != null)
				psActionFormClassesInsert.close();
			if (psActionsInsert != null)
				psActionsInsert.close();
			if (psPageElementsInsert != null)
				psPageElementsInsert.close();		
		}
	}

	/**
	 * Loads all the filter permissions in one given UserPermissionVO
	 *
	 * @param  userPermissionVo  given UserPermissionVO to be populated with all filter permissions
	 * @return userPermissionVo	 returns userPermissionVo with all filter permissions
	 * @throws SQLException
	 */	
	private UserPermissionVO loadAllPermissions(UserPermissionVO userPermissionVo) throws SQLException {
		Connection conn = null;
		PreparedStatement psFetchActions = null;
		PreparedStatement psFetchPageElements = null;
		ResultSet rsActions = null;
		ResultSet rsPageElements = null;

		try {
			conn = Database.getConnection(this.getClass());
			psFetchActions = conn.prepareStatement(sql.STRUTSACTION_FETCH_BY_USERPERMISSION);
			psFetchPageElements = conn.prepareStatement(sql.STRUTSPAGEELEMENT_FETCH_BY_USERPERMISSION);

			// The action form classes are loaded through the factory's DAO; the actions and page
			// elements below are attached to those objects.
			userPermissionVo.setActionFormClasses(DAOFactory.singletonCA()
					.getStrutsActionFormClassDAO().findAllByUserPermission(userPermissionVo));
			
			// With no action form classes nothing is fetched; the class iterator below needs at
			// least one element because next() is called without checking hasNext().
			if (userPermissionVo.getActionFormClasses().size() != 0) {
				// Setting all the actions within action classes; rows are matched to the
				// action classes by advancing the class iterator in step with the result set
				try {
					Iterator actionClassIterator = userPermissionVo.getActionFormClasses().iterator();
					StrutsActionFormClassVO actionClassVo = null;
					StrutsActionVO actionVo = null;
					String actionClassId = "";
	
					// The same permission id is bound to three placeholders in the fetch
					// statement.
					psFetchActions.setString(1, userPermissionVo.getId());
					psFetchActions.setString(2, userPermissionVo.getId());
					psFetchActions.setString(3, userPermissionVo.getId());
					rsActions = psFetchActions.executeQuery(); 
	
					if (rsActions.next()) {
						actionVo = new StrutsActionVO();
						actionVo.setId(rsActions.getString("id"));
						actionVo.setName(rsActions.getString("name"));
						actionVo.setDescription(rsActions.getString("description"));
						actionVo.setPermitted(rsActions.getBoolean("permitted"));
						actionClassId = rsActions.getString("fkStrutsActionFormClass");
					}
					
					// The first row is handled apart from the loop because the iterator has to be
					// placed on its first class before any row can be matched.
					actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next();
					
					while (actionClassIterator.hasNext() && !actionClassId.equals(actionClassVo.getId())) {
						actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next(); 	
					}
					
					if (actionVo != null)
						actionClassVo.getActions().add(actionVo);
	
					while (rsActions.next()) {
						actionVo = new StrutsActionVO();
						actionVo.setId(rsActions.getString("id"));
						actionVo.setName(rsActions.getString("name"));
						actionVo.setDescription(rsActions.getString("description"));
						actionVo.setPermitted(rsActions.getBoolean("permitted"));
						actionClassId = rsActions.getString("fkStrutsActionFormClass");
						
						// Matching resumes from the class of the previous row, so each class is
						// visited at most once over the whole result set.
						while (actionClassIterator.hasNext() && !actionClassId.equals(actionClassVo.getId())) {
							actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next();
						}
						
						actionClassVo.getActions().add(actionVo);
					}
				} catch (SQLException sqle) {
					log.error("Error when loading permitted actions", sqle);
					throw sqle;
				} 
	
				try {
					// Setting all the PageElements within action classes
					Iterator actionClassIterator = userPermissionVo.getActionFormClasses().iterator();
					StrutsActionFormClassVO actionClassVo = null;
					StrutsPageElementVO permissionPageElementVo = null;
					String actionClassId = "";
	
					psFetchPageElements.setString(1, userPermissionVo.getId());
					psFetchPageElements.setString(2, userPermissionVo.getId());
					psFetchPageElements.setString(3, userPermissionVo.getId());
					rsPageElements = psFetchPageElements.executeQuery();
	
					if (rsPageElements.next()) {
						permissionPageElementVo = new StrutsPageElementVO();
						permissionPageElementVo.setId(rsPageElements.getString("id"));
						permissionPageElementVo.setName(rsPageElements.getString("name"));
						permissionPageElementVo.setDescription(rsPageElements.getString("description"));
						// The class id is read from the page element's own StrutsActionFormClass
						// object and then used as the matching key.
						permissionPageElementVo.getStrutsActionFormClass().setId(rsPageElements.getString("fkStrutsActionFormClass"));
						permissionPageElementVo.setPermissionType(rsPageElements.getInt("permissionType"));
						actionClassId = permissionPageElementVo.getStrutsActionFormClass().getId();
					}
	
					actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next();
					
					while (actionClassIterator.hasNext() && !actionClassId.equals(actionClassVo.getId())) {
						actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next();					
					}
					
					if (permissionPageElementVo != null)
						actionClassVo.getPageElements().add(permissionPageElementVo);
	
					while (rsPageElements.next()) {
						permissionPageElementVo = new StrutsPageElementVO();
						permissionPageElementVo.setId(rsPageElements.getString("id"));
						permissionPageElementVo.setName(rsPageElements.getString("name"));
						permissionPageElementVo.setDescription(rsPageElements.getString("description"));
						permissionPageElementVo.getStrutsActionFormClass().setId(rsPageElements.getString("fkStrutsActionFormClass"));
						permissionPageElementVo.setPermissionType(rsPageElements.getInt("permissionType"));
						actionClassId = permissionPageElementVo.getStrutsActionFormClass().getId();
						
						while (actionClassIterator.hasNext() && !actionClassId.equals(actionClassVo.getId())) {
							actionClassVo = (StrutsActionFormClassVO) actionClassIterator.next();
						}
						
						actionClassVo.getPageElements().add(permissionPageElementVo);
					}
				} catch (SQLException sqle) {
					log.error("Error when loading permitted page elements", sqle);		
					throw sqle;
				}
			}
		} finally {
			if (rsActions != null)
				rsActions.close();
			if (rsPageElements != null)
				rsPageElements.close();

			if (psFetchActions != null)
				psFetchActions.close();
			if (psFetchPageElements != null)
				psFetchPageElements.close();

			if (conn != null)
				conn.close();
		}

		return userPermissionVo;
	}
	
	/**
	 * Reads the data from the given ResultSet and returns the data in a UserPermissionVO object
	 *
	 * @param   rs  the ResultSet from which to grab the data
	 * @return	vo	a UserPermissionVO built from the data in the provided ResultSet
	 * @throws SQLException
	 */
	private UserPermissionVO readUserPermissionFromResultSet(ResultSet rs) throws SQLException {
		UserPermissionVO vo = new UserPermissionVO();

		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setName(rs.getString("name"));
		vo.setDescription(rs.getString("description"));
		vo.setDefault(rs.getBoolean("isDefault"));

		// Only the customer type id is set; getCustomerType() is expected to return an object
		// already present in a new VO.
		vo.getCustomerType().setId(rs.getString("fkCustomerType"));
		
		return vo;
	}

	/**
	 * Resets default UserPermissionVO of given customer type
	 * 
	 * @param customerTypeId
	 * @throws SQLException
	 */ 
	
	public void resetDefault(String customerTypeId) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStmnt = null;

		try {
			conn = Database.getConnection(this.getClass());
			prepStmnt = conn.prepareStatement(sql.USERPERMISSION_RESET_DEFAULT);
			prepStmnt.setString(1, customerTypeId);
			prepStmnt.executeUpdate();
		} finally {
			if (prepStmnt != null)
				prepStmnt.close();
			if (conn != null)
				conn.close();
		}
	}
	
	/**
	 * Updates the chosen UserPermission record in the database with the data provided in the given UserPermissionVO
	 *
	 * @param vo  The UserPermissionVO used to hold the updated data
	 * @throws SQLException
	 */	
	public UserPermissionVO update(UserPermissionVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement prepStmnt = null;

		try {
			conn = Database.getConnection(this.getClass());
			prepStmnt = conn.prepareStatement(sql.USERPERMISSION_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			int i=1;
			prepStmnt.setString(i++, vo.getName());
			prepStmnt.setString(i++, vo.getDescription());
			prepStmnt.setBoolean(i++, vo.getDefault());
			prepStmnt.setString(i++, vo.getCustomerType().getId());

			// The SET part carries the next version and the new time; the WHERE part matches id
			// and the version the caller read.
			prepStmnt.setInt(i++, vo.getObjVersion() + 1);
			prepStmnt.setTimestamp(i++, newTimestamp);
			prepStmnt.setString(i++, vo.getId());
			prepStmnt.setInt(i++, vo.getObjVersion());

			int updateCount = prepStmnt.executeUpdate();
			if (updateCount <= 0) {
				// Zero rows means the id is gone or objVersion no longer matches the stored
				// version, so a concurrent change is reported instead of being overwritten.
				throw new OptimisticLockingException();
			}

			// The filters are written with the incremented version while vo still holds the old
			// one, because deleteAllFilters matches the stored filter rows by the old objVersion.
			updateAllFilters(vo, vo.getObjVersion() + 1, newTimestamp, conn);

			// The VO's version and timestamp change only after the row and its filters are
			// written, so an exception leaves the caller's VO at the version still in the
			// database.
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);
			
			return vo;
		} finally {
			if (prepStmnt != null)
				prepStmnt.close();
			if (conn != null)
				conn.close();
		} 
	} 
	 	 		
	/**
	 * Replaces all stored filters of the user permission with the ones held in vo
	 */
	private UserPermissionVO updateAllFilters(UserPermissionVO vo, int newObjVersion, Timestamp newTimestamp, Connection connection) throws SQLException {		
		// Deletion must come first and still see the old objVersion in vo, or the stale filter
		// rows would not match and would stay beside the new ones.
		deleteAllFilters(vo, connection);
		// Errors while inserting are logged inside insertAllFilters and rethrown to the caller.
		insertAllFilters(vo, newObjVersion, newTimestamp, connection);

		return vo;
	}
}
