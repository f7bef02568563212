package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.RenewalQueueVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Queue of customer organisations awaiting renewal, keyed by customer org id and guarded by an
 * objversion column for optimistic locking.
 */
public class RenewalQueueDAO
{

	protected SQLStatements sql;

	protected RenewalQueueDAO(SQLStatements sql)
	{
		this.sql = sql;
	}

	/**
	 * Opens its own connection; the two-argument delete also closes it, so this finally closes it
	 * a second time.
	 */
	public void delete(RenewalQueueVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		try
		{
			conn = Database.getConnection(this.getClass());
			delete(vo, conn);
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
	 * Method delete
	 *
	 * This method deletes a RenewalQueue record from the database.
	 * It passes as a parameter a RenewalQueueVO and a Connection.  First we
	 *  retrieve the prepared statment "RENEWALQUEUE_DELETE" from SQLStatements.
	 *  Next we pass the customerId and the object version.
	 * If the number of rows affected is zero or less, it is assumed
	 *  that the optimistic locking process failed and an OptimisticLockingException
	 *  is thrown.  A successfull update will contain at leave one row
	 *  affected.  If an error occurs, a SQLException is thrown.  We also add the fnally
	 *  clause to close the objects used in this method.
	 *
	 * @param RenewalQueueVO vo
	 * @param Connection conn
	 *
	 * @return void
	 *
	 * @throws SQLException
	 * @throws OptimisticLockingException
	 *
	 */
	public void delete(RenewalQueueVO vo, Connection conn) throws SQLException, OptimisticLockingException

	{

		PreparedStatement ps = null;

		try
		{

			// The statement matches both customer org id and the version read earlier, so a row
			// changed or removed by someone else matches nothing.
			ps = conn.prepareStatement(sql.RENEWALQUEUE_DELETE);

			ps.setString(1, vo.getCustomerOrgVO().getId());
			ps.setInt(2, vo.getObjVersion());

			int updateCount = ps.executeUpdate();

			if (updateCount <= 0)
			{
				throw new OptimisticLockingException();
			}

		}
		finally
		{
			if (ps != null)
				ps.close();
			// This closes the caller's connection, so the caller must not use it again after this
			// call.
			if (conn != null)
				conn.close();
		}

	}

	public List findAll() throws SQLException
	{
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.RENEWALQUEUE_FETCH_ALL);
			rs = ps.executeQuery();

			while (rs.next())
			{
				vector.add(readRenewalQueueVOFromResultSet(rs));
			}

			return vector;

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
	 * Method findByCustomerOrgVO
	 *  We open a connection, and then retrive the prepared statement
	 *  RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG, and cust the returned object to
	 *  a RenewalQueueVO if the grabbed record isn't empty.  After move to the next
	 *  record, the last thing we do is close the acquired objects in the finally
	 *  clause.  After with the close we verify that result set as anything we need
	 *  to read and if there is we close the result set too.
	 *
	 *@param CustomerOrgVO vo
	 *
	 * @return RenewalQueueVO fetchedVO
	 *
	 * @throws SQLException
	 *
	 */
	public RenewalQueueVO findByCustomerOrgVO(CustomerOrgVO vo) throws SQLException
	{
		// Create an objects
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			// Pull a connection from the pool
			conn = Database.getConnection(this.getClass());

			// Prepare the statement
			ps = conn.prepareStatement(sql.RENEWALQUEUE_SINGLE_FETCH_BY_CUSTOMERORG);
			ps.setString(1, vo.getId());

			// Execute statement
			rs = ps.executeQuery();

			// Only the first row is read; null is returned when none matches.
			if (rs.next())
			{

				// read vo out of ResultSet
				RenewalQueueVO fetchedVO = readRenewalQueueVOFromResultSet(rs);
				return fetchedVO;
			}

		}
		finally
		{
			// close resultset
			if (rs != null)
				rs.close();

			// close statement
			if (ps != null)
				ps.close();

			// release the connection back to the pool
			if (conn != null)
				conn.close();
		}

		return null;
	}

	/**
	 * Method findFirstInQueue
	 *  We open a connection, and then retrive the prepared statement
	 *  RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM, and cust the returned object to
	 *  a RenewalQueueVO if the grabbed record isn't empty.  if the delete fails
	 *  the exception is thrown but ignored.  The finally clause will close all acquired objects.
	 *  After with the close we verify that result set as anything we need
	 *  to read and if there is we close the result set too.
	 *
	 * @return RenewalQueueVO fetchedVO
	 *
	 * @throws SQLException
	 *
	 */
	public RenewalQueueVO findFirstInQueue() throws SQLException
	{
		// Create the objects
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		RenewalQueueVO vo = null;

		try
		{
			// Pull a connection from the pool
			conn = Database.getConnection(this.getClass());

			// Prepare the statement
			ps = conn.prepareStatement(sql.RENEWALQUEUE_SINGLE_FETCH_NEXT_ITEM);

			// Execute statement
			rs = ps.executeQuery();

			// Reading and deleting the head item makes the caller its only taker: if another
			// process already removed or changed it, the delete matches no row and null is
			// returned instead of the item.
			if (rs.next())
			{

				// read vo out of ResultSet
				vo = readRenewalQueueVOFromResultSet(rs);

				try
				{
					// Delete record from table
					delete(vo, conn);
					// The finally block still runs after this return and closes the result set and
					// statement, and closes the connection again after delete already did.
					return vo;

				}
				catch (OptimisticLockingException v)
				{
					// Ignore the lock failure
				}
			}

		}
		finally
		{

			// Close resultset
			if (rs != null)
				rs.close();

			// Close PreparedStatment
			if (ps != null)
				ps.close();

			// Return the connection to the pool
			if (conn != null)
				conn.close();
		}
		return null;
	}

	public int getQueueCount() throws SQLException
	{
		int queueCount = 0;

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.RENEWALQUEUE_FETCH_ALL_COUNT);
			rs = ps.executeQuery();

			if (rs.next())
			{
				// Stays 0 when the count query returns no row.
				queueCount = rs.getInt("number_in_queue");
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

		return queueCount;
	}

	public RenewalQueueVO insert(RenewalQueueVO vo) throws SQLException
	{
		Connection conn = null;
		PreparedStatement ps = null;

		try
		{
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.RENEWALQUEUE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// New rows always start at version 0; the VO is updated in place so it can be passed
			// to update or delete straight away.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getCustomerOrgVO().getId());
			ps.setTimestamp(2, newTimestamp);
			ps.setInt(3, vo.getObjVersion());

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

	public void insertAllForInvoice(Date startDate, Date toDate) throws SQLException
	{

		Connection conn = null;
		PreparedStatement ps = null;

		try
		{

			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.RENEWALQUEUE_INSERT_ALL_FOR_INVOICE);

			//
			// Create a calendar instance
			//
			Calendar calStart = Calendar.getInstance();
			calStart.setTime(startDate);
			//
			// Set year month day to 0:00
			//
			calStart.set(calStart.get(Calendar.YEAR), calStart.get(Calendar.MONTH), calStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			calStart.set(Calendar.MILLISECOND, 0);

			ps.setTimestamp(1, new Timestamp(calStart.getTime().getTime()));
			ps.setTimestamp(2, new Timestamp(toDate.getTime()));
			// The same end date fills two placeholders, so the insert statement must use it twice
			// in that order.
			ps.setTimestamp(3, new Timestamp(toDate.getTime()));
			ps.executeUpdate();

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
	 * Method readRenewalQueueVOFromResultSet
	 *	this method retrieves and stores into a RenewalQueueVO
	 *	the values from the current row of the result set
	 * @param ResultSet rs
	 *
	 * @return RenewalQueueVO vo
	 *
	 * @throws SQLException
	 *
	 */

	private RenewalQueueVO readRenewalQueueVOFromResultSet(ResultSet rs) throws SQLException
	{

		RenewalQueueVO vo = new RenewalQueueVO();

		vo.setObjVersion(rs.getInt("objversion"));

		vo.setChanged(rs.getTimestamp("changed"));

		// Assumes the new RenewalQueueVO already holds a CustomerOrgVO; only its id is filled
		// here.
		vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));

		return vo;
	}

	public RenewalQueueVO update(RenewalQueueVO vo) throws SQLException, OptimisticLockingException
	{
		Connection conn = null;
		PreparedStatement ps = null;
		try
		{
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.RENEWALQUEUE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Parameters 1 to 3 are the new values and 4 to 5 the WHERE clause on id and old
			// version; e.g. version 4 is written as 5 only if the row still holds 4.
			ps.setString(1, vo.getCustomerOrgVO().getId());
			ps.setTimestamp(2, newTimestamp);
			ps.setInt(3, vo.getObjVersion() + 1);

			ps.setString(4, vo.getCustomerOrgVO().getId());
			ps.setInt(5, vo.getObjVersion());

			int updateCount = ps.executeUpdate();

			if (updateCount <= 0)
			{
				throw new OptimisticLockingException();
			}

			// The VO is only advanced after a successful update, so on OptimisticLockingException
			// it keeps its old version and timestamp.
			vo.setObjVersion(vo.getObjVersion() + 1);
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
}
