package com.melbevan.vcc.vida.access.bl.access;

import com.melbevan.vcc.vadis2004.common.dao.DaoFactoryReadOnly;
import com.melbevan.vcc.vadis2004.common.vo.PartListQueryVO;
import com.melbevan.vcc.vadis2004.common.vo.UserPartListVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads the users' part lists (shopping lists) and their parts.
 */
public class PartListManager {

    /** All part lists of the user. */
    public List fetchByUser(String userId) throws VidaException {
        try {
            // Holds no state, so one instance can serve every caller; every read here uses the
            // read-only factory and converts SQLException the same way.
            return DaoFactoryReadOnly.singleton().getUserPartListDAO().getSLDataByUser(userId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /** The user's most recent part list. */
    public UserPartListVO fetchLastByUser(String userId) throws VidaException {
        try {
            return DaoFactoryReadOnly.singleton().getUserPartListDAO().getLastSLDataByUser(userId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /** The software products of a part list, limited to the given line ids. */
    public List fetchPartListForSwmgr(String partListId, List idList) throws VidaException {
        try {
            return DaoFactoryReadOnly.singleton().getUserPartListPartDAO().getPartListForSwMgr(partListId, idList);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /** The parts of a part list, with texts in the given language. */
    public List fetchPartListData(String enigmaLanguageCode, String partListId) throws VidaException {
        // Built before the try, since only the DAO call can throw SQLException.
        PartListQueryVO queryVO = new PartListQueryVO();
        queryVO.setEnigamLanguageCode(enigmaLanguageCode);
        queryVO.setFkPartListId(partListId);
        try {
            return DaoFactoryReadOnly.singleton().getPartListDataDAO().getUserPartListData(queryVO);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
