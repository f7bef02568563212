package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * modelYearVO Data Access Object for BaseData Database
 */
public class ModelYearDAO {

	// Logger
	private static Logger log = Logger.getLogger(ModelYearDAO.class);

	private SQLStatement sql;

	public ModelYearDAO(SQLStatement sql) {
		this.sql = sql;
	}

	/**
	 * findByPrimaryKey - retrieves a modelYearVO object with a specific key
	 * 
	 * @param key
	 *            - the primary key identifying the row to be retrieved
	 * @return vo - the modelYearVO found or null if not found
	 */
	public ModelYearVO findByPrimaryKey(int key) throws SQLException {

		Connection con = Database.getReadOnlyConnection(getClass());
		PreparedStatement ps = null;
		ResultSet rs = null;
		ModelYearVO vo = null;
		try {
			sql.getClass();
			// Binds only the key as a parameter, so the id never becomes part of the SQL text.
			ps = con.prepareStatement("SELECT id, Cid, Description from ModelYear WHERE id = ?");
			ps.setInt(1, key);
			rs = ps.executeQuery();
			// Only the first row is read; any further rows with the same id are ignored.
			if (rs.next()) { // if no row is found, return a null object
				vo = readFromResultSet(rs);
			}
		} finally {
			// Nested finally blocks make sure the connection is closed even when closing the
			// result set or the statement throws.
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} finally {
				con.close();
			}
		}
		return vo;
	}

	/**
	 * findByCid - Locates a modelYearVO object from persistent store by CID
	 * 
	 * @param cid
	 *            - the business key of the object
	 * @return vo - the modelYearVO object if it exist, null otherwise
	 */
	public ModelYearVO findByCid(int cid) throws SQLException {

		Connection con = Database.getReadOnlyConnection(getClass());
		PreparedStatement ps = null;
		ResultSet rs = null;
		ModelYearVO vo = null;

		try {
			sql.getClass();
			// Only the first matching row is used, so if several rows share a cid, which one comes
			// back depends on the database's row order.
			ps = con.prepareStatement("SELECT id, Cid, Description FROM ModelYear WHERE cid = ?");
			ps.setInt(1, cid);
			rs = ps.executeQuery();
			if (rs.next()) {
				vo = readFromResultSet(rs);
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} finally {
				con.close();
			}
		}
		return vo;
	}

	
	
	/**
	 * 
	 * Fetches the list of model years depending upon the input from Choose a Vehicle page.
	 * 
	 * @param vehicleProfileSearchVO
	 * @return modelYearlist
	 * @throws SQLException
	 */
	public Collection getModelYearListByVehicleProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) throws SQLException {
		Collection answer = null;		
		// The partner group VO must not be null here, or this line throws NullPointerException
		// before any query runs.
		String fkPartnerGroup = vehicleProfileSearchVO.getPartnerGroupVO().getId();
		// With no vehicle model chosen, an empty string is bound, so the query matches only rows
		// whose fkVehicleModel equals ''.
		String fkVehicleModel = "";
		
		if (vehicleProfileSearchVO.getVehicleModelVO() != null) {
			fkVehicleModel =String.valueOf( vehicleProfileSearchVO.getVehicleModelVO().getId());
		}
		
		int chassiNo = vehicleProfileSearchVO.getChassiNo();
		// Zero or a negative chassis number counts as no chassis number, so the search falls back
		// to partner group and model only.
		if(chassiNo > 0){
			answer = getModelYearListByPartnerGroupIdAndVehicleModelIdandChassiNo(fkPartnerGroup,fkVehicleModel,chassiNo);
		}else{
			answer = getModelYearListByPartnerGroupIdAndVehicleModelId(fkPartnerGroup,fkVehicleModel);				
		}	
		return answer;
		
	}
	
	
	
	/**
	 * 
	 * getModelYearListByPartnerGroupIdAndVehicleModelId - Fetches a list of model years from 
	 * VehicleProfile table depending upon the partnerGroup id and vehiclemodel id.
	 * 
	 * @param fkPartnerGroup
	 * @param fkVehicleModel
	 * @return modelYearlist
	 * @throws SQLException
	 */
	private Collection getModelYearListByPartnerGroupIdAndVehicleModelId(String fkPartnerGroup,String fkVehicleModel) throws SQLException {
		
		Connection con = Database.getReadOnlyConnection(getClass());
		Collection<ModelYearVO> answer = null;

		try {
			sql.getClass();
			PreparedStatement ps = con.prepareStatement(
						"SELECT DISTINCT MY.Id, MY.Cid, MY.Description "
						+ "FROM dbo.ModelYear MY "
						+ "INNER JOIN dbo.VehicleProfile VP "
						+ "ON MY.Id = VP.fkModelYear "
						+ "WHERE VP.fkPartnerGroup = ? "
						+ "AND VP.fkVehicleModel = ? "
						+ "ORDER BY MY.Description DESC");
			ps.setString(1, fkPartnerGroup);		
			ps.setString(2, fkVehicleModel);		
			
			ResultSet rs = ps.executeQuery();
			// The list is created only after the query succeeds, so a caller gets an empty list,
			// never null, when nothing matches.
			answer = new ArrayList<ModelYearVO>();
			while (rs.next()) {
				answer.add(readFromResultSet(rs));
			}
			// These closes are skipped if reading the rows throws; only the connection is closed
			// in that case.
			rs.close();
			ps.close();
		} finally {
			con.close();
		}

		return answer;
	}
	
	
	
	/**
	 * 
	 * getModelYearListByPartnerGroupIdAndVehicleModelIdandChassiNo - Fetches a list of model years from
	 * VINDecodeModel table depending upon the partnerGroup id, vehiclemodel id and chassis no.
	 * 
	 * @param fkPartnerGroup
	 * @param fkVehicleModel
	 * @param chassiNo
	 * @return modelYearlist whose chassis no. range contains the given chassis no.
	 * @throws SQLException
	 */
	private Collection getModelYearListByPartnerGroupIdAndVehicleModelIdandChassiNo(String fkPartnerGroup,String fkVehicleModel,int chassiNo) throws SQLException {
		
		Connection con = Database.getReadOnlyConnection(getClass());
		Collection<ModelYearVO> answer = null;

		try {
			sql.getClass();
			PreparedStatement ps = con.prepareStatement(
					"SELECT DISTINCT ModelYear.Id, ModelYear.Cid, ModelYear.Description "
							+ "FROM VINDecodeModel "
							+ "INNER JOIN ModelYear ON VINDecodeModel.fkModelYear = ModelYear.Id "
							+ "WHERE VINDecodeModel.fkVehicleModel = ? "
							+ "AND VINDecodeModel.ChassisNoFrom <= ? AND VINDecodeModel.ChassisNoTo >= ? "
							+ "AND VINDecodeModel.fkPartnerGroup = ?  "
							+ "ORDER BY ModelYear.Description DESC");

			// The bind order follows the order of the placeholders in the SQL, not the method's
			// parameter order.
			ps.setString(1, fkVehicleModel);
			ps.setInt(2, chassiNo);
			ps.setInt(3, chassiNo);
			ps.setString(4, fkPartnerGroup);

			ResultSet rs = ps.executeQuery();
			answer = new ArrayList<ModelYearVO>();
			while (rs.next()) {
				answer.add(readFromResultSet(rs));
			}
			rs.close();
			ps.close();
		} finally {
			con.close();
		}

		return answer;
		
	}
		
	/**
	 * getIdByDescription - Returns the id of the ModelYear row given its Description
	 * 
	 * @param desc
	 *            - the Description field of the row to search for
	 * @return id - the Id field of the ModelYear row given its description, or null if it could not be found
	 */
	public String getIdByDescription(String desc) throws SQLException {
		
		String id = null;
		Connection con = Database.getReadOnlyConnection(getClass());
		try {
			sql.getClass();
			PreparedStatement ps = con.prepareStatement(
							"SELECT id FROM ModelYear WHERE description = ?");
			ps.setString(1, desc);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				id = rs.getString(1);
			}
			rs.close();
			ps.close();
		} finally {
			con.close();
		}
		return id;
	}

	/**
	 * getIdByCid - Returns a modelYearVO object(id) given its Cid
	 * 
	 * @param CID
	 *            - the business key of the row to search for
	 */
	public String getIdByCid(String cid) throws SQLException {
		
		String id = null;
		Connection con = Database.getReadOnlyConnection(getClass());
		try {
			// isNumeric check not needed as long as parseInt is in try/catch
			// block
			sql.getClass();
			PreparedStatement ps = con.prepareStatement("SELECT id FROM ModelYear WHERE cid = ?");
			// A non-numeric cid makes parseInt throw before the query runs; the catch below turns
			// that into a null result.
			ps.setInt(1, Integer.parseInt(cid));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				id = rs.getString(1);
			}
			rs.close();
			ps.close();
		} catch (NumberFormatException nfe) {
			// CID is non-numeric, just return a null object
			log.error("NumberFormatException caught: Invalid CID: " + cid);
			id = null;
		} finally {
			con.close();
		}
		return id;
	}

	/**
	 * readFromResultSet - Instantiates a modelYearVO object from the given result set
	 * 
	 * @param rs
	 *            - the resultset containing the data
	 * @return vo - the modelYearVO
	 */
	private ModelYearVO readFromResultSet(ResultSet rs) throws SQLException {
		ModelYearVO answer = new ModelYearVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));
		return answer;
	}
}
