package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.VehicleComponentDAO;

/**
 * Class SteeringReader.
 */
public class SteeringReader extends AbstractVehicleComponentReader 
        implements VehicleComponentReader {

    /**
     * Supplies the DAO for the inherited lookups; it is taken from the factory singleton on every
     * call.
     */
    @Override
    protected VehicleComponentDAO getMyDao() {
        
        return BasedataDAOFactory
                .singleton()
                .getSteeringDAO();
    }
}
