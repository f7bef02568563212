/*
 * Supplies engine rows as EngineVO objects by writing SQL text and passing it to the inherited
 * query methods of AbstractVehicleComponentDAO. Every engine query joins Engine to VehicleProfile
 * on fkEngine, keeps DISTINCT Id, Cid and Description and sorts by Description. The three search
 * overloads narrow the profiles by a chosen body style, transmission or steering, each with a
 * chassis-limited and a chassis-free query, and getFromResultSet maps each row by column position.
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
 * Engine includes data access methods that have to actually go to the database
 * to fetch data of type ENGINE
 */

public class EngineDAO extends AbstractVehicleComponentDAO implements
		VehicleComponentDAO {

	private SQLStatement sql;

	/**
	 * Constructor
	 * @param sql holder of the SQL statements
	 */
	public EngineDAO(SQLStatement sql) {
		super();
		this.sql = sql;
	}

	/**
	 * Get collection of EngineVO
	 * @param partnerGroup
	 * @param vehicleModelId
	 * @param modelYearList
	 * @return
	 * @throws SQLException
	 */
	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(
			String partnerGroup, int vehicleModelId, Collection modelYearList)
			throws SQLException {
		// Unlike the body style lookup, this query is written inline; the model years go in
		// through the IN(#) marker rather than a bound parameter.
		String mySql = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) ORDER BY ENG.Description";
		Collection<AbstractVehicleComponentVO> answer = this
				.getCollectionByModelAndModelYear(partnerGroup, vehicleModelId,
						modelYearList, mySql);
		return answer;
	}
	/**
	 * Get collection of EngineVO
	 * @param partnerGroup
	 * @param vehicleModelId
	 * @param modelYearList
	 * @param chassiNo
	 * @return
	 * @throws SQLException
	 */
	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(
			String partnerGroup, int vehicleModelId, Collection modelYearList,
			int chassiNo) throws SQLException {
		// Uses the table names Engine and VehicleProfile without the dbo prefix or the ENG alias;
		// the chassis rule is the same strict, null-open test, so chassis 1500 falls inside a 1000
		// to 2000 range but 2000 itself does not.
		String mySql = "SELECT DISTINCT Engine.Id, Engine.Cid, Engine.Description FROM Engine INNER JOIN VehicleProfile VP ON Engine.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY Engine.Description";
		Collection<AbstractVehicleComponentVO> answer = this
				.getCollectionByModelModelYearAndChassiNo(partnerGroup,
						vehicleModelId, modelYearList, chassiNo, mySql);
		return answer;
	}
	/**
	 * Get collection of EngineVO that match a selection
	 * @param vehicleProfileSearchVO
	 * @param bodyStyleVO
	 * @return
	 * @throws SQLException
	 */
	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			BodyStyleVO bodyStyleVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// The body style test is a plain equality with no IS NULL branch, so profiles whose
		// fkBodyStyle is null never match; the body style searches, by contrast, accept a null
		// engine.
		String sqlChassiIncluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkBodyStyle = ? AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) ORDER BY ENG.Description";
		String sqlChassiExcluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkBodyStyle = ? ORDER BY ENG.Description";
		// The chassis-free query is the third argument and the chassis-limited one the fourth, the
		// same order the other two overloads use.
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, bodyStyleVO, sqlChassiExcluded,sqlChassiIncluded);
		return answer;
	}
/**
 * Same search narrowed by transmission; fkTransmission must equal the chosen value, with no
 * allowance for profiles where it is null.
 */
public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			TransmissionVO transmissionVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		String sqlChassiIncluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkTransmission = ? AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) ORDER BY ENG.Description";
		String sqlChassiExcluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkTransmission = ? ORDER BY ENG.Description";
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, transmissionVO, sqlChassiExcluded,sqlChassiIncluded);
		return answer;
	}

	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			SteeringVO steeringVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// Steering variant; here too only profiles with the exact fkSteering match, and the
		// chassis bounds exclude equal values.
		String sqlChassiIncluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkSteering = ? AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo >?  OR VP.ChassisNoTo IS NULL) ORDER BY ENG.Description";
		String sqlChassiExcluded = "SELECT DISTINCT ENG.Id, ENG.Cid, ENG.Description FROM dbo.Engine ENG INNER JOIN dbo.VehicleProfile VP ON ENG.Id = VP.fkEngine WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND VP.fkSteering = ? ORDER BY ENG.Description";
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, steeringVO, sqlChassiExcluded,sqlChassiIncluded);
		return answer;
	}
	
	/**
	 * Get specific data from a result set
	 * @param rs ResultSet holding the data
	 * @return EngineVO with data from result set
	 * @throws SQLException
	 */
	@Override
	protected AbstractVehicleComponentVO getFromResultSet(ResultSet rs)
			throws SQLException {
		// Reads Id, Cid and Description by positions 1 to 3, which is why every engine SELECT
		// lists those columns in that order.
		EngineVO answer = new EngineVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));
		return answer;
	}

	/**
	 * Finds the engine id by exact description through the inherited helper.
	 */
	@Override
	public String getIdByDescription(String desc) throws SQLException {
		return getIdByDescription("SELECT id FROM Engine WHERE description = ?",desc);
	}
	
	/**
	 * Finds the engine id whose cid column equals the given value.
	 */
	public String getIdByCid(String cid) throws SQLException {
		return getIdByCid("SELECT id FROM Engine WHERE cid = ?",cid);
	}

	/**
	 * Column order id, Cid, Description matches the positions getFromResultSet reads.
	 */
	@Override
	public IvehicleComponentVO findByPrimaryKey(int id) throws SQLException {
		return findByPrimaryKey("SELECT id, Cid, Description from Engine WHERE id = ?",id);
	}
}
