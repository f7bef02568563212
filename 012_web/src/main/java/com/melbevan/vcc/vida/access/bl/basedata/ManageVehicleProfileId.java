package com.melbevan.vcc.vida.access.bl.basedata;

import com.melbevan.vcc.vida.access.web.action.VehicleProfileActionHelper;
import com.melbevan.vcc.vida.bl.basedata.ManageVehicleProfile;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds the vehicle profile ids that belong to a vehicle, and checks profile ids against them.
 */
public class ManageVehicleProfileId {

    /** The ids of the vehicle profiles matching the components of the profile. */
    public Collection findVehicleProfileIdList(VehicleProfileVO vehicleProfileVO) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getVehicleProfileDAO().findVehicleProfileIdList(vehicleProfileVO);
        } catch (SQLException sqle) {
            // The checker's result is thrown in place of the SQLException, so callers of this
            // class only handle the declared VidaException.
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /** The ids of the vehicle profiles matching the components of the vehicle spec. */
    public Collection findVehicleProfileIdList(VehicleSpecVO vehicleSpecVO) throws VidaException {
        // A fresh profile is filled from the spec so that both overloads run the same DAO query.
        VehicleProfileVO vehicleProfileVO = new VehicleProfileVO();
        VehicleProfileActionHelper.remap(vehicleSpecVO, vehicleProfileVO);
        return findVehicleProfileIdList(vehicleProfileVO);
    }

    public VehicleProfileVO findById(String vehicleProfileId) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getVehicleProfileDAO().findByPrimaryKey(vehicleProfileId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * True when the profile id is valid for the profiles of the active vehicle, i.e. no new
     * vehicle profile is needed to show it.
     */
    public boolean isIncluded(VehicleSpecVO activeVehicleSpecVO, String vehicleProfileId) throws VidaException {
        // A copy, so getValidProfileForSelected receives its own list rather than the spec's
        // collection.
        List<String> idList = new ArrayList<String>(activeVehicleSpecVO.getIdList());
        // Membership is decided by equals on the id strings.
        return ManageVehicleProfile.getValidProfileForSelected(idList).contains(vehicleProfileId);
    }

    /** Prepares the database lookup of the profiles valid for the selected ones. */
    public void getValidProfileForSelectedBuilder(List selectedProfileList) throws VidaException {
        // A SQL failure is rethrown as VidaException, like the lookups above.
        try {
            BasedataDAOFactory.singleton().getSpValidProfilesForSelectedBuilderDAO()
                    .runSPGetValidProfilesForSelected(selectedProfileList);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
