/*
 * Contract for recording one document view as a usage log entry.
 */
package com.melbevan.vcc.vida.bl.logger;

import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

public interface IUsageLogHelper {
    
    /**
     * UsageLogHelper builds the full usage record and passes it to UsageLogger.
     */
    void logUsageFullInfo(UserVO userVO, VehicleSpecVO vehicleSpecVO,
            String languageId, boolean isEpcDoc, String id, String num)  throws VidaException;
}
