package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;

import java.util.List;

/**
 * The behavior of the client log handler.
 */
public interface IClientLogHandler {

    /** The UID of this handler. */
    public static String UID = "IClientLogHandler";

    /**
     * Inserts the given log event into the database.
     *
     * @param vo the log event to be inserted into the database
     * @return the resulting log event that was created
     * @throws VidaException if an unrecoverable error occurs
     */
    public LogEventVO insert(LogEventVO vo) throws VidaException;

    /**
     * Retrieves a list of client logs that were not sent to VOCCS
     *
     * @return a list of client logs (value objects)
     * @throws VidaException if an unrecoverable error occurs
     */
    public List<ClientLogVO> findClientLogsNotSentToVoccs() throws VidaException;
}
