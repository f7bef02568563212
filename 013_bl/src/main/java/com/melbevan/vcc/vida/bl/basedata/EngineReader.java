/*
 * Supplies the engine DAO to the shared component reader logic and adds two engine queries: a
 * static lookup by id and an instance search narrowed by a transmission. Both convert SQLException
 * into VidaException through DatabaseExceptionChecker. Only the id lookup logs the message first.
 */
package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.VehicleComponentDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Class EngineReader.
 */
public class EngineReader extends AbstractVehicleComponentReader 
        implements VehicleComponentReader {
    
    /**
     * Class-level logger; only getEngineVOById writes to it.
     */
    private static Logger log = Logger.getLogger(EngineReader.class);

    @Override
    protected VehicleComponentDAO getMyDao(){
        
        return BasedataDAOFactory
                .singleton()
                .getEngineDAO();
    }

    /**
     * Gets the Engine VO by id.
     * 
     * @param id
     *            the id
     * 
     * @return the engine VO by id
     * 
     * @throws VidaException
     *             the vida exception
     */
    public static EngineVO getEngineVOById(int id) throws VidaException {
        
        EngineVO vo = null;

        try {

            // The cast is needed because the DAO finder is not typed to EngineVO.
            vo = (EngineVO) BasedataDAOFactory.singleton().getEngineDAO().findByPrimaryKey(id);

        } catch (SQLException e) {
            
            log.error("SQLException caught: " + e.getMessage());
            throw DatabaseExceptionChecker.check(e);
        }
        
        return vo;
    }

    /**
     * Method getEngineCollectionByVehicleProfileSearch.
     * 
     * @param vehicleProfileSearchVO
     *            the vehicle profile search criteria
     * @param tranmissionVO
     *            the transmission vo
     * 
     * @return Collection
     * 
     * @throws VidaException
     *             the vida exception
     */
    public Collection getEngineCollectionByVehicleProfileSearch(
       VehicleProfileSearchVO vehicleProfileSearchVO, 
       TransmissionVO tranmissionVO) 
            throws VidaException {
        
        // Raw Collection; the element types come from the DAO and are not checked here.
        Collection answer = null;
        
        try {

            // Uses the DAO's two-argument search, which also takes the transmission. The inherited
            // search sends only the profile criteria.
            answer = BasedataDAOFactory.singleton().getEngineDAO().getCollectionByVehiclProfileSearch(
                    vehicleProfileSearchVO,tranmissionVO);
            
        } catch (SQLException sqle) {
            
            // Not logged, unlike getEngineVOById, so only the converted exception reports the
            // failure.
            throw DatabaseExceptionChecker.check(sqle);
        }
        
        return answer;
    }
}
