/*
 * Shared read logic for vehicle component readers. Subclasses supply only the DAO through
 * getMyDao, and the public methods run lookups against it. Any SQLException is turned into a
 * VidaException via DatabaseExceptionChecker. Id resolution tries the CID first and falls back to
 * the description.
 */
package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.VehicleComponentDAO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.sql.SQLException;
import java.util.Collection;

public abstract class AbstractVehicleComponentReader 
    implements VehicleComponentReader {
    
    /**
     * Template hook, called anew on every public method call, so each subclass decides which
     * component DAO is queried.
     */
    protected abstract VehicleComponentDAO getMyDao();

    private String getIdByCidOrDescription(String cidOrDesc, VehicleComponentDAO vehicleComponentDAO) throws SQLException {
        String myId = vehicleComponentDAO.getIdByCid(cidOrDesc);

        // The description lookup runs only when the CID lookup yields null; if both yield null,
        // that null is returned to the caller.
        if (myId == null){

            myId = vehicleComponentDAO.getIdByDescription(cidOrDesc);
        }

        return myId;
    }

    public String getIdByCidOrDescription(String cidOrDesc) throws VidaException {

        VehicleComponentDAO vehicleComponentDAO = getMyDao();

        try{ 

            return getIdByCidOrDescription(cidOrDesc, vehicleComponentDAO);

        } catch (SQLException sqle){

            throw DatabaseExceptionChecker.check(sqle);
        } 

    }

    /**
     * Searches by profile criteria alone, with no other component used as a filter; readers that
     * need a narrowed search add their own method.
     */
    public Collection<AbstractVehicleComponentVO> getCollectionByVehiclProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) throws VidaException {

        Collection<AbstractVehicleComponentVO> vehicleComponentColl = null;

        try {
            vehicleComponentColl = 
                getMyDao()
                    .getCollectionByVehicleProfileSearch(
                        vehicleProfileSearchVO);
            
            return vehicleComponentColl;

        } catch (SQLException sqle) {

            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
