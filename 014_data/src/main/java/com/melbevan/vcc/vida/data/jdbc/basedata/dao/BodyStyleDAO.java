/*
 * Supplies body style rows as BodyStyleVO objects by filling in SQL text and handing it to the
 * inherited query methods of AbstractVehicleComponentDAO, which take the statement as their last
 * argument. Each body style query joins BodyStyle to VehicleProfile on fkBodyStyle, keeps DISTINCT
 * Id, Cid and Description, and sorts by Description, so a style shared by many profiles appears
 * once. getFromResultSet turns each row into a value object, reading columns by position. The
 * three search overloads narrow the profiles by an engine, transmission or steering choice, each
 * with one query for use with a chassis number and one for use without.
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
 * BodyStyle includes data access methods that have to actually go to the
 * database to fetch data of type BODYSTYLE
 */

public class BodyStyleDAO extends AbstractVehicleComponentDAO implements
		VehicleComponentDAO {

	/**
	 * Statement holder given at construction; only the model-and-year lookup takes its body style
	 * query from it, while the other methods build their SQL inline.
	 */
	private SQLStatement sql;

	/**
	 * Constructor
	 * @param sql holder of the SQL statements
	 */
	public BodyStyleDAO(SQLStatement sql) {
		super();
		this.sql = sql;
	}

	/**
	 * Get collection of BodyStyleVO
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
		// The model year list is not bound here; the statement carries it through an IN(#) marker,
		// and the list travels with the text to the four-argument inherited overload.
		String mySql = sql.BODYSTYLE_FETCH_BY_PARTNERGROUP_VEHICLEMODEL_AND_MODELYEAR;
		Collection<AbstractVehicleComponentVO> answer = this
				.getCollectionByModelAndModelYear(partnerGroup, vehicleModelId,
						modelYearList, mySql);
		return answer;
	}

	/**
	 * Get collection of BodyStyleVO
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
		// Chassis limits are strict and open where null: a profile with ChassisNoFrom 1000 and
		// ChassisNoTo 2000 matches chassis 1500 but not 1000 or 2000, and one with a null
		// ChassisNoTo matches any chassis above 1000. Only one chassis number is passed in, so
		// both chassis markers compare against that one value.
		String mySql = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo >?  OR VP.ChassisNoTo IS NULL) ORDER BY BS.Description";
		Collection<AbstractVehicleComponentVO> answer = this
				.getCollectionByModelModelYearAndChassiNo(partnerGroup,
						vehicleModelId, modelYearList, chassiNo, mySql);
		return answer;
	}
	/**
	 * Get collection of BodyStyleVO that match a selection
	 * @param vehicleProfileSearchVO
	 * @param engineVO
	 * @return
	 * @throws SQLException
	 */
	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			EngineVO engineVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// A profile whose fkEngine is null still matches, so body styles from profiles with no
		// engine recorded are offered for any chosen engine; apart from the engine test this text
		// repeats the chassis rule of the chassis-number query.
		String sqlChassiIncluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ?  OR VP.ChassisNoTo IS NULL) ORDER BY BS.Description";
		String sqlChassiExcluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkEngine = ? OR VP.fkEngine IS NULL) ORDER BY BS.Description";
		// The chassis-free query is the third argument and the chassis-limited one the fourth; the
		// transmission and steering overloads keep the same order.
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, engineVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}
	
	/**
	 * Get collection of BodyStyleVO that match a selection
	 * @param vehicleProfileSearchVO
	 * @param transmissionVO
	 * @return
	 * @throws SQLException
	 */
	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			TransmissionVO transmissionVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// Same shape as the engine search, with fkTransmission in place of fkEngine; a profile
		// with no transmission recorded also matches.
		String sqlChassiIncluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY BS.Description";
		String sqlChassiExcluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkTransmission = ? OR VP.fkTransmission IS NULL) ORDER BY BS.Description";
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, transmissionVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}
	
	/**
	 * Get collection of BodyStyleVO that match a selection
	 * @param vehicleProfileSearchVO
	 * @param steeringVO
	 * @return
	 * @throws SQLException
	 */
	public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch (VehicleProfileSearchVO vehicleProfileSearchVO ,
			SteeringVO steeringVO) throws SQLException {
		Collection<AbstractVehicleComponentVO> answer = null;
		// Same shape again with fkSteering; profiles with no steering recorded match any steering
		// choice.
		String sqlChassiIncluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkSteering = ? OR VP.fkSteering IS NULL) AND (VP.ChassisNoFrom < ? OR VP.ChassisNoFrom IS NULL) AND (VP.ChassisNoTo > ? OR VP.ChassisNoTo IS NULL) ORDER BY BS.Description";
		String sqlChassiExcluded = "SELECT DISTINCT BS.Id, BS.Cid, BS.Description FROM dbo.BodyStyle BS INNER JOIN dbo.VehicleProfile VP ON BS.Id = VP.fkBodyStyle WHERE VP.fkPartnerGroup = ? AND VP.fkVehicleModel = ? AND VP.fkModelYear IN(#) AND (VP.fkSteering = ? OR VP.fkSteering IS NULL)ORDER BY BS.Description";
		answer = this.getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, steeringVO, sqlChassiExcluded, sqlChassiIncluded);
		return answer;
	}
	
	/**
	 * Get specific data from a result set
	 * @param rs ResultSet holding the data
	 * @return BodyStyleVO with data from result set
	 * @throws SQLException
	 */
	@Override
	protected AbstractVehicleComponentVO getFromResultSet(ResultSet rs)
			throws SQLException {
		// Columns are read by position, so every SELECT in this class must keep the order Id, Cid,
		// Description; reordering would put the wrong value in each field.
		BodyStyleVO answer = new BodyStyleVO();
		answer.setId(rs.getInt(1));
		answer.setCid(rs.getInt(2));
		answer.setDescription(rs.getString(3));
		return answer;
	}

	/**
	 * Looks up the id by exact description match, passing this class's BodyStyle query to the
	 * inherited helper.
	 */
	@Override
	public String getIdByDescription(String desc) throws SQLException {
		return getIdByDescription("SELECT id from BodyStyle WHERE description = ?",desc);
	}
	
	/**
	 * Same lookup as by description, but matching on the cid column.
	 */
	public String getIdByCid(String cid) throws SQLException {
		return getIdByCid("SELECT id from BodyStyle WHERE cid = ?",cid);
	}

	/**
	 * Selects id, Cid and Description in the order getFromResultSet reads them, for the row whose
	 * id matches.
	 */
	@Override
	public IvehicleComponentVO findByPrimaryKey(int id) throws SQLException {
		return findByPrimaryKey("SELECT id, Cid, Description from BodyStyle WHERE id = ?",id);
	}

}
