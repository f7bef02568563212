package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.SessionCacheDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;

import java.sql.SQLException;

/**
 * facade to access the SessionCacheDAO
 */
public class SessionCacheReader {
	

    /**
     * 
     * @param userId - the userId for the session
     * @return SessionCacheVO
     * @throws SQLException
     */
    public static SessionCacheVO findByUserId(String userId) throws SQLException {
        SessionCacheDAO dao = DAOFactory.singleton().getSessionCacheDAO();
        // Looks up the session cache row by user id. SQLException is passed on to the caller.
        return dao.findByUserId(userId);
    }
    
    /**
     * 
     * @param vo - the SessionCacheVO
     * @return SessionCacheVO
     * @throws SQLException
     */
    public static SessionCacheVO findByVO(SessionCacheVO vo) throws SQLException {
        SessionCacheDAO dao = DAOFactory.singleton().getSessionCacheDAO();
        // Looks the row up by a sample value object instead of a single key. Which fields are
        // matched is up to the DAO.
        return dao.findByVO(vo);
    }
}
