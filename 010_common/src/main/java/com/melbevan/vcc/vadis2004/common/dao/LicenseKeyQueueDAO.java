package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.LicenseKeyQueueVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelGroupVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * LicenseKeyQueue DAO class
 * This class fetches the records from the database.
 */
public class LicenseKeyQueueDAO  {

	/** SQL statement information as loaded from properties */
    protected SQLStatements sql;
    
	
	/** constructor **/
	protected LicenseKeyQueueDAO(SQLStatements sql) {
		this.sql = sql;
	}
	

    /**
     * Create a license key queue object based on a userId.
     * @param userId
     * @throws SQLException
     * @throws VidaException
     */
    public void addUserToQueue(final String userId, final int priority) throws SQLException, VidaException {

        Connection conn = null;
        
        try {
        	conn = Database.getConnection(getClass());
        	
        	addUserToQueue(userId, priority, conn);

        }
        finally {
            if (conn != null) {
                // Closed in finally so that a failed insert or update on the single-user path does
                // not leak the connection.
                conn.close();
            }
        }
    
    }

    /**
     * Shared by the single and list variants so that a whole list is queued over one connection.
     * The caller owns the connection and closes it.
     */
    private void addUserToQueue(final String userId, final int priority, final Connection conn) throws SQLException, VidaException {
	    LicenseKeyQueueVO vo = new LicenseKeyQueueVO();
	    vo.setPriority(priority);
	    vo.setUserId(userId);

        // Any exception from the insert, not only a duplicate key, is taken to mean the user is
        // already queued. The row is then re-read on the same connection, so a failure for another
        // reason usually ends with vo null and nothing done.
        try {
            insert(vo, conn);
            
        }
        catch (Exception e) {
            // The object already exists in the database.  Try to update it.
            vo = findByUserId(userId, conn);
            
            // A lower number is treated as a higher priority: an existing row is only ever moved
            // up, never down. Example: a row with priority 5 becomes 2 when re-queued with 2, and
            // stays 5 when re-queued with 9.
            if ((vo != null) &&
                (priority < vo.getPriority())) {
                    vo.setPriority(priority);
                    // This update checks the object version just read; if another writer changed
                    // the row in between, OptimisticLockingException reaches the caller.
                    update(vo, conn);
            }
        }
	}
	

    /**
     * Create a list of license key queue objects based on a list of userIds.
     * <br/>IMPORTANT NOTE: this inserts one row/record at a time and serves well for the 
     * change queue and any small amount of data.
     * For any huge amount of data the impacts need to be investigated.
     * @param userList
     * @throws VidaException
     * @throws SQLException
     */
    public void addUsersToQueue(final List userList, final int priority) throws VidaException, SQLException {

        Connection conn = null;

        try {
            
            conn = Database.getConnection(getClass());
        
            // Elements may be user id strings, UserVO or LicenseKeyQueueVO; anything else,
            // including null, is skipped without error. An empty list still opens and closes one
            // connection.
            final Iterator itr = userList.iterator();
    
            while (itr.hasNext()) {
                final Object o = itr.next();
    
                if (o instanceof String) {
                    addUserToQueue((String) o, priority, conn);
    
                } else if (o instanceof UserVO) {
                    addUserToQueue(((UserVO) o).getUserId(), priority, conn);
    
                } else if (o instanceof LicenseKeyQueueVO) {
                    addUserToQueue(((LicenseKeyQueueVO) o).getUserId(), priority, conn);
                }
            }
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }
    }
	
	
	/**
	 * Checks to see if this object is already in the database.
	 * @param id
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean checkExistence(String id) throws SQLException {
		// Delegates to findByUserId, so existence means the user is in the queue.
		LicenseKeyQueueVO object = findByPrimaryKey(id);
		
		if (object == null) return false;
		else return true;
	}
	

	/**
	 * Deletes this object from the database.
	 * @param vo
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 */
	public void delete(LicenseKeyQueueVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        
        try {
            conn = Database.getConnection(getClass());
        	
            delete(vo, conn);
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }
	}

    /**
     * Removes the row only if its object version still equals vo's. The caller owns the connection
     * and it is left open.
     */
    public void delete(final LicenseKeyQueueVO vo, final Connection conn) throws SQLException, OptimisticLockingException {
        
        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_DELETE);


            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // Zero rows affected means the id no longer exists or its object version no longer
            // matches the one held by vo.
            if (updateCount <=0) {

                throw new OptimisticLockingException();
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

	
	/**
	 * Fetches all of the objects in the database.
	 * @return Vector
	 * @throws SQLException
	 */
	public List findAll() throws SQLException {

		Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
		try {
	        conn = Database.getConnection(getClass());
			
			ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_FETCH_ALL);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readLicenseKeyQueueVOFromResultSet(rs));
			}
			return vector;
		} 
		finally {
			if (rs != null) {
				rs.close();
			}
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
                conn.close();
            }
		}
	}


	/**
	 * Fetches one object from the database based on the userId.
	 * @param id
	 * @return LicenseKeyQueueVO
	 * @throws SQLException
	 */
	public LicenseKeyQueueVO findByPrimaryKey(String id) throws SQLException {
		return findByUserId(id);
	}


	/**
	 * Fetches one object from the database based on the userId. 
	 * @param userId
	 * @return LicenseKeyQueueVO
	 * @throws SQLException
	 */
	public LicenseKeyQueueVO findByUserId(String userId) throws SQLException {
        Connection conn = null;
        
        try {
            conn = Database.getConnection(getClass());
			
            return findByUserId(userId, conn);
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }
	}


    private LicenseKeyQueueVO findByUserId(final String userId, final Connection conn) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        LicenseKeyQueueVO vo = null;
        
        try {
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_SINGLE_FETCH_BY_USERID);
            
            ps.setString(1, userId);

			rs = ps.executeQuery();
			// Only the first matching row is read; any further rows are ignored.
			if (rs.next()) {
				vo = readLicenseKeyQueueVOFromResultSet(rs);
			}
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
		
		return vo;
    }

    
    /**
     * Used to see which request on the license key queue is the next request.
     * @return LicenseKeyQueueVO
     * @throws SQLException
     */
    public LicenseKeyQueueVO findFirstInQueue() throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try {
            conn = Database.getConnection(getClass());
            
            // Only reads the head of the queue; unlike getFirstInQueue nothing is removed. Returns
            // null when the queue is empty.
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_SINGLE_FETCH_NEXT_ITEM);
            rs = ps.executeQuery();
            if (rs.next()) {
                return readLicenseKeyQueueVOFromResultSet(rs);
            }
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        
        return null;
    }

    /**
     * Fetches the first item in the queue and deletes that item from the queue.
     * Returns null if the queue is empty or if the item could not be deleted
     * because it was changed or removed in the meantime.
     * @return LicenseKeyQueueVO
     * @throws SQLException
     */
    public LicenseKeyQueueVO getFirstInQueue() throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        LicenseKeyQueueVO vo = null;
        ResultSet rs = null;
        
        try {
            conn = Database.getConnection(getClass());
            
            // The fetch and the delete run on the same connection but as separate statements, so
            // two callers can read the same head item. The version check in delete lets only one
            // of them remove it; the other gets null and may retry.
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_SINGLE_FETCH_NEXT_ITEM);
            rs = ps.executeQuery();
            if (rs.next()) {
                
                vo = readLicenseKeyQueueVOFromResultSet(rs);
                
                try {
                    // Try to delete this item
                    delete(vo, conn);
                    
                    return vo;
                }
                catch (OptimisticLockingException e) {
                    // The delete failed.  The item was changed or removed in the meantime.
                    return null;
                }
            }
           
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return null;
    }
    
    
    /**
     * Get a count of all the records in the queue.
     * @return int
     * @throws SQLException
     */
    public int getQueueCount() throws SQLException {
        int queueCount = 0;
        
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try {
            conn = Database.getConnection(getClass());
            
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_FETCH_ALL_COUNT);
            rs = ps.executeQuery();
            if (rs.next()) {
                // Relies on the count statement naming its column number_in_queue. Stays 0 when no
                // row is returned.
                queueCount = rs.getInt("number_in_queue");
            }
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        
        return queueCount;
    }

    
    /**
	 * Inserts this object into the database.
     * Note that the objversion and changed fields on this object will be modified.
	 * @param vo
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 */
	public LicenseKeyQueueVO insert(LicenseKeyQueueVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        LicenseKeyQueueVO returnVO;
        
        try {
            conn = Database.getConnection(getClass());
            
            returnVO = insert(vo, conn);
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }

        return returnVO;
	}

    /**
     * Fails with SQLException when the user already has a row, which the private addUserToQueue
     * relies on to switch to the update path.
     */
    private LicenseKeyQueueVO insert(LicenseKeyQueueVO vo, Connection conn) throws SQLException {
        PreparedStatement ps = null;

        try {

            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_INSERT);


            // The same timestamp goes into the row and into vo, so the caller's copy matches what
            // was stored. A new row always starts at object version 0.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setTimestamp(1, newTimestamp);
            ps.setInt(2, vo.getObjVersion());

            ps.setString(3, vo.getUserId());
            ps.setInt(4, vo.getPriority());

            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        return vo;
    }
	
	
    /**
     * Queues users in bulk by model group with one statement; returns the number of rows the
     * statement inserted. Parameter order follows the bound statement: timestamp, priority,
     * timestamp, group id.
     */
    public int insertUserIdsByModelGroup(final ModelGroupVO modelGroupVo, final int priority) throws SQLException {
        int insertedNumberOfRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_INSERT_BULK_MODELGROUP);
            
            // The two timestamps are taken by separate clock reads, so they can differ by a few
            // milliseconds.
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
            ps.setInt(2, priority);
            
            ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
            
            ps.setString(4, modelGroupVo.getId());
            
			insertedNumberOfRows = ps.executeUpdate();
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        
        return insertedNumberOfRows;
    }
    
    /**
     * Same as the model group variant, but the statement expects the package id before the second
     * timestamp.
     */
    public int insertUserIdsBySubscriptionPackage(final SubscriptionPackageVO subscriptionPackageVo, int priority) throws SQLException {
        int insertedNumberOfRows = 0;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_INSERT_BULK_SUBSCRIPTIONPACKAGE);
            
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
            ps.setInt(2, priority);

            ps.setString(3, subscriptionPackageVo.getId());

            ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
            
			insertedNumberOfRows = ps.executeUpdate();
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        
        return insertedNumberOfRows;
    }
	
		
    /**
     * The user id doubles as the object id, so findByPrimaryKey and findByUserId look up the same
     * row.
     */
    private LicenseKeyQueueVO readLicenseKeyQueueVOFromResultSet(ResultSet rs) throws SQLException {
        LicenseKeyQueueVO licenseKeyQueueVO = new LicenseKeyQueueVO();
        
        //Set super class fields
        licenseKeyQueueVO.setId(rs.getString("userid"));
        licenseKeyQueueVO.setObjVersion(rs.getInt("objversion"));
        licenseKeyQueueVO.setChanged(rs.getTimestamp("changed"));
        
        //Set specific fields for the table
        licenseKeyQueueVO.setUserId(rs.getString("userid"));
        licenseKeyQueueVO.setPriority(rs.getInt("priority"));
        
        return licenseKeyQueueVO;
    }


    /**
     * Updates this object in the database.
     * Note that the objversion and changed fields on this object will be modified.
     * @param vo
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public LicenseKeyQueueVO update(final LicenseKeyQueueVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        LicenseKeyQueueVO returnVO;
        
        try {
            conn = Database.getConnection(getClass());

            returnVO = update(vo, conn);
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }

        return returnVO;
    }

    
    private LicenseKeyQueueVO update(final LicenseKeyQueueVO vo, final Connection conn) throws SQLException, OptimisticLockingException {

        PreparedStatement ps = null;

        try {
            ps = conn.prepareStatement(sql.LICENSEKEYQUEUE_UPDATE);

            
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            

            ps.setInt(1, vo.getPriority());

            ps.setTimestamp(2, newTimestamp);
            // The row's version is raised by one in the SET part, while parameter 5 matches the
            // old version. Example: vo at version 3 writes 4, and only if the stored version is
            // still 3.
            ps.setInt(3, vo.getObjVersion() + 1);

            ps.setString(4, vo.getUserId());
            ps.setInt(5, vo.getObjVersion());

            final int updateCount = ps.executeUpdate();

            if (updateCount <=0) {

                throw new OptimisticLockingException();
            }
            
            // vo is changed only after the database accepted the update; on
            // OptimisticLockingException it keeps its old version and timestamp.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);
        } 
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        return vo;
    }
}
