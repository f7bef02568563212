package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionFormClassVO;
import com.melbevan.vcc.vadis2004.common.vo.StrutsActionVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPermissionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for StrutsAction rows. Every method opens its own connection and closes it before
 * returning.
 */
public class StrutsActionDAO {
  
  protected SQLStatements sql;

  /**
   * Protected so that instances come only from this package or a subclass; the sql field is also
   * visible to subclasses.
   */
  protected StrutsActionDAO(SQLStatements sql) {
    this.sql = sql;
  }

  /**
   * Check if an tuple with the given primary key already exists in the DB.
   * This method is useful before creating a new DAO to enure that the
   * instantiated DAO has not already been saved in the DB.
   *
   * @return true if the primary key exists in the table, return false otherwise
   */
  public boolean checkExistence(String id)
    throws SQLException {

    StrutsActionVO object = findByPrimaryKey(id);
    if (object == null)
      return false;

    return true;
  }


  /** 
    Delete the given value object from the DB. If no rows are deleted, the
    object in the database is newer (different obj version) or does not 
    exist in the database any longer. 
    @param vo Value Object to delete from the DB 
    @throws SQLException if there is a problem deleting from the database
    @throws OptimisticLockingException if the object in the database is newer or does not exist anymore
    */
  public void delete(StrutsActionVO vo)
    throws SQLException, OptimisticLockingException {

    Connection conn = null;
    PreparedStatement ps = null;

    try {
      conn = Database.getConnection(this.getClass());

      ps = conn.prepareStatement(sql.STRUTSACTION_DELETE);
      
      // Set the variables
      
      ps.setString(1, vo.getId());
      // The version is part of the delete match, so a row changed since this vo was read is left
      // alone and counts as zero rows deleted.
      ps.setInt(2, vo.getObjVersion());

      int updateCount = ps.executeUpdate();

      // Zero rows are reported as OptimisticLockingException whether the row is newer or missing.
      if (updateCount <= 0)
        throw new OptimisticLockingException();
    }
    finally {
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }


  public List findAll()
    throws SQLException{
    List list = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STRUTSACTION_FETCH_ALL);

      // Loop through the results and add each action to the list.

      rs = ps.executeQuery();

      while ( rs.next() ) {
        list.add(readStrutsActionFromResultSet(rs));
      }
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return list;

  }
  
  /**
   * Returns the actions matched by STRUTSACTION_FETCH_BY_ACTIONFORMCLASS for the form class id, or
   * an empty list when none match.
   */
  public List findAllByStrutsActionFormClass(StrutsActionFormClassVO strutsActionFormClassVo)
    throws SQLException{
    List list = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STRUTSACTION_FETCH_BY_ACTIONFORMCLASS);

      ps.setString(1, strutsActionFormClassVo.getId());

      rs = ps.executeQuery();

      while ( rs.next() ) {
        list.add(readStrutsActionFromResultSet(rs));
      }
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return list;

  }
  
  public List findAllByUserPermissionAndStrutsActionFormClass(UserPermissionVO userPermissionVo, StrutsActionFormClassVO strutsActionFormClassVo)
    throws SQLException{
    List list = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(this.getClass());
      // The query uses the permission id and form class id three times, as three pairs in that
      // order; its placeholders must stay in that layout.
      ps = conn.prepareStatement(sql.STRUTSACTION_FETCH_BY_USERPERMISSION_AND_ACTIONFORMCLASS);

      ps.setString(1, userPermissionVo.getId());
      ps.setString(2, strutsActionFormClassVo.getId());
      
      ps.setString(3, userPermissionVo.getId());
      ps.setString(4, strutsActionFormClassVo.getId());
      
      ps.setString(5, userPermissionVo.getId());
      ps.setString(6, strutsActionFormClassVo.getId());
      
      rs = ps.executeQuery();

      while ( rs.next() ) {
        StrutsActionVO strutsActionVo = readStrutsActionFromResultSet(rs);
        // Reads the extra "permitted" column, which readStrutsActionFromResultSet does not read;
        // getBoolean gives false for a SQL NULL.
        strutsActionVo.setPermitted(rs.getBoolean("permitted"));
        list.add(strutsActionVo);
      }
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return list;

  }
  
  /**
   * Find an Action based on the name.
   *
   * @param name the name used to find the action
   */
  public StrutsActionVO findByName(String name)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StrutsActionVO vo = null;
    
    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STRUTSACTION_SINGLE_FETCH_BY_NAME);
      // The name is upper-cased before binding, so the query is expected to compare against an
      // upper-cased column; a null name throws NullPointerException.
      ps.setString(1,name.toUpperCase());
      rs = ps.executeQuery();
      if ( rs.next() ) {
        vo = readStrutsActionFromResultSet(rs);
        // Returning inside try still runs the finally block, so the result set, statement and
        // connection are closed.
        return vo;
      }
      
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return null;
  }

  /**
   * Find an Action based on the primary key.
   *
   * @param id the id used to find the action
   */
  public StrutsActionVO findByPrimaryKey(String id)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StrutsActionVO vo = null;
    
    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STRUTSACTION_SINGLE_FETCH);
      ps.setString(1,id);
      rs = ps.executeQuery();
      // Only the first matching row is used; no match returns null.
      if ( rs.next() ) {
       vo = readStrutsActionFromResultSet(rs);
       return vo;
      }
      
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return null;
  }

  /**
   * Inserts a new vo into the DB.
   *
   * @param vo Object to save in the DB.
   * @returns the inserted vo
   */
  public StrutsActionVO insert(StrutsActionVO vo)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;

    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STRUTSACTION_INSERT);
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      // If the ID value is empty assume the creating object would like to
      // use new primary key.  If a value has been assigned to the ID field
      // use the value as the new primary key.
      if ( vo.getId().equals("") ) {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      
      // A new row always starts at version 0, and the vo is changed before executeUpdate, so it
      // keeps these values even if the insert fails.
      vo.setObjVersion(0);
      vo.setChanged(newTimestamp);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);
      ps.setString(4, vo.getName());
      ps.setString(5, vo.getDescription());
      
      ps.executeUpdate();
      return vo;
    }
    finally {
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }




  /**
   * Reads raw database fields from a JDBC ResultSet (used privately by 
   * the find() methods).
   * @param rs JDBC ResultSet to read from
   * @returns StrutsAction VO with fields that don't hold objects (just
   *          primitives)
   */
  private StrutsActionVO readStrutsActionFromResultSet(ResultSet rs) throws SQLException {
    StrutsActionVO vo = 
      new StrutsActionVO();
    vo.setId(rs.getString("id"));
    // getInt gives 0 for a SQL NULL objversion.
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    vo.setName(rs.getString("name"));
    vo.setDescription(rs.getString("description"));

    return vo;
  }


  /** Update the fields of the value object in the database. Throws a 
      OptimisticLockingException if the object in the database is newer
      or does not exist anymore.
      @return updated VO so objects are refreshed
      @throws SQLException if there is a problem updating the database
      @throws OptimisticLockingException if the object in the database is newer
      or does not exist anymore
      */
  public StrutsActionVO update(StrutsActionVO vo)
    throws SQLException, OptimisticLockingException {

    Connection conn = null;
    PreparedStatement ps = null;

    try {

      conn = Database.getConnection(this.getClass());

      // Retrieve the SQL to update the record in the table
      ps = conn.prepareStatement(sql.STRUTSACTION_UPDATE);


      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      
      ps.setString(1, vo.getName());
      ps.setString(2, vo.getDescription());
      // increment obj version in prepared statement for comparison to the
      // object in the database
      ps.setInt(3, vo.getObjVersion()+1);
      ps.setTimestamp(4, newTimestamp);
      ps.setString(5, vo.getId());
      ps.setInt(6, vo.getObjVersion());

      int updateCount = ps.executeUpdate();

      // The vo is changed only after a row was updated, so a failed update leaves its version and
      // timestamp as they were.
      if (updateCount <= 0)
        throw new OptimisticLockingException();
      // Update the object version value and timestamp in the model object to
      // represent what is in the database.
      vo.setObjVersion(vo.getObjVersion() + 1);
      vo.setChanged(newTimestamp);
      return vo;
    }
    finally {
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }
}
