package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerSubscriptionVO;
import com.melbevan.vcc.vadis2004.common.vo.DVDLanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.LanguageVO;
import com.melbevan.vcc.vadis2004.common.vo.LexiconDescriptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class LanguageDAO extends com.melbevan.vcc.vadis2004.common.dao.AbstractLexiconDescriptionDAO {

	/**
	 * Defaults to false, so the single-argument constructor always reads through the writable
	 * Database pool.
	 */
	private boolean readOnly = false;

	/**
	 * Constructor of class LanguageDAO
	 */
	protected LanguageDAO(SQLStatements sql) {
		super(sql, "Language");
	}

	/**
	 * Constructor of class LanguageDAO
	 */
	protected LanguageDAO(SQLStatements sql, boolean readOnly) {
		this(sql);
		this.readOnly = readOnly;
	}

	public boolean checkExistence(String languageId) throws SQLException {

		// Goes through findByPrimaryKey with a null language, which takes the eager path and also
		// loads every description, just to test existence.
		Object object = findByPrimaryKey(languageId);

		if (object == null)
			return (false);
		else
			return (true);

	} //end checkExistence


	/**
	 * Delete a LanguageVO in the database
	 * 
	 * @param languageVo The LanguageVO to be deleted
	 * @exception SQLException
	 * @exception OptimisticLockingException
	 */
	public void delete(LanguageVO languageVo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			
			conn = Database.getConnection(getClass());
		
			ps = conn.prepareStatement(sql.LANGUAGE_DELETE);

			ps.setString(1, languageVo.getId());
			ps.setInt(2, languageVo.getObjVersion());

			int updateCount = ps.executeUpdate();

			// Get out if the delete was not successful.
			if (updateCount <= 0)
				throw new OptimisticLockingException();

			//Delete the language lexicon
			super.deleteLexiconIdDescriptions(languageVo.getLexiconId(), conn);

			//Delete the language lexicon id
			super.deleteLexiconId(languageVo.getLexiconId(), conn);
		} 
		finally {

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}

		}

	} //end delete


	/**
	 * Fetch all LanguageVOs in the database with their description in a particular language
	 * 
	 * @param languageId the id of the language of the description to be retrieved
	 * @return List the resulting list of LanguageVO objects
	 * @exception SQLException
	 */
	public List findAll(String languageId) throws SQLException {

		Vector LanguageVector = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			
			conn = getConnection();

			ps = conn.prepareStatement(sql.LANGUAGE_FETCH_ALL);

			ps.setString(1, languageId);

			rs = ps.executeQuery();

			LanguageVO lvo = null;

			while (rs.next()) {
				lvo = readLanguageFromResultSet(rs);
				// Each description is tagged with the requested languageId, since the query
				// returns it in that language only.
				lvo.setDescription(rs.getString("description"), languageId);
				LanguageVector.add(lvo);
			}

			return LanguageVector;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}
		}

	}  //end findAll


	/**
	 * Fetch LanguageVOs based on a CustomerSubscription object.
	 * 
	 * @param customerSubscriptionVo The customerSubscriptionVo object from which to fetch LanguageVOs
	 * @param languageId             the id of the language of the description to be retrieved
	 * @return List a List of LanguageVO objects
	 * @exception SQLException
	 */
	public List findAllByCustomerSubscription(CustomerSubscriptionVO customerSubscriptionVo, String languageId) throws SQLException {

		Vector LanguageVector = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			
			conn = getConnection();
			
			ps = conn.prepareStatement(sql.LANGUAGE_FETCH_ALL_BY_CUSTOMERSUBSCRIPTION);

			ps.setString(1, customerSubscriptionVo.getId());
			ps.setString(2, languageId);

			rs = ps.executeQuery();

			LanguageVO lvo = null;
			while (rs.next()) {

				lvo = readLanguageFromResultSet(rs);
				lvo.setDescription(rs.getString("description"), languageId);

				LanguageVector.add(lvo);
			}

			return LanguageVector;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}
		}

	} //end findAllByCustomerSubscription


	/**
	 * Get languages, number of DVDs to a customerOrg
	 * 
	 * @param customerOrgVo the customerOrgVo object
	 * @param conn
	 * @param languageId the language id for fetching the language description
	 * @return a List of DVDLanguageVOs
	 * @exception SQLException
	 */
	public List findAllDVDLanguagesByCustomerOrg(CustomerOrgVO customerOrgVo, Connection conn, String languageId) throws SQLException {

		// The caller owns the connection, so only the statement and result set are closed here,
		// never conn.
		List lList = new Vector();

		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			ps = conn.prepareStatement(sql.LANGUAGE_FETCH_BY_CUSTOMERORG);

			ps.setString(1, customerOrgVo.getId());
			ps.setString(2, languageId);

			rs = ps.executeQuery();

			DVDLanguageVO dvdlvo = null;

			while (rs.next()) {

				dvdlvo = new DVDLanguageVO();
				dvdlvo.setLanguage(readLanguageFromResultSet(rs));
				dvdlvo.getLanguage().setDescription((rs.getString("description")), languageId);
				// Each row pairs a language with the DVD count that the query returns for this
				// customer org.
				dvdlvo.setNoOfDVDs(rs.getInt("noOfDVDs"));
				lList.add(dvdlvo);
			}

			return lList;
		} 
		finally {
		
			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

		}

	} //end findAllDVDLanguagesByCustomerOrg


	/**
	 * Fetch all LanguageVOs in the database returned in a Map with LanguageVO objects as values, and Language ids as keys.
	 * 
	 * @param languageId the languageId for which to display the language description
	 * @return a Map 
	 * @exception SQLException
	 */
	public Map findAll_MapById(String languageId) throws SQLException {

		Map LanguageVector = new Hashtable();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			
			conn = getConnection();
			ps = conn.prepareStatement(sql.LANGUAGE_FETCH_ALL);

			ps.setString(1, languageId);

			rs = ps.executeQuery();

			LanguageVO lvo = null;

			while (rs.next()) {
				lvo = readLanguageFromResultSet(rs);
				lvo.setDescription(rs.getString("description"), languageId);
				// Keys are language ids, so duplicate ids from the query keep only the last row.
				// Hashtable rejects null keys or values, so a row with a null id would throw.
				LanguageVector.put(lvo.getId(), lvo);
			}

			return LanguageVector;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}

		}

	} //end findAll_MapById


	/**
	 * Fetch a language by its cid
	 * 
	 * @param cid  the cid of the Language we want to find
	 * @return LanguageVO the LanguageVO
	 * @exception SQLException
	 */
	public LanguageVO findByCID(int cid) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		PreparedStatement psDescriptions = null;
		ResultSet rsDescriptions = null;

		try {

			conn = getConnection();
			
			ps = conn.prepareStatement(sql.LANGUAGE_SINGLE_FETCH_BY_CID);

			ps.setInt(1, cid);

			rs = ps.executeQuery();

			LanguageVO lvo;

			if (rs.next()) {
				
				lvo = readLanguageFromResultSet(rs);

				//retrieve descriptions
				psDescriptions = conn.prepareStatement(sql.LEXICONID_DESCRIPTION_FETCH);
				psDescriptions.setString(1, lvo.getLexiconId());
				rsDescriptions = psDescriptions.executeQuery();

				if (rsDescriptions.next()) {
					lvo = (LanguageVO) getAnyDescriptionVOs(lvo, rsDescriptions);
				}

				return lvo;
			}
			else
				return null;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (rsDescriptions != null)
				rsDescriptions.close();

			if (ps != null)
				ps.close();

			if (psDescriptions != null)
				psDescriptions.close();

			if (conn != null)
				conn.close();

		}

	} //end findByCID


	/**
	 * Fetch languages by language code
	 * 
	 * @param languageCode the language code of the Language we want to find
	 * @return LanguageVO the LanguageVO
	 * @exception SQLException
	 */
	public LanguageVO findByLanguageCode(String languageCode) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		PreparedStatement psDescriptions = null;
		ResultSet rsDescriptions = null;

		try {
			
			conn = getConnection();
			ps = conn.prepareStatement(sql.LANGUAGE_SINGLE_FETCH_BY_LANGUAGECODE);
			// The description statement is prepared before it is known whether the language
			// exists, so it is closed in finally even when null is returned.
			psDescriptions = conn.prepareStatement(sql.LEXICONID_DESCRIPTION_FETCH);
			ps.setString(1, languageCode);

			rs = ps.executeQuery();

			LanguageVO lvo;

			if (rs.next()) {

				lvo = readLanguageFromResultSet(rs);

				//retrieve descriptions
				psDescriptions.setString(1, lvo.getLexiconId());
				rsDescriptions = psDescriptions.executeQuery();

				if (rsDescriptions.next()) {
					lvo = (LanguageVO) getAnyDescriptionVOs(lvo, rsDescriptions);
				}

				return lvo;
			}
			else
				return null;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (rsDescriptions != null)
				rsDescriptions.close();

			if (ps != null)
				ps.close();

			if (psDescriptions != null)
				psDescriptions.close();

			if (conn != null)
				conn.close();

		}

	} //end findByLanguageCode


	/**
	 * Fetch languages by primary key
	 * 
	 * @param languageId the id of the Language we want to find
	 * @return LanguageVO the LanguageVO
	 * @exception SQLException
	 */
	public LanguageVO findByPrimaryKey(String languageId) throws SQLException {

		return findByPrimaryKey(languageId, null);

	} //end findByPrimaryKey


	/**
	 * Fetch Language by primary key (with preferred language).
	 * If language parameter is null, then the descriptions in all languages are eagerly loaded.
	 * Of course this would be very unefficient and that's why it's highly recommended to give some parameter values here.
	 * 
	 * @param languageId the id of the Language we want to find
	 * @param language the language in which the description shall be displayed
	 * @return LanguageVO the LanguageVO
	 * @exception SQLException
	 */
	public LanguageVO findByPrimaryKey(String languageId, String language) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		PreparedStatement psDescriptions = null;
		ResultSet rsDescriptions = null;

		try {
			
			conn = getConnection();
			//first fetch the language itself
			LanguageVO lvo;

			// A null language selects the eager path. The single fetch carries no description
			// column, and all descriptions are loaded from the lexicon instead.
			if (language == null) {
				ps = conn.prepareStatement(sql.LANGUAGE_SINGLE_FETCH);
				ps.setString(1, languageId);

			} 
			else {
				ps = conn.prepareStatement(sql.LANGUAGE_SINGLE_FETCH_BY_LANGUAGE);
				ps.setString(1, languageId);
				ps.setString(2, language);
			}

			rs = ps.executeQuery();

			if (rs.next()) {

				lvo = readLanguageFromResultSet(rs);

				//then prefetch some extra data
				if (language == null) {
					
					//eager loading: fetch all descriptions in all languages
					psDescriptions = conn.prepareStatement(sql.LEXICONID_DESCRIPTION_FETCH);
					psDescriptions.setString(1, lvo.getLexiconId());
					rsDescriptions = psDescriptions.executeQuery();

					// getAnyDescriptionVOs receives the result set already positioned on its first
					// row; a lexicon with no descriptions leaves the VO as read.
					if (rsDescriptions.next()) {
						lvo = (LanguageVO) getAnyDescriptionVOs(lvo, rsDescriptions);
					}
				} 
				else {
					// With a language given, the fetch query itself supplies the one description
					// column in that language.
					lvo.setDescription(rs.getString("description"));
				}

				return lvo;
			}
			else
				return null;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (rsDescriptions != null)
				rsDescriptions.close();

			if (ps != null)
				ps.close();

			if (psDescriptions != null)
				psDescriptions.close();

			if (conn != null)
				conn.close();

		}

	} //end findByPrimaryKey	


	/**
	 * Fetch the default Language object from the database, which is identified
	 * by the language code 'en-GB'.
	 * 
	 * @return LanguageVO the Language with the language code 'en-GB'
	 * @exception SQLException
	 */
	public LanguageVO findDefaultLanguage() throws SQLException {

		// The default language is looked up by the fixed code "en-GB"; this returns null if no
		// such row exists.
		return findByLanguageCode("en-GB");

	} //end findDefaultLanguage	


	/**
	 * Returns all languages for which at least one translated lexicon description
	 * is available in the database.
	 * 
	 * @return List a list of LexiconDescriptionVOs
	 * @exception SQLException
	 */
	public List getAllAvailableDescriptionLanguages() throws SQLException {

		List descriptionLanguages = new Vector();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			conn = getConnection();

			ps = conn.prepareStatement(sql.LANGUAGE_FETCH_AVAILABLE_LANGUAGES);

			rs = ps.executeQuery();

			LexiconDescriptionVO lvo = null;

			while (rs.next()) {

				lvo = new LexiconDescriptionVO();
				// Only the language id and code are filled in; these VOs hold no description text.
				lvo.setFkLanguage(rs.getString("id"));
				lvo.setLanguageCode(rs.getString("languagecode"));

				descriptionLanguages.add(lvo);
			}

			return descriptionLanguages;
		} 
		finally {

			if (rs != null)
				rs.close();

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}

		}

	} //end getAllAvailableDescriptionLanguages


	/**
	 * Get the connection.
	 * 
	 * @return Connection The connection
	 * @exception SQLException
	 */
	private Connection getConnection() throws SQLException {

		Connection conn = null;

		// Reads use the read-only pool when this DAO was built with readOnly. Insert, update and
		// delete always take Database connections directly, whatever this flag says.
		if (! readOnly) {
			conn = Database.getConnection(this.getClass());
		} 
		else {
			conn = DatabaseReadOnly.getConnection(this.getClass());
		}
		
		return conn;

	} //end getConnection


	/**
	 * Insert a new LanguageVO in the database
	 * 
	 * @param languageVo The LanguageVO to be inserted
	 * @return the inserted LanguageVO instance
	 * @exception SQLException
	 */
	public LanguageVO insert(LanguageVO languageVo) throws SQLException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			
			conn = Database.getConnection(this.getClass());
			
			ps = conn.prepareStatement(sql.LANGUAGE_INSERT);

			// Get the current System time.
			java.sql.Timestamp currentTime = new java.sql.Timestamp(System.currentTimeMillis());

			// Insert lexicon id and values.
			languageVo.setLexiconId(super.insertLexiconId(languageVo.getLexiconId(), conn, languageVo.getObjVersion(), currentTime));

			// Only an empty string triggers a generated id; a null id would throw here, so callers
			// must pass "" to request a new time-based UUID.
			if (languageVo.getId().equals("")) {
				languageVo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}

			// Descriptions without a language get the id of this language
			Iterator itr = languageVo.getAllDescriptions().iterator();

			while (itr.hasNext()) {

				LexiconDescriptionVO descr = (LexiconDescriptionVO) itr.next();

				if (descr.getFkLanguage() == null || descr.getFkLanguage().equals("")) {
					descr.setFkLanguage(languageVo.getId());
				}
				
			} //end while

			// New rows always start at object version 0; whatever version the caller set is
			// overwritten, and update() later expects this value to match.
			languageVo.setObjVersion(0);
			languageVo.setChanged(currentTime);

			ps.setString(1, languageVo.getId());
			ps.setInt(2, languageVo.getObjVersion());
			ps.setTimestamp(3, currentTime);
			ps.setString(4, languageVo.getLanguageCode());
			ps.setInt(5, languageVo.getCid());
			ps.setString(6, languageVo.getLexiconId());

			ps.executeUpdate();

			// Insert lexicon description ids and values
			languageVo.setAllDescriptions(super.insertLexiconIdDescriptions(languageVo.getLexiconId(), languageVo.getAllDescriptions(), conn, languageVo.getObjVersion(), currentTime));

			return languageVo;
		} 
		finally {

			if (ps != null)
				ps.close();

			if (conn != null) {			
				conn.close();
			}

		}

	}//end insert


	/**
	 * Inserts the languages of the given list which don't exist yet, takes over the
	 * object version of the existing ones and then updates all languages of the list.
	 * 
	 * @param languageList The List of LanguageVO objects to be inserted
	 * @exception SQLException
	 * @exception OptimisticLockingException
	 * @exception VidaException
	 */
	public void insertNew(List languageList) throws SQLException, OptimisticLockingException, VidaException {
		// Runs in two passes. The first pass inserts missing languages, or copies the stored
		// objVersion into existing ones. The second pass then updates every entry, so newly
		// inserted rows are also updated once, from version 0 to 1.
		ResultCreator resultCreator = new ResultCreator();

		DataSet dataSet = null;
		DataSet countSet = null;
		for (int i = 0; i < languageList.size(); i++) {
			LanguageVO languageVO = (LanguageVO) languageList.get(i);

			String id = languageVO.getId();

			dataSet = resultCreator.getResult(com.melbevan.vcc.vadis2004.common.dao.LanguageDAO.class, sql.LANGUAGE_SINGLE_FETCH, id);
			countSet = resultCreator.getResult(com.melbevan.vcc.vadis2004.common.dao.LanguageDAO.class, sql.LANGUAGE_COUNT_BY_LANGUAGE_ID, id);
			// The VO is inserted only when the count query returns a row with value 0; a missing
			// count row falls through to the version copy below.
			if (countSet.hasCurrentRow() && countSet.getCurrentRow().getInt(0) == 0) {
				insert(languageVO);
			} else {
				if (dataSet.hasCurrentRow()) {
					// Column index 1 is read as the object version from the single-fetch row, so
					// the update pass uses the stored version instead of the caller's.
					languageVO.setObjVersion(dataSet.getCurrentRow().getInt(1));
				}
			}
		}

		for (int i = 0; i < languageList.size(); i++) {
			LanguageVO languageVO = (LanguageVO) languageList.get(i);
			update(languageVO);
		}
	}

	/**
	 * Fetches a new LanguageVO assigned from given ResultSet.
	 * 
	 * @param rs the ResultSet
	 * @return LanguageVO the LanguageVO read.
	 * @exception SQLException
	 */
	private LanguageVO readLanguageFromResultSet(ResultSet rs) throws SQLException {

		LanguageVO lvo = new LanguageVO();

		lvo.setId(rs.getString("id"));
		lvo.setObjVersion(rs.getInt("objversion"));
		lvo.setChanged(rs.getTimestamp("changed"));
		lvo.setLanguageCode(rs.getString("languagecode"));
		lvo.setCid(rs.getInt("cid"));
		lvo.setLexiconId(rs.getString("fkLexiconId"));

		return lvo;

	} //end readLanguageFromResultSet


	/**
	 * Update a LanguageVO in the database
	 * 
	 * @param languageVo The LanguageVO to be updated
	 * @return LanguageVO the updated LanguageVO.
	 * @exception SQLException
	 * @exception OptimisticLockingException
	 */
	public LanguageVO update(LanguageVO languageVo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			
			conn = Database.getConnection(this.getClass());
			
			ps = conn.prepareStatement(sql.LANGUAGE_UPDATE);

			// Get the current System time
			java.sql.Timestamp currentTime = new java.sql.Timestamp(System.currentTimeMillis());

			ps.setString(1, languageVo.getLanguageCode());
			ps.setInt(2, languageVo.getCid());
			ps.setString(3, languageVo.getLexiconId());
			// Parameter 4 is the new version and parameter 7 is the expected old one. For example,
			// a VO holding version 3 writes 4 only where the stored row still holds 3.
			ps.setInt(4, languageVo.getObjVersion() + 1);
			ps.setTimestamp(5, currentTime);
			ps.setString(6, languageVo.getId());
			ps.setInt(7, languageVo.getObjVersion());

			int updateCount = ps.executeUpdate();

			// Get out if the update was not successful.
			if (updateCount <= 0) {
				throw new OptimisticLockingException();
			}

			//update internal values  
			languageVo.setObjVersion(languageVo.getObjVersion() + 1);
			languageVo.setChanged(currentTime);

			//update language ids and descriptions			
			languageVo = (LanguageVO) super.updateLexiconDescriptions(languageVo, conn, languageVo.getObjVersion(), currentTime);

			return languageVo;
		} 
		finally {

			if (ps != null)
				ps.close();

			if (conn != null) {
				conn.close();
			}
		}

	} //end update

}
