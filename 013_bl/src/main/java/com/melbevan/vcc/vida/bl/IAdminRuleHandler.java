/*
 * Read-only contract for admin rules: fetch one by id, or test whether an id exists. UID names the
 * handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;

public interface IAdminRuleHandler {
    public static String UID = "IAdminRuleHandler";

    public AdminRuleVO findByPrimaryKey(String id) throws VidaException;

    public boolean checkExistence(String id) throws VidaException;
}
