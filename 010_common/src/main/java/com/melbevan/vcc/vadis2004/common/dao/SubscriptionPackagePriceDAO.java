/*
 * Maps subscription package price rows to SubscriptionPackagePriceVO objects and writes them back,
 * using SQL text from the SQLStatements instance given to the constructor. Each public method gets
 * its own connection from Database.getConnection, runs one prepared statement, and closes the
 * result set, statement and connection in a finally block. Every read funnels rows through
 * readFromResultSet, while insert and update build parameters in the same column order. Optimistic
 * locking links the writes: insert sets objVersion to 0, update increments it, and update and
 * delete match on id plus version and throw OptimisticLockingException when no row matches.
 * Nullable reference ids are held as empty strings in the VO and as SQL NULL in the table.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionOptionsVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackagePriceVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.doomdark.uuid.UUIDGenerator;

public class SubscriptionPackagePriceDAO {

/**
 * Used only by findCurrentBySubscriptionOptionAndPackage, to report more than one current price
 * for one option, package and date.
 */
private static Logger log = Logger.getLogger(SubscriptionPackagePriceDAO.class);


    /**
     * Source of every statement run here; the parameter positions set in each method must match
     * the placeholders in the corresponding SQL text.
     */
    private SQLStatements sql;
    /**
     * Keeps the statement holder; if it is null, the first access to one of its statements throws
     * NullPointerException.
     */
    protected SubscriptionPackagePriceDAO( SQLStatements sql) {
        this.sql = sql;
    }
	
    
    /**
     * Check whether a subscription package price with the specified id exists in the database
     * @return true if a record with that id exists, otherwise false
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
        // Reuses findByPrimaryKey, so an existence check costs a full row read and a connection of
        // its own; any non-null result counts as existing.
        SubscriptionPackagePriceVO object = findByPrimaryKey(id);
        if (object == null) return false;
        return true;
    }
    
        
    /**
     * Perform the deletion - checks and throws OptimisticLockingException if stale data
     */
    public void delete(SubscriptionPackagePriceVO vo) throws SQLException, OptimisticLockingException
    {    	
    	Connection conn = null;
        PreparedStatement ps = null; 
        
        try { 
        	conn = Database.getConnection(this.getClass());
        	// Parameter 1 is the id and parameter 2 the version the caller last read, so the row
        	// is removed only if nobody changed it in the meantime.
        	ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_DELETE);        	
        	ps.setString(1,vo.getId());
        	ps.setInt(2,vo.getObjVersion());    	
            int updateCount = ps.executeUpdate(); 

            // Zero affected rows means the row is gone or its version moved on; either case is
            // reported as stale data, and the VO is left untouched.
            if (updateCount <= 0) 
            {
                throw new OptimisticLockingException();
            }
                
        }finally  {
        	if (ps != null) ps.close();
        	if (conn != null) conn.close();
        }
    }
    
    /**
     * Deletes all records with the parameter subscription option and subscription package
     * @param subscriptionOptionsVO the subscription option
     * @param subscriptionPackageVO the subscription package
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deleteBySubscriptionOptionAndPackage(SubscriptionOptionsVO subscriptionOptionsVO,  SubscriptionPackageVO subscriptionPackageVO) throws SQLException, OptimisticLockingException
    { 
    	Connection conn = null;
        PreparedStatement ps = null;         
        try {             
         	conn = Database.getConnection(this.getClass());
            // Parameter 1 is the option id and parameter 2 the package id. The affected row count
            // is ignored, so matching no rows is not an error, and no version is checked.
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE);                    
            ps.setString(1, subscriptionOptionsVO.getId());
            ps.setString(2, subscriptionPackageVO.getId());
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
            }        
    }  
	
	/**
     * Deletes all subscription package prices with the parameter subscription option
     * @param subscriptionOptionsVO the subscription option
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deleteBySubscriptionOptions(SubscriptionOptionsVO subscriptionOptionsVO) throws SQLException, OptimisticLockingException
    { 
        Connection conn = null;
        PreparedStatement ps = null;    	     
        try {             
            conn = Database.getConnection(this.getClass());
            // Removes every price of the option whatever its version; deleting zero rows passes
            // silently.
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONOPTION);
            ps.setString(1, subscriptionOptionsVO.getId());
            ps.executeUpdate();

        } finally {
            if (ps != null) ps.close();           
            if (conn != null) conn.close(); 
        }        
    } 
	
	 /**
     * Deletes all subscription package prices with the parameter subscription package
     * @param subscriptionPackageVo the subscription package
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deleteBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo) throws SQLException, OptimisticLockingException 
    {        
        Connection conn = null;
        PreparedStatement ps = null;    	     
        try {             
            conn = Database.getConnection(this.getClass());
            // Same pattern keyed on the package id alone; no version check and no row count check.
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_DELETE_BY_SUBSCRIPTIONPACKAGE);
            ps.setString(1, subscriptionPackageVo.getId());
            ps.executeUpdate();

        } finally {
            if (ps != null) ps.close();           
            if (conn != null) conn.close(); 
        }        
    } 
    
    
    /**
     * Returns all subscription package prices (never null)
     */
    public List findAll() throws SQLException
    {
        // The list is created before the query, so the result is an empty list rather than null
        // when the table has no rows.
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALL);                    
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                // Rows are mapped one by one and kept in the order the statement returns them.
                list.add(this.readFromResultSet(rs));
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    }     
    
    /**
     * Returns all subscriptionpackage prices for a specific subscriptionoption
     * @param subscriptionOptionsVO subscriptionoption VO
     * @return List with subscription package prices
     */
    public List findAllBySubscriptionOptions(SubscriptionOptionsVO subscriptionOptionsVO)throws SQLException 
    {
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION);                    
            // A null option throws NullPointerException here after the connection is already open;
            // the finally block still closes it.
            ps.setString(1,subscriptionOptionsVO.getId());
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                list.add(this.readFromResultSet(rs));
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    }   
    

    /**
     * Returns all subscriptionpackage prices for a specific subscriptionoption and package
     * @param subscriptionOptionsVO subscriptionoption VO
     * @param subscriptionPackageVo subscriptionpackage VO
     * @return List with subscription package prices
     */
    public List findAllBySubscriptionOptionsPackage(SubscriptionOptionsVO subscriptionOptionsVO,SubscriptionPackageVO subscriptionPackageVo)throws SQLException 
    {
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONOPTION_PACKAGE);                    
            // Option id goes to placeholder 1 and package id to placeholder 2; swapping them would
            // silently match nothing or the wrong rows.
            ps.setString(1,subscriptionOptionsVO.getId());
			ps.setString(2,subscriptionPackageVo.getId());
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                list.add(this.readFromResultSet(rs));
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    } 
    
    /**
     * Returns subscription package prices for a specific subscription package
     * @param subscriptionPackageVo subscriptionpackage VO
     * @return List with subscription package prices
     */
    public List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo)throws SQLException 
    {
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_BY_SUBSCRIPTIONPACKAGE);                    
            ps.setString(1,subscriptionPackageVo.getId());
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                list.add(this.readFromResultSet(rs));
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    }
    
    /**
     * Returns the actual subscriptionpackage prices for a specific subscriptionoption.
     * @param subscriptionOptionsVO subscriptionoption VO
     * @param currentDate date
     * @return Vector with subscription package prices that are valid for the specified date.
     */
    public List findAllCurrentBySubscriptionOptions(SubscriptionOptionsVO subscriptionOptionsVO, Date currentDate) throws SQLException 
    {
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION);
            ps.setString(1,subscriptionOptionsVO.getId());
			// The statement takes the reference instant in two placeholders, so the same value is
			// bound twice; a Date of 10:15:00.123 becomes a Timestamp keeping the milliseconds.
			ps.setTimestamp(2, new java.sql.Timestamp(currentDate.getTime()));
			ps.setTimestamp(3, new java.sql.Timestamp(currentDate.getTime()));
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                list.add(this.readFromResultSet(rs));
            }            
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    }

    /**
     * Returns the actual subscriptionpackage prices for a specific subscriptionpackage.
     * @param subscriptionPackageVo subscriptionpackage VO
     * @param currentDate date
     * @return Vector with subscription package prices that are valid for the specified date.
     * */
    public List findAllCurrentBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, Date currentDate) throws SQLException 
    {
        Vector list = new Vector();  
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONPACKAGE);
            // Same two-placeholder binding of the reference instant as the option variant, keyed
            // on the package id instead.
            ps.setString(1,subscriptionPackageVo.getId());
			ps.setTimestamp(2, new java.sql.Timestamp(currentDate.getTime()));
			ps.setTimestamp(3, new java.sql.Timestamp(currentDate.getTime()));
            rs = ps.executeQuery(); 
            while (rs.next()) 
            {
                list.add(this.readFromResultSet(rs));
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return list;
    }

    /**
     * Return the subscription package price with id = 'id', or null if not found.
     */
        
    public SubscriptionPackagePriceVO findByPrimaryKey(String id) throws SQLException
    {                
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;        

        SubscriptionPackagePriceVO vo  = null;  

        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH);         
            ps.setString(1,id);
            rs = ps.executeQuery(); 
            // Only the first row is read; if no row matches, vo stays null and null is returned.
            if(rs.next()) 
            {             
                vo = readFromResultSet(rs);
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return vo;       
    }
        
    /**
     * Returns the actual subscriptionpackage price for a specific subscriptionoption and 
	 * subscription package or null if not found.
	 * Logs an error if more than one current price is found.
     * @param subscriptionOptionsVO subscriptionoption VO
     * @param subscriptionPackageVO subscription package VO
     * @param currentDate date
     * @return subscription package price vo
     */
        
    public SubscriptionPackagePriceVO findCurrentBySubscriptionOptionAndPackage(SubscriptionOptionsVO subscriptionOptionsVO, SubscriptionPackageVO subscriptionPackageVO, Date currentDate) 
        throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;        

        SubscriptionPackagePriceVO vo = null;  
        try {             
         	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_FETCH_ALLCURRENT_BY_SUBSCRIPTIONOPTION_AND_SUBSCRIPTIONPACKAGE);         
            ps.setString(1,subscriptionOptionsVO.getId());
			ps.setString(2,subscriptionPackageVO.getId());
			ps.setTimestamp(3, new java.sql.Timestamp(currentDate.getTime()));
			ps.setTimestamp(4, new java.sql.Timestamp(currentDate.getTime()));
            rs = ps.executeQuery(); 
            // The first row wins; which row that is depends on the ordering in the fetch
            // statement.
            if(rs.next()) 
            {             
                vo = readFromResultSet(rs);                
            }
							
			// A second row means the price periods overlap for this date. It is only logged: the
			// first row is still returned and rows after the second are never looked at.
			if(rs.next())
			{
				// The check avoids building the message and formatting the date when ERROR logging
				// is off.
				if(log.isEnabledFor(Priority.ERROR))
				{
					StringBuffer logString = new StringBuffer("More than one current price. Subscription option: ");
					logString.append(subscriptionOptionsVO.getId()).append(", Date: ");
					logString.append(DateHelper.formatDate(currentDate));
					logString.append(", Subscription package: ").append(subscriptionPackageVO.getId());
					log.error(logString.toString());
				}
			}
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return vo;       
    }
    
		
	 /**
     * Returns the last subscriptionpackage price for a specific subscriptionoption and 
	 * subscription package, even when there is not a current price supplied
     * @param subscriptionOptionsVO subscriptionoption VO
     * @param subscriptionPackageVO subscription package VO
     * @return subscription package price vo
     */
        
    public SubscriptionPackagePriceVO findLastPriceBySubscriptionOptionsPackage(SubscriptionOptionsVO subscriptionOptionsVO, SubscriptionPackageVO subscriptionPackageVO)
        throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;    	     
        ResultSet rs = null;        

        SubscriptionPackagePriceVO vo  = null;  

        try 
        {             
         	conn = Database.getConnection(this.getClass());
            // No date is bound, so a price is returned even if none is current; which row counts
            // as last is decided by the statement's ordering, and only the first row is read.
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_SINGLE_FETCH_LAST_PRICE_BY_SUBSCRIPTIONOPTION_PACKAGE);         
            ps.setString(1,subscriptionOptionsVO.getId());
			ps.setString(2,subscriptionPackageVO.getId());
            rs = ps.executeQuery(); 
            if(rs.next()) 
            {             
                vo = readFromResultSet(rs);
            }
        } 
        finally 
        {
            if (rs != null) rs.close();
            if (ps != null) ps.close();            
            if (conn != null) conn.close(); 
        }
        return vo;       
    }
	
    /**
     * Perform the insertion
     */
    public SubscriptionPackagePriceVO insert(SubscriptionPackagePriceVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null; 
        
        try {             
        	conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_INSERT);
            
            // One timestamp is used for both the VO and the changed column so the two are exactly
            // equal after the insert.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());                        
			// The id must be non-null; only an empty id gets a generated time-based UUID string,
			// and any other value is inserted as given.
			if(vo.getId().equals(""))
            {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());                
            }            
            // The VO is changed before the statement runs, so if executeUpdate fails the caller's
            // VO still carries the new id, version 0 and timestamp.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);
            
            // Positions follow the insert statement: id 1, version 2, changed 3, option 4, package
            // 5, replaces 6, replaced-by 7, cost 8, price 9, start 10, end 11. A new column needs
            // its setter at the matching position.
            int counter=1;
            ps.setString(counter++, vo.getId());
            ps.setInt(counter++, vo.getObjVersion());
            ps.setTimestamp(counter++, newTimestamp);           
            ps.setString(counter++, vo.getSubscriptionOptions().getId());
			ps.setString(counter++, vo.getSubscriptionPackage().getId());
			// Empty strings are stored as null
			if(vo.getReplacesId()==null || vo.getReplacesId().equals(""))
			{
				// Storing NULL here pairs with readFromResultSet turning NULL back into an empty
				// string, so an empty reference survives a round trip.
				ps.setNull(counter++, Types.VARCHAR);
			}
			else
			{
				ps.setString(counter++, vo.getReplacesId());
			}
			if(vo.getReplacedById()==null || vo.getReplacedById().equals(""))
			{
				ps.setNull(counter++, Types.VARCHAR);
			}
			else
			{
				ps.setString(counter++, vo.getReplacedById());
			}
            ps.setInt(counter++, vo.getCost());
            ps.setInt(counter++, vo.getPrice());
			// Missing dates are bound as NULL of type DATE, while present dates are bound as
			// timestamps that keep the time of day.
			if(vo.getStartDate()==null)
			{
				ps.setNull(counter++, Types.DATE);
			}
			else
			{
				ps.setTimestamp(counter++, new Timestamp(vo.getStartDate().getTime()));
			}
			if(vo.getEndDate()==null)
			{
				ps.setNull(counter++, Types.DATE);
			}
			else
			{
				ps.setTimestamp(counter++, new Timestamp(vo.getEndDate().getTime()));
			}

            ps.executeUpdate();                
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close(); 
        }
        // Returns the same instance that was passed in, now holding the id, version and timestamp
        // that were written.
        return vo;
        
    }

    
    
    /**
     * Columns are read by name, so every fetch statement must select id, both foreign keys, both
     * replacement keys, cost, price, both dates, objversion and changed. It requires a new VO to
     * already hold subscription option and package objects, since only their ids are set.
     */
    private SubscriptionPackagePriceVO readFromResultSet(ResultSet rs) throws SQLException
    {
        SubscriptionPackagePriceVO vo  = new SubscriptionPackagePriceVO();
        vo.setId(rs.getString("id"));               
		vo.getSubscriptionOptions().setId(rs.getString("fkSubscriptionOption"));
		vo.getSubscriptionPackage().setId(rs.getString("fkSubscriptionPackage"));

		// Null values are replaced by empty strings
		vo.setReplacedById(rs.getString("fkReplacedById"));
		// NULL becomes an empty string so callers can compare with equals without a null check,
		// matching how insert and update store empty strings.
		if(vo.getReplacedById()==null)
		{
			vo.setReplacedById("");
		}

		vo.setReplacesId(rs.getString("fkReplacesId"));
		if(vo.getReplacesId()==null)
		{
			vo.setReplacesId("");
		}

        // JDBC getInt returns 0 for a NULL column, so a missing cost or price reads as 0.
        vo.setCost(rs.getInt("cost"));
        vo.setPrice(rs.getInt("price"));
		// Unlike the reference ids, dates stay null when the column is NULL.
		vo.setStartDate(rs.getTimestamp("startDate"));
		vo.setEndDate(rs.getTimestamp("endDate"));

        vo.setObjVersion(rs.getInt("objversion"));        
        vo.setChanged(rs.getTimestamp("changed"));
        return vo;
    }    
    
        
    /* Perform the update - checks and throws OptimisticLockingException if stale data*/
    public SubscriptionPackagePriceVO update(SubscriptionPackagePriceVO vo)
        throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null; 
        
        try {
        	conn = Database.getConnection(this.getClass());
        	ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_PRICE_UPDATE);
        	
        	Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());                       

            // Positions follow the update statement: option 1, package 2, replaces 3, replaced-by
            // 4, cost 5, price 6, start 7, end 8, new version 9, changed 10, then id 11 and the
            // old version 12 for the WHERE clause.
            int counter = 1;            
			ps.setString(counter++, vo.getSubscriptionOptions().getId());
			ps.setString(counter++, vo.getSubscriptionPackage().getId());
			// Empty strings are stored as null
			if(vo.getReplacesId()==null || vo.getReplacesId().equals(""))
			{
				ps.setNull(counter++, Types.VARCHAR);
			}
			else
			{
				ps.setString(counter++, vo.getReplacesId());
			}
			if(vo.getReplacedById()==null || vo.getReplacedById().equals(""))
			{
				ps.setNull(counter++, Types.VARCHAR);
			}
			else
			{
				ps.setString(counter++, vo.getReplacedById());
			}
            ps.setInt(counter++, vo.getCost());
            ps.setInt(counter++, vo.getPrice());
			if(vo.getStartDate()==null)
			{
				ps.setNull(counter++, Types.DATE);
			}
			else
			{
				ps.setTimestamp(counter++, new Timestamp(vo.getStartDate().getTime()));
			}
			if(vo.getEndDate()==null)
			{
				ps.setNull(counter++, Types.DATE);
			}
			else
			{
				ps.setTimestamp(counter++, new Timestamp(vo.getEndDate().getTime()));
			}            

            // The new version is written while the old one is matched: a VO read with objVersion 3
            // writes 4, and only if the stored version is still 3.
            ps.setInt(counter++, vo.getObjVersion() + 1);
            ps.setTimestamp(counter++, newTimestamp);            

            ps.setString(counter++,vo.getId());
            ps.setInt(counter++,vo.getObjVersion());

            
            int updateCount = ps.executeUpdate(); 

            // Zero affected rows means the row was deleted or changed by someone else; the
            // exception leaves the VO's version and timestamp as they were, so the caller can
            // reload.
            if (updateCount <= 0) 
            {
                throw new OptimisticLockingException();
            }
                
            // The VO is brought in line with the row only after success, so a second update with
            // the same VO matches on version 4, not 3.
            vo.setObjVersion(vo.getObjVersion() +1);
            vo.setChanged(newTimestamp);            
        }finally  {
        	if (ps != null) ps.close();
        	if (conn != null) conn.close(); 
        }
        return vo;
    }

}
