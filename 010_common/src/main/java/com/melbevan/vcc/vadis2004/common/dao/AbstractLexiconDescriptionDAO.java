package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.ILexiconEntity;
import com.melbevan.vcc.vadis2004.common.vo.LexiconDescriptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * AbstractLexiconDescriptionDAO contains common database handling for 
 * tables implementing the LexiconDescription concept (table LexiconId, 
 * table LexiconIdDescription).
 */

public abstract class AbstractLexiconDescriptionDAO {

	/**
	 * Handles the LexiconId and LexiconIdDescription tables; the caller owns the connection and
	 * transaction, and these methods close only their statements.
	 */
	protected SQLStatements sql;
	private String entitySourceName;

	protected AbstractLexiconDescriptionDAO(SQLStatements sql,
			String entitySourceName) {
		this.sql = sql;
		this.entitySourceName = entitySourceName;
	}

	/**
	 * Deletes LexiconDescriptions. 
	 * Uses a LexiconId from the parameter ILexiconEntity as key for deletion.
	 * @param entityVo object containing vo's implementing ILexiconEntity
	 * @param Connection database connection
	 * @return int number of records deleted in descriptions table
	 * @throws SQLException
	 */
	protected int deleteLexiconDescriptions(ILexiconEntity entityVo,
			Connection conn) throws SQLException {
		// Descriptions are removed before the LexiconId row, presumably because they reference it;
		// the returned count covers the descriptions only.
		int updateCount = deleteLexiconIdDescriptions(entityVo.getLexiconId(),
				conn);
		deleteLexiconId(entityVo.getLexiconId(), conn);

		return updateCount;
	}

	/**
	 * Deletes a record in the LexiconId table.
	 * @param String lexiconId
	 * @param Connection database connection
	 * @return int number of records deleted in LexiconId table
	 * @throws SQLException
	 */
	protected int deleteLexiconId(String lexiconId, Connection conn)
			throws SQLException {

		// Delete the LexiconId record
		PreparedStatement psLexiconIdDelete = conn
				.prepareStatement(sql.LEXICONID_DELETE);
		try {
			psLexiconIdDelete.setString(1, lexiconId);
			return psLexiconIdDelete.executeUpdate();
		} finally {
			if (psLexiconIdDelete != null) {
				psLexiconIdDelete.close();
			}
		}
	}

	/**
	 * Deletes all LexiconDescriptions for particular lexiconId.
	 * @param String lexiconId
	 * @param Connection database connection
	 * @return int number of records deleted in LexiconIdDescription table
	 * @throws SQLException
	 */
	protected int deleteLexiconIdDescriptions(String lexiconId,
			Connection conn) throws SQLException {
		PreparedStatement psLexiconDescriptionDelete = conn
				.prepareStatement(sql.LEXICONID_DESCRIPTION_DELETE);
		try {
			psLexiconDescriptionDelete.setString(1, lexiconId);
			return psLexiconDescriptionDelete.executeUpdate();
		} finally {
			if (psLexiconDescriptionDelete != null) {
				psLexiconDescriptionDelete.close();
			}
		}
	}

	/**
	 * Calls the complete getAnyDescriptionVOs method with default colum names
	 * @see com.melbevan.vcc.vadis2004.common.dao.AbstractLexiconDescriptionDAO#getAnyDescriptionVOs(ILexiconEntity, ResultSet, String, String, String, String, String, String)
	 * @param ILexiconEntity object implementing ILexiconEntity to be filled
	 * @param ResultSet containing results
	 * @return object implementing ILexiconEntity with all descriptions filled
	 * @throws SQLException
	 */
	protected ILexiconEntity getAnyDescriptionVOs(ILexiconEntity entityVo,
			ResultSet rs) throws SQLException {
		// Default column names; the lexicon id is read from fkLexiconId.
		return getAnyDescriptionVOs(entityVo, rs, "fkLexiconId",
				"fkLanguage", "description", "objVersion", "changed",
				"languagecode");
	}

	/**
	 * Fetches descriptions into LexiconDescriptionVOs.
	 * @param ILexiconEntity object implementing ILexiconEntity to be filled
	 * @param ResultSet containing results
	 * @param String name of lexiconId column
	 * @param String name of fkLanguage column
	 * @param String name of description column
	 * @param String name of objVersion column
	 * @param String name of changed column
	 * @param String name of language code column
	 * @return object implementing ILexiconEntity with all descriptions filled
	 * @throws SQLException
	 */
	protected ILexiconEntity getAnyDescriptionVOs(ILexiconEntity entityVo,
			ResultSet rs, String descriptionIdColName, String fkLanguageColName,
			String descriptionColName, String objVersionColName,
			String changedColName, String languageCodeColName)
			throws SQLException {
		List allDescriptions = new Vector();
		LexiconDescriptionVO descrVO = new LexiconDescriptionVO();

		// ONLY use when the specification of the entity has a LexiconId (we
		// assume only first in result set)
		if (descriptionIdColName != null) {
			// Expects the cursor to be on a row already, since the do/while reads the current row
			// before calling next. A null column name skips reading, so the id already on the
			// entity is kept.
			entityVo.setLexiconId(rs.getString(descriptionIdColName));
		}

		// get all descriptions
		do {
			descrVO = new LexiconDescriptionVO();
			// Every description takes the entity's single lexicon id, even if later rows hold a
			// different fkLexiconId.
			descrVO.setId(entityVo.getLexiconId());

			if (fkLanguageColName != null) {
				descrVO.setFkLanguage(rs.getString(fkLanguageColName));
			}
			if (descriptionColName != null) {
				descrVO.setDescription(rs.getString(descriptionColName));
			}
			if (objVersionColName != null) {
				descrVO.setObjVersion(rs.getInt(objVersionColName));
			}
			if (changedColName != null) {
				descrVO.setChanged(rs.getTimestamp(changedColName));
			}
			if (languageCodeColName != null) {
				descrVO.setLanguageCode(rs.getString(languageCodeColName));
			}
			allDescriptions.add(descrVO);
		} while (rs.next());

		entityVo.setAllDescriptions(allDescriptions);

		return entityVo;
	}

	/**
	 * Inserts into the LexiconId and LexiconIdDescription tables.
	 * @param ILexiconEntity entityVO object implementing ILexiconEntity
	 * @param Connection database connection
	 * @param int current objectVersion of object
	 * @param Timestamp current changed timestamp of object
	 * @return ILexiconEntity entityVO object implementing ILexiconEntity
	 * @throws SQLException 
	 */
	protected ILexiconEntity insertLexiconDescriptions(
			ILexiconEntity entityVo, Connection conn, int objectVersion,
			Timestamp changed) throws SQLException {
		// The LexiconId row is inserted before its descriptions, and a generated id is stored back
		// on the entity first.
		entityVo.setLexiconId(insertLexiconId(entityVo.getLexiconId(), conn,
				objectVersion, changed));
		entityVo
				.setAllDescriptions(insertLexiconIdDescriptions(entityVo
						.getLexiconId(), entityVo.getAllDescriptions(), conn,
						objectVersion, changed));

		return entityVo;
	}

	/**
	 * Inserts into the lexiconId table.
	 * @param String lexiconId. Unique identifier of the description
	 * @param Connection database connection
	 * @param int current objectVersion of object
	 * @param Timestamp current changed timestamp of object
	 * @return String the LexiconId
	 * @throws SQLException
	 */
	protected String insertLexiconId(String lexiconId, Connection conn,
			int objectVersion, Timestamp changed) throws SQLException {

		PreparedStatement psLexiconId = null;

		try {

			psLexiconId = conn.prepareStatement(sql.LEXICONID_INSERT);

			// A null or empty id is replaced by a new time-based UUID, which the method returns.
			if (lexiconId == null || lexiconId.equals("")) {
				lexiconId = UUIDGenerator.getInstance().generateTimeBasedUUID()
						.toString();
			}

			psLexiconId.setString(1, lexiconId);
			psLexiconId.setInt(2, objectVersion);
			psLexiconId.setTimestamp(3, changed);
			// Records the name of the entity table that owns this lexicon id.
			psLexiconId.setString(4, this.entitySourceName);
			psLexiconId.executeUpdate();

		} finally {
			if (psLexiconId != null) {
				psLexiconId.close();
			}
		}

		return lexiconId;
	}

	/**
	 * Generates a LexiconId, removes the need for a String lexiconId.
	 * @see com.melbevan.vcc.vadis2004.common.dao.AbstractLexiconDescriptionDAO#insertLexiconId(String, Connection, int, Timestamp)
	 * @param Connection database connection
	 * @param int object version
	 * @param Timestamp current changed timestamp of object
	 * @return String the generated LexiconId
	 * @throws SQLException
	 */
	protected String insertLexiconId(Connection conn, int objectVersion,
			Timestamp changed) throws SQLException {
		return insertLexiconId(null, conn, objectVersion, changed);
	}

	/**
	 * Inserts into the LexiconIdDescription table a list of LexiconDescriptionVOs.
	 * @param String lexiconId. Unique identifier of the description
	 * @param List the descriptions (LexiconDescriptionVOs)
	 * @param Connection  database connection
	 * @param int current objectVersion of object
	 * @param Timestamp current changed timestamp of object
	 * @return List the descriptions (LexiconDescriptionVOs)
	 * @throws SQLException
	 */

	protected List insertLexiconIdDescriptions(String lexiconId,
			List allDescriptions, Connection conn, int objectVersion,
			Timestamp changed) throws SQLException {
		PreparedStatement psLexiconDescriptions = null;
		try {
			psLexiconDescriptions = conn
					.prepareStatement(sql.LEXICONID_DESCRIPTION_INSERT);
			Iterator itr = allDescriptions.iterator();

			LexiconDescriptionVO descrVO = null;
			while (itr.hasNext()) {
				descrVO = (LexiconDescriptionVO) itr.next();
				// The elements of the list are changed in place to carry the shared id, version
				// and timestamp, and the same list is returned.
				descrVO.setId(lexiconId);
				descrVO.setObjVersion(objectVersion);
				descrVO.setChanged(changed);

				psLexiconDescriptions.setString(1, lexiconId);
				psLexiconDescriptions.setString(2, descrVO.getFkLanguage());
				psLexiconDescriptions.setInt(3, objectVersion);
				psLexiconDescriptions.setTimestamp(4, changed);
				psLexiconDescriptions.setString(5, descrVO.getDescription());

				// One statement is run for each description; an empty list inserts nothing.
				psLexiconDescriptions.executeUpdate();
			}
			return allDescriptions;
		} finally {
			if (psLexiconDescriptions != null) {
				psLexiconDescriptions.close();
			}
		}
	}

	/**
	 * Updates the descriptions using a delete and insert scheme.
	 * @see com.melbevan.vcc.vadis2004.common.dao.AbstractLexiconDescriptionDAO#insertLexiconDescriptions(ILexiconEntity, Connection, int, Timestamp)
	 * @param ILexiconEntity object implementing ILexiconEntity
	 * @param Connection database connection
	 * @param int objectVersion
	 * @param Timestamp changed
	 * @return ILexiconEntity object implementing ILexiconEntity
	 * @throws SQLException 
	 */
	protected ILexiconEntity updateLexiconDescriptions(ILexiconEntity entityVo,
			Connection conn, int objectVersion, Timestamp changed)
			throws SQLException {
		// Check if there is a LexiconId (if not then exception should be
		// thrown)
		if (entityVo.getLexiconId() == null
				|| entityVo.getLexiconId().equals("")) {
			// A missing id is rejected rather than generated, since the update assumes the
			// LexiconId row already exists.
			throw new SQLException("Missing LexiconId when trying to update.");
		} else {
			// Remove the old descriptions, then insert the current ones
			deleteLexiconIdDescriptions(entityVo.getLexiconId(), conn);
			// Delete-then-insert keeps the LexiconId row itself, so only the descriptions are
			// replaced; if the insert fails after the delete, the descriptions stay lost unless
			// the caller's transaction rolls back.
			entityVo.setAllDescriptions(insertLexiconIdDescriptions(entityVo
					.getLexiconId(), entityVo.getAllDescriptions(), conn,
					objectVersion, changed));

			return entityVo;
		}
	}
}
