package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;

import java.util.Collection;

/**
 * The lookups every vehicle component reader offers: the components that fit a vehicle profile
 * search, and a component's id found by its cid or its description.
 */
public interface VehicleComponentReader {

    /**
     * Implementations must use exactly this method name, because callers bind to it through this
     * interface.
     */
    Collection getCollectionByVehiclProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) throws VidaException;

    /**
     * One string is given, which may be either a cid or a description.
     */
    String getIdByCidOrDescription(String cidOrDesc) throws VidaException;
}
