package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.ASInstanceVO;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionASInstanceHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionExcludedModelGroupHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionLanguageHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionPackageHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionUserHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionOptionsVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * Class is responsible to to handle all database actions related to 
 * {@link CustomerSubscriptionVO}.
 * 
 * NOTE, IF YOU MODIFY THIS CLASS YOU NEED TO MODIFY THE NO_OF_FILTERS
 * VARIABLE AS WELL TO MAKE SURE IT IS SET TO CORRECT NO.
 */
public class CustomerSubscriptionDAO {
	/** Number of filter tables handled by this class. */
	protected static final int NO_OF_FILTERS = 5;

	private SQLStatements sql;

	public static final int ORDER_BY_NAME = 1;
	public static final int ORDER_BY_ENDDATE = 2;
	public static final int ORDER_BY_ASCONFIG = 3;
	public static final int ORDER_BY_CHANGED = 4;

	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;

	/**
	 * @param SQLStatements
	 *            Contains all sql statements for this class.
	 */
	protected CustomerSubscriptionDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * The method check if a subscription exists in the database based on its Id
	 * 
	 * @param String
	 *            Id Un-identifiable unique Id to the subscription
	 * @return boolean
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public boolean checkExistence(String id) throws SQLException {

		// Existence is decided by a full single-row fetch, which returns null when no row matches.
		CustomerSubscriptionVO object = findByPrimaryKey(id);

		if (object == null)
			return false;
		else
			return true;

	}

	/**
	 * This method deletes a record from the database based on supplied
	 * {@link CustomerSubscriptionVO}.
	 * 
	 * @param CustomerSubscriptionVO
	 *            to identify the record to be deleted
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 * @throws OptimisticLockingException
	 *             if deleted failed to do optimistic locking on a the record
	 *             that was query out.
	 */
	public void delete(CustomerSubscriptionVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		boolean autoCommit = true;
		boolean committed = false;

		try {

			conn = Database.getConnection(this.getClass());
			autoCommit = conn.getAutoCommit();
			conn.setAutoCommit(false);
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_DELETE);

			// Must delete all filters first; in the same transaction as the subscription row, so
			// a failed version check rolls them back
			deleteAllFilters(vo, conn);

			// Parameter 2 is the version the caller read. A row with another objversion is left in
			// place, and the call ends in an OptimisticLockingException.
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());

			int updateCount = ps.executeUpdate();

			if (updateCount <= 0)
				throw new OptimisticLockingException();

			conn.commit();
			committed = true;
		} finally {
			if (ps != null)
				ps.close();

			if (conn != null)
				Database.closeTransaction(conn, committed, autoCommit);

		}
	}

	/** 
	 * Deleted are filters (filters that pertains to a {@link CustomerSubscriptionVO}) for the specified {@link CustomerSubscriptionVO}.  
	 * @param CustomerSubscriptionVO
	 * @param Connection
	 * @throws SQLException
	 */
	private void deleteAllFilters(CustomerSubscriptionVO vo, Connection conn) throws SQLException {

		// The array is sized by NO_OF_FILTERS, so adding a filter table means raising that
		// constant as well as adding its statement here.
		String[] deleteSQL_Statements = new String[NO_OF_FILTERS];

		deleteSQL_Statements[0] = sql.CUSTOMERSUBSCRIPTION_USER_DELETE;
		deleteSQL_Statements[1] = sql.CUSTOMERSUBSCRIPTION_MODELGROUP_DELETE;
		deleteSQL_Statements[2] = sql.CUSTOMERSUBSCRIPTION_ASINSTANCE_DELETE;
		deleteSQL_Statements[3] = sql.CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_DELETE;
		deleteSQL_Statements[4] = sql.CUSTOMERSUBSCRIPTION_LANGUAGES_DELETE;

		PreparedStatement psFilterDelete = null;

		// Each delete statement is prepared and closed in turn on the caller's connection. The
		// caller owns and closes that connection.
		for (int i = 0; i < NO_OF_FILTERS; i++) {
			try {
				psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
				psFilterDelete.setString(1, vo.getId());
				psFilterDelete.executeUpdate();
			} finally {
				if (psFilterDelete != null)
					psFilterDelete.close();
			}
		}
	}

	/**
	 * This method returns all records found for CustomerSubscription table, and
	 * initialize a List that contains all CustomerSubscriptionVO objects
	 * retrieved from the database.
	 * 
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAll() throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL);
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = (CustomerSubscriptionVO) readFromResultSet(rs);
				// The fetch-all query also returns the org's partnerId. The other finders leave it
				// unset.
				vo.getCustomerOrg().setPartnerId(rs.getString("partnerId"));
				vector.add(vo);
			}
		} finally {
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
	 * This method finds and creates a List object. It finds all associated {@link CustomerSubscriptionASInstanceHistoryVO}
	 * for the passed-in history object references. And if any are found then the List object is popuplated,
	 * otherwise a List object is returned with hold no values in it.
	 *
	 * @param CustomerSubscriptionHistoryVO reference used for the find
	 * @param Connection database connection to use
	 * @return List of asinstance history objects associated with the passed-in reference
	 * @throws SQLException
	 */
	private List findAllASInstanceHistories(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Vector INHERITS FROM AbstractList (which a List is).
		List vector = new Vector();

		try {

			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_FIND_ALL);
			ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());
			ps.setString(2, customerSubscriptionHistoryVO.getId());
			
			rs = ps.executeQuery();

			while (rs.next()) {

				CustomerSubscriptionASInstanceHistoryVO vo = null;

				// the read history object for class returned;
				vo = readCSASInstanceHistoryFromResultSet(rs);

				vector.add(vo);
			}

		} finally {
			if (ps != null)
				ps.close();

			if (rs != null)
				rs.close();
		}

		return vector;
	}

	/**
	 * This method return a List collection that contains all {@link CustomerSubscriptionVO} for specified {@link ASInstanceVO} 
	 * 
	 * @param ASInstanceVO reference search parameter
	 * @param CustomerOrgVO
	 * @throws SQLException
	 */
	public List findAllByASInstance(ASInstanceVO asInstanceVo, CustomerOrgVO customerOrgVo) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ASINSTANCE);
			ps.setString(1, asInstanceVo.getId());
			ps.setString(2, customerOrgVo.getId());
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method returns a list of distinct CustomerSubscriptionVOs for a
	 * specified customerVO.
	 * 
	 * @param CustomerOrgVO
	 *            to hold parent identification
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo) throws SQLException {
		return findAllByCustomerOrg(customerOrgVo, true);
	}

	/**
	 * This method returns a list of distinct CustomerSubscriptionVOs for a
	 * specified customerVO ordered by the specified field in the specified order.  
	 * 
	 * @param CustomerOrgVO
	 *            to hold parent identification
	 * @param int to specify field to order.
	 * @param int to specify direction.
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo, int orderBy, int sortDirection)
			throws SQLException {
		return findAllByCustomerOrg(customerOrgVo, true, orderBy, sortDirection);
	}

	/**
	 * This method returns a list of distinct CustomerSubscriptionVOs for a
	 * specified customerVO
	 * 
	 * @param CustomerOrgVO
	 *            to hold parent identification
	 * @param boolean
	 *            sort, if true then all not activated and suspended are
	 *            included, if false those are excluded
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo, boolean isIncludeSuspendedAndNotActivated)
			throws SQLException {
		return findAllByCustomerOrg(customerOrgVo, isIncludeSuspendedAndNotActivated, ORDER_BY_NAME, ASCENDING);
	}

	/**
	 * This method returns a list of distinct CustomerSubscriptionVOs for a
	 * specified customerVO by specified field order by the specified order
	 * direction.
	 * 
	 * @param CustomerOrgVO
	 *            to hold parent identification
	 * @param boolean
	 *            sort, if true then all not activated and suspended are
	 *            included, if false those are excluded
	 * @param int to specify field to order.
	 * @param int to specify direction.
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByCustomerOrg(CustomerOrgVO customerOrgVo,
			boolean isIncludeSuspendedAndNotActivated, int orderby, int sortDirection) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		// Determining based on passed in parameter order field
		String orderBySQL = null;
		// Any orderby value other than NAME, ENDDATE or ASCONFIG, including ORDER_BY_CHANGED,
		// sorts by the changed column. Any sortDirection other than ASCENDING sorts descending.
		switch (orderby) {
		case ORDER_BY_NAME:
			if (sortDirection == ASCENDING)
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_ASC;
			else
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_NAME_DESC;
			break;

		case ORDER_BY_ENDDATE:
			if (sortDirection == ASCENDING)
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_ASC;
			else
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_ENDDATE_DESC;
			break;

		case ORDER_BY_ASCONFIG:
			if (sortDirection == ASCENDING)
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_ASC;
			else
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_ASCONFIG_DESC;
			break;
		
		// CHANGED
		default:
			if (sortDirection == ASCENDING)
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_ASC;
			else
				orderBySQL = sql.CUSTOMERSUBSCRIPTION_ORDER_BY_CHANGED_DESC;
		}

		try {
			conn = Database.getConnection(this.getClass());

			// The chosen ORDER BY text is appended to the base query, so the base statements must
			// end where an ORDER BY clause can follow.
			if (isIncludeSuspendedAndNotActivated)
				ps = conn.prepareStatement(new StringBuffer(
						String.valueOf(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOSORT)).append(orderBySQL)
						.toString());
			else
				ps = conn.prepareStatement(new StringBuffer(
						String.valueOf(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_CUSTOMERORG_NOT_SUSPENDED_AND_ACTIVATED_NOSORT))
						.append(orderBySQL).toString());

			ps.setString(1, customerOrgVo.getId());

			// Only the not-suspended-and-activated variant has a second placeholder. It is
			// compared with the current GMT time.
			if (!isIncludeSuspendedAndNotActivated)
				ps.setTimestamp(2, new Timestamp(DateHelper.getGMTNow().getTime()));

			rs = ps.executeQuery();
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = (CustomerSubscriptionVO) readFromResultSet(rs);
				// Since have the customer org object already bind it to the
				// newly created object.
				vo.setCustomerOrg(customerOrgVo);
				vector.add(vo);
			}
		} finally {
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
	 * This method returns a list of distinct CustomerSubscriptionVOs 
	 * that have subscription end date in the passed in date range. 
	 * 
	 * @param Date
	 *            for the beginning date range
	 * @param Date
	 *            for the ending date range
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByEndDate(Date fromDate, Date toDate) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_ENDDATE);
			ps.setTimestamp(1, new Timestamp(fromDate.getTime()));		
			ps.setTimestamp(2, new Timestamp(toDate.getTime()));
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method returns a list of distinct CustomerSubscriptionVOs 
	 * that have subscription start date in the passed in date range. 
	 * 
	 * @param Date
	 *            for the beginning date range
	 * @param Date
	 *            for the ending date range
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByStartDate(Date fromDate, Date toDate) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_STARTDATE);
			ps.setTimestamp(1, new Timestamp(fromDate.getTime()));		
			ps.setTimestamp(2, new Timestamp(toDate.getTime()));
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method returns a list of CustomerSubscriptionVOs for a
	 * specified userVO.  
	 *  
	 * @param UserVO
	 *            to hold parent identification
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllByUser(UserVO userVo) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_USER);
			ps.setString(1, userVo.getId());
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method finds and creates a List object. It finds all associated {@link CustomerSubscriptionExcludedModelGroupHistoryVO}
	 * for the passed-in history object references. And if any are found then the List object is popuplated,
	 * otherwise a List object is returned with hold no values in it.
	 * 
	 * @param CustomerSubscriptionHistoryVO reference used for the find
	 * @param Connection database connection to use
	 * @return List of model group history objects associated with the passed-in reference
	 * @throws SQLException
	 */
	private List findAllExcludedModelGroupHistories(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Vector INHERITS FROM AbstractList (which a List is).
		List vector = new Vector();

		try {

			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_FIND_ALL);
			ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());
			ps.setString(2, customerSubscriptionHistoryVO.getId());
			
			rs = ps.executeQuery();

			while (rs.next()) {

				CustomerSubscriptionExcludedModelGroupHistoryVO vo = null;

				// the read history object for class returned;
				vo = readCSModelGroupHistoryFromResultSet(rs);

				vector.add(vo);
			}
		} finally {
			if (ps != null)
				ps.close();

			if (rs != null)
				rs.close();
		}

		return vector;
	}

	/**
	 * This method returns a list of CustomerSubscriptionVOs for a
	 * specified userVO that have expired subscriptions  
	 *  
	 * @param UserVO
	 *            to hold parent identification
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllExpiredByUser(UserVO userVo) throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_EXPIRED_BY_USER);
			ps.setString(1, userVo.getId());
			// Only the date part of the current GMT time is bound, so the comparison is by day.
			ps.setDate(2, new java.sql.Date(DateHelper.getGMTNow().getTime()));
			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method returns a List collection object that contains all customer subscription 
	 * objects that are hold by a specified {@link CustomerOrgVO} reference, which all are
	 * due to be renewed on the day of the passed in invoice date. 
	 *  
	 * @param CustomerOrgVO
	 * @param Date invoice date, only its day is used
	 * @return List A list of {@link CustomerSubscriptionVO}.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public List findAllForRenewalByCustomerOrgInvoiceDate(CustomerOrgVO customerOrgVO, Date invoiceDate)
			throws SQLException {

		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn
					.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_FOR_RENEWAL_BY_CUSTOMERORG_FROMINVOICEDATE_TOINVOICEDATE);

			// The invoice date is widened to its whole calendar day in the JVM default time zone.
			// For example, 14:30 on a day becomes 00:00:00.000 to 23:59:59.999 of that day. Only
			// the day of the passed-in time matters.
			Calendar calStart = Calendar.getInstance();
			calStart.setTime(invoiceDate);
			calStart.set(calStart.get(Calendar.YEAR), calStart.get(Calendar.MONTH), calStart
					.get(Calendar.DATE), 0, 0, 0);
			calStart.set(Calendar.MILLISECOND, 0);

			Calendar calEnd = Calendar.getInstance();
			calEnd.setTime(invoiceDate);
			calEnd.set(calEnd.get(Calendar.YEAR), calEnd.get(Calendar.MONTH), calEnd.get(Calendar.DATE),
					23, 59, 59);
			calEnd.set(Calendar.MILLISECOND, 999);

			ps.setString(1, customerOrgVO.getId());
			ps.setTimestamp(2, new Timestamp(calStart.getTime().getTime()));
			// Parameters 3 and 4 both take the end of the day, so the statement compares two of
			// its conditions against the same upper bound.
			ps.setTimestamp(3, new Timestamp(calEnd.getTime().getTime()));
			ps.setTimestamp(4, new Timestamp(calEnd.getTime().getTime()));

			rs = ps.executeQuery();
			CustomerSubscriptionVO vo = null;

			while (rs.next()) {
				vo = readFromResultSet(rs);
				vector.add(vo);
			}
		} finally {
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
	 * This method finds and creates a List object. It finds all associated {@link CustomerSubscriptionLanguageHistoryVO}
	 * for the passed-in history object references. And if any are found then the List object is popuplated,
	 * otherwise a List object is returned with hold no values in it.
	 *
	 * @param CustomerSubscriptionHistoryVO reference used for the find
	 * @param Connection database connection to use
	 * @return List of language history objects associated with the passed-in reference
	 * @throws SQLException
	 */
	private List findAllLanguageHistories(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Vector INHERITS FROM AbstractList (which a List is).
		List vector = new Vector();

		try {

			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_LANGUAGE_HISTORY_FIND_ALL);
			ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());
			ps.setString(2, customerSubscriptionHistoryVO.getId());
			
			rs = ps.executeQuery();

			while (rs.next()) {

				CustomerSubscriptionLanguageHistoryVO vo = null;

				// the read history object for class returned;
				vo = readCSLanguageHistoryFromResultSet(rs);

				vector.add(vo);
			}
		} finally {
			if (ps != null)
				ps.close();

			if (rs != null)
				rs.close();
		}

		return vector;
	}
	
	/**
	 * This method finds and creates a List object. It finds all associated {@link CustomerSubscriptionPackageHistoryVO}
	 * for the passed-in history object references. And if any are found then the List object is popuplated,
	 * otherwise a List object is returned with hold no values in it.
	 *
	 * @param CustomerSubscriptionHistoryVO reference used for the find
	 * @param Connection database connection to use
	 * @return List of package history objects associated with the passed-in reference
	 * @throws SQLException
	 */
	private List findAllPackageHistories(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Vector INHERITS FROM AbstractList (which a List is).
		List vector = new Vector();

		try {

			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_FIND_ALL);
			ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());
			ps.setString(2, customerSubscriptionHistoryVO.getId());
			
			rs = ps.executeQuery();

			while (rs.next()) {

				CustomerSubscriptionPackageHistoryVO vo = null;

				// the read history object for class returned;
				vo = readCSPackageHistoryFromResultSet(rs);

				vector.add(vo);
			}
		} finally {
			if (ps != null)
				ps.close();

			if (rs != null)
				rs.close();
		}

		return vector;
	}

	/**
	 * This method finds and creates a List object. It finds all associated {@link CustomerSubscriptionUserHistoryVO}
	 * for the passed-in history object references. And if any are found then the List object is popuplated,
	 * otherwise a List object is returned with hold no values in it.
	 *
	 * @param CustomerSubscriptionHistoryVO reference used for the find
	 * @param Connection database connection to use
	 * @return List of user history objects associated with the passed-in reference
	 * @throws SQLException
	 */
	private List findAllUserHistories(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Vector INHERITS FROM AbstractList (which a List is).
		List vector = new Vector();

		try {

			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_USERS_HISTORY_FIND_ALL);
			ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());
			ps.setString(2, customerSubscriptionHistoryVO.getId());
			
			rs = ps.executeQuery();

			while (rs.next()) {

				CustomerSubscriptionUserHistoryVO vo = null;

				// the read history object for class returned;
				vo = readCSUserHistoryFromResultSet(rs);

				vector.add(vo);
			}
		} finally {
			if (ps != null)
				ps.close();

			if (rs != null)
				rs.close();
		}

		return vector;
	}

	/**
	 * This method queries the CustomerSubscription table for a row and returns a
	 * CustomerSubscriptionVO filled with info from the database row.
	 * 
	 * @param String
	 *            auto-generated Id
	 * @return CustomerSubscription
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public CustomerSubscriptionVO findByPrimaryKey(String id) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		CustomerSubscriptionVO vo = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();

			// Null is returned when no row matches the id.
			if (rs.next()) {
				vo = readFromResultSet(rs);
			}
		} finally {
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
	 * This method is responsible for finding a history object as specified by
	 * the input id. It returns the found object, if no it return null.
	 *  
	 * @param String reference to use in finding a history object.
	 */
	public CustomerSubscriptionHistoryVO findHistoryVO(String historyId) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		CustomerSubscriptionHistoryVO historyVO = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTIONHISTORY_SINGLE_FETCH);
			ps.setString(1, historyId);

			rs = ps.executeQuery();

			if (rs.next()) {

				// The child histories are loaded on this same connection before it is closed in
				// the finally block.
				historyVO = readHistoryFromResultSet(rs, true);
				// initialize all the history child objects associated to the
				// retrieved object VO and bind to retrieved history object.
				historyVO.setAllHistoryASInstances(findAllASInstanceHistories(historyVO, conn));

				historyVO.setAllHistoryExcludedModelGroups(findAllExcludedModelGroupHistories(
						historyVO, conn));

				historyVO.setAllHistoryLanguages(findAllLanguageHistories(historyVO, conn));

				historyVO.setAllHistorySubscriptionPackages(findAllPackageHistories(historyVO, conn));

				historyVO.setAllHistoryUsers(findAllUserHistories(historyVO, conn));

			}
		} finally {
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}
		
		return historyVO;

	}


	/**
	 * The method returns all versions of a specific history object.
	 * The returned history objects are not bound with their child objects.
	 * 
	 * @param historyId String passed-in reference value 
	 * */
	public List findHistoryVOVersions(String historyId) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		// Vector INHERITS FROM AbstractList (BECAUSE OF THIS YOU ARE SAFE
		// ASSIGNING A VECTOR TO A LIST)
		List historyList = new Vector();

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTIONHISTORY_FINDVERSIONS);
			ps.setString(1, historyId);
			rs = ps.executeQuery();

			while (rs.next()) {
				// create object based on result set info.
				historyList.add(readHistoryFromResultSet(rs, false));
			}

		} finally {
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}
		return historyList;
	}

	/**
	 * Helper method to locate a history object by the passed-in parameter, based
	 * on Id of the object being history. Thus this returns the latest updated version
	 * of the history of a none deleted object or none goes to the find method.
	 */
	public CustomerSubscriptionHistoryVO findLatestHistoryVO(String id) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		CustomerSubscriptionHistoryVO historyVO = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTIONHISTORY_FINDLATEST);
			ps.setString(1, id);

			rs = ps.executeQuery();

			if (rs.next()) {

				// Create object based on result set information.
				historyVO = readHistoryFromResultSet(rs, true);

			}
		} finally {
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}
		
		return historyVO;

	}
	
	/**
	 * This method returns a count/number of all invoices that has been sent.
	 * 
	 * @return int holding count of all invoices sent
	 * @throws SQLException all bubble up exceptions
	 */
	public int getInvoiceSentCount() throws SQLException {

		int invoiceSentCount = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_FETCH_ALL_BY_INVOICE_SENT_COUNT);
			rs = ps.executeQuery();

			if (rs.next()) {
				// The count stays 0 when the query returns no row.
				invoiceSentCount = rs.getInt("number_of_invoice_sent");
			}
		} finally {
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}
		return invoiceSentCount;
	}

	
	/**
	 * This method insert a row in the subscription table based on the
	 * passed-in CustomerSubscriptionVO and returns this object.
	 * 
	 * @param CustomerSubscriptionVO
	 *            contains the data to insert
	 * @return CustomerSubscriptionVO this includes a auto-generated Id
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	public CustomerSubscriptionVO insert(CustomerSubscriptionVO vo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Only an empty id triggers generation of a time-based UUID. A non-empty id supplied
			// by the caller is inserted as given. The generated id is written back to the VO and
			// returned to the caller.
			if (vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());

			// New records always start at version 0. Later updates must present this version to
			// succeed.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);

			ps.setString(4, vo.getName());
			ps.setTimestamp(5, new Timestamp(vo.getStartDate().getTime()));
			
			// For continuous subscriptions the end date is moved to the end of its day. This also
			// changes the caller's VO.
			if (vo.getContinoues())
				vo.setEndDate(DateHelper.setTimeToEndOfDay(vo.getEndDate()));
				
			ps.setTimestamp(6, new Timestamp(vo.getEndDate().getTime()));
			ps.setInt(7, vo.getNoOfLicences());
			ps.setBoolean(8, vo.getActivated());
			ps.setBoolean(9, vo.getSuspended());

			// Null and empty strings are both stored as SQL NULL. On reading, a NULL leaves the VO
			// field at its default.
			if (vo.getStoreFrontSystem() == null || vo.getStoreFrontSystem().equals(""))
				ps.setNull(10, java.sql.Types.VARCHAR);
			else
				ps.setString(10, vo.getStoreFrontSystem());
			
			if (vo.getTransactionId() == null || vo.getTransactionId().equals(""))
				ps.setNull(11, java.sql.Types.VARCHAR);
			else 
				ps.setString(11, vo.getTransactionId());
			
			if (vo.getTransactionOrderLineId() == null || vo.getTransactionOrderLineId().equals(""))
				ps.setNull(12, java.sql.Types.VARCHAR);
			else 
				ps.setString(12, vo.getTransactionOrderLineId());
			
			if (vo.getTransactionCost() == null || vo.getTransactionCost().equals(""))
				ps.setNull(13, java.sql.Types.VARCHAR);
			else 
				ps.setString(13, vo.getTransactionCost());
			
			if (vo.getTransactionPaidPrice() == null || vo.getTransactionPaidPrice().equals(""))
				ps.setNull(14, java.sql.Types.VARCHAR);
			else 
				ps.setString(14, vo.getTransactionPaidPrice());

			if (vo.getTransactionDate() == null)
				ps.setNull(15, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(15, new Timestamp(vo.getTransactionDate().getTime()));

			ps.setBoolean(16, vo.getInvoiceSent());
			ps.setBoolean(17, vo.getContinoues());
			ps.setBoolean(18, vo.getAllowDraftModels());
			ps.setString(19, vo.getCustomerOrg().getId());
			ps.setString(20, vo.getSubscriptionOptionsVO().getId());
			ps.setString(21, vo.getASConfig().getId());

			ps.executeUpdate();
			
			// Insert now all filters
			updateAllFilters(vo, conn);
			
			return vo;
		} finally {
			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}

	}

	/**
	 * This method is responsible to insert a history record in each record found
	 * in the provided collection.
	 * 
	 * @param CustomerSubscriptionHistoryVO reference for the inserted *parent* history object
	 * @param Connection database connection to use on this method
	 * @throws SQLException
	 */
	private void insertASInstanceHistory(
			CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO, Connection conn)
			throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_ASINSTANCES_HISTORY_INSERT);

			// loop through the list and insert a record for each entry
			ListIterator asInstanceHistories = customerSubscriptionHistoryVO
					.getAllHistoryASInstances().listIterator();

			// NOTE: If lists will be emply no additional inserts will be done
			// to the DB.
			while (asInstanceHistories.hasNext()) {
				CustomerSubscriptionASInstanceHistoryVO vo = (CustomerSubscriptionASInstanceHistoryVO) asInstanceHistories
						.next();

				// generate an id if none is set yet
				if (vo.getId() == null || vo.getId().equals(""))
					vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());

				ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());

				ps.setString(2, vo.getCustomerSubscriptionId());

				ps.setString(3, vo.getId());

				ps.setString(4, vo.getComputerName());

				ps.setInt(5, vo.getPieClientId());

				ps.setString(6, vo.getAction().getAction());

				ps.setString(7, vo.getAction().getActionPerformedById());

				ps.setTimestamp(8, new Timestamp(vo.getAction().getActionTime().getTime()));

				ps.execute();

			}
		} finally {
			if (ps != null)
				ps.close();
		}

	}

	/**
	 * This method is responsible to insert a history record in each record found
	 * in the provided collection.
	 * 
	 * @param CustomerSubscriptionHistoryVO reference for the inserted *parent* history object
	 * @param Connection database connection to use on this method
	 * @throws SQLException
	 */
	private void insertExcludedModelGroupHistory(
			CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO, Connection conn)
			throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_EXCLUDED_MODELGROUP_HISTORY_INSERT);

			// loop through the list and insert a record for each entry
			ListIterator modelGroupHistories = customerSubscriptionHistoryVO
					.getAllHistoryExcludedModelGroups().listIterator();

			// NOTE: If lists will be emply no additional inserts will be done
			// to the DB.
			while (modelGroupHistories.hasNext()) {
				CustomerSubscriptionExcludedModelGroupHistoryVO vo = (CustomerSubscriptionExcludedModelGroupHistoryVO) modelGroupHistories
						.next();

				// generate an id if none is set yet
				if (vo.getId() == null || vo.getId().equals(""))
					vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			
				ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());

				ps.setString(2, vo.getCustomerSubscriptionId());

				ps.setString(3, vo.getId());

				ps.setString(4, vo.getName());

				ps.setString(5, vo.getAction().getAction());

				ps.setString(6, vo.getAction().getActionPerformedById());

				ps.setTimestamp(7, new Timestamp(vo.getAction().getActionTime().getTime()));

				ps.execute();
			}
		} finally {
			if (ps != null)
				ps.close();
		}

	}

	/**
	 * Method to insert filter entries: for each EntityVO in the list a row linking it
	 * to the VO id is inserted with the passed-in statement.
	 * 
	 * @param String VO ID to index into
	 * @param List filter list with EntityVOs.
	 * @param PreparedStatement insert statement of the filter table
	 * @throws SQLException
	 */
	private void insertFilter(String voId, List list, PreparedStatement psFilterInsert)
			throws SQLException {

		Iterator itr = list.iterator();
		Object o = null;
		EntityVO listVO = null;

		while (itr.hasNext()) {

			o = itr.next();
			// Parameters are cleared so no value from the previous row carries over.
			psFilterInsert.clearParameters();

			// check first if this is correct list, therefore a exception
			if (!(o instanceof EntityVO))
				throw new ClassCastException(new StringBuffer("Class ").append(
						o.getClass().getName()).append(
						" not implemented in method updateFilterList.").toString());
			listVO = (EntityVO) o;

			// initial values to the pstmts objects
			psFilterInsert.setString(1, voId);
			// Each element yields one row that pairs the subscription id with the element's id. An
			// empty list inserts nothing.
			psFilterInsert.setString(2, listVO.getId());

			psFilterInsert.executeUpdate();
		}
	}
	
	public void insertHistoryVO(CustomerSubscriptionHistoryVO vo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {

			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTIONHISTORY_INSERT);
			// A missing or empty history id is replaced by a time-based UUID, and that id is kept
			// on the VO. The child history rows are then linked to it.
			if (vo.getHistoryId() == null || vo.getHistoryId().equals(""))
				vo.setHistoryId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());

			ps.setString(1, vo.getHistoryId());

			ps.setString(2, vo.getId());

			ps.setString(3, vo.getName());

			ps.setTimestamp(4, new Timestamp(vo.getStartDate().getTime()));

			ps.setTimestamp(5, new Timestamp(vo.getEndDate().getTime()));

			ps.setInt(6, vo.getNoOfLicences());

			ps.setBoolean(7, vo.isContinuoues());

			ps.setBoolean(8, vo.isInvoiceSent());

			ps.setBoolean(9, vo.isSuspended());

			ps.setBoolean(10, vo.isActivated());
			
			ps.setBoolean(11, vo.isAllowDraftModels());
			
			if (vo.getStoreFrontSystem() == null || vo.getStoreFrontSystem().equals(""))
				ps.setNull(12, java.sql.Types.VARCHAR);
			else 
				ps.setString(12, vo.getStoreFrontSystem());
			
			if (vo.getTransactionId() == null || vo.getTransactionId().equals(""))
				ps.setNull(13, java.sql.Types.VARCHAR);
			else 
				ps.setString(13, vo.getTransactionId());
			
			if (vo.getTransactionOrderLineId() == null || vo.getTransactionOrderLineId().equals(""))
				ps.setNull(14, java.sql.Types.VARCHAR);
			else 
				ps.setString(14, vo.getTransactionOrderLineId());
			
			if (vo.getTransactionCost() == null || vo.getTransactionCost().equals(""))
				ps.setNull(15, java.sql.Types.VARCHAR);
			else 
				ps.setString(15, vo.getTransactionCost());
			
			if (vo.getTransactionPaidPrice() == null || vo.getTransactionPaidPrice().equals(""))
				ps.setNull(16, java.sql.Types.VARCHAR);
			else 
				ps.setString(16, vo.getTransactionPaidPrice());
		
			if (vo.getCurrency() == null || vo.getCurrency().equals(""))
				ps.setNull(17, java.sql.Types.VARCHAR);
			else 
				ps.setString(17, vo.getCurrency());	

			if (vo.getTransactionDate() == null || vo.getTransactionDate().equals(""))
				ps.setNull(18, java.sql.Types.TIMESTAMP);
			else 
				ps.setTimestamp(18, new Timestamp(vo.getTransactionDate().getTime()));
			
			ps.setString(19, vo.getLength());
			ps.setString(20, vo.getAsConfig());
			ps.setString(21, vo.getPartnerId());
			ps.setString(22, vo.getCustomerType());
			ps.setString(23, vo.getCountry());
			
			ps.setString(24, vo.getCustomerOrgVO().getId());

			ps.setString(25, vo.getAction().getAction());

			// The performing user may be absent. An empty value is stored as NULL.
			if (vo.getAction().getActionPerformedById() == null || vo.getAction().getActionPerformedById().equals(""))
				ps.setNull(26, java.sql.Types.VARCHAR);
			else 
				ps.setString(26, vo.getAction().getActionPerformedById());
			
			ps.setTimestamp(27, new Timestamp(vo.getAction().getActionTime().getTime()));

			ps.executeUpdate();

			// NOW REST OF THE HISTORY OBJECTS
			insertASInstanceHistory(vo, conn);
			insertExcludedModelGroupHistory(vo, conn);
			insertSubscriptionPackageHistory(vo, conn);
			insertUserHistory(vo, conn);
			
		} finally {
			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}

	}
		
	/**
	 * This method is responsible to insert a history record in each record found
	 * in the provided collection.
	 * 
	 * @param CustomerSubscriptionHistoryVO reference for the inserted *parent* history object
	 * @param Connection database connection to use on this method
	 * @throws SQLException
	 */
	private void insertSubscriptionPackageHistory(
			CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO, Connection conn)
			throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_PACKAGES_HISTORY_INSERT);

			// loop through the list and insert a record for each entry
			ListIterator packageHistories = customerSubscriptionHistoryVO
					.getAllHistorySubscriptionPackages().listIterator();

			// NOTE: If lists will be emply no additional inserts will be done
			// to the DB.
			while (packageHistories.hasNext()) {
				CustomerSubscriptionPackageHistoryVO vo = (CustomerSubscriptionPackageHistoryVO) packageHistories
						.next();

				// generate an id if none is set yet
				if (vo.getId() == null || vo.getId().equals(""))
					vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
				
				ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());

				ps.setString(2, vo.getCustomerSubscriptionId());

				ps.setString(3, vo.getId());

				ps.setString(4, vo.getTypeDef());

				ps.setString(5, vo.getName());

				ps.setString(6, vo.getAction().getAction());

				ps.setString(7, vo.getAction().getActionPerformedById());

				ps.setTimestamp(8, new Timestamp(vo.getAction().getActionTime().getTime()));

				ps.execute();

			}
		} finally {
			if (ps != null)
				ps.close();
		}

	}

	/**
	 * This method is responsible to insert a history record in each record found
	 * in the provided collection.
	 * 
	 * @param CustomerSubscriptionHistoryVO reference for the inserted *parent* history object
	 * @param Connection database connection to use on this method
	 * @throws SQLException
	 */
	private void insertUserHistory(CustomerSubscriptionHistoryVO customerSubscriptionHistoryVO,
			Connection conn) throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_USERS_HISTORY_INSERT);

			// loop through the list and insert a record for each entry
			ListIterator packageHistories = customerSubscriptionHistoryVO.getAllHistoryUsers()
					.listIterator();

			// NOTE: If lists will be emply no additional inserts will be done
			// to the DB.
			while (packageHistories.hasNext()) {
				CustomerSubscriptionUserHistoryVO vo = (CustomerSubscriptionUserHistoryVO) packageHistories
						.next();

				// generate an id if none is set yet
				if (vo.getId() == null || vo.getId().equals(""))
					vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
				
				ps.setString(1, customerSubscriptionHistoryVO.getHistoryId());

				ps.setString(2, vo.getCustomerSubscriptionId());

				ps.setString(3, vo.getId());

				ps.setString(4, vo.getUserId());

				ps.setString(5, vo.getAction().getAction());

				ps.setString(6, vo.getAction().getActionPerformedById());

				ps.setTimestamp(7, new Timestamp(vo.getAction().getActionTime().getTime()));

				ps.execute();
			}
		} finally {
			if (ps != null)
				ps.close();
		}

	}

	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customeer subscription as-instance history object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionASInstanceHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionASInstanceHistoryVO readCSASInstanceHistoryFromResultSet(
			ResultSet rs) throws SQLException {

		CustomerSubscriptionASInstanceHistoryVO vo = new CustomerSubscriptionASInstanceHistoryVO();

		vo.setHistoryId(rs.getString("HistoryId"));
		vo.setCustomerSubscriptionId(rs.getString("CustomerSubscriptionId"));
		vo.setId(rs.getString("Id"));
		vo.setComputerName(rs.getString("ComputerName"));
		vo.setPieClientId(rs.getInt("PIEClientId"));

		vo.getAction().setAction(rs.getString("ModAction"));

		// A NULL ModUser leaves the action's performer at its default value.
		if (rs.getString("ModUser") != null)
			vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}

	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customer subscription language history object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionLanguageHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionLanguageHistoryVO readCSLanguageHistoryFromResultSet(ResultSet rs)
			throws SQLException {

		CustomerSubscriptionLanguageHistoryVO vo = new CustomerSubscriptionLanguageHistoryVO();

		vo.setHistoryId(rs.getString("HistoryId"));
		vo.setCustomerSubscriptionId(rs.getString("CustomerSubscriptionId"));
		vo.setId(rs.getString("Id"));
		vo.setLanguageCode(rs.getString("LanguageCode"));

		vo.getAction().setAction(rs.getString("ModAction"));

		if (rs.getString("ModUser") != null)
			vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}

	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customer subscription Model Group history object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionExcludedModelGroupHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionExcludedModelGroupHistoryVO readCSModelGroupHistoryFromResultSet(ResultSet rs)
			throws SQLException {

		CustomerSubscriptionExcludedModelGroupHistoryVO vo = new CustomerSubscriptionExcludedModelGroupHistoryVO();

		vo.setHistoryId(rs.getString("HistoryId"));
		vo.setCustomerSubscriptionId(rs.getString("CustomerSubscriptionId"));
		vo.setId(rs.getString("Id"));
		vo.setName(rs.getString("Name"));

		vo.getAction().setAction(rs.getString("ModAction"));

		if (rs.getString("ModUser") != null)
			vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}

	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customer subscription package history object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionPackageHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionPackageHistoryVO readCSPackageHistoryFromResultSet(ResultSet rs)
			throws SQLException {

		CustomerSubscriptionPackageHistoryVO vo = new CustomerSubscriptionPackageHistoryVO();

		vo.setHistoryId(rs.getString("HistoryId"));
		vo.setCustomerSubscriptionId(rs.getString("CustomerSubscriptionId"));
		vo.setId(rs.getString("Id"));
		vo.setTypeDef(rs.getString("TypeDef"));
		vo.setName(rs.getString("Name"));

		vo.getAction().setAction(rs.getString("ModAction"));

		if (rs.getString("ModUser") != null)
			vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}
	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customer subscription user history object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionUserHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionUserHistoryVO readCSUserHistoryFromResultSet(ResultSet rs)
			throws SQLException {

		CustomerSubscriptionUserHistoryVO vo = new CustomerSubscriptionUserHistoryVO();

		vo.setHistoryId(rs.getString("HistoryId"));
		vo.setCustomerSubscriptionId(rs.getString("CustomerSubscriptionId"));
		vo.setId(rs.getString("Id"));
		vo.setUserId(rs.getString("UserId"));

		vo.getAction().setAction(rs.getString("ModAction"));

		if (rs.getString("ModUser") != null)
			vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}

	/**
	 * private helper method to reads all data from the rs and set all read
	 * values in a customer subscription object.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @return CustomerSubscriptionVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionVO readFromResultSet(ResultSet rs) throws SQLException {

		CustomerSubscriptionVO vo = new CustomerSubscriptionVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));

		vo.setName(rs.getString("name"));

		vo.setStartDate(rs.getTimestamp("startDate"));

		vo.setEndDate(rs.getTimestamp("endDate"));

		vo.setNoOfLicences(rs.getInt("noOfLicences"));

		vo.setActivated(rs.getBoolean("activated"));
		vo.setSuspended(rs.getBoolean("suspended"));
		
		vo.setAllowDraftModels(rs.getBoolean("allowDraftModels"));

		String storeFrontSystem = rs.getString("storeFrontSystem");
		if (storeFrontSystem != null)
			vo.setStoreFrontSystem(storeFrontSystem);
	
		String transactionId = rs.getString("transactionId");
		if (transactionId != null)
			vo.setTransactionId(transactionId);
		
		String transactionOrderLineId = rs.getString("transactionOrderLineId");
		if (transactionOrderLineId != null)
			vo.setTransactionOrderLineId(transactionOrderLineId);
		
		String transactionCost = rs.getString("transactionCost");
		if (transactionCost != null)
			vo.setTransactionCost(transactionCost);
		
		String transactionPaidPrice = rs.getString("transactionPaidPrice");
		if (transactionPaidPrice != null)
			vo.setTransactionPaidPrice(transactionPaidPrice);
		
		vo.setTransactionDate(rs.getTimestamp("transactionDate"));
		vo.setInvoiceSent(rs.getBoolean("invoiceSent"));
		vo.setContinoues(rs.getBoolean("continoues"));

		vo.getCustomerOrg().setId(rs.getString("fkCustomerOrg"));
		vo.getSubscriptionOptionsVO().setId(rs.getString("fkSubscriptionOption"));
		vo.getASConfig().setId(rs.getString("fkASConfig"));

		return vo;

	}

	/**
	 * This is a helper method which is responsible for reading data set into
	 * a history object.
	 * The boolean parameter determines if the all data or only partial data is 
	 * read.
	 * 
	 * The full read is used when a single history object is retrieved, the 
	 * partial read when loading multiple objects for lists.
	 * 
	 * @param ResultSet
	 *            which we will read from
	 * @param boolean flag for what level of read to do
	 * @return CustomerSubscriptionHistoryVO the created and filled object with
	 *         info from the table.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 */
	private CustomerSubscriptionHistoryVO readHistoryFromResultSet(ResultSet rs, boolean readAll)
			throws SQLException {

		CustomerSubscriptionHistoryVO vo = new CustomerSubscriptionHistoryVO();

		// Common columns for both read
		vo.setHistoryId(rs.getString("HistoryId"));

		vo.setId(rs.getString("Id"));

		vo.setName(rs.getString("Name"));

		vo.setPartnerId(rs.getString("PartnerId"));

		// With readAll false, only the history id, id, name, partner id and action columns are
		// set. All other fields keep their defaults.
		if (readAll) {

			vo.setStartDate(rs.getTimestamp("StartDate"));
			vo.setEndDate(rs.getTimestamp("Enddate"));
			vo.setNoOfLicences(rs.getInt("NoOfLicences"));
			vo.setContinuoues(rs.getBoolean("Continoues"));
			vo.setInvoiceSent(rs.getBoolean("InvoiceSent"));
			vo.setSuspended(rs.getBoolean("Suspended"));
			vo.setActivated(rs.getBoolean("Activated"));
			vo.setAllowDraftModels(rs.getBoolean("AllowDraftModels"));
			
			if (rs.getString("StoreFrontSystem") != null)
				vo.setStoreFrontSystem(rs.getString("StoreFrontSystem"));
			
			if (rs.getString("TransactionId") != null)
				vo.setTransactionId(rs.getString("TransactionId"));
			
			if (rs.getString("TransactionOrderLineId") != null)
				vo.setTransactionOrderLineId(rs.getString("TransactionOrderLineId"));
			
			if (rs.getString("TransactionCost") != null)
				vo.setTransactionCost(rs.getString("TransactionCost"));
			
			if (rs.getString("TransactionPaidPrice") != null)
				vo.setTransactionPaidPrice(rs.getString("TransactionPaidPrice"));		
			
			if (rs.getString("Currency") != null)
				vo.setCurrency(rs.getString("Currency"));
			
			if (rs.getTimestamp("TransactionDate") != null)
				vo.setTransactionDate(rs.getTimestamp("TransactionDate"));

			vo.setLength(rs.getString("Length"));
			vo.setAsConfig(rs.getString("ASConfig"));
			vo.setCustomerType(rs.getString("CustomerType"));
			vo.setCountry(rs.getString("Country"));

			if (rs.getString("fkCustomerOrg") != null)
				vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));
		}

		// Cols that pertains to the history info
		vo.getAction().setAction(rs.getString("ModAction"));

		vo.getAction().setActionPerformedById(rs.getString("ModUser"));

		vo.getAction().setActionTime(rs.getTimestamp("ModTime"));

		return vo;
	}

	/**
	 * This method is responsible to conduct a dynamic SQL search for the
	 * customer subscrition history. 
	 * 
	 * @param CustomerSubscrptionHistoryVO including the ID field
	 * @param Date reference for the From date range
	 * @param Date reference for the To date range
	 * @param UserVO reference
	 * @param isSearchTransactionsOnly
	 */
	public List searchHistory(CustomerSubscriptionHistoryVO history, Date fromDate, Date toDate, UserVO userVO, 
			boolean isSearchTransactionsOnly) throws SQLException {

		// The statement is built from fragments. Each optional fragment that carries a placeholder
		// adds its value to parameters at the same moment, so the list order equals placeholder
		// order. Keep the two in step when adding or reordering criteria.
		StringBuffer sqlStatement = new StringBuffer(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH);

		// values bound to the placeholders, in the order their fragments are appended
		List parameters = new Vector();
		
		// restrict the search to the user's customer org if it has a parent org
		if (userVO.getCustomerOrg().getOrgParent() != null && userVO.getCustomerOrg().getOrgParent().getId() != null 
				&& !userVO.getCustomerOrg().getOrgParent().getId().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WITH_AUTHORITY_ON);

			// This restriction is added only when the user's org has a parent org with a non-empty
			// id. A '*' in search values is turned into the SQL LIKE wildcard '%', so "AB*"
			// matches anything starting with "AB".
			parameters.add(String.valueOf(userVO.getCustomerOrg().getId()).replace('*', '%'));
		}
	
		boolean isUserSearch = false;
		boolean isClientIdSearch = false;
		
		// A non-empty user list or AS-instance list adds a join here. Only the first element of
		// each list is used later as the search value.
		if (history.getAllHistoryUsers() != null && history.getAllHistoryUsers().size() > 0) {
			isUserSearch = true;
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_USER_HISTORY);
		}
		
		if (history.getAllHistoryASInstances() != null && history.getAllHistoryASInstances().size() > 0) { 
			isClientIdSearch = true;
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_JOIN_ASINSTANCES_HISTORY);
		}
		
		sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_WHERE);

		// place-holder to insert partner id
		if (history.getPartnerId() != null && !history.getPartnerId().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_PARTNERID);

			parameters.add(history.getPartnerId().replace('*', '%'));
		}

		// Place-holder to insert action (create or update or delete) that has
		// been performed.
		if (history.getAction().getAction() != null && !history.getAction().getAction().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ACTION);

			parameters.add(history.getAction().getAction().replace('*', '%'));
		}

		if (history.getTransactionId() != null && !history.getTransactionId().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONID);

			parameters.add(history.getTransactionId().replace('*', '%'));
		}

		if (history.getName() != null && !history.getName().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_NAME);

			parameters.add(history.getName().replace('*', '%'));
		}

		if (history.getId() != null && !history.getId().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ID);

			parameters.add(history.getId().trim().replace('*', '%'));
		}

		// Only a true invoiceSent flag narrows the search. False adds no condition, so it means
		// "any", not "not sent".
		if (history.isInvoiceSent()) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_INVOICESENT);

			parameters.add(Integer.valueOf(1));
		}
		
		if (history.getStoreFrontSystem() != null && !history.getStoreFrontSystem().equals("")) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_STOREFRONTSYSTEM);

			parameters.add(history.getStoreFrontSystem().replace('*', '%'));
		}

		if (isUserSearch) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_USERID);

			parameters.add(String.valueOf(
					((UserVO) history.getAllHistoryUsers().get(0)).getUserId()).replace('*', '%'));
		}

		if (isClientIdSearch) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_CLIENTID);

			parameters.add(String.valueOf(
					((ASInstanceVO) history.getAllHistoryASInstances().get(0)).getPIEClientId()).replace('*', '%'));
		}

		// This fragment carries no placeholder, so no parameter is added for it.
		if (isSearchTransactionsOnly)
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TRANSACTIONS_ONLY);

		if (fromDate != null) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_FROMDATE);

			// Dates are bound as yyyy-mm-dd strings, not as timestamps. For example, a fromDate at
			// 15:00 on a day is sent as that day's date alone, and the time of day is dropped.
			parameters.add(new java.sql.Date(fromDate.getTime()).toString());
		}

		if (toDate != null) {
			sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_TODATE);

			parameters.add(new java.sql.Date(toDate.getTime()).toString());
		}

		sqlStatement.append(sql.CUSTOMERSUBSCRIPTIONHISTORY_SEARCH_ORDER);

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List historyList = new Vector();

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sqlStatement.toString().replace('*', '%'));

			// JDBC parameters are 1-based, while the list is 0-based.
			for (int i = 0; i < parameters.size(); i++)
				ps.setObject(i + 1, parameters.get(i));

			rs = ps.executeQuery();

			while (rs.next()) {
				// Search results are read in partial form, so fields outside the common and
				// history columns keep their VO defaults.
				historyList.add(readHistoryFromResultSet(rs, false));
			}

		} finally {
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}
        
		return historyList;
	}

	/**
	 * This method is responsible for updating all relevant customer subscriptions 
	 * with new subscription option that are retained in the passed-in parameter, 
	 * selected based on the passed-in reference objects.
	 * 
	 * @param SubscriptionOptionsVO containg new values
	 * @param ASConfigVO reference values
	 * @param CustomerTypeVO reference values 
	 * @param CountryVO reference values
	 */
	public void setSubscriptionOptionByASConfigCustomerTypeCountry(
			SubscriptionOptionsVO subscriptionOptionsVO, ASConfigVO asConfigVO, CustomerTypeVO customerTypeVO, CountryVO countryVO) 
			throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_SET_SUBSCRIPTIONOPTION_BY_ASCONFIG_CUSTOMERTYPE_COUNTRY);

			ps.setString(1, subscriptionOptionsVO.getId());
			ps.setString(2, asConfigVO.getId());
			ps.setString(3, customerTypeVO.getId());
			ps.setString(4, countryVO.getId());

			// No version check is made here, so every matching row is updated whatever its
			// objversion.
			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();
		}

	}

	/**
	 * This method updates/saves method updates a record in the database based on
	 * supplied CustomerSubscriptionVO.
	 * 
	 * @param CustomerSubscriptionVO object to be saved
	 * @param boolean isRenewal flag on if this update is for renewal, where the
	 * 						 process of updating the customer subscription filters is not needed.
	 * @return CustomerSubscription saved object, the VO is after operation
	 *         updated with new objversion and timestamp value.
	 * @throws SQLException
	 *             all exceptions are bubble up to calling class.
	 * @throws OptimisticLockingException
	 *             if update failed to do optimistic locking on a the record
	 *             that was query out.
	 */
	public CustomerSubscriptionVO update(CustomerSubscriptionVO vo, boolean isRenewal) 
					throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {

			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.CUSTOMERSUBSCRIPTION_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getName());
			ps.setTimestamp(2, new Timestamp(vo.getStartDate().getTime()));
			
			if (vo.getContinoues())
				vo.setEndDate(DateHelper.setTimeToEndOfDay(vo.getEndDate()));
			
			ps.setTimestamp(3, new Timestamp(vo.getEndDate().getTime()));
			ps.setInt(4, vo.getNoOfLicences());
			ps.setBoolean(5, vo.getActivated());
			ps.setBoolean(6, vo.getSuspended());
	
			if (vo.getStoreFrontSystem() == null || vo.getStoreFrontSystem().equals(""))
				ps.setNull(7, java.sql.Types.VARCHAR);
			else
				ps.setString(7, vo.getStoreFrontSystem());

			if (vo.getTransactionId() == null || vo.getTransactionId().equals(""))
				ps.setNull(8, java.sql.Types.VARCHAR);
			else 
				ps.setString(8, vo.getTransactionId());
			
			if (vo.getTransactionOrderLineId() == null || vo.getTransactionOrderLineId().equals(""))
				ps.setNull(9, java.sql.Types.VARCHAR);
			else 
				ps.setString(9, vo.getTransactionOrderLineId());
			
			if (vo.getTransactionCost() == null || vo.getTransactionCost().equals(""))
				ps.setNull(10, java.sql.Types.VARCHAR);
			else 
				ps.setString(10, vo.getTransactionCost());
			
			if (vo.getTransactionPaidPrice() == null || vo.getTransactionPaidPrice().equals(""))
				ps.setNull(11, java.sql.Types.VARCHAR);
			else 
				ps.setString(11, vo.getTransactionPaidPrice());
			
			if (vo.getTransactionDate() == null)
				ps.setNull(12, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(12, new Timestamp(vo.getTransactionDate().getTime()));

			ps.setBoolean(13, vo.getInvoiceSent());
			ps.setBoolean(14, vo.getContinoues());
			ps.setBoolean(15, vo.getAllowDraftModels());
			ps.setString(16, vo.getCustomerOrg().getId());
			ps.setString(17, vo.getSubscriptionOptionsVO().getId());
			ps.setString(18, vo.getASConfig().getId());

			// The new version is written as the current version plus one, and the WHERE part
			// matches on the version the caller read (parameter 22). A row changed by someone else
			// since it was read no longer matches, so nothing is updated.
			ps.setInt(19, (vo.getObjVersion()+1));
			ps.setTimestamp(20, newTimestamp);

			ps.setString(21, vo.getId());
			ps.setInt(22, vo.getObjVersion());

			// Zero rows means either the id no longer exists or its objversion has moved on. Both
			// cases are reported as an OptimisticLockingException.
			int updateCount = ps.executeUpdate();

			// NO rows where updated, record don't exist or optimistic locking issue.
			if (updateCount <= 0)
				throw new OptimisticLockingException();

			// dont do this unless requested. With renewals we don't want this.
			if (!isRenewal)
				updateAllFilters(vo, conn);
			
			/* So it will be correct index into DB in case the caller 
			 * does them an new updates with saving the same instance of the VO */
			vo.setObjVersion(vo.getObjVersion() + 1);
			/* So it will be correct index into DB in case the caller 
			 * does them an new updates with saving the same instance of the VO */
			vo.setChanged(newTimestamp);

		} finally {
			if (ps != null)
				ps.close();

			if (conn != null)
				conn.close();

		}

		return vo;
	}

	/** 
	 * Inserted are filters (filters that pertains to a {@link CustomerSubscriptionVO}) for the specified {@link CustomerSubscriptionVO}.  
	 * @param CustomerSubscriptionVO
	 * @param Connection
	 * @throws SQLException
	 */
	private void updateAllFilters(CustomerSubscriptionVO vo, Connection conn) throws SQLException {

		// remove the existing filters before inserting the current ones
		deleteAllFilters(vo, conn);
		
		String[] insertSQL_Statements = new String[5];
		insertSQL_Statements[0] = sql.CUSTOMERSUBSCRIPTION_ASINSTANCE_INSERT;
		insertSQL_Statements[1] = sql.CUSTOMERSUBSCRIPTION_MODELGROUP_INSERT;
		insertSQL_Statements[2] = sql.CUSTOMERSUBSCRIPTION_USER_INSERT;
		insertSQL_Statements[3] = sql.CUSTOMERSUBSCRIPTION_SUBSCRIPTIONPACKAGE_INSERT;
		insertSQL_Statements[4] = sql.CUSTOMERSUBSCRIPTION_LANGUAGES_INSERT;
		
		PreparedStatement psFilterInsert = null;
		// Entry i of filterLists is inserted with entry i of insertSQL_Statements, so the two
		// arrays must be kept in the same order.
		List filterLists[] = new List[5];
		filterLists[0] = vo.getAllASInstances();
		filterLists[1] = vo.getExcludedModelGroups();
		filterLists[2] = vo.getAllUsers();
		filterLists[3] = vo.getAllSubscriptionPackages();
		filterLists[4] = vo.getAllLanguages();
		
		for (int i = 0; i < NO_OF_FILTERS; i++) {
		  try {
			psFilterInsert = conn.prepareStatement(insertSQL_Statements[i]);
			insertFilter(vo.getId(), filterLists[i], psFilterInsert);
		  } finally {
			if (psFilterInsert != null)
				psFilterInsert.close();
		  } 
		}
		
	}

}
