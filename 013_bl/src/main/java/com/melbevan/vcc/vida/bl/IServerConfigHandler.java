package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import java.util.List;

/**
 * Defines the behaviors for the ServerConfigHandler.
 */
public interface IServerConfigHandler {

    /**
     * @see com.melbevan.vcc.vida.bl.ServerConfigHandler#findAll()
     */
    public List findAll() throws VidaException;

    /** @see ServerConfigHandler#update(ServerConfigVO) */
    public ServerConfigVO update(ServerConfigVO vo) throws VidaException;
}
