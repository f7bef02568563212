/*
 * Reads and writes user rows and user history rows through JDBC, taking every SQL text from the
 * SQLStatements instance given to the constructor. Reads get their connection from getConnection,
 * which picks the read-only or the normal datasource by the readOnly flag, while insert, update,
 * delete, deleteAll and insertHistoryVO always use Database.getConnection. Most public methods
 * open one connection and close it in finally, and hand it to private helpers so that DMS
 * settings, filter rows and the user row are written on the same connection. The objVersion held
 * in a UserVO works as an optimistic lock: update and delete match it against the row, update
 * raises it by one, and a mismatch ends in OptimisticLockingException. History licence keys are
 * unsigned and gzipped when stored, and unzipped and, unless they already start as XML, unsigned
 * again when read in full.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.UserHistoryVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Instances are built only through the protected constructors, and hold no state beyond the SQL
 * source and the read-only flag, so one instance can serve many calls.
 */
public class UserDAO {

    /**
     * Source of every statement prepared in this class; the one-argument constructor is the only
     * place it is set, and the two-argument constructor delegates to it.
     */
    private SQLStatements sql;

    /**
     * Sizes the statement and list arrays in deleteAllFilters and updateAllFilters, whose slots 0,
     * 1 and 2 are functionality, model and qual-info-type filters in that order; changing it means
     * adding or removing a slot in both methods.
     */
    protected static final int NO_OF_FILTERS = 3;
    //Flag whether the read-only datasource is used
    private boolean readOnly = false;

    /**
     * Constructor
     */
    protected UserDAO( SQLStatements sql )  {
        this.sql = sql;
    }

	/**
	 * With readOnlyNew true, only the lookups that go through getConnection switch to
	 * DatabaseReadOnly; every write still opens Database.getConnection, so such an instance can
	 * still write.
	 */
	protected UserDAO( SQLStatements sql,boolean readOnlyNew )  {
		this( sql );
		this.readOnly = readOnlyNew;
	}
    
    /**
     * Searches the user history in the database
     * @return List with the found history entries
     * @throws SQLException when an database error occurs
     */
    public List SearchHistory(UserHistoryVO userHistory,
                                           Date fromDate,
                                           Date toDate,
                                           String partnerId,
                                           UserVO userVO) throws SQLException {

        // The query is built by appending SQL fragments, and each fragment's value is added to
        // params in the same order, so the i-th placeholder in the finished text always gets the
        // i-th list entry; a new filter must append its fragment and its value together.
        StringBuffer sqlStatement = new StringBuffer();
        // values bound to the placeholders, in order of appearance
        List params = new Vector();

        // userVO and its customer organization must be non-null. When the organization has a
        // parent with a non-empty id, the organization-scoped base query is used and the
        // organization's own id becomes the first parameter; otherwise the VCC variant is used and
        // takes no leading parameter.
        if(userVO.getCustomerOrg().getOrgParent()!= null && userVO.getCustomerOrg().getOrgParent().getId()!=null && 
           !userVO.getCustomerOrg().getOrgParent().getId().equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH);
          params.add(userVO.getCustomerOrg().getId());
        }else{
          sqlStatement.append(sql.USERHISTORY_SEARCH_BY_VCC);
        }

        // Filter by id
        if(userHistory.getId() != null && !userHistory.getId().equals("")){
          // Of all the filter values only the id is trimmed; the others are bound as given, and
          // null or empty values add no fragment at all.
          sqlStatement.append(sql.USERHISTORY_SEARCH_ID);
         params.add(userHistory.getId().trim());
        }

        if(userHistory.getUserId() != null && !userHistory.getUserId().equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH_USERID);
         params.add(userHistory.getUserId());
        }
        if(userHistory.getFirstName() != null && !userHistory.getFirstName().equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH_FIRSTNAME);
         params.add(userHistory.getFirstName());
        }
        if(userHistory.getLastName() != null && !userHistory.getLastName().equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH_LASTNAME);
         params.add(userHistory.getLastName());
        }
        if(userHistory.getEmail() != null && !userHistory.getEmail().equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH_EMAIL);
         params.add(userHistory.getEmail());
        }
        // Unlike the other fields, getAction() is not null-checked, so the history VO must carry
        // an action object even when no action filter is wanted.
        if (userHistory.getAction().getAction() != null && !userHistory.getAction().getAction().equals("")) {
          sqlStatement.append(sql.USERHISTORY_SEARCH_ACTION);
         params.add(userHistory.getAction().getAction());
        }
        
        if (fromDate != null) {
         sqlStatement.append(sql.USERHISTORY_SEARCH_FROMDATE);
         // Dates are converted to java.sql.Date from their milliseconds, which is what lets the
         // bind loop below tell them apart from strings and use setDate.
         params.add(new java.sql.Date(fromDate.getTime()));
        }
        
        if (toDate != null) {
          sqlStatement.append(sql.USERHISTORY_SEARCH_TODATE);
         params.add(new java.sql.Date(toDate.getTime()));
        }

        // A null or empty partnerId adds no partner restriction, so results are limited only by
        // the organization scope and the other filters.
        if(partnerId!=null && !partnerId.equals("")){
          sqlStatement.append(sql.USERHISTORY_SEARCH_PARTNERID);
         params.add(partnerId);
        }

        // The order clause is appended last so that every filter fragment lands before it in the
        // statement text.
        sqlStatement.append(sql.USERHISTORY_SEARCH_ORDER);

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        List userHistoryList = new Vector();

        try {
            conn = getConnection();
            // Asterisks in the statement text are turned into percent signs before preparing,
            // matching the same replacement done on each bound string below.
            ps = conn.prepareStatement(sqlStatement.toString().replace('*','%'));
            // JDBC parameter indices start at 1, hence i + 1; with an organization-scoped query
            // and a last-name filter, the organization id goes to index 1 and the name to index 2.
            for (int i = 0; i < params.size(); i++) {
                Object param = params.get(i);
                if (param instanceof java.sql.Date) {
                    ps.setDate(i + 1, (java.sql.Date) param);
                } else {
                    // Every parameter that is not a java.sql.Date is cast to String, so a value of
                    // any other type added to params would raise ClassCastException here. A value
                    // such as "Sm*" is bound as "Sm%".
                    String value = (String) param;
                    ps.setString(i + 1, value == null ? null : value.replace('*','%'));
                }
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                // The short read form is used, so licence key, active and suspended flags, mobile
                // phone, DMS and TIE fields and the role, language and organization values stay
                // unset on each listed entry.
                userHistoryList.add(readHistoryFromResultSet(rs, false));
            }
            return userHistoryList;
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
     * Checks if a object already exists in the database. The database is searched
     * for an user with the same key value.
     * @param id Id of the user which should be found
     * @return true if the object is found, otherwise false
     * @throws SQLException when an database error occurs
     */
    public boolean checkExistence(String id) throws SQLException {
        // Goes through the full primary-key lookup, which also loads DMS settings; only whether a
        // row was found matters for the result.
        UserVO object = findByPrimaryKey(id);
        if (object == null)
            return false;
        return true;
    }
    /**
     * Deletes a user from the database.
     * @param vo User to delete
     * @throws SQLException when an database error occurs
     */

    public void delete(UserVO vo)throws SQLException, OptimisticLockingException {
        // Leaves filters and subscriptions of the user in place; only DMS settings, recent VINs
        // and the user row are removed.
        delete(vo,false);
    }

    /**
     * Order of work: version check, then filters and subscriptions when asked, then DMS settings,
     * then recent VINs, and the user row last, so dependent rows are gone before the row they
     * belong to.
     */
    public void delete(UserVO vo, boolean includeFilters)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        PreparedStatement psSubscriptionDelete = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.USER_DELETE);

            // The version is checked before any dependent row is touched.
            if (!versionMatches(vo, conn))
                throw new OptimisticLockingException();

            // The filter deletes bind the VO's objVersion as well as its id, so only filter rows
            // stamped with the current user version are removed.
            if (includeFilters){
               deleteAllFilters(vo, conn);

               // Remove all subscriptions of this user
               psSubscriptionDelete = conn.prepareStatement(sql.USER_SUBSCRIPTIONS_DELETE);
               // Subscriptions are removed by user id alone, with no version condition.
               psSubscriptionDelete.setString(1,vo.getId());
               psSubscriptionDelete.executeUpdate();
            }

            //Delete the DMS settings for this user
            deleteDMSSettings(vo, conn);

            //remove the recent VINs of this user
            RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
            // The recent-VIN DAO is given only the VO, not this method's connection.
            recentVINDAO.deleteAllByUser(vo);

            ps.setString(1, vo.getId());
            // The delete matches both id and version, so if the row changed between versionMatches
            // and this statement, no row is deleted and the count below is zero.
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();

            // A count of zero, whether from a version change or a row that is already gone, is
            // reported as an optimistic-locking conflict.
            if (updateCount <= 0)
                throw new OptimisticLockingException();
        } finally {
            if (psSubscriptionDelete != null)
                 psSubscriptionDelete.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Deletes all user from the database.
     * @throws SQLException when an database error occurs
     */

    public void deleteAll() throws SQLException, OptimisticLockingException {
        // Removes DMS settings of all users first, then every recent VIN, then all user rows,
        // without any version check.
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.USER_DELETE_ALL);

            //Delete the DMS settings of all users
            deleteAllDMSSettings(conn);

            //remove the recent VINs of all users
            RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
            recentVINDAO.deleteAll();
            
            int updateCount = ps.executeUpdate();

            // A zero count also occurs when the user table was already empty, and that case
            // likewise ends in OptimisticLockingException after the DMS settings and recent VINs
            // have been removed.
            if (updateCount <= 0)
                throw new OptimisticLockingException();
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }
    
    /**
     * Delete all DMS settings for all user
     */
    private void deleteAllDMSSettings(Connection conn) throws SQLException{
        //Delete the DMS settings of all users
        PreparedStatement psDeleteDMSSettings = null;
        try{
            psDeleteDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_DELETE_ALL);
            psDeleteDMSSettings.executeUpdate();
        } finally {
            if (psDeleteDMSSettings != null){
                psDeleteDMSSettings.close();
            }
        }    
    }
    
    /**
         *  Deletes all filters of an user.
         */
    public void deleteAllFilters(UserVO userVo, Connection conn)
        throws SQLException {

        // Each slot pairs with the matching insert in updateAllFilters, so a filter kind added
        // here needs its insert statement and list there too.
        String[] deleteSQL_Statements = new String[NO_OF_FILTERS];
        deleteSQL_Statements[0] = sql.USER_FUNCTIONALITYFILTER_DELETE;
        deleteSQL_Statements[1] = sql.USER_MODELFILTER_DELETE;
        deleteSQL_Statements[2] = sql.USER_QUALINFOTYPEFILTER_DELETE;

        PreparedStatement psFilterDelete = null;

        for (int i = 0; i < NO_OF_FILTERS; i++) {
            // A fresh statement is prepared and closed for each filter kind; each is bound with
            // the user id and objVersion, in that order.
            try {
                psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
                psFilterDelete.setString(1,userVo.getId());
                psFilterDelete.setInt(2,userVo.getObjVersion());
                psFilterDelete.executeUpdate();
            } finally {
                psFilterDelete.close();
            }
        }
    }

    /**
     * Returns true if the user row exists with the objVersion held in the value object.
     */
    private boolean versionMatches(UserVO vo, Connection conn) throws SQLException {
        PreparedStatement psCheck = null;
        ResultSet rs = null;
        try {
            // Reuses the single-row fetch by id, so it reads the whole user row just to compare
            // its objversion column.
            psCheck = conn.prepareStatement(sql.USER_SINGLE_FETCH);
            psCheck.setString(1, vo.getId());
            rs = psCheck.executeQuery();
            // False when no row exists or when the stored version differs; for a VO at version 4
            // and a row at version 5 the result is false and delete throws before touching
            // anything.
            return rs.next() && rs.getInt("objversion") == vo.getObjVersion();
        } finally {
            if (rs != null)
                rs.close();
            if (psCheck != null)
                psCheck.close();
        }
    }

    /**
     * Remove all DMS Settings for this user
     */
    private void deleteDMSSettings(UserVO vo, Connection conn) throws SQLException{
        //Delete the DMS settings for this user
        PreparedStatement psDeleteDMSSettings = null;
        try{
            // DMS settings are keyed by user id only and carry no version, so they are removed
            // whatever the VO's objVersion is.
            psDeleteDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_DELETE);
            psDeleteDMSSettings.setString(1,vo.getId());
            psDeleteDMSSettings.executeUpdate();
        } finally {
            if (psDeleteDMSSettings != null){
                psDeleteDMSSettings.close();
            }
        }    
    }
    
    /**
     * Fetch all DMS settings for this user
     */
    private void fetchDMSSettings(UserVO vo, Connection conn) throws SQLException{
        //Get the DMS settings for this user
        PreparedStatement psFetchDMSSettings = null;
        ResultSet rs = null;
        try{
            psFetchDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_FETCH);
            psFetchDMSSettings.setString(1,vo.getId());
            rs = psFetchDMSSettings.executeQuery();     
            // Each row adds one key and value pair to the VO through setDMSUserSettings; a user
            // with no settings leaves the VO's settings as they were.
            while (rs.next()) {
                vo.setDMSUserSettings(rs.getString("dmsKey"),rs.getString("dmsValue"));
            }
        } finally {
            if (rs != null)
                rs.close();
            if (psFetchDMSSettings != null){
                psFetchDMSSettings.close();
            }
        }
    }

    public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo)
        throws SQLException{
        List vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
			conn = getConnection();
			
            ps = conn.prepareStatement(sql.USER_FETCH_ALL_BY_CUSTOMERORG);
            // A missing organization or one with a null or empty id binds SQL NULL instead of a
            // string; which rows that matches is up to the statement text.
            if (customerOrgVo != null && customerOrgVo.getId() != null && !customerOrgVo.getId().equals("")) {
                ps.setString(1, customerOrgVo.getId());
            } else {
                ps.setNull(1,Types.VARCHAR);
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                // The short read form skips the customer organization, role, licence key,
                // language, permission and partner group, so listed users carry only the
                // admin-rule id among their references.
                UserVO user = readUserFromResultSet(rs, false);
                vector.add(user);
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
     * Retrieves all users of a customer organization. The different status can be regarded with isActive and isSuspended
     * @param customerOrgVo Customer organization to search for
     * @param isActive true = filter only active user
     * @param isSuspended true = filter only suspended user
     * @return List with found user objects
     * @throws SQLException when an database error occurs
     */
    public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo, boolean isActive, boolean isSuspended)
        throws SQLException{
        List vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
			conn = getConnection();
			
            ps = conn.prepareStatement(sql.USER_FETCH_ALL_BY_CUSTOMERORG_AND_STATUS);
            if (customerOrgVo != null && customerOrgVo.getId() != null && !customerOrgVo.getId().equals("")) {
                ps.setString(1, customerOrgVo.getId());
            } else {
                ps.setNull(1,Types.VARCHAR);
            }
            // Both flags are always bound, so false means the statement is given false for that
            // column, not that the flag is ignored.
            ps.setBoolean(2, isActive);
            ps.setBoolean(3, isSuspended);

            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readUserFromResultSet(rs, false));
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
     * Retrieves all user for a customer subscription from the database
     * @param customerSubscriptionVo customer subscription to search for
     * @return List with all user objects
     * @throws SQLException when an database error occurs
     */
    public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo)
        throws SQLException {
        Connection conn = null;
        try {
			conn = getConnection();
			
            // Opens and closes the connection here and delegates, so the private overload only
            // owns its statement and result set.
            return findAllByCustomerSubscription(customerSubscriptionVo, conn);
        } finally {
                if (conn != null)
                    conn.close();
        }

    }

    private List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo, Connection conn)
        throws SQLException{
        List vector = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = conn.prepareStatement(sql.USER_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION);
            // customerSubscriptionVo must be non-null; unlike the organization lookups, a null id
            // is passed to setString as is, with no setNull branch.
            ps.setString(1, customerSubscriptionVo.getId());

            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readUserFromResultSet(rs, false));
            }

            return vector;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
        }
    }

    /**
     * Retrieves an user object from the database
     * @param id of a user which should be found
     * @return user object
     * @throws SQLException when an error occurs
     */
    public UserVO findByPrimaryKey(String id) throws SQLException {
        // Loads the user and its DMS settings but no filters.
        return findByPrimaryKey(id, false, null);
    }

    /**
     * Retrieves an user object from the database
     * @param id of a user which should be found
     * @param includeFilters flag whether the filters also have to be fetched
     * @param languageId id of the language of the user
     * @return user object
     * @throws SQLException when an error occurs
     */
    public UserVO findByPrimaryKey(String id, boolean includeFilters, String languageId)throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        UserVO vo = null;

        try {
			conn = getConnection();
			
            UserVO user = null;
            // The same single-row fetch that versionMatches uses, bound with the primary key.
            ps = conn.prepareStatement(sql.USER_SINGLE_FETCH);
            ps.setString(1, id);

            rs = ps.executeQuery();
            // Only the first row is read; the full read form is used and DMS settings are loaded
            // on the same connection before it is closed.
            if (rs.next()) {
                user = readUserFromResultSet(rs, true);

                //Get the DMS settings for this user
                fetchDMSSettings(user, conn);
            }

            vo = user;

            // Filters are loaded only when a user was found, includeFilters is true and languageId
            // is non-empty; includeFilters with a null or empty language returns the user without
            // filters. The model lookup takes no language, the other two do, and all three share
            // this connection.
            if (vo != null && includeFilters && languageId != null && !languageId.equals("")){
                vo.setModelFilter(DAOFactory.singletonCA().getModelDAO().findAllByUser(vo, conn));
                vo.setQualInfoTypeFilter(DAOFactory.singletonCA().getQualInfoTypeDAO().findAllByUser(vo, conn, languageId));
                vo.setFunctionalityFilter(DAOFactory.singletonCA().getFunctionalityDAO().findAllByUser(vo, conn, languageId));
            }
          
            return vo;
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
     * Retrieves an user object from the database
     * @param userId of a user which should be found
     * @return user object
     * @throws SQLException when an error occurs
     */
    public UserVO findByUserId(String userId)throws SQLException {
        // Loads the user and DMS settings by login id, without filters.
        return findByUserId(userId, false, null);
    }
    
    /**
     * Retrieves an user object from the database
     * @param userId of a user which should be found
     * @return user object
     * @throws SQLException when an error occurs
     */
    public UserVO findByUserId(String userId, boolean includeFilters, String languageId)throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        UserVO vo = null;

        try {
            conn = getConnection();

            UserVO user = null;
            // Same flow as findByPrimaryKey, but matches on the user-id column instead of the
            // primary key.
            ps = conn.prepareStatement(sql.USER_SINGLE_FETCH_BY_USERID);
            ps.setString(1, userId);

            rs = ps.executeQuery();
            if (rs.next()) {
                user = readUserFromResultSet(rs, true);
                //Get the DMS settings for this user
                fetchDMSSettings(user, conn);
            }

            vo = user;
            if (vo != null && includeFilters && languageId != null && !languageId.equals("")){
                vo.setModelFilter(DAOFactory.singletonCA().getModelDAO().findAllByUser(vo, conn));
                vo.setQualInfoTypeFilter(DAOFactory.singletonCA().getQualInfoTypeDAO().findAllByUser(vo, conn, languageId));
                vo.setFunctionalityFilter(DAOFactory.singletonCA().getFunctionalityDAO().findAllByUser(vo, conn, languageId));
            }
            return vo;
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }


    public UserHistoryVO findHistoryVO(String  historyId) throws SQLException{

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        UserHistoryVO historyVO = null;

        try {
			conn = getConnection();
			
            // Returns null when no history row has this history id; a found row is read in full,
            // including the unzipped licence key.
            ps = conn.prepareStatement(this.sql.USERHISTORY_SINGLE_FETCH);
            ps.setString(1, historyId);
            rs = ps.executeQuery();

            if (rs.next()) {
                historyVO = readHistoryFromResultSet(rs, true);
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }

        return historyVO;
    }

    /**
     * Returns an empty list, never null, when the user has no history entries.
     */
    public List findHistoryVOVersions(String  id) throws SQLException{

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        List userHistoryList = new Vector();

        try {
			conn = getConnection();
			
            ps = conn.prepareStatement(this.sql.USERHISTORY_FINDVERSIONS);
            ps.setString(1, id);
            rs = ps.executeQuery();

            while (rs.next()) {
                // The short read form is used, so the licence key and the role, language and
                // organization values stay unset on each version.
                UserHistoryVO historyVO = readHistoryFromResultSet(rs, false);
                userHistoryList.add(historyVO);
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }

        return userHistoryList;
    }

    public UserHistoryVO findLatestHistoryVO(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        UserHistoryVO historyVO = null;

        try {
			conn = getConnection();
			
            // Reads only the first row of the result; which entry counts as latest depends on the
            // order the statement returns.
            ps = conn.prepareStatement(this.sql.USERHISTORY_FINDLATEST);
            ps.setString(1, id);
            rs = ps.executeQuery();

            if (rs.next()) {
                historyVO = readHistoryFromResultSet(rs, true);
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }

        return historyVO;
    }


  /**
  *
  * Chooses the datasource used on this execution
  *
  */
  private Connection getConnection() throws SQLException{
    Connection conn;

    // The only switch between datasources; methods that call Database.getConnection directly
    // bypass it.
    if(!this.readOnly)
      conn = Database.getConnection(this.getClass());
    else
      conn = DatabaseReadOnly.getConnection(this.getClass());

    return conn;
  }

    public UserVO insert(UserVO vo)throws SQLException {
        // Inserts without writing filter rows; DMS settings are still written.
        return insert(vo,false);
    }
    public UserVO insert(UserVO vo, boolean includeFilters)
        throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.USER_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // An empty id is replaced by a time-based UUID string, which is also written back into
            // the VO; a null id raises NullPointerException here, before any insert.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // A new row always starts at version 0, and the same timestamp goes to the row, the VO
            // and any filter rows written below.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getUserId());
            // The licence key is stored as the raw bytes held in the VO, unlike the history table,
            // which stores it gzipped.
            ps.setBytes(5, vo.getLicenceKey());
            // Null and empty strings are stored alike as SQL NULL, here and for each optional
            // column below.
            if (vo.getFirstName() != null && !vo.getFirstName().equals("")) {
                ps.setString(6, vo.getFirstName());
            } else {
                ps.setNull(6, Types.VARCHAR);
            }
            if (vo.getLastName() != null && !vo.getLastName().equals("")) {
                ps.setString(7, vo.getLastName());
            } else {
                ps.setNull(7, Types.VARCHAR);
            }
            vo.setPassword("x");
            if (vo.getPassword() != null && !vo.getPassword().equals("")){
                ps.setString(8, vo.getPassword());
            } else {
                ps.setNull(8, Types.VARCHAR);
            }
            
            ps.setBoolean(9, vo.getIsActive());
            ps.setBoolean(10, vo.getIsSuspended());
            if (vo.getEmail() != null && !vo.getEmail().equals("")) {
                ps.setString(11, vo.getEmail());
            } else {
                ps.setNull(11, Types.VARCHAR);
            }
            if (vo.getPhone() != null && !vo.getPhone().equals("")) {
                ps.setString(12, vo.getPhone());
            } else {
                ps.setNull(12, Types.VARCHAR);
            }
            if (vo.getMobilePhone() != null && !vo.getMobilePhone().equals("")) {
                ps.setString(13, vo.getMobilePhone());
            } else {
                ps.setNull(13, Types.VARCHAR);
            }
            
            if (vo.getTIEUserId() != null && !vo.getTIEUserId().equals("")) {
                ps.setString(14, vo.getTIEUserId());
            } else {
                ps.setNull(14, Types.VARCHAR);
            }
            if (vo.getTIEPassword() != null && !vo.getTIEPassword().equals("")) {
                ps.setString(15, vo.getTIEPassword());
            } else {
                ps.setNull(15, Types.VARCHAR);
            }
            if (vo.getDMSUserId() != null && !vo.getDMSUserId().equals("")) {
                ps.setString(16, vo.getDMSUserId());
            } else {
                ps.setNull(16, Types.VARCHAR);
            }
            if (vo.getDMSPassword() != null && !vo.getDMSPassword().equals("")) {
                ps.setString(17, vo.getDMSPassword());
            } else {
                ps.setNull(17, Types.VARCHAR);
            }
            if (vo.getDMSDefaultPrefix() != null && !vo.getDMSDefaultPrefix().equals("")) {
                ps.setString(18, vo.getDMSDefaultPrefix());
            } else {
                ps.setNull(18, Types.VARCHAR);
            }
            if (vo.getDMSURL() != null && !vo.getDMSURL().equals("")) {
                ps.setString(19, vo.getDMSURL());
            } else {
                ps.setNull(19, Types.VARCHAR);
            }
            
            // The admin rule, customer organization, user role, language, permission and partner
            // group objects must all be non-null; only their ids are stored.
            ps.setString(20, vo.getAdminRule().getId());
            ps.setString(21, vo.getCustomerOrg().getId());
            ps.setString(22, vo.getUserRole().getId());
            ps.setString(23, vo.getLanguage().getId());
            ps.setString(24, vo.getUserPermission().getId());
            ps.setString(25, vo.getPartnerGroup().getId());

            ps.executeUpdate();

            if (includeFilters){
               // Filter rows are stamped with version 0 and the insert timestamp; updateAllFilters
               // first deletes any filter rows already stamped with version 0 for this id.
               vo = updateAllFilters( vo, newTimestamp, vo.getObjVersion(), conn);
            }
            
            //add the dmsSettings to the DB
            insertDMSSettings(vo, conn);
            
            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }
        
    private void insertDMSSettings(UserVO vo, Connection conn) throws SQLException {        
        PreparedStatement psInsertDMSSettings = null;
        // The keys are taken once up front, and each value is then read back from the same
        // settings map by key.
        Enumeration enumeration = vo.getDMSUserSettings().keys();
        try{
            psInsertDMSSettings = conn.prepareStatement(sql.USER_DMSSETTING_INSERT);
            while(enumeration.hasMoreElements()){
                String key = (String)enumeration.nextElement();
                String value = vo.getDMSUserSettings().get(key);
                 // Entries with an empty key are skipped; a null key would raise
                 // NullPointerException at this check.
                 if(!key.equals("")){
                    psInsertDMSSettings.setString(1,key);  
                    psInsertDMSSettings.setString(2,value);              
                    // The one prepared statement is reused for every entry, with all three
                    // parameters set again before each execution.
                    psInsertDMSSettings.setString(3,vo.getId());
                    psInsertDMSSettings.executeUpdate();
                 }
            }
        } finally {
            if (psInsertDMSSettings != null){
                psInsertDMSSettings.close();
            }
        }
    }
    
        /**
         * Helper method to insert the filters of a user
         */
        private void insertFilter(String voId, List list,
            PreparedStatement psFilterInsert, Timestamp newTimestamp,
            int newObjVersion) throws SQLException {
            Iterator itr = list.iterator();
            Object o = null;
            EntityVO listVO = null;

            while (itr.hasNext()) {
                o = itr.next();
                // Clearing parameters keeps values from the previous element from carrying over
                // into this one.
                psFilterInsert.clearParameters();

                // Every element must be an EntityVO, since only its id is stored; any other type
                // aborts with ClassCastException after earlier elements of this list have already
                // been inserted.
                if(o instanceof EntityVO ) {
                    listVO = (EntityVO) o;
                } else {
                    throw new ClassCastException("Class "+o.getClass().getName()+" not implemented in method updateFilterList.");
                }
                // Parameter order is version, timestamp, owner id, then the referenced entity id.
                psFilterInsert.setInt(1,newObjVersion);
                psFilterInsert.setTimestamp(2,newTimestamp);
                psFilterInsert.setString(3,voId);
                psFilterInsert.setString(4,listVO.getId());
                psFilterInsert.executeUpdate();
            }
        }

    public void insertHistoryVO(UserHistoryVO vo) throws SQLException{
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(this.sql.USERHISTORY_INSERT);

            // A null or empty history id is replaced by a time-based UUID, which is also written
            // back into the VO.
            if (vo.getHistoryId() == null || vo.getHistoryId().equals("")) {
                vo.setHistoryId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            ps.setString(1, vo.getHistoryId());
            ps.setString(2, vo.getId());
            ps.setString(3, vo.getUserId());

            // store the licence key unsigned and gzipped
            if (vo.getLicenceKey() != null) {
                try{
                    // The key is first stripped of its signature, then gzipped, and the gzipped
                    // bytes replace the VO's key, so the caller's object holds the compressed form
                    // afterwards.
                    byte[] licKey = SignatureHandlerClient.getUnsignedData(vo.getLicenceKey());

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(out);
                    gzip.write(licKey);
                    // Closing the gzip stream writes its trailer into out, so the bytes must be
                    // taken only after this call or the stored data would be incomplete.
                    gzip.close();

                    byte[] result = out.toByteArray();
                    vo.setLicenceKey(result);

                    out.close();
                } catch (IOException e){
                    // ignore
                } catch (VidaException e){
                    // ignore
                }
            }

            ps.setBytes(4, vo.getLicenceKey());

            if (vo.getFirstName() != null && !vo.getFirstName().equals("")) {
                ps.setString(5, vo.getFirstName());
            } else {
                ps.setNull(5, Types.VARCHAR);
            }

            if (vo.getLastName() != null && !vo.getLastName().equals("")) {
                ps.setString(6, vo.getLastName());
            } else {
                ps.setNull(6, Types.VARCHAR);
            }

            ps.setBoolean(7, vo.getIsActive());
            ps.setBoolean(8, vo.getIsSuspended());

            if (vo.getEmail() != null && !vo.getEmail().equals("")) {
                ps.setString(9, vo.getEmail());
            } else {
                ps.setNull(9, Types.VARCHAR);
            }

            if (vo.getPhone() != null && !vo.getPhone().equals("")) {
                ps.setString(10, vo.getPhone());
            } else {
                ps.setNull(10, Types.VARCHAR);
            }

            if (vo.getMobilePhone() != null && !vo.getMobilePhone().equals("")) {
                ps.setString(11, vo.getMobilePhone());
            } else {
                ps.setNull(11, Types.VARCHAR);
            }
            
            if (vo.getDMSUserId() != null && !vo.getDMSUserId().equals("")) {
                ps.setString(12, vo.getDMSUserId());
            } else {
                ps.setNull(12, Types.VARCHAR);
            }
            if (vo.getDMSDefaultPrefix() != null && !vo.getDMSDefaultPrefix().equals("")) {
                ps.setString(13, vo.getDMSDefaultPrefix());
            } else {
                ps.setNull(13, Types.VARCHAR);
            }
            if (vo.getDMSURL() != null && !vo.getDMSURL().equals("")) {
                ps.setString(14, vo.getDMSURL());
            } else {
                ps.setNull(14, Types.VARCHAR);
            }
            if (vo.getTIEUserId() != null && !vo.getTIEUserId().equals("")) {
                ps.setString(15, vo.getTIEUserId());
            } else {
                ps.setNull(15, Types.VARCHAR);
            }
            // The history table keeps admin rule, role, language and permission as plain strings,
            // while the organization still comes from a nested object's id.
            ps.setString(16, vo.getAdminRule());
            ps.setString(17, vo.getCustomerOrgHistory().getId());
            ps.setString(18, vo.getUserRole());
            ps.setString(19, vo.getLanguage());
            ps.setString(20, vo.getUserPermission());
            
            // The action and its time must be non-null; only the performing user is optional and
            // stored as NULL when empty.
            ps.setString(21, vo.getAction().getAction());
            if (vo.getAction().getActionPerformedById() != null && !vo.getAction().getActionPerformedById().equals("")) {
                ps.setString(22, vo.getAction().getActionPerformedById());
            } else {
                ps.setNull(22, Types.VARCHAR);
            }
            ps.setTimestamp(23, new Timestamp(vo.getAction().getActionTime().getTime()));

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }


    private UserHistoryVO readHistoryFromResultSet(ResultSet rs, boolean readAll) throws SQLException {

        UserHistoryVO vo = new UserHistoryVO();
        vo.setHistoryId(rs.getString("historyid"));
        vo.setId(rs.getString("Id"));
        vo.setUserId(rs.getString("UserId"));

        // The licence key is decoded only in the full read form.
        if (readAll == true) {
            byte[] tempArray = rs.getBytes("LicenseKey");
            if (tempArray != null) {
                try{
                    ByteArrayInputStream in = new ByteArrayInputStream(tempArray);
                    GZIPInputStream gzip = new GZIPInputStream(in);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The gzip stream is drained into out in 2048-byte chunks until read returns
                    // -1.
                    int chunk = 2048;
                    byte[] buffer = new byte[chunk];
                    int length;
                    while ((length = gzip.read(buffer, 0, chunk)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    out.close();
                    gzip.close();
                    vo.setLicenceKey(out.toByteArray());

                    // unsign the licence key if it is not plain XML
                    String test = new String(vo.getLicenceKey(), "UTF-8");
                    // Decoded bytes that do not start with an XML declaration are taken to be
                    // signed and are unsigned; if unsigning throws VidaException, the unzipped
                    // bytes are kept.
                    if (!test.startsWith("<?xml")){
                        // probably a signed licence-key
                        try{
                            byte[] licKey = SignatureHandlerClient.getUnsignedData(vo.getLicenceKey());
                            vo.setLicenceKey(licKey);
                        } catch (VidaException e){
                            // ignore it
                        }
                    }
                    in.close();
                } catch (IOException e){
                    // if gunzip failed, use the raw bytes
                    vo.setLicenceKey(tempArray);
                }
            }
        }

        // A null column leaves the VO's default value in place instead of setting null; the same
        // pattern holds for each optional string below.
        String tempString = rs.getString("FirstName");
        if (tempString != null) {
            vo.setFirstName(tempString);
        }

        tempString = rs.getString("LastName");
        if (tempString != null) {
            vo.setLastName(tempString);
        }

        // In the short form the active and suspended flags keep whatever defaults UserHistoryVO
        // gives them.
        if (readAll == true) {
            vo.setIsActive(rs.getBoolean("IsActive"));
            vo.setIsSuspended(rs.getBoolean("IsSuspended"));
        }

        tempString = rs.getString("Email");
        if (tempString != null) {
            vo.setEmail(tempString);
        }

        tempString = rs.getString("Phone");
        if (tempString != null) {
            vo.setPhone(tempString);
        }

        if (readAll == true) {
            tempString = rs.getString("MobilePhone");
            if (tempString != null) {
                vo.setMobilePhone(tempString);
            }
          tempString = rs.getString("DMSUserId");
          if(tempString != null){
              vo.setDMSUserId(tempString);
          }
          tempString = rs.getString("DMSDefaultPrefix");
          if(tempString != null){
              vo.setDMSDefaultPrefix(tempString);
          }
          tempString = rs.getString("DMSURL");
          if(tempString != null){
              vo.setDMSURL(tempString);
          }
          tempString = rs.getString("TieUserId");
          if(tempString != null){
              vo.setTIEUserId(tempString);
          }          
          vo.setAdminRule(rs.getString("AdminRule"));
          vo.getCustomerOrgHistory().setId(rs.getString("fkCustomerOrg"));
          vo.setUserRole(rs.getString("UserRole"));
          vo.setLanguage(rs.getString("UserLanguage"));
          vo.setUserPermission(rs.getString("UserPermission"));
        }


        // Action, performing user and time are read in both forms, so every listed entry carries
        // its action details.
        vo.getAction().setAction(rs.getString("ModAction"));

        tempString = rs.getString("ModUser");
        if (tempString != null) {
            vo.getAction().setActionPerformedById(tempString);
        }

        vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

        return vo;
    }

    /**
     *
     * @param rs contains the result set of the query
     * @param readAll flag indicates whether all database fields or only the small set is required
     * @return a UserVO with the values of the loaded data
     * @throws SQLException if one read action fails
     */
    private UserVO readUserFromResultSet(ResultSet rs, boolean readAll) throws SQLException {

        // Identity, version, timestamp, names, password, flags, contact, TIE and DMS fields are
        // read in both forms; only the referenced ids and the licence key depend on readAll.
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
        if (tempString != null){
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

        tempString = rs.getString("DMSUserId");
        if (tempString != null) {
            vo.setDMSUserId(tempString);
        }

        tempString = rs.getString("DMSPassword");
        if (tempString != null) {
            vo.setDMSPassword(tempString);
        }

        tempString = rs.getString("DMSDefaultPrefix");
        if (tempString != null){
          vo.setDMSDefaultPrefix(tempString);
        }

        tempString = rs.getString("DMSURL");
        if (tempString != null){
          vo.setDMSURL(tempString);
        }

        // The admin-rule id is the one reference filled in the short form too.
        vo.getAdminRule().setId(rs.getString("fkAdminRule"));

        // The full form fills the organization, role, language, permission and partner group ids
        // and the licence key; the short form leaves them at the VO's defaults.
        if (readAll == true) {
            vo.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));
            vo.getUserRole().setId(rs.getString("fkUserRoles"));
            vo.setLicenceKey(rs.getBytes("licenceKey"));
            vo.getLanguage().setId(rs.getString("fkLanguage"));
            vo.getUserPermission().setId(rs.getString("fkUserPermission"));
            vo.getPartnerGroup().setId(rs.getString("fkPartnerGroup"));
        }
        return vo;
    }

    public UserVO update(UserVO vo)
        throws SQLException, OptimisticLockingException {
        // Updates without touching filter rows; DMS settings are still replaced.
        return update(vo, false);
    }

    public UserVO update(UserVO vo, boolean includeFilters)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.USER_UPDATE);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Parameters 1 to 22 are the new column values, 23 and 24 the new version and
            // timestamp, and 25 and 26 the id and old version that select the row.
            ps.setString(1, vo.getUserId());
            ps.setBytes(2, vo.getLicenceKey());

            if (vo.getFirstName() != null && !vo.getFirstName().equals("")){
                ps.setString(3, vo.getFirstName());
            }
            else{
                ps.setNull(3, Types.VARCHAR);
            }

            if (vo.getLastName() != null && !vo.getLastName().equals("")){
                ps.setString(4, vo.getLastName());
            }
            else{
                ps.setNull(4, Types.VARCHAR);
            }

            vo.setPassword("x");
            if (vo.getPassword() != null && !vo.getPassword().equals("")){
                ps.setString(5, vo.getPassword());
            } else {
                ps.setNull(5, Types.VARCHAR);
            }

            ps.setBoolean(6, vo.getIsActive());
            ps.setBoolean(7, vo.getIsSuspended());

            if (vo.getEmail() != null && !vo.getEmail().equals("")){
                ps.setString(8, vo.getEmail());
            }
            else{
                ps.setNull(8, Types.VARCHAR);
            }

            if (vo.getPhone() != null && !vo.getPhone().equals("")){
                ps.setString(9, vo.getPhone());
            }
            else{
                ps.setNull(9, Types.VARCHAR);
            }

            if (vo.getMobilePhone() != null && !vo.getMobilePhone().equals("")){
                ps.setString(10, vo.getMobilePhone());
            }
            else{
                ps.setNull(10, Types.VARCHAR);
            }

            if (vo.getTIEUserId() != null && !vo.getTIEUserId().equals("")) {
                ps.setString(11, vo.getTIEUserId());
            } else {
                ps.setNull(11, Types.VARCHAR);
            }
            if (vo.getTIEPassword() != null && !vo.getTIEPassword().equals("")) {
                ps.setString(12, vo.getTIEPassword());
            } else {
                ps.setNull(12, Types.VARCHAR);
            }

            if (vo.getDMSUserId() != null && !vo.getDMSUserId().equals("")) {
                ps.setString(13, vo.getDMSUserId());
            } else {
                ps.setNull(13, Types.VARCHAR);
            }
            if (vo.getDMSPassword() != null && !vo.getDMSPassword().equals("")) {
                ps.setString(14, vo.getDMSPassword());
            } else {
                ps.setNull(14, Types.VARCHAR);
            }
            if (vo.getDMSDefaultPrefix() != null && !vo.getDMSDefaultPrefix().equals("")) {
                ps.setString(15, vo.getDMSDefaultPrefix());
            } else {
                ps.setNull(15, Types.VARCHAR);
            }
            if (vo.getDMSURL() != null && !vo.getDMSURL().equals("")) {
                ps.setString(16, vo.getDMSURL());
            } else {
                ps.setNull(16, Types.VARCHAR);
            }
            ps.setString(17, vo.getAdminRule().getId());
            ps.setString(18, vo.getCustomerOrg().getId());
            ps.setString(19, vo.getUserRole().getId());
            ps.setString(20, vo.getLanguage().getId());
            ps.setString(21, vo.getUserPermission().getId());
            ps.setString(22, vo.getPartnerGroup().getId());

            // The new version is the old one plus one: a VO at version 7 only matches a row still
            // at 7, and that row is written with 8.
            ps.setInt(23, vo.getObjVersion()+1);
            ps.setTimestamp(24, newTimestamp);
            ps.setString(25, vo.getId());
            ps.setInt(26, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means the id is gone or someone else already raised the version; nothing
            // else has been written at that point.
            if (updateCount <= 0)
                throw new OptimisticLockingException();

            if (includeFilters){
                // Filter rows are written with the new version; inside, deleteAllFilters still
                // sees the VO's old version and removes the rows stamped with it, 7 in the example
                // above, before rows stamped 8 are inserted.
                vo = updateAllFilters( vo,
                                       newTimestamp,
                                       vo.getObjVersion()+1,
                                       conn);
            }
            
            // Settings are replaced as a whole: all rows for the user are deleted and the VO's
            // current map is written again.
            deleteDMSSettings(vo, conn);
            insertDMSSettings(vo, conn);
            
            // The VO's version and timestamp are updated only after every write succeeded, so a
            // failure part-way leaves the VO at its old version.
            vo.setObjVersion(vo.getObjVersion()+1);
            vo.setChanged(newTimestamp);

            return vo;
        } finally {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    /**
     * Helper method to update the filters of a user.
     */
    private UserVO updateAllFilters( UserVO vo, Timestamp newTimestamp,
                       int newObjVersion, Connection conn) throws SQLException {
        // Old filter rows are deleted before any insert, so on return the database holds exactly
        // the filters in the VO's three lists.
        deleteAllFilters( vo, conn);

        String[] insertSQL_Statements = new String[NO_OF_FILTERS];
        insertSQL_Statements[0] = sql.USER_FUNCTIONALITYFILTER_INSERT;
        insertSQL_Statements[1] = sql.USER_MODELFILTER_INSERT;
        insertSQL_Statements[2] = sql.USER_QUALINFOTYPEFILTER_INSERT;

        PreparedStatement psFilterInsert = null;

        List filterLists[] = new List[NO_OF_FILTERS];
        // Order must match insertSQL_Statements slot by slot; each list must be non-null, while an
        // empty list simply inserts nothing for that kind.
        filterLists[0] = vo.getFunctionalityFilter();
        filterLists[1] = vo.getModelFilter();
        filterLists[2] = vo.getQualInfoTypeFilter();

        for (int i = 0; i < NO_OF_FILTERS; i++) {
            try {
                psFilterInsert = conn.prepareStatement(insertSQL_Statements[i]);
                // Each filter kind gets its own prepared statement, which insertFilter reuses for
                // every element of that list.
                insertFilter(vo.getId(), filterLists[i], psFilterInsert, newTimestamp, newObjVersion);
            } finally {
                psFilterInsert.close();
            }
        }

        return vo;
    }
}
