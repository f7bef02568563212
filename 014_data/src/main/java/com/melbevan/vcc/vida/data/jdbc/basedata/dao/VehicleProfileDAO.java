package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is the Data Access Object for retrieving the VehicleProfile table from database
 */

public class VehicleProfileDAO {

    /**
     * Held for this DAO's lifetime; none of the queries in this class read it.
     */
    private SQLStatement sql;
    private static Logger log = Logger.getLogger(VehicleProfileDAO.class);

    public VehicleProfileDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * Loads an object from the database based on its primary key.
     *
     * @param id id of VehicleProfileVO
     * @return VehicleProfileVO from the database, or null if not found
     * @throws SQLException if an error is encountered reading from the database
     */
    public VehicleProfileVO findByPrimaryKey(String id) throws SQLException {

        VehicleProfileVO vo = null;

        Connection con = Database.getReadOnlyConnection(getClass());
        try {

            // Columns are read by position below. The select list order must match the setter
            // order, 1 to 16.
            PreparedStatement ps = con.prepareStatement("select V.Id, V.Title, V.ChassisNoFrom, V.ChassisNoTo, V.fkNodeECU, V.fkVehicleModel, V.fkBodyStyle, V.fkSteering, V.fkTransmission, V.fkSuspension, V.fkEngine, V.fkStructureWeek, V.fkBrakeSystem, V.fkPartnerGroup, V.fkModelYear,V.fkSpecialVehicle from vehicleprofile V where V.Id = ?");
            ps.setString(1, id);
            ResultSet rs = ps.executeQuery();
            
            // Only the first row is mapped. A missing id yields null.
            if (rs.next()){
                // if record found then construct value object
                vo = new VehicleProfileVO();
                vo.setId(rs.getString(1));
                vo.setTitle(rs.getString(2));
                vo.setChassiNoFrom(rs.getString(3));
                vo.setChassiNoTo(rs.getString(4));
                vo.setNodeECU(rs.getString(5));
                vo.setVehicleModel(rs.getString(6));
                vo.setBodyStyle(rs.getString(7));
                vo.setSteering(rs.getString(8));
                vo.setTransmission(rs.getString(9));
                vo.setSuspension(rs.getString(10));
                vo.setEngine(rs.getString(11));
                vo.setStructureWeek(rs.getString(12));
                vo.setBrakeSystem(rs.getString(13));
                vo.setPartnerGroup(rs.getString(14));
                vo.setModelYear(rs.getString(15));
                vo.setSpecialVehicle(rs.getString(16));
   
             }
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return vo;
    }

    /**
     * Fetches vehicle profile ids from the vehicleprofile table for the vehicle model and model year in
     * vehicleprofileVO. One lookup is done for the partner group, and one for each of engine, transmission,
     * steering, body style, special vehicle, chassi no from and chassi no to that is set in vehicleprofileVO.
     * Each lookup contributes at most one id, in that order.
     * 
     * @param vehicleprofileVO object containing value to search for
     * @return A Collection containing String values, corresponding to VehicleProfileVO-ID's. Empty if no id found.
     * @throws IllegalArgumentException if one of the search arguments in VO are missing
     * @throws SQLException if an sql error is encountered reading from the database
     * 
     */
    public Collection<String> findVehicleProfileIdList(VehicleProfileVO vehicleprofileVO) throws IllegalArgumentException, SQLException {

        Collection<String> answer = new ArrayList<String>();

        // Model, model year and partner group must all be numeric strings. A null or non-numeric
        // value throws NumberFormatException, and a value below 1 throws IllegalArgumentException.
        // Both happen before any connection is opened.
        int fkModel = Integer.parseInt(vehicleprofileVO.getVehicleModel());
        int fkModelYear = Integer.parseInt(vehicleprofileVO.getModelYear());
        int fkPartnerGroup = Integer.parseInt(vehicleprofileVO.getPartnerGroup());
        if (fkModel < 1 || fkModelYear < 1 || fkPartnerGroup < 1){
            throw new IllegalArgumentException("Not all arguments included in vehicleprofileVO for invoking findVehicleProfileIdList");
        }

        // will be same for each call of findVehicleProfileIdList_fkComponent
        int[] sqlStartArray = {fkModel, fkModelYear};
        // Each query binds model and model year as parameters 1 and 2, and the component value as
        // parameter 3.
        String fkTempString;
        String tempSql;
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // One connection serves every lookup below and is closed once at the end.
            con = Database.getReadOnlyConnection(getClass());

            // vehicleProfileId for fkPartnerGroup
            fkTempString = vehicleprofileVO.getPartnerGroup();
            tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkPartnergroup = ? ";
            // The partner group lookup always runs. The other lookups run only when their value
            // passes isSomething.
            answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));

            // vehicleProfileId for engine, if any
            fkTempString = vehicleprofileVO.getEngine();
            if (isSomething(fkTempString)){
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkEngine = ?";
                // Each lookup adds at most one id, so the result holds up to eight ids, in lookup
                // order. The same profile id can appear more than once when several components
                // match it.
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for transmission, if any
            fkTempString = vehicleprofileVO.getTransmission();
            if (isSomething(fkTempString)){
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkTransmission = ?";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for steering, if any
            fkTempString = vehicleprofileVO.getSteering();
            if (isSomething(fkTempString)){
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkSteering = ?";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for body style, if any
            fkTempString = vehicleprofileVO.getBodyStyle();
            if (isSomething(fkTempString)){
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkBodyStyle = ?";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for special vehicle, if any
            fkTempString = vehicleprofileVO.getSpecialVehicle();
            if (isSomething(fkTempString)){
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND fkSpecialVehicle = ?";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for chassiNoFrom, if any
            fkTempString = vehicleprofileVO.getChassiNoFrom();
            if (isSomething(fkTempString)){
                // This matches open-ended profiles whose start is at or below the given chassis
                // number. Ordering descending puts the closest start first, and only that row is
                // kept.
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND ChassisNoFrom <= ? AND ChassisNoTo IS NULL order by ChassisNoFrom DESC";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }

            // vehicleProfileId for chassiNoTo, if any
            fkTempString = vehicleprofileVO.getChassiNoTo();
            if (isSomething(fkTempString)){
                // This matches profiles with no start whose end is at or above the given chassis
                // number. Ordering ascending puts the closest end first.
                tempSql = "SELECT Id FROM VehicleProfile WHERE fkVehicleModel = ? AND fkModelYear = ? AND FolderLevel = 3 AND ChassisNoTo >= ? AND ChassisNoFrom IS NULL order by ChassisNoTo";
                answer.addAll(findVehicleProfileIdList_fkComponent(con, sqlStartArray, tempSql, fkTempString));
            }


        } finally {
            try {
                if (rs != null){ rs.close(); }
                if (ps != null){ ps.close(); }
            } finally {
                con.close();
            }
        }
        return answer;
    }

    /**
     * Runs the given query for the vehicle model, model year and component value, and returns the id
     * of the first row found.
     * 
     * @param con Connection to database
     * @param sqlStartArray object containing the start values for query, to be passed to findVehicleProfileIdListSetStart
     * @param strSql the query to execute; its parameter after the start values is set to fkComponent
     * @param fkComponent the component value to search for
     * @return A Collection containing the first matching vehicleprofile id, or empty if not found.
     * @throws SQLException if an sql error is encountered reading from the database
     */
    private Collection<String> findVehicleProfileIdList_fkComponent(Connection con, int[] sqlStartArray, String strSql, String fkComponent) throws SQLException {

        List<String> answer = new ArrayList<String>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement(strSql);
            findVehicleProfileIdListSetStart(ps, sqlStartArray);
            // Parameter 3 follows the two start values, since the array length is 2.
            int nextIndex = sqlStartArray.length + 1;
            ps.setString(nextIndex, fkComponent);
            rs = ps.executeQuery();
            // Never browse the result, get only first row
            if (rs.next()){
                answer.add(rs.getString(1));
            } else {
                // No match is logged and yields an empty list, never null.
                log.info("No vehicleProfileId found for component " + fkComponent);
            }
        } finally {
            // Only this method's own statement and result set are closed. The connection belongs
            // to the caller.
            if (rs != null){ rs.close(); }
            if (ps != null){ ps.close(); }
        }
        return answer;
    }

    /**
     * This method contains common code for setting the start for query
     * 
     * @param ps PreparedStatement to be updated with values
     * @param sqlStartArray array containing values to load in as start for query
     * @throws SQLException if an sql error is encountered setting the parameters
     */
    private void findVehicleProfileIdListSetStart(PreparedStatement ps, int[] sqlStartArray) throws SQLException {
        // Only the first two array entries are used, so the array must hold at least two values.
        ps.setInt(1, sqlStartArray[0]);
        ps.setInt(2, sqlStartArray[1]);
    }

    /**
     * Checks whether input string is something, i.e not null, not whitespace and not 0.
     * 
     * @param s string object to check 
     * @return A boolean value whether string is something or not
     */
    private boolean isSomething(String s){
        boolean answer = false;
        // Only the exact string "0" counts as unset. Something like " 0" passes as a value.
        if (s != null && s.trim().length() > 0 && !"0".equals(s)){
            answer = true;
        }
        return answer;
    }

}
