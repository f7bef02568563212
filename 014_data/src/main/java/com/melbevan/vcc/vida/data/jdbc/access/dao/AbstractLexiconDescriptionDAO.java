/*
 * Shared JDBC helpers for entity DAOs that store a lexicon id row and its per-language description
 * rows; each subclass supplies its SQL statement holder and a source name. Reads turn the
 * remaining rows of an open ResultSet into LexiconDescriptionVO objects attached to the entity.
 * Inserts write the lexicon id row, generating a time-based UUID when none is given, before its
 * description rows. Updates replace all descriptions by deleting and reinserting them, and deletes
 * remove descriptions before the lexicon id row. Every method works on the caller's Connection and
 * never closes it, so the caller owns connection and transaction handling, while each method
 * closes its own PreparedStatement.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.ILexiconEntity;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LexiconDescriptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

public abstract class AbstractLexiconDescriptionDAO {
	
	/**
	 * Holder of the SQL text; its LEXICONID_* statements are bound here by position, so their
	 * parameter order must match the setters below.
	 */
	protected SQLStatements sql;
	
	/**
	 * Written as the fourth parameter of every lexicon id row this class inserts; the subclasses
	 * shown pass "AdminRule" or "Country".
	 */
	private String entitySourceName;

	protected AbstractLexiconDescriptionDAO(SQLStatements sql, String entitySourceName) {
		this.sql = sql;
		this.entitySourceName = entitySourceName;
	}

	/**
	 * Uses the default column names, so the query behind rs must expose fkLexiconId, fkLanguage,
	 * description, objVersion, changed and languagecode.
	 */
	protected ILexiconEntity getAnyDescriptionVOs(ILexiconEntity entityVo,
			ResultSet rs) throws SQLException {
		return getAnyDescriptionVOs(entityVo, rs, "fkLexiconId", "fkLanguage",
				"description", "objVersion", "changed", "languagecode");
	}

	/**
	 * Expects rs to be positioned on a row already: the do-while reads the current row before
	 * calling next, so it builds one description per row from here to the end and leaves the
	 * cursor exhausted. A null column name skips that field. The lexicon id is read only from the
	 * first row and copied to every description, so two remaining rows yield two descriptions
	 * sharing that id. Any descriptions already on the entity are replaced by the new list.
	 */
	protected ILexiconEntity getAnyDescriptionVOs(ILexiconEntity entityVo,
			ResultSet rs, String descriptionIdColName, String fkLanguageColName,
			String descriptionColName, String objVersionColName,
			String changedColName, String languageCodeColName)
			throws SQLException {
		List<EntityVO> allDescriptions = new Vector<EntityVO>();
		LexiconDescriptionVO descrVO = new LexiconDescriptionVO();
		if (descriptionIdColName != null)
			entityVo.setLexiconId(rs.getString(descriptionIdColName));
		do {
			descrVO = new LexiconDescriptionVO();
			descrVO.setId(entityVo.getLexiconId());
			if (fkLanguageColName != null)
				descrVO.setFkLanguage(rs.getString(fkLanguageColName));
			if (descriptionColName != null)
				descrVO.setDescription(rs.getString(descriptionColName));
			if (objVersionColName != null)
				descrVO.setObjVersion(rs.getInt(objVersionColName));
			if (changedColName != null)
				descrVO.setChanged(rs.getTimestamp(changedColName));
			if (languageCodeColName != null)
				descrVO.setLanguageCode(rs.getString(languageCodeColName));
			allDescriptions.add(descrVO);
		} while (rs.next());
		entityVo.setAllDescriptions(allDescriptions);
		return entityVo;
	}

	/**
	 * Rejects a null or empty lexicon id with SQLException before touching the database. Otherwise
	 * it deletes every stored description for that id and reinserts the entity's current list,
	 * stamped with the given version and time, so descriptions dropped from the list disappear
	 * from the database.
	 */
	protected ILexiconEntity updateLexiconDescriptions(ILexiconEntity entityVo,
			Connection conn, int objectVersion, Timestamp changed)
			throws SQLException {
		if (entityVo.getLexiconId() == null || entityVo.getLexiconId().equals(""))
			throw new SQLException("Missing LexiconId when trying to update.");
		deleteLexiconIdDescriptions(entityVo.getLexiconId(), conn);
		entityVo.setAllDescriptions(insertLexiconIdDescriptions(entityVo.getLexiconId(),
				entityVo.getAllDescriptions(), conn, objectVersion, changed));
		return entityVo;
	}

	/**
	 * Binds five parameters per description, in the order lexicon id, language, version,
	 * timestamp, text, and runs one insert per element. It also writes the id, version and changed
	 * time back into each VO. Every element must be a LexiconDescriptionVO or the cast throws
	 * ClassCastException; an empty list inserts nothing.
	 */
	protected List<EntityVO> insertLexiconIdDescriptions(String lexiconId,
			List<EntityVO> allDescriptions, Connection conn, int objectVersion, Timestamp changed)
			throws SQLException {
		PreparedStatement psLexiconDescriptions = null;
		try {
			psLexiconDescriptions = conn
					.prepareStatement(sql.LEXICONID_DESCRIPTION_INSERT);
			LexiconDescriptionVO descrVO = null;
			for (Iterator itr = allDescriptions.iterator(); itr.hasNext();) {
				descrVO = (LexiconDescriptionVO) itr.next();
				descrVO.setId(lexiconId);
				descrVO.setObjVersion(objectVersion);
				descrVO.setChanged(changed);
				// insert description into database
				psLexiconDescriptions.setString(1, lexiconId);
				psLexiconDescriptions.setString(2, descrVO.getFkLanguage());
				psLexiconDescriptions.setInt(3, objectVersion);
				psLexiconDescriptions.setTimestamp(4, changed);
				psLexiconDescriptions.setString(5, descrVO.getDescription());
				psLexiconDescriptions.executeUpdate();
			}
		} finally {
			if (psLexiconDescriptions != null) {
				psLexiconDescriptions.close();
			}
		}
		return allDescriptions;
	}

	/**
	 * The lexicon id row goes in first because the returned id, possibly newly generated, is the
	 * id the description rows are written under.
	 */
	protected ILexiconEntity insertLexiconDescriptions(ILexiconEntity entityVo,
			Connection conn, int objectVersion, Timestamp changed) throws SQLException {
		entityVo.setLexiconId(insertLexiconId(entityVo.getLexiconId(), conn, objectVersion, changed));
		entityVo.setAllDescriptions(insertLexiconIdDescriptions(entityVo.getLexiconId(),
				entityVo.getAllDescriptions(), conn, objectVersion, changed));
		return entityVo;
	}

	protected String insertLexiconId(Connection conn, int objectVersion, Timestamp changed)
			throws SQLException {
		return insertLexiconId(null, conn, objectVersion, changed);
	}

	/**
	 * A null or empty id is replaced by a time-based UUID string from the safehaus generator; the
	 * id actually written is returned so callers can store it on the entity.
	 */
	protected String insertLexiconId(String lexiconId, Connection conn, int objectVersion, Timestamp changed)
			throws SQLException {
		PreparedStatement psLexiconId = null;
		try {
			psLexiconId = conn.prepareStatement(sql.LEXICONID_INSERT);
			if (lexiconId == null || lexiconId.equals(""))
				lexiconId = UUIDGenerator.getInstance()
						.generateTimeBasedUUID().toString();
			psLexiconId.setString(1, lexiconId);
			psLexiconId.setInt(2, objectVersion);
			psLexiconId.setTimestamp(3, changed);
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
	 * Returns the number of description rows removed, which is zero when the id had none.
	 */
	protected int deleteLexiconIdDescriptions(String lexiconId, Connection conn)
			throws SQLException {
		PreparedStatement psLexiconDescriptionDelete = conn
				.prepareStatement(sql.LEXICONID_DESCRIPTION_DELETE);
		try {
			psLexiconDescriptionDelete.setString(1, lexiconId);
			int updateCount = psLexiconDescriptionDelete.executeUpdate();
			return updateCount;
		} finally {
			if (psLexiconDescriptionDelete != null) {
				psLexiconDescriptionDelete.close();
			}
		}
	}

	/**
	 * Descriptions are removed before the lexicon id row; the returned count covers only the
	 * description rows, not the id row.
	 */
	protected int deleteLexiconDescriptions(ILexiconEntity entityVo, Connection conn)
			throws SQLException {
		int updateCount = deleteLexiconIdDescriptions(entityVo.getLexiconId(),
				conn);
		deleteLexiconId(entityVo.getLexiconId(), conn);
		return updateCount;
	}

	protected int deleteLexiconId(String lexiconId, Connection conn)
			throws SQLException {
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

}
