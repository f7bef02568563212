/*
 * Stores and queries site licences, each linking a customer organisation to an ASConfig with
 * optional start and end dates, transaction references and a paid price. Every method opens a
 * read/write connection, runs one statement from the shared SQLStatements, and closes its
 * resources in finally. All lookups turn rows into value objects through readFromResultSet, so
 * every fetch statement must supply the columns it reads. Delete and update use the objversion
 * column for optimistic locking: the caller's version must match the stored one, or
 * OptimisticLockingException is thrown. Insert and update also change the VO they are given,
 * setting id, version, change time or an end-of-day end date.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.SiteLicenceVO;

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
import org.doomdark.uuid.UUIDGenerator;

public class SiteLicenceDAO {

	private static Logger log = Logger.getLogger(SiteLicenceDAO.class);

	/**
	 * SQL statements to use
	 */
	private SQLStatements sql;

	/**
	 * Constructor for site licence data access object.
	 * 
	 * @param sql
	 *            SQL statements to use
	 */
	protected SiteLicenceDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Does a full fetch by primary key and only reports whether a row came back.
	 */
	public boolean checkExistence(String id) throws SQLException {
		SiteLicenceVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Deletes only when both id and objVersion match; zero affected rows, whether the row is gone
	 * or was changed since the VO was read, raises OptimisticLockingException.
	 */
	public void delete(SiteLicenceVO siteLicenceVO)
			throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {

			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SITELICENCE_DELETE);
			ps.setString(1, siteLicenceVO.getId());
			ps.setInt(2, siteLicenceVO.getObjVersion());

			int updateCount = ps.executeUpdate();

			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Deletes every licence of the organisation with no version check; zero affected rows is not
	 * an error.
	 */
	public void deleteByCustomerOrg(CustomerOrgVO customerOrgVo)
			throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SITELICENCE_DELETE_BY_CUSTOMERORG);
			ps.setString(1, customerOrgVo.getId());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Returns all licences of one organisation and ASConfig as a Vector of SiteLicenceVO, empty
	 * rather than null when nothing matches.
	 */
	public List findAllByASConfigType(CustomerOrgVO customerOrgVO,
			ASConfigVO asConfigVO) throws SQLException {
		Vector results = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn
					.prepareStatement(sql.SITELICENCE_FETCH_ALL_BY_CUSTOMERORG_AND_TYPE);
			ps.setString(1, customerOrgVO.getId());
			ps.setString(2, asConfigVO.getId());

			rs = ps.executeQuery();
			while (rs.next()) {
				SiteLicenceVO siteLicenceVO = readFromResultSet(rs);
				results.add(siteLicenceVO);
			}
		} finally {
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

		return results;
	}

	public List findAllCurrent(CustomerOrgVO customerOrgVO, Date currentDate)
			throws SQLException {
		Vector results = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn
					.prepareStatement(sql.SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG);
			// The current date is bound as a full timestamp, time of day included, to both the
			// second and third placeholders.
			ps.setString(1, customerOrgVO.getId());
			ps.setTimestamp(2, new Timestamp(currentDate.getTime()));
			ps.setTimestamp(3, new Timestamp(currentDate.getTime()));

			rs = ps.executeQuery();
			while (rs.next()) {
				SiteLicenceVO siteLicenceVO = readFromResultSet(rs);
				results.add(siteLicenceVO);
			}
		} finally {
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

		return results;
	}

	/**
	 * Binds a single timestamp after the organisation and ASConfig ids; the list is empty, never
	 * null, when nothing matches.
	 */
	public List findAllFutureByASConfigType(CustomerOrgVO customerOrgVO,
			ASConfigVO asConfigVO, Date currentDate) throws SQLException {
		Vector results = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn
					.prepareStatement(sql.SITELICENCE_FETCH_ALLFUTURE_BY_CUSTOMERORG_AND_TYPE);
			ps.setString(1, customerOrgVO.getId());
			ps.setString(2, asConfigVO.getId());
			ps.setTimestamp(3, new Timestamp(currentDate.getTime()));

			rs = ps.executeQuery();
			while (rs.next()) {
				SiteLicenceVO siteLicenceVO = readFromResultSet(rs);
				results.add(siteLicenceVO);
			}
		} finally {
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

		return results;
	}

	/**
	 * Returns the VO for the row with this id, or null if there is none.
	 */
	public SiteLicenceVO findByPrimaryKey(String id) throws SQLException {
		SiteLicenceVO result = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SITELICENCE_SINGLE_FETCH);
			ps.setString(1, id);

			rs = ps.executeQuery();
			if (rs.next()) {
				result = readFromResultSet(rs);
			}
		} finally {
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
		return result;
	}

	/**
	 * Returns the first matching row as the current licence, or null with no row; any further row
	 * is not returned, only logged as an error.
	 */
	public SiteLicenceVO findCurrentByASConfigType(CustomerOrgVO customerOrgVO,
			ASConfigVO asConfigVO, Date currentDate) throws SQLException {
		SiteLicenceVO result = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn
					.prepareStatement(sql.SITELICENCE_FETCH_ALLCURRENT_BY_CUSTOMERORG_AND_TYPE);
			ps.setString(1, customerOrgVO.getId());
			ps.setString(2, asConfigVO.getId());
			ps.setTimestamp(3, new Timestamp(currentDate.getTime()));
			ps.setTimestamp(4, new Timestamp(currentDate.getTime()));

			rs = ps.executeQuery();
			if (rs.next()) {
				result = readFromResultSet(rs);
			}
			// This second next() only probes for a duplicate; its row is discarded.
			if (rs.next()) { // more than one current -> we only allow one
				log.error(new StringBuffer("More than one current price. ")
						.append("ASConfig: ").append(asConfigVO.getId())
						.append(", Date: ").append(DateHelper.formatDate(currentDate)).toString());
			}
		} finally {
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
		return result;
	}

	public SiteLicenceVO insert(SiteLicenceVO siteLicenceVO) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SITELICENCE_INSERT);

			// One timestamp serves both the changed column and the VO, so the stored and returned
			// values are equal.
			Timestamp now = new Timestamp(System.currentTimeMillis());

			// An empty id is replaced by a time-based UUID string; any other id is kept and
			// inserted as given.
			if (siteLicenceVO.getId().equals("")) {
				siteLicenceVO.setId(UUIDGenerator.getInstance()
						.generateTimeBasedUUID().toString());
			}
			// Every new row starts at version 0 whatever the VO carried, so a later update or
			// delete must pass 0.
			siteLicenceVO.setObjVersion(0);
			siteLicenceVO.setChanged(now);

			ps.setString(1, siteLicenceVO.getId());
			ps.setInt(2, siteLicenceVO.getObjVersion());
			ps.setTimestamp(3, now);
			// Null and empty transaction references are both stored as SQL NULL; readFromResultSet
			// then leaves the VO field at its default instead of setting it.
			if (siteLicenceVO.getTransactionId() == null
					|| siteLicenceVO.getTransactionId().equals("")) {
				ps.setNull(4, Types.VARCHAR);
			} else {
				ps.setString(4, siteLicenceVO.getTransactionId());
			}
			if (siteLicenceVO.getTransactionOrderLineId() == null
					|| siteLicenceVO.getTransactionOrderLineId().equals("")) {
				ps.setNull(5, Types.VARCHAR);
			} else {
				ps.setString(5, siteLicenceVO.getTransactionOrderLineId());
			}
			ps.setInt(6, siteLicenceVO.getTransactionPaidPrice());
			// A null start date becomes SQL NULL; otherwise the full date and time are stored.
			if (siteLicenceVO.getStartDate() == null) {
				ps.setNull(7, Types.DATE);
			} else {
				ps.setTimestamp(7, new Timestamp(siteLicenceVO.getStartDate()
						.getTime()));
			}
			if (siteLicenceVO.getEndDate() == null) {
				ps.setNull(8, Types.DATE);
			} else {
				// The end date is moved to the end of its day before binding and also written back
				// into the VO, so the caller sees the adjusted value after the call.
				siteLicenceVO.setEndDate(DateHelper.setTimeToEndOfDay(siteLicenceVO.getEndDate()));
				ps.setTimestamp(8, new Timestamp(siteLicenceVO.getEndDate()
						.getTime()));
			}
			// Only the ids of the organisation and ASConfig are stored; both nested objects must
			// be present.
			ps.setString(9, siteLicenceVO.getCustomerOrg().getId());
			ps.setString(10, siteLicenceVO.getASConfig().getId());

			ps.executeUpdate();

			return siteLicenceVO;
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Read from result set
	 * 
	 * @param rs
	 *            result set to read from
	 * @return site licence value object
	 * @throws SQLException
	 */
	private SiteLicenceVO readFromResultSet(ResultSet rs) throws SQLException {
		// Builds a fresh VO and fills its nested organisation and ASConfig objects with ids only;
		// their other fields keep the VO's defaults.
		SiteLicenceVO siteLicenceVO = new SiteLicenceVO();
		
		siteLicenceVO.setId(rs.getString("id"));
		siteLicenceVO.setObjVersion(rs.getInt("objversion"));
		siteLicenceVO.setChanged(rs.getTimestamp("changed"));
		// Only non-null references are set, so a SQL NULL leaves the VO's own default in place.
		String transactionId = rs.getString("transactionId");
		if (transactionId != null) {
			siteLicenceVO.setTransactionId(transactionId);
		}
		String transactionOrderLineId = rs.getString("transactionOrderLineId");
		if (transactionOrderLineId != null) {
			siteLicenceVO.setTransactionOrderLineId(transactionOrderLineId);
		}
		// getInt yields 0 for a NULL price, so a missing price and a price of 0 read the same.
		siteLicenceVO.setTransactionPaidPrice(rs.getInt("transactionPaidPrice"));
		siteLicenceVO.setStartDate(rs.getTimestamp("startDate"));
		siteLicenceVO.setEndDate(rs.getTimestamp("endDate"));
		siteLicenceVO.getASConfig().setId(rs.getString("fkASConfig"));
		siteLicenceVO.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));

		return siteLicenceVO;
	}

	/**
	 * Binds the data fields first, then the new version, change time, id and old version; the
	 * update counts only if the row still holds the caller's version.
	 */
	public SiteLicenceVO update(SiteLicenceVO siteLicenceVO)
			throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SITELICENCE_UPDATE);

			Timestamp now = new Timestamp(System.currentTimeMillis());

			if (siteLicenceVO.getTransactionId() == null
					|| siteLicenceVO.getTransactionId().equals("")) {
				ps.setNull(1, Types.VARCHAR);
			} else {
				ps.setString(1, siteLicenceVO.getTransactionId());
			}
			if (siteLicenceVO.getTransactionOrderLineId() == null
					|| siteLicenceVO.getTransactionOrderLineId().equals("")) {
				ps.setNull(2, Types.VARCHAR);
			} else {
				ps.setString(2, siteLicenceVO.getTransactionOrderLineId());
			}
			ps.setInt(3, siteLicenceVO.getTransactionPaidPrice());
			if (siteLicenceVO.getStartDate() == null) {
				ps.setNull(4, Types.DATE);
			} else {
				ps.setTimestamp(4, new Timestamp(siteLicenceVO.getStartDate()
						.getTime()));
			}
			if (siteLicenceVO.getEndDate() == null) {
				ps.setNull(5, Types.DATE);
			} else {
				// As in insert, the VO's end date is moved to end of day before the statement
				// runs, so this change stays even if OptimisticLockingException follows.
				siteLicenceVO.setEndDate(DateHelper.setTimeToEndOfDay(siteLicenceVO.getEndDate()));
				ps.setTimestamp(5, new Timestamp(siteLicenceVO.getEndDate()
						.getTime()));
			}
			ps.setString(6, siteLicenceVO.getCustomerOrg().getId());
			ps.setString(7, siteLicenceVO.getASConfig().getId());

			// Example: a VO read with objVersion 3 binds 4 as the new version and 3 at the last
			// placeholder; if another writer already raised the row to 4, no row matches.
			ps.setInt(8, siteLicenceVO.getObjVersion() + 1);
			ps.setTimestamp(9, now);
			ps.setString(10, siteLicenceVO.getId());
			ps.setInt(11, siteLicenceVO.getObjVersion());

			int updateCount = ps.executeUpdate();

			// The VO's version and changed time advance only after a successful update, so on
			// failure they still show the values the caller read.
			if (updateCount > 0) {
				siteLicenceVO.setObjVersion(siteLicenceVO.getObjVersion() + 1);
				siteLicenceVO.setChanged(now);

			} else {
				throw new OptimisticLockingException();
			}
			return siteLicenceVO;
		} finally {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}
}
