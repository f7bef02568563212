/*
 * Reads and writes distribution-type rows with the same pattern: each method gets a connection
 * from Database, runs one prepared statement from the shared SQLStatements, and closes everything
 * in finally. Descriptions are handled by the inherited lexicon methods, which run after a
 * successful delete or update and before an insert. objversion provides optimistic locking: delete
 * and update require the caller's version to match the stored one, and update increments it.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.DistributionTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class DistributionTypeDAO extends AbstractLexiconDescriptionDAO {

	protected DistributionTypeDAO(SQLStatements sql) {
		super(sql, "DistributionType");
	}

	/**
	 * Goes through the id-only findByPrimaryKey, so a positive answer costs a full fetch including
	 * descriptions.
	 */
	public boolean checkExistence(String id) throws SQLException {
		DistributionTypeVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}

	public void delete(DistributionTypeVO distributionTypeVO) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_DELETE);
			ps.setString(1, distributionTypeVO.getId());
			ps.setInt(2, distributionTypeVO.getObjVersion());
			int updateCount = ps.executeUpdate();
			
			// No deleted row means a missing id or a version mismatch, and the descriptions are
			// left untouched in that case.
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			} else {
				super.deleteLexiconDescriptions(distributionTypeVO, conn);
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
	 * Each row of the language-filtered query becomes a VO whose description is recorded for
	 * languageId.
	 */
	public List findAll(String languageId) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_FETCH_ALL);
			ps.setString(1, languageId);
			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readDistributionTypeFromResultSet(rs, languageId));
			}
			return vector;
		} finally {
			// The result set, statement and connection close in reverse order of opening, on both
			// the return and exception paths.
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
	}

	public DistributionTypeVO findByPrimaryKey(String id) throws SQLException {
		return findByPrimaryKey(id, null);
	}

	public DistributionTypeVO findByPrimaryKey(String id, String languageId) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			// With no language the unfiltered single fetch is used and later expanded through
			// getAnyDescriptionVOs; with one, the language-specific query is bound.
			if ( languageId == null ) {
				ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_SINGLE_FETCH_BY_LANGAUGE);	
				ps.setString(1, id);
				ps.setString(2, languageId);
			}
			
			rs = ps.executeQuery();

			if (rs.next()) {
				DistributionTypeVO vo = readDistributionTypeFromResultSet(rs, languageId);
				if ( languageId == null )
					vo = (DistributionTypeVO)this.getAnyDescriptionVOs(vo, rs);
				return vo;
			}

			// Null signals that no row has this id.
			return null;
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
	}

	public DistributionTypeVO insert(DistributionTypeVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// insert descriptions first
			vo = (DistributionTypeVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

			// An empty id gets a generated time-based UUID, and that id is bound as parameter 1
			// and kept in the returned VO.
			if ( vo.getId().equals("") )
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getType());
			ps.setString(5, vo.getLexiconId());
			ps.executeUpdate();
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
	 * description and the other columns are read by name, so the fetch queries must return id,
	 * objversion, changed, type, fkLexiconId and description.
	 */
	private DistributionTypeVO readDistributionTypeFromResultSet(ResultSet rs, String languageId) throws SQLException {
		DistributionTypeVO vo = new DistributionTypeVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setType(rs.getString("type"));
		vo.setLexiconId(rs.getString("fkLexiconId"));
		vo.setDescription(rs.getString("description"), languageId);
		return vo;
	}

	public DistributionTypeVO update(DistributionTypeVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DISTRIBUTIONTYPE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getType());
			ps.setString(2, vo.getLexiconId());
			// The new version is the old one plus 1; for example a VO read at 5 writes 5+1=6, and
			// the WHERE clause needs the row still at 5.
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			} else {
				// The VO is changed only on success, so a caller that gets an exception still
				// holds its original version.
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
				vo = (DistributionTypeVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
				return vo;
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
}
