/*
 * Keeps per-user DMS values as key/value rows. insert writes a fixed set of named values for one
 * user as a single batch, findByUserId reads them back into a Hashtable-backed DMSCacheVO, and
 * delete and deleteAll remove rows. All SQL text comes from the SQLStatements object given at
 * construction. Only the lookup honours the readOnly flag; delete, deleteAll and insert always use
 * the regular Database connection. Each method opens and closes its own connection, so no
 * transaction spans two calls.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;

/**
 * DAO for the DMSCache table.  This table is used to cache various DMS values (capabilities, versions) per user.
 */
public class DMSCacheDAO
{
	/**
	 * Supplies the DMSCACHE_* statement strings, so the same DAO runs against whichever statement
	 * set the caller passed in.
	 */
	private SQLStatements sql;
	/**
	 * Column labels read by readDmsCacheVOFromResultSet through getString and getTimestamp; they
	 * must match the columns the fetch statement selects.
	 */
	private final String DMS_CACHE_KEY = "dmsCacheKey";
	private final String DMS_CACHE_VALUE = "dmsCacheValue";
	private final String SYNCH_DATE = "synchDate";

	
	// If readOnly is true, then use the read-only connection for lookups
	private boolean readOnly = false;


	/**
	 * readOnly keeps its default of false here, so lookups from an instance built this way go
	 * through Database rather than DatabaseReadOnly.
	 */
	protected DMSCacheDAO(SQLStatements sqlStatements)
	{
		super();
		this.sql = sqlStatements;
	}


	/**
     * Parameters: readOnlyNew - A boolean indicating if lookups use the read-only connection.
	 */
	protected DMSCacheDAO(SQLStatements sqlStatements, boolean readOnlyNew)
	{
		this(sqlStatements);
		this.readOnly = readOnlyNew;
	}


	/** Remove a specific user's cache rows */
	public void delete(String userId) throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		try
		{
			// Uses Database regardless of readOnly, so a read-only instance still deletes through
			// the regular connection.
			con = Database.getConnection(this.getClass());
			ps = con.prepareStatement(sql.DMSCACHE_DELETE);

			ps.setString(1, userId);

			// Zero matching rows is not treated as an error; the update count is ignored.
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
			if (con != null)
			{
				con.close();
			}
		}
	}


	/** Remove all rows */
	public void deleteAll() throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		try
		{
			con = Database.getConnection(this.getClass());
			ps = con.prepareStatement(sql.DMSCACHE_DELETE_ALL);

			// Removes the rows of every user, not just one.
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
			if (con != null)
			{
				con.close();
			}
		}
	}


	/** Find all cache rows associated with a specific user */
	public DMSCacheVO findByUserId(String userId) throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DMSCacheVO vo = null;
		
		try
		{
			// If readOnly is true, then use the readOnly connection
			con = getConnection();
			ps = con.prepareStatement(sql.DMSCACHE_FETCH_BY_USER_ID);

			ps.setString(1, userId);

			rs = ps.executeQuery();

			// An empty result yields null, so setUserId is skipped and the caller receives null.
			vo = readDmsCacheVOFromResultSet(rs);
			
			if (vo != null)
			{
				// The row reader takes only the key, value and date columns, so the user id is
				// filled in from the argument.
				vo.setUserId(userId);
			}
		}
		finally
		{
			// Closed in reverse order of opening, inside finally, so the resources are also
			// released when the query throws.
			if (rs != null)
			{
				rs.close();
			}

			if (ps != null)
			{
				ps.close();
			}
			if (con != null)
			{
				con.close();
			}
		}
		
		return vo;
	}


	private Connection getConnection() throws SQLException
	{
		
		Connection conn;

		// readOnly is fixed at construction and only affects findByUserId, the sole caller of this
		// method.
		if ( !readOnly )
		{
			// Get a regular connection
			conn = Database.getConnection(this.getClass());
		} 
		else
		{
			// Get a read only connection
			conn =  DatabaseReadOnly.getConnection(this.getClass());
		}

		return conn;
		
	}
	

	/** Insert one row for every DMS value for a particular user into the DMSCache table. */
	public void insert(DMSCacheVO vo) throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		try
		{
			con = Database.getConnection(this.getClass());
			ps = con.prepareStatement(sql.DMSCACHE_INSERT);

			// One timestamp shared by every row of the call; the reader takes SynchDate from the
			// first row only, which is enough because all rows of one insert carry this same
			// value.
			Timestamp timestamp = new Timestamp(System.currentTimeMillis());

			// Set once and reused, because JDBC keeps a parameter's value until it is changed, and
			// each addBatch captures the current values.
			ps.setString(1, vo.getUserId());

			// These key names become the Hashtable keys on read-back, so renaming one changes the
			// key findByUserId returns.
			ps.setString(2, "SystemName");
			ps.setString(3, vo.getSystemName());
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "InterfaceVersion");
			// Values are stored as String.valueOf text and come back as Strings from getString.
			ps.setString(3, String.valueOf(vo.getInterfaceVersion()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanSendCscCodes");
			ps.setString(3, String.valueOf(vo.getCanSendCscCodes()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindVehicleDetailsByLicenseNumber");
			ps.setString(3, String.valueOf(vo.getCanFindVehicleDetailsByLicenseNumber()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindVehicleDetailsByVin");
			ps.setString(3, String.valueOf(vo.getCanFindVehicleDetailsByVin()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindVehicleDetailsByWorkOrderId");
			ps.setString(3, String.valueOf(vo.getCanFindVehicleDetailsByWorkOrderId()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindVehicleDetailsByPartOrderId");
			ps.setString(3, String.valueOf(vo.getCanFindVehicleDetailsByPartOrderId()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanCreatePartsOrder");
			ps.setString(3, String.valueOf(vo.getCanCreatePartsOrder()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanCreateWorkOrder");
			ps.setString(3, String.valueOf(vo.getCanCreateWorkOrder()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindCustomerDetailsByCustomerId");
			ps.setString(3, String.valueOf(vo.getCanFindCustomerDetailsByCustomerId()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindCustomerDetailsByCustomerName");
			ps.setString(3, String.valueOf(vo.getCanFindCustomerDetailsByCustomerName()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanFindCustomerDetailsByVin");
			ps.setString(3, String.valueOf(vo.getCanFindCustomerDetailsByVin()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanUpdatePartsOrder");
			ps.setString(3, String.valueOf(vo.getCanUpdatePartsOrder()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanUpdateWorkOrder");
			ps.setString(3, String.valueOf(vo.getCanUpdateWorkOrder()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanUsePartsPrefix");
			ps.setString(3, String.valueOf(vo.getCanUsePartsPrefix()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanUseWorkOrderJobs");
			ps.setString(3, String.valueOf(vo.getCanUseWorkOrderJobs()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			ps.setString(2, "CanGetPartDetails");
			ps.setString(3, String.valueOf(vo.getCanGetPartDetails()));
			ps.setTimestamp(4, timestamp);
			ps.addBatch();

			// All 17 rows are sent together; if a getter throws before this point, nothing from
			// this call has been written.
			ps.executeBatch();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
			if (con != null)
			{
				con.close();
			}
		}
	}


	/**
	 * Read key/value rows from a ResultSet and return a DMSCacheVO,
	 * or null if the ResultSet is empty.
	 */
	private DMSCacheVO readDmsCacheVOFromResultSet(ResultSet rs) throws SQLException
	{
		// Hashtable rejects null keys and values, so a null key, value or synch date in a row
		// throws NullPointerException.
		Hashtable hash = new Hashtable();
		DMSCacheVO vo = null;

		if (rs.next())
		{
			// Created as soon as one row exists, so any user with at least one row gets a non-null
			// result.
			vo = new DMSCacheVO(hash);
			hash.put(rs.getString(DMS_CACHE_KEY), rs.getString(DMS_CACHE_VALUE));
			// Stored under the key SynchDate, spelled differently from the column label synchDate,
			// and taken from the first row only.
			hash.put("SynchDate", rs.getTimestamp(SYNCH_DATE));

			while (rs.next())
			{
				// A key that appears again overwrites the earlier value.
				hash.put(rs.getString(DMS_CACHE_KEY), rs.getString(DMS_CACHE_VALUE));
			}
		}

		return vo;
	}
}
