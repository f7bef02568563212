/*
 * Contract for user records: find by primary key or by user id, which are separate lookups,
 * insert, update, delete one, and delete all. UID names the handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

public interface IUserHandler {
    public static String UID = "IUserHandler";

    public UserVO findByPrimaryKey(String id) throws VidaException;

    public UserVO findByUserId(String userId) throws VidaException;

    public UserVO insert(UserVO vo) throws VidaException;

    public UserVO update(UserVO vo) throws VidaException;

    public void delete(UserVO vo) throws VidaException;

    public void deleteAll() throws VidaException;
}
