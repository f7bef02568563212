package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingVSTGOperationPriceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
* This class implements basic database CRUD operations for the entity MenuPricingVSTGOperationPrice.
*/
public class MenuPricingVSTGOperationPriceDAO
{
    /**
     * Stores SQL statements that are read from the SQL statement factory at object
     * construction time. 
     */
    protected SQLStatements sql; 
    
    /** Stores a flag indicating if this DAO was set to read only access when constructed. */
    protected boolean readOnly = false;

    /**
     * Creates an instance of MenuPricingVSTGOperationPriceDAO.
     *
     * @param read boolean flag indicating if only read access is being requested from the
     *            DAO.
     */
    protected MenuPricingVSTGOperationPriceDAO(SQLStatements sql, boolean read)
    {
        super();
        this.sql = sql;
        // Without this constructor argument readOnly keeps its default of false, so every call
        // gets a read-write connection.
        readOnly = read;        
    }

    /**
     * Creates an instance of MenuPricingVSTGOperationPriceDAO. Sets the value of readOnly to false.
     */
    protected MenuPricingVSTGOperationPriceDAO(SQLStatements sql)
    {
        super();
        // readOnly is left at its default of false here, so getConnection always hands out
        // read-write connections.
        this.sql = sql;
    }
    
    /**
     * Finds MenuPricingVSTGOperationPrice by primary key.
     * 
     * @param id
     * @return <code>MenuPricingVSTGOperationPrice</code>
     * @throws SQLException
     */
    public MenuPricingVSTGOperationPriceVO findByPrimaryKey(String id) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            // Each call opens its own connection and closes it in finally, so no transaction spans
            // several DAO calls.
            conn = getConnection();
            ps = conn.prepareStatement(sql.MENUPRICING_VSTGOPERATIONPRICES_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // Only the first row is read; if the key matched more than one row, the rest would be
            // ignored.
            if (rs.next())
            {
            	MenuPricingVSTGOperationPriceVO MenuPricingVSTGOperationPriceVO = 
            		readMenuPricingVSTGOperationPriceFromResultSet(rs);
            	return MenuPricingVSTGOperationPriceVO;
            }
            else
            {
            	// A missing row yields null rather than an exception; checkExistence depends on
            	// this.
            	return null;
            }
        }
        finally
        {
            // Closing runs in reverse order of opening. If one close throws, the closes after it
            // are skipped and that exception replaces any exception from the try block.
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds menu pricing by CustomerOrgVO.
     * 
     * @param customerOrgVO
     * @return <code>List</code> of <code>MenuPricingVSTGOperationPrice</code>
     * @throws SQLException
     */
    public List<MenuPricingVSTGOperationPriceVO> findByCustomerOrgVO(CustomerOrgVO customerOrgVO)
    	throws SQLException
    {
        // An empty list, never null, is returned when the customer org has no prices.
        Vector<MenuPricingVSTGOperationPriceVO> vector = new Vector<MenuPricingVSTGOperationPriceVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(
            	sql.MENUPRICING_VSTGOPERATIONPRICES_FETCH_ALL_BY_CUSTOMERORG);
            // customerOrgVO must be non-null, and its id is the only field used to match rows.
            ps.setString(1, customerOrgVO.getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
            	MenuPricingVSTGOperationPriceVO menuPricing = 
            		readMenuPricingVSTGOperationPriceFromResultSet(rs);
            	vector.add(menuPricing);
            }
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
        return vector;
    }
    
    private MenuPricingVSTGOperationPriceVO readMenuPricingVSTGOperationPriceFromResultSet(ResultSet rs) 
    	throws SQLException
    {
        MenuPricingVSTGOperationPriceVO vo = new MenuPricingVSTGOperationPriceVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));

        // Only the customer org id is filled in; the rest of the CustomerOrgVO stays as the new
        // value object created it.
        vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));

        vo.setPrice(rs.getBigDecimal("price"));

        return vo;
        
    }

    /**
     * Create a new MenuPricingVSTGOperationPrice. Generates an id if none is set.
     *
     * @param vo the value object to be inserted in the database
     *
     * @return the inserted value object
     *
     * @exception SQLException 
     */
    public MenuPricingVSTGOperationPriceVO insert(MenuPricingVSTGOperationPriceVO vo) 
    	throws SQLException {
    	
        Connection conn = null;
        PreparedStatement ps = null;
       
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.MENUPRICING_VSTGOPERATIONPRICES_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());


            // An id of "" is the signal to generate one; a null id fails here with
            // NullPointerException before anything is written.
            if (vo.getId().equals("")) 
            {
            	vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // Every new row starts at version 0, and the caller's value object is changed in place
            // even if the insert later fails.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);
                
            // Create new object with value object
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            // The same timestamp is written to the row and set on the value object, so both hold
            // exactly the same value.
            ps.setTimestamp(3, newTimestamp);
            ps.setBigDecimal(4, vo.getPrice());
            ps.setString(5, vo.getCustomerOrgVO().getId());
     
            // The statement's update count is not checked here; a failed insert shows up only as
            // an SQLException.
            ps.executeUpdate();
            
        }
        finally
        {           
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
 
        return vo;
    }

    /**
     * Update a MenuPricingVSTGOperationPrice by id.
     *
     * @param vo The value object to be persisted into the database
     *
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public MenuPricingVSTGOperationPriceVO update(MenuPricingVSTGOperationPriceVO vo) 
    	throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.MENUPRICING_VSTGOPERATIONPRICES_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Setup update parameters
            ps.setBigDecimal(1, vo.getPrice());
            ps.setString(2, vo.getCustomerOrgVO().getId());
            // The object version is bound twice, as parameter 3 and as parameter 6, unchanged both
            // times. Any increment must come from the SQL text, and the value object's version is
            // not advanced here.
            ps.setInt(3, vo.getObjVersion());
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            // Update menu pricing
            int updateCount = ps.executeUpdate();

            // Check that menu pricing has been updated
            if (updateCount <= 0)
            {
                // Zero updated rows is taken to mean that the row was changed or removed by
                // someone else since it was read.
                throw new OptimisticLockingException();
            }

                // The new change time is applied to the value object only after the update
                // succeeds.
                vo.setChanged(newTimestamp);
                return vo;
            
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
        
    }
    
    /**
     * Delete all by customer org. 
     *
     * @param customerOrgVO customer org that menu pricing info is to be deleted for
     *
     * @exception SQLException
     * @throws OptimisticLockingException
     */
    public void deleteAll(CustomerOrgVO customerOrgVO) throws SQLException, OptimisticLockingException    
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.MENUPRICING_VSTGOPERATIONPRICES_DELETE_ALL);
            // Rows are matched by customer org id alone, with no version check.
            ps.setString(1, customerOrgVO.getId());

            // Delete menu pricing
            int updateCount = ps.executeUpdate();

            // Check that menu pricing has been deleted
            if (updateCount <= 0)
            {
                // A customer org with no price rows also throws here, because zero deleted rows is
                // treated as a locking conflict.
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }
    
    /**
     * Delete a MenuPricingVSTGOperationPrice. 
     *
     * @param vo the value object to be deleted
     *
     * @exception SQLException
     * @throws OptimisticLockingException
     */
    public void delete(MenuPricingVSTGOperationPriceVO vo) throws SQLException, OptimisticLockingException    
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.MENUPRICING_VSTGOPERATIONPRICES_DELETE);
            // Only the id is bound, so this delete does not compare object versions; zero rows
            // still raises OptimisticLockingException.
            ps.setString(1, vo.getId());

            // Delete menu pricing
            int updateCount = ps.executeUpdate();

            // Check that menu pricing has been deleted
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Checks existence of a MenuPricingVSTGOperationPrice entity by primary key.
     *
     * @param id primary key of the MenuPricingVSTGOperationPrice to check for existence
     * @return true if the entity exists
     *
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
    	// This runs a full fetch just to test existence; any SQLException propagates instead of
    	// being reported as false.
    	MenuPricingVSTGOperationPriceVO object = this.findByPrimaryKey(id); 
    	
        if (object == null)
        {
            return false;
        }
        return true;
    }



    /**
     * Returns a read only or read write connection, depending on how this DAO
     * instance was constructed.
     *
     * @return <code>Connection</code> from the pool.
     * @throws SQLException If there is an error instantiating a connection from the pool.
     */
    private Connection getConnection() throws SQLException
    {
        if (readOnly)
        {
            // The DAO's class is passed to the Database connection calls in both branches.
            return Database.getReadOnlyConnection(this.getClass());
        }
        else
        {
            return Database.getReadWriteConnection(this.getClass());
        }
    }
}
