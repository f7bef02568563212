package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionOptionsVO;
import com.melbevan.vcc.vadis2004.common.vo.TimeOptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access class for SubscriptionOptions
 *
 */
public class SubscriptionOptionDAO
{
  //---------------------------------------------------------
  // Member variables.  
  //---------------------------------------------------------

  protected SQLStatements sql;
  
  //---------------------------------------------------------
  // Constructors
  //---------------------------------------------------------
  
  protected SubscriptionOptionDAO(SQLStatements sqlStatements)
  {
    sql = sqlStatements;
  }
  //---------------------------------------------------------
  // Public Methods
  //---------------------------------------------------------
  
  /**
   * Adds a country
   * @param vo - the SubscriptionOption to add the country to
   * @param countryVO - the Country to add
   * @throws SQLException
   */
  public void addCountry(SubscriptionOptionsVO vo, CountryVO countryVO) throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;

    try
    {
      conn = Database.getConnection(this.getClass());

      // Each call opens and closes its own connection, so this link insert is not grouped with any
      // other write.
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_INSERT_COUNTRY);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      ps.setString(1, countryVO.getId());
      ps.setString(2, vo.getId());
      ps.setTimestamp(3, newTimestamp);
      // A new link row starts at version 0.
      ps.setInt(4, 0);

      ps.executeUpdate();
    }
    finally 
    {
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /**
   * 
   * @param id
   * @return true if found, false if not
   * @throws SQLException
   */
  public boolean checkExistence(String id)
    throws SQLException
  {
    // This runs a full lookup, including the default-language country list, just to test whether
    // the row exists.
    SubscriptionOptionsVO object = findByPrimaryKey(id);
    
    if (object == null)
    {
      return false;
    }

    return true;
  }
  
  /**
   * Deletes a single vo
   * @param vo - the vo to delete
   */
  public void delete(SubscriptionOptionsVO vo)
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    boolean autoCommit = true;
    boolean committed = false;
    try
    {
      conn = Database.getConnection(this.getClass());
      autoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);
      // The country links and the option row are deleted in one transaction, so a failed
      // version check rolls the link deletion back. The connection is closed in the finally
      // block even if the delete throws.
      delete(vo, conn);
      conn.commit();
      committed = true;
    }
    finally 
    {
      if (conn != null) Database.closeTransaction(conn, committed, autoCommit);
    }
  }
  
  /**
   * Deletes a single vo
   * @param vo - the vo to delete
   * @param conn - database connection we are using
   */
  public void delete(SubscriptionOptionsVO vo, Connection conn)
    throws SQLException, OptimisticLockingException
  {
    int updateCount;
    PreparedStatement ps = null;
    
    // Link rows are removed before the option row, so no country link is left pointing at a
    // deleted option. This runs on the same connection, and if it throws, the option row is not
    // touched.
    deleteAllCountries(vo, conn);

    try
    {
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_DELETE);
      
      ps.setString(1, vo.getId());
      // The delete matches on both id and objVersion, so a row changed by someone else since this
      // VO was read is not deleted.
      ps.setInt(2, vo.getObjVersion());
      
      updateCount = ps.executeUpdate();
      // Zero rows means the id is gone or the version no longer matches; both are reported as
      // OptimisticLockingException.
      if (updateCount <= 0)
      {
        throw new OptimisticLockingException();
      }
    }
    finally 
    {
      if (ps != null) ps.close();
    }
  }
  /**
   * Delete a list of countries from the SubscriptionOption
   * @param vo - the SubscriptionOption to delete countries from
   * @param conn - connection to database with
   * @throws SQLException
   */
  private void deleteAllCountries(SubscriptionOptionsVO vo, Connection conn) throws SQLException, OptimisticLockingException
  {
    int updateCount;
    PreparedStatement ps = null;
    try
    {
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_DELETE_ALL_COUNTRIES);
      ps.setString(1, vo.getId());
      
      updateCount = ps.executeUpdate();
      // Zero deleted link rows is normal when the option has no country rows, so only a negative
      // count is reported as OptimisticLockingException.
      if (updateCount < 0)
      {
        throw new OptimisticLockingException();
      }
      
    }
    finally 
    {
      if(ps != null) ps.close();
    }
  }
  
  /**
   * Fetches a List of requested VO's
   * @return List of all requested VO's
   */
  public List findAll()
    throws SQLException
  {
    // An empty result gives an empty list, never null.
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL);
      rs = ps.executeQuery();

      while (rs.next())
      {
        // Rows are read without the description column. The subscription-length and
        // continuous-period finders read it.
        result.add(readSubscriptionOptionVOFromResultSet(rs));
      }
      
      return result;
    }
    finally
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }
    
  /**
   * Fetches a list of SubscriptionOptions for the Country provided
   * @param countryVO - the Country to fetch SubscriptionOptions for
   * @return List of SubscriptionOptions for the Country provided
   */
  public List findAllByCountry(CountryVO countryVO)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_COUNTRY);
      
      ps.setString(1, countryVO.getId());
      
      rs = ps.executeQuery();

      
      while (rs.next())
      {
        // The description is not read here, so the VOs come back without one.
        result.add(readSubscriptionOptionVOFromResultSet(rs, false));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /** 
   * Find all SubscriptionOptions with a continuous period using asConfig, customerType for a given language
   * @param asConfig
   * @param customerType
   * @param languagePrimaryKey
   * @return List of VO's that meet criteria
   * @throws SQLException
   */
  public List findAllWithContinuousPeriodByASConfigCustomerType(String asConfig, String customerType, String languagePrimaryKey)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE);
      
      ps.setString(1, asConfig);
      ps.setString(2, customerType);
      ps.setString(3, languagePrimaryKey);
      
      rs = ps.executeQuery();

      while (rs.next())
      {
        // The query must return a description column, because the reader is asked for it here.
        result.add(readSubscriptionOptionVOFromResultSet(rs, true));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /** 
   * Find all SubscriptionOptions with a continuous period using asConfig, customerType, country for a given language
   * @param asConfig
   * @param customerType
   * @param country
   * @param languagePrimaryKey
   * @return List of VO's that meet criteria
   * @throws SQLException
   */
  public List findAllWithContinuousPeriodByASConfigCustomerTypeCountry(String asConfig, String customerType, String country, String languagePrimaryKey)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_CONTINUOUSPERIOD_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY);
      
      ps.setString(1, asConfig);
      ps.setString(2, customerType);
      ps.setString(3, country);
      ps.setString(4, languagePrimaryKey);
      
      rs = ps.executeQuery();

      
      while (rs.next())
      {
        result.add(readSubscriptionOptionVOFromResultSet(rs, true));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /** 
   * Find all SubscriptionOptions with a subscription length using asConfig, customerType
   * @param asConfig
   * @param customerType
   * @return List of VO's that meet criteria
   * @throws SQLException
   */
  public List findAllWithSubscriptionLengthByASConfigCustomerType(String asConfig, String customerType)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE);
      
      ps.setString(1, asConfig);
      ps.setString(2, customerType);
      
      rs = ps.executeQuery();
      
      while (rs.next())
      {
        result.add(readSubscriptionOptionVOFromResultSet(rs, true));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /** 
   * Find all SubscriptionOptions with a subscription length using asConfig, customerType, country
   * @param asConfig
   * @param customerType
   * @param country
   * @return List of VO's that meet criteria
   * @throws SQLException
   */
  public List findAllWithSubscriptionLengthByASConfigCustomerTypeCountry(String asConfig, String customerType, String country)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_WITH_SUBSCRIPTIONLENGTH_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY);
      
      ps.setString(1, asConfig);
      ps.setString(2, customerType);
      ps.setString(3, country);
      
      rs = ps.executeQuery();

      while (rs.next())
      {
        result.add(readSubscriptionOptionVOFromResultSet(rs, true));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /**
   * Find all SubscriptionOptions for the asConfig and customerType provided.
   * @param asConfigVO - the AdditionalServiceConfig to find SubscriptionOptions with
   * @param customerTypeVO - the CustomerType to find SubscriptionOptions with
   * @return List of SubscriptionOptions for the asConfigVO and customerTypeVO provided
   * @throws SQLException
   */
  public List findByASConfigCustomerType(ASConfigVO asConfigVO, CustomerTypeVO customerTypeVO)
    throws SQLException
  {
    List result = new Vector();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_FETCH_ALL_BY_ASCONFIG_CUSTOMERTYPE);
      
      ps.setString(1, asConfigVO.getId());
      ps.setString(2, customerTypeVO.getId());
      
      rs = ps.executeQuery();

      
      while (rs.next())
      {
        result.add(readSubscriptionOptionVOFromResultSet(rs));
      }
      
      return result;
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /**
   * Find a SubscriptionOption for the asConfig, the timeOption and the customertype provided.
   * @param asConfigVO - the AdditionalServiceConfig to find SubscriptionOption with
   * @param timeOptionVO - the TimeOption to find SubscriptionOption with
   * @param customerTypeVO - the CustomerType to find SubscriptionOption with
   * @return Found SubscriptionOption
   */
  public SubscriptionOptionsVO findByASConfigTimeOptionCustomerType(ASConfigVO asConfigVO, TimeOptionVO timeOptionVO, CustomerTypeVO customerTypeVO)
    throws SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      // The default language is looked up before the connection is opened and is used only to load
      // the country list for the found row.
      LanguageVO languageVO = DAOFactory.singletonCA().getLanguageDAO().findDefaultLanguage();

      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_SINGLE_FETCH_BY_ASCONFIG_TIMEOPTION_CUSTOMERTYPE);
      ps.setString(1, asConfigVO.getId());
      ps.setString(2, timeOptionVO.getId());
      ps.setString(3, customerTypeVO.getId());
      
      rs = ps.executeQuery();
      // Only the first row is read. If nothing matches, the method falls through to return null
      // after the finally block has closed everything.
      if (rs.next())
      {
        SubscriptionOptionsVO vo = readSubscriptionOptionVOFromResultSet(rs);
        // The country list is loaded on this same connection while the ResultSet is still open,
        // before the finally block closes it.
        vo.setAllCountries(DAOFactory.singletonCA().getCountryDAO().findAllBySubscriptionOptions(vo, conn, languageVO.getId()));

        return vo;
      }
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }

    return null;
  }
  
  /**
   * Finds a single SubscriptionOption based on its primary key
   *
   * @param id - the id of the SubscriptionOption to be found
   * @return Found SubscriptionOption
   */
  public SubscriptionOptionsVO findByPrimaryKey(java.lang.String id)
      throws SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      //Get the default language: 
      LanguageVO languageVO = DAOFactory.singletonCA().getLanguageDAO().findDefaultLanguage();

      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_SINGLE_FETCH);
      
      ps.setString(1, id);
      
      rs = ps.executeQuery();

      
      // When no row exists, null is returned after the finally block; checkExistence relies on
      // that null.
      if (rs.next())
      {
        SubscriptionOptionsVO vo = readSubscriptionOptionVOFromResultSet(rs);
        // Countries are loaded with the default language id, so their names come back in that
        // language.
        vo.setAllCountries(DAOFactory.singletonCA().getCountryDAO().findAllBySubscriptionOptions(vo, conn, languageVO.getId()));

        return vo;
      }
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
    
    return null;
  }
 
  /**
   * Insert the SubscriptionOption.
   * @param vo - the SubscriptionOption to add
   * @return The inserted SubscriptionOption VO
   * @throws SQLException
   */
  public SubscriptionOptionsVO insert(SubscriptionOptionsVO vo)
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());
      // The connection is closed in the finally block after the option row and all its country
      // links have been written through it.
      return insert(vo, conn);
    }
    finally 
    {
      if (conn != null) conn.close();
    }
  }
 
  /**
   * Insert the SubscriptionOption, generating an id if it has none.
   * @param conn - connection to database
   * @param vo - SubscriptionOption to add
   * @return SubscriptionOption inserted
   * @throws SQLException
   */
  private SubscriptionOptionsVO insert(SubscriptionOptionsVO vo, Connection conn) throws SQLException, OptimisticLockingException
  {
    PreparedStatement ps = null;

    try
    {
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_INSERT);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      
      // Only an empty id is replaced by a time-based UUID. Any other caller-supplied id is kept,
      // and a null id fails here with a NullPointerException.
      if(vo.getId().equals("")) 
      {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      // A new row always starts at version 0. update later expects the stored version to equal the
      // VO's, so the VO is set to match what is written.
      vo.setObjVersion(0);
      // The VO carries the same timestamp that is written to the row.
      vo.setChanged(newTimestamp);
      
      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);
      ps.setString(4, vo.getAsConfigVO().getId());
      ps.setString(5, vo.getTimeOptionVO().getId());
      ps.setString(6, vo.getCustomerTypeVO().getId());

      ps.executeUpdate();

      // Countries are written after the option row exists, on the same connection, so the link
      // rows can refer to it.
      insertAllCountries(vo, conn);

      return vo;
    }
    finally
    {
      if(ps != null) ps.close();
    }
  }
  /**
   * Replace the list of Countries of the SubscriptionOption
   * @param vo - the SubscriptionOption whose countries are written
   * @param conn - connection to database with
   * @throws SQLException
   * @throws OptimisticLockingException
   */
  private void insertAllCountries(SubscriptionOptionsVO vo, Connection conn)
    throws SQLException, OptimisticLockingException
  {
    PreparedStatement ps = null;
    
    // The existing links are cleared first so the table ends up holding exactly the VO's current
    // country list, with no duplicates from an earlier write.
    deleteAllCountries(vo, conn); 
    
    try {
      
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_INSERT_ALL_COUNTRIES);

      // All link rows written in one call share a single timestamp, and each starts at version 0.
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      String subscriptionOptionId = vo.getId();
      
      // An empty country list writes no link rows, but the delete above still runs first.
      ListIterator iter = vo.getAllCountries().listIterator();
      
      while (iter.hasNext())
      {
        // Every element must be a CountryVO, or the cast throws ClassCastException.
        CountryVO countryVO = (CountryVO) iter.next();
            
        ps.setString(1, countryVO.getId());
        ps.setString(2, subscriptionOptionId);
        ps.setTimestamp(3, newTimestamp);
        ps.setInt(4, 0);

        ps.executeUpdate();
      }
    }
    finally
    {
      if(ps != null) ps.close();
    }
  }
  
  /**
   * Inserts SubscriptionOption records to link all possible combinations of Countries, CustomerTypes and 
   * AdditionalServiceConfigs to a TimeOption.
   * @param vo - the TimeOption to add all possible SubscriptionOptions for 
   * @throws SQLException
   */
  public void insertAllPossibleForTimeOption(TimeOptionVO vo)
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;

    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_INSERT_ALL_POSSIBLE_FOR_TIMEOPTION);

      ps.setString(1, vo.getId());

      // A single statement does all the inserts for this time option, keyed only by its id.
      ps.executeUpdate();
    }
    finally
    {
      if(ps != null) ps.close();
      if (conn != null) conn.close();
    }

  }
  
  //---------------------------------------------------------
  // Private methods
  //---------------------------------------------------------

  /**
   * Helper method to read the SubscriptionOption data from a ResultSet and place in a VO
   * @param rs - the ResultSet to read
   * @return a VO with all the resultset data
   * @throws SQLException
   */
  private SubscriptionOptionsVO readSubscriptionOptionVOFromResultSet(ResultSet rs) throws SQLException
  {
    // This overload never reads description, so queries used with it need not return that column.
    return readSubscriptionOptionVOFromResultSet(rs, false);
  }

  /**
   * Helper method to read the SubscriptionOption data from a ResultSet and place in a VO
   * @param rs - the ResultSet to read
   * @param isWithDescription - also read the description column into the VO (true) or not (false)
   * @return a VO with all the resultset data
   * @throws SQLException
   */
  private SubscriptionOptionsVO readSubscriptionOptionVOFromResultSet(ResultSet rs, boolean isWithDescription) throws SQLException
  {
    SubscriptionOptionsVO subscriptionOptionsVO = new SubscriptionOptionsVO();

    subscriptionOptionsVO.setId(rs.getString("id"));
    subscriptionOptionsVO.setObjVersion(rs.getInt("objversion"));
    subscriptionOptionsVO.setChanged(rs.getTimestamp("changed"));
 
    // The nested VOs are expected to be non-null on a new SubscriptionOptionsVO. Only their ids
    // are filled in, and the other fields stay at their defaults.
    subscriptionOptionsVO.getAsConfigVO().setId(rs.getString("fkASConfig"));
    subscriptionOptionsVO.getTimeOptionVO().setId(rs.getString("fkTimeOption"));
    subscriptionOptionsVO.getCustomerTypeVO().setId(rs.getString("fkCustomerType"));
    // The column is read only when asked, because only some queries select it.
    if (isWithDescription)
    {
        subscriptionOptionsVO.setDescription(rs.getString("description"));
    }

    return subscriptionOptionsVO;
  }

  /**
   * Removes a Country from all SubscriptionOptions currently linked to it.
   * @param countryVO - the Country to remove
   * @throws SQLException
   */
  public void removeCountry(CountryVO countryVO) 
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    
    try
    {
      conn = Database.getConnection(this.getClass());

      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_DELETE_COUNTRY);
    
      ps.setString(1, countryVO.getId());
    
      // The number of deleted rows is ignored, so a country with no links is not an error.
      ps.executeUpdate();
    }
    finally 
    {
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /**
   * Removes a Country from associated SubscriptionOptions associated to the same ASConfig and CustomerType
   * @param countryVO - the Country to remove
   * @param asConfigVO - the ASConfig to look for SubscriptionOptions with
   * @param customerTypeVO - the CustomerType to look for SubscriptionOptions with
   * @throws SQLException
   */
  public void removeCountryByCountryASConfigCustomerType(CountryVO countryVO, ASConfigVO asConfigVO, CustomerTypeVO customerTypeVO) 
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;

    try
    {
      conn = Database.getConnection(this.getClass());

      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_COUNTRY_ASCONFIG_CUSTOMERTYPE);

      ps.setString(1, countryVO.getId());
      ps.setString(2, asConfigVO.getId());
      ps.setString(3, customerTypeVO.getId());

      // The number of deleted rows is ignored here, unlike
      // removeCountryBySubscriptionOptionCountry.
      ps.executeUpdate();
    }
    finally
    {
      if(ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }
  
  /**
   * Removes a Country from the SubscriptionOption Provided.
   * @param vo - the SubscriptionOption to remove from
   * @param countryVO - the Country to remove
   * @throws SQLException
   */
  public void removeCountryBySubscriptionOptionCountry(SubscriptionOptionsVO vo, CountryVO countryVO) 
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;
    PreparedStatement ps = null;

    try
    {
      conn = Database.getConnection(this.getClass());

      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_DELETE_COUNTRY_BY_SUBSCRIPTIONOPTION_COUNTRY);

      ps.setString(1, vo.getId());
      ps.setString(2, countryVO.getId());

      int updateCount = ps.executeUpdate();
      // Zero deleted rows, meaning the link did not exist, is reported as
      // OptimisticLockingException.
      if (updateCount <= 0)
      {
        throw new OptimisticLockingException();
      }

    }
    finally
    {
      if(ps != null) ps.close();
      if (conn != null) conn.close();
    }
  }

  /**
   * Update a pre-existing SubscriptionOption
   * @param vo - the SubscriptionOption to update
   * @return updated SubscriptionOption
   * @throws SQLException
   */
  public SubscriptionOptionsVO update(SubscriptionOptionsVO vo)
    throws SQLException, OptimisticLockingException
  {
    Connection conn = null;

    try
    {
      conn = Database.getConnection(this.getClass());
      // The connection is closed in the finally block even if the version check fails.
      return update(vo, conn);
    }
    finally 
    {
      if (conn != null) conn.close();
    }
  }

  /**
   * Update a pre-existing SubscriptionOption
   * @param vo - the SubscriptionOption to update
   * @param conn - database connection
   * @return update SubscriptionOption
   * @throws SQLException
   */
  private SubscriptionOptionsVO update(SubscriptionOptionsVO vo, Connection conn) throws SQLException, OptimisticLockingException
  {
    PreparedStatement ps = null;

    try
    {
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_UPDATE);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      ps.setString(1, vo.getAsConfigVO().getId());
      ps.setString(2, vo.getTimeOptionVO().getId());
      ps.setString(3, vo.getCustomerTypeVO().getId());
      ps.setTimestamp(4, newTimestamp);
      // The new version is the old one plus one. For example, a VO read at version 3 writes 4, but
      // only if parameter 7 still finds 3 in the row.
      ps.setInt(5, vo.getObjVersion() + 1);

      ps.setString(6, vo.getId());
      // This is the version the caller read. It goes in the WHERE clause, so a concurrent change
      // makes the update touch zero rows.
      ps.setInt(7, vo.getObjVersion());

      int updateCount = ps.executeUpdate();
      // Zero updated rows means another writer changed or removed the row first. The VO is left
      // unchanged in that case.
      if (updateCount <= 0)
      {
        throw new OptimisticLockingException();
      }
      // The VO's version is bumped only after a successful update, so it matches the row again and
      // a later update or delete can pass the version check.
      vo.setObjVersion(vo.getObjVersion() + 1);
      vo.setChanged(newTimestamp);

      // The country links are rewritten after the option row has been updated. An exception thrown
      // here comes after the new version is already stored.
      insertAllCountries(vo, conn);
      
      return vo;
    }
    finally
    {
      if(ps != null) ps.close();
    }
  }
  
  /**
   * Checks the subscription package prices for the given SubscriptionOption.
   * 
   * @param vo - the SubscriptionOption to check
   * @return <code>true</code> if the validation query returns a row, <code>false</code> otherwise.
   */
  public boolean validateSubscriptionPackagePricesBySubscriptionOption(SubscriptionOptionsVO vo) throws SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;    
    ResultSet rs = null;
    try
    {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.SUBSCRIPTIONOPTIONS_VALIDATE_SUBSCRIPTIONPACKAGE_PRICES_BY_SUBSCRIPTIONOPTION);
      // The customer type and ASConfig ids are each bound twice, at positions 1–4, then the option
      // id at 5. The order must match the placeholders in the SQL statement.
      ps.setString(1, vo.getCustomerTypeVO().getId());
      ps.setString(2, vo.getAsConfigVO().getId());
      ps.setString(3, vo.getCustomerTypeVO().getId());
      ps.setString(4, vo.getAsConfigVO().getId());
      ps.setString(5, vo.getId());    
      rs = ps.executeQuery();
      // Only whether any row exists matters; no column is read.
      return rs.next();
    }
    finally 
    {
      if (rs != null) rs.close();
      if (ps != null) ps.close();
      if (conn != null) conn.close();
    }          
  }

}
