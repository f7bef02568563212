/*
 * Reads and writes recent VIN records of users over JDBC, with each public method opening its own
 * connection from getConnection and closing it before returning. Reads map rows either from a
 * plain ResultSet or from a RowSet returned by ResultCreator, and both mappings resolve the linked
 * overridden record through a separate DAO lookup. Writes stamp the current time into the changed
 * column, and a zero update count is turned into an OptimisticLockingException. Deletes remove the
 * dependent recent symptom rows on the same connection before removing the VIN rows.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVinOverriddenVO;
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
import org.safehaus.uuid.UUIDGenerator;

public class RecentVINDAO
{
    /**
     * Holds the SQL texts used by every statement here; the parameter order each method binds must
     * match these statements.
     */
    protected SQLStatements sql;

    /**
     * Chooses between the read-only and the read-write connection in getConnection, and is also
     * passed to ResultCreator in findByUserAndVin.
     */
    boolean readOnly = false;

    private static Logger log = Logger.getLogger(RecentVINDAO.class);

    protected RecentVINDAO(SQLStatements sql)
    {
        this.sql = sql;
    }

    protected RecentVINDAO(SQLStatements sql, boolean readOnlyNew)
    {
        this(sql);
        this.readOnly = readOnlyNew;
    }

    /**
     * Returns the mapped record for the id, or null when no row matches; only the first row is
     * read.
     */
    public RecentVINVO findByPrimaryKey(String id)
    throws SQLException                                     
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        RecentVINVO recentVINVO = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.RECENTVIN_SINGLE_FETCH);
            ps.setString(1, id);

            rs = ps.executeQuery();

            if ( rs.next() )
            {
                recentVINVO = readRecentVINFromResultSet(rs);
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
        return recentVINVO;
    }

    /**
     * Maps the current row by column name. A partner group of 0 becomes null, and getInt also
     * yields 0 for SQL NULL, so both are read as no group; for example 42 becomes "42".
     */
    private RecentVINVO readRecentVINFromResultSet(ResultSet rs) 
        throws SQLException
        {
        RecentVINVO vo = new RecentVINVO();
        vo.setId( rs.getString("id"));
        vo.setObjVersion( rs.getInt("objversion"));
        vo.setChanged( rs.getTimestamp("changed"));
        vo.setVIN( rs.getString("VIN"));
        vo.setChassisNumber( rs.getString("chassisNumber"));
        vo.setRegistrationNumber( rs.getString("registrationNumber"));
        vo.getUser().setId( rs.getString("fkUser"));
        vo.setPartnerGroup(rs.getInt("fkPartnerGroup") == 0 ? null : String.valueOf(rs.getInt("fkPartnerGroup"))); 
        vo.setRecentVinOverridden(getRecentVinOverriddenVo(rs.getString("fkRecentVinOverridden")));
        return vo;
        }

    /**
     * Returns null for a null, empty or "NULL" (any case) key without querying. Any failure of the
     * lookup is logged and also gives null, so a broken link never stops the record itself from
     * being read.
     */
    private RecentVinOverriddenVO getRecentVinOverriddenVo(String id) 
    {
		RecentVinOverriddenVO recentVinOverridden = null;
		try {
			if (   id != null
				&& !"".equals(id)
				&& !"NULL".equalsIgnoreCase(id))
			{
	            recentVinOverridden = DAOFactory.singleton().getRecentVinOverriddenDAO().findById(id);
			}
        } catch (Exception e) {
        	log.error("Exception caught when fetching recentVinOverridden from database: ", e);
        }
		return recentVinOverridden;
	}

    /**
     * Maps a RowSet by position: 0 id, 1 version, 2 changed, 3 VIN, 4 chassis, 5 registration, 6
     * overridden key, 7 user, 8 partner group. The version comes back as text and is parsed, so a
     * non-numeric value throws NumberFormatException.
     */
    private RecentVINVO readRecentVINFromRowSet(RowSet rs) 
     throws VidaException, SQLException
     {
        RecentVINVO vo = new RecentVINVO();
        vo.setId( rs.getString(0));
        vo.setObjVersion( Integer.parseInt(rs.getString(1)));
        // A date that cannot be read is only logged, leaving changed unset rather than failing the
        // whole row.
        try {
            vo.setChanged(rs.getDate(2));
        } 
        catch (Exception pse) { 
            log.error("ParseException ", pse); 
        }
        vo.setVIN( rs.getString(3));
        vo.setChassisNumber( rs.getString(4));
        vo.setRegistrationNumber( rs.getString(5));
        vo.getUser().setId( rs.getString(7));
        vo.setPartnerGroup(rs.getInt(8) == 0 ? null : String.valueOf(rs.getInt(8))); 
        vo.setRecentVinOverridden(getRecentVinOverriddenVo(rs.getString(6)));
        return vo;
     }

    /**
     * Collects every row for the user in query order into an ArrayList; deleteRecentSymptomsByUser
     * relies on that concrete type when it casts the result.
     */
    public List findAllByUser(String fkUserId)
    throws SQLException                                                                 
    {
        List<RecentVINVO> vector = new ArrayList<RecentVINVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.RECENTVIN_FETCH_ALL_BY_USER);
            ps.setString(1, fkUserId);
            rs = ps.executeQuery();

            while ( rs.next() )
            {
                vector.add(readRecentVINFromResultSet(rs) );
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

        return  vector;
    }

    /**
     * Goes through ResultCreator rather than a direct statement; the parameters are bound in the
     * order user id then VIN, and only the current row of the data set is mapped, or null is
     * returned when there is none.
     */
    public RecentVINVO findByUserAndVin(String userId, String vin)
       throws VidaException,SQLException
    {
        RecentVINVO answer = null;
        ResultCreator rsc = new ResultCreator(readOnly);
        String sqlSt = sql.RECENTVIN_FETCH_BY_USER_AND_VIN;

        List<String> queryParameters = new ArrayList<String>();
        queryParameters.add(userId);
        queryParameters.add(vin);

        DataSet ds = rsc.getResult(RecentVINDAO.class, sqlSt, queryParameters);

        if (ds.hasCurrentRow())
        {
            RowSet rs = ds.getCurrentRow();
            answer = readRecentVINFromRowSet(rs);
        }

        return answer;
    }
     
    /**
     * Updates each record in array order through update, so every entry opens its own connection.
     * The first failure stops the loop after being logged and rethrown, leaving later entries
     * unwritten. The user argument is only checked for null and is not otherwise used.
     */
    public void updateByUser(UserVO userVO, RecentVINVO[] recentVINVOs)
    throws  SQLException, OptimisticLockingException
    {
        if (   userVO == null
            || recentVINVOs == null
            || recentVINVOs.length == 0)
        {
            return;
        }

        try {
            if (recentVINVOs != null) {
                for (Iterator i = Arrays.asList(recentVINVOs).iterator(); i.hasNext();) {
                    RecentVINVO recentVINVO = (RecentVINVO) i.next();
                    update(recentVINVO);
                }
            }
        } catch (SQLException e) {
            log.error("SQLException while writing recent VIN: " + e.getMessage());
            throw e;
        } catch (OptimisticLockingException ole) {
            log.error("OptimisticLockingException caught when updating recentVin: " + ole.getMessage());
            throw ole;
        }
    }

    /**
     * Touches the changed time and rewrites the overridden link and partner group for the row with
     * the given id, without binding the version. The object's changed field is set only after the
     * row count shows a match.
     */
    public RecentVINVO updateChanged(RecentVINVO vo)
    throws SQLException, OptimisticLockingException
    { 
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_UPDATE_CHANGED);

                Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

                ps.setTimestamp(1,newTimestamp);

                if (vo.getRecentVinOverridden() != null)
                {
                    ps.setString(2, vo.getRecentVinOverridden().getId());
                }
                else
                {
                    ps.setNull(2, java.sql.Types.VARCHAR);
                }

                // A null partner group is passed through setString, so it is bound as SQL NULL.
                ps.setString(3, vo.getPartnerGroup());

                ps.setString(4, vo.getId());

                int updateCount = ps.executeUpdate();
                
                if (updateCount <= 0)
                    throw new OptimisticLockingException();
                
                vo.setChanged( newTimestamp );
                return vo;
            }
            finally 
            {
                if (ps != null) 
                    ps.close();
                if (conn != null) 
                    conn.close(); 
            }
    }
    
    /**
     * Prepares the object before writing: an empty id is replaced by a new time-based UUID, the
     * version starts at 0 and changed is set to now, so the returned object matches the stored
     * row.
     */
    public RecentVINVO insert(RecentVINVO vo) 
    throws SQLException
    { 
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_INSERT);

                Timestamp newTimestamp = new Timestamp( System.currentTimeMillis());

                if(vo.getId().equals(""))
                {
                    vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
                }

                vo.setObjVersion( 0 );
                vo.setChanged( newTimestamp );

                ps.setString   ( 1, vo.getId());
                ps.setInt      ( 2, vo.getObjVersion());
                ps.setTimestamp( 3, newTimestamp);
                ps.setString   ( 4, vo.getVIN());
                ps.setString   ( 5, vo.getChassisNumber());
                ps.setString   ( 6, vo.getRegistrationNumber());
                ps.setString   ( 7, vo.getUser().getId());
                // The partner group must be a numeric string here, since it is parsed with
                // Integer.parseInt; for example "42" is bound as 42.
                ps.setInt      ( 8, Integer.parseInt(vo.getPartnerGroup()));

                if (vo.getRecentVinOverridden() != null)
                {
                    ps.setString(9, vo.getRecentVinOverridden().getId());
                }
                else
                {
                    ps.setNull(9, java.sql.Types.VARCHAR);
                }

                // The update count is not checked, so insert never raises
                // OptimisticLockingException.
                ps.executeUpdate();
                return vo;
            }
            finally 
            {
                if (ps != null) 
                    ps.close();
                if (conn != null) 
                    conn.close(); 
            }
    }
    
    /**
     * Rewrites the row matched by id, binding the caller's version as parameter 6 for the
     * optimistic check; the version field on the object is not changed here, only changed is set
     * after success.
     */
    public RecentVINVO update(RecentVINVO vo)
    throws SQLException, OptimisticLockingException
    { 
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_UPDATE);

                Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

                ps.setString(1, vo.getVIN());
                ps.setString(2, vo.getChassisNumber());
                ps.setString(3, vo.getRegistrationNumber());
                ps.setString(4, vo.getUser().getId());
  
                if (vo.getRecentVinOverridden() != null)
                {
                    ps.setString(5, vo.getRecentVinOverridden().getId());
                }
                else {
                    ps.setNull(5, java.sql.Types.VARCHAR);
                }
      
                ps.setInt(6, vo.getObjVersion());
                ps.setTimestamp(7, newTimestamp);
                // Unlike insert, a null partner group (as the readers make of a stored 0 or NULL)
                // is written as NULL, as updateChanged does.
                if (vo.getPartnerGroup() != null)
                {
                    ps.setInt(8, Integer.parseInt(vo.getPartnerGroup()));
                }
                else
                {
                    ps.setNull(8, java.sql.Types.INTEGER);
                }
      
                ps.setString(9, vo.getId());
                int updateCount = ps.executeUpdate();
      
                if (updateCount <= 0)
                    throw new OptimisticLockingException();
               
                vo.setChanged(newTimestamp);
                return vo;
            }
            finally
            {
                 if (ps != null) 
                     ps.close();
                 if (conn != null) 
                     conn.close(); 
            }
    }

    /**
     * Symptoms of the record are deleted first on the same connection, and only then is the VIN
     * row deleted by id and version. If the version no longer matches, the exception is thrown
     * after the symptom delete has already run.
     */
    public void delete(RecentVINVO vo)
    throws SQLException, OptimisticLockingException
    {
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_DELETE);

                deleteRecentSymptoms(vo, conn);
                ps.setString(1, vo.getId());
                ps.setInt(2, vo.getObjVersion());
                int updateCount = ps.executeUpdate();

                if (updateCount <= 0)
                    throw new OptimisticLockingException();
            }
            finally 
            {
                if (ps != null) 
                    ps.close();
                if (conn != null) 
                    conn.close(); 
            }
    }

    /**
     * Wraps the bare user id in a UserVO so both overloads share one delete path.
     */
    public void deleteByUserAndVin(String id, String vin)
    throws SQLException, OptimisticLockingException
    {
      UserVO userVo = new UserVO();
      userVo.setId(id);

      deleteByUserAndVin(userVo,vin);
    }
    
    /**
     * Deletes by user and VIN without a version check; a zero count, meaning no such row, is
     * reported as OptimisticLockingException.
     */
    public void deleteByUserAndVin(UserVO vo, String vin)
    throws SQLException, OptimisticLockingException
    {
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_DELETE_BY_USER_AND_VIN);
                ps.setString(1, vo.getId());
                ps.setString(2, vin);
    
                int updateCount = ps.executeUpdate();
     
                if (updateCount <= 0)
                    throw new OptimisticLockingException();
            }
            finally { 
                if (ps != null) 
                    ps.close();
                if (conn != null) 
                    conn.close(); 
            } 
    }

    /**
     * Deletes the last used VIN of the given user.
     * @param vo the user
     * @throws SQLException
     * @throws OptimisticLockingException if nothing was deleted
     */
    public void deleteLastUsed(UserVO vo)
      throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.RECENTVIN_DELETE_LAST_USED_BY_USER);
            ps.setString(1, vo.getId());

            int updateCount = ps.executeUpdate();

            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } 
        finally {
            if (ps != null) 
                ps.close();
            if (conn != null) 
                conn.close();
        }
    }

    /**
     * Opens the connection here and hands it to the private overload, so the symptom deletes and
     * the VIN delete use the same connection.
     */
    public void deleteAllByUser(UserVO userVO)
    throws SQLException
    {
       Connection conn = null;

       try
       {
           conn = getConnection();
           deleteAllByUser( conn, userVO);
       }
       finally
       { 
           if (conn != null) 
           {
                conn.close(); 
           }
       }
    }

    /**
     * Symptoms are cleared before the VIN rows of the user are deleted. The count is not checked,
     * so a user without rows is not an error.
     */
    private void deleteAllByUser(Connection conn, UserVO userVo)
    throws SQLException
    {
          PreparedStatement ps = null;
          try
          {
               ps = conn.prepareStatement(sql.RECENTVIN_DELETE_ALL_BY_USER);
               deleteRecentSymptomsByUser(userVo, conn);
               ps.setString(1, userVo.getId());
               ps.executeUpdate();
          }
          finally
          { 
               if (ps != null) 
                   ps.close();
          }
    }
    
    /**
     * Deletes every symptom row and then every VIN row on one connection; the update count is
     * ignored, so an empty table passes quietly.
     */
    public void deleteAll()
    throws SQLException, OptimisticLockingException
    {
            Connection conn = null;
            PreparedStatement ps = null;
            try
            {
                conn = getConnection();
                ps = conn.prepareStatement(sql.RECENTVIN_DELETE_ALL);
                deleteAllRecentSymptoms(conn);
                ps.executeUpdate();
            }
            finally
            { if (ps != null) ps.close();
              if (conn != null) conn.close(); 
            } 
     }

    /**
     * Removes the symptoms attached to one VIN record through the connection passed in by the
     * caller, which stays open afterwards.
     */
    private void deleteRecentSymptoms(RecentVINVO vo, Connection conn)
    throws SQLException
    {
        PreparedStatement psDeleteRecentSymptoms = null;
        try
        {
            psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID);
            psDeleteRecentSymptoms.setString( 1, vo.getId());

            psDeleteRecentSymptoms.executeUpdate();
        }
        finally
        { if (psDeleteRecentSymptoms != null) psDeleteRecentSymptoms.close();
        } 
     }
    
    /**
     * The list of the user's records is fetched through findAllByUser, which opens its own
     * connection, while the symptom deletes run on the connection passed in. A statement is
     * prepared, run and closed for each record.
     */
    private void deleteRecentSymptomsByUser(UserVO vo, Connection conn)
    throws SQLException
    {
        PreparedStatement psDeleteRecentSymptoms = null;
        try
        {
            ArrayList recentVins = (ArrayList)findAllByUser(vo.getId());
            //cleanup recent symptoms
            for(Iterator iter = recentVins.iterator();iter.hasNext();)
            {
              RecentVINVO recentVINVO = (RecentVINVO)iter.next();
              psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID);
              psDeleteRecentSymptoms.setString( 1, recentVINVO.getId());

              psDeleteRecentSymptoms.executeUpdate();
              // Each statement is closed and cleared inside the loop, so the finally block closes
              // only the one left open if a delete fails.
              psDeleteRecentSymptoms.close();
              psDeleteRecentSymptoms = null;
            }
        }
        finally
        { if (psDeleteRecentSymptoms != null) psDeleteRecentSymptoms.close();
        } 
     }

    /**
     * Deletes all symptom rows on the caller's connection, with no filter.
     */
    private void deleteAllRecentSymptoms(Connection conn)
    throws SQLException
    {
        PreparedStatement psDeleteRecentSymptoms = null;
        try
        {
            psDeleteRecentSymptoms = conn.prepareStatement(sql.RECENTSYMPTOM_DELETE_ALL);
            psDeleteRecentSymptoms.executeUpdate();
        }
        finally
        { if (psDeleteRecentSymptoms != null) psDeleteRecentSymptoms.close();
        } 
     }
    
    /**
     * Runs the full single-row fetch, including the overridden-record lookup, just to test for
     * presence.
     */
    public boolean checkExistence(String id)
    throws SQLException                                 
    {
    	RecentVINVO object = findByPrimaryKey(id);
    	
        if (object == null)
        {
        	return false;
        }
        else
        {
        	return true;
        }
	}

    /**
     * The calling class is passed to Database in both cases; the flag set at construction decides
     * which kind of connection is returned.
     */
    private Connection getConnection()
    throws SQLException
    {
        if(readOnly)
        {
            return Database.getReadOnlyConnection(this.getClass());
        }
        else
        {
            return Database.getReadWriteConnection(this.getClass());
        }
    }
}
