/*
 * Reads and writes customer organisation rows, their DVD language rows and their history rows
 * through JDBC, using statement texts held in an SQLStatements object. Most public methods open
 * their own connection, bind parameters, map each row through one of the private read helpers into
 * a CustomerOrgVO or CustomerOrgHistoryVO, and close result set, statement and connection in a
 * finally block. Reads use the read-only pool when the DAO was built read-only, while every write
 * goes to the main database. Organisation updates and deletes match on id plus objversion and
 * raise OptimisticLockingException when no row matched. DVD language children are replaced by
 * deleting all of them and inserting the VO's list on the parent's connection. findAllBySearch
 * assembles its SQL from fragments and a parallel parameter list, and the two export finders fold
 * consecutive rows of one organisation into a single VO carrying several DVD languages.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.Adress;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgHistoryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.DVDLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.DeliveryTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.doomdark.uuid.UUIDGenerator;

/**
 * Holds no state beyond the statement set and the read-only flag, so one instance can serve many
 * calls. Each method acquires and releases its own JDBC resources, except the helpers that take a
 * connection or statement argument, which leave those to their caller.
 */
public class CustomerOrgDAO {

	/**
	 * Used only for the debug trace in findAllBySearch.
	 */
	private static Logger log = Logger.getLogger( CustomerOrgDAO.class );


	/**
	 * Source of every statement text and fragment used here; fragments are appended in order, so
	 * the order of their placeholders must match the order in which parameters are bound.
	 */
	private SQLStatements sql;

	/**
	 * Number of child statements that deleteAllChildren and updateAllChildren loop over; their
	 * statement arrays have exactly this many entries, so the constant and the arrays must grow
	 * together.
	 */
	protected static final int NO_OF_CHILDREN = 1;

	public static final int FIND_BY_LIMIT_SIZE = 500;

	/**
	 * Sort keys for findAllByParent and findAllBySearch. findAllByParent honours only customer
	 * type, partner group and partner id and sorts everything else by company name, while
	 * findAllBySearch also honours parent org and country code.
	 */
	public static final int ORDER_BY_COMPANYNAME = 1;
	public static final int ORDER_BY_CUSTOMERTYPE = 2;
	public static final int ORDER_BY_PARTNERGROUP = 3;
	public static final int ORDER_BY_PARTNERID = 4;
	public static final int ORDER_BY_PARENTORG = 5;
	public static final int ORDER_BY_COUNTRYCODE = 6;

	/**
	 * Search fields for findAllBySearch. FIND_BY_PARTNERID and any value not listed there reach
	 * the default branch, which searches by partner id; the web shop transaction, user, computer
	 * name and PIE client id searches start from their own base statements.
	 */
	public static final int FIND_BY_COMPANYNAME = 1;
	public static final int FIND_BY_CUSTOMERTYPE = 2;
	public static final int FIND_BY_PARTNERGROUP = 3;
	public static final int FIND_BY_PARTNERID = 4;
	public static final int FIND_BY_DISTRICTCUSTOMER = 5;
	public static final int FIND_BY_COUNTRY = 6;
	public static final int FIND_BY_DISTRIBUTIONTYPE = 7;
	public static final int FIND_BY_DELIVERYTYPE = 8;
	public static final int FIND_BY_USERID = 9;
	public static final int FIND_BY_USER_EMAIL = 10;
	public static final int FIND_BY_WEBSHOPTRANSACTIONID = 11;
	public static final int FIND_BY_NOT_CUSTOMERTYPE = 12;
	public static final int FIND_BY_COMPUTERNAME = 13;
	public static final int FIND_BY_PIE_CLIENTID = 14;
	public static final int FIND_BY_CUSTOMERTYPES = 15;
	public static final int FIND_BY_NOT_CUSTOMERTYPES = 16;
	public static final int FIND_BY_ID = 17;

	/**
	 * When true, getConnection hands out connections from DatabaseReadOnly; the write methods
	 * ignore this flag and always call Database directly.
	 */
	private boolean readOnly = false;

	/**
	 * Protected, so instances come from subclasses or from classes in this package; a DAO built
	 * this way reads from the main database unless the two-argument form sets readOnly.
	 */
	protected CustomerOrgDAO( SQLStatements sqlNew ) {
		this.sql = sqlNew;
	}

	protected CustomerOrgDAO( SQLStatements sqlNew, boolean readOnlyNew ) {
		this( sqlNew );
		this.readOnly = readOnlyNew;
	}


	/**
	 * Builds a history search from the non-empty fields of the example VO, each adding one
	 * statement fragment and one parameter, and maps rows with readAll false, so only the summary
	 * fields are filled. userVO must carry a customer org and history must carry an action object,
	 * because both are dereferenced directly.
	 */
	public List SearchHistory( CustomerOrgHistoryVO history, java.util.Date fromDate,
							   java.util.Date toDate, UserVO userVO ) throws SQLException {

		StringBuffer sqlStatement = new StringBuffer();
		// values for the placeholders, in the order their statement parts were appended
		List searchParameters = new Vector();

		// A user whose org has a parent gets the restricted statement, with the user's own org id
		// bound as the first parameter; users of a top-level org get the statement without that
		// parameter.
		if ( userVO.getCustomerOrg().getOrgParent() != null &&
			 userVO.getCustomerOrg().getOrgParent().getId() != null &&
			 !userVO.getCustomerOrg().getOrgParent().getId().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH );
			searchParameters.add( userVO.getCustomerOrg().getId() );

		} else {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_BY_VCC );
		}

		if ( history.getId() != null && !history.getId().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_ID );
			// Only the id is trimmed; the other text filters are bound exactly as typed.
			searchParameters.add( history.getId().trim() );
		}

		if ( history.getCompanyName() != null && !history.getCompanyName().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_COMPANYNAME );
			searchParameters.add( history.getCompanyName() );
		}

		if ( history.getPartnerId() != null && !history.getPartnerId().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_PARTNERID );
			searchParameters.add( history.getPartnerId() );
		}

		if ( history.getDistrict() != null && !history.getDistrict().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_DISTRICT );
			searchParameters.add( history.getDistrict() );
		}

		if ( history.getCustomer() != null && !history.getCustomer().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_CUSTOMER );
			searchParameters.add( history.getCustomer() );
		}

		if ( history.getAction().getAction() != null && !history.getAction().getAction().equals( "" ) ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_ACTION );
			searchParameters.add( history.getAction().getAction() );
		}

		if ( fromDate != null ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_FROMDATE );
			// Dates are passed as strings in java.sql.Date form yyyy-mm-dd, so any time of day in
			// fromDate or toDate is dropped before binding.
			searchParameters.add( new java.sql.Date( fromDate.getTime() ).toString() );
		}

		if ( toDate != null ) {
			sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_TODATE );
			searchParameters.add( new java.sql.Date( toDate.getTime() ).toString() );
		}
		// The order clause goes last, after every optional filter, so it always closes the
		// statement.
		sqlStatement.append( sql.CUSTOMERORGHISTORY_SEARCH_ORDER );

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		List historyList = new Vector();
		try {
			conn = getConnection();
			// Every '*' in the assembled statement text, and in each parameter below, becomes '%',
			// the SQL LIKE wildcard; for example a search for AB* is bound as AB%.
			ps = conn.prepareStatement( sqlStatement.toString().replace( '*', '%' ) );

			// JDBC placeholders are numbered from 1, so list entry i goes to placeholder i + 1;
			// String.valueOf turns each value into text before the wildcard swap.
			for ( int i = 0; i < searchParameters.size(); i++ ) {
				ps.setString( i + 1, String.valueOf( searchParameters.get( i ) ).replace( '*', '%' ) );
			}

			rs = ps.executeQuery();

			while ( rs.next() ) {
				historyList.add( readHistoryFromResultSet( rs, false ) );
			}

			return historyList;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}


	}


	/**
	 * Checks if a CustomerOrgVO Object with the set ID parameter exists in the database.
	 *
	 * @param id id to search for
	 * @return boolean true if found, false otherwise.
	 */
	public boolean checkExistence( String id ) throws SQLException {
		// Loads the full row, without DVD languages, only to test whether it exists.
		CustomerOrgVO object = findByPrimaryKey( id );
		if ( object == null ) {
			return false;
		}
		return true;
	}

	/**
	 * Checks if a CustomerOrgVO Object with the set PartnerId parameter exists in the database.
	 *
	 * @param partnerId Partner id to find.
	 * @return boolean true if found, false otherwise.
	 */
	public boolean checkExistenceByPartnerId( String partnerId ) throws SQLException {
		// Existence follows the first row that findByPartnerId reads for this partner id.
		CustomerOrgVO object = findByPartnerId( partnerId );
		if ( object == null ) {
			return false;
		}
		return true;
	}

	/**
	 * Delete related VO without children.
	 *
	 * @param vo persistent VO object to be deleted.
	 */
	public void delete( CustomerOrgVO vo ) throws SQLException, OptimisticLockingException {
		// Removes only the organisation row, still with the version check; its DVD language rows
		// are left alone.
		delete( vo, false );
	}


	/**
	 * Delete VO and related VO's.
	 *
	 * @param vo             persistent VO object to be deleted.
	 * @param includeChildren If true than all children of this related VO will be deleted.
	 */
	public void delete( CustomerOrgVO vo, boolean includeChildren ) throws SQLException, OptimisticLockingException {
		int updateCount;

		Connection conn = null;
		PreparedStatement ps = null;
		boolean autoCommitOff = false;
		boolean committed = false;

		// The organisation row is removed only when both its id and its objversion match; with
		// includeChildren, the DVD language rows are removed first on the same connection.
		try {
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORG_DELETE );

			if ( includeChildren ) {
				// Children and parent are deleted in one transaction, so a failed version check
				// leaves the children in place.
				conn.setAutoCommit( false );
				autoCommitOff = true;
				deleteAllChildren( vo, conn );
			}

			// The where clause takes the VO's current objversion, so a VO read before someone
			// else's update matches no row.
			ps.setString( 1, vo.getId() );

			ps.setInt( 2, vo.getObjVersion() );

			updateCount = ps.executeUpdate();
			// Zero deleted rows means the row is already gone or its version has moved on since
			// the VO was read.
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			}

			if ( autoCommitOff ) {
				conn.commit();
			}
			// Set on success in either autocommit mode and handed to Database.closeTransaction,
			// which is used here in place of the plain close found in the other methods.
			committed = true;

		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				Database.closeTransaction( conn, committed, true );
			}
		}

	}


	/**
	 * Delete all CustomerOrgVO Objects in the DB.
	 * NOTE: Use with care!!!
	 */
	public void deleteAll() throws SQLException, OptimisticLockingException {
		int updateCount;

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORG_DELETE_ALL );

			// Runs in the connection's default mode; an empty table gives a count of 0 and
			// therefore an OptimisticLockingException rather than a quiet return.
			updateCount = ps.executeUpdate();

			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			}

		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	/**
	 * Delete all children (DVD languages) of the given CustomerOrgVO, using the given connection.
	 */
	public void deleteAllChildren( CustomerOrgVO customerOrgVo, Connection conn )
			throws SQLException
		 {

		// One delete statement per child table, indexed up to NO_OF_CHILDREN.
		String[] deleteSQL_Statements = new String[1];
		deleteSQL_Statements[0] = sql.CUSTOMERORG_DVDLANGUAGES_DELETE;

		PreparedStatement psFilterDelete = null;
		for ( int i = 0; i < NO_OF_CHILDREN; i++ ) {
			try {
				// Runs on the caller's connection and neither commits nor closes it, so it joins
				// whatever transaction the caller has open, as in delete with children or in
				// updateAllChildren.
				psFilterDelete = conn.prepareStatement( deleteSQL_Statements[i] );

				psFilterDelete.setString( 1, customerOrgVo.getId() );

				psFilterDelete.executeUpdate();
			} finally {
				if ( psFilterDelete != null ) {
					psFilterDelete.close();
				}
			}
		}

	}


	/**
	 * Get all related VO's from the database.
	 *
	 * @return List of all related VO's
	 */
	public List findAll() throws SQLException {

		// Only the base columns are mapped here; unlike the other finders, no type names or
		// country codes are filled in.
		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_FETCH_ALL );

			rs = ps.executeQuery();

			CustomerOrgVO oneCustomer = null;

			while ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSet( rs );

				list.add( oneCustomer );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	/**
	 * Get all related VO's from the database for CustomerType
	 *
	 * @return List of all related VO's
	 */
	public List findAllByCustomerType( CustomerTypeVO customerTypeVo, String languageId )
			throws SQLException {

		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_FETCH_ALL_BY_CUSTOMERTYPE );


			// The language id selects which localized country description the statement returns,
			// and that description is stored on the country under the same language id.
			ps.setString( 1, customerTypeVo.getId() );
			ps.setString( 2, languageId );

			rs = ps.executeQuery();

			CustomerOrgVO oneCustomer = null;

			while ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSet( rs );

				// Country code, description and type names come from joined columns of this
				// statement and are placed on the VO's nested objects after the base mapping.
				oneCustomer.getCountry().setCountryCode( rs.getString( "countrycode" ) );
				oneCustomer.getCountry().setDescription( rs.getString( "CY_DESCRIPTION" ), languageId );

				oneCustomer.getDeliveryType().setType( rs.getString( "DY_TYPE" ) );
				oneCustomer.getDistributionType().setType( rs.getString( "DI_TYPE" ) );

				list.add( oneCustomer );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}
	
	
	/**
	 * Uses the same mapping as findAllByCustomerType, filtered by district and customer, both
	 * bound exactly as passed with no wildcard swap and no case change.
	 */
	public List findAllByDistrictCustomer( String district, String customer, String languageId )
			throws SQLException {

		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_FETCH_ALL_BY_DISTRICT_CUSTOMER );


			ps.setString( 1, district );
			ps.setString( 2, customer );
			ps.setString( 3, languageId );

			rs = ps.executeQuery();

			CustomerOrgVO oneCustomer = null;

			while ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSet( rs );

				oneCustomer.getCountry().setCountryCode( rs.getString( "countrycode" ) );
				oneCustomer.getCountry().setDescription( rs.getString( "CY_DESCRIPTION" ), languageId );

				oneCustomer.getDeliveryType().setType( rs.getString( "DY_TYPE" ) );
				oneCustomer.getDistributionType().setType( rs.getString( "DI_TYPE" ) );

				list.add( oneCustomer );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	/**
	 * Get all related parent VO's from the database.
	 *
	 * @return List of all related parent VO's
	 */
	public List findAllByNullParent() throws SQLException {
		// A null parent selects the null-parent statement, so this returns the top-level
		// organisations sorted by company name.
		return findAllByParent( null, ORDER_BY_COMPANYNAME );
	}


	/**
	 * Get all related children for a parent VO's.
	 *
	 * @param parentCustomerOrgVo parent CustomerOrgVO
	 * @return List of all related VO's
	 */
	public List findAllByParent( CustomerOrgVO parentCustomerOrgVo ) throws SQLException {
		return findAllByParent( parentCustomerOrgVo, ORDER_BY_COMPANYNAME );
	}


	/**
	 * Get all related children for a parent VO's.
	 * You can set to order by ORDER_BY_COMPANYNAME, ORDER_BY_CUSTOMERTYPE, ORDER_BY_PARTNERGROUP or ORDER_BY_PARTNERID
	 *
	 * @param parentCustomerOrgVo parent CustomerOrgVO
	 * @param orderby             set the sorting Either ORDER_BY_COMPANYNAME, ORDER_BY_CUSTOMERTYPE, ORDER_BY_PARTNERGROUP or ORDER_BY_PARTNERID
	 * @return List of all related VO's
	 */
	public List findAllByParent( CustomerOrgVO parentCustomerOrgVo, int orderby )
			throws SQLException {

		// Only three sort keys are recognised here; ORDER_BY_PARENTORG, ORDER_BY_COUNTRYCODE and
		// unknown values all sort by company name.
		String orderBySQL = null;
		switch ( orderby ) {
			case ORDER_BY_CUSTOMERTYPE:
				orderBySQL = sql.CUSTOMERORG_ORDER_BY_CUSTOMERTYPE;
				break;
			case ORDER_BY_PARTNERGROUP:
				orderBySQL = sql.CUSTOMERORG_ORDER_BY_PARTNERGROUP;
				break;
			case ORDER_BY_PARTNERID:
				orderBySQL = sql.CUSTOMERORG_ORDER_BY_PARTNERID;
				break;
			default:
				orderBySQL = sql.CUSTOMERORG_ORDER_BY_COMPANYNAME;
				break;
		}

		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			// A null parent, a null id and an empty id all select the top-level statement, which
			// has no placeholder and binds nothing.
			if ( parentCustomerOrgVo == null ||
				 parentCustomerOrgVo.getId() == null ||
				 parentCustomerOrgVo.getId().equals( "" ) ) {
				// The sort clause is concatenated directly onto the NOSORT text, so the two texts
				// must join into valid SQL.
				ps = conn.prepareStatement( sql.CUSTOMERORG_FETCH_ALL_BY_NULLPARENT_NOSORT + orderBySQL );
			} else {
				ps = conn.prepareStatement( sql.CUSTOMERORG_FETCH_ALL_BY_PARENT_NOSORT + orderBySQL );

				ps.setString( 1, parentCustomerOrgVo.getId() );
			}

			rs = ps.executeQuery();

			CustomerOrgVO oneCustomer = null;

			while ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSet( rs );

				// Both parent statements must return the partnerGroupCode and CT_TYPE columns,
				// because getString throws SQLException for a missing column.
				oneCustomer.getPartnerGroup().setPartnerGroupCode( rs.getString( "partnerGroupCode" ) );
				oneCustomer.getCustomerType().setType( rs.getString( "CT_TYPE" ) );

				list.add( oneCustomer );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	/**
	 * Passing the empty string as the parent list restricts the search to top-level organisations.
	 */
	public List findAllBySearch( String searchString1, String searchString2, int findBy, int orderby )
			throws SQLException {
		return findAllBySearch( searchString1, searchString2, "", findBy, orderby );
	}


	/**
	 * @param searchString1   search string
	 * @param searchString2   second search string used for district/customer
	 * @param parentOrgVo     parent customerOrg to search under
	 * @param findBy          set the field, one of the FIND_BY_ constants
	 * @param orderby         set the sorting, one of the ORDER_BY_ constants
	 * @throws SQLException database exception
	 */
	public List findAllBySearch( String searchString1, String searchString2, CustomerOrgVO parentOrgVo,
								 int findBy, int orderby )
			throws SQLException {
		// Wraps the id in single quotes to form a one-item list for parseIdList; for example id X1
		// becomes 'X1' and parses back to X1. A null parent yields the empty string, which means
		// top-level only.
		StringBuffer parentOrgVoIdasSQLString = new StringBuffer();
		if ( parentOrgVo != null ) {
			parentOrgVoIdasSQLString.append( "'" ).append( parentOrgVo.getId() ).append( "'" );
		}

		return findAllBySearch( searchString1, searchString2, parentOrgVoIdasSQLString.toString(), findBy, orderby );
	}


	/**
	 * @param searchString1   search string
	 * @param searchString2   second search string used for district/customer
	 * @param csParentIdsString string list of ids to search under
	 * @param findBy          set the field, one of the FIND_BY_ constants
	 * @param orderby         set the sorting, one of the ORDER_BY_ constants
	 * @throws SQLException database exception
	 */
	public List findAllBySearch( String searchString1, String searchString2, String csParentIdsString, int findBy,
								 int orderby ) throws SQLException {

		// These lists run in parallel: entry i of parameters is bound with the JDBC type in entry
		// i of parameterTypes at placeholder i + 1, so each fragment must be appended in the same
		// order as its values are added.
		List parameters = new Vector();
		List parameterTypes = new Vector();

		StringBuffer findSQL = null;

		// The base statement depends on the search field, and computer name and PIE client id
		// share the same one.
		if ( findBy == FIND_BY_WEBSHOPTRANSACTIONID ) {
			findSQL = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_X_CUSTOMERSUBSCRIPTION_NOSORT );
		} else if ( findBy == FIND_BY_USER_EMAIL || findBy == FIND_BY_USERID ) {
			findSQL = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_X_USER_NOSORT );
		} else if ( findBy == FIND_BY_COMPUTERNAME ) {
			findSQL = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_X_ASINSTANCE_NOSORT );
		} else if ( findBy == FIND_BY_PIE_CLIENTID ) {
			findSQL = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_X_ASINSTANCE_NOSORT );
		} else {
			findSQL = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_X_NOSORT );
		}

		// A null or empty parent list restricts the search to rows without a parent.
		if ( csParentIdsString == null || csParentIdsString.equals( "" ) ) {
			findSQL.append( sql.CUSTOMERORG_SEARCH_BY_NULLPARENT );
		} else {
			// Worked example: for 'A', 'B' parseIdList yields A and B, the placeholders become ?,
			// ? and both ids are queued ahead of any search value, because this fragment comes
			// before the search fragment.
			List parentIds = parseIdList( csParentIdsString );
			StringBuffer placeholders = new StringBuffer();
			for ( int i = 0; i < parentIds.size(); i++ ) {
				if ( i > 0 ) {
					placeholders.append( ", " );
				}
				placeholders.append( '?' );
				parameters.add( parentIds.get( i ) );
				parameterTypes.add( new Integer( Types.VARCHAR ) );
			}

			StringBuffer searchByParentString = new StringBuffer( sql.CUSTOMERORG_SEARCH_BY_PARENT );
			// 63 is the char code of '?', so this finds the first placeholder of the parent
			// fragment, which is then replaced by the expanded list. The fragment must contain a
			// '?', and any later '?' stays as it is.
			int indexOfTarget = sql.CUSTOMERORG_SEARCH_BY_PARENT.indexOf( 63 );

			searchByParentString.replace( indexOfTarget, indexOfTarget + 1, placeholders.toString() );

			findSQL.append( searchByParentString );
		}

		// A null search string skips all of the following, opens no connection and ends in the
		// SQLException at the bottom.
		if ( searchString1 != null ) {

			// Only searchString1 gets the '*'-to-'%' swap here; searchString2 is swapped only in
			// the district/customer case.
			searchString1 = searchString1.replace( '*', '%' );
			switch ( findBy ) {
				case FIND_BY_COMPANYNAME:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_COMPANYNAME );
					// Company name is upper-cased before binding, so abc* is bound as ABC%.
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_CUSTOMERTYPE:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPE );
					// Type and group keys are bound as given, with no upper-casing.
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_PARTNERGROUP:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_PARTNERGROUP );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_DISTRIBUTIONTYPE:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_DISTRIBUTIONTYPE );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_DELIVERYTYPE:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_DELIVERYTYPE );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_DISTRICTCUSTOMER:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_DISTRICT_CUSTOMER );

					// The district/customer search needs both strings; a null second string aborts
					// with SQLException before any query runs.
					if ( searchString2 != null ) {
						searchString2 = searchString2.replace( '*', '%' );
						parameters.add( searchString1.toUpperCase() );
						parameterTypes.add( new Integer( Types.VARCHAR ) );
						parameters.add( searchString2.toUpperCase() );
						parameterTypes.add( new Integer( Types.VARCHAR ) );

					} else {
						throw new SQLException( "No second searchString available." );
					}

					break;
				case FIND_BY_COUNTRY:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_COUNTRY );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_USERID:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_USERID );
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_USER_EMAIL:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_USER_EMAIL );
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;

				case FIND_BY_WEBSHOPTRANSACTIONID:
					// An empty transaction id selects the fragment without a placeholder, so
					// nothing is added to the parameter lists.
					if ( searchString1 == null || searchString1.equals( "" ) ) {
						findSQL.append( sql.CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID_NULL );
						break;
					} else {
						findSQL.append( sql.CUSTOMERORG_SEARCH_BY_WEBSHOPTRANSACTIONID );
						parameters.add( searchString1 );
						parameterTypes.add( new Integer( Types.VARCHAR ) );
						break;
					}
				case FIND_BY_NOT_CUSTOMERTYPE:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPE );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_COMPUTERNAME:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_COMPUTERNAME );
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_PIE_CLIENTID:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_PIE_CLIENTID );
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				// Two type values are bound; searchString2 goes in unchanged, with no wildcard
				// swap and no upper-casing, and may be null.
				case FIND_BY_CUSTOMERTYPES:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_CUSTOMERYTYPES );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					parameters.add( searchString2 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;

				case FIND_BY_NOT_CUSTOMERTYPES:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_NOT_CUSTOMERYTYPES );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					parameters.add( searchString2 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
				case FIND_BY_ID:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_ID );
					parameters.add( searchString1 );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;

				// FIND_BY_PARTNERID and any findBy value not listed above search by the
				// upper-cased partner id.
				default:
					findSQL.append( sql.CUSTOMERORG_SEARCH_BY_PARTNERID );
					parameters.add( searchString1.toUpperCase() );
					parameterTypes.add( new Integer( Types.VARCHAR ) );
					break;
			}

			// Unlike findAllByParent, all six sort keys are honoured here; ORDER_BY_COMPANYNAME
			// and unknown values take the default.
			switch ( orderby ) {
				case ORDER_BY_CUSTOMERTYPE:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_CUSTOMERTYPE );
					break;
				case ORDER_BY_PARTNERGROUP:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_PARTNERGROUP );
					break;
				case ORDER_BY_PARTNERID:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_PARTNERID );
					break;
				case ORDER_BY_PARENTORG:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_PARENTORG );
					break;
				case ORDER_BY_COUNTRYCODE:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_COUNTRYCODE );
					break;
				default:
					findSQL.append( sql.CUSTOMERORG_ORDER_BY_COMPANYNAME );
					break;
			}

			// Debug only: logs the SQL, then the values, then the type codes, each entry followed
			// by a comma and a space.
			if ( log.isDebugEnabled() ) {
				log.debug( new StringBuffer( "FindSQL: " ).append( findSQL.toString() ).toString() );
				StringBuffer parameterString = new StringBuffer();
				for ( int i = 0; i < parameters.size(); i++ ) {
					parameterString.append( parameters.get( i ) ).append( ", " );
				}
				log.debug( new StringBuffer( " FindParameters: " ).append( parameterString.toString() ).toString() );

				parameterString = new StringBuffer();
				for ( int i = 0; i < parameterTypes.size(); i++ ) {
					parameterString.append( parameterTypes.get( i ) ).append( ", " );
				}
				log.debug( new StringBuffer( " FindParameterTypes: " ).append( parameterString.toString() ).
					   toString() );
			}

			List list = new Vector();
			Connection conn = null;
			PreparedStatement ps = null;
			ResultSet rs = null;

			try {
				conn = getConnection();
				ps = conn.prepareStatement( findSQL.toString() );


				// Every type code added in this method is VARCHAR. The INTEGER branch expects an
				// Integer value, and any other code aborts before the query runs.
				for ( int i = 0; i < parameters.size(); i++ ) {

					Integer sqlType = (Integer)parameterTypes.get( i );

					if ( sqlType.intValue() == Types.VARCHAR ) {
						String sParameter = (String)parameters.get( i );
						ps.setString( i + 1, sParameter );
					} else if ( sqlType.intValue() == Types.INTEGER ) {
						Integer iParameter = (Integer)parameters.get( i );
						ps.setInt( i + 1, iParameter.intValue() );
					} else {
						throw new SQLException( "Wrong SQLType in CustomerOrgDAO.findAllBySearch" );
					}

				}

				rs = ps.executeQuery();

				CustomerOrgVO oneCustomer = null;

				while ( rs.next() ) {
					oneCustomer = readCustomerOrgFromResultSet( rs );

					// Each base statement must supply partnerGroupCode, CT_TYPE and CY_COUNTRYCODE
					// in addition to the organisation columns.
					oneCustomer.getPartnerGroup().setPartnerGroupCode( rs.getString( "partnerGroupCode" ) );
					oneCustomer.getCustomerType().setType( rs.getString( "CT_TYPE" ) );
					oneCustomer.getCountry().setCountryCode( rs.getString( "CY_COUNTRYCODE" ) );

					list.add( oneCustomer );
				}

				return list;

			} finally {
				if ( rs != null ) {
					rs.close();
				}
				if ( ps != null ) {
					ps.close();
				}
				if ( conn != null ) {
					conn.close();
				}
			}

		}
		// Reached only when searchString1 is null.
		throw new SQLException( "No searchString available." );
	}


	/**
	 * Splits a comma separated list of ids, each optionally enclosed in single quotes, into its ids.
	 */
	private static List parseIdList( String idList ) throws SQLException {
		// Scans left to right with pos as the cursor: skip blanks, read one item, skip blanks,
		// then require either the end of the input or a comma.
		List ids = new Vector();
		int length = idList.length();
		int pos = 0;
		while ( true ) {
			while ( pos < length && Character.isWhitespace( idList.charAt( pos ) ) ) {
				pos++;
			}
			// Empty input, blank input and a trailing comma all fail here, because an item is
			// expected at this point.
			if ( pos >= length ) {
				throw new SQLException( "Invalid list of parent ids." );
			}
			StringBuffer id = new StringBuffer();
			// A quoted item runs to the closing quote, and a doubled quote stands for one literal
			// quote; for example 'a''b' yields a'b. Text inside quotes is not trimmed.
			if ( idList.charAt( pos ) == '\'' ) {
				pos++;
				boolean closed = false;
				while ( pos < length ) {
					char c = idList.charAt( pos++ );
					if ( c == '\'' ) {
						// Looks at the next character to tell an escaped quote apart from the
						// closing one.
						if ( pos < length && idList.charAt( pos ) == '\'' ) {
							id.append( '\'' );
							pos++;
						} else {
							closed = true;
							break;
						}
					} else {
						id.append( c );
					}
				}
				// Input that ends inside quotes, such as 'abc, is rejected.
				if ( !closed ) {
					throw new SQLException( "Invalid list of parent ids." );
				}
				ids.add( id.toString() );
			} else {
				// An unquoted item runs to the next comma and is trimmed, so ,x yields an empty
				// first id followed by x.
				while ( pos < length && idList.charAt( pos ) != ',' ) {
					id.append( idList.charAt( pos++ ) );
				}
				ids.add( id.toString().trim() );
			}
			while ( pos < length && Character.isWhitespace( idList.charAt( pos ) ) ) {
				pos++;
			}
			if ( pos >= length ) {
				return ids;
			}
			// Anything other than a comma after an item, such as 'a' b, is rejected.
			if ( idList.charAt( pos ) != ',' ) {
				throw new SQLException( "Invalid list of parent ids." );
			}
			pos++;
		}
	}


	/**
	 * Returns the organisations selected for the publication package export of one AS
	 * configuration, each with the DVD languages from its rows. Rows of one organisation must be
	 * consecutive in the result, because grouping only compares each row's id with the id of the
	 * row before it.
	 */
	public List findAllForDistributionPublicationPackageExport( ASConfigVO asConfig,
																int noOfDaysRemainingLength,
																int noOfDaysBeforeActivationNeeded,
																String languageId )
			throws SQLException {

		// Checking for null data
		if ( asConfig == null ) {
			// Without a configuration there is nothing to export, so an empty list is returned
			// without touching the database.
			return new Vector();
		}

		String previousCustomerId = null;
		String thisCustomerId = null;
		CustomerOrgVO oneCustomer = null;
		DVDLanguageVO oneDVDLanguage = null;

		// The end-date limit lies noOfDaysRemainingLength days ahead of now and the activation
		// limit noOfDaysBeforeActivationNeeded days before now; for example 30 and 7 give now plus
		// 30 days and now minus 7 days, with the time of day kept.
		Calendar calEndDateLimit = Calendar.getInstance();
		calEndDateLimit.add( Calendar.DATE, noOfDaysRemainingLength );

		Calendar calActivationDateLimit = java.util.Calendar.getInstance();
		calActivationDateLimit.add( java.util.Calendar.DATE, -noOfDaysBeforeActivationNeeded );

		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_FIND_ALL_FOR_DISTRIBUTION_PUBLICATIONPACKAGE_EXPORT );


			ps.setString( 1, asConfig.getId() );
			ps.setTimestamp( 2, new Timestamp( calEndDateLimit.getTime().getTime() ) );
			ps.setTimestamp( 3, new Timestamp( calActivationDateLimit.getTime().getTime() ) );
			ps.setString( 4, languageId );


			rs = ps.executeQuery();

			// The first Result
			if ( rs.next() ) {
				// The first row always starts a new organisation, and its id seeds thisCustomerId
				// for the comparisons in the loop.
				oneCustomer = readCustomerOrgFromResultSetForITPAC( rs );

				thisCustomerId = oneCustomer.getId();

				oneDVDLanguage = new DVDLanguageVO();
				oneDVDLanguage.getLanguage().setId( rs.getString( "DVD_LANGID" ) );
				oneDVDLanguage.getLanguage().setLanguageCode( rs.getString( "DVD_LANGCODE" ) );
				oneDVDLanguage.setNoOfDVDs( rs.getInt( "noOfDVDs" ) );
				oneCustomer.getAllDVDLanguages().add( oneDVDLanguage );

				list.add( oneCustomer );
			}

			// All next Results
			while ( rs.next() ) {
				previousCustomerId = thisCustomerId;
				thisCustomerId = rs.getString( "id" );

				// A change of id starts a new organisation; otherwise the row only adds another
				// DVD language to the current one. An id that reappears after a different id
				// becomes a second list entry.
				if ( !thisCustomerId.equals( previousCustomerId ) ) {
					oneCustomer = readCustomerOrgFromResultSetForITPAC( rs );
					list.add( oneCustomer );
				}
				// Every row yields one DVDLanguageVO, including the row that started the
				// organisation.
				oneDVDLanguage = new DVDLanguageVO();
				oneDVDLanguage.getLanguage().setId( rs.getString( "DVD_LANGID" ) );
				oneDVDLanguage.getLanguage().setLanguageCode( rs.getString( "DVD_LANGCODE" ) );
				oneDVDLanguage.setNoOfDVDs( rs.getInt( "noOfDVDs" ) );
				oneCustomer.getAllDVDLanguages().add( oneDVDLanguage );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}
	}


	/**
	 * Returns a flat list of ids: each top-level organisation followed by every id in its
	 * hierarchy, in the order the hierarchy call returns them. Makes one hierarchy call per
	 * top-level organisation, each on its own connection.
	 */
	public List findAllForHistory()
			throws SQLException {

		List list = new Vector();

		List vccList = findAllByNullParent();

		Iterator vccIt = vccList.iterator();

		while ( vccIt.hasNext() ) {
			CustomerOrgVO vcc = (CustomerOrgVO)vccIt.next();
			list.add( vcc.getId() );

			List children = findHierarchyByParent( vcc );

			Iterator childIt = children.iterator();
			while ( childIt.hasNext() ) {
				// hierarchy entries are {id, partnerid}
				list.add( ( (String[])childIt.next() )[0] );
			}
		}

		return list;

	}

	/**
	 * Groups rows the same way as the publication package export, additionally filtered by
	 * delivery type, which is bound first so the other parameters shift by one position.
	 */
	public List findAllForITPACFile( DeliveryTypeVO deliveryType,
			ASConfigVO asConfig,
			int noOfDaysRemainingLength,
			int noOfDaysBeforeActivationNeeded,
			String languageId )
			throws SQLException {
		
		// Checking for null data
		if ( deliveryType == null || asConfig == null ) {
			// Both lookups are required; if either is missing, an empty list is returned without a
			// query.
			return new Vector();
		}

		String previousCustomerId = null;
		String thisCustomerId = null;
		CustomerOrgVO oneCustomer = null;
		DVDLanguageVO oneDVDLanguage = null;

		// The date limits are computed exactly as in the publication package export: days ahead
		// for the end date and days back for activation.
		Calendar calEndDateLimit = Calendar.getInstance();
		calEndDateLimit.add( Calendar.DATE, noOfDaysRemainingLength );

		Calendar calActivationDateLimit = java.util.Calendar.getInstance();
		calActivationDateLimit.add( java.util.Calendar.DATE, -noOfDaysBeforeActivationNeeded );

		List list = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_FIND_ALL_FOR_ITPAC_FILE );

			ps.setString( 1, deliveryType.getId() );
			ps.setString( 2, asConfig.getId() );
			ps.setTimestamp( 3, new Timestamp( calEndDateLimit.getTime().getTime() ) );
			ps.setTimestamp( 4, new Timestamp( calActivationDateLimit.getTime().getTime() ) );
			ps.setString( 5, languageId );
			rs = ps.executeQuery();

			// The first Result
			if ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSetForITPAC( rs );

				thisCustomerId = oneCustomer.getId();

				oneDVDLanguage = new DVDLanguageVO();
				oneDVDLanguage.getLanguage().setId( rs.getString( "DVD_LANGID" ) );
				oneDVDLanguage.getLanguage().setLanguageCode( rs.getString( "DVD_LANGCODE" ) );
				oneDVDLanguage.setNoOfDVDs( rs.getInt( "noOfDVDs" ) );
				oneCustomer.getAllDVDLanguages().add( oneDVDLanguage );

				list.add( oneCustomer );
			}

			// All next Results
			while ( rs.next() ) {
				previousCustomerId = thisCustomerId;
				thisCustomerId = rs.getString( "id" );

				// Consecutive rows with the same id add languages to the same VO; the rows must
				// therefore come grouped by organisation.
				if ( !thisCustomerId.equals( previousCustomerId ) ) {
					oneCustomer = readCustomerOrgFromResultSetForITPAC( rs );
					list.add( oneCustomer );
				}
				oneDVDLanguage = new DVDLanguageVO();
				oneDVDLanguage.getLanguage().setId( rs.getString( "DVD_LANGID" ) );
				oneDVDLanguage.getLanguage().setLanguageCode( rs.getString( "DVD_LANGCODE" ) );
				oneDVDLanguage.setNoOfDVDs( rs.getInt( "noOfDVDs" ) );
				oneCustomer.getAllDVDLanguages().add( oneDVDLanguage );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}
	}


	/**
	 * Reads up to numberOfRecords history rows that have not yet been sent and marks each one as
	 * sent while reading, so the rows are already flagged by the time the caller receives the
	 * list.
	 */
	public List findAllHistoryNotSentToVDW( int numberOfRecords ) throws SQLException {
		Vector vector = new Vector();
		CustomerOrgHistoryVO vo;

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		StringBuffer sqlStatement = new StringBuffer();

		try {
			sqlStatement.append( sql.CUSTOMERORGSHISTORY_FETCH_ALL_NOT_SENT_TO_VDW );
			// The count is written into the SQL text in place of the first '?' instead of being
			// bound; for example 100 turns that '?' into 100. The statement must contain a '?'.
			sqlStatement.replace( sqlStatement.toString().indexOf( "?" ), sqlStatement.toString().indexOf( "?" ) + 1, String.valueOf( numberOfRecords ) );

			// Uses the main database even when readOnly is set.
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sqlStatement.toString() );

			rs = ps.executeQuery();

			while ( rs.next() ) {

				vo = readHistoryFromResultSet( rs, true );

				vector.add( vo );

				try {
					// Each row is flagged through its own connection while this result set stays
					// open, so a failed flag affects only that row.
					updateHistorySetSentToVDW( vo );
				} catch ( OptimisticLockingException o ) {
					//We ignore this error, and continue processing other rows.
					//If this particular row was unable to update correctly, it will be attempted next time.
				}
			}

			return vector;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}

	public CustomerOrgVO findByPartnerId( String id )
			throws SQLException {
		return findByPartnerId( id, false, null );
	}


	/**
	 * Get persistent VO object from the database that matches the PartnerId parameter,
	 * optionally including the CustomerOrgLanguages(DVDLanguages)
	 *
	 * @return If found the matching VO is returned, if not found null is returned.
	 */
	public CustomerOrgVO findByPartnerId( String partnerId, boolean includeDVDLanguages, String languageId )
			throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID );

			ps.setString( 1, partnerId );

			rs = ps.executeQuery();

			// Only the first matching row is used; any further rows for the same partner id are
			// ignored.
			if ( rs.next() ) {
				CustomerOrgVO vo = readCustomerOrgFromResultSet( rs );

				// Languages are loaded only when requested and when a non-empty language id is
				// given, and they are read on the still-open connection, so no second connection
				// is needed.
				if ( vo != null && includeDVDLanguages && languageId != null && !languageId.equals("") ) {
					vo.setAllDVDLanguages( DAOFactory.singletonCA().getLanguageDAO().
										   findAllDVDLanguagesByCustomerOrg( vo,conn, languageId ) );
				}

				return vo;
			} else {
				return null;
			}

		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	public CustomerOrgVO findByPrimaryKey( String id )
			throws SQLException {
		return findByPrimaryKey( id, false, null );
	}


	/**
	 * Get persistent VO object from the database that matches the id parameter.
	 *
	 * @param id VO object id to search for
	 * @return If found the matching VO is returned, if not found null is returned.
	 */
	public CustomerOrgVO findByPrimaryKey( String id, boolean includeDVDLanguages, String languageId )
			throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORG_SINGLE_FETCH );

			ps.setString( 1, id );

			rs = ps.executeQuery();

			if ( rs.next() ) {
				CustomerOrgVO vo = readCustomerOrgFromResultSet( rs );


				// As in findByPartnerId, languages need both the flag and a non-empty language id.
				if ( vo != null && includeDVDLanguages && languageId != null && !languageId.equals("") ) {
					vo.setAllDVDLanguages( DAOFactory.singletonCA().getLanguageDAO().
										   findAllDVDLanguagesByCustomerOrg( vo,conn, languageId ) );
				}

				return vo;
			} else {
				return null;
			}

		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}

	/**
	 * Get the customer orgs for the tree list between the from and the to customer org.
	 *
	 * @return List of the matching VO's
	 */
	public List findCustomerOrgsForTreeList( CustomerOrgVO fromCustomerOrgVO,
											 CustomerOrgVO toCustomerOrgVO )
			throws SQLException {

		// Runs the statement through a CallableStatement, with the from and to org ids as its two
		// parameters, so both VOs must be non-null. Each row also gets its partner group code and
		// customer type name on top of the base mapping.
		List list = new Vector();

		Connection conn = null;
		CallableStatement cs = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			cs = conn.prepareCall( sql.CUSTOMERORG_FETCH_FOR_COMPLETE_TREE_LIST_BY_CUSTOMERFROM_CUSTOMERTO );

			cs.setString( 1, fromCustomerOrgVO.getId() );
			cs.setString( 2, toCustomerOrgVO.getId() );

			rs = cs.executeQuery();

			CustomerOrgVO oneCustomer = null;

			while ( rs.next() ) {
				oneCustomer = readCustomerOrgFromResultSet( rs );

				oneCustomer.getPartnerGroup().setPartnerGroupCode( rs.getString( "partnerGroupCode" ) );
				oneCustomer.getCustomerType().setType( rs.getString( "CT_TYPE" ) );
				list.add( oneCustomer );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( cs != null ) {
				cs.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}

	/**
	 * Get the complete hierarchy below a parent from the database.
	 *
	 * @return List of String arrays holding id and partnerid of each customer org
	 */
	public List findHierarchyByParent( CustomerOrgVO parentCustomerOrgVo )
			throws SQLException {

		List list = new Vector();

		Connection conn = null;
		CallableStatement cs = null;
		ResultSet rs = null;

		try {
			conn = getConnection();
			cs = conn.prepareCall( sql.CUSTOMERORG_FETCH_COMPLETE_HIERARCHY_BY_PARENT );

			cs.setString( 1, parentCustomerOrgVo.getId() );

			rs = cs.executeQuery();

			while ( rs.next() ) {
				// Only two columns are read per row and no VO is built; findAllForHistory relies
				// on index 0 holding the id.
				String[] identifiers = new String[2];

				identifiers[0] = rs.getString( "id" );
				identifiers[1] = rs.getString( "partnerid" );
				list.add( identifiers );
			}

			return list;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( cs != null ) {
				cs.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

	}


	/**
	 * Returns the fully read history entry, or null when no row matches.
	 */
	public CustomerOrgHistoryVO findHistoryVO( String historyId ) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		CustomerOrgHistoryVO historyVO = null;

		try {

			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORGSHISTORY_SINGLE_FETCH );

			ps.setString( 1, historyId );

			rs = ps.executeQuery();

			if ( rs.next() ) {
				historyVO = readHistoryFromResultSet( rs, true );
			}

		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

		return historyVO;
	}

	/**
	 * Versions are mapped with readAll false, so only the summary fields are filled, in the order
	 * the statement returns them.
	 */
	public List findHistoryVOVersions( String historyId ) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		List historyList = new Vector();

		try {

			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORGHISTORY_FINDVERSIONS );

			ps.setString( 1, historyId );

			rs = ps.executeQuery();

			while ( rs.next() ) {
				historyList.add( readHistoryFromResultSet( rs, false ) );
			}

			return historyList;
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}
	}

	/**
	 * Only the first row is taken, so the statement's ordering decides which entry counts as the
	 * latest.
	 */
	public CustomerOrgHistoryVO findLatestHistoryVO( String id ) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		CustomerOrgHistoryVO historyVO = null;

		try {

			conn = getConnection();
			ps = conn.prepareStatement( sql.CUSTOMERORGSHISTORY_FINDLATEST );

			ps.setString( 1, id );

			rs = ps.executeQuery();

			if ( rs.next() ) {
				historyVO = readHistoryFromResultSet( rs, true );
			}

		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

		return historyVO;
	}


	/**
	 * Used by the read methods only; the writes call Database.getConnection directly, so readOnly
	 * never redirects a write.
	 */
	private Connection getConnection() throws SQLException {
		Connection conn;

		if ( !readOnly ) {
			conn = Database.getConnection( getClass() );
		} else {
			conn = DatabaseReadOnly.getConnection( getClass() );
		}

		return conn;
	}


	/**
	 * Insert persistent CustomerOrgVO object in the database, does not insert or update
	 * any children(collections), only the reference to these Collections is set.
	 *
	 * @param vo persistent VO to insert into database.
	 */
	public CustomerOrgVO insert( CustomerOrgVO vo )
			throws SQLException {
		return insert( vo, false );
	}

	/**
	 * Inserts the organisation row on a main-database connection and writes the generated values
	 * back into the VO: the id when it is empty, objversion 0, the changed time and, when missing,
	 * the created time.
	 */
	public CustomerOrgVO insert( CustomerOrgVO vo, boolean includeDVDLanguages )
			throws SQLException {
		CustomerOrgVO vo2 = null;

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection( getClass() );
			ps = conn.prepareStatement( sql.CUSTOMERORG_INSERT );

			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );


			Timestamp createdTimeStamp = newTimestamp;

			// An empty id gets a time-based UUID; an id that is already set is kept, so callers
			// may choose their own ids.
			if ( vo.getId().equals( "" ) ) {
				vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
			}
			// A new row always starts at version 0 whatever the VO held before, and that is the
			// version later update and delete calls must present.
			vo.setObjVersion( 0 );
			vo.setChanged( newTimestamp );


			ps.setString( 1, vo.getId() );

			ps.setInt( 2, vo.getObjVersion() );

			ps.setTimestamp( 3, newTimestamp );

			// A created date that is already set is kept; otherwise the VO takes the same instant
			// as changed, so both columns match on a new row.
			if ( vo.getCreated() != null ) {
				createdTimeStamp = new Timestamp( vo.getCreated().getTime() );
			} else {
				vo.setCreated( DateHelper.getDateFromTimestamp( createdTimeStamp ) );
			}
			ps.setTimestamp( 4, createdTimeStamp );

			ps.setString( 5, vo.getContactName() );

			ps.setString( 6, vo.getContactEmail() );

			ps.setString( 7, vo.getDMSUrl() );

			ps.setString( 8, vo.getDMSUrlCAS() );

			ps.setString( 9, vo.getTIEUrl() );

			ps.setString( 10, vo.getQW90Id() );

			ps.setString( 11, vo.getParmaId() );

			ps.setString( 12, vo.getWSLSiteId() );

			ps.setString( 13, vo.getPartnerId() );

			ps.setString( 14, vo.getDistrict() );

			ps.setString( 15, vo.getCustomer() );

			ps.setBoolean( 16, vo.isSuspended() );

			ps.setBoolean( 17, vo.getIsDMSAvailableOnCAS() );

			ps.setBoolean( 18, vo.getUseProxyForDMSOnAIOC() );

			ps.setBoolean( 19, vo.getIsNotAllowedToBuySubscriptions() );

			ps.setBoolean( 20, vo.getFetchPriceFromMP() );

			ps.setBoolean( 21, vo.getShowIndependentOrderButton() );

			// An empty parent id is stored as SQL NULL rather than as an empty string.
			if ( vo.getOrgParent().getId() != null &&
				 !vo.getOrgParent().getId().equals( "" ) ) {
				ps.setString( 22, vo.getOrgParent().getId() );
			} else {
				ps.setNull( 22, Types.VARCHAR );
			}

			ps.setString( 23, vo.getCustomerType().getId() );

			ps.setString( 24, vo.getPartnerGroup().getId() );

			ps.setString( 25, vo.getLanguage().getId() );

			ps.setString( 26, vo.getCountry().getId() );

			ps.setString( 27, vo.getDeliveryType().getId() );

			ps.setString( 28, vo.getDistributionType().getId() );

			ps.setString( 29, vo.getMainAdress().getAdress1() );
			ps.setString( 30, vo.getMainAdress().getAdress2() );
			ps.setString( 31, vo.getMainAdress().getAdress3() );
			ps.setString( 32, vo.getMainAdress().getCity() );
			ps.setString( 33, vo.getMainAdress().getZipCode() );
			ps.setString( 34, vo.getMainAdress().getCompanyName() );
			ps.setString( 35, vo.getMainAdress().getPhoneNo() );
			ps.setString( 36, vo.getMainAdress().getFaxNo() );
			ps.setString( 37, vo.getMainAdress().getUS_State() );

			ps.executeUpdate();

			// Copies the suspended flag into its original-value field, just as
			// readCustomerOrgFromResultSet does for loaded rows.
			vo.setOriginalIsSuspended( vo.isSuspended() );

			if ( includeDVDLanguages ) {
				// Children get version 0 and the parent's timestamp and are written on the same
				// connection after the parent row exists.
				vo2 = updateAllChildren( vo, newTimestamp, vo.getObjVersion(), conn );
			} else {
				vo2 = vo;
			}

		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

		return vo2;
	}

	/**
	 * Binds and executes one insert per list entry on the statement it is given, and the caller
	 * owns and closes that statement. Every entry carries the parent's new version and timestamp.
	 */
	private void insertChildren( String voId, List list, PreparedStatement psFilterInsert,
								 Timestamp newTimestamp, int newObjVersion )
			throws SQLException {

		Iterator itr = list.iterator();
		Object o = null;

		while ( itr.hasNext() ) {
			o = itr.next();

			// Clearing the parameters for each entry stops a value from the previous entry from
			// carrying over into the next one.
			psFilterInsert.clearParameters();

			if ( o instanceof DVDLanguageVO ) {
				DVDLanguageVO oneDVDLanguageVo = (DVDLanguageVO)o;


				// objversion
				psFilterInsert.setInt( 1, newObjVersion );

				// changed
				psFilterInsert.setTimestamp( 2, newTimestamp );

				// fkCustomerOrg
				psFilterInsert.setString( 3, voId );

				// fkLanguage
				psFilterInsert.setString( 4, oneDVDLanguageVo.getLanguage().getId() );

				// NoOfDVD
				psFilterInsert.setInt( 5, oneDVDLanguageVo.getNoOfDVDs() );

			} else {
				// Any entry that is not a DVDLanguageVO aborts the loop with a ClassCastException
				// naming its class.
				throw new ClassCastException( new StringBuffer( "Class " ).append( o.getClass().getName() ).
											  append( " not implemented in method updateFilterList." ).
											  toString() );
			}

			psFilterInsert.executeUpdate();
		}

	}


	/**
	 * Writes one history snapshot. Optional text fields that are null or empty are stored as SQL
	 * NULL, while company name, partner id, district, customer, suspended and the lookup codes are
	 * bound as they are.
	 */
	public void insertHistoryVO( CustomerOrgHistoryVO vo ) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		try {

			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORGHISTORY_INSERT );

			// Generated ID
			if ( vo.getHistoryId() == null || vo.getHistoryId().equals( "" ) ) {
				vo.setHistoryId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
			}

			// HistoryID
			ps.setString( 1, vo.getHistoryId() );

			// CustomerOrgVOID
			ps.setString( 2, vo.getId() );


			// Each optional field follows the same pattern, in which an empty string becomes NULL,
			// so the history never stores an empty string for these columns.
			if ( vo.getContactName() != null && !vo.getContactName().equals( "" ) ) {
				ps.setString( 3, vo.getContactName() );
			} else {
				ps.setNull( 3, Types.VARCHAR );
			}

			if ( vo.getContactEmail() != null && !vo.getContactEmail().equals( "" ) ) {
				ps.setString( 4, vo.getContactEmail() );
			} else {
				ps.setNull( 4, Types.VARCHAR );
			}

			if ( vo.getPhoneNo() != null && !vo.getPhoneNo().equals( "" ) ) {
				ps.setString( 5, vo.getPhoneNo() );
			} else {
				ps.setNull( 5, Types.VARCHAR );
			}

			if ( vo.getFaxNo() != null && !vo.getFaxNo().equals( "" ) ) {
				ps.setString( 6, vo.getFaxNo() );
			} else {
				ps.setNull( 6, Types.VARCHAR );
			}

			if ( vo.getAdress1() != null && !vo.getAdress1().equals( "" ) ) {
				ps.setString( 7, vo.getAdress1() );
			} else {
				ps.setNull( 7, Types.VARCHAR );
			}

			if ( vo.getAdress2() != null && !vo.getAdress2().equals( "" ) ) {
				ps.setString( 8, vo.getAdress2() );
			} else {
				ps.setNull( 8, Types.VARCHAR );
			}

			if ( vo.getAdress3() != null && !vo.getAdress3().equals( "" ) ) {
				ps.setString( 9, vo.getAdress3() );
			} else {
				ps.setNull( 9, Types.VARCHAR );
			}

			if ( vo.getCity() != null && !vo.getCity().equals( "" ) ) {
				ps.setString( 10, vo.getCity() );
			} else {
				ps.setNull( 10, Types.VARCHAR );
			}

			if ( vo.getZipCode() != null && !vo.getZipCode().equals( "" ) ) {
				ps.setString( 11, vo.getZipCode() );
			} else {
				ps.setNull( 11, Types.VARCHAR );
			}

			if ( vo.getUs_state() != null && !vo.getUs_state().equals( "" ) ) {
				ps.setString( 12, vo.getUs_state() );
			} else {
				ps.setNull( 12, Types.VARCHAR );
			}


			ps.setString( 13, vo.getCompanyName() );

			if ( vo.getDmsUrl() != null && !vo.getDmsUrl().equals( "" ) ) {
				ps.setString( 14, vo.getDmsUrl() );
			} else {
				ps.setNull( 14, Types.VARCHAR );
			}

			if ( vo.getDmsUrlCAS() != null && !vo.getDmsUrlCAS().equals( "" ) ) {
				ps.setString( 15, vo.getDmsUrlCAS() );
			} else {
				ps.setNull( 15, Types.VARCHAR );
			}
			
			
			if ( vo.getQW90Id() != null && !vo.getQW90Id().equals( "" ) ) {
				ps.setString( 16, vo.getQW90Id() );
			} else {
				ps.setNull( 16, Types.VARCHAR );
			}
			
			
			

			ps.setString( 17, vo.getPartnerId() );

			ps.setString( 18, vo.getDistrict() );

			ps.setString( 19, vo.getCustomer() );

			ps.setBoolean( 20, vo.getIsSuspended() );

			ps.setString( 21, vo.getPartnerGroup() );

			ps.setString( 22, vo.getLanguage() );

			ps.setString( 23, vo.getCountry() );

			ps.setString( 24, vo.getDeliveryType() );

			ps.setString( 25, vo.getDistributionType() );

			ps.setString( 26, vo.getCustomerType() );

			if ( vo.getOrgParent().getId() != null &&
				 !vo.getOrgParent().getId().equals( "" ) ) {
				ps.setString( 27, vo.getOrgParent().getId() );
			} else {
				ps.setNull( 27, Types.VARCHAR );
			}

			// The action code is bound unchanged, while the id of the user who performed it is
			// optional.
			ps.setString( 28, vo.getAction().getAction() );

			if ( vo.getAction().getActionPerformedById() != null &&
				 !vo.getAction().getActionPerformedById().equals( "" ) ) {
				ps.setString( 29, vo.getAction().getActionPerformedById() );
			} else {
				ps.setNull( 29, Types.VARCHAR );
			}

			// The action time must be set; its milliseconds become the timestamp column.
			ps.setTimestamp( 30, new Timestamp( vo.getAction().getActionTime().getTime() ) );

			ps.executeUpdate();

		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}
	}


	/**
	 * Read VO object from the database ResultSet.
	 * Uses the resultset's current cursor, so no checking of validity is done.
	 *
	 * @throws java.sql.SQLException
	 */
	private CustomerOrgVO readCustomerOrgFromResultSet( ResultSet rs )
			throws SQLException {

		// Maps the organisation columns shared by every finder statement; callers then add the
		// joined columns such as type names.
		CustomerOrgVO vo = new CustomerOrgVO();
		vo.setId( rs.getString( "id" ) );
		vo.setObjVersion( rs.getInt( "objversion" ) );
		vo.setChanged( rs.getTimestamp( "changed" ) );
		vo.setCreated( rs.getTimestamp( "created" ) );
		vo.setContactName( rs.getString( "contactName" ) );
		vo.setContactEmail( rs.getString( "contactEmail" ) );
		vo.setDMSUrl( rs.getString( "DMSurl" ) );
		vo.setDMSUrlCAS( rs.getString( "DMSurlCAS" ) );
		vo.setTIEUrl( rs.getString( "TIEurl" ) );
		vo.setQW90Id( rs.getString( "QW90Id" ) );
		vo.setParmaId( rs.getString( "ParmaId" ) );
		vo.setWSLSiteId( rs.getString( "WSLSiteId" ) );
		vo.setPartnerId( rs.getString( "PartnerId" ) );
		vo.setDistrict( rs.getString( "District" ) );
		vo.setCustomer( rs.getString( "Customer" ) );
		vo.setSuspended( rs.getBoolean( "Suspended" ) );
		vo.setIsDMSAvailableOnCAS( rs.getBoolean( "isDMSavailableOnCAS" ) );
		vo.setUseProxyForDMSOnAIOC( rs.getBoolean( "useProxyForDMSOnAIOC" ) );
		vo.setIsNotAllowedToBuySubscriptions( rs.getBoolean( "notAllowedToBuySubscriptions" ) );
		vo.setFetchPriceFromMP( rs.getBoolean("FetchPriceFromMP") );
		vo.setShowIndependentOrderButton( rs.getBoolean("ShowIndependentOrderButton") );

		// A NULL parent leaves the VO's default parent object untouched instead of setting a null
		// id on it.
		String parentOrdId = rs.getString( "fkOrgParent" );
		if ( parentOrdId != null ) {
			vo.getOrgParent().setId( parentOrdId );
		}
		vo.getCustomerType().setId( rs.getString( "fkCustomerType" ) );
		vo.getPartnerGroup().setId( rs.getString( "fkPartnerGroup" ) );
		vo.getLanguage().setId( rs.getString( "fkLanguage" ) );
		vo.getCountry().setId( rs.getString( "fkCountries" ) );
		vo.getDeliveryType().setId( rs.getString( "fkDeliveryType" ) );
		vo.getDistributionType().setId( rs.getString( "fkDistributionType" ) );

		// The address fields are filled on the VO's own address object, which is then set back.
		Adress adress = vo.getMainAdress();
		adress.setAdress1( rs.getString( "address1" ) );
		adress.setAdress2( rs.getString( "address2" ) );
		adress.setAdress3( rs.getString( "address3" ) );
		adress.setCity( rs.getString( "city" ) );
		adress.setZipCode( rs.getString( "zipCode" ) );
		adress.setCompanyName( rs.getString( "companyName" ) );
		adress.setPhoneNo( rs.getString( "phoneNo" ) );
		adress.setFaxNo( rs.getString( "faxNo" ) );
		adress.setUS_State( rs.getString( "us_state" ) );
		vo.setMainAdress( adress );

		// A loaded VO starts with the suspended flag and its original-value copy equal.
		vo.setOriginalIsSuspended( vo.isSuspended() );

		return vo;
	}


	/**
	 * Read VO object from the database ResultSet.
	 * Uses the resultset's current cursor, so no checking of validity is done.
	 *
	 * @throws java.sql.SQLException
	 */
	private CustomerOrgVO readCustomerOrgFromResultSetForITPAC( ResultSet rs )
			throws SQLException {

		// Maps the narrower column set of the export statements, so version, timestamps and flags
		// keep their defaults. Type names, country code and country description come from joined
		// columns.
		CustomerOrgVO vo = new CustomerOrgVO();

		vo.setId( rs.getString( "id" ) );
		// Unlike the full mapping, a NULL parent is copied here as a null id.
		vo.getOrgParent().setId( rs.getString( "fkOrgParent" ) );
		vo.setContactName( rs.getString( "contactName" ) );
		vo.setContactEmail( rs.getString( "contactEmail" ) );
		vo.setPartnerId( rs.getString( "PartnerId" ) );
		vo.setDistrict( rs.getString( "District" ) );
		vo.setCustomer( rs.getString( "Customer" ) );

		Adress adress = vo.getMainAdress();
		adress.setAdress1( rs.getString( "address1" ) );
		adress.setAdress2( rs.getString( "address2" ) );
		adress.setAdress3( rs.getString( "address3" ) );
		adress.setCity( rs.getString( "city" ) );
		adress.setZipCode( rs.getString( "zipCode" ) );
		adress.setCompanyName( rs.getString( "companyName" ) );
		adress.setPhoneNo( rs.getString( "phoneNo" ) );
		adress.setFaxNo( rs.getString( "faxNo" ) );
		adress.setUS_State( rs.getString( "us_state" ) );
		vo.setMainAdress( adress );

		vo.getDeliveryType().setId( rs.getString( "fkDeliveryType" ) );
		vo.getDeliveryType().setType( rs.getString( "DY_TYPE" ) );
		vo.getDistributionType().setId( rs.getString( "fkDistributionType" ) );
		vo.getDistributionType().setType( rs.getString( "DI_TYPE" ) );

		vo.getCountry().setId( rs.getString( "fkCountries" ) );
		vo.getCountry().setCountryCode( rs.getString( "CY_COUNTRYCODE" ) );
		vo.getCountry().setDescription( rs.getString( "CY_DESCRIPTION" ) );

		// The customer type comes from a separate DAO lookup for each new organisation and
		// replaces the VO's customer type object.
		vo.setCustomerType( DAOFactory.singletonCA().getCustomerTypeDAO().findByPrimaryKey( rs.getString( "CUST_ID" ) ) );

		return vo;
	}


	/**
	 * With readAll false, only the summary columns are read: history id, id, contact name, company
	 * name, partner id, district, customer, country, customer type and the modification columns,
	 * while the rest keep their VO defaults. Null values in the optional text columns are skipped,
	 * so those defaults survive as well.
	 */
	private CustomerOrgHistoryVO readHistoryFromResultSet( ResultSet rs, boolean readAll ) throws SQLException {
		// historyid, id, contactname, contactemail, phoneno, faxno, address1
		// address2, address3, city, zipcode, us_State, dmsUrl, companyname,
		// partnerid, district, customer, suspended, partnergroup,
		// customerorglanguage, country, deliverytype, distributiontype,
		// customertype, fkOrgParent, modaction, modUser, modtime

		CustomerOrgHistoryVO vo = new CustomerOrgHistoryVO();
		String tempString;

		vo.setHistoryId( rs.getString( "historyid" ) );

		vo.setId( rs.getString( "Id" ) );

		tempString = rs.getString( "ContactName" );
		if ( tempString != null ) {
			vo.setContactName( tempString );
		}

		if ( readAll ) {
			tempString = rs.getString( "ContactEmail" );
			if ( tempString != null ) {
				vo.setContactEmail( tempString );
			}

			tempString = rs.getString( "PhoneNo" );
			if ( tempString != null ) {
				vo.setPhoneNo( tempString );
			}

			tempString = rs.getString( "FaxNo" );
			if ( tempString != null ) {
				vo.setFaxNo( tempString );
			}

			tempString = rs.getString( "Address1" );
			if ( tempString != null ) {
				vo.setAdress1( tempString );
			}

			tempString = rs.getString( "Address2" );
			if ( tempString != null ) {
				vo.setAdress2( tempString );
			}

			tempString = rs.getString( "Address3" );
			if ( tempString != null ) {
				vo.setAdress3( tempString );
			}

			tempString = rs.getString( "City" );
			if ( tempString != null ) {
				vo.setCity( tempString );
			}

			tempString = rs.getString( "ZipCode" );
			if ( tempString != null ) {
				vo.setZipCode( tempString );
			}

			tempString = rs.getString( "US_State" );
			if ( tempString != null ) {
				vo.setUs_state( tempString );
			}

			tempString = rs.getString( "DMSUrl" );
			if ( tempString != null ) {
				vo.setDmsUrl( tempString );
			}

			tempString = rs.getString( "DMSUrlCAS" );
			if ( tempString != null ) {
				vo.setDmsUrlCAS( tempString );
			}
			
			tempString = rs.getString( "QW90Id" );
			if ( tempString != null ) {
				vo.setQW90Id( tempString );
			}

		}

		vo.setCompanyName( rs.getString( "CompanyName" ) );

		vo.setPartnerId( rs.getString( "PartnerId" ) );

		vo.setDistrict( rs.getString( "District" ) );

		vo.setCustomer( rs.getString( "Customer" ) );

		if ( readAll ) {
			vo.setIsSuspended( rs.getBoolean( "Suspended" ) );

			vo.setPartnerGroup( rs.getString( "PartnerGroup" ) );
			// optional column, not present in every query
			try {
				tempString = rs.getString( "PartnerGroupName" );
				if ( tempString != null ) {
					vo.setPartnerGroupName( tempString );
				}
			} catch ( SQLException e ) {

			}

			vo.setLanguage( rs.getString( "CustomerOrgLanguage" ) );

		}
		vo.setCountry( rs.getString( "Country" ) );

		if ( readAll ) {
			vo.setDeliveryType( rs.getString( "DeliveryType" ) );

			vo.setDistributionType( rs.getString( "DistributionType" ) );

		}
		vo.setCustomerType( rs.getString( "CustomerType" ) );

		// optional column, not present in every query
		try {
			// A missing CustomerTypeName column raises SQLException, which is swallowed so that
			// statements without that column still map.
			tempString = rs.getString( "CustomerTypeName" );
			if ( tempString != null ) {
				vo.setCustomerTypeName( tempString );
			}
		} catch ( SQLException e ) {

		}


		if ( readAll ) {
			// The parent id is read only in full mode.
			vo.getOrgParent().setId( rs.getString( "fkOrgParent" ) );
		}

		vo.getAction().setAction( rs.getString( "ModAction" ) );

		// A NULL modifying user leaves the action's default performer id in place.
		tempString = rs.getString( "ModUser" );
		if ( tempString != null ) {
			vo.getAction().setActionPerformedById( tempString );
		}

		vo.getAction().setActionTime( rs.getTimestamp( "ModTime" ) );


		return vo;
	}


	/**
	 * Update persistent CustomerOrgVO object in the database, does not insert or update
	 * any children(collections), only the reference to these Collections is set.
	 *
	 * @param vo persistent VO to update in database.
	 */
	public CustomerOrgVO update( CustomerOrgVO vo )
			throws SQLException, OptimisticLockingException {
		return update( vo, false );
	}

	/**
	 * Update persistent CustomerOrgVO object in the database.
	 * The DVD languages are only rewritten if includeDVDLanguages is set.
	 *
	 * @param vo persistent VO to update in database.
	 */
	public CustomerOrgVO update( CustomerOrgVO vo, boolean includeDVDLanguages )
			throws SQLException, OptimisticLockingException {

		// Writes every organisation column behind an optimistic version check on a main-database
		// connection; the VO is changed in memory only after the row update has succeeded.
		CustomerOrgVO vo2;

		Connection conn = null;
		PreparedStatement ps = null;
		int updateCount;

		try {
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORG_UPDATE );

			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );

			ps.setString( 1, vo.getContactName() );

			ps.setString( 2, vo.getContactEmail() );

			ps.setString( 3, vo.getDMSUrl() );

			ps.setString( 4, vo.getDMSUrlCAS() );

			ps.setString( 5, vo.getTIEUrl() );

			ps.setString( 6, vo.getQW90Id() );

			ps.setString( 7, vo.getParmaId() );

			ps.setString( 8, vo.getWSLSiteId() );

			ps.setString( 9, vo.getPartnerId() );

			ps.setString( 10, vo.getDistrict() );

			ps.setString( 11, vo.getCustomer() );

			ps.setBoolean( 12, vo.isSuspended() );

			ps.setBoolean( 13, vo.getIsDMSAvailableOnCAS() );

			ps.setBoolean( 14, vo.getUseProxyForDMSOnAIOC() );

			ps.setBoolean( 15, vo.getIsNotAllowedToBuySubscriptions() );

			ps.setBoolean( 16, vo.getFetchPriceFromMP() );

			ps.setBoolean( 17, vo.getShowIndependentOrderButton() );

			if ( vo.getOrgParent().getId() != null &&
				 !vo.getOrgParent().getId().equals( "" ) ) {
				ps.setString( 18, vo.getOrgParent().getId() );
			} else {
				ps.setNull( 18, Types.VARCHAR );
			}

			ps.setString( 19, vo.getCustomerType().getId() );

			ps.setString( 20, vo.getPartnerGroup().getId() );

			ps.setString( 21, vo.getLanguage().getId() );

			ps.setString( 22, vo.getCountry().getId() );

			ps.setString( 23, vo.getDeliveryType().getId() );

			ps.setString( 24, vo.getDistributionType().getId() );

			ps.setString( 25, vo.getMainAdress().getAdress1() );
			ps.setString( 26, vo.getMainAdress().getAdress2() );
			ps.setString( 27, vo.getMainAdress().getAdress3() );
			ps.setString( 28, vo.getMainAdress().getCity() );
			ps.setString( 29, vo.getMainAdress().getZipCode() );
			ps.setString( 30, vo.getMainAdress().getCompanyName() );
			ps.setString( 31, vo.getMainAdress().getPhoneNo() );
			ps.setString( 32, vo.getMainAdress().getFaxNo() );
			ps.setString( 33, vo.getMainAdress().getUS_State() );

			// The new version is the old one plus one; for example a VO read at version 4 writes
			// 5, but only where the row still holds 4, as bound in the last parameter.
			ps.setInt( 34, vo.getObjVersion() + 1 );

			ps.setTimestamp( 35, newTimestamp );

			ps.setString( 36, vo.getId() );

			ps.setInt( 37, vo.getObjVersion() );

			updateCount = ps.executeUpdate();

			// On a mismatch the VO keeps its old version and timestamp, and its children are left
			// untouched.
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			}

			if ( includeDVDLanguages ) {
				// Children are rewritten with the new version and timestamp so that they agree
				// with the parent row.
				vo2 = updateAllChildren( vo, newTimestamp, vo.getObjVersion() + 1, conn );
			} else {
				vo2 = vo;
			}

			// updateAllChildren returns the VO it was given, so vo2 and vo are the same object on
			// both branches and all of these updates land on the caller's VO.
			vo.setObjVersion( vo.getObjVersion() + 1 );
			vo2.setChanged( newTimestamp );
			vo2.setOriginalIsSuspended( vo2.isSuspended() );
			// The stored parent now matches the VO, so the parent-changed marker is cleared.
			vo2.setOrgParentDirty( false );


		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

		return vo2;
	}


	/**
	 * Replaces all DVD language rows of the organisation by deleting every existing row and then
	 * inserting the VO's current list, both on the caller's connection. An empty list leaves the
	 * organisation with no language rows.
	 */
	private CustomerOrgVO updateAllChildren( CustomerOrgVO vo, Timestamp newTimestamp,
											int newObjVersion, Connection conn )
			throws SQLException {

		this.deleteAllChildren( vo, conn );

		String[] insertSQL_Statements = new String[1];

		insertSQL_Statements[0] = sql.CUSTOMERORG_DVDLANGUAGES_INSERT;


		PreparedStatement psFilterInsert = null;

		// Runs in parallel with insertSQL_Statements: list i is inserted with statement i.
		List[] filterLists = new List[1];
		filterLists[0] = vo.getAllDVDLanguages();

		for ( int i = 0; i < NO_OF_CHILDREN; i++ ) {
			try {
				psFilterInsert = conn.prepareStatement( insertSQL_Statements[i] );

				this.insertChildren( vo.getId(), filterLists[i], psFilterInsert, newTimestamp, newObjVersion );
			} finally {
				if ( psFilterInsert != null ) {
					psFilterInsert.close();
				}
			}
		}

		return vo;
	}


	/**
	 * Resets the sent to VDW state of all customer org history entries.
	 */
	public void updateHistoryResetAllSentToVDW() throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		int updateCount;

		try {
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORGSHISTORY_UPDATE_RESET_ALL_SENT_TO_VDW );

			updateCount = ps.executeUpdate();

			// An empty history table gives zero updated rows and therefore raises
			// OptimisticLockingException.
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			}

		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}
	}

	/**
	 * Marks the given customer org history entry as sent to VDW.
	 */
	private CustomerOrgHistoryVO updateHistorySetSentToVDW( CustomerOrgHistoryVO vo )
			throws SQLException, OptimisticLockingException {

		// Sets the sent flag for one history id; zero updated rows raise
		// OptimisticLockingException, which findAllHistoryNotSentToVDW catches for each row.
		Connection conn = null;
		PreparedStatement ps = null;
		int updateCount;

		try {
			conn = Database.getConnection( getClass() );

			ps = conn.prepareStatement( sql.CUSTOMERORGSHISTORY_UPDATE_SET_SENT_TO_VDW );

			// The first parameter is the flag value 1 and the second is the history id that
			// selects the row.
			ps.setInt( 1, 1 );
			ps.setString( 2, vo.getHistoryId() );

			updateCount = ps.executeUpdate();

			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			}


		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( conn != null ) {
				conn.close();
			}
		}

		return vo;
	}


}
