package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.CountryDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;

import java.sql.SQLException;

/**
 * facade to access the CountryDAO  
 */
public class CountryReader {

    /**
     * get the CountryVO for the id 
     * @param id - the id to the CountryVO
     * @return CountryVO
     */
    public static CountryVO getCountryVO(String id) throws SQLException {
        // Fetches the CountryDAO from the singleton factory on each call. An SQLException is
        // passed on unwrapped.
        CountryDAO dao = DAOFactory.singleton().getCountryDAO();
        return dao.findByPrimaryKey(id);
    }

}
