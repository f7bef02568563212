/*
 * Loads and maintains user records through the user DAO. Both finders make a second query so that
 * the returned user carries the customer organisation loaded by the customer org DAO instead of
 * the one the user DAO supplied. Insert, update, delete and deleteAll pass straight to the DAO and
 * map SQLException through DatabaseExceptionChecker. Update and the deletes also let a
 * VidaException pass unchanged.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;

public class UserHandler implements IUserHandler {

	public UserVO findByPrimaryKey(String id) throws VidaException {
		try {
			UserVO vo = null;
			vo = DAOFactory.singleton().getUserDAO().findByPrimaryKey(id);
			if (vo != null) {
				// Only the org id of the loaded user is read here, so the user DAO must return a
				// user whose customer org is not null. The freshly loaded org then replaces it on
				// the same object.
				vo.setCustomerOrg(DAOFactory.singleton().getCustomerOrgDAO()
						.findByPrimaryKey(vo.getCustomerOrg().getId()));
				return vo;
			} else {
				// When no user is found, null is returned and no org lookup is made.
				return null;
			}
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		}
	}

    /**
     * Uses the same two-step load as findByPrimaryKey, but looks the user up by user id instead of
     * primary key.
     */
    public UserVO findByUserId(String userId) throws VidaException {
    	try {
    		UserVO vo = null;
    		vo = DAOFactory.singleton().getUserDAO().findByUserId(userId);
    		if (vo != null) {
    			vo.setCustomerOrg(DAOFactory.singleton().getCustomerOrgDAO()
    					.findByPrimaryKey(vo.getCustomerOrg().getId()));
    			return vo;
    		} else {
    			return null;
    		}
    	} catch (SQLException sqle) {
    		throw DatabaseExceptionChecker.check(sqle);
    	}
    }

	public UserVO insert(UserVO vo) throws VidaException {
		try {
			return DAOFactory.singleton().getUserDAO().insert(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		}
	}

	public UserVO update(UserVO vo) throws VidaException {
		try {
			return DAOFactory.singleton().getUserDAO().update(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException ve) {
			throw ve;
		}
	}

	public void delete(UserVO vo) throws VidaException {
		try {
			DAOFactory.singleton().getUserDAO().delete(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException ve) {
			throw ve;
		}
	}
	
    /**
     * Deletes every user through the DAO and maps errors the same way as delete.
     */
    public void deleteAll() throws VidaException {
        try {
            DAOFactory.singleton().getUserDAO().deleteAll();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException ve) {
            throw ve;
        }
    }

}
