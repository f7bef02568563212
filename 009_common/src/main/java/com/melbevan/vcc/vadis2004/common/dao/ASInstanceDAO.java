package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASInstanceHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.ASInstanceVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUID;
import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access object for the <code>ASInstanceVO</code> object.
 */
public class ASInstanceDAO {
  // SQL queries come from this field
  protected SQLStatements sql;


  /**
   * Constructor to be used within this package only.
   */
  protected ASInstanceDAO(SQLStatements sqlStatements) {
	sql = sqlStatements;
  }

  /**
   * Performs a search for <code>ASInstanceHistoryVO</code>s in the database.
   */
  public List SearchHistory(ASInstanceHistoryVO asInstanceHistory, Date fromDate, Date toDate, String partnerId, UserVO userVO) throws SQLException {
    // Start Assembling the SQL Statement
    StringBuffer sqlStatement = new StringBuffer();
    // Values bound to the placeholders, in the order they appear; '*' acts as wildcard
    List parameters = new Vector();

    // Only a user whose organisation has a non-empty parent id gets the partner-scoped query. That
    // query has one leading placeholder, bound here to the user's own organisation id. Any other
    // user, including a null user, gets the broader query, which binds nothing at this point.
    if (userVO != null && userVO.getCustomerOrg().getOrgParent() != null && userVO.getCustomerOrg().getOrgParent().getId() != null && !userVO.getCustomerOrg().getOrgParent().getId().equals("")) {  // If the user that has logged in is a VADIS PARTNER user do the following more specific query.
      // Append the beginning of the ASInstanceHistory Search Statement
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH);

      // Bind the PARTNER ID
      parameters.add(String.valueOf(userVO.getCustomerOrg().getId()).replace('*','%'));
    } else {  // Else do the more global VCC query.
      // Append the beginning of the ASInstanceHistory Search Statement
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_BY_VCC);
    }

    // Append the ID: If not (null or "")
    if (asInstanceHistory.getId() != null && !asInstanceHistory.getId().equals("")) {
        sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_ID);

            // Only the id is trimmed before '*' becomes '%'. The other text filters are passed
            // untrimmed, so surrounding spaces in them become part of the match.
            parameters.add(asInstanceHistory.getId().trim().replace('*','%'));
        }

    // Append the COMPUTER NAME: If not (null or "")
    if (asInstanceHistory.getComputerName() != null && !asInstanceHistory.getComputerName().equals("")) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_COMPUTERNAME);
      parameters.add(asInstanceHistory.getComputerName().replace('*','%'));
    }

    // Append the PIE CLIENT ID: If not (null or "")
    if (asInstanceHistory.getPIEClientId() != null && !asInstanceHistory.getPIEClientId().equals("")) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_PIECLIENTID);
      parameters.add(asInstanceHistory.getPIEClientId().replace('*','%'));
    }

    // Append the ACTION/TRANSACTION: If not (null or "")
    if (asInstanceHistory.getAction().getAction() != null && !asInstanceHistory.getAction().getAction().equals("")) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_ACTION);
      parameters.add(asInstanceHistory.getAction().getAction().replace('*','%'));
    }

    // Append the FROM DATE/TIME: If (!= null).
    if (fromDate != null) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_FROMDATE);
      // The filter is converted to java.sql.Date, which keeps the millisecond value. How the time
      // of day is treated depends on the driver and the column type.
      parameters.add(new java.sql.Date(fromDate.getTime()));
    }

    // Append the TO DATE/TIME: If (!= null).
    if (toDate != null) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_TODATE);
      parameters.add(new java.sql.Date(toDate.getTime()));
    }

    // Append the PARTNER ID: If not (null or "")
    if (partnerId != null && !partnerId.equals("")) {
      sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_PARTNERID);
      // This partner filter comes from the caller's argument. It is separate from the logged-in
      // user's organisation bound at the start of the statement.
      parameters.add(partnerId.replace('*','%'));
    }

    // Append the order by to the SQL query statement
    sqlStatement.append(sql.ASINSTANCEHISTORY_SEARCH_ORDER);

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    List historyList = new Vector();
    try {
      conn = Database.getConnection(getClass());
      // Every '*' in the assembled statement text becomes '%', not only the ones in the bound
      // values. Any literal '*' in the SQL fragments, such as "SELECT *", is therefore rewritten
      // too.
      ps = conn.prepareStatement(sqlStatement.toString().replace('*','%'));
      // Parameters are bound in the exact order the fragments were appended above. A new optional
      // filter must add its fragment and its value together, or every later placeholder will
      // shift.
      for (int i = 0; i < parameters.size(); i++) {
        ps.setObject(i + 1, parameters.get(i));
      }

      rs = ps.executeQuery();
      while (rs.next()) {
        historyList.add(readHistoryFromResultSet(rs,false));
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return historyList;
  }

  /**
   * Deletes an <code>ASInstanceVO</code> from the database.
   * It does cascading deletion into the subscription table.
   * Check to make sure the object has not changed by a different user before permitting deletion
   */
  public void cascadeDelete(ASInstanceVO vo) throws SQLException, OptimisticLockingException {
    Connection conn = null;
    PreparedStatement ps = null;
    PreparedStatement psSubscriptions = null;
    boolean autoCommit = true;
    boolean committed = false;
    try {
      conn = Database.getConnection(getClass());
      autoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);
      ps = conn.prepareStatement(this.sql.ASINSTANCE_DELETE);
      // Both statements share one connection and run in one transaction. If the parent delete
      // fails its version check, the subscription deletion is rolled back.
      psSubscriptions = conn.prepareStatement(this.sql.ASINSTANCE_SUBSCRIPTIONS_DELETE);

      // First perform the deletion in the dependent table (subscriptions)
      psSubscriptions.setString(1, vo.getId());

      // Execute the statement on this prepared statement
      psSubscriptions.executeUpdate();

      // Perform the deletion in the parent table
      ps.setString(1, vo.getId());
      // The delete matches on both id and version. If zero rows are affected, the row was changed
      // or removed by someone else since it was read.
      ps.setInt(2, vo.getObjVersion());

      // Execute the statement on this prepared statement
      int updateCount = ps.executeUpdate();
      // The check counts only parent rows. On failure the subscriptions delete just before it is
      // rolled back.
      if (updateCount <= 0) {
        throw new OptimisticLockingException();
      }
      conn.commit();
      committed = true;
    } finally {
      if (ps != null) {
        ps.close();
      }
      if (psSubscriptions != null) {
        psSubscriptions.close();
      }
      if(conn != null){
        Database.closeTransaction(conn, committed, autoCommit);
      }
    }
  }

  /**
    * Determines if an <code>ASInstance</code> exists in the database.
    */
   public boolean checkExistence(String id) throws SQLException {
     // Existence is decided by a full fetch through its own connection. It also reports false when
     // no row has the given id.
     ASInstanceVO object = findByPrimaryKey(id);
     if(object == null){
       return false;
     } else {
       return true;
     }
   }

  /**
   * This method only deletes the one object.
  */
  public void delete(ASInstanceVO vo) throws SQLException, OptimisticLockingException {
    Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCE_DELETE);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());

      int updateCount;
      updateCount = ps.executeUpdate();

      // Zero deleted rows means the id/version pair no longer exists, which is reported as a
      // concurrent change rather than as "not found".
      if (updateCount <= 0) {
        throw new OptimisticLockingException();
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
  }

  /**
   * Returns a list of all records representing an <code>ASInstanceVO</code> object.
   */
  public List findAll() throws SQLException {
    List vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(getClass());

      ps = conn.prepareStatement(this.sql.ASINSTANCE_FETCH_ALL);
      rs = ps.executeQuery();

      while (rs.next()) {
        vector.add(readASInstanceFromResultSet(rs));
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }

    return vector;
  }

  /**
   * Returns a list of all records representing an <code>ASInstanceVO</code> object belonging to a specific customer Org.
   */
  public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo) throws SQLException {
    List vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(getClass());

      // A null organisation selects the statement for instances without an organisation, which
      // binds no parameter. A non-null one binds its id.
      if (customerOrgVo == null) {
        ps = conn.prepareStatement(this.sql.ASINSTANCE_FETCH_ALL_BY_NULLCUSTOMERORG);
      } else {
        ps = conn.prepareStatement(this.sql.ASINSTANCE_FETCH_ALL_BY_CUSTOMERORG);
        ps.setString(1, customerOrgVo.getId());
      }

      rs = ps.executeQuery();

      while (rs.next()) {
        vector.add(readASInstanceFromResultSet(rs));
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return vector;
  }

  /**
   * Returns a list of all records representing an <code>ASInstanceVO</code> object belonging to a specific customer Subscription.
   */
  public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo) throws SQLException {
    Connection conn = null;
    try {
      conn = Database.getConnection(getClass());
      // The connection opened here is closed after the overload returns, so the returned list must
      // not depend on it.
      return findAllByCustomerSubscription(customerSubscriptionVo, conn);
    } finally {
      if(conn != null){
        conn.close();
      }
    }
  }

  /**
   * Returns a list of all records representing an <code>ASInstanceVO</code> object belonging to a specific customer Subscription.
   * Version of findAllByCustomerSubscription that takes an existing connecton as input parameter.
   */
  public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo, Connection conn) throws SQLException {
    // The caller owns the connection. Only the statement and result set are closed here, so this
    // can run inside a caller's transaction.
    List vector = new Vector();
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {

      ps = conn.prepareStatement(this.sql.ASINSTANCE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION);
      ps.setString(1, customerSubscriptionVo.getId());
      rs = ps.executeQuery();
      while (rs.next()) {
        vector.add(readASInstanceFromResultSet(rs));
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
    }
    return vector;
  }

  /**
   * Returns a list of all records representing an <code>ASInstanceVO</code> object
   * assigned to a specific User.
   */
  public List findAllByUser(UserVO userVo) throws SQLException {
    List vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(getClass());

      ps = conn.prepareStatement(this.sql.ASINSTANCE_FETCH_ALL_BY_USER);
      ps.setString(1, userVo.getId());

      rs = ps.executeQuery();

      while (rs.next()) {
        vector.add(readASInstanceFromResultSet(rs));
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return vector;
  }

  /**
   * Returns a list of all ASInstance history records that have not been copied to VDW yet,
   * and marks each returned record as sent.
   */
  public List findAllHistoryNotSentToVDW(int numberOfRecords) throws SQLException {
    List vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StringBuffer sqlStatement = new StringBuffer();

    try {
      sqlStatement.append(sql.ASINSTANCEHISTORY_FETCH_ALL_NOT_SENT_TO_VDW);
      // The row limit is spliced into the SQL text in place of the first '?', so the statement is
      // prepared with no bind parameters. For example numberOfRecords 50 turns "... ROWNUM <= ?"
      // into "... ROWNUM <= 50". If the statement held no '?', indexOf returns -1 and replace
      // throws StringIndexOutOfBoundsException.
      sqlStatement.replace(sqlStatement.toString().indexOf("?"), sqlStatement.toString().indexOf("?") + 1, String.valueOf(numberOfRecords));

      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(sqlStatement.toString());
      rs = ps.executeQuery();

      ASInstanceHistoryVO vo = null;
      while (rs.next()) {
        vo = readHistoryFromResultSet(rs, true);
        vector.add(vo);
        try{
          // Each row is marked as sent on its own connection while this result set is still open,
          // so rows already read stay marked even if a later row throws. A row that no longer
          // matches its history id is still returned but left unmarked, because the
          // OptimisticLockingException is swallowed.
          updateHistorySetSentToVDW(vo);
        }
        catch(OptimisticLockingException e){
        }
      }
    } finally {
      if (rs != null) {
          rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return vector;
  }

  /**
   * Returns a single record representing an <code>ASInstanceVO</code> object for a specific PIE CLIENT ID.
   */
  public ASInstanceVO findByPIEClientId(int pieClientId) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(sql.ASINSTANCE_SINGLE_FETCH_BY_CLIENTID);
      ps.setInt(1, pieClientId);
      rs = ps.executeQuery();

      // Only the first matching row is used. Any further rows with the same client id are ignored.
      if (rs.next()) {
        return readASInstanceFromResultSet(rs);
      }
      return null;
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
  }

  /**
   * Returns a single record representing an <code>ASInstanceVO</code> object.
   */
  public ASInstanceVO findByPrimaryKey(String id) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(getClass());

      ps = conn.prepareStatement(sql.ASINSTANCE_SINGLE_FETCH);
      ps.setString(1, id);
      rs = ps.executeQuery();

      if (rs.next()) {
        return readASInstanceFromResultSet(rs);
      }
      return null;
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
  }

  /**
   * Returns a history ASInstanceHistoryVO for a row of data that represents a single historical change.
   */
  public ASInstanceHistoryVO findHistoryVO(String historyId) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    ASInstanceHistoryVO historyVO = null;
    try {
        conn = Database.getConnection(getClass());
        ps = conn.prepareStatement(this.sql.ASINSTANCEHISTORY_SINGLE_FETCH);
        ps.setString(1, historyId);
        rs = ps.executeQuery();
        if (rs.next()) {    // If the history data was found:
            historyVO = readHistoryFromResultSet(rs, true);  // Then read the data into the ASInstanceHistoryVO.
        }
    } finally {
        if (rs != null) {
            rs.close();
        }
        if (ps != null) {
            ps.close();
        }
        if(conn != null){
          conn.close();
        }
    }
    return historyVO;
  }

  /**
   * Returns all ASInstanceHistoryVO versions for the given history id.
   */
  public List findHistoryVOVersions(String historyId) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    List historyList = new Vector();

    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCEHISTORY_FINDVERSIONS);
      ps.setString(1, historyId);
      rs = ps.executeQuery();

      while (rs.next()) {  // While another history record was found:
          ASInstanceHistoryVO historyVO = readHistoryFromResultSet(rs, false);  // Then read the data into the ASInstanceHistoryVO.
          historyList.add(historyVO);
      }
    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return historyList;
  }

  /**
   * Returns the latest field values from the Asinstance_Hist table for an existing Asinstance
   */
  public ASInstanceHistoryVO findLatestHistoryVO(String id) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    ASInstanceHistoryVO historyVO = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCE_FINDLATEST);
      ps.setString(1, id);
      rs = ps.executeQuery();
      if (rs.next()) {    // If the history data was found:
        historyVO = readHistoryFromResultSet(rs, true);  // Then read the data into the ASInstanceHistoryVO.
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return historyVO;
  }

  /**
   * Inserts an <code>ASInstanceVO</code> object in the database.
   */
  public ASInstanceVO insert(ASInstanceVO vo) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCE_INSERT);
      Timestamp now = new Timestamp(System.currentTimeMillis());
      UUID id = null;
      // Only an empty id triggers generation. A null id makes equals throw a NullPointerException,
      // so callers must pass "" for a new record.
      if (vo.getId().equals("")) {
        UUIDGenerator generator = UUIDGenerator.getInstance();
        id = generator.generateTimeBasedUUID();
        vo.setId(id.toString());
      }
      // A fresh row always starts at version 0 with the current time. These values are written
      // back into the same object the caller holds.
      vo.setObjVersion(0);
      vo.setChanged(now);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, now);

      // An empty sync id is stored as SQL NULL. readASInstanceFromResultSet turns NULL back into
      // "", so the two forms round-trip.
      if (vo.getSyncId() == null || vo.getSyncId().equals("")) {
        ps.setNull(4, java.sql.Types.VARCHAR);
      } else {
        ps.setString(4, vo.getSyncId());
      }
      ps.setString(5, vo.getComputerName());
      ps.setInt(6, vo.getPIEClientId());
      ps.setString(7, vo.getASConfig().getId());
      // Check if Customer Org exists. If it does exists, populate table's foreign key with customer organization Id. Otherwise,
      // populate table's foreign key with NULL.
      if ((vo.getCustomerOrg()  != null) && (vo.getCustomerOrg().getId()!= null && !vo.getCustomerOrg().getId().equals(""))) {
        ps.setString(8, vo.getCustomerOrg().getId());
      } else {
        ps.setNull(8, java.sql.Types.VARCHAR);
      }
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return vo;
  }

  public void insertHistoryVO(ASInstanceHistoryVO vo) throws SQLException {
    Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCEHISTORY_INSERT);
      UUID id = null;
      // Create a time-based universally unique identifier (UUID) for the history id.
      if (vo.getHistoryId() == null || vo.getHistoryId().equals("")) {
          UUIDGenerator generator = UUIDGenerator.getInstance();
          id = generator.generateTimeBasedUUID();
          vo.setHistoryId(id.toString());
      }
      ps.setString(1, vo.getHistoryId());

      // Populate the information into the prepared statement
      ps.setString(2, vo.getId());
      ps.setString(3, vo.getComputerName());
      if (vo.getSyncId() == null || vo.getSyncId().equals("")) {
          ps.setNull(4, java.sql.Types.VARCHAR);
      } else {
          ps.setString(4, vo.getSyncId());
      }
      // The history value object holds the client id as text. A null or non-numeric value throws
      // NumberFormatException before anything is written.
      ps.setInt(5, Integer.parseInt(vo.getPIEClientId()));
      ps.setString(6, vo.getASConfig());
      //Check if Customer Org obeject exists. If it does exists, populate table's foreign key with customer organization Id. Otherwise,
      // populate table's foreign key with NULL.
      if ((vo.getCustomerOrgHistory().getId() != null) && !vo.getCustomerOrgHistory().getId().equals("")) {
        ps.setString(7, vo.getCustomerOrgHistory().getId());
      }
      else {
        ps.setNull(7, java.sql.Types.VARCHAR);
      }
      ps.setString(8, vo.getAction().getAction());
      if (vo.getAction().getActionPerformedById() == null || vo.getAction().getActionPerformedById().equals("")){
        ps.setNull(9, java.sql.Types.VARCHAR);
      } else {
        ps.setString(9, vo.getAction().getActionPerformedById());
      }
      // The action time must be set. A null time throws before execution.
      ps.setTimestamp(10, new Timestamp(vo.getAction().getActionTime().getTime()));

      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
  }


  /**
   * Reads a row of data from the ASInstance table and puts it into an <code>ASInstanceVO</code> object.
   */
  private ASInstanceVO readASInstanceFromResultSet(ResultSet rs) throws SQLException {
    ASInstanceVO vo = new ASInstanceVO();
    vo.setId(rs.getString("id"));
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    // NULL sync ids are normalised to "" so callers can compare without null checks.
    if (rs.getString("syncId") != null) {
      vo.setSyncId(rs.getString("syncId"));
    } else {
      vo.setSyncId("");
    }
    vo.setComputerName(rs.getString("computerName"));
    vo.setPIEClientId(rs.getInt("PIEClientId"));
    vo.getASConfig().setId(rs.getString("fkASConfig"));
    // When the foreign key is NULL, the organisation object keeps whatever id the new value object
    // gave it.
    if(rs.getString("fkCustomerOrg") != null){
      vo.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));
    };

    return vo;
  }

  /**
   * Reads a row of data from the ASInstance_Hist table and puts it into an <code>ASInstanceHistoryVO</code> object.
   */
  private ASInstanceHistoryVO readHistoryFromResultSet(ResultSet rs, boolean readAll) throws SQLException {
    ASInstanceHistoryVO vo = new ASInstanceHistoryVO();
    vo.setHistoryId(rs.getString("historyid"));
    vo.setId(rs.getString("Id"));
    vo.setComputerName(rs.getString("ComputerName"));
    String tempString = null;
    // Short reads, used for search and version lists, skip sync id, configuration and
    // organisation, and those fields keep their defaults. The columns still have to exist only
    // when readAll is true.
    if (readAll) {
        tempString = rs.getString("SyncId");
        if (tempString != null) {
            vo.setSyncId(tempString);
        }
    }

    // Read the PIE CLIENT ID: If (!0)
    int tempInt = rs.getInt("PIEClientId");
    // A client id of 0, which getInt also returns for SQL NULL, is treated as absent, leaving the
    // field unset.
    if (tempInt != 0) {
        vo.setPIEClientId(Integer.toString(tempInt));
    }

    if (readAll) {
      vo.setASConfig(rs.getString("ASConfig"));
      vo.getCustomerOrgHistory().setId(rs.getString("fkCustomerOrg"));
    }
    vo.getAction().setAction(rs.getString("ModAction"));
    // Check if user id for the action performed is null
    tempString = rs.getString("ModUser");
    if (tempString != null){
      vo.getAction().setActionPerformedById(tempString);
    }
    vo.getAction().setActionTime(rs.getTimestamp("ModTime"));
    return vo;
  }
  /**
   * Updates the values of an existing <code>ASInstanceVO</code>.
    * Check before update whether the database version is still in synch with the actual object we want to update isn't changed.
    * If it is changed we threw an OptimisticLockingException and we abord the update.
    */
  public ASInstanceVO update(ASInstanceVO vo) throws SQLException, OptimisticLockingException {
    Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = Database.getConnection(getClass());
      ps = conn.prepareStatement(this.sql.ASINSTANCE_UPDATE);
      Timestamp now = new Timestamp(System.currentTimeMillis());
      // The id is NOT updated!
      if (vo.getSyncId() == null || vo.getSyncId().equals("")) {
        ps.setNull(1, java.sql.Types.VARCHAR);
      } else {
        ps.setString(1, vo.getSyncId());
      }
      ps.setString(2, vo.getComputerName());
      ps.setInt(3, vo.getPIEClientId());
      ps.setString(4, vo.getASConfig().getId());
      // Check if Customer Org exists. If it does exist, populate table's foreign key with customer organization Id. Otherwise,
      // populate table's foreign key with NULL.
      if ((vo.getCustomerOrg()  != null) && (vo.getCustomerOrg().getId()!= null && !vo.getCustomerOrg().getId().equals(""))) {
        ps.setString(5, vo.getCustomerOrg().getId());
      } else {
        ps.setNull(5, java.sql.Types.VARCHAR);
      }
      // The new version is the old version plus one and is written in the SET clause, while the
      // WHERE clause binds the old version. So exactly one concurrent writer can succeed per
      // version.
      ps.setInt(6, vo.getObjVersion()+1);
      ps.setTimestamp(7, now);
      ps.setString(8, vo.getId());
      ps.setInt(9, vo.getObjVersion());

      int updateCount = ps.executeUpdate();

      if (updateCount <= 0) {
        throw new OptimisticLockingException();
      }
      // The value object's version and time are advanced only after the database confirms the
      // update. On conflict the caller's object is left unchanged.
      vo.setObjVersion(vo.getObjVersion() + 1);
      vo.setChanged(now);
    } finally {
      if (ps != null) {
        ps.close();
      }
      if(conn != null){
        conn.close();
      }
    }
    return vo;
  }

  /**
   * Updates all ASInstance history rows to indicate the history has not been sent to VDW.
   */
  public void updateHistoryResetAllSentToVDW() throws SQLException, OptimisticLockingException {
      Connection conn = null;
      PreparedStatement ps = null;
      try {
          conn = Database.getConnection(getClass());
          ps = conn.prepareStatement(this.sql.ASINSTANCEHISTORY_UPDATE_RESET_ALL_SENT_TO_VDW);

          // Execute the statement on this prepared statement
          int updateCount;
          updateCount = ps.executeUpdate();

          // If no record was updated, throw an exception
          if (updateCount <= 0) {
              throw new OptimisticLockingException();
          }
      } finally {
          if (ps != null) {
              ps.close();
          }
          if(conn != null){
            conn.close();
          }
      }
  }
  /**
   * Updates an existing row of data from the ASInstance_Hist table and sets it as already copied to VDW.
   */
  private ASInstanceHistoryVO updateHistorySetSentToVDW(ASInstanceHistoryVO vo) throws SQLException, OptimisticLockingException {
      Connection conn = null;
      PreparedStatement ps = null;
      try {
          conn = Database.getConnection(getClass());
          ps = conn.prepareStatement(this.sql.ASINSTANCEHISTORY_UPDATE_SET_SENT_TO_VDW);

          // Populate the information into the prepared statement
          ps.setInt(1, 1);            // Set to true
          ps.setString(2, vo.getHistoryId());

          // Execute the statement on this prepared statement
          int updateCount;
          updateCount = ps.executeUpdate();

          // If the record was not successfully updated, throw an exception
          if (updateCount <= 0) {
              throw new OptimisticLockingException();
          }
      } finally {
          if (ps != null) {
              ps.close();
          }
          if(conn != null){
            conn.close();
          }
      }
      return vo;
  }
}
