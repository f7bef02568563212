package com.melbevan.vcc.vida.access.bl;

import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;
import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Writes the cached DMS capabilities of the users (table DMSCache).
 */
public interface IDMSCacheHandler {

    public void insert(DMSCacheVO vo) throws VidaException;

    /**
     * Removes the cached capabilities of one user.
     */
    public void delete(String userId) throws VidaException;

    /**
     * Removes the cached capabilities of all users.
     */
    public void deleteAll() throws VidaException;
}
