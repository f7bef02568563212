/*
 * Contract for DAOs that each read one vehicle component table: finding component rows for a
 * vehicle profile search, loading one row by primary key, and turning a description or cid into an
 * id. Some methods take the SQL text as an argument, so one shared routine can serve every table.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.Collection;

public interface VehicleComponentDAO {

	/**
	 * @param vehicleProfileSearchVO
	 * @throws SQLException 
	 */
	public Collection<AbstractVehicleComponentVO> getCollectionByVehicleProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) throws SQLException;
	
	/**
	 * @param vehicleProfileSearchVO
	 * @param vehicleComponentVO
	 * @param sqlChassiExcluded
	 * @param sqlChassiIncluded
	 */
	public Collection getCollectionByVehicleProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO, AbstractVehicleComponentVO vehicleComponentVO, 
			String sqlChassiExcluded, String sqlChassiIncluded)throws SQLException;
	
	/**
	 * Both shown implementations select id, Cid and Description in that order.
	 */
	public IvehicleComponentVO findByPrimaryKey(int id) throws SQLException;
	
	public String getIdByDescription(String description) throws SQLException;
	
	/**
	 * @param sql - statement
	 * @param id
	 * @throws SQLException
	 */
	public IvehicleComponentVO findByPrimaryKey(String sql, int id) throws SQLException;
	
	/**
	 * @param cid
	 * @throws SQLException 
	 */
	public String getIdByCid(String cid) throws SQLException;

}
