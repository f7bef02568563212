package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.StoreFrontSystemVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for StoreFrontSystem rows. Every method opens its own connection from Database and
 * closes it before returning, so no connection or statement is shared between calls.
 */
public class StoreFrontSystemDAO {
  
  
  private SQLStatements sql;

  /**
   * Protected so that instances come only from this package or a subclass, with the statement set
   * supplied by the creator.
   */
  protected StoreFrontSystemDAO(SQLStatements sql) {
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

    // Runs a full single-row fetch; existence means at least one row matched the id.
    StoreFrontSystemVO object = findByPrimaryKey(id);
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
  public void delete(StoreFrontSystemVO vo)
    throws SQLException, OptimisticLockingException {

    Connection conn = null;
    PreparedStatement ps = null;

    try {
      conn = Database.getConnection(this.getClass());

      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_DELETE);
      
      // Set the variables
      
      ps.setString(1, vo.getId());
      // The version is part of the delete match, so a row changed since this vo was read is left
      // alone and counts as zero rows deleted.
      ps.setInt(2, vo.getObjVersion());

      int updateCount = ps.executeUpdate();

      // Zero rows cannot tell a newer version apart from a missing row; both are reported as
      // OptimisticLockingException.
      if (updateCount <= 0)
        throw new OptimisticLockingException();
    }
    finally {
      // Closed in reverse order of opening; if ps.close() throws, conn.close() is skipped.
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }


  /**
   * Returns every row as a StoreFrontSystemVO; an empty table gives an empty list, never null.
   */
  public List findAll()
    throws SQLException{
    List list = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_FETCH_ALL);

      // Loop through the results and add each StoreFrontSystem to the list.

      rs = ps.executeQuery();

      while ( rs.next() ) {
        list.add(readStoreFrontSystemFromResultSet(rs));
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
   * Find an StoreFrontSystem based on the primary key.
   *
   * @param id the id used to find the StoreFrontSystem
   */
  public StoreFrontSystemVO findByPrimaryKey(String id)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StoreFrontSystemVO vo = null;
    
    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_SINGLE_FETCH);
      ps.setString(1,id);
      rs = ps.executeQuery();
      // Only the first row is read; if the key matches nothing the method returns null.
      if ( rs.next() ) {
       vo = readStoreFrontSystemFromResultSet(rs);
      }
      
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return vo;
  }
  
  /**
   * Returns null when no row has this mapping; with several matches only the first row the query
   * yields is used.
   */
  public StoreFrontSystemVO findByStoreFrontSystemMapping(String storeFrontSystemMapping)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    StoreFrontSystemVO vo = null;
    
    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_SINGLE_FETCH_BY_SYSTEMMAPPING);
      ps.setString(1,storeFrontSystemMapping);
      rs = ps.executeQuery();
      if ( rs.next() ) {
       vo = readStoreFrontSystemFromResultSet(rs);
      }
      
    }
    finally {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return vo;
  }


  /**
   * Inserts a new vo into the DB.
   *
   * @param vo Object to save in the DB.
   * @returns the inserted vo
   */
  public StoreFrontSystemVO insert(StoreFrontSystemVO vo)
    throws SQLException {
    
    Connection conn = null;
    PreparedStatement ps = null;

    try{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_INSERT);
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      // If the ID value is empty assume the creating object would like to
      // use new primary key.  If a value has been assigned to the ID field
      // use the value as the new primary key.
      if ( vo.getId().equals("") ) {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      
      // A new row always starts at version 0, which overwrites any version the caller set.
      vo.setObjVersion(0);
      // The vo is changed before executeUpdate; if the insert fails, the caller's object still
      // carries the new id, version 0 and the timestamp.
      vo.setChanged(newTimestamp);

      // Parameter order must match the column order of STOREFRONTSYSTEM_INSERT.
      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);
      ps.setString(4, vo.getName());
      ps.setString(5, vo.getLink());
      ps.setString(6, vo.getWebServiceUrl());
      ps.setString(7, vo.getSystemMapping());
      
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
   * @returns StoreFrontSystem VO with fields that don't hold objects (just
   *          primitives)
   */
  private StoreFrontSystemVO readStoreFrontSystemFromResultSet(ResultSet rs) throws SQLException {
    StoreFrontSystemVO vo = 
      new StoreFrontSystemVO();
    vo.setId(rs.getString("id"));
    vo.setName(rs.getString("name"));
    vo.setLink(rs.getString("link"));
    vo.setWebServiceUrl(rs.getString("webServiceUrl"));
    vo.setSystemMapping(rs.getString("systemMapping"));
    vo.setChanged(rs.getTimestamp("changed"));
    // getInt returns 0 for a SQL NULL, so a null objversion reads as version 0.
    vo.setObjVersion(rs.getInt("objversion"));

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
  public StoreFrontSystemVO update(StoreFrontSystemVO vo)
    throws SQLException, OptimisticLockingException {

    Connection conn = null;
    PreparedStatement ps = null;

    try {

      conn = Database.getConnection(this.getClass());

      // Retrieve the SQL to update the record in the table
      ps = conn.prepareStatement(sql.STOREFRONTSYSTEM_UPDATE);


      // One timestamp is written to the row and copied into the vo, so both hold the same value.
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      
      ps.setString(1, vo.getName());
      ps.setString(2, vo.getLink());
      ps.setString(3, vo.getWebServiceUrl());
      ps.setString(4, vo.getSystemMapping());
      // increment obj version in prepared statement for comparison to the
      // object in the database
      ps.setInt(5, vo.getObjVersion()+1);
      ps.setTimestamp(6, newTimestamp);
      ps.setString(7, vo.getId());
      ps.setInt(8, vo.getObjVersion());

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
