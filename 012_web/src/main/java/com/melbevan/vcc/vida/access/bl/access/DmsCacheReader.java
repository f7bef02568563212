package com.melbevan.vcc.vida.access.bl.access;

import com.melbevan.vcc.vadis2004.common.dao.DaoFactoryReadOnly;
import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;

import java.sql.SQLException;

/**
 * Reads the cached DMS capabilities of a user; null when none are stored.
 */
public class DmsCacheReader {

    public static DMSCacheVO getDmsCacheVOByUserId(String userId) throws VidaException {
        try {
            // Read through the read-only factory; SQL errors are converted by
            // DatabaseExceptionChecker and thrown.
            return DaoFactoryReadOnly.singleton().getDmsCacheDAO().findByUserId(userId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
