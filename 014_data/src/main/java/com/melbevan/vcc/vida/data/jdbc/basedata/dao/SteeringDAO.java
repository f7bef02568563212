/*
 * Reads the steering variants that occur in vehicle profiles for a partner group, vehicle model
 * and list of model years, optionally narrowed by chassis number or by a chosen engine, body style
 * or transmission. Each search method only builds a SELECT joining dbo.Steering to
 * dbo.VehicleProfile and passes it to a helper inherited from AbstractVehicleComponentDAO, then
 * logs the result size at debug level when a result exists. getFromResultSet is the override that
 * maps one row of the three selected columns into a SteeringVO. The id, cid and primary-key
 * lookups pass their own short queries to inherited helpers in the same way.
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

import org.apache.log4j.Logger;

/**
 * Holds the SQLStatement it was built with; query execution lives in AbstractVehicleComponentDAO,
 * so this class supplies only Steering-specific SQL and the row mapping.
 */
public class SteeringDAO extends AbstractVehicleComponentDAO implements
		VehicleComponentDAO {

	private SQLStatement sql;
	private Logger log = Logger.getLogger(SteeringDAO.class);

	public SteeringDAO(SQLStatement sql) {
		this.sql = sql;
	}

	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(
			String partnerGroup, int vehicleModelId, Collection modelYearList)
			throws SQLException {
		// The # inside IN(#) is not a ? marker that JDBC binds; the string is handed to the
		// inherited helper together with modelYearList, so the two must stay together. DISTINCT
		// collapses the many profiles that share one steering into a single row.
		String mySql = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) ORDER BY STR.Description";
		final Collection<AbstractVehicleComponentVO> answer = getCollectionByModelAndModelYear(
				partnerGroup, vehicleModelId, modelYearList, mySql);
		// The helper's result is checked for null before its size is logged, and a null result is
		// passed on to the caller unchanged.
		if (answer != null) {
			log.debug("steering CollectionByModelAndModelYear "
					+ answer.size());
		}
		return answer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.melbevan.vcc.vida.data.jdbc.basedata.dao.AbstractVehicleComponentDAO#getCollectionByModelModelYearAndChassiNo
	 * (java.lang.String, int, java.util.Collection, int)
	 */
	@Override
	protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(
			String partnerGroup, int vehicleModelId, Collection modelYearList,
			int chassiNo) throws SQLException {
		// Chassis bounds are strict, and NULL means open-ended: for chassiNo 5000, a profile with
		// ChassisNoFrom 4000 and ChassisNoTo NULL matches, while one with ChassisNoFrom 5000 does
		// not.
		String mySql = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY STR.Description";
		final Collection<AbstractVehicleComponentVO> answer = getCollectionByModelModelYearAndChassiNo(
				partnerGroup, vehicleModelId, modelYearList, chassiNo, mySql);
		if (answer != null) {
			log.debug("steering CollectionByModelAndModelYearAndChassiNo "
					+ answer.size());
		}
		return answer;
	}

	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO, EngineVO engineVO)
			throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// The engine filter also accepts profiles whose fkEngine is NULL, so steering from
		// profiles with no engine recorded is still offered.
		String sqlChassiIncluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY STR.Description";
		String sqlChassiExcluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) ORDER BY STR.Description";
		// The chassis-excluded text goes first, then the chassis-included one, matching the
		// parameter order declared in VehicleComponentDAO.
		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				engineVO, sqlChassiExcluded, sqlChassiIncluded);
		if (answer != null) {
			log.debug("steering CollectionByVehiclProfileSearch engine "
					+ answer.size());
		}
		return answer;
	}

	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO,
			BodyStyleVO bodyStyleVO) throws SQLException {

		Collection<AbstractVehicleComponentVO> answer = null;

		// Same shape as the engine search, with fkBodyStyle as the filter that also admits NULL.
		String sqlChassiIncluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY STR.Description";
		String sqlChassiExcluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkBodyStyle = ? OR VP.fkBodyStyle IS NULL) ORDER BY STR.Description";

		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				bodyStyleVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}

	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(
			VehicleProfileSearchVO vehicleProfileSearchVO,
			TransmissionVO transmissionVO) throws SQLException {

		Collection<AbstractVehicleComponentVO> answer = null;

		// Same as the other searches, with fkTransmission as the NULL-tolerant filter.
		String sqlChassiIncluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY STR.Description";
		String sqlChassiExcluded = "SELECT DISTINCT STR.Id, STR.Cid, STR.Description FROM dbo.Steering STR INNER JOIN dbo.VehicleProfile VP ON STR.Id = VP.fkSteering WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) ORDER BY STR.Description";

		answer = getCollectionByVehicleProfileSearch(vehicleProfileSearchVO,
				transmissionVO, sqlChassiExcluded, sqlChassiIncluded);
		if (answer != null) {
			log.debug("steering CollectionByVehiclProfileSearch transmission "
					+ answer.size());
		}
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

		// Columns are read by position as 1 Id, 2 Cid and 3 Description, so every SELECT in this
		// class must list them in that order; Cid is read as an int.
		SteeringVO answer = new SteeringVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));

		return answer;
	}

	@Override
	public String getIdByDescription(String desc) throws SQLException {

		// Description must match exactly; the inherited helper runs the statement and returns the
		// id as a String.
		return getIdByDescription("SELECT id FROM Steering WHERE description = ?", desc);
	}

	public String getIdByCid(String cid) throws SQLException {

		return getIdByCid("SELECT id FROM Steering WHERE cid = ?", cid);
	}

	@Override
	public IvehicleComponentVO findByPrimaryKey(int id) throws SQLException {

		// Selects the same three columns in the order getFromResultSet reads them.
		return findByPrimaryKey("SELECT id, Cid, Description from Steering WHERE id = ?", id);
	}
}
