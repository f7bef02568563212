package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

/**
 * 
 * GPSSPartNumberTranslation DAO for Access.
 * 
 */
public class GPSSPartNumberTranslationDAO {

	/**
	 * Statement holder whose constants are bound by position, so each method must set parameters
	 * in the exact order those statements expect.
	 */
	protected SQLStatements sql;
	/**
	 * False by default, so instances made with the single-argument constructor use read-write
	 * connections.
	 */
	protected boolean readOnly = false;

	/**
	 * Creates a new instance of GPSSPartNumberTranslationDAO
	 *
	 * @param sql
	 */
	protected GPSSPartNumberTranslationDAO(SQLStatements sql){
		this.sql=sql;
	}

	/**
	 * Creates a new instance of GPSSPartNumberTranslationDAO
	 *
	 * @param sql
	 * @param read 'true' or 'false'
	 */
	protected GPSSPartNumberTranslationDAO(SQLStatements sql, boolean read){
		this.sql=sql;
		readOnly = read;
	}

	/**
	 * select a single item by its primary key
	 *
	 * @param id
	 * @return GPSSPartNumberTranslationVO
	 */
	public GPSSPartNumberTranslationVO findByPrimaryKey(String id) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_SINGLE_FETCH);
			ps.setString(1,id);
			rs = ps.executeQuery();
			// No matching row yields null rather than an exception; checkExistence relies on this.
			if(!rs.next()) return null;
			return readGPSSPartNumberTranslationFromResultSet(rs);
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
	}
	
	/**
	 * Gets all part number translations of a customer organisation
	 * @param customerOrgVO
	 * @return PartNumberTranslationVO's with this CustomerOrgVO
	 */
	public List<GPSSPartNumberTranslationVO> findByCustomerOrgVO(CustomerOrgVO customerOrgVO) throws SQLException {
		Vector<GPSSPartNumberTranslationVO> vector = new Vector<GPSSPartNumberTranslationVO>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_FETCH_ALL_BY_CUSTOMERORG);
			// Needs a non-null customerOrgVO; an organisation with no rows gives an empty list,
			// never null.
			ps.setString(1, customerOrgVO.getId());
			rs = ps.executeQuery();
			while(rs.next()) {
				vector.add(readGPSSPartNumberTranslationFromResultSet(rs));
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
		return vector;
	}	

	/**
	 * Creates a GPSSPartNumberTranslation value object from the provided
	 * ResultSet.
	 *
	 * @param rs ResultSet
	 * @return GPSSPartNumberTranslationVO
	 * @throws SQLException
	 */
	private GPSSPartNumberTranslationVO readGPSSPartNumberTranslationFromResultSet(ResultSet rs) throws SQLException {
		GPSSPartNumberTranslationVO vo = new GPSSPartNumberTranslationVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion( rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));

		// Writes only the id into the customer organisation object the VO already holds, so the
		// organisation is not loaded here.
		vo.getCustomerOrgVO().setId(rs.getString("fkCustomerOrg"));
		vo.setFictivePartNumber(rs.getString("fictivePartNumber"));
		vo.setActualPartNumber(rs.getString("actualPartNumber"));
		// A null description leaves the VO's own default in place instead of overwriting it with
		// null.
		if (rs.getString("description") != null) 
			vo.setDescription(rs.getString("description"));
		return vo;
	}

	/**
	 * Insert the value object to the database and return the stored object
	 *
	 * @param vo
	 * @return GPSSPartNumberTranslationVO
	 */
	public GPSSPartNumberTranslationVO insert(GPSSPartNumberTranslationVO vo) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_INSERT);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			// Only an empty id is replaced with a fresh time-based UUID; a null id throws here,
			// and any other caller-supplied id is kept.
			if (vo.getId().equals(""))
				vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
			// The VO is stamped with version 0 and the new time before binding, so the returned
			// object matches the stored row.
			vo.setObjVersion(0);
			vo.setChanged(newTimestamp);

			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getCustomerOrgVO().getId());
			ps.setString(5, vo.getFictivePartNumber());
			ps.setString(6, vo.getActualPartNumber());
			ps.setString(7, vo.getDescription());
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
	 *
	 * @param vo
	 * @return GPSSPartNumberTranslationVO
	 */
	public GPSSPartNumberTranslationVO update(GPSSPartNumberTranslationVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			ps.setString(1, vo.getCustomerOrgVO().getId());
			ps.setString(2, vo.getFictivePartNumber());
			ps.setString(3, vo.getActualPartNumber());
			ps.setString(4, vo.getDescription());
			// Parameter 5 is the new version and parameter 8 the expected old one; for version 3
			// the row is written as 4 only if it still holds 3.
			ps.setInt(5, vo.getObjVersion()+1);
			ps.setTimestamp(6, newTimestamp);
			ps.setString(7, vo.getId());
			ps.setInt(8, vo.getObjVersion());
			int updateCount = ps.executeUpdate();
			// Zero rows means the row was changed or deleted since it was read, so the stale copy
			// is rejected.
			if(updateCount <= 0){
				throw new OptimisticLockingException();
			}
			// The VO is bumped only after a successful write, so after a failure it still holds
			// the version that was read.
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
	 * delete all GPSSPartNumberTranslation records of a customer organisation
	 * @param customerOrgVO
	 */
	public void deleteAll(CustomerOrgVO customerOrgVO) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_DELETE_ALL);
			ps.setString(1,customerOrgVO.getId());
			int updateCount = ps.executeUpdate();
			// Deleting for an organisation that has no rows also raises
			// OptimisticLockingException, so an empty delete counts as a failure.
			if(updateCount <= 0) {
				throw new OptimisticLockingException();
			}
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
	 * delete a single item by its primary key
	 *
	 * @param vo
	 */
	public void delete(GPSSPartNumberTranslationVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql.GPSSPARTNUMBERTRANSLATION_DELETE);
			ps.setString(1,vo.getId());
			int updateCount = ps.executeUpdate();
			// A missing id raises OptimisticLockingException, including when the row was already
			// deleted.
			if(updateCount <= 0) {
				throw new OptimisticLockingException();
			}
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
	 *
	 * @param id
	 * @return boolean
	 */
	public boolean checkExistence(String id) throws SQLException {
		GPSSPartNumberTranslationVO object = findByPrimaryKey(id);
		if(object == null){
			return false;
		}
		return true;
	}

	/**
	 * Gets a connection based on whether this is a read-only or read-write DAO.
	 * 
	 * @return Connection
	 * @throws SQLException
	 */
	private Connection getConnection () throws SQLException {
		// Each call opens a new connection that the calling method closes in its finally block.
		if(readOnly)
			return Database.getReadOnlyConnection(getClass());
		return Database.getReadWriteConnection(getClass());
	}
}
