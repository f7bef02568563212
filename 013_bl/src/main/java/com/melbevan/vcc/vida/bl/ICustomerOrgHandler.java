/*
 * Contract that CustomerOrgHandler implements: lookup by id, insert, update, single delete and
 * deleteAll. Failures are reported as VidaException, and UID names the handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;

public interface ICustomerOrgHandler {
    public static String UID = "ICustomerOrgHandler";

    public CustomerOrgVO findByPrimaryKey(String id) throws VidaException;

    public CustomerOrgVO insert(CustomerOrgVO vo) throws VidaException;

    public CustomerOrgVO update(CustomerOrgVO vo) throws VidaException;

    public void delete(CustomerOrgVO vo) throws VidaException;

    public void deleteAll() throws VidaException;
}
