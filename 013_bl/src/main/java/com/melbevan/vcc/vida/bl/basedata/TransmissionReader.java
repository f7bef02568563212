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

/**
 * Class TransmissionReader.
 */
public class TransmissionReader extends AbstractVehicleComponentReader 
        implements VehicleComponentReader {

    /**
     * Supplies the DAO for the inherited lookups; it is taken from the factory singleton on every
     * call.
     */
    @Override
    protected VehicleComponentDAO getMyDao() {
        
        return BasedataDAOFactory
                .singleton()
                .getTransmissionDAO();
    }

    public static TransmissionVO getTransmissionVOById(int id) throws VidaException {
        
        try {

            // The cast is needed because the DAO's declared return type is wider. A
            // ClassCastException would pass through unmapped, since only SQLException is
            // translated.
            return (TransmissionVO) BasedataDAOFactory.singleton().getTransmissionDAO().findByPrimaryKey(id);

        } catch (SQLException sqle) {
            
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * The transmissions that fit the search and the chosen engine.
     */
    public Collection getCollection(VehicleProfileSearchVO vehicleProfileSearchVO, EngineVO engineVO) 
            throws VidaException {
        
        try {

            // The engine is passed with the search, so the DAO receives both to narrow the result.
            return BasedataDAOFactory.singleton().getTransmissionDAO()
                    .getCollectionByVehicleProfileSearch(vehicleProfileSearchVO, engineVO);

        } catch (SQLException sqle) {
            
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
