/*
 * Contract for user roles keyed by role name: find, insert, update and delete, plus
 * checkExistence, which tests a unique key. UID names the handler, and failures throw
 * VidaException.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserRoleVO;

public interface IUserRoleHandler {
    public static String UID = "IUserRoleHandler";

    public UserRoleVO findByPrimaryKey(String roleName) throws VidaException;

    public UserRoleVO insert(UserRoleVO vo) throws VidaException;

    public UserRoleVO update(UserRoleVO vo) throws VidaException;

    public void delete(UserRoleVO vo) throws VidaException;

    public boolean checkExistence(String uniqueKey) throws VidaException;
}
