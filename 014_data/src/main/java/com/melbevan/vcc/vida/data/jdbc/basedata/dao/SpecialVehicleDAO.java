/*
 * Looks up special vehicles for a vehicle search: each query joins SpecialVehicle to
 * VehicleProfile and narrows by partner group, vehicle model and a model year list, and optionally
 * by engine, transmission or chassis number. Methods here only choose SQL text and hand it to
 * inherited overloads, which run it and turn rows into objects through getFromResultSet. The id
 * and primary-key lookups likewise pass fixed SELECT text to inherited helpers. Every query here
 * selects Id, Cid, Description in that order, which getFromResultSet relies on.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SpecialVehicleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * SpecialVehicleVO Data Access Object for BaseData Database
 */
public class SpecialVehicleDAO extends AbstractVehicleComponentDAO implements VehicleComponentDAO{

	/**
	 * Each method dereferences this first, so a null SQLStatement fails with NullPointerException
	 * before any SQL is built.
	 */
	private SQLStatement sql;
	
	public SpecialVehicleDAO(SQLStatement sql ) {
		this.sql = sql;
	}


	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(
				String partnerGroup,int vehicleModelId, Collection modelYearList) throws SQLException {
		sql.getClass();
		// IN(#) holds a # marker rather than bind markers; the text is passed together with
		// modelYearList to the inherited overload. DISTINCT keeps each special vehicle once even
		// when several profiles across the years point to it.
		String mySql     = 	"SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
							"INNER JOIN dbo.VehicleProfile VP " +
							"ON SPV.Id = VP.fkSpecialVehicle " +
							"WHERE VP.fkPartnerGroup = ?  " +
							"AND VP.fkVehicleModel = ? " +
							"AND VP.fkModelYear IN(#) " +
							"ORDER BY SPV.Description";

		// Search with only the ModelYear list from vehicleModelYearList.								
		Collection<AbstractVehicleComponentVO> answer = getCollectionByModelAndModelYear(
							partnerGroup,
							vehicleModelId,
							modelYearList,
							mySql);


		return answer;
	}


	
	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(String partnerGroup,
			int vehicleModelId, Collection modelYearList, int chassiNo)
			throws SQLException {
		
		sql.getClass();
		// Chassis bounds are strict and a NULL bound counts as open: with ChassisNoFrom 1000 and
		// ChassisNoTo 2000, chassis 1500 matches but 1000 or 2000 does not; a profile with both
		// bounds NULL matches any chassis.
		String mySql = "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
					   "INNER JOIN dbo.VehicleProfile VP " +
					   "ON SPV.Id = VP.fkSpecialVehicle " +
					   "WHERE VP.fkPartnerGroup = ? " +
					   "AND VP.fkVehicleModel = ? " +
					   "AND VP.fkModelYear IN(#) " +
					   "AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) " +
					   "AND (VP.ChassisNoTo >? OR VP.ChassisNoTo IS NULL) " +
					   "ORDER BY SPV.Description";
		
		Collection<AbstractVehicleComponentVO> answer = getCollectionByModelModelYearAndChassiNo(
				 partnerGroup,
				 vehicleModelId,
				 modelYearList,
				 chassiNo,
				 mySql);
		
		return answer;
	}
		
	
	
	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO, EngineVO engineVO) throws SQLException {
	
		Collection<AbstractVehicleComponentVO> answer = null;	
		
		sql.getClass();
		// Profiles whose fkEngine is NULL match every engine, so generic profiles are listed
		// alongside engine-specific ones.
		String sqlChassiIncluded  = "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
									"INNER JOIN dbo.VehicleProfile VP " +
									"ON SPV.Id = VP.fkSpecialVehicle " +
									"WHERE VP.fkPartnerGroup = ? " +
									"AND VP.fkVehicleModel = ? " +
									"AND VP.fkModelYear IN(#) " +
									"AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) "+ 
									"AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "+
									"AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "+
									"ORDER BY SPV.Description";
		
		
		sql.getClass();
		String sqlChassiExcluded =  "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
									"INNER JOIN dbo.VehicleProfile VP " +
									"ON SPV.Id = VP.fkSpecialVehicle " +
									"WHERE VP.fkPartnerGroup = ? " +
									"AND VP.fkVehicleModel = ? " +
									"AND VP.fkModelYear IN(#) " +
									"AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) "+
									"ORDER BY SPV.Description";
		
		
		// The text without chassis conditions is passed first and the one with them second; the
		// two differ only by those two conditions and their two extra bind markers.
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, engineVO, sqlChassiExcluded, sqlChassiIncluded);
		
		return answer;
	}


	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO, TransmissionVO transmissionVO) throws SQLException {

		Collection<AbstractVehicleComponentVO> answer = null;	
		
		sql.getClass();
		// Same shape as the engine variant with transmission in place of engine: profiles whose
		// fkTransmission is NULL match any transmission.
		String sqlChassiIncluded  = "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
									"INNER JOIN dbo.VehicleProfile VP " +
									"ON SPV.Id = VP.fkSpecialVehicle " +
									"WHERE VP.fkPartnerGroup = ? " +
									"AND VP.fkVehicleModel = ? " +
									"AND VP.fkModelYear IN(#) " +
									"AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) "+  
									"AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) "+
									"AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) "+
									"ORDER BY SPV.Description";
		
		
		sql.getClass();
		String sqlChassiExcluded =  "SELECT DISTINCT SPV.Id, SPV.Cid, SPV.Description FROM dbo.SpecialVehicle SPV " +
									"INNER JOIN dbo.VehicleProfile VP " +
									"ON SPV.Id = VP.fkSpecialVehicle " +
									"WHERE VP.fkPartnerGroup = ? " +
									"AND VP.fkVehicleModel = ? " +
									"AND VP.fkModelYear IN(#) " +
									"AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) "+ 
									"ORDER BY SPV.Description";
		
		
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, transmissionVO, sqlChassiExcluded, sqlChassiIncluded);
		
		return answer;
		
	}
	
	
	
	
	


	
	@Override
	protected AbstractVehicleComponentVO getFromResultSet(ResultSet rs) throws SQLException {
		
		// Cid is read as an int here, unlike the string cid of partner groups; positions 1 to 3
		// follow Id, Cid, Description in every SELECT above.
		SpecialVehicleVO answer = new SpecialVehicleVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));
		return answer;
	}

	
	
	/**
	 * getIdByDescription - Returns the id of the SpecialVehicle row given its Description
	 * 
	 * @param String desc - the Description field of the row to search for
	 * @return String id - The Id field of the SpecialVehicle row given its description, or null if it could not be found
	 */
	@Override
	public String getIdByDescription(String desc) throws SQLException {
	    sql.getClass();
	    // Only the query text is chosen here; the inherited helper receives it with the
	    // description to bind and produces the id or null.
	    return getIdByDescription("SELECT id FROM SpecialVehicle WHERE description = ?", desc);
	}
	
	
	
	/**
	 * getIdByCid - Returns a SpecialVehicleVO object(id) given its Cid
	 * 
	 * @param CID - the business key of the row to search for
	 */
	public String getIdByCid(String cid) throws SQLException {
	    sql.getClass();
	    return getIdByCid("SELECT id FROM SpecialVehicle WHERE cid = ?", cid);
    }
	
	
	

	@Override
	public IvehicleComponentVO findByPrimaryKey(int theId) throws SQLException {
	    sql.getClass();
	    // Only the query text is chosen here; running it with the id and building the returned
	    // object are left to the inherited helper.
	    return findByPrimaryKey("SELECT id, Cid, Description from SpecialVehicle WHERE id = ?", theId);
	}

	
	
	
	
	
}
