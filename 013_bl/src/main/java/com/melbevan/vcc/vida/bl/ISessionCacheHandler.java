/*
 * Contract for per-user session cache entries: look one up by user id or by a sample VO, insert,
 * update, delete one by user id, or delete all.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;

/**
 * This is the interface that defines the behavior for the session cache handler.
 */
public interface ISessionCacheHandler {
    public static String UID = "ISessionCahceHandler";

    public SessionCacheVO findByUserId(String userId) throws VidaException;

    /**
     * Finds the entry that matches the given VO; which fields are matched is left to the
     * implementation.
     */
    public SessionCacheVO findByVO(SessionCacheVO svo) throws VidaException;

    public SessionCacheVO insert(SessionCacheVO vo) throws VidaException;

    public SessionCacheVO update(SessionCacheVO vo) throws VidaException;

    public void delete(String userId) throws VidaException;

    public void deleteAll() throws VidaException;
}
