package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;

/**
 * Defines the behaviors for the ServerConsistencyHandler.
 */
public interface IServerConsistencyHandler {

    /** The UID component of this handler. */
    public static String UID = "IServerConsistencyHandler";

    /** @see ServerConsistencyHandler#updateLastLogin(ServerConsistencyVO) */
    public ServerConsistencyVO updateLastLogin(ServerConsistencyVO vo) throws VidaException;

    /** @see ServerConsistencyHandler#updateClientLog(ServerConsistencyVO) */
    public ServerConsistencyVO updateClientLog(ServerConsistencyVO vo) throws VidaException;

    /** @see ServerConsistencyHandler#updateServerClientTimeDiff(ServerConsistencyVO) */
    public ServerConsistencyVO updateServerClientTimeDiff(ServerConsistencyVO vo) throws VidaException;
}
