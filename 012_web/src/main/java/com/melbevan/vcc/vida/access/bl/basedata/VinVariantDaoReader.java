package com.melbevan.vcc.vida.access.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VinVariantCodeVO;

import java.sql.SQLException;

/**
 * Reads the VIN variant codes of engines and transmissions.
 */
public class VinVariantDaoReader {

    /**
     * Static lookup by engine id; a SQL failure is rethrown as VidaException through
     * DatabaseExceptionChecker.
     */
    public static VinVariantCodeVO getVinVariantCodeVoByEngine(int engineId) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getVinVariantCodeDAO().findByEngine(engineId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Same as the engine lookup, keyed by transmission id instead.
     */
    public static VinVariantCodeVO getVinVariantCodeVoByTransmission(int transmissionId) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getVinVariantCodeDAO().findByTransmission(transmissionId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
