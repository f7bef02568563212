package com.melbevan.vcc.vida.access.bl.basedata;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;

import java.sql.SQLException;

/**
 * Reads the partner groups of the base data.
 */
public class PartnerGroupBasedataReader {

    /**
     * Static lookup by CID; a SQL failure is rethrown as VidaException through
     * DatabaseExceptionChecker.
     */
    public static PartnerGroupBaseDataVO findPartnerGroupByCid(String partnerGroupCid) throws VidaException {
        try {
            return BasedataDAOFactory.singleton().getPartnerGroupBaseDataDAO().findByCid(partnerGroupCid);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
