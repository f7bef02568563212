package com.melbevan.vcc.vida.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;

import java.util.List;

/**
 * Reader contract for listing vehicle models by partner group. A failed lookup is reported as
 * VidaException.
 */
public interface IVehicleModelReader {

    /**
     * Gets the vehicle model list by partner group.
     *
     * @param partnerGroup the partner group
     * 
     * @return the vehicle model list by partner group
     *
     * @throws VidaException the vida exception
     */
    List<VehicleModelVO> getVehicleModelListByPartnergroup(
            String partnerGroup) throws VidaException;
}
