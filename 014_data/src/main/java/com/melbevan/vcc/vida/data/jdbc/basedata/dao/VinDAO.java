/*
 * Looks up a vehicle by VIN and partner group through a stored call and gathers the choices it
 * offers into one container. The first row supplies the vehicle model, and each row adds its model
 * year, body style, engine and transmission to a list. An entry is added only if its id is not 0
 * and no entry with that id is already in the list. The result set, statement and connection are
 * closed in nested finally blocks, and a failure while closing the connection is ignored.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 *  This class is the Data Access Object for looking up vehicle data by VIN
 */

public class VinDAO {

    /**
     * Holds the call text VIN_FETCHBYPARTNERGRPID, which findByVin prepares; nothing else in this
     * class reads it.
     */
    private SQLStatement sql;

    /**
     * Creates the Data Access Object with the given SQL statement holder.
     */
    public VinDAO(SQLStatement sql) {
        this.sql = sql;
    }
    
    /**
     * Loads the vehicle model and the distinct model years, body styles, engines and transmissions for a VIN.
     *
     * @param vin the VIN to look up
     * @param partnerGroupId id of the partner group
     * @return VehicleProfileChoiceContainerVO from the database, or null if not found
     * @throws SQLException if an error is encountered reading from the database
     */
    public VehicleProfileChoiceContainerVO findByVin(String vin, String partnerGroupId ) throws SQLException {

        Connection con = null;
        CallableStatement cs = null;
        ResultSet rs = null;
        VehicleProfileChoiceContainerVO vo = null;
        
        try {
            con = Database.getReadOnlyConnection(getClass());
            // The call takes the VIN as parameter 1 and the partner group id as parameter 2. Its
            // columns are read by position: 1 model id, 2 cid, 3 image path, 4 to 7 the ids of
            // model year, body style, engine and transmission, 8 the model description, and 9 to
            // 12 the descriptions of the four components.
            cs = con.prepareCall(sql.VIN_FETCHBYPARTNERGRPID);
            cs.setString(1, vin);
            cs.setString(2, partnerGroupId);
            rs = cs.executeQuery();


            // With no rows, vo stays null and null is returned.
            if (rs.next()){
                vo = new VehicleProfileChoiceContainerVO();
                // A capacity of 3 is only a starting size. Duplicates are kept out by the id scans
                // below, not by the set's own equality.
                Collection<AbstractVehicleComponentVO> bodyStyleList = new HashSet<AbstractVehicleComponentVO>(3);
                Collection<AbstractVehicleComponentVO> engineList = new HashSet<AbstractVehicleComponentVO>(3);
                Collection<AbstractVehicleComponentVO> transmissionList = new HashSet<AbstractVehicleComponentVO>(3);
                Collection<ModelYearVO> modelYearList = new HashSet<ModelYearVO>(3);

                BodyStyleVO bodyStyleVO = new BodyStyleVO();
                EngineVO engineVO = new EngineVO();
                TransmissionVO transmissionVO = new TransmissionVO();
                // The vehicle model is built from the first row only; columns 1 to 3 and 8 of
                // later rows are never read.
                VehicleModelVO vehicleModelVO = new VehicleModelVO();
                vehicleModelVO.setId(rs.getInt(1));
                vehicleModelVO.setCid(rs.getInt(2));
                vehicleModelVO.setImagePath(rs.getString(3));
                ModelYearVO modelYearVO = new ModelYearVO();
                modelYearVO.setId(rs.getInt(4));
                bodyStyleVO.setId(rs.getInt(5));
                engineVO.setId(rs.getInt(6));
                transmissionVO.setId(rs.getInt(7));
                vehicleModelVO.setDescription(rs.getString(8));
                modelYearVO.setDescription(rs.getString(9));
                bodyStyleVO.setDescription(rs.getString(10));
                engineVO.setDescription(rs.getString(11));
                transmissionVO.setDescription(rs.getString(12));
                // getInt returns 0 for an SQL NULL, so a row with no value for a component adds
                // nothing to that list.
                if(bodyStyleVO.getId() != 0){
                    bodyStyleList.add(bodyStyleVO);
                }
                if(engineVO.getId() != 0) {
                    engineList.add(engineVO);
                }
                if(transmissionVO.getId() != 0) {
                    transmissionList.add(transmissionVO);
                }
                if(modelYearVO.getId() != 0) {
                    modelYearList.add(modelYearVO);
                }
                // Example: rows with model years 10, 10, 11 and engine 5 on every row end with the
                // model years {10, 11} and the engines {5}.
                while (rs.next()) {
                    boolean found;
                    // New objects are needed for each row because the earlier ones may already be
                    // held in the lists, and setting their fields again would change the stored
                    // entries.
                    bodyStyleVO = new BodyStyleVO();
                    engineVO = new EngineVO();
                    transmissionVO = new TransmissionVO();
                    modelYearVO = new ModelYearVO();
                    modelYearVO.setId(rs.getInt(4));
                    bodyStyleVO.setId(rs.getInt(5));
                    engineVO.setId(rs.getInt(6));
                    transmissionVO.setId(rs.getInt(7));
                    modelYearVO.setDescription(rs.getString(9));
                    bodyStyleVO.setDescription(rs.getString(10));
                    engineVO.setDescription(rs.getString(11));
                    transmissionVO.setDescription(rs.getString(12));
                    found = false;

                    // A linear scan by id. found must be reset to false before each of the four
                    // scans, or a match in one list would block adding to the next.
                    Iterator modelYearIter = modelYearList.iterator();
                    while(modelYearIter.hasNext()) {
                        ModelYearVO myVO = (ModelYearVO) modelYearIter.next();
                        if(modelYearVO.getId() == myVO.getId()) {
                            found = true;
                        }
                    }
                    if(!found && (modelYearVO.getId() != 0)) {
                        modelYearList.add(modelYearVO);
                    }
                    found = false;
                    Iterator bodyStyleIter = bodyStyleList.iterator();
                    while(bodyStyleIter.hasNext()) {
                        BodyStyleVO bsVO = (BodyStyleVO) bodyStyleIter.next();
                        if(bodyStyleVO.getId() == bsVO.getId()) {
                            found = true;
                        }
                    }
                    if(!found && (bodyStyleVO.getId() != 0)) {
                        bodyStyleList.add(bodyStyleVO);
                    }
                    found = false;
                    Iterator engineIter = engineList.iterator();
                    while(engineIter.hasNext()) {
                        EngineVO eVO = (EngineVO) engineIter.next();
                        if(engineVO.getId() == eVO.getId()) {
                            found = true;
                        }
                    }

                    if(!found && (engineVO.getId() != 0)) {
                        engineList.add(engineVO);
                    }
                    found = false;
                    Iterator transmissionIter = transmissionList.iterator();
                    while(transmissionIter.hasNext()) {
                        TransmissionVO tVO = (TransmissionVO) transmissionIter.next();
                        if(transmissionVO.getId() == tVO.getId()) {
                            found = true;
                        }
                    }
                    if(!found && (transmissionVO.getId() != 0)) {
                        transmissionList.add(transmissionVO);
                    }


                }
                // The lists are set even when they are empty, so callers get empty collections
                // rather than null once a row was found.
                vo.setVehicleModelVO(vehicleModelVO);
                vo.setModelYearList(modelYearList);
                vo.setBodyStyleList(bodyStyleList);
                vo.setEngineList(engineList);
                vo.setTransmissionList(transmissionList);


            }
        } finally {
            // An SQLException thrown while closing is rethrown, and it replaces any exception
            // already leaving the try block.
            try {
                if (rs != null){ rs.close(); }
                if (cs != null){ cs.close(); }
            } catch (SQLException sqle) {
                throw sqle;
            } finally {
                // Any exception from closing is ignored, including the case where con is still
                // null because getting the connection failed.
                try {con.close();} catch(Exception ignore){}
            }
        }

        return vo;
    }
    
}
