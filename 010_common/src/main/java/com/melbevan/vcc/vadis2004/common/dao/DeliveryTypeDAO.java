/*
 * Reads and writes delivery-type rows through JDBC, and each public method opens its own
 * connection from Database and closes it in a finally block. A row holds an id, an objversion
 * counter, a changed timestamp, a type and a lexicon id. The inherited lexicon-description methods
 * write the description texts on the same connection. Updates and deletes match both id and
 * objversion, so callers must pass the VO as they last read it; a stale version raises
 * OptimisticLockingException.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.DeliveryTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class DeliveryTypeDAO extends AbstractLexiconDescriptionDAO {

	protected DeliveryTypeDAO(SQLStatements sql) {
		super(sql, "DeliveryType");
	}

	/**
	 * True when findByPrimaryKey finds a row; it uses the language-less lookup, so it also loads
	 * all descriptions.
	 */
	public boolean checkExistence(String id) throws SQLException {
		DeliveryTypeVO object = findByPrimaryKey(id);
		if (object == null) {
			return false;
		} else {
			return true;
		}
	}

	public void delete(DeliveryTypeVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());


			ps = conn.prepareStatement(sql.DELIVERYTYPE_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			
			// Zero rows means the id no longer exists or its objversion has changed since the
			// caller read it; descriptions are removed only after the main row is gone.
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			} else {
				super.deleteLexiconDescriptions(vo, conn);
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
	 * languageId is the only bound parameter and is also passed to every mapped row, so each
	 * description is stored under that language; no rows yields an empty Vector.
	 */
	public List findAll(String languageId) throws SQLException {
		Vector vector = new Vector();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DELIVERYTYPE_FETCH_ALL);
			ps.setString(1, languageId);
			rs = ps.executeQuery();

			while (rs.next()) {
				vector.add(readDeliveryTypeFromResultSet(rs, languageId));
			}
			return vector;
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

	public DeliveryTypeVO findByPrimaryKey(String id) throws SQLException {
		return findByPrimaryKey(id, null);
	}

	public DeliveryTypeVO findByPrimaryKey(String id, String languageId) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getConnection(this.getClass());

			// A null languageId selects the unfiltered query with just the id bound; otherwise id
			// and language fill parameters 1 and 2.
			if ( languageId == null ) {
				ps = conn.prepareStatement(sql.DELIVERYTYPE_SINGLE_FETCH);
				ps.setString(1, id);
			} else {
				ps = conn.prepareStatement(sql.DELIVERYTYPE_SINGLE_FETCH_BY_LANGAUGE);	
				ps.setString(1, id);
				ps.setString(2, languageId);
			}
			
			rs = ps.executeQuery();

			if (rs.next()) {
				DeliveryTypeVO vo = readDeliveryTypeFromResultSet(rs, languageId);
				// Only the first row is read; without a language the same result set also goes to
				// getAnyDescriptionVOs to gather the descriptions.
				if ( languageId == null )
					vo = (DeliveryTypeVO)this.getAnyDescriptionVOs(vo, rs);
				return vo;
			}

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

	public DeliveryTypeVO insert(DeliveryTypeVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DELIVERYTYPE_INSERT);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// insert descriptions first
			vo = (DeliveryTypeVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

			// An empty id is replaced by a time-based UUID; any other id is kept as supplied.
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
	 * languageId, which may be null, is passed along with the description text.
	 */
	private DeliveryTypeVO readDeliveryTypeFromResultSet(ResultSet rs, String languageId) throws SQLException {
		DeliveryTypeVO vo = new DeliveryTypeVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setType(rs.getString("type"));
		vo.setLexiconId(rs.getString("fkLexiconId"));
		vo.setDescription(rs.getString("description"), languageId);
		return vo;
	}

	public DeliveryTypeVO update(DeliveryTypeVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());

			ps = conn.prepareStatement(sql.DELIVERYTYPE_UPDATE);

			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// Parameters 1 to 4 carry the new values and 5 and 6 the WHERE match; a VO at
			// objVersion 3 only matches a row still at 3, which is rewritten as 4.
			ps.setString(1, vo.getType());
			ps.setString(2, vo.getLexiconId());
			ps.setInt(3, vo.getObjVersion() + 1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			
			if ( updateCount <= 0 ) {
				throw new OptimisticLockingException();
			} else {
				// The VO is bumped only after a successful update, so after
				// OptimisticLockingException it keeps its old version; descriptions then get the
				// new version and timestamp.
				vo.setObjVersion(vo.getObjVersion() + 1);
				vo.setChanged(newTimestamp);
				vo = (DeliveryTypeVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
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
