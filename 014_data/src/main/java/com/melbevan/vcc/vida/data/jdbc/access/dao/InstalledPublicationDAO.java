package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.safehaus.uuid.UUIDGenerator;

/**
 * This is an Installed Publication DAO object for Access.
 *
 */
public class InstalledPublicationDAO  {

	protected SQLStatements sql;

	protected InstalledPublicationDAO(SQLStatements sql) {
		this.sql = sql;
	}

	/**
	 * select a single item by its primary key
	 * @param id
	 * @return InstalledPublicationVO
	 */
	public InstalledPublicationVO findByPrimaryKey(String id) throws SQLException {
		InstalledPublicationVO vo = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Reads always use a read-only connection and writes a read-write one; this class has
			// no readOnly switch.
			conn = Database.getReadOnlyConnection(getClass());
			ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH);
			ps.setString(1,id);
			rs = ps.executeQuery();
			// vo stays null when nothing matches; checkExistence relies on this.
			if( rs.next()) {
				vo = readInstalledPublicationFromResultSet(rs);
			}
		}
		finally {
			if(rs != null){
				rs.close();
			}
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return vo;
	}

	/**
	 * select a single item by its publication id
	 * @param publicationId Publication Id
	 * @return InstalledPublicationVO
	 */
	public InstalledPublicationVO findByPublicationId(String publicationId) throws SQLException {
		InstalledPublicationVO vo = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getReadOnlyConnection(getClass());
			ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID);
			ps.setString(1, publicationId);
			rs = ps.executeQuery();
			// Only the first matching row is used if several share the publication id.
			if(rs.next()) {
				vo = readInstalledPublicationFromResultSet(rs);
			}
		}
		finally {
			if(rs != null){
				rs.close();
			}
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return vo;
	}

	/**
	 * Returns all installed publications
	 * @return List of InstalledPublicationVO
	 */
	public List<InstalledPublicationVO> findAll() throws SQLException {
		List<InstalledPublicationVO> list = new ArrayList<InstalledPublicationVO>();
		InstalledPublicationVO vo = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = Database.getReadOnlyConnection(getClass());
			// load up the installed pub list
			ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_FETCH_ALL);
			rs = ps.executeQuery();
			while(rs.next()) {
				vo = readInstalledPublicationFromResultSet(rs);
				list.add(vo);
			}
		}
		finally {
			if(rs != null){
				rs.close();
			}
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
		return list;
	}

	/**
	 * Creates a InstalledPublication value object from the provided ResultSet.
	 * @param rs ResultSet
	 * @return InstalledPublicationVO
	 */
	private InstalledPublicationVO readInstalledPublicationFromResultSet(ResultSet rs) throws SQLException {
		InstalledPublicationVO vo = new InstalledPublicationVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion( rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		vo.setPublicationTitle(rs.getString("publicationTitle"));
		vo.setDescription(rs.getString("description"));
		// Each publication loads its installed languages, and each of those loads its language, so
		// one row fans out into several further queries.
		vo.setInstalledLanguages(DAOFactory.singleton().getInstalledLanguageDAO().findByInstalledPublicationId(vo.getId())); 
		return vo;
	}

	/**
	 * Insert the value object to the database and return the stored object
	 * @param vo
	 * @return InstalledPublicationVO
	 */
	public InstalledPublicationVO insert(InstalledPublicationVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getReadWriteConnection(getClass());
			ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Only an empty id receives a time-based UUID; a null id throws.
			if (vo.getId().equals("")) {
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			}
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getPublicationTitle());
			ps.setString(5, vo.getDescription());
			ps.executeUpdate();

			return vo;
		}
		finally {
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
	}

	/**
	 * Update the value object in the database, and return the stored object
	 * @param vo
	 * @return InstalledPublicationVO
	 */
	public InstalledPublicationVO update(InstalledPublicationVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getReadWriteConnection(getClass());
			ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getPublicationTitle());
			ps.setString(2, vo.getDescription());
			// Parameter 3 is the new version, parameter 6 the expected one; version 5 is written
			// as 6 only if the row still holds 5.
			ps.setInt(3, vo.getObjVersion()+1);
			ps.setTimestamp(4, newTimestamp);
			ps.setString(5, vo.getId());
			ps.setInt(6, vo.getObjVersion());

			int updateCount = ps.executeUpdate();
			// Zero rows means a stale version or a missing id.
			if(updateCount <= 0){
				throw new OptimisticLockingException();
			}
			// Incremented only after a successful write, so a failed update leaves the VO
			// unchanged.
			vo.setObjVersion(vo.getObjVersion()+1);
			vo.setChanged(newTimestamp);

			return vo;
		}
		finally {
			if(ps != null){
				ps.close();
			}
			if(conn != null){
				conn.close();
			}
		}
	}


	/**
	 * check if a row for this id already exists in the database
	 * @param id
	 * @return true if already exists, false otherwise
	 */
	public boolean checkExistence(String id) throws SQLException {
		InstalledPublicationVO object = findByPrimaryKey(id);
		if(object == null) {
			return false;
		}
		return true;
	}
}
