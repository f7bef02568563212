/*
 * Stores a user's current session id in the session cache and checks a user and session pair
 * against it. setSessionCache inserts or updates the row by user id. isSessionValid treats the
 * pair as valid unless the lookup finds no row.
 */
package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.ISessionCacheHandler;
import com.melbevan.vcc.vida.bl.access.SessionCacheReader;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class SessionValidatorUtils {
	
	private static Logger log = Logger.getLogger(SessionValidatorUtils.class);
	
	
	/**
	 * A null userVO is rejected with NullPointerException before any cache access.
	 */
	public static void setSessionCache(UserVO userVO, String sessionId) throws NullPointerException {
		
		if(userVO == null){
			throw new NullPointerException("UserVO is null");
		}
		try {
			ISessionCacheHandler sessionCacheHandler = BlProviderFactory.getBlProvider().getSessionCacheHandler();
			
			SessionCacheVO sessionCacheVO = new SessionCacheVO(userVO.getUserId(), sessionId);
			
			SessionCacheVO sessionTempVo = SessionCacheReader.findByUserId(sessionCacheVO.getUserId());
			// Whether to update or insert depends on whether a row already exists for this user
			// id.
			if(sessionTempVo != null){
				log.info("Trying to update Sessioncache: " + sessionCacheVO.toString());
				sessionCacheHandler.update(sessionCacheVO);
			}else{
				 log.info("Trying to insert Sessioncache: " + sessionCacheVO.toString());
				 sessionCacheHandler.insert(sessionCacheVO);
			}
		} catch (VidaException ex) {
			log.warn("No session cache control: " + ex.toString());
		} catch (SQLException sex) {
			log.warn("No session cache control: " + sex.toString());

		}
	}
	
	public static boolean isSessionValid(UserVO userVO, String sessionId) throws NullPointerException {
		
		if(userVO == null){
			throw new NullPointerException("UserVO is null");
		}
		SessionCacheVO sessionCacheVO = new SessionCacheVO(userVO.getUserId(), sessionId);
		
		try{
			// Only a lookup that returns no row marks the session invalid.
			if(SessionCacheReader.findByVO(sessionCacheVO) == null){
				log.warn("Current session is not valid: " + sessionCacheVO.toString());
				return false;
			}
		}catch(SQLException sex){
			log.warn("Error occurd when checking if session is valid: " + sessionCacheVO.toString());
			return true;
		}
		return true;
	}

}
