/*
 * Loads one vehicle profile together with its model, model year, engine, transmission, steering,
 * body style and special vehicle in a single joined query, and builds a VehicleVO from it.
 * getByVehicleProfileId runs the query on a read-only connection and hands the first row to
 * getFromResultSet, which walks the columns group by group with a running index. Only the model
 * uses an inner join; the other parts use outer joins, so their columns may be NULL. A missing
 * part is skipped, but the index still advances past its columns.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class VehicleDAO {

	private SQLStatement sql;
	private static Logger log = Logger.getLogger(VehicleDAO.class);

	public VehicleDAO(SQLStatement sql) {
		this.sql = sql;
	}

	public VehicleVO getByVehicleProfileId(String vehicleProfileId) throws SQLException {
		log.debug("VehicleProfileId: " + vehicleProfileId);
		VehicleVO vo = null;
		// Taken before the try: if getting it fails there is nothing to close, and once it exists
		// the finally below always closes it.
		Connection con = Database.getReadOnlyConnection(getClass());
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con.prepareStatement("SELECT VehicleProfile.Id AS vehicleprofileid, VehicleProfile.Description AS vehicleProfileDescription, VehicleProfile.fkVehicleModel,VehicleModel.Cid AS vmCid, VehicleModel.Description AS vmDesc,VehicleModel.ImagePath AS imagePath, VehicleProfile.fkModelYear,ModelYear.Cid AS myCid,ModelYear.Description AS myDesc, VehicleProfile.fkEngine,Engine.Cid as EngineCid, Engine.Description AS engineDesc, VehicleProfile.fkTransmission,Transmission.Cid AS transmissionCid,Transmission.Description AS transDesc, VehicleProfile.fkSteering,Steering.Cid AS steerCid ,Steering.Description AS steerDesc, VehicleProfile.fkBodyStyle,BodyStyle.Cid AS bsCid, BodyStyle.Description AS bsDesc, VehicleProfile.fkSpecialVehicle,SpecialVehicle.Cid AS bsCid, SpecialVehicle.Description AS bsDesc FROM VehicleProfile INNER JOIN VehicleModel ON VehicleProfile.fkVehicleModel = VehicleModel.Id LEFT OUTER JOIN Engine ON VehicleProfile.fkEngine = Engine.Id LEFT OUTER JOIN ModelYear ON VehicleProfile.fkModelYear = ModelYear.Id LEFT OUTER JOIN Transmission ON VehicleProfile.fkTransmission = Transmission.Id LEFT OUTER JOIN BodyStyle ON VehicleProfile.fkBodyStyle = BodyStyle.Id LEFT OUTER JOIN Steering ON VehicleProfile.fkSteering = Steering.Id LEFT OUTER JOIN SpecialVehicle ON VehicleProfile.fkSpecialVehicle = SpecialVehicle.Id WHERE VehicleProfile.Id = ?");
			ps.setString(1, vehicleProfileId);
			rs = ps.executeQuery();

			// Only the first row is read; when no profile matches, the method returns null.
			if (rs.next()) {
				vo = getFromResultSet(rs);
			}
		} finally {
			// The nested finally closes the connection even when closing the result set or the
			// statement throws.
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
	 * Column positions must match the SELECT in getByVehicleProfileId: 1 profile id, 2
	 * description, 3-6 model, 7-9 model year, 10-12 engine, 13-15 transmission, 16-18 steering,
	 * 19-21 body style, 22-24 special vehicle. Column names are never used.
	 */
	public VehicleVO getFromResultSet(ResultSet rs) throws SQLException {
		VehicleVO vehicleVO = new VehicleVO();
		String tempId;
		// VEHICLEPROFIE DATA
		int index = 1;
		vehicleVO.setVehicleProfileId(rs.getString(index++));
		vehicleVO.setTitle(rs.getString(index++));
		
		// VEHICLEMODEL DATA
		tempId = getString(rs, index++);
		// A null id means the joined part is absent, and its cid, description and image path are
		// then left unset.
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			final String imagePath = getString(rs, index++);
			vehicleVO.setVehicleModelVO(tempId, cid, desc, imagePath);
		} else {
			// need to keep the index consistent
			index = index + 3;
		}

		// VEHICLE YEARMODEL DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setModelYearVO(tempId, cid, desc);
		} else {
			// need to keep the index consistent
			index = index + 2;
		}

		// ENGINE DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setEngineVO(tempId, cid, desc);
		} else {
			// Worked case: with fkEngine NULL at column 10, index is 11 after the read, and adding
			// 2 gives 13, the fkTransmission column.
			index = index + 2;
		}

		// TRANSMISSION DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setTransmissionVO(tempId, cid, desc);
		} else {
			index = index + 2;
		}

		// STEERING DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setSteeringVO(tempId, cid, desc);
		} else {
			index = index + 2;
		}

		// BODY STYLE DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setBodyStyleVO(tempId, cid, desc);
		} else {
			index = index + 2;
		}

		// SPECIAL VEHICLE DATA
		tempId = getString(rs, index++);
		if (tempId != null) {
			final String cid = getString(rs, index++);
			final String desc = getString(rs, index++);
			vehicleVO.setSpecialVehicleVO(tempId, cid, desc);
		} else {
			index = index + 2;
		}

		return vehicleVO;
	}

	/**
	 * Returns null both for a SQL NULL and for the literal text null in any letter case, so either
	 * one makes the caller skip that group.
	 */
	private String getString(ResultSet rs, int index) throws SQLException {
		String answer = rs.getString(index);
		if ("null".equalsIgnoreCase(answer)) {
			answer = null;
		}
		return answer;
	}
}
