/*
 * Reads and writes subscription package type definitions over JDBC, together with three
 * many-to-many filter lists (functionalities, qualifier info types and software product types)
 * linked to each definition. Insert, update and delete each open their own connection from
 * Database, run the main row and filter link statements on that one connection, and close it in a
 * finally block. Writes use the objversion column for optimistic locking: insert sets it to 0,
 * update matches the old value and writes old plus one, and delete matches the current value.
 * Reads build value objects from a row and fill the filter lists through other DAOs from
 * DAOFactory only when a language id is given.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.exception.ReferenceIntegrityException;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeDefVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class SubscriptionPackageTypeDefDAO {

	/**
	 * Holds the SQL text constants behind every statement in this class; set once by the
	 * constructor.
	 */
	protected SQLStatements sql;
	
	// NO_OF_FILTERS - amount of filters to process as N-TO-M: Functionalities, QualInfoTypes and
	// 	   SoftwareProductTypes 
	protected static final int NO_OF_FILTERS = 3;

	/**
	 * Protected, so instances come from subclasses or classes in the same package; the
	 * SQLStatements passed in decides the actual statement text.
	 */
	protected SubscriptionPackageTypeDefDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	* check the existence of the given entity in the database.
	* @param   id
    *          String languageId
	* @return  true if found, false otherwise
	* @see findByPrimaryKey
	*/
	public boolean checkExistence(String id, String languageId) throws SQLException {
		// A null or empty languageId skips loading the three filter lists, so this check costs a
		// single query.
		SubscriptionPackageTypeDefVO object = findByPrimaryKey(id, languageId);
		if (object == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * delete the given SubscriptionPackageTypeDef together with its filter items.
	 * Throws an OptimisticLockingException if no row with the given id and object version exists.
	 * @param   VO
	 * @see update()
	 */
	public void delete(SubscriptionPackageTypeDefVO VO) throws SQLException, OptimisticLockingException, ReferenceIntegrityException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			// findByPrimaryKey below opens a second connection of its own, so the version
			// pre-check does not run on this connection.
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(this.sql.SUBSCRIPTIONPACKAGETYPEDEF_DELETE);
			
			// Reads the stored row without filter lists (null language) only to compare versions;
			// a missing row or a different objversion stops the delete before any filter row is
			// removed.
			SubscriptionPackageTypeDefVO stored = findByPrimaryKey(VO.getId(), null);
			if (stored == null || stored.getObjVersion() != VO.getObjVersion()) {
				throw new OptimisticLockingException();
			}
			// Filter link rows are removed before the definition row, and only for items present
			// in the passed VO's lists, so link rows the caller's VO does not list are left in
			// place.
			deleteAllFilters(VO, conn);
			
			// The objversion in the WHERE clause repeats the lock check at statement level; zero
			// affected rows means the row was changed or removed after the pre-check, and the
			// filter rows deleted above are not restored here.
			ps.setString(1, VO.getId());
			ps.setInt(2, VO.getObjVersion());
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
	 * Pairs each filter list with its delete statement by array index (0 functionalities, 1
	 * qualifier info types, 2 software product types); both arrays and the loop are sized by
	 * NO_OF_FILTERS, so the three must stay aligned.
	 */
	private void deleteAllFilters(SubscriptionPackageTypeDefVO VO, Connection conn) throws SQLException, ReferenceIntegrityException {
		// deletes all filter items for given vo
		List[] filterLists = new List[NO_OF_FILTERS];
		filterLists[0] = VO.getFunctionalities();
		filterLists[1] = VO.getQualInfoTypes();
		filterLists[2] = VO.getSoftwareProductTypes();

		String[] deleteSQL_Statements = new String[NO_OF_FILTERS];
		deleteSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE;
		deleteSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE;
		deleteSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_DELETE;

		for (int i = 0; i < NO_OF_FILTERS; i++) {
			deleteFilterItems(VO, filterLists[i], conn, deleteSQL_Statements[i]);
		}
	}

    /**
     * Deletes one link row per item, binding the parent id and then the item id. An empty list
     * prepares no statement. Any SQLException from prepare or execute is replaced by a
     * ReferenceIntegrityException without its cause, and items deleted before the failure are not
     * undone here.
     */
    public void deleteFilterItems(EntityVO parentObject, List filterItemsList, Connection conn, String deleteFilterItemSQL) 
    		throws SQLException, ReferenceIntegrityException {
		// deletes all filter items for given vo and list
		Iterator itr = filterItemsList.iterator();
		PreparedStatement psFilterItemDelete = null;
		if (itr.hasNext()) {
			try {
				psFilterItemDelete = conn.prepareStatement(deleteFilterItemSQL);
				while (itr.hasNext()) {
					EntityVO listItem = (EntityVO) itr.next();
					psFilterItemDelete.setString(1, parentObject.getId());
					psFilterItemDelete.setString(2, listItem.getId());
					psFilterItemDelete.executeUpdate();
				}
			} catch (SQLException e) {
				throw new ReferenceIntegrityException();
			} finally {
                if (psFilterItemDelete != null) {
                    psFilterItemDelete.close();
                }
            }
		}
    }

	/**
	 * Get a list of all SubscriptionPackageTypeDef.
	 * The list will be empty if no SubscriptionPackageTypeDef are found.
	 * @return List of SubscriptionPackageTypeDef
	 */
	public List findAll() throws SQLException {
		// Builds one definition per row, without filling the filter lists; the Vector is empty,
		// not null, when no row exists.
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPEDEF_FETCH_ALL);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readSubscriptionPackageTypeDefFromResultSet(rs));
			}
		} finally {
				// Closes in reverse order of opening: result set, statement, then connection.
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
		return vector;
	}

	/**
	 * Get the Subscription Package Type Definition with given name. 
	 * If languageId is set then the filter lists will be loaded in
	 * the relevant language.
	 * @return SubscriptionPackageTypeDef or null if not found
	 */
	public SubscriptionPackageTypeDefVO findByName(String name, String languageId) throws SQLException {
		// Only the first matching row is used; further definitions with the same name are ignored.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPEDEF_FETCH_BY_NAME);
			ps.setString(1, name);
			rs = ps.executeQuery();
			if (rs.next()) {
				SubscriptionPackageTypeDefVO vo = readSubscriptionPackageTypeDefFromResultSet(rs);
				if (vo == null) {
					return null;
				} else {
					// An empty string counts as no language, so the filter lists are left as the
					// reader created them.
					if (languageId != null && !languageId.equals("")) {
						// load all language dependent filter lists
			            vo.setFunctionalities(DAOFactory.singletonCA().getFunctionalityDAO().findAllBySubscriptionPackageTypeDef(vo, languageId));
			            vo.setQualInfoTypes(DAOFactory.singletonCA().getQualInfoTypeDAO().findAllBySubscriptionPackageTypeDef(vo, languageId));
			            vo.setSoftwareProductTypes(DAOFactory.singletonCA().getSoftwareProductTypeDAO().findAllBySubscriptionPackageTypeDef(vo, languageId));
					}
					return vo;
				}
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
		// Reached when no row matches the name.
		return null;
	}

	/**
	 * Get the Subscription Package Type Definition with given id. 
	 * If languageId is set then the filter lists will be loaded in
	 * the relevant language.
	 * @return SubscriptionPackageTypeDef or null if not found
	 */
	public SubscriptionPackageTypeDefVO findByPrimaryKey(String id, String languageId) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPEDEF_SINGLE_FETCH);
			ps.setString(1, id);
			rs = ps.executeQuery();
			if (rs.next()) {
				SubscriptionPackageTypeDefVO vo = readSubscriptionPackageTypeDefFromResultSet(rs);
				if (vo == null) {
					return null;
				} else {
					// Unlike findByName, the three filter lookups here receive this method's open
					// connection, so all four queries share it.
					if (languageId != null && !languageId.equals("")) {
						// load all language dependent filter lists
			            vo.setFunctionalities(DAOFactory.singletonCA().getFunctionalityDAO().findAllBySubscriptionPackageTypeDef(vo, conn, languageId));
			            vo.setQualInfoTypes(DAOFactory.singletonCA().getQualInfoTypeDAO().findAllBySubscriptionPackageTypeDef(vo, conn, languageId));
			            vo.setSoftwareProductTypes(DAOFactory.singletonCA().getSoftwareProductTypeDAO().findAllBySubscriptionPackageTypeDef(vo, conn, languageId));
					}
					return vo;
				}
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
		return null;
	}

	/**
	 * Insert a new SubscriptionPackageTypeDefVO instance
	 * @param vo  a SubscriptionPackageTypeDef instance
	 * @return        updated VO
	 */
	public SubscriptionPackageTypeDefVO insert(SubscriptionPackageTypeDefVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPEDEF_INSERT);

			// One timestamp is shared by the main row and every filter link row written by this
			// insert.
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// generate a new ID if none given
            if (vo.getId().equals("")) {
            	// Only an empty id triggers a time-based UUID; the id must not be null, and any
            	// other value is kept as given.
            	vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
			// Any incoming objversion is discarded; a new row always starts at 0, the value update
			// later matches in its WHERE clause.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			// Parameter order id, objversion, changed, name, description, package type id must
			// match SUBSCRIPTIONPACKAGETYPEDEF_INSERT.
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getName());
			ps.setString(5, vo.getDescription());
			ps.setString(6, vo.getSubscriptionPackageType().getId());
			ps.executeUpdate();

			// Filter link rows are written after the main row, on the same connection, with
			// version 0 and the same timestamp.
			insertAllFilters(vo, newTimestamp, vo.getObjVersion(), conn);
			return vo;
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
	 * Same index pairing as deleteAllFilters, using the insert statements instead.
	 */
	private void insertAllFilters(SubscriptionPackageTypeDefVO vo, Timestamp newTimestamp, int newObjVersion, Connection conn) throws SQLException {
		List[] filterLists = new List[NO_OF_FILTERS];
		filterLists[0] = vo.getFunctionalities();
		filterLists[1] = vo.getQualInfoTypes();
		filterLists[2] = vo.getSoftwareProductTypes();

		String[] insertSQL_Statements = new String[NO_OF_FILTERS];
		insertSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT;
		insertSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT;
		insertSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT;

		for (int i = 0; i < NO_OF_FILTERS; i++) {
			insertFilterItems(vo, filterLists[i], newTimestamp, newObjVersion, conn, insertSQL_Statements[i]);
		}
	}

	/**
	 * Inserts one link row per item with parameters version, timestamp, parent id, item id; an
	 * empty list prepares nothing. Unlike deleteFilterItems, an SQLException propagates unchanged.
	 */
	private void insertFilterItems(EntityVO parentObject, List filterList, Timestamp newTimestamp, int newObjVersion, Connection conn, String insertFilterItemSQL) throws SQLException {
		Iterator itr = filterList.iterator();
		PreparedStatement psFilterItemInsert = null;
		if (itr.hasNext()) {
			try {
				psFilterItemInsert = conn.prepareStatement(insertFilterItemSQL);
				while (itr.hasNext()) {
					EntityVO listItem = (EntityVO) itr.next();
					psFilterItemInsert.setInt(1, newObjVersion);
					psFilterItemInsert.setTimestamp(2, newTimestamp);
					psFilterItemInsert.setString(3, parentObject.getId());
					psFilterItemInsert.setString(4, listItem.getId());
					psFilterItemInsert.executeUpdate();
				}
			} finally {
                if (psFilterItemInsert != null) {
                    psFilterItemInsert.close();
                }
            }
		}
	}

	/**
	 * Maps one row by column name and never returns null. The package type is set by id only on
	 * the VO's existing package type object, so a fresh VO must return a non-null one from
	 * getSubscriptionPackageType().
	 */
	private SubscriptionPackageTypeDefVO readSubscriptionPackageTypeDefFromResultSet(ResultSet rs) throws SQLException {
		SubscriptionPackageTypeDefVO vo = new SubscriptionPackageTypeDefVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setName(rs.getString("name"));
		vo.setDescription(rs.getString("description"));
		vo.getSubscriptionPackageType().setId(rs.getString("fkSubscriptionPackageType"));

		return vo;
	}

	/**
	 * Update a given SubscriptionPackageTypeDefVO instance
	 * @param        vo     a SubscriptionPackageTypeDef instance
	 * @return        returns updated VO
	 */
	public SubscriptionPackageTypeDefVO update(SubscriptionPackageTypeDefVO vo) throws SQLException, OptimisticLockingException, ReferenceIntegrityException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.SUBSCRIPTIONPACKAGETYPEDEF_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			ps.setString(1, vo.getName());
			ps.setString(2, vo.getDescription());
			ps.setString(3, vo.getSubscriptionPackageType().getId());
			// new ObjVersion:
			ps.setInt(4, (vo.getObjVersion()+1));
			ps.setTimestamp(5, newTimestamp);
			// where clause:
			ps.setString(6, vo.getId());
			// Example: a VO read at objversion 4 writes 5 and matches WHERE objversion = 4; if
			// another writer already moved the row to 5, no row matches and
			// OptimisticLockingException is thrown.
			ps.setInt(7, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}
			// version of SubscriptionPackageTypeDef is increase even if only the filters have been updated
			vo = updateAllFiltersOneByOne(vo, newTimestamp, (vo.getObjVersion()+1), conn);
			// Raised only after the filter call, which already received old version + 1; raising
			// it first would make that argument old + 2. A VO passed in at 4 returns with 5 and
			// the new timestamp.
			vo.setObjVersion(vo.getObjVersion()+1);
			vo.setChanged(newTimestamp);
			return vo;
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
	 * Writes only the differences between the stored and the new filter lists. For each of the
	 * three lists it deletes stored items absent from the new list and inserts new items absent
	 * from the stored list, comparing with List.contains and so with EntityVO equality. Example:
	 * stored {A, B} and new {B, C} delete A and insert C, leaving B's link row with its earlier
	 * version and timestamp.
	 */
	private SubscriptionPackageTypeDefVO updateAllFiltersOneByOne(SubscriptionPackageTypeDefVO vo, Timestamp newTimestamp, int newObjVersion, Connection conn) throws SQLException, ReferenceIntegrityException {
		// read the stored state to compare the filter lists against
		LanguageVO language = DAOFactory.singletonCA().getLanguageDAO().findDefaultLanguage();
		// A non-empty language id is needed for findByPrimaryKey to load the stored filter lists
		// at all; this lookup uses its own connection.
		SubscriptionPackageTypeDefVO previousVo = this.findByPrimaryKey(vo.getId(), language.getId());

		// updates all filter items for given vo
		// IMPORTANT PART: only delete 'old' entries not in the new list, and save only entries not in the old list
		List[] filterLists = new List[NO_OF_FILTERS];
		filterLists[0] = vo.getFunctionalities();
		filterLists[1] = vo.getQualInfoTypes();
		filterLists[2] = vo.getSoftwareProductTypes();

		List[] previousFilterLists = new List[NO_OF_FILTERS];
		previousFilterLists[0] = previousVo.getFunctionalities();
		previousFilterLists[1] = previousVo.getQualInfoTypes();
		previousFilterLists[2] = previousVo.getSoftwareProductTypes();

		String[] deleteSQL_Statements = new String[NO_OF_FILTERS];
		deleteSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_DELETE;
		deleteSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_DELETE;
		deleteSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_DELETE;

		String[] insertSQL_Statements = new String[NO_OF_FILTERS];
		insertSQL_Statements[0] = sql.SUBSCRIPTIONPACKAGETYPEDEF_FUNCTIONALITY_INSERT;
		insertSQL_Statements[1] = sql.SUBSCRIPTIONPACKAGETYPEDEF_QUALIFIERS_INSERT;
		insertSQL_Statements[2] = sql.SUBSCRIPTIONPACKAGETYPEDEF_SOFTWAREPRODUCTTYPES_INSERT;

		// Reused for all three lists and cleared at the start of each pass, so one list's
		// differences never leak into the next.
		List itemsToDeleteList = new Vector();
		List itemsToInsertList = new Vector();

		for (int i = 0; i < NO_OF_FILTERS; i++) {
			itemsToDeleteList.clear();
			itemsToInsertList.clear();
			Iterator previousListItr;
			Iterator newListIterator;
		
			previousListItr = previousFilterLists[i].iterator();
			while (previousListItr.hasNext()) {
				EntityVO listItem = (EntityVO) previousListItr.next();
				if (!filterLists[i].contains(listItem)) {
					itemsToDeleteList.add(listItem);
				}
			}
		
			newListIterator = filterLists[i].iterator();
			while (newListIterator.hasNext()) {
				EntityVO listItem = (EntityVO) newListIterator.next();
				if (!previousFilterLists[i].contains(listItem)) {
					itemsToInsertList.add(listItem);
				}
			}
			// Deletes run before inserts for each list, both on the caller's connection; either
			// step does nothing when its list is empty.
			deleteFilterItems(vo, itemsToDeleteList, conn, deleteSQL_Statements[i]);
			insertFilterItems(vo, itemsToInsertList, newTimestamp, newObjVersion, conn, insertSQL_Statements[i]);
		}

		// Returns the same VO it was given; its filter lists are only read here.
		return vo;
	}

}
