/*
 * Reads the transmission variants found in vehicle profiles for a partner group, vehicle model and
 * list of model years, optionally narrowed by chassis number or by a chosen engine, body style or
 * steering. Each search method builds a SELECT joining dbo.Transmission to dbo.VehicleProfile and
 * passes it to a helper inherited from AbstractVehicleComponentDAO, returning that helper's result
 * as is. getFromResultSet maps one row of Id, Cid and Description into a TransmissionVO. Unlike
 * SteeringDAO, the component filters here use plain equality, so profiles whose filter column is
 * NULL are left out.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Supplies only Transmission-specific SQL and the row mapping; query execution comes from
 * AbstractVehicleComponentDAO.
 */
public class TransmissionDAO extends AbstractVehicleComponentDAO implements
		VehicleComponentDAO {

	private SQLStatement sql;

	public TransmissionDAO(SQLStatement sql) {
		this.sql = sql;
	}

	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(
			String partnerGroup, int vehicleModelId, Collection modelYearList)
			throws SQLException {
		// DISTINCT collapses profiles that share a transmission into one row, ordered by
		// description; the # slot in IN(#) travels with modelYearList to the inherited helper.
		String mySql = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) ORDER BY TRANS.Description";
		final Collection<AbstractVehicleComponentVO> answer = getCollectionByModelAndModelYear(
				partnerGroup, vehicleModelId, modelYearList, mySql);
		return answer;
	}
	
	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vida.data.jdbc.basedata.dao.AbstractVehicleComponentDAO#getCollectionByModelModelYearAndChassiNo(java.lang.String, int, java.util.Collection, int)
	 */
	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(
			String partnerGroup, int vehicleModelId, Collection modelYearList,
			int chassiNo) throws SQLException {
		// Chassis bounds are strict, with NULL as open: chassiNo 3000 matches a profile with
		// ChassisNoFrom NULL and ChassisNoTo 3500, but not one with ChassisNoTo 3000.
		String mySql = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY TRANS.Description";
		final Collection<AbstractVehicleComponentVO> answer = getCollectionByModelModelYearAndChassiNo(
				partnerGroup, vehicleModelId, modelYearList, chassiNo, mySql);
		return answer;
	}

	public Collection<AbstractVehicleComponentVO> getCollectionByVehicleProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO, EngineVO engineVO)
			throws SQLException {

		Collection<AbstractVehicleComponentVO> answer = null;

		// fkEngine must equal the engine parameter exactly, so a profile with no engine never
		// contributes a transmission here.
		String sqlChassiIncluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkEngine = ? AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY TRANS.Description";
	
		String sqlChassiExcluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN (#) AND VP.fkEngine = ?  ORDER BY TRANS.Description";
		
		// The chassis-excluded text goes first, then the chassis-included one, following the
		// parameter order of VehicleComponentDAO.
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				engineVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}

	/**
	 * Returns a raw Collection; its elements come from the same inherited helper as the typed
	 * overload above.
	 */
	public Collection getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO,
			BodyStyleVO bodyStyleVO) throws SQLException {

		Collection answer = null;

		// Body style must match exactly, with no NULL fallback.
		String sqlChassiIncluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkBodyStyle = ? AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY TRANS.Description";
		
		String sqlChassiExcluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkBodyStyle = ?  ORDER BY TRANS.Description";
		
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				bodyStyleVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}

	public Collection getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO,
			SteeringVO steeringVO) throws SQLException {

		Collection answer = null;

		// Filters on fkSteering by exact match, mirroring SteeringDAO's transmission search but
		// without its IS NULL allowance.
		String sqlChassiIncluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkSteering = ?  AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY TRANS.Description";
		
		String sqlChassiExcluded = "SELECT DISTINCT TRANS.Id, TRANS.Cid, TRANS.Description FROM  dbo.Transmission TRANS INNER JOIN dbo.VehicleProfile VP ON TRANS.Id = VP.fkTransmission WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkSteering = ?  ORDER BY TRANS.Description";
		
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				steeringVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.melbevan.vcc.vida.data.jdbc.basedata.dao.AbstractVehicleComponentDAO#getFromResultSet
	 * (java.sql.ResultSet)
	 */
	@Override
	protected AbstractVehicleComponentVO getFromResultSet(ResultSet rs)
			throws SQLException {

		// Reads columns 1 to 3 by position as Id, Cid and Description; every SELECT here lists
		// them in that order, and Cid is read as an int.
		TransmissionVO answer = new TransmissionVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));

		return answer;

	}

	@Override
	public String getIdByDescription(String desc) throws SQLException {

		// Description must match exactly; the inherited helper returns the id as a String.
		return getIdByDescription("SELECT id FROM Transmission WHERE description = ?", desc);
	}

	public String getIdByCid(String cid) throws SQLException {

		// Looks up by a cid passed as a String, although getFromResultSet reads Cid as an int.
		return getIdByCid("SELECT id FROM Transmission WHERE cid = ?", cid);
	}

	@Override
	public IvehicleComponentVO findByPrimaryKey(int id) throws SQLException {

		// Lists the columns in the order getFromResultSet expects.
		return findByPrimaryKey("SELECT id, Cid, Description from Transmission WHERE id = ?", id);
	}
}
