/*
 * Reads vehicle-model base data through the VehicleModelDAO taken from the BasedataDAOFactory
 * singleton. It can return the model list for a partner group, resolve a model id from a CID or a
 * description, or load one model by primary key. Each method fetches the DAO itself, and the class
 * keeps no state. Any SQLException is logged, and the exception returned by
 * DatabaseExceptionChecker.check is thrown in its place. getCollectionByVehiclProfileSearch
 * delegates to the partner-group list, using the id of the search object's partner group.
 */
package com.melbevan.vcc.vida.bl.basedata.impl;

import com.melbevan.vcc.vida.bl.basedata.IVehicleModelReader;
import com.melbevan.vcc.vida.bl.basedata.VehicleComponentReader;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.VehicleModelDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class VehicleModelReader implements VehicleComponentReader,IVehicleModelReader {
    private static Logger log=Logger.getLogger(VehicleModelReader.class);
    
    /**
     * The partner group arrives as a string id, is parsed to an int and wrapped in a
     * PartnerGroupBaseDataVO, the form the DAO query takes. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public List<VehicleModelVO> getVehicleModelListByPartnergroup(String partnerGroup) throws VidaException {
       VehicleModelDAO vehicleModelDAO=null;
       try {
           vehicleModelDAO = BasedataDAOFactory.singleton().getVehicleModelDAO();
           PartnerGroupBaseDataVO partnerGroupVO = new PartnerGroupBaseDataVO();
           partnerGroupVO.setId(Integer.parseInt(partnerGroup));
           // The DAO result is cast to a typed list without checking its elements.
           return (List<VehicleModelVO>) vehicleModelDAO.getVehicleModelListByPartnergroup(partnerGroupVO);
       } catch (SQLException sqle) {
           log.error ("SQLException caught: " + sqle.getMessage());
           throw DatabaseExceptionChecker.check(sqle);
       } 
    }
    
    public List getCollectionByVehiclProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) throws VidaException {
        return getVehicleModelListByPartnergroup(vehicleProfileSearchVO.getPartnerGroupVO().getId());
    }
    
    /**
     * A CID match takes priority: the description lookup runs only when no model has the given
     * CID. A value that is the CID of one model and the description of another therefore resolves
     * to the first. Returns null when neither lookup matches.
     */
    public String getIdByCidOrDescription(String cidOrDesc) throws VidaException {
        VehicleModelDAO vehicleModelDAO = BasedataDAOFactory.singleton().getVehicleModelDAO();
        String vehicleModelId = null;
        try {
            vehicleModelId = vehicleModelDAO.getIdByCid(cidOrDesc);
            
            if(vehicleModelId == null) {
            	
            	vehicleModelId = vehicleModelDAO.getIdByDescription(cidOrDesc);
            }
            
        } catch (SQLException se) {
            log.error ("SQLexception caught: " + se.getMessage());
            throw DatabaseExceptionChecker.check(se);
        }
        
        return vehicleModelId;
        
    }
    
    /**
     * Static, so it can be called without a reader instance; the DAO's result is returned
     * unchanged.
     */
    public static VehicleModelVO getVehicleModelById(int id) throws VidaException {
        VehicleModelDAO vehicleModelDAO = BasedataDAOFactory.singleton().getVehicleModelDAO();
        VehicleModelVO vo=null;
        try {        
	        vo = vehicleModelDAO.findByPrimaryKey(id);
	      
        } catch (SQLException se) {
            log.error ("SQLexception caught: " + se.getMessage());
            throw DatabaseExceptionChecker.check(se);
        }
       
        return vo;
        
    }

    
}
