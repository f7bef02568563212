/*
 * Contract for country records: find by id, insert, update, delete, and check whether an id
 * exists. Each call reports failure as a VidaException, and UID names the handler.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;

public interface ICountryHandler {
    public static String UID = "ICountryHandler";

    public CountryVO findByPrimaryKey(String id) throws VidaException;

    public CountryVO insert(CountryVO vo) throws VidaException;

    public CountryVO update(CountryVO vo) throws VidaException;

    public void delete(CountryVO vo) throws VidaException;

    public boolean checkExistence(String id) throws VidaException;
}
