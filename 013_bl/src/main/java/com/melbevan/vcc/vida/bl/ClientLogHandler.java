package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;

import java.sql.SQLException;
import java.util.List;

/**
 * Each method fetches the DAO from DAOFactory per call and turns SQLException into VidaException
 * through DatabaseExceptionChecker.
 */
public class ClientLogHandler implements IClientLogHandler {
    
    /**
     * Finds the client logs that have not been sent to VOCCS.
     *
     * @return the client logs
     * @throws VidaException the VIDA exception
     */
    public List<ClientLogVO> findClientLogsNotSentToVoccs() throws VidaException {
        try {
            // The list is returned exactly as the DAO gives it; this handler adds no filtering or
            // null check.
            return DAOFactory.singleton().getClientLogDAO().findClientLogsNotSentToVoccs();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }    
    }
    
    /**
     * Adds the Log events.
     *
     * @param vo the log event
     * @return the LogEventVO
     * @throws VidaException the VIDA exception
     */
    public LogEventVO insert(LogEventVO vo) throws VidaException {
        try {
            // Returns the DAO's LogEventVO result; only SQLException is translated.
            return DAOFactory.singleton().getClientLogDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
    
}
