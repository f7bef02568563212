/*
 * Fetches one UserRoleVO by primary key from the UserRoleDAO supplied by the DAOFactory singleton.
 * UserReader uses it to fill in a user's role, and any SQLException is left to the caller.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.UserRoleDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;

import java.sql.SQLException;

public class UserRoleReader {
	/**
	 * 
	 * @param userRoleId
	 * @return UserRoleVO
	 * @throws SQLException
	 */
    public static UserRoleVO getUserRoleVO(String userRoleId) throws SQLException {
        UserRoleDAO userRoleDAO = DAOFactory.singleton().getUserRoleDAO();
        return userRoleDAO.findByPrimaryKey(userRoleId);
    }
}
