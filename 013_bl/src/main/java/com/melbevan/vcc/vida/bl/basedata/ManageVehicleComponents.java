/*
 * Builds a VehicleProfileChoiceContainerVO holding the engine, body style, transmission, steering
 * and special vehicle choices that match a vehicle profile search. The unfiltered method goes
 * through the component reader classes, which convert SQL errors themselves. The two filtered
 * methods call the DAOs from BasedataDAOFactory directly and convert SQLException here. They
 * narrow every list except the chosen component's own by the selected engine or transmission. Each
 * method runs five queries in sequence and fills all five lists of a fresh container, so a failure
 * in any query ends the call with no container returned.
 */
package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ManageVehicleComponents {
    
    /**
     * Debug messages trace each query step; the filtered methods also log SQL errors before
     * converting them.
     */
    private static Logger log = Logger.getLogger(ManageVehicleComponents.class);
    
    public ManageVehicleComponents() {
        // Doesn't do anything
    }
    
    /**
     * 
     * gets all possible vehicle component for the given search criteria  
     * 
     * @param vehicleProfileSearchVO
     *     
     * @return VehicleProfileChoiceContainerVO
     *         
     * @throws VidaException
     *
     */
    public VehicleProfileChoiceContainerVO getVehicleComponents(
            VehicleProfileSearchVO vehicleProfileSearchVO) 
                    throws VidaException {
        
        // Created up front but returned only after all five reads succeed; a VidaException from
        // any reader leaves this method at once.
        VehicleProfileChoiceContainerVO answer = new VehicleProfileChoiceContainerVO();

        log.debug("Let's get the engines");
        // Each component gets a fresh reader, whose inherited search runs against that reader's
        // own DAO.
        final Collection<AbstractVehicleComponentVO> engine = 
            new EngineReader()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        
        log.debug("Let's get the bodystyles");
        final Collection<AbstractVehicleComponentVO> body = 
            new BodyStyleReader()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        // The null checks guard only the debug size logging; null lists are still passed to the
        // container setters below.
        if(body != null){
            log.debug("NoOf bs found: " + body.size());
        }
        
        log.debug("Let's get the transmissions");
        final Collection<AbstractVehicleComponentVO> transmission = 
            new TransmissionReader()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
       
        log.debug("Let's get the steerings");
        final Collection<AbstractVehicleComponentVO> steering = 
            new SteeringReader()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
       
        if(steering != null){
            log.debug("NoOf steering found: " + steering.size());
        }
        
        log.debug("Let's get the specialVehicles");
        final Collection<AbstractVehicleComponentVO> spVehicle = 
            new SpecialVehicleReader()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO);
        if(spVehicle != null){
            log.debug("NoOf spv found: " + spVehicle.size()); 
        }
        
        // Lists are stored exactly as the readers returned them, null included.
        answer.setEngineList(engine);
        answer.setBodyStyleList(body);
        answer.setTransmissionList(transmission);
        answer.setSteeringList(steering);
        answer.setSpecialVehicleList(spVehicle);
        return answer;
    }
    
    
    /**
     * get vehicle components by engine Id
     *   
     * @param vehicleProfileSearchVO
     * @param engineId
     *      
     * @return VehicleProfileChoiceContainerVO
     *          
     * @throws VidaException
     *             
     */
    public VehicleProfileChoiceContainerVO getVehicleComponentsByEngine(
            VehicleProfileSearchVO vehicleProfileSearchVO, String engineId) 
            throws VidaException {
        
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, such as
        // "12a". This happens before the try, so it is not converted to VidaException. The
        // EngineVO built from the id serves only as a filter argument.
        EngineVO engineVO = new EngineVO(Integer.parseInt(engineId));
        VehicleProfileChoiceContainerVO answer = new VehicleProfileChoiceContainerVO(); 
        try{
            
                
            BasedataDAOFactory basedataDAOFactory = BasedataDAOFactory.singleton();
            log.debug("Let's get the engines, transmissions, steering, bodystyles and specialVehicles");
            // Engines are searched by profile alone so the full engine choice stays available; the
            // other four lists are narrowed by the given engine. The DAO method names differ in
            // spelling between DAOs and between one- and two-argument forms, so each must be
            // matched exactly.
            final Collection<AbstractVehicleComponentVO> engine = basedataDAOFactory.getEngineDAO()
                .getCollectionByVehicleProfileSearch(vehicleProfileSearchVO);
            
            final Collection<AbstractVehicleComponentVO> body = basedataDAOFactory.getBodyStyleDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO, engineVO);
           
            final Collection<AbstractVehicleComponentVO> transmission = basedataDAOFactory.getTransmissionDAO()
                .getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, engineVO);
            
            final Collection<AbstractVehicleComponentVO> steering = basedataDAOFactory.getSteeringDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO, engineVO);
           
            final Collection<AbstractVehicleComponentVO> spVehicle = basedataDAOFactory.getSpecialVehicleDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO,engineVO);
            
            answer.setEngineList(engine);
            answer.setBodyStyleList(body);
            answer.setTransmissionList(transmission);
            answer.setSteeringList(steering);
            answer.setSpecialVehicleList(spVehicle);
        
        }catch (SQLException sqle) {
            // Logged and then converted, so the caller receives a VidaException rather than the
            // SQLException.
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);

        }    
        return answer;
    }
    
    /**
     * get vehicle components by transmission Id
     *      
     * @param vehicleProfileSearchVO
     * @param transmissionId
     *          
     * @return VehicleProfileChoiceContainerVO
     *              
     * @throws VidaException
     *                 
     */
    public VehicleProfileChoiceContainerVO getVehicleComponentsByTransmission(
            VehicleProfileSearchVO vehicleProfileSearchVO, String transmissionId)
            throws VidaException{
        
        // Same parsing rule as the engine variant: a malformed transmission id fails with
        // NumberFormatException before any query runs.
        TransmissionVO transmissionVO = new TransmissionVO(Integer.parseInt(transmissionId));
        VehicleProfileChoiceContainerVO answer = new VehicleProfileChoiceContainerVO(); 
        try {
        
            
            BasedataDAOFactory basedataDAOFactory = BasedataDAOFactory.singleton();
            log.debug("Let's get the engines");
            // Engines are narrowed by the selected transmission through the engine DAO's
            // two-argument search, the same query EngineReader exposes.
            final Collection<AbstractVehicleComponentVO> engine = basedataDAOFactory.getEngineDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO, transmissionVO);
           
            log.debug("Let's get the bodystyles");
            final Collection<AbstractVehicleComponentVO> body = basedataDAOFactory.getBodyStyleDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO, transmissionVO);
           
            log.debug("Let's get the transmissions");
            // Transmissions are the one list not filtered by the chosen transmission, just as the
            // engine variant leaves engines unfiltered.
            final Collection<AbstractVehicleComponentVO> transmission = basedataDAOFactory.getTransmissionDAO()
                .getCollectionByVehicleProfileSearch(vehicleProfileSearchVO);
           
            log.debug("Let's get the steerings");
            final Collection<AbstractVehicleComponentVO> steering = basedataDAOFactory.getSteeringDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO,transmissionVO);
            
            log.debug("Let's get the specialVehicle");
            final Collection<AbstractVehicleComponentVO> spVehicle = basedataDAOFactory.getSpecialVehicleDAO()
                .getCollectionByVehiclProfileSearch(vehicleProfileSearchVO,transmissionVO);
            
            
            answer.setEngineList(engine);
            answer.setBodyStyleList(body);
            answer.setTransmissionList(transmission);
            answer.setSteeringList(steering);
            answer.setSpecialVehicleList(spVehicle);
        
        }catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);

        } 
        return answer;
        
    }

}// ManageVehicleComponents
