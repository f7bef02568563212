/*
 * Finds, inserts, updates and deletes user roles and checks whether a role id exists, each through
 * one call to the user role DAO. SQLExceptions are converted by DatabaseExceptionChecker. Update
 * and delete also let a VidaException from the DAO through unchanged.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;

import java.sql.SQLException;

public class UserRoleHandler implements IUserRoleHandler {

	public UserRoleVO findByPrimaryKey(String id) throws VidaException {
		try {
			UserRoleVO vo = null;
			vo = DAOFactory.singleton().getUserRoleDAO().findByPrimaryKey(id);
			// Both branches return the DAO's result, so null comes back whenever the DAO finds
			// nothing.
			if (vo != null) {
				return vo;
			} else {
				return null;
			}
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		}
	}

	public UserRoleVO insert(UserRoleVO vo) throws VidaException {
		try {
			return DAOFactory.singleton().getUserRoleDAO().insert(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		}
	}

	public UserRoleVO update(UserRoleVO vo) throws VidaException {
		try {
			return DAOFactory.singleton().getUserRoleDAO().update(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException ve) {
			throw ve;
		}
	}

	public void delete(UserRoleVO vo) throws VidaException {
		try {
			DAOFactory.singleton().getUserRoleDAO().delete(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException ve) {
			throw ve;
		}
	}

    /**
     * Returns the DAO's boolean for the id as it is.
     */
    public boolean checkExistence(String id) throws VidaException {
        try {
            return DAOFactory.singleton().getUserRoleDAO().checkExistence(id);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
