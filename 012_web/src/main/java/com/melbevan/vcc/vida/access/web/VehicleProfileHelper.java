package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles functionality involving building a vehicle profile and comparing it
 * with other vehicle profiles.
 *
 * @stereotype helper
 */
public interface VehicleProfileHelper {
    /**
     * Value indicating that vehicle specification was not included.
     */
    public final static int NOT_INCLUDED = 0;
    /**
     * Value indicating that vehicle specifications are equal.
     */
    public final static int EQUAL = 1;
    /**
     * Value indicating that the vehicle specification was included.
     */
    public final static int INCLUDED = -1;

    /**
     * Constructs a value object representing the vehicle profile of a vin.
     *
     * @param partnerGroupName name of partner group
     * @param vin vehicle identification number
     * @return vehicle profile container value object
     */
    public VehicleProfileChoiceContainerVO decodeVin(
        String partnerGroupName,
        String vin);

    /**
     * Compares two vehicle profiles (vehicle specification value objects) and
     * returns the resulting compare result.
     *
     * @param superVehicleSpec vehicle spec
     * @param vehicleSpec vehicle spec
     * @return compare result
     */
    public int isIncluded(
        VehicleSpecVO superVehicleSpec,
        VehicleSpecVO vehicleSpec);

    /**
     * Compares a vehicle profile (vehicle specification value object) and a
     * vehicle profile item (single feature) and returns the resulting compare result.
     *
     * @param vehicleSpec vehicle profile
     * @param vehicleSpecCode vehicle code
     * @return compare result
     */
    public int isIncluded(
        VehicleSpecVO vehicleSpec,
        String vehicleSpecCode);

    /**
     * Finds all vehicle profile id's included in a specific vehicle profile
     *
     * @param selectedVP vehicle profile
     * @return list of vehicle profile id strings
     */
    public List findVehcileProfileIdList(VehicleProfileVO selectedVP);

    /**
     * Checks, whether dataobject with given vehicleoptioncode
     * is included in any of the session stored vehicles.
     * return values: 0=not included, 1=equal, -1=included
     */
    public int isIncludedInSession(
        HttpServletRequest request,
        String vehicleOptionCode);
    
    /**
     * Checks whereas the current VehicleProfile contains for the provided Model-Year
     * a Model with the provided Model-Code.
     * @param modelCode
     * @return true if there is such a Model in the VallOpts, otherwise false
     */
	public boolean isValidForInformation(String modelCode) throws VidaException;
}
