/*
 * Persists model groups and their links to models through JDBC, turning rows into ModelGroupVO
 * objects that carry an optional country id. Each public method takes a connection from Database.
 * Delete runs as one transaction that removes customer-subscription rows, model links and then the
 * group itself. Insert and update write the group row and then replace its model links through
 * updateModels, which calls deleteModels and then insertModels on the same connection. Update and
 * delete bind the caller's objVersion and throw OptimisticLockingException when no group row is
 * affected; only findByPrimaryKey loads a group's models.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelGroupVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class ModelGroupDAO
{
  private SQLStatements sql;

  protected ModelGroupDAO(SQLStatements sql)
  {
    super();
    this.sql = sql;
  }

  public boolean checkExistence(String id) throws java.sql.SQLException
  {
    ModelGroupVO object = this.findByPrimaryKey(id);
    if (object == null)
      return false;
    else
      return true;
  }

  /**
   * Steps run in order on one connection with auto-commit off: subscription rows, then model
   * links, then the group row, and commit only after all succeed.
   */
  public void delete(ModelGroupVO vo) throws java.sql.SQLException, com.melbevan.vcc.vida.data.exception.OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement psDeleteCustomerSubscriptons = null;
    PreparedStatement ps = null;
    // The original auto-commit setting and whether commit was reached are both handed to
    // Database.closeTransaction at the end.
    boolean autoCommit = true;
    boolean committed = false;

    try
	{
      conn = Database.getConnection(this.getClass());
      autoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);
      psDeleteCustomerSubscriptons = conn.prepareStatement(sql.MODELGROUP_CUSTOMERSUBSCRIPTION_DELETE);
      ps = conn.prepareStatement(sql.MODELGROUP_DELETE);
      psDeleteCustomerSubscriptons.setString(1, vo.getId());
      psDeleteCustomerSubscriptons.executeUpdate();

      // The model links are removed with the group's objVersion bound as well as its id.
      this.deleteModels(vo, conn);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());

      int updateCount = ps.executeUpdate();
      // Throwing here skips the commit, so committed is still false when closeTransaction runs.
      if (updateCount <= 0)
      {
        throw new com.melbevan.vcc.vida.data.exception.OptimisticLockingException();
      }
      conn.commit();
      committed = true;
    }
    finally
    {
      if (psDeleteCustomerSubscriptons != null)
          psDeleteCustomerSubscriptons.close();
      if (ps != null)
          ps.close();
      if (conn != null)
          Database.closeTransaction(conn, committed, autoCommit);
    }
  }

  /**
   * Uses the caller's connection and does not close it, so it joins whatever transaction that
   * connection is in; the affected-row count is not checked, so removing zero links is not an
   * error.
   */
  public void deleteModels(ModelGroupVO vo, Connection conn) throws java.sql.SQLException
  {
    PreparedStatement psModelsDelete = null;
    try
	{
      psModelsDelete = conn.prepareStatement(sql.MODELGROUP_MODELS_DELETE);
      psModelsDelete.setString(1, vo.getId());
      psModelsDelete.setInt(2, vo.getObjVersion());
      psModelsDelete.executeUpdate();
    }
    finally
    {
      if (psModelsDelete != null)
          psModelsDelete.close();
    }
  }

  /**
   * The Vector is returned as a List and is empty when no rows match; models are not loaded.
   */
  public List findAll() throws java.sql.SQLException
  {
    Vector vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
	{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.MODELGROUP_FETCH_ALL);
      rs = ps.executeQuery();

      while (rs.next())
      {
        vector.add(readModelGroupFromResultSet(rs));
      }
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

    return vector;
  }

  public List findAllByCountry(CountryVO countryVo) throws java.sql.SQLException
  {
    Vector vector = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    ModelGroupVO modelGroupVo = null;

    try
	{
      conn = Database.getConnection(this.getClass());
      // A country with a non-null, non-empty id selects the by-country query; null, a null id or
      // "" selects the default-country query.
      if (countryVo != null && countryVo.getId() != null && !countryVo.getId().equals(""))
	  {
        ps = conn.prepareStatement(sql.MODELGROUP_FETCH_ALL_BY_COUNTRY);
        ps.setString(1, countryVo.getId());
      }
      else
      {
        ps = conn.prepareStatement(sql.MODELGROUP_FETCH_ALL_BY_DEFAULTCOUNTRY);
      }
      rs = ps.executeQuery();

      while (rs.next())
	  {
        modelGroupVo = readModelGroupFromResultSet(rs);
        // This overwrites the country built from fkCountry with the argument, even when the
        // argument is null; for example, a null countryVo leaves every returned group's country
        // null.
        modelGroupVo.setCountry(countryVo);
        vector.add(modelGroupVo);
      }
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

    return vector;
  }

  /**
   * Opens and closes its own connection around the private overload, which reuses a connection the
   * caller supplies.
   */
  public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo) throws java.sql.SQLException
  {
    Connection conn = null;
    List result = null;
    try
	{
      conn = Database.getConnection(this.getClass());
      result = findAllByCustomerSubscription(customerSubscriptionVo, conn);
    }
    finally
    {
      if (conn != null)
          conn.close();
    }
    return result;
  }

  private List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo, Connection conn) throws java.sql.SQLException
  {
    Vector vector = new Vector();
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
	{
      ps = conn.prepareStatement(sql.MODELGROUP_CUSTOMERSUBSCRIPTIONFILTER_FETCH);
      // customerSubscriptionVo must not be null, since its id is read here.
      ps.setString(1, customerSubscriptionVo.getId());
      rs = ps.executeQuery();

      while (rs.next())
      {
        vector.add(readModelGroupFromResultSet(rs));
      }
    }
    finally
    {
      if (rs != null)
          rs.close();
      if (ps != null)
          ps.close();
    }
    return vector;
  }

  public ModelGroupVO findByPrimaryKey(String id) throws java.sql.SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    ModelGroupVO vo = null;

    try
	{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.MODELGROUP_SINGLE_FETCH);
      ps.setString(1, id);
      rs = ps.executeQuery();

      if (rs.next())
	  {
        vo = readModelGroupFromResultSet(rs);
        // The models are loaded on the same connection while it is still open; the finally block
        // closes it afterwards.
        vo.setModels(DAOFactory.singletonCA().getModelDAO().findAllByModelGroup(vo, conn));
      }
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

  public ModelGroupVO insert(ModelGroupVO vo) throws java.sql.SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    try
	{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.MODELGROUP_INSERT);
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      // An empty id gets a time-based UUID; a null id would throw on equals.
      if (vo.getId().equals(""))
      {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      vo.setObjVersion(0);
      vo.setChanged(newTimestamp);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);
      ps.setString(4, vo.getName());
      ps.setString(5, vo.getDescription());
      // A null country, a null id or an id of "" stores a SQL NULL as a VARCHAR instead of a
      // foreign key.
      if (vo.getCountry() != null && vo.getCountry().getId() != null && !vo.getCountry().getId().equals(""))
	  {
        ps.setString(6, vo.getCountry().getId());
      }
      else
	  {
        ps.setNull(6, Types.VARCHAR);
      }

      ps.executeUpdate();

      // Model links are written with version 0 and the same timestamp as the new group row.
      vo = updateModels(vo, newTimestamp, vo.getObjVersion(), conn);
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

  /**
   * Each model in the list gets its own link row with a fresh UUID, the group id, the model id,
   * the given version and the timestamp; an empty list inserts nothing, and every element must be
   * a ModelVO or the cast fails.
   */
  private void insertModels(String modelGroupId, List list, Timestamp newTimestamp, int newObjVersion, Connection conn)
  throws java.sql.SQLException
  {
    PreparedStatement psModelInsert = null;
    try
	{
      psModelInsert = conn.prepareStatement(sql.MODELGROUP_MODELS_INSERT);
      Iterator itr = list.iterator();
      ModelVO model = null;
      while (itr.hasNext())
	  {
        model = (ModelVO) itr.next();
        psModelInsert.setString(1, UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
        psModelInsert.setInt(2, newObjVersion);
        psModelInsert.setTimestamp(3, newTimestamp);
        psModelInsert.setString(4, modelGroupId);
        psModelInsert.setString(5, model.getId());

        psModelInsert.executeUpdate();
      }
    }
    finally
    {
      if (psModelInsert != null)
          psModelInsert.close();
    }
  }

  /**
   * Models are not read here; the new VO's getCountry() must return a non-null object when
   * fkCountry is present, since its id is set on it.
   */
  private ModelGroupVO readModelGroupFromResultSet(ResultSet rs) throws java.sql.SQLException
  {
    ModelGroupVO vo = new ModelGroupVO();

    vo.setId(rs.getString("id"));
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    vo.setName(rs.getString("name"));
    vo.setDescription(rs.getString("description"));

    // If present add the country id to value object in order to perform country
    // filtering
    String fkCountry = rs.getString("fkCountry");
    if (fkCountry != null)
        vo.getCountry().setId(fkCountry);

    return vo;
  }

  public ModelGroupVO update(ModelGroupVO vo) throws java.sql.SQLException, com.melbevan.vcc.vida.data.exception.OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    try
	{
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.MODELGROUP_UPDATE);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      ps.setString(1, vo.getName());
      ps.setString(2, vo.getDescription());
      if (vo.getCountry() != null && vo.getCountry().getId() != null && !vo.getCountry().getId().equals(""))
	  {
        ps.setString(3, vo.getCountry().getId());
      }
      else
	  {
        ps.setNull(3, Types.VARCHAR);
      }

      // Example: a VO at version 5 writes version 6 to the row matched on id and version 5.
      ps.setInt(4, vo.getObjVersion() + 1);
      ps.setTimestamp(5, newTimestamp);
      ps.setString(6, vo.getId());
      ps.setInt(7, vo.getObjVersion());

      int updateCount = ps.executeUpdate();
      if (updateCount <= 0)
	  {
        throw new com.melbevan.vcc.vida.data.exception.OptimisticLockingException();
      }

      // At this point vo still holds the old version, so deleteModels matches links at version 5
      // and insertModels writes the new links at version 6.
      vo = this.updateModels(vo, newTimestamp, vo.getObjVersion() + 1, conn);

      // The VO is bumped only after the group row and its links were written, so any exception
      // leaves the caller's version unchanged.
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

  /**
   * Replaces every link rather than comparing lists, so the stored links always end up equal to
   * vo.getModels(); the same vo is returned.
   */
  private ModelGroupVO updateModels(ModelGroupVO vo, Timestamp newTimestamp, int newObjVersion, Connection conn)
  throws java.sql.SQLException
  {
    // delete all existing
    this.deleteModels(vo, conn);
    // insert from the list
    this.insertModels(vo.getId(), vo.getModels(), newTimestamp, newObjVersion, conn);
    return vo;
  }
}
