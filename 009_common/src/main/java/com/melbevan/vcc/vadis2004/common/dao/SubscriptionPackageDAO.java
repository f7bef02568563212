/*
 * Stores and loads subscription packages over JDBC. Each public method takes a connection from
 * Database, runs statements from the inherited sql holder and closes what it opened in finally. A
 * package row comes with five filter intersection tables (functionalities, software product types,
 * allowed AS configs, countries and customer types) and with name and description lexicon rows
 * managed by the superclass. update and delete match both id and objVersion and throw
 * OptimisticLockingException when no row matches. insert and update rewrite the filters by
 * deleting all five tables for the package and reinserting from the VO's lists. replace marks a
 * package REMOVED through update, then moves its subscriptions to another package and returns the
 * affected user ids.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.FunctionalityVO;
import com.melbevan.vcc.vadis2004.common.vo.QualInfoTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SoftwareProductTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionProductStatusVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.doomdark.uuid.UUIDGenerator;

/**
 * The data access class for the subscription package entity.
 */

public class SubscriptionPackageDAO extends AbstractLexiconDescriptionDAO {

    /**
     * Used only by replace, for debug messages guarded by isDebugEnabled.
     */
    private static Logger log = Logger.getLogger(SubscriptionPackageDAO.class);

	// Constructor
	protected SubscriptionPackageDAO (SQLStatements sql)  {
		// Hands the SQL statement holder and the entity name "SubscriptionPackage" to the lexicon
		// description base class.
		super (sql, "SubscriptionPackage");
	}
	
	/**
	 * check whether a subscription package exists or not.
	 * @param id             the id of the subscription package.
	 * @param languageId     the language used for the lookup.
	 * @return boolean               true if the subscription package exists, false otherwise.
	 */
	public boolean checkExistence (String id,
									   String languageId) throws SQLException {
		
		// Existence is decided by a full findByPrimaryKey, which also runs the five filter
		// queries, so this check costs several round trips.
		SubscriptionPackageVO object = this.findByPrimaryKey (id, languageId);
		if (object==null)
			return false;
		else
			return true;
	}

	/**
	 * Sizes the parallel arrays in deleteAllFilters and updateAllFilters, where index i pairs
	 * statement i with filter list i; a new filter needs an entry at the same index in each array.
	 */
	protected static final int NO_OF_FILTERS = 5;
	
	public void delete(SubscriptionPackageVO vo) 
		throws SQLException, OptimisticLockingException 
	{		
		// Both start as null so the finally block skips close when getConnection or
		// prepareStatement throws.
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_DELETE);
			
			// delete all data about the vo from intersection tables
			this.deleteAllFilters(vo, conn);

			// delete main data
			ps.setString(1, vo.getId());
			// The version binding makes the delete succeed only if the row still has the
			// objVersion the caller read. The filter tables were already cleared on this
			// connection before this check runs.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			// Zero rows means the id is gone or another writer changed the version since this VO
			// was read.
			if (updateCount > 0){
				// Now really delete the object
				super.deleteLexiconDescriptions(vo, conn);
				// Name descriptions are removed before the name lexicon id itself, after the
				// description lexicon rows.
				super.deleteLexiconIdDescriptions(vo.getNameLexiconId(), conn);
				super.deleteLexiconId(vo.getNameLexiconId(), conn);
			}
			else {
				// Reaching here means nothing was deleted from the main table; the caller must
				// re-read the package to get the current version.
				throw new OptimisticLockingException();
			}			
		}
		finally {
			// Statement is closed before its connection.
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
	}
	
	/**
	 * This method deletes filters which may exist for a subscription package,
	 * namely functionalities, software product types, allowedASConfigs,
	 * allowedCountries and allowedCustomerTypes.
	 * Note: the connection is NOT closed in here.
	 */
	public void deleteAllFilters(SubscriptionPackageVO vo, Connection conn)
		throws SQLException 
	{
		// The order of entries must match the list order used in updateAllFilters.
		String[] deleteSQL_Statements = new String[NO_OF_FILTERS];
		deleteSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_DELETE;
		deleteSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_DELETE;
		deleteSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_DELETE;
		deleteSQL_Statements[3] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_DELETE;
		deleteSQL_Statements[4] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_DELETE;

		PreparedStatement psFilterDelete = null;

		for (int i = 0; i < NO_OF_FILTERS; i++) {
			try {
				// A fresh statement per filter table, closed in the finally below before the next
				// one is prepared, so at most one is open at a time.
				psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
				
				psFilterDelete.setString(1, vo.getId());
				// Each filter delete is bound to the package id and the VO's current objVersion,
				// the same pair as the main delete.
				psFilterDelete.setInt(2, vo.getObjVersion());
				psFilterDelete.executeUpdate();
			} finally {
				// The caller's connection stays open; only the statement is closed.
				psFilterDelete.close();
			}
		}
	}
	
    // Fetches all subscription packages from database
	public List findAll(String languageId) throws SQLException {
		// Always returns a list, empty when no row matches; filter lists on these VOs are not
		// loaded.
		Vector vector = new Vector();
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;		
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_FETCH_ALL);
			// The statement takes the language id in two places, so it is bound twice.
			ps.setString(1, languageId);
			ps.setString(2, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				// Each row becomes a new VO carrying only its main columns and the name and
				// description in languageId.
				vector.add(readSubscriptionPackageFromResultSet(rs, languageId));
			}
		}
		finally {
			// Closed in reverse order of opening.
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		
		}
		return vector;
	}
	
	// Fetches all subscription packages from database with status statusVo
	public List findAll(String languageId, SubscriptionProductStatusVO statusVo) throws SQLException {
		// Result carries only main columns, as in the other findAll.
		Vector vector = new Vector();
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;		
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_FETCH_BY_STATUS);
			ps.setString(1, languageId);
			ps.setString(2, languageId);
			// The status id is the third placeholder; a null statusVo throws NullPointerException
			// here, and finally still closes the connection.
			ps.setString(3, statusVo.getId());
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readSubscriptionPackageFromResultSet(rs, languageId));
			}
		}
		finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
		return vector;
	}
	
    // Fetches all subscription packages from database given a customer
	//	subscription
	public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo, String languageId) throws SQLException {
		Connection conn = null;
		try {
			conn = Database.getConnection(getClass());
			// Opens a connection, delegates, and closes it, because the overload below never
			// closes the connection it is given.
			return this.findAllByCustomerSubscription(customerSubscriptionVo, conn, languageId);
		}
		finally {
			if (conn != null) conn.close();
		}
	}

    // the same method but the connection is already in the parameters. By this way 
    // the connection will be closed automatically in its initial method
	public List findAllByCustomerSubscription(CustomerSubscriptionVO vo, Connection conn, String languageId) throws SQLException {
		// Shares the caller's connection, which is how findByPrimaryKey-style callers chain
		// several reads on one connection.
		Vector vector = new Vector();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_FETCH_BY_CUSTOMERSUBSCRIPTION);
			// The subscription id comes before the two language bindings here, unlike findAll.
			ps.setString(1, vo.getId());			
			ps.setString(2, languageId);
			ps.setString(3, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readSubscriptionPackageFromResultSet(rs, languageId));
			}
		}
		finally {
			// Only the result set and statement are closed; the connection belongs to the caller.
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
		return vector;
	}
	
    // Fetches all subscription packages from database with a
	//		given package type.
	public List findAllByPackageType (SubscriptionPackageTypeVO subscriptionPackageTypeVo, String languageId) 
		throws SQLException 
	{
		Vector vector = new Vector();
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_FETCH_BY_PACKAGETYPE);
			// The package type id comes first, then the language id twice.
			ps.setString(1, subscriptionPackageTypeVo.getId());			
			ps.setString(2, languageId);
			ps.setString(3, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readSubscriptionPackageFromResultSet(rs, languageId));
			}		
		}
		finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
		return vector;		
	}
		
	// Fetches all subscription packages from the database that are
	//		valid for the given country, asconfig and customer type.
	public List findAllowed (CountryVO allowedCountryVo, ASConfigVO allowedASConfigVo, CustomerTypeVO allowedCustomerType, SubscriptionProductStatusVO statusVo, String languageId) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_FETCH_ALLOWED);
			// Placeholder order is status, country, AS config, customer type, then the language id
			// twice; it must match the SQL text.
			ps.setString(1, statusVo.getId());
			ps.setString(2, allowedCountryVo.getId());			
			ps.setString(3, allowedASConfigVo.getId());
			ps.setString(4, allowedCustomerType.getId());
			ps.setString(5, languageId);
			ps.setString(6, languageId);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readSubscriptionPackageFromResultSet(rs, languageId));
			}		
		}
		finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
		return vector;	
	}
    
    // fetches single instance of subscription package by VO id without loading
	//		all lexicon descriptions
    public SubscriptionPackageVO findByPrimaryKey (String id, String languageId) throws SQLException {
		// Loads only the name and description in languageId, but still loads all five filter
		// lists.
		return findByPrimaryKey(id, languageId, false);
    }
    
    // fetches single instance of subscription package by VO id and may load or not the
	//		AllNames and AllDescriptions fields in SubscriptionPackageVO
	public SubscriptionPackageVO findByPrimaryKey (String id, String languageId, boolean loadAllDescriptions) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		PreparedStatement psDescriptions = null;
		ResultSet rs = null;
		ResultSet rsDescriptions = null;
		ResultSet rsNames = null;
		// Both lexicon ids are kept in locals so they can be written back after the description
		// helper returns.
		SubscriptionPackageVO vo = null;
		String nameLexiconId = null;
		String descrLexiconId = null;
		try {

			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_SINGLE_FETCH_BY_LANGAUGE);
			ps.setString(1, id);
			ps.setString(2, languageId);
			ps.setString(3, languageId);

			rs = ps.executeQuery();
			// Only the first row is used; with no row vo stays null and the method returns null
			// below.
			if (rs.next()) {
				vo = readSubscriptionPackageFromResultSet(rs, languageId);
				nameLexiconId = vo.getNameLexiconId();
				descrLexiconId =  vo.getLexiconId();
			}
			// The extra lexicon queries run only when asked for and when a package was found.
			if (loadAllDescriptions && vo != null) {

				// One statement serves both lexicon queries; re-executing it implicitly closes
				// rsNames, which is fully consumed before that happens.
				psDescriptions = conn.prepareStatement(sql.LEXICONID_DESCRIPTION_FETCH);

				// Name Descriptions
				psDescriptions.setString(1, nameLexiconId);
				rsNames = psDescriptions.executeQuery();	
				if (rsNames.next()) {
					// The cursor is already on the first row when handed to the helper. Name rows
					// land in allDescriptions, so they are copied to allNames before the next pass
					// fills that field with the real descriptions.
					vo = (SubscriptionPackageVO) getAnyDescriptionVOs(vo, rsNames);
					vo.setAllNames(vo.getAllDescriptions());
				}
			
				// Description Descriptions
				psDescriptions.setString(1, descrLexiconId);
				rsDescriptions = psDescriptions.executeQuery();	
				if (rsDescriptions.next()) {
					// When no description row exists, allDescriptions still holds the names copied
					// above.
					vo = (SubscriptionPackageVO) getAnyDescriptionVOs(vo, rsDescriptions);
				}
				
				// Restores the lexicon ids saved after the first query, after the helper has
				// rebuilt the VO.
				vo.setNameLexiconId(nameLexiconId);
				vo.setLexiconId(descrLexiconId);
			}
			// The early return still runs the finally block, so all opened resources are closed.
			if (vo == null) return null;

			// The five filter lists are read on this same connection through DAOs from
			// DAOFactory.singletonCA(); those overloads leave the connection open for the next one
			// and for the close below.
			vo.setFunctionalityFilter(DAOFactory.singletonCA().getFunctionalityDAO().findAllBySubscriptionPackage(vo, conn, languageId));
			vo.setSoftwareProductTypeFilter(DAOFactory.singletonCA().getSoftwareProductTypeDAO().findAllBySubscriptionPackage(vo, conn, languageId));
			vo.setAllowedASConfigs(DAOFactory.singletonCA().getASConfigDAO().findAllBySubscriptionPackage(vo, conn, languageId));
			vo.setAllowedCountries (DAOFactory.singletonCA ().getCountryDAO ().findAllBySubscriptionPackage (vo, conn, languageId));
			vo.setAllowedCustomerTypes(DAOFactory.singletonCA().getCustomerTypeDAO().findAllBySubscriptionPackage(vo, conn, languageId));

		}
		finally {
			// Each resource is closed only if it was opened, so any early failure above is
			// handled.
			if (rs != null) rs.close();
			if (rsDescriptions != null) rsDescriptions.close();
			if (rsNames != null) rsNames.close();
			if (ps != null) ps.close();
			if (psDescriptions != null) psDescriptions.close();
			if (conn != null) conn.close();
		}

		return vo;

	}

	/**
	 * Order matters: lexicon rows first, since their ids are written into the main row, then the
	 * main row, then the filter rows that refer to the package id.
	 */
	public SubscriptionPackageVO insert(SubscriptionPackageVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// The description lexicon rows are written with the incoming objVersion, which is
			// reset to 0 only afterwards.
			vo = (SubscriptionPackageVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
			// A new name lexicon id is created, and the names are stored under it with the same
			// timestamp.
			vo.setNameLexiconId(insertLexiconId(conn, vo.getObjVersion(), newTimestamp));
			vo.setAllNames(insertLexiconIdDescriptions(vo.getNameLexiconId(), vo.getAllNames(), conn, vo.getObjVersion(), newTimestamp));
			
			// An empty id gets a time-based UUID; any other id is kept as given.
			if (vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			
			// New rows start at version 0, so the first update matches 0 and writes 1.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);
	
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());

			// All rows written by this insert share one timestamp, which is also set on the VO.
			ps.setTimestamp(3, newTimestamp);

			ps.setString(4, vo.getNameLexiconId());
			ps.setString(5, vo.getLexiconId());
			ps.setString(6, vo.getSubscriptionPackageTypeDef().getId());
			
			// The required package type is optional: a missing VO or an empty id is stored as SQL
			// NULL, and the reader then leaves that field unset.
			if (vo.getRequiredSubscriptionPackageTypeDef() != null && !vo.getRequiredSubscriptionPackageTypeDef().getId().equals(""))
				ps.setString(7, vo.getRequiredSubscriptionPackageTypeDef().getId());			
			else
				ps.setNull(7, Types.VARCHAR);
				
			ps.setString(8, vo.getSubscriptionProductStatus().getId());

			ps.setString(9, vo.getShortDescription());
								
			ps.executeUpdate();
			
			// Filters are written with version 0 and the same timestamp; deleteAllFilters runs
			// first, so any stale filter rows for a reused id are cleared.
			vo = this.updateAllFilters(vo, newTimestamp, vo.getObjVersion(), conn);
		}
		finally {
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
		
		return vo;
	}
	
	// inserts filter entities into the specified intersection table
	// for the specified subscription package
	private void insertFilter(SubscriptionPackageVO subscriptionPackageVo, List list, PreparedStatement psFilterInsert, Timestamp newTimestamp, int newObjVersion) throws SQLException {
		// The list must not be null; an empty list inserts nothing.
		Iterator itr = list.iterator();
		
		Object o = null;
		// The kind of table is decided from the first element alone: lists of functionalities,
		// software product types or QualInfoTypeVO use the five-parameter insert that also carries
		// the package type id, and all other entity lists use the four-parameter form.
		boolean isAllowedFilterEntity = true;
		EntityVO listVO = null;
		
		if(list.size() != 0) {
			// A first element that is not an EntityVO throws ClassCastException here, before the
			// loop runs.
			listVO = (EntityVO)list.get(0);
			if (listVO instanceof FunctionalityVO || listVO instanceof SoftwareProductTypeVO || listVO instanceof QualInfoTypeVO) {
				isAllowedFilterEntity = false;
			}
		}
		while (itr.hasNext()) {
			o = itr.next();
			// Clears the previous row's bindings so nothing carries over between inserts.
			psFilterInsert.clearParameters();
			
			if (o instanceof EntityVO) { // allowed filter entity i.e. AllowedCustomerTypes
				listVO = (EntityVO)o;
				if (isAllowedFilterEntity) {
					psFilterInsert.setInt(1, newObjVersion);
					psFilterInsert.setTimestamp(2, newTimestamp);
					psFilterInsert.setString(3, subscriptionPackageVo.getId());
					psFilterInsert.setString(4, listVO.getId());
				} // unallowed filter entity i.e. Functionality
				else {
					psFilterInsert.setInt(1, newObjVersion);
					psFilterInsert.setTimestamp(2, newTimestamp);
					psFilterInsert.setString(3, subscriptionPackageVo.getId());
					// The package type id is stored in each row of the five-parameter insert.
					psFilterInsert.setString(4, subscriptionPackageVo.getSubscriptionPackageTypeDef().getId());
					psFilterInsert.setString(5, listVO.getId());
				}
				psFilterInsert.executeUpdate();
			}
			else {
				// Rows inserted for earlier elements stay in place when a later element is
				// rejected.
				throw new ClassCastException("Class "+o.getClass().getName()+" not implemented in method updateFilterList.");
			}
		}
	}
	
	// internal method to extract vo and description fields from 
	// empty VO prototype and inserts these values from given ResultSet
	// PRE: CALLER MUST CLOSE CONNECTION AND STATEMENTS AFTER CALLING THIS METHOD!
	private SubscriptionPackageVO readSubscriptionPackageFromResultSet(ResultSet rs, String languageId) throws SQLException {
		// Columns are read by name; filter lists and the all-languages fields are not filled here.
		SubscriptionPackageVO vo = new SubscriptionPackageVO();
		vo.setId (rs.getString("id"));
		vo.setObjVersion (rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setNameLexiconId (rs.getString("fkNameLexiconId"));
		vo.setLexiconId (rs.getString("fkLexiconId"));
		vo.setDescription (rs.getString("description"), languageId);
		vo.setName (rs.getString("lex_name"), languageId);
		
        // Sets the id on the nested type VO supplied by the newly constructed package VO, instead
        // of creating a new one.
        vo.getSubscriptionPackageTypeDef().setId(rs.getString("fkSubscriptionPackageTypeDef"));
        String requiredPackageTypeId = rs.getString("fkRequiredSubscriptionPackageTypeDef");
        // A NULL column leaves the required package type VO as the constructor left it.
        if (requiredPackageTypeId != null)
            vo.getRequiredSubscriptionPackageTypeDef().setId(requiredPackageTypeId);
		vo.getSubscriptionProductStatus().setId (rs.getString("fkSubscriptionProductStatus"));
		
		String shortDescription = rs.getString("shortDescription");
		// A NULL short description leaves the VO's default value.
		if (shortDescription != null)
			vo.setShortDescription(shortDescription);

		return vo;
	}

	// Replaces given subscription package with replacing subscription 
	//		package
	//		- Sets SubscriptionProductStatus to REMOVED
	//		- Inserts Subscriptions for replacing SubscriptionPackage
	//		- Removes subscriptions for Original SubscriptionPackage
	//		- Returns UserIds of Users with replaced subscriptions
	//	Return values can be used to regenerate SubscriptionContracts
	//		for affected users
	public List replace(SubscriptionPackageVO vo, SubscriptionPackageVO replacingVo) 
		throws SQLException, OptimisticLockingException 
	{
		// Vector keeps user ids in the order they are first read.
		List userIdList = new Vector();

		// The REMOVED status is looked up before any connection is opened here.
		SubscriptionProductStatusVO statusRemoved = DAOFactory.singletonCA().getSubscriptionProductStatusDAO().findByStatus("REMOVED");
		
		Connection conn = null;
		PreparedStatement psReplaceInsert = null;
		PreparedStatement psReplaceUserList = null;
		ResultSet rsReplaceUserList = null;
		PreparedStatement psReplaceDelete = null;
		
		try {

			conn = Database.getConnection (this.getClass());
			
			// Invalidate original vo
			vo.setSubscriptionProductStatus(statusRemoved);
			// update runs on its own connection and commits the status change, filters and lexicon
			// rows first; an OptimisticLockingException here stops the replace before any
			// subscription moves, and the returned VO carries the new version.
			vo = this.update(vo);
	
			if (log.isDebugEnabled()) {
				StringBuffer sb = new StringBuffer();
				sb.append("Replace SubscriptionPackage\n");
				sb.append("Replacing SubscriptionPackage: ").append(vo.getId()).append("\n");
				sb.append("With SubscriptionPackage: ").append(replacingVo.getId()).append("\n");
				log.debug(sb.toString());
			}
			
			// Insert Subscriptions for replacing subscription package
			psReplaceInsert = conn.prepareStatement (sql.SUBSCRIPTIONPACKAGE_REPLACE_INSERT);
			// The replacing id is bound on both sides of the original id; the order must match the
			// SQL placeholders.
			psReplaceInsert.setString (1, replacingVo.getId());
			psReplaceInsert.setString (2, vo.getId());
			psReplaceInsert.setString (3, replacingVo.getId());
			// The row count is used only in the debug message.
			int insertedRows = psReplaceInsert.executeUpdate ();
			
	
			// Extract UserList from subscriptions that will be removed
			psReplaceUserList = conn.prepareStatement (sql.SUBSCRIPTIONPACKAGE_REPLACE_FINDUSERIDS);
			// Runs before the delete below so the original package's subscriptions can still be
			// read.
			psReplaceUserList.setString (1, vo.getId());
			rsReplaceUserList = psReplaceUserList.executeQuery ();
			while (rsReplaceUserList.next() ) {
				String userId = rsReplaceUserList.getString ("userId");
				// A user with several subscriptions to the original package appears only once; the
				// linear contains check is fine for small lists.
				if (!userIdList.contains (userId))
					userIdList.add (userId);
			}
	
			
			// Remove Subscriptions for original SubscriptionPackage
			psReplaceDelete = conn.prepareStatement (sql.SUBSCRIPTIONPACKAGE_REPLACE_DELETE);
			psReplaceDelete.setString (1, vo.getId());
			int deletedRows = psReplaceDelete.executeUpdate ();
		
			if (log.isDebugEnabled()) {
				StringBuffer sb = new StringBuffer();
				sb.append("Replacing Completed.\n");
				sb.append("Inserted into (").append(insertedRows).append(") subscriptions.\n");
				sb.append("Deleted from (").append(deletedRows).append(") subscriptions.\n");
				sb.append("Affected (").append(userIdList.size()).append(") users.\n");
				log.debug(sb.toString());
			}
					
			// Returning inside try still runs the finally block that closes all statements and the
			// connection.
			return userIdList;
		}
		
		finally {
			if (psReplaceInsert != null) psReplaceInsert.close();
			if (rsReplaceUserList != null) rsReplaceUserList.close();
			if (psReplaceUserList != null) psReplaceUserList.close();
			if (psReplaceDelete != null) psReplaceDelete.close();
			if (conn != null) conn.close();

		}
	}

	/**
	 * Optimistic locking: with objVersion 3 the statement sets version 4 where the row still has
	 * 3; a second writer that also read 3 then updates no row and gets OptimisticLockingException.
	 */
	public SubscriptionPackageVO update(SubscriptionPackageVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString (1, vo.getNameLexiconId());
			ps.setString (2, vo.getLexiconId());
			ps.setString (3, vo.getSubscriptionPackageTypeDef().getId());
			
			if (vo.getRequiredSubscriptionPackageTypeDef() != null && !vo.getRequiredSubscriptionPackageTypeDef().getId().equals(""))
				ps.setString (4, vo.getRequiredSubscriptionPackageTypeDef().getId());			
			else
				ps.setNull(4, Types.VARCHAR);
			
			ps.setString (5, vo.getSubscriptionProductStatus().getId());
			ps.setString (6, vo.getShortDescription());
			// The new version goes in the SET part and the old one in the WHERE part (placeholder
			// 10).
			ps.setInt (7, vo.getObjVersion() + 1);
			ps.setTimestamp (8, newTimestamp);

			ps.setString (9, vo.getId());
			ps.setInt (10, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			if (updateCount>0){
				// The VO still holds the old version here, so deleteAllFilters inside
				// updateAllFilters matches the existing filter rows, and the new version is passed
				// in explicitly for the inserts.
				vo = this.updateAllFilters(vo, newTimestamp, vo.getObjVersion() + 1, conn);
				// Incremented only after the row update succeeded, so the VO matches the stored
				// row.
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
				// Lexicon description rows are updated with the incremented version and the same
				// timestamp.
				vo = (SubscriptionPackageVO) super.updateLexiconDescriptions (vo, conn, vo.getObjVersion(), newTimestamp);

				// Names are replaced as a whole: all rows under the name lexicon id are deleted,
				// then allNames is inserted again.
				super.deleteLexiconIdDescriptions(vo.getNameLexiconId(), conn);
				vo.setAllNames(super.insertLexiconIdDescriptions(vo.getNameLexiconId(), vo.getAllNames(), conn, vo.getObjVersion(), newTimestamp));

			}
			else {
				// Nothing was written, because the main update matched no row.
				throw new OptimisticLockingException();
			}
		}
		finally {
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}

		// The returned VO carries the new version and timestamp, ready for a later update.
		return vo;
	}
	
	// Updates all list filter tables
	private SubscriptionPackageVO updateAllFilters(SubscriptionPackageVO vo, Timestamp newTimestamp, int newObjVersion, Connection conn) throws SQLException {
		this.deleteAllFilters(vo, conn);
		
		String[] insertSQL_Statements = new String[NO_OF_FILTERS];
		insertSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGE_FUNCTIONALITIES_INSERT;
		insertSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGE_SOFTWAREPRODUCTTYPES_INSERT;
		insertSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDASCONFIGS_INSERT;
		insertSQL_Statements[3] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDCOUNTRIES_INSERT;
		insertSQL_Statements[4] = sql.SUBSCRIPTIONPACKAGE_ALLOWEDCUSTOMERTYPES_INSERT;
				
		PreparedStatement psFilterInsert = null;
		List[] filterLists = new List[NO_OF_FILTERS];
		// The list order must match the statement order above; each list must be non-null, and an
		// empty list leaves its table empty for this package.
		filterLists[0] = vo.getFunctionalityFilter();
		filterLists[1] = vo.getSoftwareProductTypeFilter();
		filterLists[2] = vo.getAllowedASConfigs();
		filterLists[3] = vo.getAllowedCountries();
		filterLists[4] = vo.getAllowedCustomerTypes();
		
		for (int i = 0; i < NO_OF_FILTERS; i++) {
			try {
				// One statement per table, prepared on the caller's connection and closed in
				// finally before the next table.
				psFilterInsert = conn.prepareStatement(insertSQL_Statements[i]);
				this.insertFilter(vo, filterLists[i], psFilterInsert, newTimestamp, newObjVersion);
			} finally {
				psFilterInsert.close();
			}
		}
		return vo;
	}
}
