/*
 * Reads and writes per-user session cache records by passing each call to the session cache DAO
 * obtained from DAOFactory. Entries can be looked up by user id or by a filled value object.
 * Inserts and updates return the DAO's result, and deletes remove either one user's entry or every
 * entry. Each SQLException is mapped by DatabaseExceptionChecker into the exception that is
 * thrown.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;

import java.sql.SQLException;

public class SessionCacheHandler implements ISessionCacheHandler {

    /**
     * The DAO's result is passed through unchanged, including null.
     */
    public SessionCacheVO findByUserId(String userId) throws VidaException {
        try {
            SessionCacheVO vo = null;
            vo = DAOFactory.singleton().getSessionCacheDAO()
                    .findByUserId(userId);
            return vo;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Looks up the entry that matches the given object, and the DAO decides which of its fields
     * are compared.
     */
    public SessionCacheVO findByVO(SessionCacheVO vo) throws VidaException {
        try {
            SessionCacheVO sessionCacheVO = null;
            sessionCacheVO = DAOFactory.singleton().getSessionCacheDAO()
                    .findByVO(vo);
            return sessionCacheVO;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Returns the object that the DAO hands back after the insert, not the argument itself.
     */
    public SessionCacheVO insert(SessionCacheVO vo) throws VidaException {
        try {
            SessionCacheVO inserted = null;
            inserted = DAOFactory.singleton().getSessionCacheDAO()
                    .insert(vo);
            return inserted;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public SessionCacheVO update(SessionCacheVO vo) throws VidaException {
        try {
            SessionCacheVO updated = null;
            updated = DAOFactory.singleton().getSessionCacheDAO()
                    .update(vo);
            return updated;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Removes only the entry stored under the given user id.
     */
    public void delete(String userId) throws VidaException {
        try {
            DAOFactory.singleton().getSessionCacheDAO().delete(userId);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
    
    /**
     * Removes every session cache entry for all users, so use delete(userId) to remove a single
     * entry.
     */
    public void deleteAll() throws VidaException {
        try {
            DAOFactory.singleton().getSessionCacheDAO().deleteAll();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

}
