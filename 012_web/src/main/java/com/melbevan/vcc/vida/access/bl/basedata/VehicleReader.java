package com.melbevan.vcc.vida.access.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleVO;

import java.sql.SQLException;

/**
 * Reads the vehicle (its components) of a vehicle profile.
 */
public class VehicleReader {

    /**
     * Returns whatever the DAO finds for the profile id; a SQL failure is rethrown as
     * VidaException.
     */
    public VehicleVO findVehicleByVehicleProfileId(String vehicleProfileId) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getVehicleDAO().getByVehicleProfileId(vehicleProfileId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
