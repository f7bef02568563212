package com.melbevan.vcc.vida.access.web.util;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.ISessionCacheHandler;
import com.melbevan.vcc.vida.bl.access.SessionCacheReader;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Checks and records which HTTP session id belongs to a user in the session cache table, so that
 * only the session recorded last for a user passes the check.
 */
public class SessionValidatorUtils {
    private static Logger log = Logger.getLogger(SessionValidatorUtils.class);

    /**
     * Method checks if the session is still valid in sessioncache table
     *
     * @param request current httpServletRequest object
     * @return true if session is valid else false
     * @throws NullPointerException if (UserVO) in current session is null
     */
    public static boolean isSessionValid(HttpServletRequest request) throws NullPointerException {
        // Get userVO object
        UserSessionVO userVO = SessionHandler.getUserVO(request);
        // The explicit NullPointerException with a message is the documented contract for callers
        // when no user is in the session.
        if (userVO == null) {
            throw new NullPointerException("UserVO is null");
        }
        //Create a new session cache vo object  with current values.
        SessionCacheVO sessionCacheVO = new SessionCacheVO(userVO.getUserId(), request.getSession().getId());
        //Validate current session
        try {
            // A session counts as valid only if a row matches both the user id and the current
            // HTTP session id. Once setSessionCache has stored a newer session id for the same
            // user, an older session fails here.
            if (SessionCacheReader.findByVO(sessionCacheVO) == null) {
                log.warn(new StringBuffer("Current session is not valid: ").append(sessionCacheVO.toString()).toString());
                return false;
            }
        } catch (SQLException e) {
            // A database error is only logged. Execution falls through, so the session is treated
            // as valid.
            log.warn(new StringBuffer("Error occurd when checking if session is valid: ").append(sessionCacheVO.toString()).toString());
        }

        return true;
    }

    /**
     * Method sets the UserId and SessionId from UserVO in sessioncache table
     *
     * @param request current httpServletRequest object
     * @throws NullPointerException if (UserVO) in current session is null
     */
    public static void setSessionCache(HttpServletRequest request) throws NullPointerException {
        // Get userVO object
        UserSessionVO userVO = SessionHandler.getUserVO(request);

        if (userVO == null) {
            throw new NullPointerException("UserVO is null");
        }

        try {
            //Get session cache handler
            ISessionCacheHandler sessionCacheHandler = BlProviderFactory.getBlProvider().getSessionCacheHandler();
            //Create a new session with current values
            SessionCacheVO sessionCacheVO = new SessionCacheVO(userVO.getUserId(), request.getSession().getId());
            //Get old session cache vo object
            SessionCacheVO sessionTempVo = SessionCacheReader.findByUserId(sessionCacheVO.getUserId());

            // Update or insert is chosen by whether a row for this user id already exists.
            if (sessionTempVo != null) {
                //If old session exists update sessioncache table with new session
                log.info(new StringBuffer("Trying to update Sessioncache: ").append(sessionCacheVO.toString()).toString());
                sessionCacheHandler.update(sessionCacheVO);
            } else {
                //If old session does not exists insert sessioncache table with new session
                log.info(new StringBuffer("Trying to insert Sessioncache: ").append(sessionCacheVO.toString()).toString());
                sessionCacheHandler.insert(sessionCacheVO);
            }
        } catch (VidaException ex) {
            // Failures are logged and not rethrown, so the caller continues without a stored
            // session row.
            log.warn(new StringBuffer("No session cache control: ").append(ex.toString()).toString());
        } catch (SQLException sex) {
            log.warn(new StringBuffer("No session cache control: ").append(sex.toString()).toString());
        }
    }
}
