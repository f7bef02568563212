package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ArticleVO;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.EntityVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationPackageVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class PublicationPackageDAO {

	protected SQLStatements sql = null;
	protected final static int NO_OF_CHILDREN = 2;

	protected PublicationPackageDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * Returns true whether the PublicationPackage described by the primary key exists in 
	 * the database.
	 * @param id  id of the PublicationPackage
	 * @return boolean true when found, otherwise false
	 * @throws SQLException if a database access error occurs
	 */
	public boolean checkExistence(String id, String languageId) throws SQLException {
		PublicationPackageVO object = findByPrimaryKey(id, languageId);
		if (object == null)
			return false;
		return true;

	}

	/**
	 * Deletes the passed vo in the database.
	 * @param vo PublicationPackageVO which should be handled
	 * @throw SQLException  when a database access error occurs
	 * @throw OptimisticLockingException when deleting the passed vo failed
	 */
	public void delete(PublicationPackageVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_DELETE);

			// Children are deleted before the parent row, on the same connection, so link rows
			// never point at a package that is already gone.
			deleteAllChildren(vo, conn);
			//Fields set for the prepared statement
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			//Updating
			int updateCount = ps.executeUpdate();
			// Zero rows means the id/objversion pair no longer matches, because another writer
			// changed or removed the package; by then the child rows above have already been
			// deleted.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();

			}
		}
		finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * deletet all children of this PublicationPackageVO.
	 * @param vo
	 * @param conn  database connection
	 * @throws SQLException when a database access error occurs
	 */
	public void deleteAllChildren(PublicationPackageVO vo, Connection conn) throws SQLException {
		//Table names for child objects
		String deleteSQL_Statements[] = new String[NO_OF_CHILDREN];
		deleteSQL_Statements[0] = sql.PUBLICATIONPACKAGE_ARTICLES_DELETEE;
		deleteSQL_Statements[1] = sql.PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_DELETE;

		PreparedStatement psFilterDelete = null;

		// Each child delete is bound to both the package id and the current objversion, so child
		// rows written under another version are not removed by this loop.
		for (int i = 0; i < NO_OF_CHILDREN; i++) {
			try {
				psFilterDelete = conn.prepareStatement(deleteSQL_Statements[i]);
				psFilterDelete.setString(1, vo.getId());
				psFilterDelete.setInt(2, vo.getObjVersion());
				psFilterDelete.executeUpdate();
			}
			finally {
				// This close runs in finally without a null check, so if prepareStatement fails it
				// throws a NullPointerException that replaces the original SQLException.
				psFilterDelete.close();
			}
		}
	}

	/**
	 * Fetches all PublicationPackageVO objects. The list is empty when none are found.
	 * @return Returns a <code>List</code> of <code>PublicationPackageVO</code> objects.
	 * @throws SQLException
	 */
	public List findAll() throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_FETCH_ALL);
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readPublicationPackageFromResultSet(rs));
			}
			return vector;
		}
		finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}
	
	/**
	 * Fetches all PublicationPackageVO objects for the given publication.  
	 * The list is empty when none are found.
	 * @param publicationVo The <code>PublicationVO</code> to look for 
	 *        PublicationPackage's for
	 *        
	 * @return A <code>List</code> of <code>PublicationPackageVO</code> objects.
	 * @throws SQLException
	 */
	public List findAllByPublication(PublicationVO publicationVo) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_FETCH_ALL_BY_PUBLICATION);
			ps.setString(1, publicationVo.getId());
			
			rs = ps.executeQuery();
			while (rs.next()) {
				vector.add(readPublicationPackageFromResultSet(rs));
			}
			return vector;
		}
		finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}	

	/**
	 * Returns the object described by the primary key or <code>NULL</code> when no object is 
	 * found.
	 * @param id  id of the PublicationPackage
	 * @param languageId  language used for the allowed countries
	 * @throws SQLException 
	 */
	public PublicationPackageVO findByPrimaryKey(String id, String languageId) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		PublicationPackageVO vo = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_SINGLE_FETCH);

			//Fields set for the prepared statement
			ps.setString(1, id);

			rs = ps.executeQuery();
			// Only the first row is used; the children are loaded on the same connection before it
			// is closed in finally.
			if (rs.next()) {
				//PublicationPackage READEN
				vo = readPublicationPackageFromResultSet(rs);

				if (vo != null) {
					//HERE THE CHILDREN OF THE VO ARE READEN

					vo.setArticles(DAOFactory.singletonCA().getArticleDAO().findAllByPublicationPackage(vo, conn));
					vo.setAllowedCountries(
						DAOFactory.singletonCA().getCountryDAO().findAllowedCountryVOByPublicationPackage(
							vo,
							conn,
							languageId));
				}

				return vo;
			}
			else {
				return null;

			}

		}
		finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
	}

	/**
	 * Tries to find the latest published (valid) PublicationPackage for a given
	 * CountryVO. Delivers a found PublicationPackageVO or NULL when there's no
	 * PublicationPackage for this country.
	 * @param countryVo
	 * @return
	 */
	public PublicationPackageVO findLatestValidFrom(CountryVO countryVo, Date validFrom, String languageId)
		throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		PublicationPackageVO vo = null;

//Shift the reference date back by one hour
Calendar calendar = Calendar.getInstance();
calendar.setTime(validFrom);
calendar.add(Calendar.HOUR_OF_DAY, -1 );
Date newDate = calendar.getTime();
validFrom = newDate;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_FETCH_LASTESTVALID);

			//Fields set for the prepared statement
			ps.setString(1, countryVo.getId());
			ps.setTimestamp(2, new Timestamp(validFrom.getTime()));

			rs = ps.executeQuery();
			// Only the first row returned is used, so the query's own ordering decides which
			// package counts as the latest.
			if (rs.next()) {
				//PublicationPackage READEN
				vo = readPublicationPackageFromResultSet(rs);

				if (vo != null) {
					//HERE THE CHILDREN OF THE VO ARE READEN

					vo.setArticles(DAOFactory.singletonCA().getArticleDAO().findAllByPublicationPackage(vo, conn));
					vo.setAllowedCountries(
						DAOFactory.singletonCA().getCountryDAO().findAllowedCountryVOByPublicationPackage(
							vo,
							conn,
							languageId));
				}

				return vo;
			}
			else {
				return null;
			}

		}
		finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		
		

	}

	/**
	 * Inserts the passed vo in the database and returns it with the fields: id, objectVersion and changed.
	 * @param vo PublicationPackageVO which should be handled
	 * @throw SQLException  when a database access error occurs
	 */
	public PublicationPackageVO insert(PublicationPackageVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			//Fields set for the prepared statement

			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			// A new row always starts at objversion 0 with the current time, and the same values
			// are written to the row, its children and the returned vo.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getName());
			// Null and empty text are both stored as SQL NULL. When read back, a NULL description
			// becomes "", while a NULL versionSuffix is left unset on the vo.
			if ((vo.getDescription() == null) || (vo.getDescription().equals("")))
				ps.setNull(5, Types.VARCHAR);
			else
				ps.setString(5, vo.getDescription());
			if ((vo.getVersionSuffix() == null) || (vo.getVersionSuffix().equals("")))
				ps.setNull(6, Types.VARCHAR);
			else
				ps.setString(6, vo.getVersionSuffix());
			ps.setTimestamp(7, new Timestamp(vo.getValidFrom().getTime()));
			ps.setString(8, vo.getPublication().getId());

			ps.executeUpdate();

			// The children go through the same delete-then-insert path used by update(). On a
			// fresh id the delete step finds nothing to remove.
			vo = this.updateAllChildren(vo, newTimestamp, vo.getObjVersion(), conn);
		}
		finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		return vo;
	}

	private void insertChildren(
		String voId,
		List list,
		PreparedStatement psFilterInsert,
		Timestamp newTimestamp,
		int newObjVersion)
		throws SQLException {

		// Every element must be an EntityVO; any other type throws a ClassCastException after
		// earlier elements in the list have already been inserted. A null element fails in the
		// message building with a NullPointerException.
		Iterator itr = list.iterator();
		Object o = null;
		EntityVO childEntity = null;
		while (itr.hasNext()) {
			o = itr.next();
			// Clearing parameters stops values from the previous element from being reused if a
			// setter is skipped.
			psFilterInsert.clearParameters();

			//CHILD VO IS CASTED AND ITS PROPERTIES PUT INTO THE PREPARED STATEMENT

			if (o instanceof EntityVO) {
				childEntity = (EntityVO) o;

				psFilterInsert.setInt(1, newObjVersion);
				psFilterInsert.setTimestamp(2, newTimestamp);
				psFilterInsert.setString(3, voId);
				//INSERT AS LINK TABLE
				psFilterInsert.setString(4, childEntity.getId());

			}
			else {
				throw new ClassCastException(
					new StringBuffer("Class ").append(o.getClass().getName()).append(
						" not implemented in method updateFilterList.").toString());
			}

			psFilterInsert.executeUpdate();
		}
	}

	/**
	 * Handle the relation data of the tabel PublicationPackageArticles
	 * (= the currently assigned articles of the PublicationPackage,
	 * call the prepared statements for insert the relation data and handle
	 * accordingly of the database response)
	 * @param allArticles  List with all articles to be handled
	 * @param psInsertArticles  Prepared Statement to execute SQL for inserting the relation data
	 * @param publicationPackageId Id of the PublicationPackage to be used in relation
	 * @throws SQLException
	 */
	protected void insertPublicationPackageArticles(
		List allArticles,
		PreparedStatement psInsertArticles,
		String publicationPackageId,
		int objectVersion,
		Timestamp changed)
		throws SQLException {

		// Every element is cast to ArticleVO, so any other type fails with a ClassCastException.
		// Parameter order matches insertChildren: version, timestamp, package id, child id.
		Iterator itr = allArticles.iterator();
		ArticleVO articleVo = null;
		while (itr.hasNext()) {
			articleVo = (ArticleVO) itr.next();

			psInsertArticles.setInt(1, objectVersion);
			psInsertArticles.setTimestamp(2, changed);
			psInsertArticles.setString(3, publicationPackageId);
			psInsertArticles.setString(4, articleVo.getId());

			psInsertArticles.executeUpdate();
		}
	}

	private PublicationPackageVO readPublicationPackageFromResultSet(ResultSet rs) throws SQLException {
		PublicationPackageVO vo = new PublicationPackageVO();

		vo.setId(rs.getString("id"));

		vo.setObjVersion(rs.getInt("objversion"));

		vo.setChanged(rs.getTimestamp("changed"));

		vo.setName(rs.getString("name"));

		String s = rs.getString("description");
		if (s != null)
			vo.setDescription(s);
		else
			vo.setDescription("");

		s = rs.getString("versionSuffix");
		if (s != null)
			vo.setVersionSuffix(s);

		vo.setValidFrom(rs.getTimestamp("validFrom"));

		// Only the publication id is filled in; the rest of getPublication() is whatever
		// PublicationPackageVO sets up by default.
		vo.getPublication().setId(rs.getString("fkPublication"));

		return vo;
	}

	/**
	 * Updates the passed vo in the database and returns it with the fields: id, 
	 * objectVersion and changed.
	 * @param vo PublicationPackageVO which should be handled
	 * @throw OptimisticLockingException when updating the passed vo failed
	 * @throw SQLException  when a database access error occurs
	 * */
	public PublicationPackageVO update(PublicationPackageVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PUBLICATIONPACKAGE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			//Fields set for the prepared statement
			ps.setString(1, vo.getName());
			if ((vo.getDescription() == null) || (vo.getDescription().equals("")))
				ps.setNull(2, Types.VARCHAR);
			else
				ps.setString(2, vo.getDescription());
			if ((vo.getVersionSuffix() == null) || (vo.getVersionSuffix().equals("")))
				ps.setNull(3, Types.VARCHAR);
			else
				ps.setString(3, vo.getVersionSuffix());
			ps.setTimestamp(4, new Timestamp(vo.getValidFrom().getTime()));
			//FK SETTINGS
			ps.setString(5, vo.getPublication().getId());
			//END FK SETTINGS
			ps.setInt(6, vo.getObjVersion() + 1);
			ps.setTimestamp(7, newTimestamp);

			ps.setString(8, vo.getId());
			ps.setInt(9, vo.getObjVersion());

			//UPDATING
			int updateCount = ps.executeUpdate();
			// No matched row means the stored objversion differs from the one the caller read, so
			// the update is refused rather than overwriting a newer change.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			//CHILD VO's
			vo = this.updateAllChildren(vo, newTimestamp, vo.getObjVersion() + 1, conn);
			//SET NEW OBJVERSION AND CHANGED TIMESTAMP
			vo.setObjVersion(vo.getObjVersion() + 1);
			vo.setChanged(newTimestamp);

		}
		finally {
			if (ps != null)
				ps.close();
			if (conn != null)
				conn.close();
		}
		return vo;
	}

	/**
	 * Replaces every child link row: all rows for the package are deleted with the old objversion,
	 * then each list is reinserted with newObjVersion and newTimestamp. This order matters because
	 * update() has already bumped the parent before this runs, so the children must still be found
	 * by the version the vo carries.
	 */
	private PublicationPackageVO updateAllChildren(
		PublicationPackageVO vo,
		Timestamp newTimestamp,
		int newObjVersion,
		Connection conn)
		throws SQLException {

		//All old children have to be deleted!
		this.deleteAllChildren(vo, conn);

		//Table names for child objects
		String insertSQL_Statements[] = new String[NO_OF_CHILDREN];
		insertSQL_Statements[0] = sql.PUBLICATIONPACKAGE_ARTICLES_INSERTT;
		insertSQL_Statements[1] = sql.PUBLICATIONPACKAGE_ALLOWEDCOUNTRIES_INSERT;

		PreparedStatement psFilterInsert = null;

		// Index i pairs filterLists[i] with insertSQL_Statements[i]; articles at 0 and allowed
		// countries at 1 must stay in the same order as the statements above.
		List filterLists[] = new List[NO_OF_CHILDREN];
		filterLists[0] = vo.getArticles();
		filterLists[1] = vo.getAllowedCountries();

		for (int i = 0; i < NO_OF_CHILDREN; i++) {
			try {
				psFilterInsert = conn.prepareStatement(insertSQL_Statements[i]);
				insertChildren(vo.getId(), filterLists[i], psFilterInsert, newTimestamp, newObjVersion);
			}
			finally {
				// Same as in deleteAllChildren: a failed prepareStatement leaves psFilterInsert
				// null here or still closed from the last pass, and calling close() again can hide
				// the original error.
				psFilterInsert.close();
			}
		}

		return vo;
	}
}
