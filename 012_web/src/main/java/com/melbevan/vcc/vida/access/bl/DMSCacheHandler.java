package com.melbevan.vcc.vida.access.bl;

import com.melbevan.vcc.vadis2004.common.dao.DAOFactory;
import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;

import java.sql.SQLException;

/**
 * Writes the DMS cache through the DMSCacheDAO.
 */
public class DMSCacheHandler implements IDMSCacheHandler {

    /**
     * Each SQLException is replaced by what DatabaseExceptionChecker.check returns, and that is
     * thrown; the DAO is fetched anew on every call.
     */
    public void insert(DMSCacheVO vo) throws VidaException {
        try {
            DAOFactory.singleton().getDmsCacheDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public void delete(String userId) throws VidaException {
        try {
            DAOFactory.singleton().getDmsCacheDAO().delete(userId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Removes the cache of every user, not only one.
     */
    public void deleteAll() throws VidaException {
        try {
            DAOFactory.singleton().getDmsCacheDAO().deleteAll();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
