/*
 * Contract that CustomerTypeHandler implements for finding, inserting and updating customer types.
 * It declares no delete, and UID names the handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

public interface ICustomerTypeHandler {
    public static String UID = "ICustomerTypeHandler";

    public CustomerTypeVO findByPrimaryKey(String id) throws VidaException;

    public CustomerTypeVO insert(CustomerTypeVO vo) throws VidaException;

    public CustomerTypeVO update(CustomerTypeVO vo) throws VidaException;
}
