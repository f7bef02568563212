/*
 * Reads and writes installed-publication rows through JDBC and turns each row into an
 * InstalledPublicationVO. Each row's installed languages are filled by a further lookup through
 * the installed-language DAO. Every public method opens its own connection through getConnection,
 * which picks the writable or read-only source by the flag set at construction, and closes what it
 * opened in a finally block. Writes keep an objVersion counter and a changed timestamp: insert
 * starts the version at 0, and update sends the caller's version as the last parameter and treats
 * zero affected rows as a concurrent change.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.InstalledPublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.doomdark.uuid.UUIDGenerator;

public class InstalledPublicationDAO
{
  protected SQLStatements sql;
  /**
   * Chooses the connection source in getConnection; it defaults to false, so the one-argument
   * constructor gives writable connections.
   */
  private boolean readOnly = false;

  protected InstalledPublicationDAO(SQLStatements sql)
  {
    super();
    this.sql = sql;
  }

  protected InstalledPublicationDAO(SQLStatements sql, boolean readOnlyNew)
  {
    this(sql);
    this.readOnly = readOnlyNew;
  }

  /**
   * Runs a full findByPrimaryKey, including the installed-language lookup, only to test the result
   * for null.
   */
  public boolean checkExistence(String id) throws java.sql.SQLException
  {
    InstalledPublicationVO object = this.findByPrimaryKey(id);
    if (object == null)
      return false;
    else
      return true;
  }

  /**
   * Returns an empty list, not null, when the table has no rows.
   */
  public List findAll() throws java.sql.SQLException
  {
    List list = new ArrayList();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;

    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_FETCH_ALL);
      rs = ps.executeQuery();
      while (rs.next())
	  {
        // Each row read here also runs the installed-language query, so N rows cost N further
        // lookups.
        vo = readInstalledPublicationFromResultSet(rs);
        list.add(vo);
      }
      return list;
    }
    finally
    {
      if (rs != null)
          rs.close();
      if (ps != null)
          ps.close();
      if (conn != null)
          conn.close();
    }
  }

  /**
   * Returns null when no row matches; if several rows match, only the first is read.
   */
  public InstalledPublicationVO findByPrimaryKey (String id) throws java.sql.SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;

    try
	{
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH);
      ps.setString(1, id);
      rs = ps.executeQuery();

      if (rs.next())
        vo = readInstalledPublicationFromResultSet(rs);
    }
    finally
    {
      if (rs != null)
          rs.close();
      if (ps != null)
          ps.close();
      if (conn != null)
          conn.close();
    }

    return vo;
  }

  /**
   * Same lookup as findByPrimaryKey, but keyed on the publication id column; null when nothing
   * matches.
   */
  public InstalledPublicationVO findByPublicationId(String publicationId) throws java.sql.SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;

    try
	{
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID);
      ps.setString(1, publicationId);
      rs = ps.executeQuery();

      if (rs.next())
        vo = readInstalledPublicationFromResultSet(rs);
    }
    finally
    {
      if (rs != null)
          rs.close();
      if (ps != null)
          ps.close();
      if (conn != null)
          conn.close();
    }

    return vo;
  }

  /**
   * Each call asks Database or DatabaseReadOnly, keyed by this class, for a connection that the
   * calling method must close.
   */
  private Connection getConnection () throws java.sql.SQLException
  {
    Connection conn;
    if (!readOnly)
	{
        conn = Database.getConnection(this.getClass());
    }
    else
	{
        conn = DatabaseReadOnly.getConnection(this.getClass());
    }
    return conn;
  }

  public InstalledPublicationVO insert(InstalledPublicationVO vo) throws java.sql.SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;

    try
	{
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_INSERT);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      // An empty id asks this method to assign a time-based UUID; getId() must not be null, since
      // equals is called on it.
      if (vo.getId().equals(""))
	  {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }

      // The VO is changed in place and returned, so the caller sees the assigned id, version 0 and
      // the same timestamp that is written to the row.
      vo.setObjVersion(0);
      vo.setChanged(newTimestamp);

      ps.setString(1, vo.getId()); // id
      ps.setInt(2, vo.getObjVersion()); // objVersion
      ps.setTimestamp(3, newTimestamp); // changed
      ps.setString(4, vo.getPublicationTitle()); // publicationTitle
      ps.setString(5, vo.getDescription()); // description

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
          ps.close();

      if (conn != null)
          conn.close();
    }
    return vo;
  }

  private InstalledPublicationVO readInstalledPublicationFromResultSet(ResultSet rs) throws java.sql.SQLException
  {
    InstalledPublicationVO vo = new InstalledPublicationVO();

    vo.setId(rs.getString("id"));
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    vo.setPublicationTitle(rs.getString("publicationTitle"));
    vo.setDescription(rs.getString("description"));
    // The language list comes from a separate DAO call that takes only the id.
    vo.setInstalledLanguages(DAOFactory.singletonCA().getInstalledLanguageDAO().findByInstalledPublicationId(vo.getId()));

    return vo;
  }

  public InstalledPublicationVO update(InstalledPublicationVO vo) throws java.sql.SQLException, com.melbevan.vcc.vida.data.exception.OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    try
	{
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_UPDATE);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      ps.setString(1, vo.getPublicationTitle()); // publicationTitle
      ps.setString(2, vo.getDescription()); // description
      // Example: a VO at version 3 writes version 4 to the row matched on id and version 3.
      ps.setInt(3, vo.getObjVersion() + 1); // objVersion + 1
      ps.setTimestamp(4, newTimestamp); // changed
      ps.setString(5, vo.getId()); // id
      ps.setInt(6, vo.getObjVersion()); // objVersion (for optimistic
      // lock)

      int updateCount = ps.executeUpdate();
      // Zero rows means no row had this id and the caller's version; the VO is left as it was.
      if (updateCount <= 0)
      {
        throw new com.melbevan.vcc.vida.data.exception.OptimisticLockingException();
      }

      // The VO is bumped only after the row was written, so a failed update leaves the caller's
      // old version for a reload.
      vo.setObjVersion(vo.getObjVersion() + 1);
      vo.setChanged(newTimestamp);
    }
    finally
    {
      if (ps != null)
          ps.close();
      if (conn != null)
          conn.close();
    }

    return vo;
  }
}
